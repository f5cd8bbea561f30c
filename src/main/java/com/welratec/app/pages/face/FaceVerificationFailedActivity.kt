/*
 * Shows the face check failure screen with the avatar from the intent, a fixed mismatch message
 * and a button that closes the screen. launch stores the URL under EXTRA_FACE_URL, and initData
 * reads it back, styles the status bar and wires the button.
 */
package com.welratec.app.pages.face

import android.content.Context
import android.content.Intent
import android.view.WindowManager
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import com.welratec.app.R
import com.welratec.app.base.BaseActivity
import com.welratec.app.databinding.ActivityFaceVerificationFailedBinding
import com.welratec.app.repository.presenter.MinePresenter
import com.welratec.app.utils.loadAvatar
import top.garvovio.ui.BasicActivityCompat
import java.lang.ref.WeakReference

class FaceVerificationFailedActivity : BaseActivity<ActivityFaceVerificationFailedBinding>() {

    /**
     * Built on first access, and ViewModelProvider returns the same instance for this activity.
     * The activity reaches the presenter only as a WeakReference.
     */
    private val mMinePresenter: MinePresenter by lazy {
        val presenter = ViewModelProvider(this).get(MinePresenter::class.java)
        presenter.setView(WeakReference<BasicActivityCompat>(this))
        presenter
    }

    companion object {
        const val EXTRA_FACE_URL = "faceUrl"

        fun launch(context: Context, faceUrl: String) {
            val intent = Intent(context, FaceVerificationFailedActivity::class.java).apply {
                putExtra(EXTRA_FACE_URL, faceUrl)
            }
            context.startActivity(intent)
        }
    }

    override fun createContentView(): ActivityFaceVerificationFailedBinding {
        return ActivityFaceVerificationFailedBinding.inflate(layoutInflater)
    }

    override fun initData() {
        setStatusBarTransparent()
        
        // 设置当前头像
        val faceUrl = intent.getStringExtra(EXTRA_FACE_URL) ?: ""
        binding.ivAvatar.loadAvatar(faceUrl)
        
        // 设置失败原因提示
        binding.tvFailureReason.text = "当前头像和扫脸信息差异过大"
        
        // 设置按钮点击事件
        setupClickListeners()
    }

    private fun setupClickListeners() {
        binding.btnVerify.setOnClickListener {
            startFaceVerification()
        }
    }

    private fun startFaceVerification() {
        // Closes this screen, returning the user to the activity below it in the stack.
        finish()
    }

    private fun setStatusBarTransparent() {
        val window = window
        // The translucent flag must be cleared and bar background drawing enabled for the
        // statusBarColor below to take effect.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.statusBarColor = ContextCompat.getColor(this, R.color.backgroundColor)
    }
}
