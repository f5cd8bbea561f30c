/*
 * Runs the chat-opening action for userId inside a ui block.
 */
package com.welratec.app.utils

import top.garvovio.http.ui

/**
 * 跳转至聊天详情页
 */
suspend fun AndroidJS.goToChatDetailPage(
    userId: String
) {
    ui {
        goToChatDetailPageAction(userId).invoke(this)
    }
}
