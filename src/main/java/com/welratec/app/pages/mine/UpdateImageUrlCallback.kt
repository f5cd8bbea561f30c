/*
 * Passes a non-null URL string on to the wrapped callback; a null is ignored.
 */
package com.welratec.app.pages.mine

internal class UpdateImageUrlCallback(private val callback: (String) -> Unit) : (String?) -> Unit {

    override fun invoke(it: String?) {
        if (it != null) {
            callback.invoke(it)
        }
    }
}
