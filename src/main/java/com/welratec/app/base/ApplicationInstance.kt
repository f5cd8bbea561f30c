/*
 * Sets up the whole app process on start: tracking, context and night-mode helpers, MMKV storage,
 * screen-size adaptation, the shared HTTP stack, optional configs, push and lifecycle hooks.
 * initHttp builds one OkHttp client and Retrofit instance for RetrofitWrapper, adding debug
 * logging and a bearer-token header to every request. initTMIPush registers with TIMPush, keeps
 * notifications visible in the foreground and opens UserHomeActivity when a notification carrying
 * extra data is tapped. The calls in onCreate run in a fixed sequence, with tracking started even
 * before super.onCreate.
 */
package com.welratec.app.base

import android.app.Application
import android.content.Context

import androidx.multidex.MultiDex

import com.alibabacloud.rum.android.sdk.track.TrackInstrument
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.welratec.app.pages.UserHomeActivity
import com.welratec.app.utils.LifecycleUtil
import com.welratec.app.utils.UserCache
import com.welratec.app.utils.UtilKit
import com.welratec.app.utils.logger
import com.welratec.common.AppConst
import com.welratec.common.ContextUtil
import com.tencent.mmkv.MMKV
import com.tencent.qcloud.tim.push.TIMPushCallback
import com.tencent.qcloud.tim.push.TIMPushListener
import com.tencent.qcloud.tim.push.TIMPushManager
import com.tencent.qcloud.tim.push.TIMPushMessage

import http.logging.HttpLogger
import http.logging.HttpLoggingInterceptor

import java.util.concurrent.TimeUnit

import me.jessyan.autosize.AutoSizeConfig

import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

import top.garvovio.http.RetrofitWrapper

class ApplicationInstance : Application() {
    override fun onCreate() {
        TrackInstrument.startApp(this)
        super.onCreate()
        ContextUtil.init(this)
        UtilKit.initNightMode()
        MMKV.initialize(this)
        // Layouts are scaled from a 375 x 812 dp design, based on width, using the real device
        // size, with scaling also applied to custom fragments.
        AutoSizeConfig.getInstance().setDesignWidthInDp(375).setCustomFragment(true)
            .setUseDeviceSize(true).setBaseOnWidth(true).setDesignHeightInDp(812).setVertical(true)
        initHttp(AppConst.HOST)
        // configs.init runs only when the privacy prompt will not be shown.
        if (!UserCache.willShowPrivacy()) {
            com.welratec.app.configs.init(this)
        }
        initTMIPush()
        LifecycleUtil.initLifecycleCallbacks(this)
        LifecycleUtil.initLifecycleObserver(this)
    }

    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        // MultiDex is installed right after the base context is attached, before onCreate runs.
        MultiDex.install(this)
    }

    private fun initHttp(host: String) {
        val wrapper = RetrofitWrapper.getInstance()
        val okHttpBuilder = OkHttpClient.Builder()

        // Only debug builds get full-body request and response logging and the Chucker inspector.
        if (AppConst.isDebug()) {
            (okHttpBuilder).addInterceptor(HttpLoggingInterceptor(HttpLogger(AppConst.LOG_TYPE)).apply {
                level(HttpLoggingInterceptor.Level.BODY)
            })
            okHttpBuilder.addInterceptor(ChuckerInterceptor(this))
        }
        with(okHttpBuilder) {
            readTimeout(20, TimeUnit.SECONDS)
            writeTimeout(20, TimeUnit.SECONDS)
            connectTimeout(20, TimeUnit.SECONDS)
            callTimeout(20, TimeUnit.SECONDS)
            // OkHttp runs application interceptors in the order they were added. The debug logging
            // and Chucker interceptors therefore see each request before this one adds the
            // Authorization header.
            addInterceptor { chain ->
                val request = chain.request()
                val newBuilder = request.newBuilder()
                // The token is read from UserCache on every request, so a new login takes effect
                // without rebuilding the client. A null token is written into the header as the
                // text null.
                val token = UserCache.token
                newBuilder.header("Authorization", "Bearer $token")
                chain.proceed(newBuilder.build())
            }
        }

        // The client stored in the wrapper is the one TrackInstrument produces from the builder.
        // The Retrofit instance below is built with only the base URL and Gson converter.
        wrapper.okClient = TrackInstrument.trackOkHttpBuilder(okHttpBuilder)
        wrapper.retrofit = Retrofit.Builder().baseUrl(host)
            .addConverterFactory(GsonConverterFactory.create()).build()

        // init is called only after both okClient and retrofit have been assigned.
        wrapper.init()
    }


    private fun initTMIPush() {
        // TIMPush 注册
        TIMPushManager.getInstance().registerPush(this, AppConst.TMI_PUSH_APPID, AppConst.TMI_PUSH_KEY, object : TIMPushCallback<Any?>() {

            // On success, foreground notifications are kept enabled again, and the registration ID
            // is fetched. The ID is only logged.
            override fun onSuccess(data: Any?) {
                logger.wtf("TMI PUSH REGISTER SUCCESS " + data)
                // 前台时也显示通知
                TIMPushManager.getInstance().disablePostNotificationInForeground(false)
                // 获取注册ID
                TIMPushManager.getInstance().getRegistrationID(object : TIMPushCallback<String?>() {

                    override fun onSuccess(data: String?) {
                        logger.wtf("REGISTER ID: $data")
                    }
                })
            }

            // Registration failure is only logged; the listener below is still added.
            override fun onError(code: Int, desc: String?, data: Any?) {
                logger.wtf("TMI PUSH REGISTER ERROR $code $desc $data")
            }
        })

        // 前台时也显示通知
        TIMPushManager.getInstance().disablePostNotificationInForeground(false)
        // The listener is added right after registerPush is called, without waiting for its
        // callback.
        TIMPushManager.getInstance().addPushListener(object : TIMPushListener() {
            override fun onRecvPushMessage(message: TIMPushMessage?) {
                super.onRecvPushMessage(message)
                logger.wtf("收到消息APP: $message")
            }

            override fun onRevokePushMessage(messageID: String?) {
                super.onRevokePushMessage(messageID)
                logger.wtf("撤回消息: $messageID")
            }

            // An empty ext is ignored. Any other value is passed to
            // UserHomeActivity.launchForNotification with the application as the context.
            override fun onNotificationClicked(ext: String) {
                super.onNotificationClicked(ext)
                logger.wtf("点击通知APP:  $ext")
                if (!ext.isNullOrEmpty()) {
                    UserHomeActivity.launchForNotification(this@ApplicationInstance, ext)
                }
            }


        })
    }
}
