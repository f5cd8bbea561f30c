/*
 * The login screen lets a user sign in with a password, with an SMS code, or through WeChat
 * authorization, and every path first requires the agreement checkbox to be ticked. initListeners
 * wires all the views, and the text of tvSwitchLogin doubles as the mode flag that btnLogin reads
 * back to choose the password or SMS path. Each action copies field values into the shared
 * mLoginParams before calling the presenter, and each result callback picks the next screen.
 * initData registers the WeChat receiver and onDestroy unregisters it, so WeChat results only
 * reach wxLogin while this activity exists.
 */
package com.welratec.app.pages.user

import android.content.Context
import android.content.Intent
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import android.util.Log
import android.view.View
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.welratec.app.R
import com.welratec.app.base.BaseActivity
import com.welratec.app.base.dialog.CommonOptionPicker
import com.welratec.app.base.dialog.CommonOptionPicker.OptionData
import com.welratec.app.databinding.ActivityLoginBinding
import com.welratec.app.pages.ServiceActivity
import com.welratec.app.pages.UserHomeActivity
import com.welratec.app.pages.mine.SettingsPasswordActivity
import com.welratec.app.repository.dict.AgreementTypeEnums
import com.welratec.app.repository.params.LoginParams
import com.welratec.app.repository.params.WxParams
import com.welratec.app.repository.presenter.LoginPresenter
import com.welratec.app.utils.CountDownUtil
import com.welratec.app.utils.EmojoAndLengthFilter
import com.welratec.app.utils.UserCache
import com.welratec.app.utils.WeChatLoginUtil
import com.welratec.app.utils.click

class LoginActivity : BaseActivity<ActivityLoginBinding>() {
    companion object{
        /**
         * No extras are passed, so every launch opens in the SMS code mode set at the end of
         * initListeners.
         */
        fun launch(ctx:Context){
            Intent(ctx,LoginActivity::class.java).also {
                ctx.startActivity(it)
            }
        }
    }

    //登陆
    private val mLoginPresenter by lazy { buildPresenter(LoginPresenter::class.java) }

    //登录：获取验证码，输入验证码、账户、密码
    val mLoginParams = LoginParams()


    /**
     * Each option uses the same string as both fields; the picked option's text is written into
     * tvAreaCode, and that label text, not mAreaCodeOptionData, is what later goes into
     * mLoginParams.areaCode.
     */
    var mAreaCodeList:MutableList<CommonOptionPicker.OptionData> = arrayListOf(
        OptionData("+86", "+86"),
        OptionData("+852", "+852"),
        OptionData("+853", "+853"),
        OptionData("+886", "+886"),
    )

    //当前选择的地区码
    var mAreaCodeOptionData: OptionData = OptionData("+86", "+86")


    /**
     * The countdown starts from 60; its isStarted flag is what blocks repeat code requests until
     * it runs out.
     */
    internal val countDownUtil by lazy { CountDownUtil(maxCount = 60) }


    /**
     * Each callback posts its work to the UI thread before showing tips or starting activities,
     * because the views and navigation below need it.
     */
    private val weChatLoginReceiver = object : WeChatLoginUtil.WeChatLoginReceiver() {
        override fun onWeChatLoginSuccess(code: String) {
            runOnUiThread {
                Log.d("WeChatLogin", "微信授权码已获取")
                // 调用登录接口
                mLoginPresenter.wxLogin(WxParams().apply {
                    // The authorization code delivered by WeChat is sent as jsCode.
                    jsCode = code
                    source = "ANDROID"
                }){
                    // A null result ends the flow here with no tip and no navigation.
                    if (it!=null){
                       showTips("微信登录成功")
                        // Both branches finish this activity, so pressing back from the next
                        // screen does not return to login.
                        if (!it.isMobile){
                            //未绑定手机号，去绑定
                            WxBindPhoneActivity.launch(this@LoginActivity)
                            finish()
                        }else{
                            //已绑定手机号，去首页
                            UserHomeActivity.launch(this@LoginActivity)
                            finish()
                        }
                    }
                }
            }
        }

        override fun onWeChatLoginError(errorCode: Int, errorMsg: String) {
            runOnUiThread {
                showTips("微信登录失败：$errorMsg")
            }
        }

        override fun onWeChatLoginCancel() {
            runOnUiThread {
                showTips("用户取消微信登录")
            }
        }

        override fun onWeChatLoginDeny() {
            runOnUiThread {
                showTips("用户拒绝微信授权")
            }
        }
    }

