/*
 * Hosts a web page, whose URL comes from an intent extra, in a WebView and connects it to native
 * features. launch puts the URL in the intent. initData sets up the WebView, installs a chrome
 * client for file picking, permissions, alerts and fullscreen video, exposes AndroidJS as
 * "android", loads the URL and may then prompt for location. Local broadcasts registered in
 * onCreate can start the invitation chain (inviteMeal → showDatingDialog → getMessageSave →
 * goChat) or close the page. mFilePathCallback is shared between onShowFileChooser and
 * onActivityResult through request code 255, and a PAY_SUCCESS flag in the memory cache makes
 * onResume call back into the page.
 */
package com.welratec.app.pages

import android.Manifest
import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.res.Configuration
import android.net.Uri
import android.os.Bundle
import android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibabacloud.rum.android.sdk.track.TrackInstrument
import com.blankj.utilcode.util.CacheMemoryStaticUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.ToastUtils
import com.welratec.app.base.BaseActivity
import com.welratec.app.base.dialog.CommonAlertDialog
import com.welratec.app.base.dialog.DatingDialogManager
import com.welratec.app.base.dialog.FaceAuthDialog
import com.welratec.app.base.dialog.ReminderDialog
import com.welratec.app.databinding.ActivityWebViewBinding
import com.welratec.app.repository.presenter.CommonPresenter
import com.welratec.app.repository.presenter.MinePresenter
import com.welratec.app.utils.AndroidJS
import com.welratec.app.utils.AppDeviceUtils
import com.welratec.app.utils.IMSendUtil
import com.welratec.app.utils.OneWayMessageCallback
import com.welratec.app.utils.UserCache
import com.welratec.app.utils.logger
import com.welratec.app.utils.orElse
import com.welratec.common.AppConst
import com.welratec.common.CheckDisabledCallback
import com.tencent.qcloud.tuikit.tuichat.model.InvitationCardStatusVo
import com.tencent.qcloud.tuikit.tuichat.model.InvitationPrams

import java.lang.ref.WeakReference

import top.garvovio.http.delayUI

class WebViewActivity : BaseActivity<ActivityWebViewBinding>() {

    companion object {
        /**
         * Starts the page; the URL travels as the TAG_URL extra, which the lazy url property reads
         * back.
         */
        fun launch(ctx: Context, url: String) {
            val intent = Intent(ctx, WebViewActivity::class.java)
            intent.putExtra(TAG_URL, url)
            ctx.startActivity(intent)
        }
        const val TAG_URL = "TAG_URL"
    }

    override fun createContentView(): ActivityWebViewBinding {
        return ActivityWebViewBinding.inflate(layoutInflater)
    }

    /**
     * Pending WebView file-chooser callback, stored in onShowFileChooser and answered and cleared
     * in onActivityResult.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Both presenters come from ViewModelProvider, so one instance is kept per activity scope
     * across configuration changes, and each gets only a weak reference to this activity as its
     * view.
     */
    private val commonPresenter: CommonPresenter by lazy {
        ViewModelProvider(this).get(CommonPresenter::class.java).apply { this.setView(WeakReference(this@WebViewActivity)) }
    }

