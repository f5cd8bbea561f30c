package com.welratec.app.utils

import android.content.Context
import android.webkit.WebStorage
import android.webkit.WebView

object WebUtils {

    /**
     * Empties the WebView disk and memory cache and the pages' web storage, so H5 pages load
     * afresh.
     */
    fun clearAllWebViewCache(context: Context) {
        val webView = WebView(context)
        webView.clearCache(true)
        webView.destroy()
        WebStorage.getInstance().deleteAllData()
    }
}
