/*
 * Declares the two dialogs screens call: a general alert and a ban notice, each reporting the
 * user's choice through a Boolean callback.
 */
package com.welratec.common

import android.app.Activity

/**
 * 一个通用的 AlertDialog
 */
interface ICommonAlertDialog {

    /**
     * cancelText and confirmText have no defaults, so a caller that leaves out showCancelBtn must
     * pass them by name.
     */
    fun showAlertDialog(
        ctx: Activity,
        title: String,
        msg: String,
        showCancelBtn: Boolean = true,
        cancelText: String,
        confirmText: String,
        callback: (Boolean) -> Unit
    )

    /**
     * 封禁提示框
     */
    fun showBlackDialog(ctx: Activity, callback: (Boolean) -> Unit)
}
