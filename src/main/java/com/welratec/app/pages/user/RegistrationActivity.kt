/*
 * Runs a six-step registration flow. The activity collects the current step from
 * RegistrationViewModel, shows the matching step fragment, moves the progress bar and sets the
 * visibility of the left button. Both the system back press and the left button ask the view model
 * for the previous step. At start it fetches user info when no user id is cached, and it stores a
 * release flag from a presenter in isReleaseNew.
 */
package com.welratec.app.pages.user

import android.content.Context
import android.content.Intent
import android.view.View
import android.view.WindowManager
import androidx.activity.addCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.AppUtils
import com.welratec.app.R
import com.welratec.app.base.BaseActivity
import com.welratec.app.databinding.ActivityRegistrationBinding
import com.welratec.app.repository.RegistrationViewModel
import com.welratec.app.repository.presenter.WelraTecPresenter
import com.welratec.app.repository.presenter.UserPresenter
import com.welratec.app.utils.UserCache
import com.welratec.app.utils.click
import com.welratec.app.utils.logger
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference

class RegistrationActivity : BaseActivity<ActivityRegistrationBinding>() {

    override fun createContentView(): ActivityRegistrationBinding {
        return ActivityRegistrationBinding.inflate(layoutInflater)
    }

    companion object {
        fun launch(ctx: Context) {
            ctx.startActivity(Intent(ctx, RegistrationActivity::class.java))
        }
    }

    private val viewModel: RegistrationViewModel by viewModels()

    /**
     * Stays null until the getIosReleaseNew callback runs, so anything that reads it must handle
     * null.
     */
    var isReleaseNew: Boolean? = null

    override fun initData() {
        binding.btnLeft.setFitsSystemWindows(true)
        // 初始状态加载Step1
        loadFragment(Step1Fragment::class.java)
        // 监听步骤变化
        lifecycleScope.launch {
            // Each emitted step replaces the container's fragment with a new instance. Any value
            // outside 1–5, such as 0 or 7, falls through to Step6Fragment.
            viewModel.currentStep.collect { step ->
                updateProgressBar(step)
                val fragmentClass = when (step) {
                    1 -> Step1Fragment::class.java
                    2 -> Step2Fragment::class.java
                    3 -> Step3Fragment::class.java
                    4 -> Step4Fragment::class.java
                    5 -> Step5Fragment::class.java
                    else -> Step6Fragment::class.java
                }
                loadFragment(fragmentClass)
            }
        }

        // This callback always consumes the press. On step 1 it does nothing, so back neither
        // finishes the activity nor pops the fragment back stack.
        onBackPressedDispatcher.addCallback(this) {
            if (viewModel.currentStep.value > 1) {
                viewModel.goToPrevStep()
            }
        }

        // A null id from the server is saved as an empty string, so this fetch runs again on the
        // next launch.
        if (UserCache.userId.isEmpty()) {
            mUserPresenter.getUserInfo { info ->
                if (info != null) {
                    UserCache.saveUserId(info.id ?: "")
                }
            }
        }
        meetPresenter.getIosReleaseNew(AppUtils.getAppVersionName()) {
            isReleaseNew = it
        }
    }

    /**
     * Created lazily on first use in initData. The view is passed as a WeakReference so the
     * presenter does not hold the activity strongly.
     */
    private val mUserPresenter by lazy {
        ViewModelProvider(this).get(UserPresenter::class.java).apply {
            setView(WeakReference(this@RegistrationActivity))
        }
    }
    private val meetPresenter by lazy {
        ViewModelProvider(this).get(WelraTecPresenter::class.java).apply {
            setView(WeakReference(this@RegistrationActivity))
        }
    }

    override fun initListeners() {
        binding.btnLeft.click {
            viewModel.goToPrevStep()
        }
    }

    private fun loadFragment(fragmentClass: Class<out Fragment>) {
        val fragment = fragmentClass.getDeclaredConstructor().newInstance()
        val transaction = supportFragmentManager.beginTransaction()
        transaction.replace(R.id.fragment_container, fragment)
        // Every step change adds a back-stack entry, but stepping back here goes through the view
        // model rather than popping the stack.
        transaction.addToBackStack(null)
        transaction.commit()
    }

    private fun updateProgressBar(step: Int) {
        val screenWidth = resources.displayMetrics.widthPixels
        logger.wtf("__screenWidth:$screenWidth")
        // 计算进度条的进度百分比
        val maxStep = 6
        // Integer math after clamping to 0..6: step 3 gives 3*100/6 = 50, step 4 gives 66, and
        // step 9 is clamped to 6, giving 100.
        val progress = step.coerceIn(0, maxStep) * 100 / maxStep
        binding.progressBar.setProgress(progress, true)
        // Step 1 has no previous step, so the left button is hidden while its space stays in the
        // layout.
        if (step == 1) binding.btnLeft.visibility = View.INVISIBLE
        else binding.btnLeft.visibility = View.VISIBLE
    }

    override fun shouldCheckUser(): Boolean {
        return false
    }

    override fun getSoftInputMode(): Int {
        // With this mode the window resizes for the soft keyboard, so the step inputs stay visible
        // above it.
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    }
}
