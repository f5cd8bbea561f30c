/*
 * A volatile flag set while a high-priority popup shows; tryAcquire only reads it, returning true
 * when none is registered, and never takes the flag itself.
 */
package com.welratec.app.utils

object GlobalPopupGuard {
    @Volatile
    private var isHighPriorityPopupShowing = false

    fun tryAcquire(): Boolean {
        return !isHighPriorityPopupShowing
    }

    fun registerHighPriority() {
        isHighPriorityPopupShowing = true
    }

    fun releaseHighPriority() {
        isHighPriorityPopupShowing = false
    }

    fun hasHighPriority(): Boolean = isHighPriorityPopupShowing
}
