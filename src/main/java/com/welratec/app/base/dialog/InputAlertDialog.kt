/*
 * Single-line text input popup built on CusFullScreenPopup with a dimmed backdrop. The view
 * binding, its layout params and the popup are all created lazily. The init block touches the
 * binding first, so the layout exists before any builder method runs, while the popup is built
 * only on first access. Builder methods return the same instance for chaining. show opens the
 * popup at an anchor and raises the keyboard. Confirm passes the typed text to the listener given
 * to setActionListener.
 */
package com.welratec.app.base.dialog

import android.app.Activity
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import com.alibabacloud.rum.android.sdk.track.TrackInstrument
import com.welratec.app.databinding.DialogInputAlertBinding
import com.welratec.app.utils.EmojoAndLengthFilter
import com.welratec.app.utils.click
import com.welratec.app.view.CusFullScreenPopup

class InputAlertDialog(private val ctx: Activity) {
    private val dialogWin by lazy {
        DialogInputAlertBinding.inflate(LayoutInflater.from(ctx), null, false)
    }
    private val layoutParams by lazy {
        ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            // Constraining all four edges to the parent centers the full-width card vertically
            // inside the popup.
            this.bottomToBottom = ConstraintSet.PARENT_ID
            this.topToTop = ConstraintSet.PARENT_ID
            this.startToStart = ConstraintSet.PARENT_ID
            this.endToEnd = ConstraintSet.PARENT_ID
        }
    }
    private val dialog by lazy {
        CusFullScreenPopup(ctx).apply {
            dimAmount(0.6f)
            // By default a blank-area tap dismisses, even if outsideCancelable is never called.
            onBlankClick { dismiss() }
            addView(dialogWin.root, layoutParams)
        }
    }

    init {
        // Replaces any filters already on the field with this single one.
        dialogWin.etTitle.filters = arrayOf(
            EmojoAndLengthFilter(6),
        )

        dialogWin.btnCancel.click {
            TrackInstrument.trackViewOnClick(javaClass,it)
            dialog.dismiss()
        }
        dialogWin.btnConfirm.click {
            TrackInstrument.trackViewOnClick(javaClass,it)
            dialog.dismiss()
            // Dismissal runs before the callback, which receives the raw text, possibly empty.
            callback(dialogWin.etTitle.text.toString())
        }
    }

    fun showCancelBtn(show: Boolean): InputAlertDialog = apply {
        dialogWin.btnCancel.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun showConfirmBtn(show: Boolean): InputAlertDialog = apply {
        dialogWin.btnConfirm.visibility = if (show) View.VISIBLE else View.GONE
    }

    fun outsideCancelable(cancelable: Boolean): InputAlertDialog = apply {
        if (cancelable) {
            dialog.dismissIfOutsideTouch(true)
            dialog.onBlankClick { dialog.dismiss() }
        } else {
            // An empty handler turns blank taps into no-ops; dismissIfOutsideTouch is left as it
            // was.
            dialog.onBlankClick { }
        }
    }

    fun setCancelText(text: String): InputAlertDialog {
        dialogWin.btnCancel.text = text
        return this
    }

    fun setInitialText(text: String): InputAlertDialog {
        dialogWin.etTitle.setText(text)
        return this
    }

    /**
     * Declared after init, so it is not yet initialised while init runs. It is only read inside
     * the confirm lambda at click time, by which point it holds this no-op default or the listener
     * set by setActionListener.
     */
    private var callback: (String) -> Unit = {}

    fun setActionListener(callback: (String) -> Unit): InputAlertDialog = apply {
        this.callback = callback
    }

    fun show(anchorView: View) {
        TrackInstrument.trackViewOnClick(javaClass,anchorView)
        // Keeps a repeated show call from reopening a popup that is already visible.
        if (!dialog.isShowing) {
            dialog.show(anchorView)
            // post defers focus and the keyboard request until the popup view is attached.
            // SHOW_IMPLICIT asks for the keyboard without forcing it.
            dialogWin.etTitle.post {
                dialogWin.etTitle.requestFocus()
                dialogWin.etTitle.isFocusableInTouchMode = true
                val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                imm.showSoftInput(dialogWin.etTitle, InputMethodManager.SHOW_IMPLICIT)
            }
        }
    }

    fun close() {
        if (dialog.isShowing) {
            val imm = ctx.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
            // The keyboard is hidden with the field's window token before dismissal, while the
            // field is still attached.
            imm.hideSoftInputFromWindow(dialogWin.etTitle.windowToken, 0)
            dialog.dismiss()
        }
    }
}
