/*
 * Shows a web page in a WebView, loading the URL from the fragment arguments with the user's
 * cached city, latitude and longitude appended as query parameters. initData sets up the WebView,
 * exposes AndroidJS to the page as "android", loads the URL and then reloads it after a delay. Its
 * chrome client grants browser permissions and geolocation only to the page's own origin.
 * initListeners registers one local broadcast receiver for two actions, and each of those actions
 * rebuilds the URL and loads it again. onPause runs closeFilter() in the page, and onDestroyView
 * unregisters the receiver.
 */
package com.welratec.app.pages.home

import android.app.Activity
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ConsoleMessage
import android.webkit.GeolocationPermissions
import android.webkit.JsResult
import android.webkit.PermissionRequest
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView

import androidx.localbroadcastmanager.content.LocalBroadcastManager

import com.alibabacloud.rum.android.sdk.track.TrackInstrument
import com.blankj.utilcode.util.ScreenUtils
import com.welratec.app.base.BaseActivity
import com.welratec.app.base.BaseFragment
import com.welratec.app.databinding.FragmentWebViewBinding
import com.welratec.app.utils.AndroidJS
import com.welratec.app.utils.PathBuilder
import com.welratec.app.utils.UserCache
import com.welratec.app.utils.logger

import top.garvovio.http.delayUI

/**
 * Create instances through newInstance so that URL and FIT_SYSTEM are in the arguments; without
 * arguments the page URL becomes empty and fitsSystemWindows stays true.
 */
class WebViewFragment : BaseFragment<FragmentWebViewBinding>() {

    companion object {
        private const val URL = "URL"
        private const val FIT_SYSTEM = "FIT_SYSTEM"
        private const val TAG_URL = "TAG_URL"

        /**
         * The fitSystem value is stored under FIT_SYSTEM, read back lazily by mFitSystem, and
         * applied to llContent in initData.
         */
        fun newInstance(url: String, fitSystem: Boolean = true): WebViewFragment {
            return WebViewFragment().apply {
                arguments = Bundle().apply {
                    putString(URL, url)
                    putBoolean(FIT_SYSTEM, fitSystem)
                }
            }
        }
    }


    /**
     * Holds the callback that onShowFileChooser receives; returning true there tells the WebView
     * that this fragment handles the chooser.
     */
    private var mFilePathCallback: ValueCallback<Array<Uri>>? = null

    /**
     * Falls back to true only when arguments is null; a Bundle without the key yields false from
     * getBoolean.
     */
    private val mFitSystem by lazy {
        arguments?.getBoolean(FIT_SYSTEM) ?: true
    }

