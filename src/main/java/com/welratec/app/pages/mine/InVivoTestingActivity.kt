/*
 * Runs a liveness check on a camera surface, sends the resulting token and the face URL to the
 * login presenter, and opens a success or failure screen based on its verdict. initListeners sets
 * up the detector, attaches a listener, tunes the detector and starts detection. The listener then
 * updates the prompt text, the aura view and the progress dialog as the detector reports state.
 * For the "register" source, the success screen is started for a result, which this activity
 * passes back to its own caller. RumManager is stopped while detection runs and restarted after a
 * confirmed pass and in onDestroy.
 */
package com.welratec.app.pages.mine

import android.app.Activity
import android.app.ProgressDialog
import android.content.Intent
import android.graphics.Color
import android.text.TextUtils
import android.util.Log
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.welratec.app.base.BaseActivity
import com.welratec.app.databinding.ActivityInVivoTestingBinding
import com.welratec.app.pages.face.FaceVerificationFailedActivity
import com.welratec.app.pages.face.FaceVerificationSuccessActivity
import com.welratec.app.repository.params.FaceAuthParams
import com.welratec.app.repository.presenter.LoginPresenter
import com.welratec.app.utils.RumManager
import com.welratec.app.utils.logger
import com.netease.nis.alivedetected.ActionType
import com.netease.nis.alivedetected.AliveDetector
import com.netease.nis.alivedetected.DetectedListener
import java.lang.ref.WeakReference

class InVivoTestingActivity: BaseActivity<ActivityInVivoTestingBinding>() {
    private var mAliveDetector: AliveDetector? = null
    private var progressDialog: ProgressDialog? = null

    /**
     * Created on first access through ViewModelProvider, so it is scoped to this activity, and it
     * receives only a weak reference to the activity as its view.
     */
    private val mLoginPresenter: LoginPresenter by lazy {
        ViewModelProvider(this).get(LoginPresenter::class.java).apply {
            setView(WeakReference(this@InVivoTestingActivity))
        }
    }

