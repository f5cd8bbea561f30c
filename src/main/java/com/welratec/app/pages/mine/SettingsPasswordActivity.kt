/*
 * Lets a user who has just verified a mobile number choose a password, then sends it to the server
 * and moves on to RegistrationActivity. The launch helper packs area code, mobile and SMS code
 * into the intent. initData copies them into one LoginParams object, which the next-button handler
 * later fills with both password entries. On opening, the screen also fetches user info and, when
 * it has an id, caches that id and uploads the device OAID. Both the skip button and a successful
 * save open RegistrationActivity and finish this screen.
 */
package com.welratec.app.pages.mine

import android.content.Context
import android.content.Intent
import android.text.method.HideReturnsTransformationMethod
import android.text.method.PasswordTransformationMethod

import androidx.lifecycle.ViewModelProvider

import com.welratec.app.base.BaseActivity
import com.welratec.app.databinding.ActivitySettingsPasswordBinding
import com.welratec.app.pages.user.RegistrationActivity
import com.welratec.app.repository.params.LoginParams
import com.welratec.app.repository.presenter.WelraTecPresenter
import com.welratec.app.repository.presenter.LoginPresenter
import com.welratec.app.repository.presenter.UserPresenter
import com.welratec.app.utils.click
import com.welratec.app.utils.EmojoAndLengthFilter
import com.welratec.app.utils.UserCache
import com.github.gzuliyujiang.oaid.DeviceIdentifier

import java.lang.ref.WeakReference

import top.garvovio.ui.BasicActivityCompat

class SettingsPasswordActivity : BaseActivity<ActivitySettingsPasswordBinding>() {
    // Each presenter is bound to this activity as its view
    private val mLoginPresenter by lazy {
        val model = ViewModelProvider(this).get(LoginPresenter::class.java)
        model.setView(WeakReference<BasicActivityCompat>(this))
        model
    }
    private val mUserPresenter by lazy {
        val model = ViewModelProvider(this).get(UserPresenter::class.java)
        model.setView(WeakReference<BasicActivityCompat>(this))
        model
    }
    private val meetPresenter by lazy {
        val model = ViewModelProvider(this).get(WelraTecPresenter::class.java)
        model.setView(WeakReference<BasicActivityCompat>(this))
        model
    }

    /**
     * One request object is shared for the whole screen: initData fills it from the intent, and
     * each next tap adds the passwords before the same instance is sent.
     */
    private val mLoginParams = LoginParams()

    override fun createContentView(): ActivitySettingsPasswordBinding {
        return ActivitySettingsPasswordBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()

        // These keys must match the ones written by launch; source and type are fixed for this
        // flow.
        mLoginParams.areaCode = intent.getStringExtra("areaCode")
        mLoginParams.mobile = intent.getStringExtra("mobile")
        mLoginParams.uuid = intent.getStringExtra("smsCode")
        mLoginParams.code = intent.getStringExtra("smsCode")
        mLoginParams.source = "ANDROID"
        mLoginParams.type = "COMPLETE"

        binding.titleBar.setRightText("跳过")
        // The callback gets the fetched user; a null user or an empty id skips both caching and
        // the OAID upload.
        mUserPresenter.getUserInfo {
            if (it?.id?.isNotEmpty() == true) {
                UserCache.saveUserId(it.id ?: "")
                meetPresenter.uploadAdvertisementId(DeviceIdentifier.getOAID(this), it.id ?: "") {}
            }
        }
    }

    override fun initListeners() {
        // Skip leaves without saving any password.
        binding.titleBar.rightButton.click {
            RegistrationActivity.launch(this)
            finish()
        }

        binding.ivEye1.click {
            // Selected means the password is shown: HideReturnsTransformationMethod displays plain
            // text, and PasswordTransformationMethod masks it again.
            binding.ivEye1.isSelected = !binding.ivEye1.isSelected
            if (binding.ivEye1.isSelected) {
                binding.etPassword1.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etPassword1.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
        }

        // This is the same toggle as above, for the confirmation field.
        binding.ivEye2.click {
            binding.ivEye2.isSelected = !binding.ivEye2.isSelected
            if (binding.ivEye2.isSelected) {
                binding.etPassword2.transformationMethod =
                    HideReturnsTransformationMethod.getInstance()
            } else {
                binding.etPassword2.transformationMethod =
                    PasswordTransformationMethod.getInstance()
            }
        }

        binding.etPassword1.filters = arrayOf(EmojoAndLengthFilter(12))
        binding.etPassword2.filters = arrayOf(EmojoAndLengthFilter(12))

        binding.btnNext.click {
            // Both fields are read fresh on each tap; toString never gives null, so the !! uses
            // below hold.
            mLoginParams.password = binding.etPassword1.text.toString()
            mLoginParams.password2 = binding.etPassword2.text.toString()

            // Checks run in order and stop at the first failure with a tip. For example, "abc12"
            // passes the empty and match checks but fails the 6..12 length check. "abcdef" passes
            // length but fails the digit check, and "abc123" passes all of them.
            if (mLoginParams.password!!.isEmpty()) {
                showTips("请输入密码")
                return@click
            }

            if (mLoginParams.password2!!.isEmpty()) {
                showTips("请输入确认密码")
                return@click
            }

            if (mLoginParams.password != mLoginParams.password2) {
                showTips("两次输入密码不一致")
                return@click
            }

            if (mLoginParams.password!!.length !in 6..12) {
                showTips("密码长度必须是6-12位")
                return@click
            }

            // matches needs the whole string to fit, so the surrounding .* let a digit appear
            // anywhere.
            if (mLoginParams.password!!.matches(Regex(".*[0-9].*"))
                    .not()
            ) {
                showTips("密码必须包含数字")
                return@click
            }

            if (mLoginParams.password!!.matches(Regex(".*[a-zA-Z].*")).not()
            ) {
                showTips("密码必须包含字母")
                return@click
            }
            // Only a non-null result counts as success; otherwise the screen stays open so the
            // user can retry.
            mLoginPresenter.settingPassword(mLoginParams) {
                it?.let {
                    showTips("密码设置成功")
                    RegistrationActivity.launch(this)
                    finish()
                }
            }
        }
    }

    override fun shouldCheckUser(): Boolean {
        return false
    }

    companion object {
        /**
         * Any extra may be null; initData stores the values as they arrive.
         */
        fun launch(ctx: Context, areaCode: String?, mobile: String?, smsCode: String?) {
            val intent = Intent(ctx, SettingsPasswordActivity::class.java)
            intent.putExtra("areaCode", areaCode)
            intent.putExtra("mobile", mobile)
            intent.putExtra("smsCode", smsCode)
            ctx.startActivity(intent)
        }
    }
}
