/*
 * Builds a dimmed, centered alert popup with a title, a message and cancel and confirm buttons,
 * set up through chained setters that each return this object. Cancel, confirm and the default
 * blank-area click each dismiss the popup, pass false or true to the action listener, then run the
 * dismiss listener. The popup itself is only created on its first show, query, setup call or
 * button click.
 */
package com.welratec.app.base.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.welratec.app.databinding.DialogCommonAlertBinding
import com.welratec.app.utils.click
import com.welratec.app.view.CusFullScreenPopup

class CommonAlertDialog(
    private val ctx: Activity
) {

    private val dialogWin by lazy {
        DialogCommonAlertBinding.inflate(LayoutInflater.from(ctx), null, false)
    }

    /**
     * 0 is the parent id, so the four constraints center the full-width card vertically.
     */
    private val layoutParams by lazy {
        ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomToBottom = 0
            topToTop = 0
            startToStart = 0
            endToEnd = 0
        }
    }

    private val dialog by lazy {
        CusFullScreenPopup(ctx).apply {
            dimAmount(0.6f)
            onBlankClick {
                dismiss()
                callback(false)
                onDismissCallback?.invoke()
            }
            addView(dialogWin.root, layoutParams)
        }
    }

    /**
     * A no-op until setActionListener replaces it.
     */
    private var callback: (Boolean) -> Unit = {}
    private var onDismissCallback: (() -> Unit)? = null

    /**
     * Reading dialogWin here inflates the layout at construction.
     */
    init {
        dialogWin.btnCancel.click {
            dialog.dismiss()
            callback(false)
            onDismissCallback?.invoke()
        }
        dialogWin.btnConfirm.click {
            dialog.dismiss()
            callback(true)
            onDismissCallback?.invoke()
        }
    }

    fun showCancelBtn(show: Boolean) = apply {
        dialogWin.btnCancel.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showConfirmBtn(show: Boolean) = apply {
        dialogWin.btnConfirm.visibility = if (show) View.VISIBLE else View.GONE
    }

    /**
     * When cancelable, this blank-click handler only dismisses and skips both listeners that the
     * default handler ran; false installs an empty handler.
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

    fun setCancelText(text:String) = apply{
        dialogWin.btnCancel.text = text
    }
    /**
     * Takes a raw View visibility value, so INVISIBLE is possible here, unlike showCancelBtn.
     */
    fun setCancelVisibility(viewGone:Int) = apply{
        dialogWin.btnCancel.visibility = viewGone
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

    fun setOnDismissListener(listener: () -> Unit) = apply {
        this.onDismissCallback = listener
    }

    fun show(anchorView: View) {
        if (!dialog.isShowing) {
            dialog.show(anchorView)
        }
    }

    /**
     * Runs the dismiss listener but not the action listener, and only if the popup was showing.
     */
    fun close() {
        if (dialog.isShowing) {
            dialog.dismiss()
            onDismissCallback?.invoke()
        }
    }

    fun isShowing(): Boolean = dialog.isShowing
}
