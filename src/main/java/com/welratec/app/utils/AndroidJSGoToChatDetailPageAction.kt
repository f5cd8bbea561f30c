package com.welratec.app.utils

import com.tencent.qcloud.tuikit.tuiconversation.classicui.util.TUIConversationUtils

import kotlinx.coroutines.CoroutineScope

/**
 * 跳转至聊天详情页
 */
fun AndroidJS.goToChatDetailPageAction(
    userId: String
): suspend CoroutineScope.() -> Unit = {
    TUIConversationUtils.startChatByUserId(userId)
}
