/*
 * Runs the app's one-time startup setup. init calls, in this order: the Tencent location SDK,
 * crash reporting, the WeChat SDK, OAID device ID registration and the RUM monitor. Each step is a
 * private Application extension that registers the app with its library.
 */
package com.welratec.app.configs

import android.app.Application
import com.welratec.app.utils.RumManager
import com.welratec.app.utils.logger
import com.welratec.common.AppConst
import com.github.gzuliyujiang.oaid.DeviceIdentifier
import com.tencent.bugly.crashreport.CrashReport
import com.tencent.map.geolocation.TencentLocationManager
import com.tencent.map.geolocation.TencentLocationManagerOptions
import com.tencent.mm.opensdk.openapi.WXAPIFactory

fun init(ctx: Application) {
    logger.wtf("初始化应用")
    // 初始化腾讯地图地理位置SDK
    ctx.initTencentMapSDK()
    //初始化bugly
    ctx.initBugly()
    // 初始化微信SDK
    ctx.initWeChatSDK()
    // 初始化OAID
    ctx.initOAIDSDK()
    // 初始化 阿里云 RUM 监控
    ctx.initAlibabaCloudRum()
}

// 初始化 阿里云 RUM 监控
private fun Application.initAlibabaCloudRum() {
    RumManager.initRum(this)
}

// 初始化OAID
private fun Application.initOAIDSDK() {
    DeviceIdentifier.register(this)
}

// 初始化腾讯地图地理位置SDK
private fun Application.initTencentMapSDK() {
    // Privacy consent, the debug flag and the key are set on the static options before the manager
    // instance is fetched below.
    TencentLocationManager.setUserAgreePrivacy(true)
    TencentLocationManagerOptions.setDebuggable(true)
    // 设置 App key
    TencentLocationManagerOptions.setKey(AppConst.TENCENT_MAP_KEY)
    TencentLocationManager.getInstance(this).apply {
        this.setDebuggable(true)
        // Every SDK log line is forwarded, with its level, to the app logger.
        this.setSDKLogListener { level, message ->
            logger.wtf("TencentMapSDK $level $message")
        }
    }
}

// 初始化bugly
private fun Application.initBugly() {
    CrashReport.initCrashReport(this, "YOUR_BUGLY_APP_ID", false)
}

// 初始化微信SDK
private fun Application.initWeChatSDK() {
    // A failure while creating or registering the WeChat API is only printed, so startup still
    // goes on to the OAID and RUM steps.
    try {
        WXAPIFactory.createWXAPI(
            this,
            "YOUR_WECHAT_APP_ID",
            true
        ).registerApp("YOUR_WECHAT_APP_ID")
    } catch (e: Exception) {
        e.printStackTrace()
    }
}
