/*
 * Settings screen that sends each row to another activity or web page and puts a confirmation in
 * front of destructive or outward actions. The account, permission, notification and about rows
 * launch their activities directly. The blacklist and feedback rows open WebViewActivity on a path
 * built from an AppConst constant. Cache clearing, dialing support and logout each open a
 * CommonAlertDialog and act only when its listener receives true. The cache label is computed from
 * externalCacheDir on start and again after clearing.
 */
package com.welratec.app.pages.mine

import android.content.Context
import android.content.Intent
import android.net.Uri
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.NumberUtils
import com.welratec.app.base.BaseActivity
import com.welratec.app.base.dialog.CommonAlertDialog
import com.welratec.app.databinding.ActivitySettingsBinding
import com.welratec.app.pages.WebViewActivity
import com.welratec.app.repository.presenter.UserPresenter
import com.welratec.app.utils.PathBuilder
import com.welratec.app.utils.click
import com.welratec.common.AppConst
import top.garvovio.http.delayUI

/**
 * 设置页面
 */
class SettingsActivity : BaseActivity<ActivitySettingsBinding>() {

    private val mUserPresenter: UserPresenter by presenter()

    override fun createContentView(): ActivitySettingsBinding {
        return ActivitySettingsBinding.inflate(layoutInflater)
    }

    /**
     * 更新缓存大小
     */
    private fun updateCacheSize() {
        // Multiplying by 1.0 first makes the division floating point, so 3,670,016 bytes becomes
        // 3.5 and is shown as 3.5M with one decimal.
        val size = FileUtils.getLength(externalCacheDir) * 1.0 / 1024 / 1024
        binding.run {
            tvCache.text = "${NumberUtils.format(size, 1)}M"
        }
    }

    override fun initData() {
        updateCacheSize()
    }

    override fun initListeners() {
        binding.btnAccountSettings.click {
            AccountSecurityActivity.launch(this)
        }
        binding.rlSystemPermissions.click {
            SystemPermissionsActivity.launch(this)
        }
        binding.rlNotify.click {
            MessageNotificationsActivity.launch(this)
        }
        binding.rlBlacklist.click {
            WebViewActivity.launch(
                this, PathBuilder()
                    .path(AppConst.WDHMD).build()
            )
        }
        binding.rlClearCache.click {
            val dialog = CommonAlertDialog(this)
                .setTitle("提醒")
                .setMessage("确定要清除缓存吗?")
                .setCancelText("取消")
                .setConfirmText("确定")
                .setActionListener {
                    if (it) {
                        showLoading("清除中...", false)
                        // Deletion runs synchronously here, before the size is recomputed, so the
                        // label shows the emptied cache.
                        FileUtils.deleteAllInDir(externalCacheDir)
                        updateCacheSize()
                        // The work is already done, so this one-second delay only keeps the
                        // loading indicator up before the success tip replaces it.
                        delayUI(1000) {
                            cancelLoading()
                            showTips("清除成功")
                        }
                    }
                }
            dialog.show(window.decorView)
        }
        binding.rlAbout.click {
            AboutUsActivity.launch(this)
        }
        binding.rlYj.click {
            WebViewActivity.launch(
                this, PathBuilder()
                    .path(AppConst.YJFK).build()
            )
        }
        binding.rlService.click {
            val dialog = CommonAlertDialog(this)
                .setTitle("拨打客服电话")
                .setMessage("13000000000")
                .setCancelText("取消")
                .setConfirmText("拨打").setActionListener {
                    if (it) {
                        // ACTION_DIAL only opens the dialer with the number filled in and places
                        // no call, so no call permission is needed.
                        val intent = Intent("android.intent.action.DIAL", Uri.parse("tel:13000000000"))
                        startActivity(intent)
                    }
                }
            dialog.show(window.decorView)
        }
        // 从这里开始执行loginOut方法
        binding.btnLogout.click {
            val dialog = CommonAlertDialog(this)
                .setTitle("提醒")
                .setMessage("确定要退出登录吗?")
                .setCancelText("取消")
                .setConfirmText("退出").setActionListener {
                    if (it) {
                        loginOut()
                    }
                }
            dialog.show(window.decorView)
        }
    }

    companion object {
        fun launch(ctx: Context) {
            // Plain launch; this screen returns no result to the caller.
            ctx.startActivity(Intent(ctx, SettingsActivity::class.java))
        }
    }
}
