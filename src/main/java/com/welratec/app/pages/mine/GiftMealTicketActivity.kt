/*
 * Lets a user gift meal tickets by entering a count and sharing a claim link over WeChat. The send
 * click runs behind a user-disabled check, validates the count, then asks UserPresenter to create
 * a gift order. On success it fetches user info and shares a link built from the order number,
 * using the nickname. The second callback opens a recharge confirm dialog that leads to the pay
 * dialog. Both presenters are ViewModels tied to this activity through a weak view reference.
 */
package com.welratec.app.pages.mine

import android.content.Intent
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.welratec.app.base.BaseActivity
import com.welratec.app.base.dialog.MealRechargeConfirmDialog
import com.welratec.app.databinding.ActivityGiftMealTicketBinding
import com.welratec.app.repository.presenter.PayPresenter
import com.welratec.app.repository.presenter.UserPresenter
import com.welratec.app.utils.DigitMaxNumberFilter
import com.welratec.app.utils.PathBuilder
import com.welratec.app.utils.WeChatLoginUtil
import com.welratec.app.utils.click
import com.welratec.app.utils.logger
import com.welratec.common.CheckDisabledCallback
import java.lang.ref.WeakReference
import top.garvovio.ui.BasicActivityCompat

/**
 * 赠送餐券页
 */
class GiftMealTicketActivity : BaseActivity<ActivityGiftMealTicketBinding>() {
  /**
   * Created on first use, so the ViewModel and its view link are set up only when a send actually
   * happens.
   */
  private val userPresenter: UserPresenter by lazy {
    ViewModelProvider(this).get(UserPresenter::class.java).also { it.setView(WeakReference<BasicActivityCompat>(this)) }
  }
  private val payPresenter: PayPresenter by lazy {
    ViewModelProvider(this).get(PayPresenter::class.java).also { it.setView(WeakReference<BasicActivityCompat>(this)) }
  }

  override fun createContentView() = ActivityGiftMealTicketBinding.inflate(layoutInflater)

  override fun initListeners() {
    binding.etCount.filters = arrayOf(DigitMaxNumberFilter(2, 99))


    //分享链接
    binding.btnSend.click { circularReveal ->
      CheckDisabledCallback.checkUserDisabled {
        val count = binding.etCount.text.toString().trim()
        // Trimming first means whitespace-only input is treated as empty and rejected.
        if (count.isEmpty()) {
          showTips("请输入赠送数量")
          return@checkUserDisabled
        }
        userPresenter.userGiftBalance(count, {
          // A null order number skips sharing without any tip.
          this?.let { order ->
            userPresenter.getUserInfo {
              it?.let { info ->
                val name = info.nickname
                // For order "A1" this builds the collect-meal-ticket path with query
                // giftOrderNo=A1.
                val url = PathBuilder().path("collect-meal-ticket").query("giftOrderNo", order).build()
                logger.wtf("赠送饭票:  $url")
                // A null nickname is passed as an empty string.
                WeChatLoginUtil.shareUrl(this@GiftMealTicketActivity, url, "免费送你的饭票,快来领取~ ", name ?: "")
              }
            }
          }
        }, { bindCount ->
          val dialog = MealRechargeConfirmDialog(this, bindCount)
          // The second argument is the chosen count times 100, so a count of 3 passes 300.
          dialog.setActionListener { payCount -> showPayDialog(payCount, payCount * 100) }
          dialog.show(window.decorView)
        })
      }
    }
  }

  companion object {


    fun launch(ctx: AppCompatActivity) {
      ctx.startActivity(Intent(ctx, GiftMealTicketActivity::class.java))
    }
  }
}
