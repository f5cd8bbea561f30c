/*
 * This is the second screen for changing the bound phone number. It receives the new number's
 * login params from the previous screen through launch. The user can request an SMS code, which
 * starts a 60-second resend countdown, then submits that code with the new number to change the
 * binding. When the change succeeds, a tip is shown and the user is logged out.
 */
package com.welratec.app.pages.user

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider

import com.alibabacloud.rum.android.sdk.track.TrackInstrument
import com.welratec.app.base.BaseActivity
import com.welratec.app.databinding.ActivityBindPhone2Binding
import com.welratec.app.repository.params.LoginParams
import com.welratec.app.repository.presenter.LoginPresenter
import com.welratec.app.repository.presenter.UserPresenter
import com.welratec.app.utils.CountDownUtil
import com.welratec.app.utils.click

import java.lang.ref.WeakReference

import top.garvovio.ui.BasicActivityCompat

/**
 * 绑定手机号（第二页）
 */
class BindPhone2Activity : BaseActivity<ActivityBindPhone2Binding>() {
    /** 用户相关请求 */
    private val mUserPresenter: UserPresenter by lazy { ViewModelProvider(this).get(UserPresenter::class.java).apply {
        setView(WeakReference<BasicActivityCompat>(this@BindPhone2Activity))
    } }
    /** 验证码及换绑请求 */
    private val mLoginPresenter: LoginPresenter by lazy { ViewModelProvider(this).get(LoginPresenter::class.java).apply {
        setView(WeakReference<BasicActivityCompat>(this@BindPhone2Activity))
    } }
    /** 倒计时 */
    internal val countDownUtil: CountDownUtil by lazy { CountDownUtil(60) }
    /** 解析上个页面传递过来的参数 */
    private val mLoginParams: LoginParams by lazy { intent.getSerializableExtra("loginParams") as LoginParams }
    companion object{
        /**
         * The extra key must match the one mLoginParams reads, and the extra must be present
         * before mLoginParams is first accessed, because the lazy cast of a missing extra throws.
         */
        fun launch(ctx: Context, loginParams: LoginParams){
            val intent = Intent(ctx, BindPhone2Activity::class.java)
            intent.putExtra("loginParams", loginParams)
            ctx.startActivity(intent)
        }
    }

    override fun createContentView(): ActivityBindPhone2Binding {
        return ActivityBindPhone2Binding.inflate(layoutInflater)
    }

    override fun initListeners() {
        super.initListeners()
        // 倒计时按钮文案
        countDownUtil.setCallback {
            // The callback receives the remaining seconds. At 0 or below, the label resets;
            // otherwise, a value such as 45 shows "45s后重发".
            if(it <= 0){
                binding.btnGetCode.text = "获取验证码"
            }else{
                binding.btnGetCode.text = "${it}s后重发"
            }
        }
        // 获取验证码
        binding.btnGetCode.click {
            TrackInstrument.trackViewOnClick(this::class.java, it)
            // Taps are ignored while the countdown reports it has started, so only one code
            // request can be made per countdown period.
            if(countDownUtil.isStarted){
                return@click
            }
            // The request carries only the type, with no number set. The countdown starts only on
            // a non-null result, so a failed send leaves the button usable at once.
            mLoginPresenter.sendSmsCode1( LoginParams().apply {
                type = "CHANGE_BOUND_OLD"
            }){
                if(it != null){
                    showTips("发送成功")
                    countDownUtil.start()
                }
            }
        }
        // 提交
        binding.btnSubmit.click {
            TrackInstrument.trackViewOnClick(this::class.java, it)
            val code = binding.etCode.text.toString()
            // Only emptiness is checked here; the code's length and format are not.
            if(code.isNotEmpty()){
                // This sends the new number and area code from the previous screen, passes its
                // uuid as mobileUuid, and includes the typed code. A non-null result counts as
                // success.
                mLoginPresenter.changeUserPhone(
                    LoginParams().apply {
                        areaCode = mLoginParams.areaCode
                        mobile = mLoginParams.mobile
                        mobileUuid = mLoginParams.uuid
                        smsCode = code
                    }
                ){
                    if(it != null){
                        showTips("手机号换绑成功")
                        loginOut()
                    }
                }
            }else{
                showTips("请输入验证码")
            }
        }
    }

}
