/*
 * Centered confirm/cancel popup. Cancel only dismisses. Confirm dismisses and then reports true to
 * the callback set through setActionListener, so callers act only when the user confirms.
 */
package com.welratec.app.base.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import com.welratec.app.R
import com.welratec.app.utils.click
import com.welratec.app.view.CommonButton
import razerdp.basepopup.BasePopupWindow

class ExploreCloseDialog(context: Context?) : BasePopupWindow(context) {
    /**
     * Does nothing until setActionListener is called. This popup never passes false.
     */
    private var callback: (Boolean) -> Unit = {}

    init {
        setContentView(R.layout.dialog_explore_close)
        setBackgroundColor(Color.parseColor("#80000000"))
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(true)

    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val btnCancel = contentView.findViewById<CommonButton>(R.id.btnCancel)
        val btnConfirm = contentView.findViewById<CommonButton>(R.id.btnConfirm)

        btnCancel.click {
            dismiss()
        }
        btnConfirm.click {
            dismiss()
            callback.invoke(true)
        }

    }

    /**
     * Returns this popup so it can be chained straight into showing it.
     */
    fun setActionListener(callback:(Boolean) -> Unit) = this.apply { this.callback = callback }

}
