/*
 * Stand-in for the app's HTTP API (AppConst.HOST), which can't be had here: a small in-memory
 * server on 127.0.0.1 (an ephemeral port) for the tests and runs. It answers each endpoint the app
 * calls (the Retrofit interfaces in repository/api, and tuichat/util/ApiUtils.java through
 * common/HttpUtils) in the app's envelope {"code":200,"msg":"...","data":...}, with the codes the
 * app checks where a request is wrong. All data lives in ServerState; uploaded files are served
 * back under /files/, and any GET under /h5/ (AppConst.H5_PATH) gets a plain page, its path
 * recorded.
 */
package com.welratec.server

import com.google.gson.GsonBuilder
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.Headers
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLConnection
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

const val BAD_REQUEST = 400
const val UNAUTHORIZED = 401
const val NOT_FOUND = 404
const val ORDER_CONFLICT = 1500
const val NOT_ENOUGH_TICKETS = 1600
const val EXPLORE_LIMIT = 1005027001
const val CITY_NOT_OPEN = 1005027002
const val USER_NOT_EXISTS = 1004001000
const val SESSION_ENDED = 9999

/** Ends a handler with this envelope code and message instead of 200. */
class ApiError(val code: Int, message: String, val data: Any? = null) : RuntimeException(message)

fun reject(msg: String, code: Int = BAD_REQUEST, data: Any? = null): Nothing = throw ApiError(code, msg, data)

internal val gson = GsonBuilder().disableHtmlEscaping().create()

class ApiServer {
    val state = ServerState()
    private val routes = HashMap<String, Call.() -> Any?>()
    private var server: HttpServer? = null
    val baseUrl: String get() = "http://127.0.0.1:${server!!.address.port}/"

    init {
        userApi(); exploreApi(); messageApi(); payApi(); selectInformationApi(); welraTecApi(); apiUtilsApi()
    }

    /** [path] has no leading slash; requests are matched after repeated slashes are folded. */
    internal fun route(path: String, handler: Call.() -> Any?) {
        routes[path] = handler
    }

    fun start(): ApiServer {
        val s = HttpServer.create(InetSocketAddress(InetAddress.getByName("127.0.0.1"), 0), 0)
        s.executor = Executors.newCachedThreadPool()
        s.createContext("/") { ex -> try { handle(ex) } finally { ex.close() } }
        s.start()
        server = s
        state.baseUrl = baseUrl
        return this
    }

    fun stop() {
        server?.let { it.stop(0); (it.executor as? ExecutorService)?.shutdownNow() }
        server = null
    }

    private fun handle(ex: HttpExchange) {
        // The request target as sent: a leading "//" must not be read as a host.
        val target = ex.requestURI.toString()
        val rawQuery = target.substringAfter('?', "").takeIf { it.isNotEmpty() }
        val path = target.substringBefore('?').replace(Regex("/+"), "/").trimStart('/')
        val call = Call(state, rawQuery, ex.requestHeaders, ex.requestBody.readBytes())
        synchronized(state) { state.requests += "${ex.requestMethod} $path" }
        if (path.startsWith("h5/")) {
            val page = decode(path.removePrefix("h5/"))
            synchronized(state) { state.h5Requests += page + (rawQuery?.let { "?${decode(it)}" } ?: "") }
            return send(ex, 200, "text/html; charset=utf-8",
                "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>$page</title></head><body><h1>$page</h1></body></html>".toByteArray())
        }
        if (path.startsWith("files/")) {
            val file = synchronized(state) { state.files[path.removePrefix("files/")] }
                ?: return send(ex, 404, "text/plain", "no such file".toByteArray())
            return send(ex, 200, file.type, file.bytes)
        }
        val handler = routes[path]
        val (status, envelope) = if (handler == null) 404 to envelope(NOT_FOUND, "接口不存在: $path", null) else try {
            200 to envelope(200, "success", synchronized(state) { call.handler() }.takeUnless { it is Unit })
        } catch (e: ApiError) {
            200 to envelope(e.code, e.message ?: "", e.data)
        } catch (e: Exception) {
            200 to envelope(BAD_REQUEST, "请求参数错误: ${e.message}", null)
        }
        send(ex, status, "application/json; charset=utf-8", gson.toJson(envelope).toByteArray())
    }

    private fun envelope(code: Int, msg: String, data: Any?) = linkedMapOf("code" to code, "msg" to msg, "data" to data)

