/*
 * Wraps one OkHttp server-sent-events connection with automatic reconnection. connectSSE builds a
 * listener, opens a new EventSource and cancels the one it replaces. The listener sends each event
 * to callback and tracks isConnected. isCancelByUser and identity with the current eventSource
 * field are both checked before a retry, so only the live, user-wanted connection reconnects.
 * stopSSE cancels the connection and suppresses further retries.
 */
package com.welratec.app.sse

import com.alibabacloud.rum.android.sdk.track.TrackInstrument
import com.welratec.app.utils.UserCache
import com.welratec.app.utils.logger
import java.util.concurrent.TimeUnit
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import okhttp3.sse.EventSource
import okhttp3.sse.EventSourceListener
import okhttp3.sse.EventSources
import top.garvovio.http.delayUI

class SSEClientWrapper {

    /**
     * The live connection; onFailure compares against it by identity so failures of replaced
     * sources are ignored.
     */
    var eventSource: EventSource? = null
    /**
     * Set true only in onOpen, so calls made after connectSSE but before the stream opens still
     * create a new source.
     */
    private var isConnected = false
    /**
     * Raised by stopSSE and cleared by each connectSSE; a pending retry checks it before
     * reconnecting.
     */
    var isCancelByUser = false

    /**
     * A read timeout of 0 means no read timeout, so a quiet stream stays open; built lazily on
     * first connect.
     */
    private val okHttpClient: OkHttpClient by lazy {
        TrackInstrument.trackOkHttpBuilder(
            OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.MINUTES)
                .readTimeout(0, TimeUnit.MINUTES)
        )
    }

    /**
     * Each event's id, type and data are forwarded unchanged; while this is null, events are
     * dropped.
     */
    var callback: ((eventSource: EventSource, id: String?, type: String?, data: String) -> Unit)? = null

    fun connectSSE(url: String) {
        if (isConnected) {
            return
        }
        // A reconnect from onFailure passes through here too, but only after its own
        // isCancelByUser check has passed.
        isCancelByUser = false

        val factory = EventSources.createFactory(okHttpClient)
        val eventSourceListener = object : EventSourceListener() {
            override fun onClosed(eventSource: EventSource) {
                logger.wtf("SSE 连接关闭")
                isConnected = false
            }

            override fun onEvent(
                eventSource: EventSource,
                id: String?,
                type: String?,
                data: String
            ) {
                callback?.invoke(eventSource, id, type, data)
            }

            override fun onFailure(
                eventSource: EventSource,
                t: Throwable?,
                response: Response?
            ) {
                logger.wtf("SSE 连接失败, resp: $response")
                val msg = t?.message ?: "SSE 连接失败"
                logger.wtf(msg)
                // Retries only when the failing source is still the current one.
                if (!isCancelByUser && eventSource === this@SSEClientWrapper.eventSource) {
                    isConnected = false
                    // The same check runs again after the delay, because stopSSE or a newer
                    // connectSSE may have run during the wait.
                    delayUI(2000) {
                        if (!isCancelByUser && eventSource === this@SSEClientWrapper.eventSource) {
                            connectSSE(url)
                        }
                    }
                }
            }

            override fun onOpen(eventSource: EventSource, response: Response) {
                logger.wtf("SSE 建立连接")
                logger.wtf("响应码: ${response.code}")
                logger.wtf("响应体: ${response.headers}")
                isConnected = true
            }
        }

        // The new source is stored before the previous one is cancelled, so a failure reported by
        // the cancelled source fails the identity check and does not schedule a retry.
        val previous = eventSource
        eventSource = factory.newEventSource(
            Request.Builder()
                .url(url)
                .addHeader("Accept", "text/event-stream")
                .addHeader("Authorization", "Bearer ${UserCache.token}")
                .build(),
            eventSourceListener
        )
        previous?.cancel()
    }


    fun stopSSE() {
        eventSource?.cancel()
        eventSource = null
        isConnected = false
        // Together with eventSource being null, this flag makes both onFailure checks fail, so a
        // queued retry does not run.
        isCancelByUser = true
    }

}
