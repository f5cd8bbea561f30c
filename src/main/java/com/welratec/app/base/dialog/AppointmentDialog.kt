/*
 * A centered popup over a translucent black backdrop that shows a shop name and two date and time
 * pairs, and closes on the confirm button or an outside tap. The first pair is reformatted from
 * the item's inviteTime string; the second comes from the inviteTime milliseconds passed to the
 * constructor. Views are looked up and filled once, in onViewCreated.
 */
package com.welratec.app.base.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.TimeUtils
import com.welratec.app.R
import com.welratec.app.repository.model.OrderFailResult
import com.welratec.app.utils.CommonUtils
import com.welratec.app.utils.click
import com.welratec.app.view.CommonButton
import razerdp.basepopup.BasePopupWindow

class AppointmentDialog(
    context: Context,
    val item: OrderFailResult,
    val inviteTime: Long
) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.dialog_appointment)
        setBackgroundColor(Color.parseColor("#80000000"))
        popupGravity = Gravity.CENTER
        setOutSideDismiss(true)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val btnConfirm: CommonButton = contentView.findViewById(R.id.btnConfirm)

        val tvShopName: TextView = contentView.findViewById(R.id.tvShopName)
        val tvData: TextView = contentView.findViewById(R.id.tvData)
        val tvTime: TextView = contentView.findViewById(R.id.tvTime)
        val tvData2: TextView = contentView.findViewById(R.id.tvData2)
        val tvTime2: TextView = contentView.findViewById(R.id.tvTime2)

        tvShopName.text = item.shopName

        // A null inviteTime is passed on as an empty string. Input is read as "yyyy-MM-dd
        // HH:mm:ss" and only month and day are kept, while the next field keeps only hour and
        // minute from the same string.
        tvData.text = CommonUtils.formatDateStr(
            item.inviteTime ?: "",
            "yyyy-MM-dd HH:mm:ss", "MM月dd日"
        )

        tvTime.text = CommonUtils.formatDateStr(
            item.inviteTime ?: "",
            "yyyy-MM-dd HH:mm:ss", "HH:mm"
        )

        // The constructor's inviteTime is epoch milliseconds, split into the same month-day and
        // hour-minute formats as the string above.
        tvData2.text = TimeUtils.millis2String(inviteTime, "MM月dd日")
        tvTime2.text = TimeUtils.millis2String(inviteTime, "HH:mm")

        btnConfirm.click {
            dismiss()
        }
    }

}
