/*
 * Shows a payment sheet anchored to the bottom that slides up. It shows the amount and ticket
 * count passed to the constructor and lets the user choose WeChat or Alipay. The row handlers keep
 * the two check marks exclusive and record the choice in payType. Confirm dismisses and then
 * passes payType to the callback set through setActionListener. Closing by the icon or by a tap
 * outside never calls that callback.
 */
package com.welratec.app.base.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.alibabacloud.rum.android.sdk.track.TrackInstrument
import com.welratec.app.R
import com.welratec.app.utils.click
import com.welratec.app.view.CheckedImageView
import com.welratec.app.view.CommonButton
import razerdp.basepopup.BasePopupWindow

@SuppressLint("ResourceType")
class MealPayDialog(
    context: Context,
    val ticketCount: Int = 0,
    val amountYuan: Int = 0
) : BasePopupWindow(context) {
    enum class PayType { WECHAT, ALI_PAY }

    /**
     * Starts as WECHAT, so confirming without tapping a row reports WeChat.
     */
    var payType: PayType = PayType.WECHAT
    /**
     * With this empty default, confirm only dismisses until setActionListener is called.
     */
    private var callback: (PayType) -> Unit = {}

    init {
        setContentView(R.layout.dialog_meal_pay)
        setBackgroundColor(Color.parseColor("#80000000"))
        popupGravity = Gravity.BOTTOM

        // 设置从下往上弹出动画
        setShowAnimation(getPopupAnimation())
        setOutSideDismiss(true)
    }
    /**
     * The Y offset runs from one parent height below (1f) to the resting position (0f) over 300
     * ms, with no horizontal movement.
     */
    fun getPopupAnimation(): Animation {
        // 创建一个从下往上移动的动画
        val animation: Animation = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT, 0f,  // fromXDelta
            Animation.RELATIVE_TO_PARENT, 0f,  // toXDelta
            Animation.RELATIVE_TO_PARENT, 1f,  // fromYDelta（起始位置在屏幕下方）
            Animation.RELATIVE_TO_PARENT, 0f   // toYDelta（结束位置在当前位置）
        )

        // 设置动画时长（300毫秒）
        animation.duration = 300

        return animation
    }

    /**
     * Returns this so it can be chained right after the constructor.
     */
    fun setActionListener(callback: (PayType) -> Unit): MealPayDialog {
        this.callback = callback
        return this
    }

    override fun onViewCreated(contentView: View) {
        TrackInstrument.trackViewOnClick(this@MealPayDialog::class.java,contentView)

        super.onViewCreated(contentView)

        val ivClose = contentView.findViewById<ImageView>(R.id.ivClose)
        val tvAmount = contentView.findViewById<TextView>(R.id.tvAmount)
        val tvCount = contentView.findViewById<TextView>(R.id.tvCount)

        val rbWechat = contentView.findViewById<CheckedImageView>(R.id.rbWechat)
        val llWechat = contentView.findViewById<View>(R.id.llWechat)
        val rbAlipay = contentView.findViewById<CheckedImageView>(R.id.rbAlipay)
        val llAlipay = contentView.findViewById<View>(R.id.llAlipay)
        val btnConfirm = contentView.findViewById<CommonButton>(R.id.btnConfirm)

        // For example, amountYuan 30 and ticketCount 3 show "¥30" and "3张饭票".
        tvAmount.text = "¥$amountYuan"
        tvCount.text = "$ticketCount" + "张饭票"

        ivClose.click {
            TrackInstrument.trackViewOnClick(this@MealPayDialog::class.java,it)

            dismiss()
        }

        llWechat.click{
            TrackInstrument.trackViewOnClick(this@MealPayDialog::class.java,it)

            rbWechat.setChecked(true)
            rbAlipay.setChecked(false)
            payType = PayType.WECHAT
        }

        llAlipay.click {
            TrackInstrument.trackViewOnClick(this@MealPayDialog::class.java,it)
            rbWechat.setChecked(false)
            rbAlipay.setChecked(true)
            payType = PayType.ALI_PAY

        }


        btnConfirm.click {
            TrackInstrument.trackViewOnClick(this@MealPayDialog::class.java,it)

            dismiss()
            callback(payType)
        }
    }
}
