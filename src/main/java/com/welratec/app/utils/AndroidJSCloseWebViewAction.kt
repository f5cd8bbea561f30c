package com.welratec.app.utils

import kotlinx.coroutines.CoroutineScope

/**
 * 关闭webView
 */
fun AndroidJS.closeWebViewAction(
): suspend CoroutineScope.() -> Unit = {
    ctx.finish()
}
