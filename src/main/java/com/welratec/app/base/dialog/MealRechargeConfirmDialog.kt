/*
 * Presents a bottom-anchored popup where a ticket count is typed in or fixed by the caller, shows
 * its price as count times 100, and passes the count to a callback when pay is pressed.
 * Construction inflates the views and wires up the input field and pay button. The popup window
 * itself is built only when show or pay first touches it. The pay button acts on ticketCount,
 * which the text watcher keeps current.
 */
package com.welratec.app.base.dialog

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.welratec.app.databinding.DialogMealRechargeConfirmBinding
import com.welratec.app.utils.DigitMaxNumberFilter
import com.welratec.app.utils.click
import com.welratec.app.utils.orElse
import com.welratec.app.view.CusFullScreenPopup
import top.garvovio.http.delayUI

class MealRechargeConfirmDialog(context: Context, val money: Int? = null) {

    internal val dialogWin by lazy {
        DialogMealRechargeConfirmBinding.inflate(
            LayoutInflater.from(context),
            null,
            false
        )
    }

    /**
     * Fills the width, wraps the height and pins the content to the parent's bottom edge.
     */
    internal val layoutParams by lazy {
        ConstraintLayout.LayoutParams(
            ConstraintLayout.LayoutParams.MATCH_PARENT,
            ConstraintLayout.LayoutParams.WRAP_CONTENT
        ).apply {
            startToStart = ConstraintLayout.LayoutParams.PARENT_ID
            endToEnd = ConstraintLayout.LayoutParams.PARENT_ID
            bottomToBottom = ConstraintLayout.LayoutParams.PARENT_ID
        }
    }

    /**
     * Tapping the dimmed area outside the content dismisses the popup without invoking the
     * callback.
     */
    private val dialog by lazy {
        CusFullScreenPopup(context).apply {
            dimAmount(0.5f)
            onBlankClick {
                dismiss()
            }
            addView(dialogWin.root, layoutParams)
        }
    }
    private var callback: (Int) -> Unit = {}
    var amountYuan: Int = 0
    var ticketCount = 0

    init {
        dialogWin.etCount.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                // Empty or non-numeric text counts as 0; for example "3" gives a count of 3 and a
                // displayed amount of 300.
                ticketCount = s?.toString()?.toIntOrNull() ?: 0
                dialogWin.tvAmount.setText((ticketCount * 100).toString())
            }
        })
        // When money is given, the setText below fires the watcher, which replaces this value with
        // money times 100.
        dialogWin.tvAmount.setText(amountYuan.toString())
        if (money != null) {
            // A count preset by the caller is locked; otherwise typed input passes through
            // DigitMaxNumberFilter.
            dialogWin.etCount.isEnabled = false
            dialogWin.etCount.setText(money.toString())
        } else {
            dialogWin.etCount.filters = arrayOf(
                DigitMaxNumberFilter(4,1000)
            )
            dialogWin.etCount.isEnabled = true
        }
        dialogWin.btnPay.click {
            // A zero, blank or negative count shows a toast and leaves the popup open.
            if (ticketCount <= 0) {
                ToastUtils.showShort("购买数量不能小于1张")
            } else {
                dialog.dismiss()
                callback.invoke(ticketCount)
            }
        }
    }

    /**
     * Slides the view up from one parent height below its resting place over 300 ms.
     */
    fun getPopupAnimation(): Animation {
        return TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 1f,
            Animation.RELATIVE_TO_PARENT, 0f
        ).apply {
            duration = 300
        }
    }

    fun setActionListener(callback: (Int) -> Unit): MealRechargeConfirmDialog {
        this.callback = callback
        return this
    }

    fun show(anchorView: View) {
        delayUI {
            // Repeated calls do not show the popup a second time while it is already visible.
            if (!dialog.isShowing) {
                dialog.show(anchorView)
            }
        }
    }

}
