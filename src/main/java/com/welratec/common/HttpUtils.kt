/*
 * Sends asynchronous GET and JSON POST requests to the app's host through one shared OkHttp
 * client. Each method sets the given path on AppConst.HOST, builds a request and enqueues it, so
 * the caller's Callback receives the result off the calling thread. The client is built once, on
 * first use, and wrapped by TrackInstrument. It adds a Bearer Authorization header to every
 * request and passes each request through the Chucker interceptor.
 */
package com.welratec.common

import android.util.Log
import com.alibabacloud.rum.android.sdk.track.TrackInstrument
import com.blankj.utilcode.util.CacheDoubleStaticUtils
import com.blankj.utilcode.util.GsonUtils
import com.chuckerteam.chucker.api.ChuckerInterceptor
import java.util.concurrent.TimeUnit
import okhttp3.Callback
import okhttp3.HttpUrl.Companion.toHttpUrlOrNull
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

object HttpUtils {

    /**
     * Built lazily on the first request. The read, write and connect timeouts are 20 seconds each,
     * and callTimeout caps the whole call at 20 seconds as well.
     */
    private val client: OkHttpClient by lazy {
        TrackInstrument.trackOkHttpBuilder(
            OkHttpClient.Builder()
                .readTimeout(20, TimeUnit.SECONDS)//设置读取超时时间
                .writeTimeout(20, TimeUnit.SECONDS)//设置写的超时时间
                .connectTimeout(20, TimeUnit.SECONDS)//设置连接超时时间
                .callTimeout(20, TimeUnit.SECONDS)//设置超时时间
                .addInterceptor {
                    val builder = it.request().newBuilder()
                    // The token is read from the cache for each request, so a newly saved token
                    // applies from the next call without rebuilding the client. With nothing
                    // stored, the header is just "Bearer ".
                    val token = CacheDoubleStaticUtils.getString("TAG_USER_TOKEN", "")
                    val header = builder.header("Authorization", "Bearer $token")
                    it.proceed(header.build())
                }.addInterceptor(
                    ChuckerInterceptor(
                        context = ContextUtil.getApplication()
                    )
                )
        )
    }

    fun httpGet(url: String, map: Map<String, String>, callback: Callback) {
        // The !! throws if HOST does not parse as an http or https URL. encodedPath replaces any
        // path in HOST, and OkHttp rejects a path that does not start with "/".
        val httpUrl = AppConst.HOST.toHttpUrlOrNull()!!.newBuilder()
        httpUrl.encodedPath(url)
        map.forEach {
            // OkHttp encodes each key and value, so mapOf("page" to "1") adds "?page=1".
            httpUrl.addQueryParameter(it.key, it.value)
        }
        val urlfull = httpUrl.build()
        // Logs the full URL, including every query value, at error level.
        Log.e("TAG", "httpGet: urlfull = $urlfull")
        val request: Request = Request.Builder().url(urlfull).get().build()
        client.newCall(request).enqueue(callback)
    }

    fun httpPost(url: String, map: Map<String, String>, callback: Callback) {
        val httpUrl = AppConst.HOST.toHttpUrlOrNull()!!.newBuilder()
        httpUrl.encodedPath(url)
        val type = "application/json".toMediaTypeOrNull()
        // Gson serialises the map as one flat JSON object, so mapOf("a" to "1") is sent as
        // {"a":"1"}.
        val body = GsonUtils.toJson(map).toRequestBody(type)
        val request: Request = Request.Builder().url(httpUrl.build()).post(body).build()
        client.newCall(request).enqueue(callback)
    }

    fun httpPostList(url: String, map: List<Map<String, Any?>>, callback: Callback) {
        val httpUrl = AppConst.HOST.toHttpUrlOrNull()!!.newBuilder()
        httpUrl.encodedPath(url)
        val type = "application/json".toMediaTypeOrNull()
        // A list of maps is sent as a JSON array with one object per map.
        val body = GsonUtils.toJson(map).toRequestBody(type)
        val request: Request = Request.Builder().url(httpUrl.build()).post(body).build()
        client.newCall(request).enqueue(callback)
    }
}