    override fun createContentView(): ActivityLoginBinding {
        return ActivityLoginBinding.inflate(layoutInflater)
    }

    override fun initData() {
        // Set once here; every later request reuses the same mLoginParams object and so carries
        // this source value.
        mLoginParams.source="ANDROID"
        // 注册微信登录意图接收器
        WeChatLoginUtil.registerWeChatLoginReceiver(this, weChatLoginReceiver)
    }

    /**
     * true shows the password row and forgot link and hides the code row; tvTips becomes INVISIBLE
     * rather than GONE, so its space stays. The switch label names the other mode, e.g. "验证码登录"
     * while in password mode, and btnLogin depends on that exact text.
     */
    private fun changeLoginType(isPwdLogin: Boolean) {
        if (isPwdLogin){
            binding.tvSwitchLogin.text = "验证码登录"
            binding.rlPassword.visibility=View.VISIBLE
            binding.rlCode.visibility=View.GONE
            binding.tvForgetPassword.visibility = View.VISIBLE
            binding.tvTips.visibility = View.INVISIBLE

        }else{
            //验证码登录
            binding.rlPassword.visibility=View.GONE
            binding.rlCode.visibility=View.VISIBLE
            binding.tvSwitchLogin.text="密码登录"
            binding.tvForgetPassword.visibility = View.GONE
            binding.tvTips.visibility = View.VISIBLE
        }
    }

