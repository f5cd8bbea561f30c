/*
 * Base activity for ViewBinding screens: it builds presenters from its own ViewModelStore with
 * itself as the weakly held view, and sets locale, bar colours and soft-input mode on creation. It
 * turns the tip, failure and success hooks into toasts, with optional follow-up tasks run after a
 * delay. It also runs a ticket payment flow: showPayDialog submits an order through payPresenter,
 * records amount, count and method, and then starts WeChat or Alipay. WeChat success comes back as
 * a local broadcast, registered in onCreate and removed in onDestroy, while Alipay returns its
 * result directly; both paths open PayResultActivity. On resume, logged-in users get a
 * disabled-account check, and loginOut clears the session behind a throttle.
 */
package com.welratec.app.base

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.graphics.Color
import android.os.Bundle
import android.text.TextUtils
import android.view.WindowManager
import android.widget.Toast

import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.coroutineScope
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewbinding.ViewBinding

import com.alipay.sdk.app.PayTask
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.BarUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.LanguageUtils
import com.blankj.utilcode.util.TimeUtils
import com.blankj.utilcode.util.ToastUtils
import com.welratec.app.base.dialog.BlacklistDialog
import com.welratec.app.base.dialog.CommonAlertDialog
import com.welratec.app.base.dialog.MealPayDialog
import com.welratec.app.pages.mine.PayResultActivity
import com.welratec.app.pages.user.LoginActivity
import com.welratec.app.repository.model.PayOrderSubmitVo
import com.welratec.app.repository.model.PayResult
import com.welratec.app.repository.model.WxPayVo
import com.welratec.app.repository.params.PayTicketParams
import com.welratec.app.repository.presenter.ExplorePresenter
import com.welratec.app.repository.presenter.PayPresenter
import com.welratec.app.repository.presenter.UserPresenter
import com.welratec.app.utils.IMSendUtil
import com.welratec.app.utils.UserCache
import com.welratec.app.utils.UtilKit
import com.welratec.app.utils.logger
import com.welratec.common.AppConst
import com.welratec.common.CommonAlertDialogChannel
import com.welratec.common.ICommonAlertDialog
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

import java.lang.ref.WeakReference

import me.jessyan.autosize.AutoSize

import top.garvovio.http.delayUI
import top.garvovio.http.go
import top.garvovio.http.io
import top.garvovio.http.ui
import top.garvovio.ui.BaseViewModel
import top.garvovio.ui.BasicActivityCompat

/**
 *  description : Activity基类
 */
abstract class BaseActivity<T : ViewBinding> : BasicActivityCompat() {
    /**
     * Fetched from this activity's ViewModelStore on first use, so later reads return the same
     * instance. The WeakReference lets the presenter call back into the activity without keeping
     * it alive.
     */
    private val payPresenter: PayPresenter by lazy {
        ViewModelProvider(this).get(PayPresenter::class.java).apply {
            this.setView(WeakReference(this@BaseActivity))
        }
    }

    val mExplorePresenter: ExplorePresenter by lazy {
        ViewModelProvider(this).get(ExplorePresenter::class.java).apply {
            this.setView(WeakReference(this@BaseActivity))
        }
    }
    /**
     * Used by onResume for the disabled-account check, so it is first created on the first resume
     * where that check runs.
     */
    val baseUserPresenter: UserPresenter by lazy {
        ViewModelProvider(this).get(UserPresenter::class.java).apply {
            this.setView(WeakReference(this@BaseActivity))
        }
    }


    /**
     * The presenter of this type from this activity's ViewModelStore, with this activity as its
     * view.
     */
    fun <P : BaseViewModel> buildPresenter(type: Class<P>): P =
        ViewModelProvider(this)[type].apply { setView(WeakReference(this@BaseActivity)) }

