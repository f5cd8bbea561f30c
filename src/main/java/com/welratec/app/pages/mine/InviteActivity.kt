/*
 * Builds the referral screen: initData asks MinePresenter for the user profile, the referral
 * statistics and whether settlement can be applied for, and each callback stores its result in a
 * field or on the binding. The listeners read those stored values later. The invite link is built
 * from the stored user code for copying or WeChat sharing, and the apply button opens a payment
 * dialog with the stored statistics. The requests finish through callbacks, so taps that come
 * before a callback see a null field.
 */
package com.welratec.app.pages.mine

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ColorUtils
import com.welratec.app.R
import com.welratec.app.base.BaseActivity
import com.welratec.app.base.dialog.PaymentInfoDialog
import com.welratec.app.databinding.ActivityInviteBinding
import com.welratec.app.pages.ServiceActivity
import com.welratec.app.repository.dict.AgreementTypeEnums
import com.welratec.app.repository.model.ArchievementInfo
import com.welratec.app.repository.model.UserInfo
import com.welratec.app.repository.presenter.MinePresenter
import com.welratec.app.utils.click
import com.welratec.app.utils.orElse
import com.welratec.app.utils.WeChatLoginUtil
import com.welratec.common.CheckDisabledCallback
import com.welratec.app.utils.PathBuilder

class InviteActivity : BaseActivity<ActivityInviteBinding>() {
    private val mMinePresenter: MinePresenter by createViewModel()
    /**
     * Set only by a non-null statistics response; while it is null the apply button's let block
     * skips and the tap does nothing.
     */
    private var archievementInfo: ArchievementInfo?=null
    /**
     * Until getUserInfo returns, the invite link carries an empty code.
     */
    private var mUserInfo: UserInfo?=null
    companion object {
        fun launch(ctx: Activity) {
            ctx.startActivity(Intent(ctx, InviteActivity::class.java))
        }
    }

    override fun createContentView(): ActivityInviteBinding = ActivityInviteBinding.inflate(layoutInflater)
    override fun initData() {
        super.initData()
        binding.titleBar.setRightText("规则说明")
        binding.titleBar.rightButton.setTextColor(ColorUtils.getColor(R.color.themeColor))

        mMinePresenter.getUserInfo {
            mUserInfo=it
        }
        mMinePresenter.getMemberReferenceUser {
            // A null response leaves both the labels and archievementInfo as they were.
            if (it != null) {
                archievementInfo=it
                binding?.run {
                    tvYYZCNumber.text = it.referenceUserNumber.orElse { "0" }
                    tvYQZXFJENumber.text = it.totalOrderMoney.orElse { "0" }
                    tvKJSSYNumber.text = it.money.orElse { "0" }
                    tvJSZSYNumber.text = it.localMoney.orElse { "0" }
                }
            }
        }

        mMinePresenter.judgeApply {
            // Only an exact true enables the button; false or null disables it.
            binding?.btnSqjs?.isEnabled = it == true
        }

    }
    /**
     * Rebuilt on every tap, so a share after the profile loads picks up the code; before that the
     * query is code with an empty value.
     */
    private fun buildInviteUrl(): String {
        return PathBuilder()
            .path("invite")
            .query("code", mUserInfo?.userCode.orEmpty())
            .build()
    }

    override fun initListeners() {
        super.initListeners()
        binding.btnSqjs.click {
            CheckDisabledCallback.checkUserDisabled {
                archievementInfo?.let { PaymentInfoDialog(this,it,mMinePresenter).show(window.decorView) }
            }
        }
        binding.tvCopy.click {
            val inviteUrl = buildInviteUrl()
            copyToClipboard(inviteUrl)
            showTips("邀请链接已复制")
        }
        binding.btnShareFriend.click {
            // Same link, title and description as the timeline share below; only the ShareScene
            // differs.
            WeChatLoginUtil.shareUrl(this, buildInviteUrl(), "快来加入DeerMeet吧", "新人注册获得专属礼包",WeChatLoginUtil.ShareScene.FRIEND)
        }
        binding.btnShareZone.click {
            WeChatLoginUtil.shareUrl(this, buildInviteUrl(), "快来加入DeerMeet吧", "新人注册获得专属礼包",WeChatLoginUtil.ShareScene.TIMELINE)
        }

        binding.tvLsjsjl.click {
            SettlementHistoryActivity.launch(this)
        }
        binding.titleBar.rightButton.click{
            ServiceActivity.launch(this, AgreementTypeEnums.RULES_INVITING_NEW_USERS_EXPLANATION)
        }
    }

    private fun copyToClipboard(text: String) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // The first argument is only the clip's label; the pasted content is the text.
        val clipData = ClipData.newPlainText("inviteUrl", text)
        clipboard.setPrimaryClip(clipData)
    }
}
