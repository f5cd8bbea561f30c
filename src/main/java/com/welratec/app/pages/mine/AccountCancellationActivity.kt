/*
 * Collects an account-cancellation request. It shows the mobile number passed in by launch, sends
 * an SMS code for that number with a 60-step countdown on the resend button, and checks the reason
 * and code fields. The values are then handed to TongCancellationActivity. The countdown's
 * isStarted flag and the presenter's non-null result together decide whether another code can be
 * sent.
 */
package com.welratec.app.pages.mine

import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import androidx.appcompat.app.AppCompatActivity
import com.alibabacloud.rum.android.sdk.track.TrackInstrument
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.welratec.app.base.BaseActivity
import com.welratec.app.databinding.ActivityAccountCancellationBinding
import com.welratec.app.repository.params.LoginParams
import com.welratec.app.repository.presenter.UserPresenter
import com.welratec.app.utils.CountDownUtil
import com.welratec.app.utils.EmojoAndLengthFilter
import com.welratec.app.utils.click

class AccountCancellationActivity : BaseActivity<ActivityAccountCancellationBinding>() {


    companion object {
        fun launch(ctx: AppCompatActivity, mobile: String) {
            val intent = Intent(ctx, AccountCancellationActivity::class.java)
            intent.putExtra("mobile", mobile)
            ctx.startActivity(intent)
        }
    }

    /**
     * One shared params object; areaCode, mobile and type are overwritten on every send-code tap
     * before the request.
     */
    val mLoginParams = LoginParams()

    /**
     * Created on first use. While it is running, isStarted makes further send-code taps return
     * early.
     */
    private val countDownUtil: CountDownUtil by lazy { CountDownUtil(60) }

    private val mUserPresenter by view<UserPresenter>()

    override fun createContentView() = ActivityAccountCancellationBinding.inflate(layoutInflater)


    override fun initData() {
        super.initData()
        val mobile = intent.getStringExtra("mobile")
        // Displays the number given to launch; the send-code handler reads the mobile back from
        // this view, so the displayed number is the one sent.
        binding.tvResiding1.setText(mobile)

        // The click span only colours the trailing asterisk with themeColor; its handler is empty,
        // so tapping does nothing. tv1 and tv2 below are marked the same way.
        SpanUtils.with(binding.tv3)
            .append("注销原因 ")
            .append("*")
            .setClickSpan(ColorUtils.getColor(com.welratec.app.R.color.themeColor), false) {

            }
            .create()

        SpanUtils.with(binding.tv1)
            .append("手机号 ")
            .append("*")
            .setClickSpan(ColorUtils.getColor(com.welratec.app.R.color.themeColor), false) {

            }
            .create()

        SpanUtils.with(binding.tv2)
            .append("验证码 ")
            .append("*")
            .setClickSpan(ColorUtils.getColor(com.welratec.app.R.color.themeColor), false) {

            }
            .create()


    }

    override fun initListeners() {
        super.initListeners()

        // Drives the button label from the remaining count, e.g. 45 shows "45s后重发", and 0 or below
        // restores the get-code text.
        countDownUtil.setCallback { it ->
            if (it <= 0) {
                binding.btnGetCode.text = "获取验证码"
            } else {
                binding.btnGetCode.text = "${it}s后重发"
            }
        }

        binding.etRemark.filters = arrayOf(EmojoAndLengthFilter(200))
        binding.etRemark.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Live counter paired with the 200 passed to the filter, e.g. 12 typed characters
                // show "12/200", and a null Editable shows "0/200".
                binding.tvTextLength.text = "${s?.length ?: 0}/200"
            }
        })

        binding.btnGetCode.click { itm ->
            TrackInstrument.trackViewOnClick(this.javaClass, itm)
            mLoginParams.areaCode = "+86"
            mLoginParams.mobile = binding.tvResiding1.text.toString()
            mLoginParams.type = "DELETED"
            if (mLoginParams.mobile.isNullOrEmpty()) {
                showTips("请输入手机号")
                return@click
            }
            if (countDownUtil.isStarted) {
                return@click
            }
            // The countdown starts only when the presenter returns a non-null result, so a failed
            // send leaves the button free to retry at once.
            mUserPresenter.sendSmsCode1(mLoginParams) {
                if (it != null) {
                    showTips("发送成功")
                    countDownUtil.start()
                }
            }

        }

        binding.btnDestroyAccount.click { itm ->
            TrackInstrument.trackViewOnClick(this.javaClass, itm)
            val remark = binding.etRemark.text.toString()
            val code = binding.etCode.text.toString()
            if (remark.isNullOrEmpty()) {
                showTips("请输入注销原因")
                return@click
            }
            // A 3-character reason is rejected here, and 4 or more passes.
            if (remark.length < 4) {
                showTips("注销原因不能少于4个字")
                return@click
            }
            if (code.isNullOrEmpty()) {
                showTips("请输入验证码")
                return@click
            }

            // No server call is made in this screen; the checked remark and code are passed on as
            // given.
            TongCancellationActivity.launch(this, remark, code)
        }
    }


}
