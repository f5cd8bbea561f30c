/*
 * Shows a centered popup with a dimmed backdrop and three choice cards. Tapping a card highlights
 * it, resets the other two to the plain style, reports a fixed code to the confirm callback and
 * closes the popup. While it is showing it holds a high-priority flag in GlobalPopupGuard, which
 * onDismiss releases. A touch outside fires the dismiss callback before the base class handles the
 * touch. Both setters return the dialog so calls can be chained.
 */
package com.welratec.app.base.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.MotionEvent
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.TextView
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import com.alibabacloud.rum.android.sdk.track.TrackInstrument
import com.welratec.app.R
import com.welratec.app.utils.GlobalPopupGuard
import com.welratec.app.utils.click
import razerdp.basepopup.BasePopupWindow

class DatingDialog(context: Context) : BasePopupWindow(context) {
    /**
     * If it is null, a card tap only restyles the cards and closes the popup.
     */
    private var onConfirmCallback: ((String) -> Unit)? = null
    /**
     * Called only from onOutSideTouch, so closing by a card tap never runs it.
     */
    private var onDismissCallback: (() -> Unit)? = null

    init {
        setContentView(R.layout.dialog_dating)
        // Semi-transparent backdrop behind the centered content; outside touches may close the
        // popup.
        setBackgroundColor(Color.parseColor("#80000000"))
        popupGravity = Gravity.CENTER
        setOutSideDismiss(true)
    }
    

    /**
     * Views are looked up here because the content view exists only once the base class has
     * created it.
     */
    override fun onViewCreated(contentView: View) {
        TrackInstrument.trackViewOnClick(javaClass, contentView)
        super.onViewCreated(contentView)
        val cvMe = contentView.findViewById<CardView>(R.id.cv_me)
        val cvYou = contentView.findViewById<CardView>(R.id.cv_you)
        val cvAa = contentView.findViewById<CardView>(R.id.cv_aa)

        val tvMe = contentView.findViewById<TextView>(R.id.tv_me)
        val tvYou = contentView.findViewById<TextView>(R.id.tv_you)
        val tvAa = contentView.findViewById<TextView>(R.id.tv_aa)

        cvMe.click {
            TrackInstrument.trackViewOnClick(javaClass, it)
            cvMe.setCardBackgroundColor(ContextCompat.getColor(context, R.color.themeColor))
            tvMe.setTextColor(ContextCompat.getColor(context, R.color.white))
            // Resetting the other two cards keeps exactly one card highlighted.
            renderStatusUI(cvYou, tvYou)
            renderStatusUI(cvAa, tvAa)
            
            // The code is sent before dismiss, so the listener runs while the popup is still open.
            onConfirmCallback?.invoke("ON_ME")
            dismiss()
        }

        cvYou.click {
            TrackInstrument.trackViewOnClick(javaClass, it)
            cvYou.setCardBackgroundColor(ContextCompat.getColor(context, R.color.themeColor))
            tvYou.setTextColor(ContextCompat.getColor(context, R.color.white))
            renderStatusUI(cvMe, tvMe)
            renderStatusUI(cvAa, tvAa)
            
            onConfirmCallback?.invoke("ON_YOU")
            dismiss()
        }

        cvAa.click {
            TrackInstrument.trackViewOnClick(javaClass, it)
            cvAa.setCardBackgroundColor(ContextCompat.getColor(context, R.color.themeColor))
            tvAa.setTextColor(ContextCompat.getColor(context, R.color.white))
            renderStatusUI(cvMe, tvMe)
            renderStatusUI(cvYou, tvYou)
            
            onConfirmCallback?.invoke("AA")
            dismiss()
        }
    }

    /**
     * Plain style for cards that are not selected: a white card with enterText-colored text.
     */
    private fun renderStatusUI(cv: CardView, tv: TextView) {
        cv.setCardBackgroundColor(ContextCompat.getColor(context, R.color.white))
        tv.setTextColor(ContextCompat.getColor(context, R.color.enterText))
    }
    
    override fun onShowing() {
        super.onShowing()
        // Paired with releaseHighPriority in onDismiss, so each showing holds the flag once.
        GlobalPopupGuard.registerHighPriority()
    }

    override fun onOutSideTouch(
        event: MotionEvent?,
        touchInBackground: Boolean,
        isPressed: Boolean
    ): Boolean {
        // Runs on every outside touch the base class reports, before its own handling.
        onDismissCallback?.invoke()
        return super.onOutSideTouch(event, touchInBackground, isPressed)
    }

    override fun onDismiss() {
        super.onDismiss()
        GlobalPopupGuard.releaseHighPriority()
    }
    

    /**
     * Replaces any earlier listener; the dialog keeps one.
     */
    fun setOnConfirmListener(listener: (String) -> Unit) = apply {
        this.onConfirmCallback = listener
    }

    fun setOnDismissListener(listener: () -> Unit) = apply {
        this.onDismissCallback = listener
    }

    private fun createShowAnimation(): Animation {
        val animation = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, 1f,
            Animation.RELATIVE_TO_SELF, 0f
        )
        animation.duration = 300
        return animation
    }
}
