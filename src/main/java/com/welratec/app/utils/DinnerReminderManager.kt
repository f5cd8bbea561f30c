/*
 * A process-wide single-holder flag: tryAcquire returns true only when nobody holds it, and
 * release frees it.
 */
package com.welratec.app.utils

object DinnerReminderManager {

    @Volatile
    private var isShowing = false


    fun tryAcquire(): Boolean {
        // Check and set happen under one lock, so two threads can't both get true.
        synchronized(this) {
            if (isShowing) {
                return false
            }
            isShowing = true
            return true
        }
    }


    fun release() {
        synchronized(this) {
            isShowing = false
        }
    }
}
