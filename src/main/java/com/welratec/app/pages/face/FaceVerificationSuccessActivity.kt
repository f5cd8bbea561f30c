/*
 * Shows the face verification success screen. The intent's avatar URL goes into two avatar views,
 * and a waiting panel gives way to a success panel after a delay. The verify button then either
 * returns RESULT_OK or opens the user home, depending on the "faceSource" extra. launch never sets
 * that extra, so screens opened through it take the home branch.
 */
package com.welratec.app.pages.face

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.lifecycle.ViewModelProvider
import com.welratec.app.base.BaseActivity
import com.welratec.app.databinding.ActivityFaceVerificationSuccessBinding
import com.welratec.app.pages.UserHomeActivity
import com.welratec.app.repository.presenter.MinePresenter
import com.welratec.app.utils.loadAvatar
import top.garvovio.http.delayUI
import top.garvovio.ui.BasicActivityCompat
import java.lang.ref.WeakReference

class FaceVerificationSuccessActivity : BaseActivity<ActivityFaceVerificationSuccessBinding>() {

    private val mMinePresenter: MinePresenter by lazy {
        val presenter = ViewModelProvider(this).get(MinePresenter::class.java)
        presenter.setView(WeakReference<BasicActivityCompat>(this))
        presenter
    }

    /**
     * Read once on first use, with a missing extra mapped to "" so the click check never sees
     * null.
     */
    private val faceSource: String by lazy {
        intent.getStringExtra("faceSource") ?: ""
    }

    companion object {
        private const val EXTRA_AVATAR_URL = "avatar_url"
        
        fun launch(context: Context, avatarUrl: String) {
            val intent = Intent(context, FaceVerificationSuccessActivity::class.java).apply {
                putExtra(EXTRA_AVATAR_URL, avatarUrl)
            }
            context.startActivity(intent)
        }
    }

    override fun createContentView(): ActivityFaceVerificationSuccessBinding {
        return ActivityFaceVerificationSuccessBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()

        // 获取头像URL并加载
        val avatarUrl = intent.getStringExtra(EXTRA_AVATAR_URL) ?: ""
        binding.ivAvatar.loadAvatar(avatarUrl)
        binding.ivAvatar2.loadAvatar(avatarUrl)

        // After delayUI's 1000 wait, the success layout appears and the waiting layout is removed,
        // leaving one of them visible.
        delayUI(1000) {
            binding.llSuccess.visibility = View.VISIBLE
            binding.llWait.visibility = View.GONE
        }
    }

    override fun initListeners() {
        super.initListeners()

        binding.btnVerify.setOnClickListener {
            // Only an exact "register" takes the result branch. Any other value, including the
            // empty default, opens UserHomeActivity.
            if (faceSource == "register") {
                // 注册流程：返回结果给上一页
                setResult(RESULT_OK)
                finish()
            } else {
                val intent = Intent(this, UserHomeActivity::class.java)
                // If UserHomeActivity is already in the task, CLEAR_TOP drops the activities above
                // it. The finish call below also removes this screen.
                intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                startActivity(intent)
                finish()
            }
        }
    }

    /**
     * 设置全透明状态栏
     */
    private fun setStatusBarTransparent() {
        window.decorView.systemUiVisibility = (View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
    }
}
