/*
 * A screen where the user sets a new password by typing it twice. `launch` passes the phone
 * details, SMS code, uuid and title as intent extras. `initData` copies these into the shared
 * `mLoginParams`. On submit the two inputs are checked in order, and the title text then chooses
 * between resetting and setting the password through the presenter.
 */
package com.welratec.app.pages.user

import android.content.Context
import android.content.Intent
import android.text.InputFilter
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod
import androidx.lifecycle.ViewModelProvider
import com.welratec.app.base.BaseActivity
import com.welratec.app.databinding.ActivityResetPasswordBinding
import com.welratec.app.repository.params.LoginParams
import com.welratec.app.repository.presenter.LoginPresenter
import com.welratec.app.utils.EmojoAndLengthFilter
import com.welratec.app.utils.click
import java.lang.ref.WeakReference

class ResetPasswordActivity : BaseActivity<ActivityResetPasswordBinding>() {

    /**
     * Created lazily, so the presenter is only built on its first use in the submit handler. It
     * gets the activity through a `WeakReference`, so it does not hold the activity strongly.
     */
    private val mLoginPresenter by lazy {
        ViewModelProvider(this).get(LoginPresenter::class.java).apply {
            setView(WeakReference(this@ResetPasswordActivity))
        }
    }

    /**
     * Holds the request state. It is filled partly in `initData` from extras and partly at submit
     * from the two password fields.
     */
    private val mLoginParams  = LoginParams()

    override fun createContentView() = ActivityResetPasswordBinding.inflate(layoutInflater)

    override fun shouldCheckUser() = false

    override fun initData() {
        super.initData()
        mLoginParams.areaCode =intent.getStringExtra("areaCode")
        mLoginParams.mobile =intent.getStringExtra("mobile")
        mLoginParams.uuid =intent.getStringExtra("uuid")
        // The single "smsCode" extra fills both `code` and `smsCode`.
        mLoginParams.code =intent.getStringExtra("smsCode")
        mLoginParams.smsCode =intent.getStringExtra("smsCode")

        //标题
        val  titleText = intent.getStringExtra("title")

        // This title text is compared again at submit to decide which presenter call is made.
        binding.tvTitle.text = titleText
        mLoginParams.source ="ANDROID"
    }

    override fun initListeners() {
        super.initListeners()

        binding.ivEye1.click {
            // Each tap flips the selected state. Selected shows the password as plain text and
            // unselected masks it.
            binding.ivEye1.isSelected = !binding.ivEye1.isSelected
            if( binding.ivEye1.isSelected) {
                binding.etPassword1.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }else{
                binding.etPassword1.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }

        binding.ivEye2.click {
            binding.ivEye2.isSelected = !binding.ivEye2.isSelected
            if( binding.ivEye2.isSelected) {
                binding.etPassword2.transformationMethod = HideReturnsTransformationMethod.getInstance()
            }else{
                binding.etPassword2.transformationMethod = PasswordTransformationMethod.getInstance()
            }
        }

        //过滤掉emoji并限制长度
        binding.etPassword1.filters = arrayOf<InputFilter>(EmojoAndLengthFilter( 12))
        // The length of 12 given to both filters matches the upper bound checked on submit.
        binding.etPassword2.filters = arrayOf<InputFilter>(EmojoAndLengthFilter( 12))


        binding.btnSubmit.click {
            mLoginParams.password = binding.etPassword1.text.toString()
            mLoginParams.password2 = binding.etPassword2.text.toString()
            // Both passwords come from `toString()` just above, so the `!!` checks cannot meet
            // null here.
            if (mLoginParams.password!!.isEmpty()) {
                showTips("请输入密码")
                return@click
            }
            if (mLoginParams.password2!!.isEmpty()) {
                showTips("请输入确认密码")
                return@click
            }

            // Checks run in a fixed order and only the first failure is shown. For example, a
            // matching "abc12" passes this check but fails the length check (5 < 6).
            if (mLoginParams.password != mLoginParams.password2) {
                showTips("两次输入密码不一致")
                return@click
            }

            if (mLoginParams.password!!.length < 6 || mLoginParams.password!!.length >12 ) {
                showTips("密码长度必须是6-12位")
                return@click
            }
            // `matches` tests the whole string, so `.*` on both sides turns it into "contains a
            // digit anywhere".
            var regex = ".*[0-9].*".toRegex()
            if (!mLoginParams.password!!.matches(regex)) {
                showTips("密码必须包含数字")
                return@click
            }
             regex = ".*[a-zA-Z].*".toRegex()
            if (!mLoginParams.password!!.matches(regex)) {
                showTips("密码必须包含字母")
                return@click
            }
            // Only the exact reset title takes this branch. Any other title, or no title, sets the
            // password instead.
            if(binding.tvTitle.text == "重置密码"){
               mLoginPresenter.updatePassword(mLoginParams){
                   // A non-null result is treated as success. On null, no message appears and the
                   // screen stays open.
                   if(it!=null){
                       showTips("密码修改成功")
                       val intent = Intent(this@ResetPasswordActivity, LoginActivity::class.java)
                       // Clearing the task leaves the login screen as the only activity, so back
                       // cannot return here.
                       intent.flags =Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
                       startActivity(intent)
                       finish()
                   }
               }

            }else {
                // `type` is set only on this branch.
                mLoginParams.type  ="COMPLETE"
                mLoginPresenter.settingPassword(mLoginParams){
                    if(it!=null){
                        showTips("密码设置成功")
                        finish()
                    }
                }
            }
        }
    }
    

    companion object {
        /**
         * The extra keys must match those read in `initData`. Any argument may be null.
         */
        fun launch(ctx: Context, areaCode: String?, mobile: String?, smsCode: String?, uuid: String?,title: String?) {
            val intent = Intent(ctx, ResetPasswordActivity::class.java)
            intent.putExtra("areaCode", areaCode)
            intent.putExtra("mobile", mobile)
            intent.putExtra("smsCode", smsCode)
            intent.putExtra("uuid", uuid)
            intent.putExtra("title", title)
            ctx.startActivity(intent)
        }
    }
    

}
