/*
 * Returns a block that opens the dialer with the number filled in, so the user still places the
 * call; any exception, such as no dialer app, is only logged.
 */
package com.welratec.app.utils

import android.content.Intent
import android.net.Uri

import kotlinx.coroutines.CoroutineScope

/**
 * 拨打电话
 */
fun AndroidJS.callPhoneAction(
    phoneNumber: String
): suspend CoroutineScope.() -> Unit = {
    try {
        val intent = Intent(Intent.ACTION_DIAL)
        intent.data = Uri.parse("tel:${phoneNumber}")
        ctx.startActivity(intent)
        logger.wtf("拨打电话: ${phoneNumber}")
    } catch (e: Exception) {
        logger.wtf("拨打电话失败: ${e.message}")
    }
}
