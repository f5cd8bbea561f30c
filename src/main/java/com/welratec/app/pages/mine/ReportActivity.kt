/*
 * Shows six report reasons for a target and user given by the caller, and hands the chosen reason
 * to ReportSubmitActivity. The screen starts out as cancelled. Only when a RESULT_OK comes back
 * through onActivityResult does it pass RESULT_OK to its own caller and close, so a finished
 * submission closes both screens.
 */
package com.welratec.app.pages.mine

import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import com.alibabacloud.rum.android.sdk.track.TrackInstrument
import com.welratec.app.base.BaseActivity
import com.welratec.app.databinding.ActivityReportBinding
import com.welratec.app.utils.click

class ReportActivity : BaseActivity<ActivityReportBinding>() {
    /**
     * Both values are read lazily from the launch intent, and a missing extra becomes an empty
     * string, so neither is ever null when passed on.
     */
    private val target: String by lazy {
        intent.getStringExtra(TAG_TARGET) ?: ""
    }
    private val userId: String by lazy {
        intent.getStringExtra(TAG_USER_ID) ?: ""
    }
    companion object {
        private const val TAG_TARGET = "TAG_TARGET"
        private const val TAG_USER_ID = "TAG_USER_ID"
        /**
         * Stores target and userId under the keys that the lazy properties read back.
         */
        fun launch(ctx: AppCompatActivity, target: String, userId: String) {
            val intent = Intent(ctx, ReportActivity::class.java)
            intent.putExtra(TAG_TARGET, target)
            intent.putExtra(TAG_USER_ID, userId)
            ctx.startActivity(intent)
        }
    }
    override fun createContentView(): ActivityReportBinding {
        return ActivityReportBinding.inflate(layoutInflater)
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set early so that leaving with back reports RESULT_CANCELED unless onActivityResult
        // later replaces it.
        setResult(RESULT_CANCELED)
    }
    override fun initData() {
        super.initData()
    }
    override fun initListeners() {
        super.initListeners()
        // Each row sends its own fixed reason text with the same userId and target.
        binding.rlReprot1.click {
            TrackInstrument.trackViewOnClick(javaClass, it)
            ReportSubmitActivity.launch(this, "涉政、暴恐或黄赌毒等", userId, target)
        }
        binding.rlReprot2.click {
            TrackInstrument.trackViewOnClick(javaClass, it)
            ReportSubmitActivity.launch(this, "违规引流、迷信等", userId, target)
        }
        binding.rlReprot3.click {
            TrackInstrument.trackViewOnClick(javaClass, it)
            ReportSubmitActivity.launch(this, "低俗骚扰、暴力血腥等", userId, target)
        }
        binding.rlReprot4.click {
            TrackInstrument.trackViewOnClick(javaClass, it)
            ReportSubmitActivity.launch(this, "网图、假照等", userId, target)
        }
        binding.rlReprot5.click {
            TrackInstrument.trackViewOnClick(javaClass, it)
            ReportSubmitActivity.launch(this, "辱骂、造谣或广告等", userId, target)
        }
        binding.rlReprot6.click {
            TrackInstrument.trackViewOnClick(javaClass, it)
            ReportSubmitActivity.launch(this, "内容侵权", userId, target)
        }
    }
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Any other result code, such as a cancelled submit, keeps this list open for another
        // choice.
        if (resultCode == RESULT_OK) {
            setResult(RESULT_OK)
            finish()
        }
    }
}
