package com.welratec.app.pages.home

import com.welratec.app.utils.DinnerReminderManager

// Releases the dinner reminder when the alert dialog is dismissed.
internal object DinnerAlertDismiss : () -> Unit {
    /**
     * Runs on every dismissal and takes no input.
     */
    override fun invoke() {
        DinnerReminderManager.release()
    }
}
