/*
 * Shows a modal tip with an image, title, message and optional confirm button inside a full-screen
 * popup, configured through chained setters that each return this. The binding is inflated lazily
 * and attached to the popup the first time the popup is used; the init block wires the confirm
 * button, so the view exists before any setter runs. Confirm calls close() and then the action
 * callback with true. show() and close() both check isShowing, so repeated calls are ignored.
 */
package com.welratec.app.base.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.welratec.app.databinding.DialogCommonAlertTipBinding
import com.welratec.app.utils.click
import com.welratec.app.view.CusFullScreenPopup

class CommonAlertTipDialog(private val ctx: Activity) {

    private val dialogWin: DialogCommonAlertTipBinding by lazy {
        DialogCommonAlertTipBinding.inflate(LayoutInflater.from(ctx), null, false)
    }
    /**
     * A constraint value of 0 is the parent id, so top and bottom both pinned to the parent
     * centres the content vertically at full width.
     */
    private val layoutParams: ConstraintLayout.LayoutParams by lazy {
        ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).also {
            it.bottomToBottom = 0
            it.topToTop = 0
            it.startToStart = 0
            it.endToEnd = 0
        }
    }

    var onDismissListener: (() -> Unit)? = null

    private val dialog: CusFullScreenPopup by lazy {
        val dialog = CusFullScreenPopup(ctx)
        dialog.dimAmount(0.6f)
        // Tapping the blank area dismisses directly rather than through close(), so
        // onDismissListener is not run here, while the action callback still gets true.
        dialog.onBlankClick {
            dialog.dismiss()
            callback(true)
        }
        dialog.addView(dialogWin.root, layoutParams)
        dialog
    }

    fun showConfirmBtn(show: Boolean): CommonAlertTipDialog {
        dialogWin.btnConfirm.visibility =
            if (show) View.VISIBLE else View.GONE
        return this
    }

    /**
     * Replaces the blank-click handler set when the popup was built; neither branch's handler
     * calls the action callback, and the false branch does nothing at all.
     */
    fun outsideCancelable(cancelable: Boolean): CommonAlertTipDialog {
        if (cancelable) {
            dialog.dismissIfOutsideTouch(true)
            dialog.onBlankClick {
                dialog.dismiss()
            }
        } else {
            dialog.onBlankClick {

            }
        }
        return this
    }

    fun setConfirmText(text: String): CommonAlertTipDialog {
        dialogWin.btnConfirm.text = text
        return this
    }

    fun setIvTip(drawableResId: Int): CommonAlertTipDialog {
        dialogWin.ivTip.setImageResource(drawableResId)
        return this
    }

    fun setMessage(message: CharSequence): CommonAlertTipDialog {
        dialogWin.tvMessage.text = message
        return this
    }

    fun setTitle(title: CharSequence): CommonAlertTipDialog {
        dialogWin.tvTitle.text = title
        return this
    }

    fun setMessageAlign(gravity: Int): CommonAlertTipDialog {
        dialogWin.tvMessage.gravity = gravity
        return this
    }

    fun setMessageMarginBottom(bottom: Int): CommonAlertTipDialog {
        // The cast throws if the message view's parent gives it params without margins; the value
        // is in pixels.
        val layoutParams = dialogWin.tvMessage.layoutParams as ViewGroup.MarginLayoutParams
        layoutParams.bottomMargin = bottom
        // Setting the params again makes the view lay itself out with the new margin.
        dialogWin.tvMessage.layoutParams = layoutParams
        return this
    }

    /**
     * Defaults to a no-op so confirm and blank taps work before setActionListener is called.
     */
    private var callback: (Boolean) -> Unit = {}

    fun setActionListener(callback: ((Boolean) -> Unit)): CommonAlertTipDialog {
        this.callback = callback
        return this
    }

    init {
        dialogWin.btnConfirm.click {
            close()
            callback(true)
        }
    }

    fun show(anchorView: View) {
        if (!dialog.isShowing) {
            dialog.show(anchorView)
        }

    }

    /**
     * Only a dismissal through here runs onDismissListener, and only when the popup was actually
     * showing.
     */
    fun close() {
        if (dialog.isShowing) {
            dialog.dismiss()
            onDismissListener?.invoke()
        }
    }

    fun isShowing(): Boolean {
        return dialog.isShowing
    }

}
