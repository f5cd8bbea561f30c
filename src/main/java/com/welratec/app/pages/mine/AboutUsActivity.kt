/*
 * Shows the About page: the installed version label, links to the user agreement and privacy
 * policy, and an update check. The update check asks UserPresenter for version data, compares it
 * with the installed version, and either opens the update dialog or shows a tip.
 */
package com.welratec.app.pages.mine

import android.content.Context
import android.content.Intent
import com.alibabacloud.rum.android.sdk.track.TrackInstrument
import com.blankj.utilcode.util.AppUtils
import com.welratec.app.base.BaseActivity
import com.welratec.app.base.dialog.CheckUpdateDialog
import com.welratec.app.databinding.ActivityAboutUsBinding
import com.welratec.app.pages.ServiceActivity
import com.welratec.app.repository.dict.AgreementTypeEnums
import com.welratec.app.repository.presenter.UserPresenter
import com.welratec.app.utils.AppDeviceUtils
import com.welratec.app.utils.click

class AboutUsActivity : BaseActivity<ActivityAboutUsBinding>() {

    companion object {
        fun launch(ctx: Context) {
            ctx.startActivity(Intent(ctx, AboutUsActivity::class.java))
        }
    }

    private val userPresenter by view<UserPresenter>()

    /**
     * Built lazily on the first newer-version result, then reused on later taps instead of
     * creating a new dialog each time.
     */
    private val updateDialog: CheckUpdateDialog by lazy { CheckUpdateDialog(this) }

    override fun createContentView() = ActivityAboutUsBinding.inflate(layoutInflater)

    override fun initData() {
        binding.tvVersion.text = "版本号:v${AppUtils.getAppVersionName()}"
    }

    override fun initListeners() {
        binding.rlAgreement.click {
            TrackInstrument.trackViewOnClick(this.javaClass, it)
            ServiceActivity.launch(this, AgreementTypeEnums.USER_AGREEMENT)
        }
        binding.rlPrivacy.click {
            TrackInstrument.trackViewOnClick(this.javaClass, it)
            ServiceActivity.launch(this, AgreementTypeEnums.PRIVACY_POLICY)
        }

        binding.rlVersion.click {
            TrackInstrument.trackViewOnClick(this.javaClass, it)
            // The integer version code goes to the server. A null result is treated as "no update"
            // and shows the latest-version tip. Otherwise the server's number string is checked
            // against the local version name, and a missing number is passed as an empty string.
            userPresenter.getVersion(AppUtils.getAppVersionCode()) {
                if (it == null) {
                    showTips("当前已经是最新版本")
                } else {
                    if (AppDeviceUtils.isNewerVersion(
                            AppUtils.getAppVersionName(),
                            it.number ?: ""
                        )
                    ) {
                        // Only reached when isNewerVersion accepts the server number; an equal or
                        // older number falls through to the same tip as a null result.
                        updateDialog.show(supportFragmentManager, it)
                    } else {
                        showTips("当前已经是最新版本")
                    }
                }
            }
        }
    }


}
