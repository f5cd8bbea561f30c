/*
 * Bridges a WebView page and the host activity: page scripts call the JavascriptInterface methods,
 * which open native screens, pickers, sharing and chat, send local broadcasts, or finish the
 * activity with a result. Most calls block the bridge thread with runBlocking and put WebView and
 * UI work inside ui blocks or runOnUiThread, and many delegate to task objects or action
 * functions. Native code answers the page through the evalScript overloads, which post a
 * "javascript:" call onto the WebView. The only mutable state is currentMs, a debounce timestamp
 * shared by the two picker methods, plus the lazily built payPresenter.
 */
package com.welratec.app.utils

import android.app.Activity
import android.content.Intent
import android.webkit.JavascriptInterface
import android.webkit.WebView
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.AppUtils
import com.blankj.utilcode.util.GsonUtils
import com.welratec.app.base.BaseActivity
import com.welratec.app.base.dialog.CommonDateDialogH5
import com.welratec.app.base.dialog.CommonOptionPickerH5
import com.welratec.app.model.H5ShareParams
import com.welratec.app.pages.UserHomeActivity
import com.welratec.app.pages.home.InvitationActivity
import com.welratec.app.repository.model.Restaurant
import com.welratec.app.repository.presenter.PayPresenter
import com.welratec.common.DeviceUtil
import com.welratec.common.data.CanteenMessageInfo
import com.github.gzuliyujiang.wheelpicker.entity.DateEntity
import com.tencent.qcloud.tuikit.tuichat.model.IMWebReturnData
import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils
import java.lang.ref.WeakReference
import java.text.SimpleDateFormat
import kotlinx.coroutines.runBlocking
import org.json.JSONObject
import top.garvovio.http.ui
import com.welratec.app.utils.webFinshed as webFinshedAction

/**
 * Every evalScript overload puts this prefix before the script it passes to evaluateJavascript.
 */
const val JS_FUNC_PREFIX = "javascript:"
/**
 * ctx is the host activity that gets finished, receives results, owns the dialogs and scopes
 * payPresenter.
 */
class AndroidJS(val ctx: BaseActivity<*>, val webView: WebView) {
    /**
     * Time in milliseconds of the last picker request; showDatePicker and showTextPicker share it,
     * so a call to either within 500 ms of a call to the other is dropped too.
     */
    private var currentMs = 0L

    /**
     * Built on first access; ViewModelProvider(ctx) returns the activity's stored instance, and
     * setView holds the activity only through a WeakReference.
     */
    val payPresenter by lazy {
        ViewModelProvider(ctx).get(PayPresenter::class.java).apply {
            setView(WeakReference(ctx))
        }
    }

    /**
     * Steps back in the WebView history when there is one, otherwise closes the activity;
     * closeWebView and the companion UIFinish apply the same rule.
     */
    @JavascriptInterface
    fun UIFinish() = runBlocking {
        ui {
            if (webView.canGoBack()){
                webView.goBack()
            }else{
                ctx.finish()
            }
        }
    }

    @JavascriptInterface
    fun closeWebView() = runBlocking {
        ui {
            if (webView.canGoBack()){
                webView.goBack()
            }else{
                ctx.finish()
            }
        }
    }

    @JavascriptInterface
    fun openNewPages(url: String) = runBlocking {
        logger.wtf("方法名: "+Thread.currentThread().stackTrace[2].methodName)
        logger.wtf("参数: $url")
        if (url.startsWith("http://") || url.startsWith("https://")){//说明是跳转到url
            // Unlike the keyword branches, this task is started outside a ui block.
            OpenNewPagesTask(url, this@AndroidJS).run()
        }else{
            when(url){
                "authentication" -> {//认证页面
                    ui {
                        fillUserAuthAction().invoke(this)
                    }
                }
                "renewPage" -> {//续费页面
                    ui {
                        ToPayPageTask(this@AndroidJS).run()
                    }
                }
            }
        }
    }

    @JavascriptInterface
    fun openAgreement(type: String) = runBlocking {
        //type: AgreementTypeEnums 的名字, 如 PRIVACY_POLICY(隐私协议)
        ui {
            logger.wtf("方法名: "+Thread.currentThread().stackTrace[2].methodName)
            openAgreementAction(type).invoke(this)
        }
    }

    @JavascriptInterface
    fun fillUserAuth() = runBlocking {
        ui {
            logger.wtf("方法名: "+Thread.currentThread().stackTrace[2].methodName)
            // 跳转到资料认证的页面
            fillUserAuthAction().invoke(this)
        }
    }

