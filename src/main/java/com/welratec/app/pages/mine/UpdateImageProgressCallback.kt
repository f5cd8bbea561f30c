/*
 * Wraps the result of one upload. A non-null URL is passed on together with this upload's index,
 * and a counter shared across uploads is incremented.
 */
package com.welratec.app.pages.mine

import java.util.concurrent.atomic.AtomicInteger

internal class UpdateImageProgressCallback(
    private val completedCount: AtomicInteger,
    private val totalCount: Int,
    private val callback: (String, Int, Boolean) -> Unit,
    private val index: Int
) : (String?) -> Unit {

    override fun invoke(it: String?) {
        if (it != null) {
            // last argument tells whether every upload has now finished
            callback.invoke(it, index, completedCount.incrementAndGet() == totalCount)
        }
    }
}
