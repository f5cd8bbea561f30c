/*
 * Shows a confirmation sheet for a settlement payout that slides up from the bottom and displays
 * the amount and payee from ArchievementParams. Submitting passes those params to
 * MinePresenter.applyBalance. When that call runs its trailing block, the sheet closes and a
 * success alert appears, and the alert's positive action finishes the hosting Activity.
 */
package com.welratec.app.base.dialog

import android.app.Activity
import android.graphics.Color
import android.view.Gravity
import android.view.View
import android.view.animation.Animation
import android.view.animation.TranslateAnimation
import android.widget.ImageView
import android.widget.TextView
import com.welratec.app.R
import com.welratec.app.repository.params.ArchievementParams
import com.welratec.app.repository.presenter.MinePresenter
import com.welratec.app.utils.click
import com.welratec.app.view.CommonButton
import razerdp.basepopup.BasePopupWindow

class ConfirmPaymentDialog(
    val ctx: Activity,
    val params: ArchievementParams,
    val presenter: MinePresenter
) :
    BasePopupWindow(ctx) {

    private var callback: (Boolean) -> Unit = {}

    init {
        setContentView(R.layout.dialog_confirm_payment)
        // ARGB colour with alpha 0x80, giving a half-transparent black backdrop behind the sheet.
        setBackgroundColor(Color.parseColor("#80000000"))
        popupGravity = Gravity.BOTTOM
        setShowAnimation(getPopupAnimation())
        setOutSideDismiss(true)
    }

    override fun onViewCreated(contentView: View) {
        super.onViewCreated(contentView)

        val ivClose = contentView.findViewById<ImageView>(R.id.ivClose)
        val btnSumit = contentView.findViewById<CommonButton>(R.id.btnSubmit)

        val tvMoney = contentView.findViewById<TextView>(R.id.tvMoney)
        val tvInfo = contentView.findViewById<TextView>(R.id.tvInfo)

        tvMoney.text = "¥${params.money}"

        val name = params.payeeName
        // Takes the characters at indices 4 to 7, so creditCard must hold at least 8 characters; a
        // null card is shown as the text null in the template below.
        val card = params.creditCard?.substring(4, 8)

        tvInfo.text = "向${name}（${card}）打款"

        ivClose.click {
            dismiss()
        }

        btnSumit.click {
          presenter.applyBalance(params){
              // Closes this sheet before the alert opens; the alert is anchored to the Activity's
              // decor view, not to this popup's content.
              dismiss()

              CommonAlertTipDialog(ctx)
                  .setIvTip(R.mipmap.icon_tip_dui)
                  .setTitle("提交成功")
                  .setMessage("结算申请已提交，我们将尽快处理")
                  .setConfirmText("好的")
                  .setActionListener {
                      if (it){
                          dismiss()
                          ctx.finish()
                      }
                  }.show(ctx.window.decorView)

          }
        }
    }

    /**
     * Slides from one parent height below its resting position up to it in 300 ms, while X stays
     * at 0 throughout.
     */
    fun getPopupAnimation(): Animation {
        //TranslateAnimation平移动画效果
        val mShowAnim = TranslateAnimation(
            Animation.RELATIVE_TO_PARENT,
            0f,
            Animation.RELATIVE_TO_PARENT,
            0f,
            Animation.RELATIVE_TO_PARENT,
            1f,
            Animation.RELATIVE_TO_PARENT,
            0f
        )
        mShowAnim.duration = 300
        return mShowAnim
    }

    /**
     * Stores the listener in callback and returns this so the call can be chained after the
     * constructor.
     */
    fun setActionListener(callback: (Boolean) -> Unit): ConfirmPaymentDialog {
        this.callback = callback
        return this
    }
}
