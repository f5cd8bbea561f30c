/*
 * Two push-notification switches stored as nullable Ints, which stay null unless set.
 */
package com.welratec.app.repository.params

data class MessageNotificationsParams(
    var chatMessage: Int? = null, //是否接收聊天消息推送
    var systemMessage: Int? = null, //是否接收系统通知推送
)