    @JavascriptInterface
    fun recharge(money: String) = runBlocking {
        ui {
            logger.wtf("方法名: "+Thread.currentThread().stackTrace[2].methodName)
            // The amount is passed on as the raw string; no parsing or checking happens here.
            RechargeConfirmTask(this@AndroidJS, money).run()
        }
    }

    @JavascriptInterface
    fun goToLogin() = runBlocking {
        ui {
            logger.wtf("方法名: "+Thread.currentThread().stackTrace[2].methodName)
            goToLoginAction().invoke(this)
        }
    }

    @JavascriptInterface
    fun toPayPage() = runBlocking {
        //跳转到支付页面
        ui {
            logger.wtf("方法名: "+Thread.currentThread().stackTrace[2].methodName)
            ToPayPageTask(this@AndroidJS).run()
        }
    }

    @JavascriptInterface
    fun refund(str: String) = runBlocking {
        ui {
            // The raw string from the page goes unchanged to RefundTask.
            RefundTask(str, this@AndroidJS).run()
        }
    }

    @JavascriptInterface
    fun goToChatDetailPage(userId: String) = runBlocking {
        ui {
            logger.wtf("方法名: ${Thread.currentThread().stackTrace[2].methodName} userId: $userId")
            // Empty or whitespace-only ids are ignored; otherwise handleChatUser runs first and
            // the chat opens from its callback.
            if (userId.isNotBlank()) {
                WeChatLoginUtil.handleChatUser(userId) {
                    TUIConversationUtils.startChatByUserId(userId)
                }
            }
        }
    }

    @JavascriptInterface
    fun goExplore() = runBlocking {
        ui {
            logger.wtf("方法名: "+Thread.currentThread().stackTrace[2].methodName)
            goExploreAction().invoke(this)
        }
    }

    @JavascriptInterface
    fun changeAppGeolocation(location: String) = runBlocking {
        logger.wtf("方法名: "+Thread.currentThread().stackTrace[2].methodName +"\n参数: $location")
        ui { changeAppGeolocationAction(location).invoke(this) }
        // The page receives true however the location action turns out.
        return@runBlocking true
    }

    @JavascriptInterface
    fun shareWXWebpage(params: String) {
        // This method has no runBlocking or ui wrapper, so parsing and the share call run on the
        // calling bridge thread.
        val value = GsonUtils.fromJson(params, H5ShareParams::class.java)
        logger.wtf("分享参数: $value")
        // shareType picks the detail path, a null id becomes an empty id, and any other shareType
        // gives an empty url; for example "activity" with id "42" builds activity-detail with
        // id=42 and type=h5.
        val url = if (value.shareType == "restaurant"){
                PathBuilder().path("restaurant-detail").query("id",value.id?:"").query("type","h5").build()
            }else if (value.shareType == "activity"){
                PathBuilder().path("activity-detail").query("id",value.id?:"").query("type","h5").build()
            }else ""
        // "wechat" shares to a chat and "pyq" to the timeline; any other type shares nothing.
        if (value.type=="wechat") {
            WeChatLoginUtil.shareUrl(ctx, url, value.title, value.description)
        }else if (value.type=="pyq"){
            WeChatLoginUtil.shareUrl(ctx, url, value.title, value.description,WeChatLoginUtil.ShareScene.TIMELINE) //朋友圈
        }
    }

    @JavascriptInterface
    fun webFinshed(str: String) = runBlocking {
        logger.wtf("方法名: "+Thread.currentThread().stackTrace[2].methodName +"\n参数: $str")
        // The alias is needed because an unqualified webFinshed here would resolve to this member
        // and call itself.
        webFinshedAction(str)
    }

    @JavascriptInterface
    fun userFilterParams(str: String) = runBlocking {
        logger.wtf("方法名: "+Thread.currentThread().stackTrace[2].methodName +"\n参数: $str")
        // A malformed string makes the JSONObject constructor throw before any result is set.
        val json = JSONObject(str)
        // The full string always goes under "data"; each listed key is copied only when present,
        // so {"age":"20-30"} yields just data and age.
        val result = Intent().apply {
            putExtra("data", str)
            if (json.has("age")){
                // optString turns non-string values into text, so a number 25 arrives as "25".
                putExtra("age", json.optString("age"))
            }
            if (json.has("height")){
                putExtra("height", json.optString("height"))
            }
            if (json.has("salary")){
                putExtra("salary", json.optString("salary"))
            }
            if (json.has("educational")){
                putExtra("educational", json.optString("educational"))
            }
            if (json.has("housing")){
                putExtra("housing", json.optString("housing"))
            }
            if (json.has("carStatus")){
                putExtra("carStatus", json.optString("carStatus"))
            }
            if (json.has("marriage")){
                putExtra("marriage", json.optString("marriage"))
            }
            if (json.has("hukouArea")){
                putExtra("hukouArea", json.optString("hukouArea"))
            }
            if (json.has("genderHe")){
                putExtra("genderHe", json.optString("genderHe"))
            }
        }
        // The result is set before finish so the calling activity receives it.
        ctx.setResult(Activity.RESULT_OK, result)
        ctx.finish()
    }


