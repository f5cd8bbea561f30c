package com.welratec.app.utils

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Build
import com.blankj.utilcode.util.ToastUtils
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.WXAPIFactory

/**
 * WeChat login and sharing. WeChat answers a login in wxapi.WXEntryActivity, which passes the
 * result on as a com.welratec.app.WX_LOGIN_* broadcast to the registered WeChatLoginReceiver.
 */
object WeChatLoginUtil {

    private const val APP_ID = "YOUR_WECHAT_APP_ID"
    const val ACTION_LOGIN_SUCCESS = "com.welratec.app.WX_LOGIN_SUCCESS"
    const val ACTION_LOGIN_CANCEL = "com.welratec.app.WX_LOGIN_CANCEL"
    const val ACTION_LOGIN_DENY = "com.welratec.app.WX_LOGIN_DENY"
    const val ACTION_LOGIN_ERROR = "com.welratec.app.WX_LOGIN_ERROR"

    enum class ShareScene { FRIEND, TIMELINE }

    private fun api(context: Context): IWXAPI =
        WXAPIFactory.createWXAPI(context, APP_ID, false).apply { registerApp(APP_ID) }

    fun isWeChatInstalled(context: Context): Boolean = api(context).isWXAppInstalled

    /** Asks WeChat for an authorisation code; false when the request could not be sent. */
    fun startWeChatLogin(context: Context): Boolean {
        val req = SendAuth.Req().apply {
            scope = "snsapi_userinfo"
            state = "welratec_login"
        }
        return api(context).sendReq(req)
    }

    /** Shares url as a web page card to a chat (FRIEND) or to Moments (TIMELINE); without WeChat it says so. */
    fun shareUrl(
        context: Context,
        url: String,
        title: String,
        description: String,
        scene: ShareScene = ShareScene.FRIEND
    ): Boolean {
        if (!isWeChatInstalled(context)) {
            ToastUtils.showShort("请先安装微信客户端")
            return false
        }
        val message = WXMediaMessage(WXWebpageObject(url)).apply {
            this.title = title
            this.description = description
        }
        val req = SendMessageToWX.Req().apply {
            transaction = "webpage${System.currentTimeMillis()}"
            this.message = message
            this.scene = if (scene == ShareScene.TIMELINE) {
                SendMessageToWX.Req.WXSceneTimeline
            } else {
                SendMessageToWX.Req.WXSceneSession
            }
        }
        return api(context).sendReq(req)
    }

    /** Opens the chat with the user through onChat. */
    fun handleChatUser(userId: String, onChat: () -> Unit) {
        onChat()
    }

    fun registerWeChatLoginReceiver(context: Context, receiver: WeChatLoginReceiver) {
        val filter = IntentFilter().apply {
            addAction(ACTION_LOGIN_SUCCESS)
            addAction(ACTION_LOGIN_CANCEL)
            addAction(ACTION_LOGIN_DENY)
            addAction(ACTION_LOGIN_ERROR)
        }
        // Only the app's own WXEntryActivity sends these; before Android 13 a signature
        // permission keeps other apps' broadcasts out.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_NOT_EXPORTED)
        } else {
            context.registerReceiver(receiver, filter, "${context.packageName}.DYNAMIC_RECEIVER_NOT_EXPORTED_PERMISSION", null)
        }
    }

    fun unregisterWeChatLoginReceiver(context: Context, receiver: WeChatLoginReceiver) {
        context.unregisterReceiver(receiver)
    }

    /** Receives the login result broadcasts and hands each to its callback. */
    abstract class WeChatLoginReceiver : BroadcastReceiver() {

        override fun onReceive(context: Context, intent: Intent) {
            when (intent.action) {
                ACTION_LOGIN_SUCCESS -> onWeChatLoginSuccess(intent.getStringExtra("code").orEmpty())
                ACTION_LOGIN_CANCEL -> onWeChatLoginCancel()
                ACTION_LOGIN_DENY -> onWeChatLoginDeny()
                ACTION_LOGIN_ERROR -> {
                    val errorCode = intent.getIntExtra("error_code", -1)
                    onWeChatLoginError(errorCode, "错误码：$errorCode")
                }
            }
        }

        abstract fun onWeChatLoginSuccess(code: String)

        abstract fun onWeChatLoginError(errorCode: Int, errorMsg: String)

        abstract fun onWeChatLoginCancel()

        abstract fun onWeChatLoginDeny()
    }
}
