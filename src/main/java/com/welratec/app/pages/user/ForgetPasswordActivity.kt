/*
 * Collects a phone number and an SMS code, then passes them to the password reset screen. The
 * launching title sets the mode. A title equal to the forget-password text sets type
 * FORGET_PASSWORD and uses sendCode-by-login and verifySmsCode. Any other title sets CHANGE, locks
 * the phone field and uses sendSmsCode1 and verifyUserSmsCode. Text watchers, initData and both
 * buttons write into one shared LoginParams, and each button re-reads the fields before calling
 * the presenter. A 60-second countdown blocks repeated code requests, and a successful check
 * launches ResetPasswordActivity with the returned uuid.
 */
package com.welratec.app.pages.user

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import com.welratec.app.base.BaseActivity
import com.welratec.app.base.dialog.CommonOptionPicker
import com.welratec.app.databinding.ActivityForgetPasswordBinding
import com.welratec.app.repository.params.LoginParams
import com.welratec.app.repository.presenter.LoginPresenter
import com.welratec.app.utils.CountDownUtil
import com.welratec.app.utils.click

/**
 * 忘记密码或修改密码先输入手机号
 */

class ForgetPasswordActivity : BaseActivity<ActivityForgetPasswordBinding>() {
    companion object{
        /**
         * Both extras may be null. A null title leaves the label empty, so initData falls into the
         * CHANGE branch.
         */
        fun launch(ctx: Context, title:String?,mobile :String?) = ctx.startActivity(Intent(ctx, ForgetPasswordActivity::class.java).also {
            it.putExtra("title",title)
            it.putExtra("mobile",mobile)
        })
    }
    private val mLoginPresenter by diffPresenter<LoginPresenter>()
    /**
     * Counts down from 60, and its ticks drive the send button's label through the callback set in
     * initListeners.
     */
    private val countDownUtil: CountDownUtil by lazy { CountDownUtil(60) }
    private val mLoginParams = LoginParams()
    /**
     * Options for the picker, each using the same dialling code as both label and value.
     */
    var mAreaCodeList: List<CommonOptionPicker.OptionData> = arrayListOf(
        CommonOptionPicker.OptionData("+86", "+86"),
        CommonOptionPicker.OptionData("+852", "+852"),
        CommonOptionPicker.OptionData("+853", "+853"),
        CommonOptionPicker.OptionData("+886", "+886")
    )
    /**
     * Holds the last picked option so the picker reopens on it. It starts at +86 to match the
     * default choice.
     */
    var mAreaCodeOptionData = CommonOptionPicker.OptionData("+86", "+86")
    override fun createContentView() = ActivityForgetPasswordBinding.inflate(layoutInflater)

    override fun initData() {
        super.initData()
        //修改type
        binding.tvTitle1.text = intent.getStringExtra("title")
        mLoginParams.mobile = intent.getStringExtra("mobile")
        binding.etPhone.setText(mLoginParams.mobile.orEmpty())
        // The mode follows the exact title string given to launch, read back from the label.
        if(binding.tvTitle1.text == "忘记密码")
            mLoginParams.type = "FORGET_PASSWORD"
        else {
            mLoginParams.type = "CHANGE"
            binding.etPhone.isEnabled = false
        }
        // With a prefilled number, areaCode is taken from the label's current text and mobile from
        // the field, which holds the same number here.
        if(mLoginParams.mobile.orEmpty().length > 0){
            mLoginParams.areaCode = binding.tvAreaCode.text.toString()
            mLoginParams.mobile = binding.etPhone.text.toString()
        }

    }
    override fun initListeners() {
        // Keeps mobile in step with typing. Both button handlers still reload it from the field
        // before use.
        binding.etPhone.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mLoginParams.mobile = s.toString()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        // Stores the input in code, while the next-step handler separately reads the field into
        // smsCode.
        binding.etCode.addTextChangedListener(object : TextWatcher {
            override fun afterTextChanged(s: Editable?) {
                mLoginParams.code = s.toString()
            }
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
        })

        //获取验证码
        countDownUtil.setCallback {
            // Zero or below restores the default label. Otherwise it shows the remaining seconds,
            // so a tick of 42 gives "42s后重发".
            if (it <= 0) binding.btnGetCode.text = "获取验证码"
            else binding.btnGetCode.text = "${it}s后重发"
        }
        binding.btnGetCode.click {
            // Ignores taps while a countdown runs, so a new request needs the previous 60 seconds
            // to finish.
            if (countDownUtil.isStarted) return@click
            mLoginParams.areaCode = binding.tvAreaCode.text.toString()
            mLoginParams.mobile = binding.etPhone.text.toString()
            if (mLoginParams.mobile.isNullOrEmpty()) {
                showTips("请输入手机号")
                return@click
            }
            if(binding.tvTitle1.text == "忘记密码")
                mLoginPresenter.loginWithSmsCode(mLoginParams) {
                    // A null result means no code was sent. The countdown only starts on a
                    // non-null response.
                    if(it != null) {
                        showTips("发送成功")
                        countDownUtil.start()
                    }

                }
            else mLoginPresenter.sendSmsCode1(mLoginParams){
                if(it != null){
                    showTips("发送成功")
                    countDownUtil.start()
                }

            }
        }

        //选择国家
        binding.llAreaCode.click {
            // Turns the arrow half a turn on opening, and the selection callback turns it back.
            // Dismissing without a choice leaves it turned.
            binding.ivAreaCode.animate().rotationBy(180F).setDuration(300).start()
            CommonOptionPicker(
                this,
                binding.tvAreaCode.text.toString(),
                {
                    binding.tvAreaCode.text = it.text
                    mAreaCodeOptionData = it
                    binding.ivAreaCode.animate().rotationBy(180F).setDuration(300).start()
                }
            ).also{
                it.updateData(mAreaCodeList)
                it.setCurrentValue(mAreaCodeOptionData)
            }.show(window.decorView)
        }

        //下一步
        binding.btnNext.click {
            mLoginParams.areaCode = binding.tvAreaCode.text.toString()
            mLoginParams.smsCode = binding.etCode.text.toString()
            mLoginParams.mobile = binding.etPhone.text.toString()
            // Verification is blocked when either the phone or the code is empty.
            if (mLoginParams.mobile.isNullOrEmpty() || mLoginParams.smsCode.isNullOrEmpty())
                showTips("手机号和验证码不能为空")
            else{
                if(binding.tvTitle1.text == "忘记密码")
                    // A null result clears the code field for re-entry. Otherwise the uuid from
                    // the response travels with area code, phone and code to the reset screen.
                    mLoginPresenter.verifySmsCode(mLoginParams) { keys ->
                        if(keys == null) binding.etCode.setText("")
                        else{
                            mLoginParams.uuid = keys.uuid
                            ResetPasswordActivity.launch(this, mLoginParams.areaCode,mLoginParams.mobile,mLoginParams.smsCode,mLoginParams.uuid,"重置密码")
                            // Closing this screen means back from the reset page does not return
                            // to code entry.
                            finish()
                        }
                    }
                else mLoginPresenter.verifyUserSmsCode(mLoginParams){
                    if(it==null) binding.etCode.setText("")
                    else{
                        mLoginParams.uuid = it.uuid
                        ResetPasswordActivity.launch(this,mLoginParams.areaCode,mLoginParams.mobile,mLoginParams.smsCode,mLoginParams.uuid,"设置密码")
                        finish()
                    }
                }
            }

        }
    }

    override fun shouldCheckUser() = false
}
