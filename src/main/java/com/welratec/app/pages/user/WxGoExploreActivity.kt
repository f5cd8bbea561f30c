/*
 * Collects a nickname, sex and birthday for the current user and saves them through the login
 * presenter. The gender rows, the name watcher and the date dialog each write into the shared
 * mInfoParams and then call checkEnabled, so the submit button turns on only once all three fields
 * are filled. On submit the fields are checked again, the age is read back from the age label, and
 * the data is saved. The returned coupon is then cached, the home screen opens if the launch extra
 * allows it, and the page finishes.
 */
package com.welratec.app.pages.user

import android.content.Context
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.welratec.app.R
import com.welratec.app.base.BaseActivity
import com.welratec.app.base.dialog.CommonDateDialog
import com.welratec.app.databinding.ActivityWxGoExploreBinding
import com.welratec.app.pages.UserHomeActivity
import com.welratec.app.repository.params.InfoParams
import com.welratec.app.repository.presenter.LoginPresenter
import com.welratec.app.repository.presenter.UserPresenter
import com.welratec.app.utils.EmojoAndLengthFilter
import com.welratec.app.utils.click
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * 完善个人信息
 */
@Deprecated("1.1.4版本,使用RegistrationActivity代替了")
class WxGoExploreActivity :
        BaseActivity<com.welratec.app.databinding.ActivityWxGoExploreBinding>() {

    override fun createContentView():
            com.welratec.app.databinding.ActivityWxGoExploreBinding {
        return com.welratec.app.databinding.ActivityWxGoExploreBinding.inflate(layoutInflater)
    }

    companion object {
        const val KEY_SKIP_TO_HOME = "skip_to_home"

        /**
         * skipToHome defaults to true, the same default read back below, so an intent without the
         * extra still leads to the home screen.
         */
        fun launch(ctx: Context, skipToHome: Boolean = true) {
            val intent = Intent(ctx, WxGoExploreActivity::class.java)
            intent.putExtra(KEY_SKIP_TO_HOME, skipToHome)
            ctx.startActivity(intent)
        }
    }

    /**
     * Holds the last picked date as text and is empty until the first pick; it is passed back to
     * the dialog so reopening shows the earlier choice.
     */
    var dateStrs: String = ""
    /**
     * Each presenter is fetched lazily on first use from this activity's ViewModel store and gets
     * the activity as its view through a WeakReference, so it does not hold the activity strongly.
     */
    private val mLoginPresenter: LoginPresenter by lazy {
        ViewModelProvider(this).get(LoginPresenter::class.java).apply { setView(WeakReference(this@WxGoExploreActivity)) }
    }
    private val mUserPresenter: UserPresenter by lazy {
        ViewModelProvider(this).get(UserPresenter::class.java).apply { setView(WeakReference(this@WxGoExploreActivity)) }
    }
    var mInfoParams: InfoParams = InfoParams()

    // 是否跳转到首页，默认跳转到
    private val mSkipToHome: Boolean by lazy {
        intent.getBooleanExtra(KEY_SKIP_TO_HOME, true)
    }

    override fun initData() {
        super.initData()
        // Only the WeChat nickname is prefilled; setText fires the text watcher below, which
        // copies the name into mInfoParams and rechecks the button.
        mUserPresenter.getUserInfo {
            it?.let { binding.etName.setText(it.wechatNickname) }
        }
    }

    fun checkEnabled() {

        // The nickname comes trimmed from the watcher, so a name made only of spaces keeps the
        // button disabled.
        binding.btnSubmit.isEnabled =
                (!mInfoParams.nickname.isNullOrEmpty() && mInfoParams.sex
                        .isNullOrEmpty().not() && mInfoParams.birthday.isNullOrEmpty().not())
    }

    override fun initListeners() {
        super.initListeners()
        binding.llWoMan.click {
            binding.llMan.isSelected = false
            binding.llWoMan.isSelected = true
            binding.tvMan.isSelected = false
            binding.tvWomen.isSelected = true
            // The two icon tints swap on every gender click, so the chosen side's icon takes
            // color991B1B and the other takes normalLightText.
            binding.ivWomen.setColorFilter(ContextCompat.getColor(this, R.color.color991B1B))
            binding.ivWoMen.setColorFilter(ContextCompat.getColor(this, R.color.normalLightText))
            mInfoParams.sex = "FEMALE"
            checkEnabled()
        }
        binding.llMan.click {
            binding.llMan.isSelected = true
            binding.llWoMan.isSelected = false
            binding.tvMan.isSelected = true
            binding.tvWomen.isSelected = false
            binding.ivWomen.setColorFilter(ContextCompat.getColor(this, R.color.normalLightText))
            binding.ivWoMen.setColorFilter(ContextCompat.getColor(this, R.color.color991B1B))
            mInfoParams.sex = "MALE"
            checkEnabled()
        }
        binding.etName.filters = arrayOf(com.welratec.app.utils.EmojoAndLengthFilter(15, true))
        binding.etName.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                // Trimmed here, while submit later stores the untrimmed text.
                mInfoParams.nickname = s.toString().trim()
                checkEnabled()
            }
        })
        binding.tvAge.click {
            CommonDateDialog(this, DateEntity.yearOnFuture(-18)) {
                dateStrs = it.toDateStr()
                mInfoParams.birthday = dateStrs
                // SimpleDateFormat.parse throws if the picked text is not in yyyy-MM-dd form.
                val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault())
                val birthDate = dateFormat.parse(dateStrs)

                val birthCalendar = Calendar.getInstance()
                birthCalendar.time = birthDate
                val today = Calendar.getInstance()

                var age = today.get(Calendar.YEAR) - birthCalendar.get(Calendar.YEAR)
                // Takes a year off when this year's birthday has not come yet, e.g. year
                // difference 25, today April 10 and birthday June 9 gives 24.
                if (today.get(Calendar.MONTH) < birthCalendar.get(Calendar.MONTH) ||
                        (today.get(Calendar.MONTH) == birthCalendar.get(Calendar.MONTH) &&
                                today.get(Calendar.DAY_OF_MONTH) < birthCalendar.get(Calendar.DAY_OF_MONTH))) {
                    age--
                }
                // The label is the only place the age is kept; submit parses it back out.
                binding.tvAge.text = "${age}岁"
                checkEnabled()
            }.apply {
                // The title and current date are set after show, on the dialog that is already
                // showing.
                show(window.decorView)
                setTitle("出生年月")
                setCurrentData(dateStrs)
            }
        }
        binding.btnSubmit.click {
            // Checks run in order: name, then sex, then birthday. The first missing field shows
            // its tip and stops the submit.
            val name = binding.etName.text.toString()
            if (name.isEmpty()) {
                showTips("请输入昵称")
                return@click
            }
            mInfoParams.nickname = name
            if (mInfoParams.sex.isNullOrEmpty()) {
                showTips("请选择性别")
                return@click
            }
            if (mInfoParams.birthday.isNullOrEmpty()) {
                showTips("请选择出生年月")
                return@click
            }
            // For example, "24岁" becomes 24; a label with no number gives 0.
            mInfoParams.age = binding.tvAge.text.toString().replace("岁", "").toIntOrNull() ?: 0
            // A null result does nothing, so the user stays on this page and can try again.
            mLoginPresenter.saveUserInfos(mInfoParams) {
                it?.let {
                    // The coupon is kept in an in-memory cache under FIRST_COUPON, so other
                    // screens can read it after this one finishes.
                    CacheMemoryStaticUtils.put("FIRST_COUPON", it.coupon)
                    // 只有在需要跳转时才跳转到首页
                    if (mSkipToHome) {
                        com.welratec.app.pages.UserHomeActivity.launch(this)
                    }
                    finish()
                }
            }
        }
    }

    override fun shouldCheckUser(): Boolean = false

    /**
     * The body is empty and does not call super, so the back button does nothing; the page closes
     * only after a successful save.
     */
    override fun onBackPressed() {
    }
}
