/*
 * Centered popup over a semi-transparent black backdrop that sends the user on to
 * PersonaInfoActivity, and an outside tap also closes it. The close icon only dismisses. The
 * confirm button dismisses and then launches that screen. Both buttons report their click to
 * TrackInstrument before acting.
 */
package com.welratec.app.base.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.widget.ImageView
import com.alibabacloud.rum.android.sdk.track.TrackInstrument
import com.welratec.app.R
import com.welratec.app.pages.mine.PersonaInfoActivity
import com.welratec.app.utils.click
import com.welratec.app.view.CommonButton
import razerdp.basepopup.BasePopupWindow

class FaceAuthDialog(context: Context) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.dialog_face_auth)
        setBackgroundColor(Color.parseColor("#80000000"))
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(true)
    }

    override fun onViewCreated(contentView: View) {
        // The content view itself is passed to the click tracker once, when the popup builds its
        // views, before either button handler is attached.
        TrackInstrument.trackViewOnClick(javaClass,contentView)
        super.onViewCreated(contentView)
        val closeView = contentView.findViewById<ImageView>(R.id.ivClose)
        val btnConfirm = contentView.findViewById<CommonButton>(R.id.btnConfirm)
        closeView.click { view ->
            TrackInstrument.trackViewOnClick(javaClass,view)
            dismiss()
        }
        btnConfirm.click {
            TrackInstrument.trackViewOnClick(javaClass,it)
            // Dismissal comes first, so the popup is already closing when the new screen is
            // launched.
            dismiss()
            val activity = context
            PersonaInfoActivity.launch(activity)
        }
    }
}
