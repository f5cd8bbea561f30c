/*
 * Two-step guide overlay, centered on a dim backdrop. The first tap on id_rl hides the first page
 * (id_cl) and reveals the second image. The next tap dismisses and passes an empty string to the
 * confirm callback. isHas decides whether a placeholder view takes up space. While it is showing,
 * it holds a high-priority slot in GlobalPopupGuard, and that slot is released on dismiss before
 * the dismiss listener runs; GuideDialogManager uses that listener to forget its reference.
 */
package com.welratec.app.base.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.constraintlayout.widget.ConstraintLayout
import com.alibabacloud.rum.android.sdk.track.TrackInstrument
import com.welratec.app.R
import com.welratec.app.utils.GlobalPopupGuard
import com.welratec.app.utils.click
import razerdp.basepopup.BasePopupWindow

/**
 * @Desc:引导默认弹窗
 */
class GuideDialog(context: Context,var isHas:Boolean) : BasePopupWindow(context) {


    /**
     * Invoked with an empty string, after dismissal, on the second confirm tap.
     */
    internal  var onConfirmCallback: ((String) -> Unit)? = null

    private var onDismissCallback: (() -> Unit)? = null

    init {
        setContentView(R.layout.dialog_guide)
        setBackgroundColor(Color.parseColor("#80000000"))
        setPopupGravity(Gravity.CENTER)
        setOutSideDismiss(true)
    }

    override fun onViewCreated(contentView: View) {
        TrackInstrument.trackViewOnClick(javaClass,contentView)
        super.onViewCreated(contentView)
        val confirmClick = contentView.findViewById<RelativeLayout>(R.id.id_rl)
        val cl = contentView.findViewById<ConstraintLayout>(R.id.id_cl)
        val   ivGuide2 = contentView.findViewById<ImageView>(R.id.iv_guide_2)
        val vvPlaceholder = contentView.findViewById<View>(R.id.vvPlaceholder)
        // GONE removes the placeholder from layout entirely, so the surrounding content shifts up
        // when isHas is false.
        if(isHas){
            vvPlaceholder.visibility = View.VISIBLE
        }else{
            vvPlaceholder.visibility = View.GONE
        }

        confirmClick.click {
            TrackInstrument.trackViewOnClick(javaClass,it)
            // The second image's visibility is the step state. On tap 1 it is GONE, so the pages
            // swap. On tap 2 it is VISIBLE, so the popup closes and confirms.
            if(ivGuide2.visibility==View.GONE) {
                cl.visibility=View.GONE
                ivGuide2.visibility= View.VISIBLE
            } else {

                dismiss()
                onConfirmCallback?.invoke("")
            }
        }
    }

    override fun onShowing() {
        super.onShowing()
        // Paired with releaseHighPriority in onDismiss, so each showing must end in a dismiss to
        // free the slot.
        GlobalPopupGuard.registerHighPriority()
    }

    override fun onDismiss() {
        super.onDismiss()
        GlobalPopupGuard.releaseHighPriority()
        // Runs after the guard release, so the listener sees the slot already freed.
        onDismissCallback?.invoke()
    }

    /**
     * Returns this so calls can chain, as GuideDialogManager does inside apply.
     */
    fun setOnConfirmListener(listener: (String) -> Unit): GuideDialog {
        onConfirmCallback = listener
        return this
    }

    fun setOnDismissListener(listener: () -> Unit): GuideDialog {
        onDismissCallback = listener
        return this
    }

    private fun createShowAnimation(): Animation {
        return TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 0f,
            Animation.RELATIVE_TO_PARENT, 1f,
            Animation.RELATIVE_TO_PARENT, 0f
        ).apply {
            duration = 300
        }
    }

}
