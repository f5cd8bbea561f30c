/*
 * Wraps one inflated filter layout in a CusFullScreenPopup and shows it over an anchor view; the
 * popup is created lazily, on the first call to show.
 */
package com.welratec.app.base.dialog

import android.app.Activity
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.welratec.app.databinding.DialogStationFilterBinding
import com.welratec.app.utils.click
import com.welratec.app.view.CusFullScreenPopup

/**
 * The filter sheet of the orders page. OrdersFragment takes no result from it, so confirming, like
 * a tap outside, only closes it.
 */
class OrderQueryFilterDialog(private val ctx: Activity) {

    private val dialogWin by lazy { DialogStationFilterBinding.inflate(LayoutInflater.from(ctx), null, false) }

    private val layoutParams by lazy {
        ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
    }

    private val dialog by lazy {
        CusFullScreenPopup(ctx).apply {
            dimAmount(0.6f)
            onBlankClick { dismiss() }
            addView(dialogWin.root, layoutParams)
        }
    }

    init {
        // Reaching dialogWin here inflates the binding when the object is constructed, not on the
        // first show.
        dialogWin.btnConfirm.click { dialog.dismiss() }
    }

    fun show(anchorView: View) {
        // The isShowing guard turns a repeat call while the popup is up into a no-op.
        if (!dialog.isShowing) {
            dialog.show(anchorView)
        }
    }
}