    /**
     * Mirrors the success screen's result: RESULT_OK is passed on, and any other code becomes
     * RESULT_CANCELED. This activity finishes in both cases.
     */
    val otherActivityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) {
        if (it.resultCode==Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        } else {
            setResult(Activity.RESULT_CANCELED)
            finish()
        }
    }

    /**
     * A missing extra becomes an empty string, which is still sent to the presenter and to the
     * result screens.
     */
    private val mFaceUrl:String by lazy {
        intent.getStringExtra(EXTRA_FACE_URL) ?: ""
    }

    /**
     * launch never puts this extra, so an activity started through it has an empty source and
     * takes the non-register branch in onPassed.
     */
    private val faceSource:String by lazy {
        intent.getStringExtra("faceSource") ?: ""
    }
    companion object {
        const val EXTRA_FACE_URL = "faceUrl"
        private const val TAG = "InVivoTestingActivity"
        fun launch(ctx: AppCompatActivity, faceUrl: String) {
            val intent = Intent(ctx, InVivoTestingActivity::class.java)
            intent.putExtra(EXTRA_FACE_URL, faceUrl)
            ctx.startActivity(intent)
        }
    }

    override fun createContentView(): ActivityInVivoTestingBinding {
        return ActivityInVivoTestingBinding.inflate(layoutInflater)
    }

    override fun initData() {
        super.initData()
        // Created once here. onCheck shows it while the cloud check runs, and onPassed and onError
        // dismiss it only if it is showing.
        progressDialog = ProgressDialog(this).apply {
            // 设置ProgressDialog 标题
            setTitle("云端检测中")
        }
    }

    override fun initListeners() {
        super.initListeners()
        RumManager.stopRum(this)
        mAliveDetector = AliveDetector.getInstance()
        mAliveDetector?.setDebugMode(false)
        mAliveDetector?.init(
            this,
            binding.surfaceView,
            "YOUR_BUSINESS_ID"
        )
        // The listener is attached before the tuning calls and startDetect, so it is in place when
        // detection begins.
        mAliveDetector?.setDetectedListener(object : DetectedListener {
            override fun onReady(isInitSuccess: Boolean) {
                if (isInitSuccess) {
                    Log.d(TAG, "活体检测引擎初始化完成")
                } else {
                    Log.e(TAG, "活体检测引擎初始化失败")
                }
            }

            override fun onActionCommands(actionTypes: Array<ActionType>?) {

                val commandSb =  buildActionCommand(actionTypes)
                Log.d(TAG, "活体检测动作序列为:$commandSb")
            }

            override fun onStateTipChanged(
                actionType: ActionType,
                stateTip: String,
                code: Int
            ) {
                // Error and passed states never replace the prompt. Every other state's tip is
                // written to tvAction.
                if (actionType == ActionType.ACTION_ERROR || actionType == ActionType.ACTION_PASSED) {
                    return
                }
                logger.wtf("actionType:${actionType} stateTip:${stateTip} code:${code}")
                binding.tvAction.text = stateTip
            }

            override fun onPassed(isPassed: Boolean, token: String) {
                progressDialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
                // Only a verdict of exactly true counts as a pass; false or null both lead to the
                // failure screen.
                mLoginPresenter.faceAuthenticated(FaceAuthParams(token, mFaceUrl)) { pass ->
                    if (pass == true) {
                        Log.d(TAG, "活体检测通过,token is:$token")
                        // The register path stays open until otherActivityLauncher receives the
                        // success screen's result. Every other source finishes right after
                        // launching the success screen.
                        if (faceSource == "register") {
                            val intent = Intent(
                                this@InVivoTestingActivity,
                                FaceVerificationSuccessActivity::class.java
                            )
                            intent.putExtra("avatar_url", mFaceUrl)
                            intent.putExtra("faceSource", faceSource)
                            otherActivityLauncher.launch(intent)
                        } else {
                            FaceVerificationSuccessActivity.launch(
                                this@InVivoTestingActivity,
                                mFaceUrl
                            )
                            finish()
                        }
                        RumManager.startRum(this@InVivoTestingActivity)
                    } else {
                        Log.e(TAG, "活体检测不通过,token is:$token")
                        FaceVerificationFailedActivity.launch(this@InVivoTestingActivity, mFaceUrl)
                        finish()
                    }
                }
            }

            override fun onCheck() {
                // Skips showing the dialog once the activity is finishing, so it is not shown on a
                // closing window.
                if (!isFinishing) {
                    progressDialog?.show()
                }
            }

            override fun onOverTime() {

            }

            override fun onError(code: Int, msg: String, token: String) {
                progressDialog?.let {
                    if (it.isShowing) {
                        it.dismiss()
                    }
                }
                Log.e(TAG, "listener [onError] 活体检测出错,原因:$msg token:${token}")
            }

            override fun onBackgroundColor(color: Int) {
                // Any non-white color shows the aura and starts it with that color. White hides
                // the aura only if it is currently visible.
                if(color != Color.WHITE){
                    binding.detectAura.visibility = View.VISIBLE
                    binding.detectAura.start(color)
                }else{
                    binding.detectAura.apply {
                        if (visibility == View.VISIBLE) {
                            visibility = View.GONE
                        }
                    }
                }
            }
        })
        mAliveDetector?.setSensitivity(1)
        mAliveDetector?.setShakeThreshold(80)
        // 30 * 1000 gives 30000.
        mAliveDetector?.setTimeOut(30 * 1000.toLong())
        mAliveDetector?.startDetect()
    }

    /**
     * Appends each action's actionID in array order with no separator. A null or empty array
     * yields an empty string.
     */
    private fun buildActionCommand(actionCommands: Array<ActionType>?): String {
        val sb = StringBuilder()
        if (actionCommands != null) {
            for (actionType in actionCommands) {
                sb.append(actionType.actionID)
            }
        }
        return if (TextUtils.isEmpty(sb)) "" else sb.toString()
    }

    /**
     * RUM is restarted on every destroy, while the detector is stopped and released only when the
     * activity is finishing, not when it is destroyed to be recreated.
     */
    override fun onDestroy() {
        RumManager.startRum(this)
        if (isFinishing) {
            mAliveDetector?.stopDetect()
            mAliveDetector?.destroy()
        }
        super.onDestroy()
    }
}
