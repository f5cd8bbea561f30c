/*
 * Wraps the V2TIM SDK for one-to-one custom messages, conversation cleanup, opening a chat screen
 * and logout. goChat checks whether the target's conversation shows in the list and stores that
 * answer in the shared flag. sendMessageInternal then sends a card message and deletes it locally.
 * When the conversation was not visible before, it also starts safeDeleteConversation, which
 * alternates with verifyAndRetry on a 300 ms timer. SDK results arrive only through callbacks, so
 * callers learn outcomes through OneWayMessageCallback or logs, and sendMessage and sendTipMessage
 * are independent single sends.
 */
package com.welratec.app.utils

import android.content.Context
import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.util.Log
import androidx.appcompat.app.AppCompatActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.blankj.utilcode.util.GsonUtils
import com.tencent.imsdk.v2.V2TIMCallback
import com.tencent.imsdk.v2.V2TIMConversation
import com.tencent.imsdk.v2.V2TIMConversationOperationResult
import com.tencent.imsdk.v2.V2TIMManager
import com.tencent.imsdk.v2.V2TIMMessage
import com.tencent.imsdk.v2.V2TIMSendCallback
import com.tencent.imsdk.v2.V2TIMValueCallback
import com.tencent.qcloud.tuicore.TUILogin
import com.tencent.qcloud.tuicore.interfaces.TUICallback
import com.tencent.qcloud.tuikit.timcommon.bean.TUIMessageBean
import com.tencent.qcloud.tuikit.tuichat.bean.TipMessageInfo
import com.tencent.qcloud.tuikit.tuichat.classicui.page.TUIC2CChatActivity
import com.tencent.qcloud.tuikit.tuichat.util.ChatMessageBuilder
import org.json.JSONObject
import java.io.Serializable
import java.nio.charset.StandardCharsets

/**
 * Being an object, it has a single instance, so overlapping goChat calls share
 * isConversationExistedBeforeSend.
 */
object IMSendUtil {

    /**
     * Holds one value for the whole object. goChat sets it from the visibility check just before
     * sending, and sendMessageInternal copies it before sending; the delete callback reads that
     * copy. False makes the conversation get deleted, and each goChat call overwrites the value.
     */
    private var isConversationExistedBeforeSend = false

