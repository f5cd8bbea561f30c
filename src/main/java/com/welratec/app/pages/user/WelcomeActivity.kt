/*
 * Finishes registration by taking the registration data passed through launch and, on each tap of
 * the next button, building two parameter sets from it: a short one with age, birthday, nickname
 * and sex, and a fuller one that adds height, tags, answered questions, avatar and photo wall. The
 * short set is saved through the login presenter first. When that save returns a user, the fuller
 * set is saved through the mine presenter if isReleaseNew is true; otherwise control goes straight
 * to success. success keeps the coupon in memory, resets the stored registration state, opens the
 * user home and finishes.
 */
package com.welratec.app.pages.user

import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.addCallback
import androidx.lifecycle.ViewModelProvider
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.welratec.app.base.BaseActivity
import com.welratec.app.databinding.ActivityWelcomeBinding
import com.welratec.app.pages.UserHomeActivity
import com.welratec.app.repository.model.Coupon
import com.welratec.app.repository.model.RegistrationData
import com.welratec.app.repository.params.InfoParams
import com.welratec.app.repository.params.UserTag
import com.welratec.app.repository.presenter.LoginPresenter
import com.welratec.app.repository.presenter.MinePresenter
import com.welratec.app.utils.RegisterUtils
import com.welratec.app.utils.UserCache
import com.welratec.app.utils.click
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class WelcomeActivity : BaseActivity<ActivityWelcomeBinding>() {

    private val mMinePresenter: MinePresenter by lazy {
        ViewModelProvider(this).get(MinePresenter::class.java).apply {
            setView(WeakReference(this@WelcomeActivity))
        }
    }
    private val mLoginPresenter: LoginPresenter by lazy {
        ViewModelProvider(this).get(LoginPresenter::class.java).apply {
            setView(WeakReference(this@WelcomeActivity))
        }
    }
    /**
     * calculateAge parses birthdays with this pattern, so a birthday string in any other layout
     * yields an age of 0.
     */
    private val dateFormat = SimpleDateFormat("yyyy-MM-dd", Locale.CHINA)

    /**
     * Stays null until initListeners reads the extra. A missing extra reads as true.
     */
    private var isReleaseNew: Boolean? = null

    override fun createContentView(): ActivityWelcomeBinding =
        ActivityWelcomeBinding.inflate(layoutInflater)

    override fun initListeners() {

        // This is null when no registration extra was passed, and then tapping the button does
        // nothing.
        val mRegistration: RegistrationData? = when {
            Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU -> {
                // Android 13+
                intent.getSerializableExtra("Registration", RegistrationData::class.java)
            }
            else -> {
                // Older versions
                @Suppress("DEPRECATION")
                intent.getSerializableExtra("Registration") as? RegistrationData
            }
        }

        isReleaseNew = intent.getBooleanExtra("isReleaseNew", true)

        // Only questions with a non-blank answer are kept, and each answer moves into
        // askPrompt while answer is cleared. This changes the objects inside the registration
        // data itself, so it runs once and later taps reuse the same list.
        val askList by lazy {
            mRegistration?.question?.filter { !it.answer.isNullOrBlank() }.orEmpty().onEach { data ->
                data.askPrompt = data.answer ?: ""
                data.answer = null
            }
        }

        binding.btnNext.click {
            // Both sets are built fresh on every tap. Only cacheParams receives height, tags,
            // questions, avatar and photos.
            val mInfoParams = InfoParams()
            val cacheParams = InfoParams()
            mRegistration?.let { regData ->
                // 转换年龄
                val age = calculateAge(regData.birthday)
                cacheParams.age = age
                mInfoParams.age = age
                // 转换生日
                cacheParams.birthday = regData.birthday
                mInfoParams.birthday = regData.birthday
                // 转换身高 Int 类型
                val height = regData.height.toIntOrNull() ?: 0
                if (height != 0) {
                    cacheParams.height = height
                }
                cacheParams.nickname = regData.nickname
                mInfoParams.nickname = regData.nickname
                cacheParams.sex = regData.sex
                mInfoParams.sex = regData.sex
                // 找到MBTI
                // 过滤掉tagName为"我不知道"的数据
                val filteredMbti = regData.mbti.filter { it.tagName != "我不知道" }
                val allTag = mutableListOf<UserTag>().apply {
                    addAll(regData.taste ?: mutableListOf())
                    addAll(regData.hobbies ?: mutableListOf())
                    addAll(filteredMbti.toMutableList())
                }
                // These tag objects belong to the registration data, so copying sort from tagSort
                // and clearing selected changes them in place.
                allTag.onEach {
                    it.sort = it.tagSort
                    it.selected = null
                }
                cacheParams.userTagList = allTag

                cacheParams.userAskList = askList.toMutableList()

                cacheParams.avatar = regData.avatar
                cacheParams.photoWallList = regData.photoWallList.toMutableList()

                // 保存用户信息
                mLoginPresenter.saveUserInfos(mInfoParams){ user ->
                    user?.let {
                        if (isReleaseNew == true) {
                            upload(cacheParams, it.coupon)
                        } else {
                            success(it.coupon)
                        }
                    }
                }
            }
        }
        // Swallow back presses on this screen
        onBackPressedDispatcher.addCallback(this){}
    }

    private fun upload(mInfoParams: InfoParams, coupon: Coupon?) {
        // This second save's user is only checked for null, and the coupon passed in from the
        // first save is what reaches success.
        mMinePresenter.saveUserInfo(mInfoParams){ user ->
            user?.let {
                success(coupon)
            }
        }
    }

    private fun success(coupon: Coupon?) {
        // The coupon is stored under FIRST_COUPON even when it is null.
        CacheMemoryStaticUtils.put("FIRST_COUPON", coupon)
        RegisterUtils.saveSexSelect(UserCache.userId, false)
        RegisterUtils.clearRegisterInfo(UserCache.phone)
        UserHomeActivity.launch(this)
        finish()
    }


    /**
     * The age is the difference in years, less one if this year's birthday has not yet passed. For
     * example, someone born on the 15th of a month and checked on the 14th of the same month 24
     * years later gets 24 - 1 = 23.
     */
    private fun calculateAge(birthdayStr: String?): Int {
        if (birthdayStr.isNullOrBlank()) return 0
        return try {
            val birthDate = dateFormat.parse(birthdayStr) ?: return 0
            val birthCal = Calendar.getInstance().apply { time = birthDate }
            val today = Calendar.getInstance()
            var age = today.get(Calendar.YEAR) - birthCal.get(Calendar.YEAR)
            // 如果今年的生日还没过，年龄减一
            val todayMonth = today.get(Calendar.MONTH)
            val birthMonth = birthCal.get(Calendar.MONTH)
            if (todayMonth < birthMonth ||
                (todayMonth == birthMonth && today.get(Calendar.DAY_OF_MONTH) < birthCal.get(Calendar.DAY_OF_MONTH))
            ) {
                age--
            }
            // A birthday in the future gives a negative age, which is clamped to 0. Blank or
            // unparseable input also returns 0.
            if (age >= 0) age else 0
        } catch (e: Exception) {
            e.printStackTrace()
            0
        }
    }

    companion object {
        /**
         * The registration data travels as a serializable extra, and initListeners reads it back
         * under the same key.
         */
        fun launch(ctx: Context, infoParams: RegistrationData? = null, isReleaseNew: Boolean = true){
            val mIntent = Intent(ctx, WelcomeActivity::class.java)
                .putExtra("Registration", infoParams)
                .putExtra("isReleaseNew", isReleaseNew)
            ctx.startActivity(mIntent)
        }
    }

    /**
     * This screen returns false from BaseActivity's shouldCheckUser hook.
     */
    override fun shouldCheckUser(): Boolean {
        return false
    }
}
