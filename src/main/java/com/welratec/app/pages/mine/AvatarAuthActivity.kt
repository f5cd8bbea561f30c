/*
 * Shows the avatar passed in the launch intent and asks the user to agree to face-data collection
 * before liveness testing starts. The submit button checks the agreement box, then either starts
 * InVivoTestingActivity for a result when the intent's "faceSource" extra equals "register", or
 * starts it plainly otherwise. When the register-path result returns RESULT_OK, this page passes
 * RESULT_OK to its own caller and closes.
 */
package com.welratec.app.pages.mine

import android.app.Activity
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import com.blankj.utilcode.util.ColorUtils
import com.blankj.utilcode.util.SpanUtils
import com.welratec.app.R
import com.welratec.app.base.BaseActivity
import com.welratec.app.databinding.ActivityAvatarAuthBinding
import com.welratec.app.pages.ServiceActivity
import com.welratec.app.repository.dict.AgreementTypeEnums
import com.welratec.app.utils.click
import com.welratec.app.utils.loadAvatar

/**
 * 上传头像，开启人脸识别
 *
 * @see EXTRA_FACE_URL:上传的头像地址
 */
class AvatarAuthActivity : BaseActivity<ActivityAvatarAuthBinding>() {

  /**
   * 注册流程发起的活体认证，认证成功后把结果回传并关闭当前页
   */
  private val otherActivityLauncher =
    registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
      // Only RESULT_OK is relayed; any other result code leaves this page open so the user can try
      // again.
      if (it.resultCode == Activity.RESULT_OK) {
        setResult(Activity.RESULT_OK)
        finish()
      }
    }

  companion object {
    const val EXTRA_FACE_URL = "faceUrl"
    /**
     * Only the face URL extra is set here, so pages opened this way never see "register" and take
     * the plain launch path.
     */
    fun launch(ctx: AppCompatActivity, faceUrl: String) {
      ctx.startActivity(Intent(ctx, AvatarAuthActivity::class.java).apply {
        putExtra(EXTRA_FACE_URL, faceUrl)
      })
    }
  }

  /**
   * 传过来的头像地址
   */
  private val mFaceUrl by lazy { intent.getStringExtra(EXTRA_FACE_URL) ?: "" }

  /**
   * 体验人脸识别的来源
   */
  private val faceSource by lazy { intent.getStringExtra("faceSource") ?: "" }


  override fun createContentView(): ActivityAvatarAuthBinding {
    return ActivityAvatarAuthBinding.inflate(layoutInflater)
  }

  override fun initData() {
    binding.ivAvatar.loadAvatar(mFaceUrl)
  }

  override fun initListeners() {
    super.initListeners()
    SpanUtils.with(binding.tvAgreement)
      .append("我同意采集我的面部信息与头像对比,详见")
      .append("《真实人脸认证协议》")
      .setClickSpan(ColorUtils.getColor(R.color.warn_level5),false) {
        // Tapping the agreement title opens the real-face authentication agreement page.
        ServiceActivity.launch(this, AgreementTypeEnums.REAL_FACE_AUTHENTICATION)
      }
      .create()

    binding.btnChangeAvatar.click {
      //切换头像，暂无操作
    }

    binding.btnSubmit.click {
      // An unchecked agreement stops the flow with a tip before any face check starts.
      if (!binding.cbChecked.isChecked){
        showTips("请阅读并同意协议")
        return@click
      }
      //开启人脸识别 认证来自注册
      if (faceSource == "register") {
        // Both extras are forwarded, and the call goes through otherActivityLauncher so the
        // liveness result can be relayed back to this page's caller.
        val intent = Intent(this, InVivoTestingActivity::class.java)
        intent.putExtra("faceUrl", mFaceUrl)
        intent.putExtra("faceSource", faceSource)
        otherActivityLauncher.launch(intent)
      } else {
        InVivoTestingActivity.launch(this, mFaceUrl)
      }
    }
    //勾选同意协议
    binding.cbChecked.click {
      binding.cbChecked.toggle()
    }
  }


}
