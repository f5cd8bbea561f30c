/*
 * Centered popup offering two destinations. Each card opens a WebViewActivity page built from an
 * AppConst path (FBHD or FBYY) and then dismisses. The close icon only dismisses.
 */
package com.welratec.app.base.dialog

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.cardview.widget.CardView
import com.welratec.app.R
import com.welratec.app.pages.WebViewActivity
import com.welratec.app.utils.PathBuilder
import com.welratec.app.utils.click
import com.welratec.common.AppConst
import razerdp.basepopup.BasePopupWindow

class FaBuDialog(context: Context?) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.dialog_fa_bu)
        setBackgroundColor(Color.parseColor("#80000000"))
        setPopupGravity(Gravity.CENTER)
        // An outside tap dismisses, just like the close icon.
        setOutSideDismiss(true)

    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val close = contentView.findViewById<ImageView>(R.id.ivClose)
        val fbhd = contentView.findViewById<CardView>(R.id.llFbhd)
        val fbyy = contentView.findViewById<CardView>(R.id.llFbyy)

        close.click { dismiss() }
        fbhd.click {
            // Requires an Activity context; any other Context makes this cast throw when the card
            // is tapped.
            val activity = context as Activity
            WebViewActivity.launch(
                activity,
                PathBuilder()
                    .path(AppConst.FBHD)
                    .build()
            )
            // Dismissed after the launch, so the popup is already gone when the user returns from
            // the web page.
            dismiss()
        }
        fbyy.click {
            val activity = context as Activity
            WebViewActivity.launch(
                activity,
                PathBuilder()
                    .path(AppConst.FBYY)
                    .build()
            )
            dismiss()
        }

    }

    /**
     * Slides the content up from one parent height below its place to rest over 300 ms.
     */
    private fun getPopupAnimation(): Animation {
        val translateAnimation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f,
            Animation.RELATIVE_TO_PARENT, +1.0f,
            Animation.RELATIVE_TO_PARENT, 0.0f
        )
        translateAnimation.duration = 300L
        return translateAnimation
    }
}
