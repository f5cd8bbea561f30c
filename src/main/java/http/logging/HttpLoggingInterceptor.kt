/*
 * An OkHttp interceptor that sends each call to HttpLogger as separate lines. It logs the request
 * line, then headers and a text body depending on the level, then the response status, URL and
 * elapsed time, and the response's headers and text body. The level starts at NONE, where calls
 * pass through unlogged, and it is read once per call so that one call's log never mixes two
 * levels. Exceptions from the rest of the chain are logged and then rethrown unchanged.
 */
package http.logging

import java.util.concurrent.TimeUnit
import okhttp3.Headers
import okhttp3.Interceptor
import okhttp3.MediaType
import okhttp3.Response
import okio.Buffer

/**
 * 打印请求与响应. Bodies are printed only when they are text (text/..., JSON, a form).
 */
class HttpLoggingInterceptor(private val logger: HttpLogger) : Interceptor {

    enum class Level {
        /** Nothing. */
        NONE,
        /** Request and response lines. */
        BASIC,
        /** Lines and headers. */
        HEADERS,
        /** Lines, headers and bodies. */
        BODY
    }

    /**
     * level may be set on one thread while calls run on OkHttp's threads, and volatile makes the
     * new value visible to them.
     */
    @Volatile
    private var level = Level.NONE

    fun level(level: Level) {
        this.level = level
    }

    override fun intercept(chain: Interceptor.Chain): Response {
        // A local copy, so every check in this call sees the same level.
        val level = this.level
        val request = chain.request()
        if (level == Level.NONE) return chain.proceed(request)

        logger.log("--> ${request.method} ${request.url}")
        if (level >= Level.HEADERS) logHeaders(request.headers)
        val requestBody = request.body
        if (level == Level.BODY && requestBody != null && isText(requestBody.contentType())) {
            val buffer = Buffer()
            // Writing into a fresh Buffer serialises the body just for logging, and it is then
            // read as UTF-8 whatever charset the type names.
            requestBody.writeTo(buffer)
            logger.log(buffer.readUtf8())
        }
        logger.log("--> END ${request.method}")

        // The timing covers the rest of the chain, including the network exchange, up to the
        // response headers.
        val start = System.nanoTime()
        val response = try {
            chain.proceed(request)
        } catch (e: Exception) {
            logger.log("<-- HTTP FAILED: $e")
            throw e
        }
        val tookMs = TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - start)
        logger.log("<-- ${response.code} ${response.message} ${response.request.url} (${tookMs}ms)")
        if (level >= Level.HEADERS) logHeaders(response.headers)
        val responseBody = response.body
        if (level == Level.BODY && responseBody != null && isText(responseBody.contentType())) {
            // Reads the whole body into the source's buffer and prints a copy, so the caller still
            // gets all of it.
            val source = responseBody.source()
            source.request(Long.MAX_VALUE)
            logger.log(source.buffer.clone().readUtf8())
        }
        logger.log("<-- END HTTP")
        return response
    }

    private fun logHeaders(headers: Headers) {
        for (i in 0 until headers.size) {
            logger.log("${headers.name(i)}: ${headers.value(i)}")
        }
    }

    /**
     * For example, "application/json; charset=utf-8" counts as text through its json subtype,
     * while "image/png" and "multipart/form-data" do not.
     */
    private fun isText(type: MediaType?): Boolean =
        type != null && (type.type == "text" || type.subtype.contains("json") || type.subtype == "x-www-form-urlencoded")
}
