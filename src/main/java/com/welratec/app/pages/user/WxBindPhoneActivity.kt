/*
 * Lets a user bind a phone number to their account: they pick an area code, request an SMS code
 * and submit the code. One shared LoginParams object is refilled from the input views on each
 * button click and sent through UserPresenter. When binding succeeds, the code fetches user info,
 * caches the id and phone, uploads the device OAID through WelraTecPresenter, and only then opens
 * RegistrationActivity and finishes. Back navigation is blocked, so finishing after binding is the
 * way this screen closes itself.
 */
package com.welratec.app.pages.user

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.welratec.app.R
import com.welratec.app.base.BaseActivity
import com.welratec.app.base.dialog.CommonOptionPicker
import com.welratec.app.databinding.ActivityWxBindPhoneBinding
import com.welratec.app.pages.ServiceActivity
import com.welratec.app.repository.dict.AgreementTypeEnums
import com.welratec.app.repository.params.LoginParams
import com.welratec.app.repository.presenter.WelraTecPresenter
import com.welratec.app.repository.presenter.LoginPresenter
import com.welratec.app.repository.presenter.UserPresenter
import com.welratec.app.utils.CountDownUtil
import com.welratec.app.utils.UserCache
import com.welratec.app.utils.click
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import java.lang.ref.WeakReference

/**
 * 微信用户绑定手机号界面
 */
class WxBindPhoneActivity : BaseActivity<ActivityWxBindPhoneBinding>() {

    /**
     * Area codes offered in the picker; each option uses the same string as its text and value.
     */
    var mAreaCodeList: MutableList<CommonOptionPicker.OptionData> =
        arrayListOf(
            CommonOptionPicker.OptionData("+86", "+86"),
            CommonOptionPicker.OptionData("+852", "+852"),
            CommonOptionPicker.OptionData("+853", "+853"),
            CommonOptionPicker.OptionData("+886", "+886")
        )

    /**
     * The last picked option, passed back to the picker as its current value so a reopened picker
     * starts on the previous choice.
     */
    var mAreaCodeOptionData: CommonOptionPicker.OptionData = CommonOptionPicker.OptionData("+86", "+86")

    /**
     * Request object shared by the send-code and bind calls; its type is set once in initData, and
     * its other fields are overwritten from the views before each request.
     */
    val mLoginParams = LoginParams()

    /**
     * Each presenter comes from ViewModelProvider scoped to this activity and is built on first
     * use; it gets the activity only through a WeakReference.
     */
    private val mUserPresenter by lazy {
        val model = ViewModelProvider(this).get(UserPresenter::class.java)
        model.setView(WeakReference(this))
        model
    }
    private val mLoginPresenter by lazy {
        val model = ViewModelProvider(this).get(LoginPresenter::class.java)
        model.setView(WeakReference(this))
        model
    }
    private val meetPresenter by lazy {
        val model = ViewModelProvider(this).get(WelraTecPresenter::class.java)
        model.setView(WeakReference(this))
        model
    }

    companion object {
        fun launch(ctx: Context) {
            ctx.startActivity(Intent(ctx, WxBindPhoneActivity::class.java))
        }
    }

    /**
     * Returns false, opting this screen out of the user check in BaseActivity.
     */
    override fun shouldCheckUser(): Boolean {
        return false
    }

    /**
     * Empty override that skips super, so the back key does nothing here.
     */
    override fun onBackPressed() {

    }

    override fun createContentView(): ActivityWxBindPhoneBinding {
        return ActivityWxBindPhoneBinding.inflate(layoutInflater)
    }

