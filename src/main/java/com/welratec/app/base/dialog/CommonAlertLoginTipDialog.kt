/*
 * Builds the same kind of dimmed, centered popup as CommonAlertDialog, but only the confirm button
 * has a handler, which dismisses and passes true to the action listener. Blank-area clicks dismiss
 * without any callback, there is no dismiss listener, and the cancel setters do nothing, so the
 * listener never receives false.
 */
package com.welratec.app.base.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.welratec.app.databinding.DialogCommonAlertLoginTipBinding
import com.welratec.app.utils.click
import com.welratec.app.view.CusFullScreenPopup

class CommonAlertLoginTipDialog(
    private val ctx: Activity
) {

    private val dialogWin by lazy {
        DialogCommonAlertLoginTipBinding.inflate(LayoutInflater.from(ctx), null, false)
    }

    private val layoutParams by lazy {
        ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // 0 is the parent id, which centers the full-width card vertically.
            bottomToBottom = 0
            topToTop = 0
            startToStart = 0
            endToEnd = 0
        }
    }

    /**
     * Created lazily on the first show, close, outsideCancelable call or confirm click.
     */
    private val dialog by lazy {
        CusFullScreenPopup(ctx).apply {
            dimAmount(0.6f)
            onBlankClick {
                dismiss()
            }
            addView(dialogWin.root, layoutParams)
        }
    }

    /**
     * A no-op until setActionListener replaces it; it is only ever called with true.
     */
    private var callback: (Boolean) -> Unit = {}

    init {
        dialogWin.btnConfirm.click {
            dialog.dismiss()
            callback(true)
        }
    }

    // Intentionally a no-op.
    fun setCancelText(text:String) = apply{
    }
    // Intentionally a no-op.
    fun showCancelBtn(show: Boolean) = apply {
    }
    fun showConfirmBtn(show: Boolean) = apply {
        dialogWin.btnConfirm.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * When cancelable, the handler still only dismisses; false installs an empty handler.
     */
    fun outsideCancelable(cancelable: Boolean) = apply {
        if (cancelable) {
            dialog.dismissIfOutsideTouch(true)
            dialog.onBlankClick {
                dialog.dismiss()
            }
        } else
            dialog.onBlankClick { }
    }

    fun setConfirmText(text:String) = apply{
        dialogWin.btnConfirm.text = text
    }

    fun setTitle(title: String) = apply {
        dialogWin.tvTitle.text = title
    }

    fun setMessage(message: CharSequence) = apply {
        dialogWin.tvMessage.text = message
    }

    fun setMessageAlign(gravity: Int) = apply {
        dialogWin.tvMessage.gravity = gravity
    }

    /**
     * Throws ClassCastException unless the message view has margin parameters; the value is in
     * pixels.
     */
    fun setMessageMarginBottom(bottom: Int) = apply {
        dialogWin.tvMessage.layoutParams = (dialogWin.tvMessage.layoutParams as ViewGroup.MarginLayoutParams).also {
            it.bottomMargin = bottom
        }
    }

    fun setActionListener(callback: (Boolean) -> Unit) = apply {
        this.callback = callback
    }

    /**
     * Does nothing if the popup is already showing.
     */
    fun show(anchorView: View) {
        if (!dialog.isShowing) {
            dialog.show(anchorView)
        }
    }

    /**
     * Dismisses without invoking the action listener.
     */
    fun close() {
        if (dialog.isShowing) {
            dialog.dismiss()
        }
    }
}