    private fun send(ex: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        ex.responseHeaders["Content-Type"] = type
        ex.sendResponseHeaders(status, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        ex.responseBody.write(bytes)
    }
}

/** One request as the handlers see it: its parameters, body and caller. */
class Call(val state: ServerState, rawQuery: String?, private val headers: Headers, private val raw: ByteArray) {
    private val contentType = headers.getFirst("Content-Type").orEmpty()
    private val query = parseForm(rawQuery)
    private val form by lazy { if (contentType.startsWith("application/x-www-form-urlencoded")) parseForm(String(raw)) else emptyMap() }

    /** The JSON body: an object, an array, or JsonNull when there is none. */
    val json: JsonElement by lazy {
        val text = String(raw).trim()
        if (text.startsWith("{") || text.startsWith("[")) JsonParser.parseString(text) else JsonNull.INSTANCE
    }
    val body: JsonObject get() = json as? JsonObject ?: JsonObject()

    /** A query, form or JSON body field, as text. */
    fun param(name: String): String? = query[name] ?: form[name] ?: body.str(name)

    fun need(name: String, what: String = name): String = param(name)?.takeIf { it.isNotBlank() } ?: reject("${what}不能为空")

    fun intParam(name: String, what: String = name): Int = need(name, what).toIntOrNull() ?: reject("${what}不正确")

    val token: String? get() = headers.getFirst("Authorization")?.removePrefix("Bearer")?.trim()?.takeIf { it.isNotEmpty() }

    /** The caller, when a valid token comes with the request. */
    val user: User? get() = token?.let { state.tokens[it] }?.let { state.users[it] }

    /** The caller, or 401 for a request without a valid token; a session the server ended answers as it was ended. */
    val me: User get() = user ?: token?.let { state.endedSessions[it] }?.let { (code, msg) -> reject(msg, code) }
        ?: reject("未登录或登录已过期", UNAUTHORIZED)

    /** A multipart part: file name, content type and bytes. */
    fun part(name: String): StoredFile? {
        val boundary = contentType.substringAfter("boundary=", "").trim('"').takeIf { it.isNotEmpty() } ?: return null
        val text = String(raw, Charsets.ISO_8859_1)
        val chunk = text.split("--$boundary").firstOrNull { Regex("[; ]name=\"$name\"").containsMatchIn(it.substringBefore("\r\n\r\n")) } ?: return null
        val head = chunk.substringBefore("\r\n\r\n")
        val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: name
        // The app labels its images multipart/form-data; the file name tells the real type then.
        val type = Regex("Content-Type: *(\\S+)", RegexOption.IGNORE_CASE).find(head)?.groupValues?.get(1)?.takeUnless { it.startsWith("multipart/") }
            ?: URLConnection.guessContentTypeFromName(fileName) ?: "application/octet-stream"
        return StoredFile(fileName, type, chunk.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1))
    }

    /** One page of [items] by pageNo (from 1) and pageSize, as Records (list, total). */
    fun <T> page(items: List<T>): Map<String, Any> {
        val size = (param("pageSize")?.toIntOrNull() ?: 10).coerceAtLeast(1)
        val no = (param("pageNo")?.toIntOrNull() ?: 1).coerceAtLeast(1)
        return mapOf("list" to items.drop((no - 1) * size).take(size), "total" to items.size)
    }
}

private fun decode(s: String): String = URLDecoder.decode(s, "UTF-8")

private fun parseForm(text: String?): Map<String, String> = text.orEmpty().split("&").filter { it.isNotEmpty() }
    .associate { decode(it.substringBefore("=")) to decode(it.substringAfter("=", "")) }

internal fun JsonObject.str(name: String): String? = get(name)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

internal fun JsonObject.text(name: String) = str(name).orEmpty()

internal fun JsonObject.list(name: String): List<JsonObject> = get(name)?.takeIf { it.isJsonArray }?.asJsonArray?.filterIsInstance<JsonObject>().orEmpty()

internal fun formatTime(ms: Long): String = SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(Date(ms))

internal fun parseTime(text: String): Long? = runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm:ss").parse(text).time }.getOrNull()
    ?: runCatching { SimpleDateFormat("yyyy-MM-dd HH:mm").parse(text).time }.getOrNull()

internal fun today(): String = SimpleDateFormat("yyyy-MM-dd").format(Date())