    /**
     * Built lazily as a single instance, so both registrations and the single unregisterReceiver
     * call refer to the same receiver object.
     */
    private val receiver by lazy {
        return@lazy object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                logger.wtf("intent")
                if (intent != null) {
                    // The filter action adds a "state" query taken from the intent's "data" extra
                    // before the location queries; a missing extra becomes an empty string.
                    if (intent.action == "web.activity-filter") {
                        delayUI {
                            val url = PathBuilder()
                                .path(arguments?.getString(URL).orEmpty())
                                .query("state", intent.getStringExtra("data").orEmpty(), false)
                                .query("cityName", UserCache.location?.city.orEmpty())
                                .query("lat", UserCache.location?.latitude.orEmpty())
                                .query("lon", UserCache.location?.longitude.orEmpty())
                                .build()
                            // The tracking call comes before the real load, in the same order used
                            // in initData.
                            TrackInstrument.loadUrl(binding.webView, url)
                            binding.webView.loadUrl(url)
                            // A second delayed step reloads the page once the new URL has been
                            // requested.
                            delayUI {
                                binding.webView.reload()
                            }
                        }
                    } else if (intent.action == "web.activity-map") {
                        delayUI {
                            val url = PathBuilder()
                                .path(arguments?.getString(URL).orEmpty())
                                .query("cityName", UserCache.location?.city.orEmpty())
                                .query("lat", UserCache.location?.latitude.orEmpty())
                                .query("lon", UserCache.location?.longitude.orEmpty())
                                .build()
                            TrackInstrument.loadUrl(binding.webView, url)
                            binding.webView.loadUrl(url)
                            delayUI {
                                binding.webView.reload()
                            }
                        }

                    }

                }
            }
        }
    }

    override fun createContentView(): FragmentWebViewBinding {
        return FragmentWebViewBinding.inflate(layoutInflater)
    }

    override fun initData() {
        binding.llContent.fitsSystemWindows = mFitSystem


        // Enabling geolocation here is what lets onGeolocationPermissionsShowPrompt below receive
        // prompts at all.
        binding.webView.settings.apply {
            cacheMode = (WebSettings.LOAD_DEFAULT)
            javaScriptEnabled = true
            useWideViewPort = true
            domStorageEnabled = true
            allowContentAccess = true
            allowFileAccess = (true)
            loadsImagesAutomatically = true
            mixedContentMode = (WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE)
            setGeolocationEnabled(true)
            allowFileAccess = (true)
            allowContentAccess = true
            allowFileAccessFromFileURLs = true
            allowUniversalAccessFromFileURLs = true
        }


        binding.webView.webChromeClient = object : WebChromeClient() {
            override fun onShowFileChooser(
                webView: WebView?,
                fileValueCallback: ValueCallback<Array<Uri>>?,
                fileChooserParams: FileChooserParams,
            ): Boolean {
                mFilePathCallback = fileValueCallback
                return true
            }

            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onPermissionRequest(request: PermissionRequest?) {
                // Grants every requested resource when the origin matches the loaded page by
                // scheme, host and port; otherwise the default WebChromeClient handling denies the
                // request.
                if (request != null && isPageOrigin(request.origin?.toString())) {
                    request.grant(request.resources)
                } else {
                    super.onPermissionRequest(request)
                }
            }

            override fun onGeolocationPermissionsShowPrompt(
                origin: String?,
                callback: GeolocationPermissions.Callback?,
            ) {
                // The third argument, false, means the decision is not retained, so the prompt and
                // the origin check run again on each request.
                callback?.invoke(origin, isPageOrigin(origin), false)
                super.onGeolocationPermissionsShowPrompt(origin, callback)
            }

            override fun onJsAlert(
                view: WebView?,
                url: String?,
                message: String?,
                result: JsResult?,
            ): Boolean {
                // Alerts are confirmed at once without showing a dialog; returning true tells the
                // WebView that the alert was handled.
                result?.confirm()
                return true
            }

            override fun onShowCustomView(view: View?, callback: CustomViewCallback?) {
                binding.fullscreenView.visibility = View.VISIBLE
                // The -1 width and height mean MATCH_PARENT, so the custom (for example video)
                // view fills the overlay container.
                binding.fullscreenView.addView(view, -1, -1)
                ScreenUtils.setLandscape(requireContext() as Activity)
                ScreenUtils.setFullScreen(requireContext() as Activity)
            }

            override fun onHideCustomView() {
                // Reverses onShowCustomView by clearing the overlay, hiding it, and restoring
                // portrait and non-fullscreen mode.
                super.onHideCustomView()
                binding.fullscreenView.removeAllViews()
                binding.fullscreenView.visibility = View.GONE
                ScreenUtils.setPortrait(requireContext() as Activity)
                ScreenUtils.setNonFullScreen(requireContext() as Activity)
            }
        }.also {
            // The same client instance is also passed to TrackInstrument after it has been
            // assigned to the WebView.
            TrackInstrument.setWebChromeClient(binding.webView, it)
        }

        // Page scripts reach this object as window.android.
        binding.webView.addJavascriptInterface(
            AndroidJS(requireContext() as BaseActivity<*>, binding.webView),
            "android"
        )

        val url = PathBuilder()
            .path(arguments?.getString(URL).orEmpty())
            .query("cityName", UserCache.location?.city.orEmpty())
            .query("lat", UserCache.location?.latitude.orEmpty())
            .query("lon", UserCache.location?.longitude.orEmpty())
            .build()

        binding.webView.also {
            TrackInstrument.loadUrl(it, url)
            it.loadUrl(url)
        }

        // Reloads once after the initial load, in the same way the broadcast handlers do.
        delayUI {
            binding.webView.reload()
        }

    }

    private fun isPageOrigin(origin: String?): Boolean {
        val page = Uri.parse(arguments?.getString(URL).orEmpty())
        val other = Uri.parse(origin.orEmpty())
        return page.scheme != null &&
            page.scheme.equals(other.scheme, ignoreCase = true) &&
            page.host.orEmpty().equals(other.host.orEmpty(), ignoreCase = true) &&
            page.port == other.port
    }

    override fun onResume() {
        super.onResume()
    }

    override fun onPause() {
        super.onPause()
        // Asks the page to run closeFilter() each time the fragment pauses; the callback only
        // logs.
        AndroidJS.apply {
            evalScript(binding.webView, "closeFilter()") {
                logger.wtf("closeFilter")
            }
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the registration made in initListeners so that the receiver cannot touch
        // binding after the view is gone.
        unregisterBroadcast()
    }

    private fun registerBroadcast() {
        logger.wtf("注册广播")
        // One receiver is registered under two separate filters, one for each action that
        // onReceive checks.
        LocalBroadcastManager.getInstance(requireContext().applicationContext)
            .registerReceiver(receiver, IntentFilter("web.activity-filter"))
        LocalBroadcastManager.getInstance(requireContext().applicationContext)
            .registerReceiver(receiver, IntentFilter("web.activity-map"))

    }

    private fun unregisterBroadcast() {
        logger.wtf("注销广播")
        LocalBroadcastManager.getInstance(requireContext()).unregisterReceiver(receiver)
    }

    /**
     * Registration happens here, so broadcasts are handled only between initListeners and
     * onDestroyView.
     */
    override fun initListeners() {
        registerBroadcast()
    }


}
