/*
 * Bottom popup that confirms a dinner order. It shows the restaurant cover, name and invite date
 * and time, the ticket amount for the payer type, and warning lines read from the stored
 * payment_info JSON. The pay button dismisses the popup and then calls the setActionListener
 * callback with false. The close icon or an outside tap only dismisses.
 */
package com.welratec.app.base.dialog

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.welratec.app.R
import com.welratec.app.repository.model.CreateDinnerOrderParams
import com.welratec.app.repository.model.PaymentInfo
import com.welratec.app.repository.model.Restaurant
import com.welratec.app.utils.GlideEngine
import com.welratec.app.utils.MMKVUtils
import com.welratec.app.utils.click
import com.welratec.app.view.CommonButton
import com.google.gson.reflect.TypeToken
import razerdp.basepopup.BasePopupWindow

class DinnerPaymentDialog(
    context: Context?,
    var item: Restaurant,
    var orderParams: CreateDinnerOrderParams,
    var inviteTimestamp: Long
) : BasePopupWindow(context) {

    /**
     * Defaults to a no-op, so the pay button still works if setActionListener was never called.
     */
    private var callback: (Boolean) -> Unit = {}

    init {
        setContentView(R.layout.dialog_dinner_payment)
        setBackgroundColor(Color.parseColor("#80000000"))
        setPopupGravity(Gravity.BOTTOM)
        // Only a show animation is set, so the popup slides in but has no matching exit animation.
        setShowAnimation(getPopupAnimation())
        setOutSideDismiss(true)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val close = contentView.findViewById<ImageView>(R.id.ivClose)
        val image = contentView.findViewById<ImageView>(R.id.ivPhoto)
        val dateView = contentView.findViewById<TextView>(R.id.tvData)
        val timeView = contentView.findViewById<TextView>(R.id.tvTime)
        val name = contentView.findViewById<TextView>(R.id.tvRequest)
        val btn = contentView.findViewById<TextView>(R.id.tvPayType)
        val btnPay = contentView.findViewById<CommonButton>(R.id.btnPay)
        val info = contentView.findViewById<TextView>(R.id.tv_info)
        val imageLoader = GlideEngine.createGlideEngine()

        imageLoader.loadRoundImage(image, item.coverImgUrl, radius = 10)

        // 判断用户类型 显示支持金额
        var isLLR = false
        // ON_YOU shows a flat deposit of 1 ticket. ON_ME doubles item.price (price 3 shows 6). Any
        // other value shows item.price.
        when (orderParams.payerType) {
            "ON_YOU" -> {
                isLLR = true
                btn.text = "需支付押金:  1 张饭票(D) "
            }

            "ON_ME" -> {
                isLLR = false
                btn.text = "需支付  ${item.price * 2} 张饭票(D) "
            }

            else -> {
                isLLR = false
                btn.text = "需支付  ${item.price} 张饭票(D) "
            }

        }
        name.text = item.name
        // The same timestamp is formatted twice, once into the date field and once into the time
        // field.
        dateView.text = TimeUtils.millis2String(inviteTimestamp, "yyyy-MM-dd")
        timeView.text = TimeUtils.millis2String(inviteTimestamp, "HH:mm")
        close.setOnClickListener { dismiss() }
        // The popup is dismissed before the callback runs, and this path always passes false.
        btnPay.click {
            dismiss()
            callback.invoke(false)
        }

        // A read or parse failure is only logged, leaving tv_info with its layout text.
        try {
            val paymentInfo = GsonUtils.fromJson<PaymentInfo>(
                MMKVUtils.getString("payment_info"),
                object : TypeToken<PaymentInfo>() {}.type
            )

            // ON_YOU uses warnOneInfo and other payer types use warnTwoInfo. A null record or list
            // becomes empty, so tv_info is set to blank.
            val warnInfo = if (!isLLR) paymentInfo?.warnTwoInfo ?: emptyList() else paymentInfo?.warnOneInfo
                    ?: emptyList()
            info.text = warnInfo.joinToString("\n")

        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * Returns the popup itself so further calls can be chained.
     */
    fun setActionListener(callback: (Boolean) -> Unit) = this.apply { this.callback = callback }

    /**
     * Moves the content up from one parent height below its place to rest over 300 ms.
     */
    fun getPopupAnimation(): Animation {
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
