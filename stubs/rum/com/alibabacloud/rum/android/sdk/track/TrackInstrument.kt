// Stand-in for the Alibaba Cloud RUM SDK's tracking hooks: a remote monitoring service that is not
// served. Nothing is recorded or sent. Every caller also loads the URL and sets the chrome client
// itself, so loadUrl and setWebChromeClient only observe; trackOkHttpBuilder builds the client.
package com.alibabacloud.rum.android.sdk.track

import android.app.Application
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView
import okhttp3.OkHttpClient

object TrackInstrument {
    @JvmStatic
    fun startApp(application: Application?) {
    }

    @JvmStatic
    fun trackViewOnClick(source: Class<*>?, view: View?) {
    }

    @JvmStatic
    fun trackViewOnClick(view: View?) {
    }

    @JvmStatic
    fun trackOkHttpBuilder(builder: OkHttpClient.Builder): OkHttpClient = builder.build()

    @JvmStatic
    fun loadUrl(webView: WebView?, url: String?) {
    }

    @JvmStatic
    fun setWebChromeClient(webView: WebView?, client: WebChromeClient?) {
    }
}