    /**
     * [buildPresenter] on first use. The names below it are the same delegate.
     */
    inline fun <reified P : BaseViewModel> presenter(): Lazy<P> = lazy { buildPresenter(P::class.java) }
    /**
     * Every name from here down returns the same lazy delegate as presenter().
     */
    inline fun <reified P : BaseViewModel> diffPresenter(): Lazy<P> = presenter()
    inline fun <reified P : BaseViewModel> view(): Lazy<P> = presenter()
    inline fun <reified P : BaseViewModel> lazyVM(): Lazy<P> = presenter()
    inline fun <reified P : BaseViewModel> lazyViewModel(): Lazy<P> = presenter()
    inline fun <reified P : BaseViewModel> lazyViewModels(): Lazy<P> = presenter()
    inline fun <reified P : BaseViewModel> createViewModel(): Lazy<P> = presenter()

    /**
     * Applied in onCreate after super.onCreate; subclasses override it to let the keyboard resize
     * or pan the window.
     */
    open fun getSoftInputMode(): Int {
        return WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING
    }

    /**
     * Inflated on first access, which normally happens in setContentView4Basic; createContentView
     * must not read binding itself.
     */
    val binding: T by lazy {
        createContentView()
    }

    abstract fun createContentView(): T


    /**
     * Delay in milliseconds before the follow-up task of showTips, showFailed and showSuccess
     * runs. The long-toast variant waits 3000 ms instead.
     */
    private val dialog_delay_millionsecond = 1500L

    /**
     * When true, onCreate makes the status bar transparent and then colours it white; the
     * navigation bar is set to white either way.
     */
    open fun isTranslucent(): Boolean = true