    private val mMinePresenter: MinePresenter by lazy {
        ViewModelProvider(this).get(MinePresenter::class.java).apply { this.setView(WeakReference(this@WebViewActivity)) }
    }
    /**
     * Created lazily at first registration. The invitation-id action starts inviteMeal only when
     * both the id and coverImageUrl extras are non-empty; the invitation-close action finishes the
     * page.
     */
    private val receiver: BroadcastReceiver by lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (intent == null) return
                when(intent.action) {
                    "web.activity-invitation-id" -> {
                        delayUI {
                            val id = intent.getStringExtra("id")
                            val cover = intent.getStringExtra("coverImageUrl")
                            if (!id.isNullOrEmpty() && !cover.isNullOrEmpty()) {
                                // A non-numeric id such as "abc" becomes -1 and is still passed
                                // on.
                                inviteMeal(id.toIntOrNull() ?: -1, cover)
                            }
                        }
                    }
                    "web.activity-invitation-close" -> {
                        finish()
                    }
                }
            }
        }
    }

    private fun registerBroadcast() {
        val filter = IntentFilter().apply {
            addAction("web.activity-invitation-id")
            addAction("web.activity-invitation-close")
        }
        // LocalBroadcastManager only delivers broadcasts sent inside this app process.
        LocalBroadcastManager.getInstance(applicationContext).registerReceiver(receiver, filter)
    }

    private fun unregisterBroadcast() {
        try {
            // Any IllegalArgumentException here is only logged, so onDestroy still completes.
            LocalBroadcastManager.getInstance(applicationContext).unregisterReceiver(receiver)
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // 注册本地广播
        registerBroadcast()
        // Back steps through WebView history first and closes the activity only when there is no
        // earlier page.
        onBackPressedDispatcher.addCallback(object :OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.webView.canGoBack()) {
                    binding.webView.goBack()
                } else {
                    this@WebViewActivity.finish()
                }
            }
        })
    }

    /**
     * Start of the invitation chain. A user who is not logged in gets a login prompt. Otherwise,
     * after the disabled-user check, fresh user info chooses between face authentication, a
     * one-time reminder or the dating dialog.
     */
    fun inviteMeal(id: Int, coverImageUrl: String) {
        if (!UserCache.isLogin()) {
            CommonAlertDialog(this)
                .setTitle("登录提醒")
                .setMessage("您需要先登录才可操作")
                .setConfirmText("去登录")
                .setActionListener {
                    if (it) {
                        // Only confirm (it == true) calls loginOut; any other choice does nothing.
                        loginOut()
                    }
                }
                .show(window.decorView)
            return
        }

        CheckDisabledCallback.checkUserDisabled {
            // 获取用户信息
            mMinePresenter.getUserInfo {
                // A null user info ends the chain silently.
                it?.let {
                    // Elvis binds tighter than !=, so a null isFaceAuthenticated counts as 0 and
                    // requires authentication, while a null isPerfect does not trigger the dialog.
                    if (it.isFaceAuthenticated?: 0 != 1 || it.isPerfect == false) {
                        FaceAuthDialog(this).showPopupWindow()
                    } else {
                        // The key includes the target id, so the reminder shows at most once per
                        // id for as long as the in-memory cache keeps the flag.
                        val reminderDialogHasShow = CacheMemoryStaticUtils.get("reminder_dialog_has_show__$id", false)
                        // 如果是未完善状态并且 ReminderDialog 没有显示过
                        if (it.completionStatus == "INCOMPLETE" && !reminderDialogHasShow) {
                            ReminderDialog(this, coverImageUrl, 1)
                                .setOnContinueListener { _ ->
                                    showDatingDialog(id, it.nickname?: "")
                                }
                                .showPopupWindow()
                            // The flag is set as soon as the reminder opens, whether or not the
                            // user continues.
                            CacheMemoryStaticUtils.put("reminder_dialog_has_show__$id", true)
                        } else {
                            // 否则直接显示 DatingDialog
                            showDatingDialog(id, it.nickname?: "")
                        }
                    }
                }
            }
        }
    }
    /**
     * Shows the dating-type picker. Confirm starts the invitation and logs a click whose pageId
     * follows the chosen type ("AA" → ..._INVITATION_AA, an unknown type → empty string); dismiss
     * logs the _NONE click instead.
     */
    fun showDatingDialog(toUserId: Int, nickname: String) {
        DatingDialogManager.show(
            context = this,
            onConfirm = { datingType ->
                logger.wtf("Confirm: $datingType")
                getMessageSave(toUserId, nickname, datingType)
                commonPresenter.createBehaviorsPoint(eventType = "BUTTON_CLICK",
                    pageId = when (datingType) {
                        "AA" -> "PERSDONAL_DETAIL_INVITATION_AA"
                        "ON_ME" -> "PERSDONAL_DETAIL_INVITATION_ON_ME"
                        "ON_YOU" -> "PERSDONAL_DETAIL_INVITATION_ON_YOU"
                        else -> {""}
                    }
                    ,
                    otherId = toUserId.toString()
                    )
            },
            onDismiss = {
                commonPresenter.createBehaviorsPoint(eventType = "BUTTON_CLICK",
                    pageId = "PERSDONAL_DETAIL_INVITATION_NONE",
                    otherId = toUserId.toString())
            }
        )
    }

    /**
     * Decides whether a new invitation card is needed. An existing invite opens the chat directly;
     * otherwise the first saved message record picks the next step.
     */
    private fun getMessageSave(userId: Int, nickName: String, datingType: String) {
        val invitationPrams = InvitationPrams("$userId", UserCache.getUserId())
        mExplorePresenter.getInviteInfoForIM(invitationPrams) { inviteInfo ->
            if (inviteInfo != null && inviteInfo.haveInvite) {
                //跳转聊天页面
                IMSendUtil.openIMChat(this, userId.toString())
            } else {
                // A null list stops here. No records or an empty agreeId send a new card. "-1" and
                // "1" only show the pending toast. A null agreeId or "0" opens the chat. Any other
                // value does nothing.
                mExplorePresenter.getMessageSave(invitationPrams) { list ->
                    if (list == null) return@getMessageSave
                    if (list.isEmpty()) {
                        goChat(userId, nickName, datingType)
                    } else if (list[0].agreeId?.isEmpty() == true) {
                        goChat(userId, nickName, datingType)
                    } else if (list[0].agreeId == "-1") {
                        ToastUtils.showShort("已邀约，待对方确认")
                    } else if (list[0].agreeId == "1") {
                        ToastUtils.showShort("已邀约，待对方确认")
                    } else if (list[0].agreeId.isNullOrEmpty()) {
                        IMSendUtil.openIMChat(this, userId.toString())
                    } else if (list[0].agreeId == "0") {
                        IMSendUtil.openIMChat(this, userId.toString())
                    }
                }
            }
        }

    }

    /**
     * Sends the invitation card through IMSendUtil. On success the message id is saved with status
     * "-1", the value getMessageSave later reads as pending, and the pending toast is shown.
     * Errors are ignored.
     */
    fun goChat(toUserId: Int, nickname: String, type: String) {
        IMSendUtil.goChat(toUserId.toString(), nickname, type, object : OneWayMessageCallback {
            override fun onSuccess(msgId: String?, targetUserId: String) {
                val invitationCardStatusVo =
                    InvitationCardStatusVo(msgId, "-1", targetUserId, UserCache.getUserId(), null, type)
                mExplorePresenter.sendMessageSave(invitationCardStatusVo) { }
                ToastUtils.showShort("已邀约，待对方确认")
            }

            override fun onError(code: Int, desc: String?) {
            }
        })
    }

    /**
     * The WebView is destroyed and the receiver unregistered, so no invitation broadcast reaches a
     * finished activity.
     */
    override fun onDestroy() {
        super.onDestroy()
        binding.webView?.destroy()
        unregisterBroadcast()
    }

    override fun onPause() {
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        // The flag is removed before the script runs, so finallSubmit() runs once for each time
        // the flag is set and not on every later resume.
        val isPaySuccess = CacheMemoryStaticUtils.get("PAY_SUCCESS", false)
        if (isPaySuccess) {
            CacheMemoryStaticUtils.remove("PAY_SUCCESS")
            AndroidJS.evalScript(binding.webView, "finallSubmit()") {
                logger.wtf("finallSubmit()")
            }
        }
    }

    /**
     * Sets up and loads the WebView. The chrome client and the JS bridge are installed before
     * loadUrl, so the first page load already has them.
     */
    override fun initData() {
        val mWebViewSettings: WebSettings = binding.webView.settings
        mWebViewSettings.cacheMode = WebSettings.LOAD_DEFAULT //使用默认缓存策略
        mWebViewSettings.javaScriptEnabled = true //设置支持js代码
        mWebViewSettings.useWideViewPort = true //设置页面自适应屏幕大小
        mWebViewSettings.domStorageEnabled = true //启用DOM存储
        mWebViewSettings.allowContentAccess = true //设置允许访问内容
        mWebViewSettings.allowFileAccess = true //设置允许访问文件
        mWebViewSettings.loadsImagesAutomatically = true //设置自动加载图片
        //设置支持https跟http混用
        mWebViewSettings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        //设置地理位置
        mWebViewSettings.setGeolocationEnabled(true)
        // 设置JavaScript文件访问权限
        mWebViewSettings.allowFileAccess = true
        // 设置内容访问权限
        mWebViewSettings.allowContentAccess = true
        // 允许从file协议加载JavaScript文件
        mWebViewSettings.allowFileAccessFromFileURLs = true
        mWebViewSettings.allowUniversalAccessFromFileURLs = true

        binding.webView.also {
            val client = object : WebChromeClient() {
                override fun onShowFileChooser(
                    webView: WebView?,
                    filePathCallback: ValueCallback<Array<Uri>>?,
                    fileChooserParams: FileChooserParams
                ): Boolean {
                    // Keeps the callback for onActivityResult; returning true tells WebView that
                    // the app will answer it.
                    mFilePathCallback = filePathCallback
                    openImageChooserActivity(fileChooserParams.acceptTypes)
                    return true
                }

                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    return super.onConsoleMessage(consoleMessage)
                }


                override fun onPermissionRequest(request: PermissionRequest?) {
                    // Requested resources are granted only when the requesting origin matches the
                    // loaded page's scheme, host and port; any other request goes to the default
                    // handling.
                    if (request != null && isPageOrigin(request.origin)) {
                        request.grant(request.resources)
                    } else {
                        super.onPermissionRequest(request)
                    }
                }

                override fun onGeolocationPermissionsShowPrompt(origin: String?, callback: GeolocationPermissions.Callback?) {
                    // 仅向当前页面来源授予位置权限
                    callback?.invoke(origin, origin != null && isPageOrigin(Uri.parse(origin)), false)
                    super.onGeolocationPermissionsShowPrompt(origin, callback)
                }

                override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                    // 自动确认alert弹窗
                    result?.confirm()
                    return true
                }

                // For fullscreen video, the supplied view fills fullscreenView and the screen
                // switches to landscape and fullscreen; onHideCustomView undoes each of these
                // steps.
                override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                    binding.fullscreenView.run {
                        visibility = View.VISIBLE
                        addView(view,ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
                        ScreenUtils.setLandscape(this@WebViewActivity)
                        ScreenUtils.setFullScreen(this@WebViewActivity)
                    }
                }

                override fun onHideCustomView() {
                    super.onHideCustomView()
                    binding.fullscreenView.run {
                        removeAllViews()
                        visibility = View.GONE
                        ScreenUtils.setPortrait(this@WebViewActivity)
                        ScreenUtils.setNonFullScreen(this@WebViewActivity)
                    }
                }
            }
            // The same client is handed to the RUM tracker and set on the WebView itself.
            TrackInstrument.setWebChromeClient(it, client)
            it.webChromeClient = client
        }
        // Page scripts reach AndroidJS methods through the global name android.
        binding.webView.addJavascriptInterface(
            AndroidJS(
                this,
                binding.webView
            ), "android"
        )

        // Empty when the intent had no TAG_URL extra.
        val url = url
        TrackInstrument.loadUrl(binding.webView, url)
        binding.webView.loadUrl(url)
        // After 350 ms, a URL containing AppConst.DW prompts for fine location if it is not
        // granted, and a URL containing AppConst.FBYY logs an exposure event, but only for a
        // logged-in user with a non-empty user id.
        delayUI(350L) {
            // 等待一下
            if (this@WebViewActivity.url.contains(AppConst.DW) && !PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                CommonAlertDialog(this@WebViewActivity)
                    .setTitle("定位权限")
                    .setMessage("需要获取定位权限才能正常使用该功能")
                    .setConfirmText("去设置")
                    .setActionListener {
                        if (it) {
                            PermissionUtils.permission(Manifest.permission.ACCESS_FINE_LOCATION)
                                .callback(object : PermissionUtils.SimpleCallback {
                                    override fun onGranted() {
                                        // Once permission is granted, the GPS switch is checked
                                        // next; a denial leaves the page as it is.
                                        showGpsDialog()
                                    }

                                    override fun onDenied() {

                                    }

                                })
                                .request()
                        }
                    }.show(this@WebViewActivity.window.decorView)
                }
            if (this@WebViewActivity.url.contains(AppConst.FBYY) && UserCache.isLogin() && UserCache.getUserId().isNotEmpty()) {
                commonPresenter.createBehaviorsPoint(eventType = "EXPOSURE", pageId = "RELEASE_EDIT")
            }
        }

    }

    /**
     * With GPS on, the page is reloaded so it can ask for location again now that permission
     * exists; with GPS off, a dialog offers the system location settings.
     */
    fun showGpsDialog() {
        if (AppDeviceUtils.isGpsEnabled(this)) {
            binding.webView.reload()
        } else {
            delayUI(350L) {
                CommonAlertDialog(this@WebViewActivity)
                    .setTitle("定位服务未开启")
                    .setMessage("请开启定位服务以获取周边用户信息")
                    .setConfirmText("立即开启")
                    .setActionListener {
                        if (it) {
                            // Registered without a lifecycle owner, which allows it to happen at
                            // click time. The result callback checks GPS again and reloads only if
                            // the user switched it on.
                            val gpsLauncher: ActivityResultLauncher<Intent> =
                                activityResultRegistry.register(
                                    "gpsSwitch",
                                    ActivityResultContracts.StartActivityForResult()
                                ) { result: ActivityResult? ->
                                    if (AppDeviceUtils.isGpsEnabled(this@WebViewActivity)) {
                                        binding.webView.reload()
                                    }
                                }
                            gpsLauncher.launch(Intent(ACTION_LOCATION_SOURCE_SETTINGS))
                        }
                    }.show(window.decorView)
            }
        }
    }

    /**
     * Resize mode shrinks the window content when the keyboard opens, so focused inputs in the
     * page stay visible.
     */
    override fun getSoftInputMode(): Int {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE
    }

    private fun isPageOrigin(origin: Uri?): Boolean {
        val page = Uri.parse(url)
        return origin != null && page.host != null && origin.scheme == page.scheme &&
            origin.host == page.host && origin.port == page.port
    }

    override fun isTranslucent(): Boolean = false

    private fun openImageChooserActivity(acceptType: Array<String>) {
        val getContentIntent = Intent(Intent.ACTION_GET_CONTENT)
        getContentIntent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
        getContentIntent.addCategory(Intent.CATEGORY_OPENABLE)
        getContentIntent.type = "*/*"
        getContentIntent.putExtra(Intent.EXTRA_MIME_TYPES, acceptType)
        val chooserIntent = Intent.createChooser(getContentIntent, "Image Chooser")
        startActivityForResult(chooserIntent, 255)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == 255) {
            // Results are ignored when no chooser request is pending.
            if (null == mFilePathCallback) return

            if (resultCode == Activity.RESULT_OK && data != null) {
                val stringDataUri = data.dataString
                val clipDataUri = data.clipData
                val results: MutableList<Uri> = mutableListOf()

                // clipData is used when present, so three picked files give three URIs; without
                // clipData the single dataString URI is used. If neither is present, an empty
                // array is returned.
                clipDataUri?.let {
                    for (i in 0 until clipDataUri.itemCount) {
                        val item = clipDataUri.getItemAt(i)
                        results.add(item.uri)
                    }
                } ?: stringDataUri?.let {
                    results.add(Uri.parse(stringDataUri))
                }

                // Clearing the callback means each chooser request is answered once.
                mFilePathCallback?.onReceiveValue(results.toTypedArray())
                mFilePathCallback = null
            } else {
                // Cancel or missing data reports null, which WebView treats as the chooser closing
                // with no files.
                mFilePathCallback?.onReceiveValue(null)
                mFilePathCallback = null
            }
        }
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig) // 调用super方法
    }

    /**
     * Read once from the launch intent; initData, the delayed checks and isPageOrigin all use it.
     */
    private val url: String by lazy { intent.getStringExtra(TAG_URL) ?: "" }
}
