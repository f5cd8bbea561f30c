/*
 * Binds a phone number to the account or, when opened with any other title, verifies a new number
 * and hands off to BindPhone2Activity. The title chosen in initData fixes both the request type
 * and the branch the submit button takes later. One LoginParams object is refilled from the inputs
 * on each tap and shared by the code request, the bind call and the verification call. A 60-second
 * countdown blocks repeat code requests and relabels the code button.
 */
package com.welratec.app.pages.user

import android.content.Context
import android.content.Intent
import androidx.lifecycle.ViewModelProvider
import com.welratec.app.base.BaseActivity
import com.welratec.app.base.dialog.CommonOptionPicker
import com.welratec.app.databinding.ActivityBindPhoneBinding
import com.welratec.app.repository.params.LoginParams
import com.welratec.app.repository.presenter.LoginPresenter
import com.welratec.app.repository.presenter.UserPresenter
import com.welratec.app.utils.CountDownUtil
import com.welratec.app.utils.click
import java.lang.ref.WeakReference

class BindPhoneActivity : BaseActivity<ActivityBindPhoneBinding>() {

    companion object {
        /**
         * Both values travel as intent extras, and the title decides the mode in initData.
         */
        fun launch(ctx: Context, title: String, mobile: String) {
            val intent = Intent(ctx, BindPhoneActivity::class.java)
            intent.putExtra("title", title)
            intent.putExtra("mobile", mobile)
            ctx.startActivity(intent)
        }
    }

    /**
     * Choices offered by the area-code picker, where each option's text and value are the same
     * code.
     */
    var mAreaCodeList: List<CommonOptionPicker.OptionData> = arrayListOf(
        CommonOptionPicker.OptionData("+86", "+86"),
        CommonOptionPicker.OptionData("+852", "+852"),
        CommonOptionPicker.OptionData("+853", "+853"),
        CommonOptionPicker.OptionData("+886", "+886")
    )
    /**
     * Holds the last picked option so the picker reopens on it; it starts on the first list entry.
     */
    var mAreaCodeOptionData: CommonOptionPicker.OptionData = CommonOptionPicker.OptionData("+86", "+86")


    /**
     * A single request object that every action on this screen reuses and overwrites.
     */
    val mLoginParams = LoginParams()
    override fun createContentView(): ActivityBindPhoneBinding {
        return ActivityBindPhoneBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        val title = intent.getStringExtra("title")
        binding.tvTitles.text = title
        // Any title other than the bind title, including a missing one, selects the change-number
        // flow.
        if (title == "绑定手机号") {
            binding.tvMessage.text = ""
            binding.tvTitles.text = "绑定手机号"
            mLoginParams.type = "BOUND"
        } else {
            mLoginParams.type = "CHANGE_BOUND_NEW"
            binding.tvTitles.text = "温馨提示"
            binding.tvMessage.text = "为确保您的账号安全，并保障能正常使用DeerMeetAPP,请在绑定前确定新手机号未绑定过DeerMeetAPP"
        }
    }


    /**
     * Created on first use. ViewModelProvider keeps one instance per activity, and the presenter
     * holds this screen only through a weak reference.
     */
    private val mUserPresenter: UserPresenter by lazy {
        ViewModelProvider(this).get(UserPresenter::class.java).apply {
            setView(WeakReference(this@BindPhoneActivity))
        }
    }

    private val mLoginPresenter: LoginPresenter by lazy {
        ViewModelProvider(this).get(LoginPresenter::class.java).apply {
            setView(WeakReference(this@BindPhoneActivity))
        }
    }

    private val countDownUtil by lazy {
        CountDownUtil(60)
    }

    override fun initListeners() {
        super.initListeners()
        // Called with the seconds left; at zero or below, the label returns to its default text.
        countDownUtil.setCallback {
            if (it <= 0) {
                binding.btnGetCode.text = "获取验证码"
            } else {
                binding.btnGetCode.text = "${it}s后重发"
            }
        }

        binding.llAreaCode.click {
            // The arrow turns half a turn when the picker opens and again after a pick.
            binding.ivAreaCode.animate().rotationBy(180f).setDuration(300).start()
            val picker = CommonOptionPicker(
                this,
                binding.tvAreaCode.text.toString()
            ) {
                binding.tvAreaCode.text = it.text
                mAreaCodeOptionData = it
                binding.ivAreaCode.animate().rotationBy(180f).setDuration(300).start()
            }
            picker.updateData(mAreaCodeList)
            picker.setCurrentValue(mAreaCodeOptionData)

            picker.show(window.decorView)
        }

        binding.btnGetCode.click {
            mLoginParams.areaCode = binding.tvAreaCode.text.toString()
            mLoginParams.mobile = binding.etPhone.text.toString()
            if (mLoginParams.mobile.isNullOrEmpty()) {
                showTips("请输入手机号")
                return@click
            }
            // Taps while the countdown is running are ignored, so a second code cannot be
            // requested early.
            if (countDownUtil.isStarted) {
                return@click
            }
            mUserPresenter.sendNewSmsCode(mLoginParams) {
                if (it != null) {
                    showTips("发送成功")
                    // The countdown starts only when the call returns a non-null result.
                    countDownUtil.start()
                }
            }
        }

        binding.btnSubmit.click {
            mLoginParams.areaCode = binding.tvAreaCode.text.toString()
            mLoginParams.mobile = binding.etPhone.text.toString()
            mLoginParams.smsCode = binding.etCode.text.toString()

            // Checks run in the order mobile, area code, SMS code, and the first empty one stops
            // the submit.
            if (mLoginParams.mobile.isNullOrEmpty()) {
                showTips("请输入手机号")
                return@click
            }
            if (mLoginParams.areaCode.isNullOrEmpty()) {
                showTips("请选择区号")
                return@click
            }

            if (mLoginParams.smsCode.isNullOrEmpty()) {
                showTips("请输入验证码")
                return@click
            }

            // The mode is read back from the title text set in initData.
            if (binding.tvTitles.text == "绑定手机号") {
                mUserPresenter.bindPhone(mLoginParams) {
                    showTips("绑定成功")
                    finish()
                }
            } else {
                // The type is set again before verification, so this request always carries the
                // change-number type.
                mLoginParams.type = "CHANGE_BOUND_NEW"
                mLoginPresenter.verifyUserSmsCode(mLoginParams) {
                    if (it != null) {
                        // The returned uuid rides along in the params to the next screen, and this
                        // screen then closes.
                        mLoginParams.uuid = it.uuid
                        BindPhone2Activity.launch(this, mLoginParams)
                        finish()
                    }
                }
            }
        }
    }

}