    /**
     * Created and registered on first use. showPayDialog uses it for the install check and to send
     * the payment request.
     */
    internal val wxApi: IWXAPI by lazy {
        WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID", false).apply {
            registerApp("YOUR_WECHAT_APP_ID")
        }
    }

    /**
     * The value is not used for layout, because setContentView4Basic ignores its argument and
     * inflates binding instead.
     */
    override fun getLayoutId(): Int {
        return 1
    }

    /**
     * Reacts only to the WeChat success action. It reads the amount and count that showPayDialog
     * stored in AppConst, and labels the method from _payType, which was set before the request
     * was sent.
     */
    private val wxPayResultReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent?.action == "com.welratec.app.WX_PAY_SUCCESS") {
                PayResultActivity.launch(
                    this@BaseActivity,
                    AppConst._payMoney.toString(),
                    AppConst._ticketNum.toString(),
                    if (_payType == MealPayDialog.PayType.WECHAT) "微信支付" else "支付宝",
                    TimeUtils.getNowString()
                )
            }
        }
    }

    /**
     * Subclasses return false to skip the disabled-account check in onResume.
     */
    open fun shouldCheckUser(): Boolean = true

    //把activity的context替换语言类型
    override fun attachBaseContext(newBase: Context?) {
        // Wraps the base context before super so resources resolve in the language chosen through
        // LanguageUtils.
        val attachBaseContext = LanguageUtils.attachBaseContext(newBase)
        super.attachBaseContext(attachBaseContext)
    }

    override fun onCreate(savedInstanceState: Bundle?) {

        // Bar styling is applied before super.onCreate.
        if (isTranslucent()) {
            BarUtils.transparentStatusBar(this)
            BarUtils.setStatusBarColor(this, Color.WHITE)
        }
        BarUtils.setNavBarColor(this, Color.WHITE)
        super.onCreate(savedInstanceState)
        window.setSoftInputMode(getSoftInputMode())
        // Clears any loading state left from the base class before the screen is shown.
        cancelLoading()
        // Registered here and removed in onDestroy, not in onResume/onPause, so a success
        // broadcast still arrives while this activity is stopped behind the WeChat app.
        registerWxBroadcast()

        // Runs on every onCreate, so each new activity attaches its own implementation. The alert
        // is shown against this activity's decor view, whichever ctx is passed in.
        CommonAlertDialogChannel.attach(object : ICommonAlertDialog {
            override fun showAlertDialog(
                ctx: Activity,
                title: String,
                msg: String,
                showCancelBtn: Boolean,
                cancelText: String,
                confirmText: String,
                callback: (confirm: Boolean) -> Unit
            ) {
                CommonAlertDialog(ctx).setTitle(title)
                    .setMessage(msg)
                    .setConfirmText(confirmText)
                    .setCancelText(cancelText)
                    .showCancelBtn(showCancelBtn)
                    .setActionListener(callback).show(window.decorView)
            }

            // Forwards the dialog's choice unchanged: true for appeal, false otherwise.
            override fun showBlackDialog(ctx: Activity, callback: (appeal: Boolean) -> Unit) {
                BlacklistDialog(ctx).setActionListener { appeal ->
                    if (appeal) {
                        callback(true)
                    } else {
                        callback(false)
                    }
                }.showPopupWindow()
            }

        })
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
        // Recomputes density against a 375 dp design width each time focus changes, using width as
        // the base.
        AutoSize.autoConvertDensity(this, 375f, true)
    }

    /**
     * layoutId is not used here; the content view is the root of the lazily inflated binding.
     */
    override fun setContentView4Basic(layoutId: Int) {
        binding?.let {
            setContentView(it.root)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The loading state is cleared and the receiver removed after super.onDestroy, pairing the
        // registration done in onCreate.
        cancelLoading()
        unregisterWxBroadcast()
    }

    override fun onStop() {
        super.onStop()
    }

    override fun onResume() {
        super.onResume()
        // Checks only when the subclass allows it and a user is logged in, so screens before login
        // make no request.
        if (shouldCheckUser() && UserCache.isLogin()) {
            baseUserPresenter.getIsUserDisabled()
        }
    }

    /**
     * 关闭键盘
     */
    open fun shouldTouchCloseKeyboard(): Boolean = false

    override fun showLoading(message: String?, canCancel: Boolean) {
        super.showLoading(message, canCancel)
    }

    override fun cancelLoading() {
        super.cancelLoading()
    }

    override fun showTips(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showToastLong(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_LONG).show()
    }

    /**
     * Runs the task 3000 ms later on the UI, roughly the length of a long toast.
     */
    fun showToastLong(message: String?, task: Runnable?) {
        showToastLong(message)
        delayUI(3000) {
            task?.run()
        }
    }

    override fun showTips(message: String?, task: Runnable?) {
        showTips(message)
        delayUI(dialog_delay_millionsecond) {
            task?.run()
        }
    }

    /**
     * A null message is shown as an empty toast rather than being passed through as null.
     */
    override fun showFailed(message: String?) {
        ToastUtils.showShort(message ?: "")
    }

    /**
     * Delegates to the base implementation and then also schedules the task after
     * dialog_delay_millionsecond.
     */
    override fun showFailed(message: String?, task: Runnable?) {
        super.showFailed(message, task)
        delayUI(dialog_delay_millionsecond) {
            task?.run()
        }
    }

    override fun showSuccess(message: String?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }

    override fun showSuccess(message: String?, task: Runnable?) {
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
        delayUI(dialog_delay_millionsecond) {
            task?.run()
        }
    }

    private fun registerWxBroadcast() {
        val intentFilter = IntentFilter()
        intentFilter.addAction("com.welratec.app.WX_PAY_SUCCESS")
        LocalBroadcastManager.getInstance(applicationContext)
            .registerReceiver(wxPayResultReceiver, intentFilter)
    }

    private fun unregisterWxBroadcast() {
        LocalBroadcastManager.getInstance(applicationContext)
            .unregisterReceiver(wxPayResultReceiver)
    }

    /**
     * Method of the most recently submitted order, defaulting to WECHAT. The broadcast receiver
     * and the Alipay result read it to label the payment.
     */
    var _payType = MealPayDialog.PayType.WECHAT
    /**
     * count is sent to the server, while amount is only stored locally for the result screen.
     * Choosing a method in the dialog starts submission straight away.
     */
    fun showPayDialog(count: Int, amount: Int) {
        MealPayDialog(this, count, amount).apply {
            setActionListener { payType ->
                logger.wtf("payType = $payType")
                //如果是微信支付,检查有没有安装微信
                if (payType == MealPayDialog.PayType.WECHAT && !wxApi.isWXAppInstalled) {
                    // WeChat without the app installed stops here, so no order is submitted.
                    showTips("请安装微信")
                    return@setActionListener
                }
                // The method is sent as the string "WECHAT" or "ALIPAY" together with the ticket
                // count.
                payPresenter.submitTicketOrder(
                    PayTicketParams(
                        if (payType == MealPayDialog.PayType.WECHAT) "WECHAT" else "ALIPAY",
                        count
                    )
                ) { vo: PayOrderSubmitVo? ->
                    go {
                        io {
                            // A null response ends the flow silently, with no tip shown.
                            vo?.let {
                                // The same field holds WeChat's JSON payload or Alipay's order
                                // string, depending on the method; null becomes an empty string.
                                val orderInfoList = it.displayContent ?: ""
                                //记录要付的钱
                                AppConst._payMoney.set(amount)
                                // Stored before payment starts so the broadcast receiver can still
                                // read them after WeChat returns.
                                AppConst._ticketNum.set(count)
                                //记录支付方式
                                _payType = payType
                                if (payType == MealPayDialog.PayType.WECHAT) {
                                    // Each WxPayVo field is copied one to one into the PayReq
                                    // below.
                                    val wxPayVo =
                                        GsonUtils.fromJson(orderInfoList, WxPayVo::class.java)
                                    //调起微信支付
                                    val req = PayReq()
                                    req.appId = wxPayVo.appId
                                    req.nonceStr = wxPayVo.nonceStr
                                    req.packageValue = wxPayVo.packageValue
                                    req.partnerId = wxPayVo.partnerId
                                    req.prepayId = wxPayVo.prepayId
                                    req.sign = wxPayVo.sign
                                    req.timeStamp = wxPayVo.timeStamp
                                    // The callback only shows a tip. PayResultActivity is opened
                                    // from the success broadcast instead.
                                    wxApi.sendReq(req) { res ->
                                        logger.wtf("res = $res")
                                        if (res) {
                                            showTips("支付成功")
                                        } else {
                                            showTips("支付失败")
                                        }
                                    }
                                } else {
                                    // payV2 blocks until the Alipay flow ends, which is why it
                                    // runs inside io; true asks the SDK to show its own loading.
                                    val payTask = PayTask(this@BaseActivity)
                                    val payInfo = payTask.payV2(orderInfoList, true)
                                    val payResult = PayResult(payInfo)
                                    // Switches back to the UI thread before showing tips or
                                    // starting an activity.
                                    ui {
                                        val resultInfo = payResult.result
                                        val resultStatus = payResult.resultStatus
                                        // 判断resultStatus 为9000则代表支付成功
                                        if (TextUtils.equals(resultStatus, "9000")) {
                                            showTips("支付成功")
                                            // Labels the method from _payType, which is ALIPAY on
                                            // this branch, e.g. an amount of 30 and a count of 2
                                            // are shown as "30" and "2".
                                            PayResultActivity.launch(
                                                this@BaseActivity,
                                                AppConst._payMoney.toString(),
                                                AppConst._ticketNum.toString(),
                                                if (_payType == MealPayDialog.PayType.WECHAT) "微信支付" else "支付宝",
                                                TimeUtils.getNowString()
                                            )
                                        } else {
                                            // 判断resultStatus 为非“9000”则代表可能支付失败
                                            showTips("支付失败")
                                        }
                                    }


                                }
                            }
                        }
                    }
                }
            }
        }.showPopupWindow()
    }


    /**
     * throttleFirst over 1000 ms makes repeated loginOut calls inside one second log out only
     * once. Activities are finished before LoginActivity is started, so the login screen is left
     * as the only one.
     */
    private val logoutAction: (Unit) -> Unit by lazy {
        UtilKit.throttleFirst(1000L, lifecycle.coroutineScope) {
            UserCache.clearUserLogin()
            ActivityUtils.finishAllActivities()
            IMSendUtil.logoutIM()
            startActivity(Intent(this@BaseActivity, LoginActivity::class.java))
        }
    }

    /**
     * Base-class hook; every call goes through the throttled logoutAction.
     */
    override fun loginOut() {
        logger.wtf("logout!!!")
        logoutAction(Unit)
    }


}