    override fun initListeners() {
        //用户协议和隐私政策
        SpanUtils.with(binding.tvAgreement)
            .append("我已阅读并同意")
            .append("《用户协议》")
            .setClickSpan(ColorUtils.getColor(R.color.warn_level5),false){
            ServiceActivity.launch(this,AgreementTypeEnums.USER_AGREEMENT)
        }.append("和").append("《隐私政策》").setClickSpan(ColorUtils.getColor(R.color.warn_level5),false){
            ServiceActivity.launch(this,AgreementTypeEnums.PRIVACY_POLICY)
        }.create()

        // The callback gets the remaining seconds: 45 shows "45s后重发", and 0 or below restores the
        // original label.
        countDownUtil.setCallback { msg->
            if (msg<=0){
                binding.btnGetCode.text="获取验证码"
            }else{
                binding.btnGetCode.text="${msg}s后重发"
            }
        }

        //长度
        binding.etPassword.filters = arrayOf(EmojoAndLengthFilter(12))

        binding.cbChecked.click {
            binding.cbChecked.toggle()
        }

        //忘记密码
        binding.tvForgetPassword.click {
            ForgetPasswordActivity.launch(this,"忘记密码","")
        }

        binding.titleBar.leftButton.visibility= View.GONE

        binding.llAreaCode.click {
            // The arrow turns 180 degrees when the picker opens and another 180 when an option is
            // picked, bringing it back to its starting angle.
            binding.ivAreaCode.animate().rotationBy(180f).setDuration(300).start()
            CommonOptionPicker(
                this,
                binding.tvAreaCode.text.toString()
            ) {
                binding.tvAreaCode.text = it.text
                mAreaCodeOptionData = it
                binding.ivAreaCode.animate().rotationBy(180f).setDuration(300).start()
            }.also { optionPicker ->
                //设置当前的地区码
                optionPicker.setCurrentValue(mAreaCodeOptionData)
                optionPicker.updateData(mAreaCodeList)
                optionPicker.show(this.window.decorView)
            }
        }
        //获取验证码
        binding.btnGetCode.click {
            if (!binding.cbChecked.isChecked){
                showTips("请先同意用户协议和隐私政策")
                return@click
            }
            // type "LOGIN" tells the code request which purpose the SMS is for; areaCode and
            // mobile are read fresh from the views on each tap.
            mLoginParams.areaCode = binding.tvAreaCode.text.toString()
            mLoginParams.mobile = binding.etPhone.text.toString()
            mLoginParams.type = "LOGIN"
            if (mLoginParams.mobile.isNullOrEmpty()){
                showTips("请输入手机号")
                return@click
            }
            // Taps during a running countdown are ignored silently, after the phone check.
            if (countDownUtil.isStarted){
                return@click
            }
            // The countdown starts only on a non-null result, so a failed send leaves the button
            // usable at once.
            mLoginPresenter.loginWithSmsCode(mLoginParams){
                if (it!=null){
                    showTips("发送成功")
                    //开启倒计时
                    countDownUtil.start()
                }
            }
        }
        //切换登录方式
        binding.tvSwitchLogin.click {
            //密码登录处于隐藏状态 点击后改为可见，验证码登录处于可见 点击后改为隐藏
            changeLoginType(!(binding.rlPassword.visibility==View.VISIBLE))
        }
        // Runs after the listeners are set, so the screen always opens in SMS code mode.
        changeLoginType(isPwdLogin = false)
        //点击眼睛 切换明文密码
        binding.ivEye.click {
            // isSelected holds the eye state: selected means plain text, unselected means masked.
            binding.ivEye.isSelected = !binding.ivEye.isSelected
            if (binding.ivEye.isSelected){
                //睁眼 明文
                binding.etPassword.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }else{
                //闭眼 密文
                binding.etPassword.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }

        //点击微信登陆
        binding.ivWeChat.click {
            if (!binding.cbChecked.isChecked){
                showTips("请先同意用户协议和隐私政策")
                return@click
            }
            if (!WeChatLoginUtil.isWeChatInstalled(this)) {
                showTips("请先安装微信客户端")
                return@click
            }

            // 启动微信登录
            val success = WeChatLoginUtil.startWeChatLogin(this)
            if (!success) {
                showTips("微信登录失败，请重试")
            }
        }

        //登录
        binding.btnLogin.click {
            if (!binding.cbChecked.isChecked){
                showTips("请先同意用户协议和隐私政策")
                return@click
            }
            mLoginParams.areaCode = binding.tvAreaCode.text.toString()
            //密码登录
            if (binding.tvSwitchLogin.text=="验证码登录"){
                mLoginParams.password = binding.etPassword.text.toString()
                // In password mode the phone field fills username; in code mode it fills mobile.
                mLoginParams.username = binding.etPhone.text.toString()
                if (mLoginParams.username.isNullOrEmpty()){
                    showTips("请输入手机号")
                    return@click
                }
                if (mLoginParams.password.isNullOrEmpty()){
                    showTips("请输入密码")
                    return@click
                }
                mLoginPresenter.loginWithPassword(mLoginParams) {
                    if (it != null) {
                        // A true isRegister opens WxBindPhoneActivity without finishing, so login
                        // stays on the back stack.
                        if (!it.isRegister) {
                            showTips("登录成功")
                            UserHomeActivity.launch(this)
                            finish()
                        } else {
                            //注册 跳转到绑定手机号页面
                            WxBindPhoneActivity.launch(this)
                        }
                    }
                }
            }else{
                //验证码登录
                mLoginParams.mobile=binding.etPhone.text.toString()
                mLoginParams.smsCode=binding.etCode.text.toString()
                // userCode is cleared to an empty string before every SMS login.
                mLoginParams.userCode=""
                if (mLoginParams.mobile.isNullOrEmpty()){
                    showTips("请输入手机号")
                    return@click
                }
                if (mLoginParams.smsCode.isNullOrEmpty()){
                    showTips("请输入验证码")
                    return@click
                }

                mLoginPresenter.loginWithMobileLogin(mLoginParams){
                    if (it != null) {
                        // The phone is cached for any non-null result, before checking whether the
                        // account is new.
                        UserCache.savePhone(mLoginParams.mobile ?: "")
                        if (it.isRegister){
                            //设置密码 跳转到设置密码
                            SettingsPasswordActivity.launch(this, mLoginParams.areaCode,mLoginParams.mobile,mLoginParams.smsCode )
                        }else{
                            //登录成功 跳转到首页
                            showTips("登录成功")
                            UserHomeActivity.launch(this)
                            finish()
                        }
                    }
                }

            }

        }
    }

    /**
     * Pairs with the registration in initData so the receiver does not outlive the activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        // 注销意图接收器
        WeChatLoginUtil.unregisterWeChatLoginReceiver(this, weChatLoginReceiver)
    }

    /**
     * Returns false so this screen is excluded from BaseActivity's user check.
     */
    override fun shouldCheckUser(): Boolean {
        return false
    }
}