    override fun initListeners() {
        // Hides the title bar's back button, so neither the button nor the back key leaves this
        // screen.
        binding.titleBar.leftButton.visibility = View.GONE
        // Receives the seconds left. For example, 45 shows "45s后重发", and 0 or less restores the
        // "获取验证码" label.
        countDownUtil.setCallback {
            if (it <= 0) {
                binding.btnGetCode.text = "获取验证码"
            } else {
                binding.btnGetCode.text = "${it}s后重发"
            }
        }

        //服务协议与隐私政策选中
        binding.cbChecked.click {
            binding.cbChecked.toggle()
        }

        //获得国家区号
        binding.llAreaCode.click {
            // The arrow turns 180° on open and another 180° on selection, so a completed pick puts
            // it back where it started.
            binding.ivAreaCode.animate().rotationBy(180f).setDuration(300).start()
            CommonOptionPicker(
                this,
                binding.tvAreaCode.text.toString()
            ) {
                binding.tvAreaCode.text = it.text
                mAreaCodeOptionData = it
                binding.ivAreaCode.animate().rotationBy(180f).setDuration(300).start()
            }.also { picker ->
                picker.updateData(mAreaCodeList)
                picker.setCurrentValue(mAreaCodeOptionData)
            }.show(window.decorView)
        }

        //获取验证码
        binding.btnGetCode.click {
            // Area code is read from the label text, not from mAreaCodeOptionData.
            mLoginParams.areaCode = binding.tvAreaCode.text.toString()
            mLoginParams.mobile = binding.etPhone.text.toString()

            if (mLoginParams.mobile.isNullOrEmpty()) {
                showTips("请输入手机号")
                return@click
            }

            // Blocks a resend while the 60-second countdown runs; the phone check comes first, so
            // an empty number still shows its tip.
            if (countDownUtil.isStarted) {
                return@click
            }

            // The tip and countdown happen only when the callback result is non-null.
            mUserPresenter.sendNewSmsCode(mLoginParams) {
                it?.let {
                    showTips("发送成功")
                    countDownUtil.start()
                }
            }
        }

        //绑定手机号
        binding.btnSubmit.click {
            //验证用户协议是否同意
            if (!binding.cbChecked.isChecked) {
                showTips("请先同意用户协议和隐私政策")
                return@click
            }

            mLoginParams.areaCode = binding.tvAreaCode.text.toString()
            mLoginParams.mobile = binding.etPhone.text.toString()
            mLoginParams.smsCode = binding.etCode.text.toString()

            if (mLoginParams.mobile.isNullOrEmpty()) {
                showTips("请输入手机号")
                return@click
            }

            // The area code comes from the label, so this fails only if the label text is empty.
            if (mLoginParams.areaCode.isNullOrEmpty()) {
                showTips("请选择区号")
                return@click
            }

            if (mLoginParams.smsCode.isNullOrEmpty()) {
                showTips("请输入验证码")
                return@click
            }
            // A null or false result does nothing; only true moves on to the OAID upload.
            mUserPresenter.bindPhone(mLoginParams) {
                it?.let { success ->
                    if (success) {
                        fetchAndUploadOAID()
                    }
                }
            }
        }
    }

    override fun initData() {
        super.initData()

        //服务协议与隐私政策
        SpanUtils.with(binding.tvAgreement)
            .append("我已阅读并同意")
            .append("《用户协议》")
            .setClickSpan(ColorUtils.getColor(R.color.warn_level5), false) {
                ServiceActivity.launch(
                    this@WxBindPhoneActivity,
                    AgreementTypeEnums.USER_AGREEMENT
                )
            }
            .append("和")
            .append("《隐私政策》")
            .setClickSpan(ColorUtils.getColor(R.color.warn_level5), false) {
                ServiceActivity.launch(
                    this@WxBindPhoneActivity,
                    AgreementTypeEnums.PRIVACY_POLICY
                )
            }
            .create()

        // Marks every request sent from this screen as a binding request.
        mLoginParams.type = "BOUND"
    }

    /**
     * Counts down from 60. Because it is lazy, it is first created when initListeners sets its
     * callback.
     */
    private val countDownUtil by lazy {
        CountDownUtil(60)
    }

    /**
     * Proceeds only if the fetched user has a non-empty id; it caches that id and the submitted
     * phone, then uploads the OAID with the id. Navigation to RegistrationActivity happens only
     * inside the upload callback.
     */
    private fun fetchAndUploadOAID() {
        mUserPresenter.getUserInfo { userInfo ->
            userInfo?.id?.takeIf { it.isNotEmpty() }?.let { id ->
                UserCache.saveUserId(userInfo.id.orEmpty())
                val oaid = DeviceIdentifier.getOAID(this)
                UserCache.savePhone(mLoginParams.mobile.orEmpty())
                // 上传 oaid 后跳转到注册页
                meetPresenter.uploadAdvertisementId(oaid!!, id) {
                    RegistrationActivity.launch(this)
                    finish()
                }
            }
        }
    }
}
