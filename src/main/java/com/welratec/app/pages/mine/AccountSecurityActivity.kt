/*
 * Shows the user's account security state, with a masked phone number and WeChat binding status,
 * and sends taps to binding, unbinding, password and cancellation screens. User info is fetched on
 * every resume and cached in userInfo, which each click handler reads to pick a branch. Until the
 * first response arrives, userInfo is null, so handlers take the unbound paths. WeChat binding is
 * asynchronous: bindWechat starts authorization, and the receiver registered in initData gets the
 * code, sends it to the presenter and refreshes.
 */
package com.welratec.app.pages.mine

import android.content.Intent
import android.util.Log
import com.welratec.app.base.BaseActivity
import com.welratec.app.base.dialog.CommonAlertDialog
import com.welratec.app.databinding.ActivityAccountSecurityBinding
import com.welratec.app.pages.user.BindPhoneActivity
import com.welratec.app.pages.user.ForgetPasswordActivity
import com.welratec.app.repository.model.UserInfo
import com.welratec.app.repository.presenter.UserPresenter
import com.welratec.app.utils.CommonUtils
import com.welratec.app.utils.click
import com.welratec.app.utils.WeChatLoginUtil

class AccountSecurityActivity : BaseActivity<ActivityAccountSecurityBinding>() {
    /**
     * Cancel, deny and error callbacks wrap showTips in runOnUiThread; success hands the code to
     * boundWechat and shows tips in its callback.
     */
    private val weChatLoginReceiver = object : WeChatLoginUtil.WeChatLoginReceiver() {
        override fun onWeChatLoginSuccess(code: String) {
            Log.d("WeChatLogin", "微信授权码：$code")
            // Labels change only through refreshUserInfo after the bind call succeeds.
            mUserPresenter.boundWechat(code) {
                showTips("绑定成功")
                // 刷新用户信息
                refreshUserInfo()
            }
        }

        override fun onWeChatLoginCancel() {
            runOnUiThread {
                showTips("用户取消微信授权")
            }
        }

        override fun onWeChatLoginDeny() {
            runOnUiThread {
                showTips("用户拒绝微信授权")
            }
        }

        override fun onWeChatLoginError(errorCode: Int, errorMsg: String) {
            runOnUiThread {
                showTips("微信登录失败：${errorMsg}")
            }
        }
    }

    private val mUserPresenter by lazyViewModels<UserPresenter>()
    override fun createContentView(): ActivityAccountSecurityBinding = ActivityAccountSecurityBinding.inflate(layoutInflater)

    /**
     * Paired with the unregister in onDestroy, so results of an authorization started by
     * bindWechat are received while this activity exists.
     */
    override fun initData() {
        // 注册微信登录广播接收器
        WeChatLoginUtil.registerWeChatLoginReceiver(this, weChatLoginReceiver)
    }

    /**
     * Latest server user info; null until the first getUserInfo result, and a later null result
     * does not clear it.
     */
    var userInfo: UserInfo? = null

    private fun refreshUserInfo() {
        mUserPresenter.getUserInfo {
            // A null response leaves the labels and the cached userInfo unchanged.
            if (it != null) {
                userInfo = it
                binding.tvPhone.text = if (it.mobile.isNullOrEmpty()) "未绑定" else CommonUtils.safePhone(it.mobile)
                // isWechat is nullable; only true counts as bound, so null shows the unbound
                // label.
                binding.tvWeChat.text = if (it.isWechat == true) "已绑定" else "未绑定"
            }
        }
    }

    private fun bindWechat() {
        // Checked first so authorization is never requested without the client app.
        if (!WeChatLoginUtil.isWeChatInstalled(this)) {
            showTips("请先安装微信客户端")
            return
        }

        // 启动微信登录
        val success = WeChatLoginUtil.startWeChatLogin(this)
        // False means the request was not launched; the outcome of a launched request arrives
        // later through weChatLoginReceiver.
        if (!success) {
            showTips("微信登录失败，请重试")
        }
    }

    private fun unbindWechat() {
        // With no phone number, WeChat is the only login method, so the dialog offers binding a
        // phone instead of unbinding.
        if (userInfo?.mobile.isNullOrEmpty()) {
            val dialog = CommonAlertDialog(this)
                .setTitle("解绑账号")
                .setMessage("该微信账号是目前登录的唯一方式，\n设置手机号后可以进行解绑操作")
                .setCancelText("取消")
                .setConfirmText("去绑定")
                .setActionListener {
                    if (it) {
                        BindPhoneActivity.launch(this, "绑定手机号", "")
                    }
                }
            dialog.show(window.decorView)
        } else {
            val dialog = CommonAlertDialog(this)
                .setTitle("确认解绑")
                .setMessage("解绑微信后，将无法继续使用它\n登录该账号")
                .setCancelText("取消")
                .setConfirmText("确定")
                .setActionListener { confirm ->
                    if (confirm) {
                        mUserPresenter.unboundWechat {
                            // The label is set at once, then refreshUserInfo reloads the state
                            // from the server.
                            binding.tvWeChat.text = "未绑定"
                            showTips("解绑成功")
                            // 刷新用户信息
                            refreshUserInfo()
                        }
                    }
                }
            dialog.show(window.decorView)
        }

    }

    override fun initListeners() {
        super.initListeners()
        // Passes an empty string when no phone number is cached.
        binding.rlAccountCancellation.click {
            AccountCancellationActivity.launch(this, userInfo?.mobile ?: "")
        }
        binding.tvWeChat.click {
            // Null userInfo or a non-true isWechat leads to binding.
            if (userInfo?.isWechat == true) {
                unbindWechat()
            } else {
                bindWechat()
            }
        }
        binding.tvPhone.click {
            if (userInfo?.mobile.isNullOrEmpty()) {
                // 跳转绑定手机号
                BindPhoneActivity.launch(this, "绑定手机号", "")
            } else {
                // 跳转更换手机号
                BindPhoneActivity.launch(this, "温馨提示", userInfo?.mobile ?: "")
            }
        }

        binding.rlModifyPassword.click {
            // A password needs a bound phone, so this branch repeats the bind-phone dialog used
            // when unbinding.
            if (userInfo?.mobile.isNullOrEmpty()) {
                val dialog = CommonAlertDialog(this)
                    .setTitle("请先绑定手机号")
                    .setMessage("绑定手机号后可设置密码,并使用手机号加密码登录")
                    .setCancelText("取消")
                    .setConfirmText("去绑定")
                    .setActionListener {
                        if (it) {
                            BindPhoneActivity.launch(this, "绑定手机号", "")
                        }
                    }
                dialog.show(window.decorView)
            } else {
                // 设置登录密码，跳转到忘记密码页面
                ForgetPasswordActivity.launch(this, "修改密码", userInfo?.mobile ?: "")
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Refreshing on each resume makes changes made in the launched bind or password screens
        // show on return.
        refreshUserInfo()
    }

    override fun onDestroy() {
        super.onDestroy()
        // 注销微信登录广播接收器
        WeChatLoginUtil.unregisterWeChatLoginReceiver(this, weChatLoginReceiver)
    }

    companion object {
        fun launch(ctx: BaseActivity<*>) {
            val intent = Intent(ctx, AccountSecurityActivity::class.java)
            ctx.startActivity(intent)
        }
    }
}
