/*
 * A DatabindingAdapter that passes its layout and binding variable through and, on construction,
 * registers every given view id for child clicks.
 */
package com.welratec.app.base

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import top.garvovio.utils.DatabindingAdapter

open class DatabindingClickAdapter<T>(
    @LayoutRes layoutResId: Int,
    br: Int,
    @IdRes vararg viewIds: Int,
) : DatabindingAdapter<T>(layoutResId, br) {
    init {
        addChildClickViewIds(*viewIds)
    }

}
