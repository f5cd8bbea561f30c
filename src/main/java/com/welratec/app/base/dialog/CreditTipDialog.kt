/*
 * Shows a dimmed full-screen popup holding a tip layout, with the binding, its layout params and
 * the popup each built lazily on first use. Tapping the blank area or the close button dismisses
 * it, and show and close check isShowing first, so repeated calls do nothing.
 */
package com.welratec.app.base.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.constraintlayout.widget.ConstraintLayout
import com.welratec.app.databinding.DialogCreditTipBinding
import com.welratec.app.utils.click
import com.welratec.app.view.CusFullScreenPopup

class CreditTipDialog(private val ctx: Activity) {

    //DEF::LazyInit
    private val dialogWin: DialogCreditTipBinding by lazy { DialogCreditTipBinding.inflate(LayoutInflater.from(ctx), null, false) }
    /**
     * All four edges are constrained to the parent, so the full-width, wrap-height content sits
     * centred vertically.
     */
    private val layoutParams by lazy {
        ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            .apply {
                bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
                topToTop = ConstraintLayout.LayoutParams.PARENT_ID
                startToStart = ConstraintLayout.LayoutParams.PARENT_ID
                endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            }
    }
    private val dialog: CusFullScreenPopup by lazy {
        CusFullScreenPopup(ctx).apply {
            dimAmount(.6f)
            onBlankClick { dismiss() }
            addView(dialogWin.root, layoutParams)
        }
    }

    //DEF::members
    private var callback: (actionSelect: Boolean) -> Unit = {}

    //DEF::init
    init {
        // Touching the binding here inflates the layout at construction time, while the popup is
        // created on the first click, show or close.
        dialogWin.btnClose.click { dialog.dismiss() }
    }

    /**
     * Returns this so the listener can be chained with show.
     */
    fun setActionListener(callback: (actionSelect: Boolean) -> Unit): CreditTipDialog {
        this.callback = callback
        return this
    }

    fun show(anchorView: View) {
        if (!dialog.isShowing) dialog.show(anchorView)
    }

    fun close() {
        if (dialog.isShowing) dialog.dismiss()
    }
}
