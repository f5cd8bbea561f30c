/*
 * Lazily builds one shared Retrofit on an OkHttp client with a 10-second call timeout, logging and
 * Chucker interceptors in debug builds only, and an interceptor that adds the cached token as a
 * bearer Authorization header to each request. Replies are parsed with Gson.
 */
package com.welratec.app.repository.base

import com.alibabacloud.rum.android.sdk.track.TrackInstrument
import com.chuckerteam.chucker.api.ChuckerInterceptor
import com.welratec.app.utils.UserCache
import com.welratec.app.utils.logger
import com.welratec.common.AppConst
import com.welratec.common.ContextUtil
import http.logging.HttpLogger
import http.logging.HttpLoggingInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

object WelraTecRetrofit {

    /**
     * Stays null until the first getInstance call; every later call returns this same instance.
     */
    private var retrofit: Retrofit? = null

    fun getInstance(baseUrl: String): Retrofit {
        // The outer check skips the lock once the instance is built, and the inner check stops two
        // threads from building it twice. Only the first caller's baseUrl is used, and later
        // baseUrl arguments are ignored.
        if (retrofit == null) {
            synchronized(this) {
                if (retrofit == null) {
                    val builder = OkHttpClient.Builder()
                    if (AppConst.isDebug) {
                        builder.addInterceptor(
                            HttpLoggingInterceptor(
                                HttpLogger(AppConst.LOG_TYPE)
                            ).also {
                                it.level(HttpLoggingInterceptor.Level.BODY)
                            }
                        )
                        builder.addInterceptor(
                            ChuckerInterceptor(ContextUtil.getApplication())
                        )
                    }
                    // Limits the whole call, including redirects and reading the body, to 10
                    // seconds.
                    builder.callTimeout(10, TimeUnit.SECONDS)
                    // Added after the debug interceptors, so they run first and log the request
                    // without this header. The token is read on each request, so a changed token
                    // applies without rebuilding the client.
                    builder.addInterceptor {
                        val request = it.request()
                        val token = UserCache.getToken()
                        val newRequest = request.newBuilder().apply {
                            header("Authorization", "Bearer $token")
                            logger.wtf("Authorization: Bearer <redacted>")
                        }.build()
                        it.proceed(newRequest)
                    }
                    // The OkHttp builder is passed through TrackInstrument.trackOkHttpBuilder,
                    // which supplies the client Retrofit uses.
                    retrofit = Retrofit.Builder()
                        .baseUrl(baseUrl)
                        .client(
                            TrackInstrument.trackOkHttpBuilder(builder)
                        )
                        .addConverterFactory(GsonConverterFactory.create())
                        .build()
                }
            }
        }
        return retrofit!!
    }


}
