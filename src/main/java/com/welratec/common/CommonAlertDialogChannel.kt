package com.welratec.common

import android.app.Activity

/**
 * Lets code outside the screens show the app's dialogs: the current screen attaches its
 * implementation, and calls go to the one attached last.
 */
object CommonAlertDialogChannel {
    private var dialog: ICommonAlertDialog? = null

    fun attach(dialog: ICommonAlertDialog) {
        this.dialog = dialog
    }

    /**
     * Does nothing while no implementation is attached.
     */
    fun showBlackDialog(ctx: Activity, callback: (Boolean) -> Unit) {
        dialog?.showBlackDialog(ctx, callback)
    }
}
