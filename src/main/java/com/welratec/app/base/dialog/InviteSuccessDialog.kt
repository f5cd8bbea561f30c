/*
 * Pops up a centred confirmation over a dimmed backdrop. Both the confirm button and the close
 * icon run onSendClick and then dismiss. A tap outside dismisses without calling it.
 */
package com.welratec.app.base.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.alibabacloud.rum.android.sdk.track.TrackInstrument
import com.welratec.app.R
import com.welratec.app.utils.click
import com.welratec.app.view.CommonButton
import razerdp.basepopup.BasePopupWindow

class InviteSuccessDialog(
    context: Context,
    private val onSendClick: () -> Unit
) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.dialog_invite_success)
        setBackgroundColor(Color.parseColor("#80000000"))

        popupGravity = Gravity.CENTER

        setOutSideDismiss(true)
    }

    override fun onViewCreated(contentView: View) {
        // Registers the content view with the tracking SDK before the base class handles it; each
        // click handler below reports its own view the same way.
        TrackInstrument.trackViewOnClick(this@InviteSuccessDialog::class.java,contentView)

        super.onViewCreated(contentView)

        val btnConfirm = contentView.findViewById<CommonButton>(R.id.btnConfirm)
        val ivClose = contentView.findViewById<ImageView>(R.id.ivClose)

        btnConfirm.click {
            TrackInstrument.trackViewOnClick(this@InviteSuccessDialog::class.java,it)
            // 处理发送按钮点击
            onSendClick()
            dismiss()
        }

        ivClose.click{
            TrackInstrument.trackViewOnClick(this@InviteSuccessDialog::class.java,it)
            //点叉号也直接跳转啊

            // 处理发送按钮点击
            onSendClick()
            dismiss()
        }
    }
}
