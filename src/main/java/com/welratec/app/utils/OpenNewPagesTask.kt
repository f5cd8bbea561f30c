/*
 * Logs the url, then, inside the ui block, starts a WebViewActivity from the bridge's context to
 * load it.
 */
package com.welratec.app.utils

import com.welratec.app.pages.WebViewActivity
import top.garvovio.http.ui

/*
 * 说明: 创建一个WebViewActivity，然后加载url并传入js的ctx
 */
class OpenNewPagesTask(private val url: String, private val js: AndroidJS) {
    suspend fun run() {
        ui {
            logger.wtf(url)
            WebViewActivity.launch(js.ctx,url)
        }
    }
}