    @JavascriptInterface
    fun callPhone(phoneNumber:String) = runBlocking{
        ui {
            logger.wtf("方法名: "+Thread.currentThread().stackTrace[2].methodName +"\n参数: $phoneNumber")
            callPhoneAction(phoneNumber).invoke(this)
        }
    }

    @JavascriptInterface
    fun openMap(coordinates:String) = runBlocking{
        ui {
            logger.wtf("方法名: "+Thread.currentThread().stackTrace[2].methodName +"\n参数: $coordinates")
            OpenMapTask(coordinates, this@AndroidJS).run()
        }
    }

    /**
     *  无返回值
     */
    fun evalScript(func: String) {
        logger.wtf("call: $func")
        // post queues the call onto the WebView's thread, so native code may call this from any
        // thread; the script's result is only logged.
        webView.post {
            webView.evaluateJavascript("$JS_FUNC_PREFIX$func") {
                logger.wtf("回调:$it")
            }
        }
    }

    /**
     *  带参数调用
     */
    fun evalScript(func: String,json:String) {
        logger.wtf("call: $func")
        webView.post {
            // json is inserted verbatim as the argument and must be a valid JavaScript expression,
            // e.g. getParams({"source":"ANDROID",...}); the result is discarded.
            webView.evaluateJavascript("$JS_FUNC_PREFIX$func($json)") {

            }
        }
    }

    @JavascriptInterface
    fun showDatePicker(json:String){
        // The timestamp is refreshed even on a dropped call, so calls at 0, 300, 600 and 1200 ms
        // show a picker only at 0 and 1200, because 600 is within 500 ms of 300.
        if (System.currentTimeMillis() - currentMs < 500){
            currentMs = System.currentTimeMillis()
            return
        }
        currentMs = System.currentTimeMillis()

        val myDate = GsonUtils.fromJson(json, H5Date::class.java)
        logger.wtf(myDate.toString())

        // The range defaults to 1920-01-01 through today; non-empty min or max strings in
        // yyyy-MM-dd replace the bounds, and a string in another format makes parse throw.
        var minTime:DateEntity = DateEntity.target(1920,1,1)
        var maxTime:DateEntity = DateEntity.today()

        val sdf = SimpleDateFormat("yyyy-MM-dd")
        if (myDate.min.isNotEmpty()){
            minTime = DateEntity.target(sdf.parse(myDate.min))
        }
        if (myDate.max.isNotEmpty()){
            maxTime = DateEntity.target(sdf.parse(myDate.max))
        }
        ctx.runOnUiThread {
            val datePicker =
                CommonDateDialogH5(ctx,minTime,maxTime){
                    // The chosen date goes back to the page as changeDate with a quoted date
                    // string.
                    evalScript("changeDate(\"${it.toDateStr()}\")")
                }
            datePicker.show(webView)
            // The current value is applied after show.
            datePicker.setCurrentData(myDate.current)
        }
    }

    //H5Options
    @JavascriptInterface
    fun showTextPicker(json:String){
        if (System.currentTimeMillis() - currentMs < 500){
            currentMs = System.currentTimeMillis()
            return
        }
        currentMs = System.currentTimeMillis()

        val optionsData = GsonUtils.fromJson(json, H5Options::class.java)

        // Mapping keeps column order, so selectedIndex points at the same entry in list.
        val list = optionsData.columns.map {
            CommonOptionPickerH5.OptionData(it.text,it.value)
        }

        ctx.runOnUiThread {
            val optionPicker =
                CommonOptionPickerH5(ctx,"", ShowTextPickerCallback(list, this))

            optionPicker.updateData(list)
            // selectedIndex must lie within columns; an empty list or an index out of range makes
            // this lookup throw.
            optionPicker.setCurrentValue(list[optionsData.selectedIndex])
            optionPicker.show(webView)
        }
    }

    @JavascriptInterface
    fun shopInfoBack(json:String){
        try {
            val manager =
                LocalBroadcastManager.getInstance(ctx.applicationContext)

            // The raw JSON goes out as a local broadcast that only receivers in this process see;
            // any exception is logged and dropped.
            Intent("web.activity-invitation").also {
                it.putExtra("restaurantData", json)
                manager.sendBroadcast(it)
            }
        } catch (e: Exception) {
            logger.wtf("选择餐厅失败: ${e.message}")
        }
    }

