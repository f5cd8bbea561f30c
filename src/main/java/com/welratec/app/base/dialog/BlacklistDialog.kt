/*
 * A centered confirmation popup over a translucent backdrop with cancel and confirm buttons; only
 * confirm reports back, through a listener set by chaining setActionListener.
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

class BlacklistDialog(
    context: Context
) : BasePopupWindow(context) {
    /**
     * Defaults to a no-op, so confirming works without a listener.
     */
    private var callback: (Boolean) -> Unit = {}

    init {
        setContentView(R.layout.dialog_black_list)
        setBackgroundColor(Color.parseColor("#80000000"))
        popupGravity = Gravity.CENTER
        setOutSideDismiss(true)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val btnCancel : CommonButton= contentView.findViewById(R.id.btnCancel)
        val btnConfirm : CommonButton= contentView.findViewById(R.id.btnConfirm)
        btnCancel.click {

            dismiss()
        }
        btnConfirm.click {
            // Dismisses first, then calls the listener; the listener only ever receives true, and
            // cancel or an outside tap never call it.
            dismiss()
            callback.invoke(true)
        }
    }

    /** 确认回调 **/
    fun setActionListener(callback: (Boolean) -> Unit):BlacklistDialog {
        this.callback = callback
        return this
    }
}
