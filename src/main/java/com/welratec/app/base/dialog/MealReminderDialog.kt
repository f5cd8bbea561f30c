/*
 * Shows a reminder popup near the bottom of the screen with a rounded photo loaded from
 * crossImagePath and a confirm button, and closes it by itself after three seconds. The timer is
 * posted on the main looper when showing begins and removed in onDismiss. Confirming, tapping
 * outside or the timeout therefore each close it and leave no pending runnable behind. The three
 * setters store optional listeners and return this for chaining.
 */
package com.welratec.app.base.dialog

import android.content.Context
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import androidx.appcompat.widget.AppCompatButton
import com.blankj.utilcode.util.SizeUtils
import com.welratec.app.R
import com.welratec.app.utils.click
import com.welratec.app.utils.GlideEngine
import razerdp.basepopup.BasePopupWindow

class MealReminderDialog(
    context: Context,
    val crossImagePath: String
) : BasePopupWindow(context) {

    private var onConfirmCallback: (() -> Unit)? = null
    private var onAutoDismissCallback: (() -> Unit)? = null
    private var onDismissCallback: (() -> Unit)? = null
    
    // 自动消失定时器
    private val autoDismissHandler = Handler(Looper.getMainLooper())
    /**
     * On timeout this dismisses first and then notifies the auto-dismiss listener; dismissing also
     * runs onDismiss, so the dismiss listener is notified as well.
     */
    private val autoDismissRunnable = Runnable {
        dismiss()
        onAutoDismissCallback?.invoke()
    }

    init {
        setContentView(R.layout.dialog_meal_reminder)
        setBackgroundColor(Color.parseColor("#80000000"))
        setPopupGravity(Gravity.BOTTOM)
        setShowAnimation(createShowAnimation())
        setOutSideDismiss(true)
        // The negative offset raises the popup 105 dp above the bottom edge.
        setOffsetY(-SizeUtils.dp2px(105f))
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        
        val ivPhoto = contentView.findViewById<ImageView>(R.id.ivPhoto)
        val btnConfirm = contentView.findViewById<AppCompatButton>(R.id.btnConfirm)
        
        // 加载图片
        val glideEngine = GlideEngine.createGlideEngine()
        // The value 40 is passed to loadRoundImage as the corner rounding.
        glideEngine.loadRoundImage(ivPhoto, crossImagePath, 40)
        
        btnConfirm.click {
            // The listener runs before dismiss, and dismiss cancels the pending timer, so a
            // confirmed reminder does not also report an auto-dismiss.
            onConfirmCallback?.invoke()
            dismiss()
        }
    }

    override fun onShowing() {
        super.onShowing()
        // 启动自动消失定时器
        autoDismissHandler.postDelayed(autoDismissRunnable, 3000) // 3秒后自动消失
    }

    override fun onDismiss() {
        super.onDismiss()
        // 清除定时器
        autoDismissHandler.removeCallbacks(autoDismissRunnable)
        onDismissCallback?.invoke()
    }

    fun setOnConfirmListener(listener: () -> Unit): MealReminderDialog {
        this.onConfirmCallback = listener
        return this
    }

    fun setOnAutoDismissListener(listener: () -> Unit): MealReminderDialog {
        this.onAutoDismissCallback = listener
        return this
    }

    fun setOnDismissListener(listener: () -> Unit): MealReminderDialog {
        this.onDismissCallback = listener
        return this
    }

    /**
     * Slides the content up from one parent height below its resting place over 300 ms.
     */
    private fun createShowAnimation() = TranslateAnimation(
        Animation.RELATIVE_TO_PARENT, 0f,
        Animation.RELATIVE_TO_PARENT, 0f,
        Animation.RELATIVE_TO_PARENT, 1f,
        Animation.RELATIVE_TO_PARENT, 0f
    ).apply {
        duration = 300
    }
}