    @JavascriptInterface
    fun goHome(json:String){
        // The json argument is ignored; the call always switches the home screen to tab 0.
        UserHomeActivity.tabTo(ctx, 0)
    }

    /**
     * The str argument is ignored; the device and app fields are pushed back through getParams,
     * and an exception while gathering them means the page gets no callback.
     */
    @JavascriptInterface
    fun getAppParams(str: String){
        val jsonObj = JSONObject()
        try {
            jsonObj.put("deviceId", DeviceUtil.getDeviceId())
            jsonObj.put("deviceName", DeviceUtil.getDeviceDisplayName())
            jsonObj.put("source", "ANDROID")
            jsonObj.put("phoneVersion", DeviceUtil.getSDKVersion())
            jsonObj.put("version", AppUtils.getAppVersionName())
            jsonObj.put("userId", UserCache.getUserId())
            val json = jsonObj.toString()
            evalScript("getParams", json)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JavascriptInterface
    fun goToInvitation(json:String){
        try {
            val paramsJson = JSONObject(json)
            // Missing keys become empty strings rather than failing.
            val id = paramsJson.optString("id", "")
            val coverImageUrl = paramsJson.optString("coverImageUrl", "")

            // 发送LocalBroadcast
            val manager = LocalBroadcastManager.getInstance(ctx.applicationContext)
            Intent("web.activity-invitation-id").also {
                it.putExtra("id", id)
                it.putExtra("coverImageUrl", coverImageUrl)
                manager.sendBroadcast(it)
            }
        } catch (e: Exception) {
            logger.wtf("约TA吃饭失败: ${e.message}")
        }
    }

    @JavascriptInterface
    fun imShopInfoSend(json:String){
        try {
            val data = GsonUtils.fromJson(json, IMWebReturnData::class.java)

            //发给谁
            val targetId = data.obj.baseFriend.toUserId?:""
            val fromUserId = data.obj.baseFriend.fromUserId?:""
            //邀请类型  type = 1 单独 2 多人
            val orderType = data.obj.baseFriend.orderType ?: ""

            // The friend is whichever side is not the current user: with current user 7, toUserId
            // 7 and fromUserId 9, the friend is 9.
            val friendUserId = if (targetId == UserCache.getUserId()){ fromUserId } else targetId

            // Type 1 sends the whole JSON as an IM message; any other type opens an invitation
            // screen for the shop and closes this activity.
            if (data.obj.type == 1){
                val cMInfo = CanteenMessageInfo()
                cMInfo.shopJson = json
                val infoJson = GsonUtils.toJson(cMInfo)
                // The cast needs ctx to be an AppCompatActivity; otherwise it throws and the catch
                // below logs it.
                IMSendUtil.sendMessage(ctx as AppCompatActivity, infoJson, friendUserId)
            }else{
                val shopInfo = data.obj.shopInfo
                val restaurant = Restaurant(
                    shopInfo.name,
                    shopInfo.id,
                    shopInfo.price,
                    shopInfo.verticalImagePath,
                    shopInfo.address,
                    shopInfo.shopTimeList
                )
                // friendUserId.toInt() throws for an empty or non-numeric id, so the screen does
                // not open and the activity stays.
                InvitationActivity.launch(
                    ctx,
                    GsonUtils.toJson(restaurant),
                    friendUserId.toInt(),
                    orderType
                )
                ctx.finish()
            }
        } catch (e: Exception) {
            logger.wtf("imShopInfoSend: ${e.message}")
        }
    }

    @JavascriptInterface
    fun tellBtnEnter(json:String) {
        try {
            logger.wtf("tellBtnEnter: 111")
            val manager = LocalBroadcastManager.getInstance(ctx.applicationContext)
            // This broadcast has no extras, and the activity closes right after it is sent.
            Intent("web.activity-im-order_operation").also {
                manager.sendBroadcast(it)
            }
            ctx.finish()
        } catch (e: Exception) {
            logger.wtf("tellBtnEnter: ${e.message}")
        }
    }

    companion object{
        /**
         * Like the instance evalScript, but it takes any WebView and hands the script's result
         * string to callback once evaluation completes.
         */
        fun evalScript(webView: WebView,func: String,callback: (String) -> Unit) {
            logger.wtf("call: $func")
            webView.post {
                webView.evaluateJavascript("$JS_FUNC_PREFIX$func") {
                    logger.wtf("回调:$it")
                    callback(it)
                }
            }
        }

        /**
         * No thread switch happens here, so the caller must already be on the WebView's thread.
         */
        fun UIFinish(ctx: BaseActivity<*>,webView: WebView) {
            if (webView.canGoBack()){
                webView.goBack()
            }else{
                ctx.finish()
            }
        }
    }

}
