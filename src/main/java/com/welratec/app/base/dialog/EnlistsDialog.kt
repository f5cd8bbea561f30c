/*
 * Centered notice telling the user that the inviter will confirm their invitation before the given
 * date. The confirm button only dismisses. The second link opens the AppConst.WDCY page in
 * WebViewActivity.
 */
package com.welratec.app.base.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.TextView
import com.welratec.app.R
import com.welratec.app.pages.WebViewActivity
import com.welratec.app.repository.model.ExploreListEntity
import com.welratec.app.utils.PathBuilder
import com.welratec.app.utils.click
import com.welratec.app.view.CommonButton
import com.welratec.common.AppConst
import razerdp.basepopup.BasePopupWindow

class EnlistsDialog(context: Context?, val item: ExploreListEntity, val date: String) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.dialog_enlists)
        setBackgroundColor(Color.parseColor("#80000000"))
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(true)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val btnConfirm = contentView.findViewById<CommonButton>(R.id.btnConfirm)
        val tvGo = contentView.findViewById<TextView>(R.id.tvGoLook)
        val tvTime = contentView.findViewById<TextView>(R.id.tvTime)

        // date is inserted exactly as the caller passed it, with no formatting.
        tvTime.text = "邀约人最晚将在${date}前确认您的邀约"

        btnConfirm.click {
            dismiss()
        }

        tvGo.click {
            // The popup's context must be an Activity, or this cast throws on tap. The popup stays
            // open while the page is launched.
            val activity = context as Activity
            WebViewActivity.launch(
                activity,
                PathBuilder()
                    .path(AppConst.WDCY)
                    .build()
            )
        }

    }
}