    /**
     * 发送自定义消息
     */
    fun sendMessage(activity: AppCompatActivity, infoJson: String, targetUserId: String) {
        // V2 API: 使用 createCustomMessage 构建消息
        val msgBean: V2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(
            infoJson.toByteArray(StandardCharsets.UTF_8),
            "",
            null
        )

        // V2 API: 发送消息 (参数：Msg, ReceiverID, GroupID, Priority, OnlineUserOnly, OfflinePush, Callback)
        V2TIMManager.getMessageManager().sendMessage(
            msgBean,
            "USER_$targetUserId",
            null, // GroupID
            2,
            false, // OnlineUserOnly (false = 离线用户也能收到)
            null,  // OfflinePushInfo
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onProgress(i: Int) {}
                override fun onSuccess(v2TIMMessage: V2TIMMessage?) {
                    Log.e("imShopInfoSend", "Send Success: ${v2TIMMessage?.msgID}")
                    // The activity is finished before the broadcast, which is why the broadcast
                    // below uses the application context, since that context stays valid after the
                    // activity is gone.
                    activity.finish()

                    // 构建本地 TUI 消息对象用于 UI 回显
                    val messageBean: TUIMessageBean = ChatMessageBuilder.buildMessage(v2TIMMessage)

                    // 通过 LocalBroadcast 通知界面刷新
                    val intent = Intent("web.activity-im-operation")
                    // The explicit cast selects the Serializable overload of putExtra, and it
                    // throws ClassCastException at runtime if the bean does not implement
                    // Serializable.
                    intent.putExtra("messageBean", messageBean as Serializable)
                    val localBroadcastManager = LocalBroadcastManager.getInstance(activity.applicationContext)
                    localBroadcastManager.sendBroadcast(intent)
                }

                // Failures are only logged, so the activity stays open and the caller gets no
                // signal.
                override fun onError(i: Int, s: String?) {
                    Log.e("imShopInfoSend", "Send failed: $s")
                }
            }
        )
    }

    /**
     * 安全删除会话
     */
    fun deleteConversation(conversationID: String) {
        // Makes a single attempt that also clears messages, with no verification or retry, unlike
        // safeDeleteConversation used by the goChat flow.
        Log.i("safeDeleteConversation", "conversationID: $conversationID")
        // V2 API 使用全局单例
        V2TIMManager.getConversationManager().deleteConversationList(
            listOf(conversationID),
            true, // clearMsg (true = 同时清除消息)
            object : V2TIMValueCallback<List<V2TIMConversationOperationResult>> {
                override fun onSuccess(v2TIMConversationOperationResults: List<V2TIMConversationOperationResult>?) {
                    Log.i("safeDeleteConversation", "✅ 会话已成功删除（效果等同于隐藏）！")
                }

                override fun onError(code: Int, msg: String?) {
                    Log.e("safeDeleteConversation", "❌ 删除会话失败: $code - $msg")
                    // Code 6017 only adds a warning log line and is neither retried nor reported.
                    if (code == 6017) {
                        Log.w("safeDeleteConversation", "提示：会话可能本来就不存在（例如刚删完消息），可视为成功。")
                    }
                }
            }
        )
    }

    // 辅助函数：发送 Tip 消息
    fun sendTipMessage(targetUserId: String) {
        val info = TipMessageInfo()
        info.businessID = "hello_hint"
        info.content = ""
        // The inviter recorded in the payload is read from TUILogin at call time, and GsonUtils
        // then serialises these fields into the message body.
        info.inviterID = TUILogin.getLoginUser()
        info.agreeId = "2"

        Log.i("sendTipMessage", "targetUserId: $targetUserId")

        // 1. 定义一个 String 变量专门接住 JSON 结果
        val String = GsonUtils.toJson(info)

        // 2. 使用这个 String 变量去生成 V2TIM 消息
        val msgBean : V2TIMMessage = V2TIMManager.getMessageManager().createCustomMessage(
            String.toByteArray(StandardCharsets.UTF_8),
            "",
            null
        )

        // Unlike the other sends, the receiver is targetUserId exactly as passed, with no USER_
        // prefix added, so the caller supplies the full receiver ID.
        V2TIMManager.getMessageManager().sendMessage(
            msgBean,
            targetUserId,
            null,
            2,
            false,
            null,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onProgress(i: Int) {}
                override fun onSuccess(message: V2TIMMessage?) {
                    Log.i("sendTipMessage", "Send Success: ${message?.msgID}")
                }
                override fun onError(i: Int, s: String?) {
                    Log.e("sendTipMessage", "Send failed: $s")
                }
            }
        )
    }

    // V2 版本的 goChat 入口
    fun goChat(targetUserId: String?, nickname: String, type: String, callback: OneWayMessageCallback?) {
        // A null ID or a logged-out state fails at once with code -1. Otherwise the callback fires
        // later from the SDK send result: for example, goChat("42", ...) checks c2c_USER_42 and
        // then sends to USER_42.
        if (targetUserId != null && TUILogin.isUserLogined()) {
            checkIfVisibleInListFast(targetUserId) { isVisible ->
                isConversationExistedBeforeSend = isVisible
                sendMessageInternal(targetUserId, nickname, type, callback)
            }
        } else {
            // 未登录或参数为空，直接回调失败
            callback?.onError(-1, "用户未登录或参数错误")
        }
    }

    /**
     * 通过获取会话对象，直接判定 OrderKey 是否 > 0
     */
    private fun checkIfVisibleInListFast(targetUserId: String, callback: (Boolean) -> Unit) {
        // 拼接会话 ID，格式固定为 "c2c_userID"
        val conversationID = "c2c_USER_$targetUserId"

        // The ID is c2c_ plus the same USER_-prefixed receiver ID that sendMessageInternal
        // targets, so user 42 gives c2c_USER_42. Every path below invokes callback exactly once,
        // asynchronously.
        V2TIMManager.getConversationManager().getConversation(conversationID, object : V2TIMValueCallback<V2TIMConversation> {

            override fun onSuccess(v2TIMConversation: V2TIMConversation?) {
                if (v2TIMConversation != null) {
                    val orderKey = v2TIMConversation.orderKey

                    Log.d("IM_Check", "用户: $targetUserId, OrderKey: $orderKey")

                    // Only an orderKey above 0 counts as visible. A null object and error 6017
                    // also yield false; other errors yield true, so the conversation is kept.
                    if (orderKey > 0) {
                        // 情况 1: OrderKey > 0，会话在列表中可见，算"存在"
                        Log.d("IM_Check", "✅ 判定：OrderKey > 0，会话在列表中可见。")
                        callback(true)
                    } else {
                        // 情况 2: OrderKey == 0，会话不在列表排序中，视为不可见
                        Log.d("IM_Check", "ℹ️ 判定：OrderKey == 0，会话是幽灵记录/已隐藏，列表中不可见。")
                        callback(false)
                    }
                } else {
                    // 异常防守：成功但返回为空
                    Log.d("IM_Check", "ℹ️ 判定：对象为 null，会话不存在。")
                    callback(false)
                }
            }

            override fun onError(code: Int, desc: String?) {
                if (code == 6017) {
                    // 情况 3: 接口报错 6017，会话不存在
                    Log.d("IM_Check", "ℹ️ 判定：接口报错 6017，会话不存在。")
                    callback(false)
                } else {
                    // 其他错误，保守返回 true
                    Log.e("IM_Check", "检查出错: $desc，保守视为可见。")
                    callback(true)
                }
            }
        })
    }

    private fun sendMessageInternal(targetUserId: String, nickname: String, type: String, callback: OneWayMessageCallback?) {
        val existedBeforeSend = isConversationExistedBeforeSend
        // Only nickname, payerType, inviterID and inviteeID vary between calls; the inviter comes
        // from UserCache, not from TUILogin as in sendTipMessage.
        val data = JSONObject().apply {
            put("businessID", "hello_card")
            put("nickname", nickname)
            put("payerType", type)
            put("agreeId", "-1")
            put("inviterID", UserCache.getUserId())
            put("inviteeID", targetUserId)
            put("type", "card")
        }

        val manager = V2TIMManager.getMessageManager()
        // Calling toByteArray without a charset encodes UTF-8 in Kotlin. The second and third
        // arguments are the message description and extension bytes.
        val msg = manager.createCustomMessage(
            data.toString().toByteArray(),
            "新饭约邀请",
            "邀请".toByteArray()
        )

        manager.sendMessage(
            msg, "USER_${targetUserId}", null, 2, false, null,
            object : V2TIMSendCallback<V2TIMMessage> {
                override fun onSuccess(msg1 : V2TIMMessage?) {
                    Log.e("OneWayMsg", "Send Success: ${msg1?.msgID}")

                    // 发送成功后，立即删除消息
                    val delList = listOf(msg1)
                    // The sent message is removed from local history right after a successful
                    // send. The conversation itself is removed only when the pre-send check
                    // reported it as not visible.
                    manager.deleteMessages(delList, object : V2TIMCallback {
                        override fun onSuccess() {
                            Log.e("OneWayMsg", "deleteMessages Success: ${msg1?.msgID}")
                            if (!existedBeforeSend) {
                                val conversationID = "c2c_USER_$targetUserId"
                                safeDeleteConversation(conversationID)
                            }
                        }

                        override fun onError(code: Int, desc: String?) {
                            Log.e("OneWayMsg", "deleteMessages failed: $desc")
                        }
                    })

                    // The caller hears success as soon as sending succeeds, without waiting for
                    // deleteMessages, and a deletion failure is only logged.
                    callback?.onSuccess(msg1?.msgID, targetUserId)
                }

                override fun onError(code: Int, desc: String?) {
                    Log.e("OneWayMsg", "Send failed: $desc")
                    callback?.onError(code, desc)
                }
            }
        )
    }

    /**
     * Each call deletes the conversation together with its messages, then schedules verifyAndRetry
     * 300 ms later. retryCount counts earlier attempts and starts at 0.
     */
    private fun safeDeleteConversation(conversationID: String, retryCount: Int = 0) {
        Log.d("IM_SafeDelete", "尝试删除会话: $conversationID (第 ${retryCount + 1} 次)")

        V2TIMManager.getConversationManager().deleteConversationList(
            listOf(conversationID),
            true,
            object : V2TIMValueCallback<List<V2TIMConversationOperationResult>> {
                override fun onSuccess(v2TIMConversationOperationResults: List<V2TIMConversationOperationResult>?) {
                    Log.i("IMdeleteConversation", "✅ 会话已成功删除（效果等同于隐藏）！")

                    // 延迟 300ms 后验证
                    val handler = Handler(Looper.getMainLooper())
                    handler.postDelayed({
                        verifyAndRetry(conversationID, retryCount, 5)
                    }, 300)
                }

                // An error ends the chain: no verification is scheduled and nothing retries.
                override fun onError(code: Int, msg: String?) {
                    Log.e("IMdeleteConversation", "❌ 删除会话失败: $code - $msg")
                    if (code == 6017) {
                        Log.w("IMdeleteConversation", "提示：会话可能本来就不存在（例如刚删完消息），可视为成功。")
                    }
                }
            }
        )
    }

    /**
     * Every outcome below, except error 6017 or reaching maxRetry, calls safeDeleteConversation
     * again with currentRetry + 1. With maxRetry 5 that allows at most six delete attempts,
     * retryCount 0 through 5, each checked 300 ms later, unless a delete fails or a check returns
     * 6017.
     */
    private fun verifyAndRetry(conversationID: String, currentRetry: Int, maxRetry: Int) {
        V2TIMManager.getConversationManager().getConversation(conversationID, object : V2TIMValueCallback<V2TIMConversation> {
            override fun onSuccess(v2TIMConversation: V2TIMConversation?) {
                if (v2TIMConversation != null && v2TIMConversation.orderKey > 0) {
                    Log.w("IM_SafeDelete", "⚠️ 验证失败：会话依然存在 (OrderKey=${v2TIMConversation.orderKey})，准备重试...")

                    if (currentRetry < maxRetry) {
                        safeDeleteConversation(conversationID, currentRetry + 1)
                    } else {
                        // Reached when currentRetry equals maxRetry and the orderKey is still
                        // above 0, and nothing further is scheduled.
                        Log.e("IM_SafeDelete", "🚨 严重：重试 $maxRetry 次后会话依然存在，可能是数据库死锁或脏数据。")
                    }
                } else {
                    Log.i("IM_SafeDelete", "✅ 验证通过：会话已彻底消失。")
                    // 验证通过后仍继续重删，直至达到最大次数
                    if (currentRetry < maxRetry) {
                        safeDeleteConversation(conversationID, currentRetry + 1)
                    }
                }
            }

            override fun onError(code: Int, desc: String?) {
                // A 6017 error stops the chain here even when retries remain.
                if (code == 6017) {
                    Log.i("IM_SafeDelete", "✅ 验证通过：会话确认不存在。")
                } else {
                    if (currentRetry < maxRetry) {
                        Log.w("IM_SafeDelete", "查询出错，重试删除...")
                        safeDeleteConversation(conversationID, currentRetry + 1)
                    }
                }
            }
        })
    }

    fun openIMChat(packageContext: Context, id: String) {
        // Does nothing when no user is logged in, giving the caller no feedback. The chat ID gets
        // the same USER_ prefix as the sends.
        if (TUILogin.isUserLogined()) {
            val intent = Intent(packageContext, TUIC2CChatActivity::class.java)
            intent.putExtra("chatType", 1) // 1 = C2C
            intent.putExtra(
                "chatId",
                "USER_${id}"
            )
            // The NEW_TASK flag lets packageContext be a non-Activity context such as the
            // application.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            packageContext.startActivity(intent)
        }
    }

    /**
     * V2TIM SDK 退出登录
     */
    fun logoutIM() {
        // Both outcomes are only passed to logger.wtf, and nothing else reacts to the logout
        // result.
        TUILogin.logout(object : TUICallback(){
            override fun onError(errorCode: Int, errorMessage: String?) {
                logger.wtf("IMSendUtil__logoutIM_onError,errorCode:${errorCode},errorMessage:${errorMessage}")
            }

            override fun onSuccess() {
                logger.wtf("IMSendUtil__logoutIM_onSuccess")
            }

        })
    }
}
