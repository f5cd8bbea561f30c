/*
 * Shows a bottom popup that confirms the deposit or fee for an invite before payment, filled from
 * an ExploreListEntity. The constructor sets up the dimmed backdrop and the slide-up animation.
 * onViewCreated binds the item's photo, shop, date, time and amount, and picks the tip text by
 * payerType. It then replaces that tip with warning lines cached under "payment_info". The caller
 * registers a callback through setActionListener, and the pay button fires it.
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
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.TimeUtils
import com.welratec.app.R
import com.welratec.app.repository.model.ExploreListEntity
import com.welratec.app.repository.model.PaymentInfo
import com.welratec.app.utils.GlideEngine
import com.welratec.app.utils.MMKVUtils
import com.welratec.app.utils.click
import com.welratec.app.view.CommonButton
import com.google.gson.reflect.TypeToken
import razerdp.basepopup.BasePopupWindow

class PaymentDepositDialog(
    context: Context,
    var item: ExploreListEntity
) : BasePopupWindow(context) {

    init {
        setContentView(R.layout.dialog_payment_deposit)
        // Semi-transparent black behind the sheet; together with setOutSideDismiss(true), a tap on
        // this area closes the popup.
        setBackgroundColor(Color.parseColor("#80000000"))
        popupGravity = Gravity.BOTTOM
        setShowAnimation(getPopupAnimation())
        setOutSideDismiss(true)
    }

    /**
     * Holds a no-op until setActionListener replaces it, so a pay click with no listener set only
     * dismisses the popup.
     */
    private var callback: (Boolean) -> Unit = {

    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)
        val ivClose = contentView.findViewById<ImageView>(R.id.ivClose)
        val ivPhoto = contentView.findViewById<ImageView>(R.id.ivPhoto)
        val tvData = contentView.findViewById<TextView>(R.id.tvData)
        val tvTime = contentView.findViewById<TextView>(R.id.tvTime)
        val tvRequest = contentView.findViewById<TextView>(R.id.tvRequest)
        val tvPayType = contentView.findViewById<TextView>(R.id.tvPayType)
        val tvTip = contentView.findViewById<TextView>(R.id.tvTip)
        val btnPay = contentView.findViewById<CommonButton>(R.id.btnPay)

        var getType = 0   //(文案取warnOneInfo和warnTwoInfo)   0：warnTwoInfo  1:warnOneInfo

        GlideEngine.createGlideEngine().loadRoundImage(ivPhoto, item.coverImgUrl, 10)
        // Only "ON_ME" shows red deposit and forfeit wording and selects warnOneInfo. "ON_YOU" and
        // any other value, including null, get the same plain wording and warnTwoInfo.
        if (item.payerType == "ON_ME") {
            tvPayType.text = "需支付押金 ${item.totalMoney}张饭票(D) "
            tvTip.run {
                text = "若未按时赴约，则押金将作为违约金补偿给守约方"
                setTextColor(ColorUtils.getColor(R.color.red))
            }
            getType = 1
        } else if (item.payerType == "ON_YOU") {
            tvPayType.text = "需支付 ${item.totalMoney}张饭票(D) "
            tvTip.run {
                text = "*未成约，则饭票全额返还"
                setTextColor(ColorUtils.getColor(R.color.normalLightText))

            }
        } else {
            tvPayType.text = "需支付 ${item.totalMoney}张饭票(D) "
            tvTip.run {
                text = "*未成约，则饭票全额返还"
                setTextColor(ColorUtils.getColor(R.color.normalLightText))
            }
        }
        tvRequest.text = item.shopName
        // inviteTime is read as epoch milliseconds and split into a date part (for example
        // "03月05日") and a time part (for example "19:30").
        tvData.text = TimeUtils.millis2String(item.inviteTime.toLong(), "MM月dd日").toString()
        tvTime.text = TimeUtils.millis2String(item.inviteTime.toLong(), "HH:mm").toString()
        ivClose.setOnClickListener {
            dismiss()
        }
        // The pay button always reports false to the callback, after dismissing. The close icon
        // dismisses without calling the callback at all.
        btnPay.click {
            dismiss()
            callback(false)
        }
        // When the cached JSON parses to a PaymentInfo, its lines overwrite the tip set above. If
        // parsing yields null, the list is empty and the tip becomes an empty string. If parsing
        // throws, the tip set above stays.
        try {
            val paymentInfos = MMKVUtils.getString("payment_info");
            val type = object : TypeToken<PaymentInfo>() {}.type
            val paymentInfoArray: PaymentInfo? =
                GsonUtils.fromJson(paymentInfos, type)
            val arrayList = if (getType == 1) {
                paymentInfoArray?.warnOneInfo ?: listOf()
            } else {
                paymentInfoArray?.warnTwoInfo ?: listOf()
            }
            // Each warning string goes on its own line; for example, ["a","b"] shows as "a\nb".
            val jsonString = arrayList.joinToString("\n")
            tvTip.text = jsonString
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * Returns this, so a call can be chained after the constructor before the popup is shown.
     */
    fun setActionListener(callback: (Boolean) -> Unit): PaymentDepositDialog {
        this.callback = callback
        return this
    }

    fun getPopupAnimation(): Animation? {
        // The popup moves from one parent height below its resting place (Y delta 1f) up to 0, so
        // it slides in from the bottom over 300 ms.
        val animation = TranslateAnimation(
            TranslateAnimation.RELATIVE_TO_PARENT,
            0f, TranslateAnimation.RELATIVE_TO_PARENT, 0f, TranslateAnimation.RELATIVE_TO_PARENT, 1f,
            TranslateAnimation.RELATIVE_TO_PARENT, 0f
        )
        animation.duration = 300
        return animation
    }
}
