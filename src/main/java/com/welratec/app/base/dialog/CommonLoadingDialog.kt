/*
 * Wraps a tip dialog that shows a custom loading layout with a message. Each show call updates the
 * text and the cancel behaviour, and opens the dialog only if it is not already showing; hide
 * dismisses it.
 */
package com.welratec.app.base.dialog

import android.content.Context
import android.view.LayoutInflater
import com.welratec.app.databinding.LoadingBinding
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog

class CommonLoadingDialog(
    private val ctx: Context,
    var cancelable: Boolean = true
) {

    private val binding by lazy {
        LoadingBinding.inflate(LayoutInflater.from(ctx))
    }

    private val dialog: QMUITipDialog by lazy {
        QMUITipDialog(ctx).apply { setContentView(binding.root) }
    }

    fun show(text: String?) {
        binding.tvMessage.text = text
        dialog.setCancelable(cancelable)
        dialog.setCanceledOnTouchOutside(cancelable)
        if (!dialog.isShowing) {
            dialog.show()
        }
    }

    fun hide() {
        dialog.dismiss()
    }
}
