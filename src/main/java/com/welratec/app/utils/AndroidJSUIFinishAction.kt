/*
 * Steps back in the WebView history and finishes the activity only when no history remains.
 */
package com.welratec.app.utils

import kotlinx.coroutines.CoroutineScope

/**
 * 返回上一页
 */
fun AndroidJS.uiFinishAction(): suspend CoroutineScope.() -> Unit = {
    if (webView.canGoBack()) {
        webView.goBack()
    } else {
        ctx.finish()
    }
}
