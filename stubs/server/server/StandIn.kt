/*
 * Stand-in for the app's backend (the swallow / shimakaze / swallow-user services the Retrofit interfaces call, the
 * STS credential service and the file and template download hosts), which can't be had here. A small HTTP server on
 * 127.0.0.1 answering in the app's envelope {statusCode, errorMessage, data}, computed from the request and the
 * in-memory State. Calls are listed in one table, Routes.kt. It prints the SMS codes and captchas it issues.
 */
package server

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/** An error answered in the envelope: [code] as statusCode, the message as errorMessage, [status] as HTTP status. */
class ApiError(val code: String, message: String, val status: Int = 200) : Exception(message)

/** A plain (non-envelope) answer: a file's bytes (or a storage answer, with its status and headers). */
class Raw(val bytes: ByteArray, val type: String = "application/octet-stream", val status: Int = 200, val headers: Map<String, String> = emptyMap())

/** One request: path without the leading '/', query, JSON body (empty when none), `{name}` path segments. */
class Call(
    val method: String, val path: String, val query: Map<String, String>, val body: JsonObject,
    val vars: Map<String, String>, val headers: Map<String, String>, val bytes: ByteArray = ByteArray(0)
) {
    fun param(name: String): String? =
        query[name] ?: body.get(name)?.takeUnless { it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

    fun need(name: String): String = param(name)?.takeIf { it.isNotBlank() } ?: throw ApiError("400001", "缺少参数：$name")
}

/** A call of the table: [pattern] is a path whose `{name}` segments match any one segment; "*" matches any path, and "prefix/" then "*" any path under prefix. */
class Route(val method: String, val pattern: String, val handle: (Call) -> Any?) {
    fun match(method: String, path: String): Map<String, String>? {
        if (method != this.method) return null
        if (pattern == "*") return emptyMap()
        if (pattern.endsWith("/*")) return if (path.startsWith(pattern.dropLast(1))) emptyMap() else null
        val want = pattern.split('/')
        val got = path.split('/')
        if (want.size != got.size) return null
        val vars = HashMap<String, String>()
        for (i in want.indices) {
            if (want[i].startsWith("{")) vars[want[i].trim('{', '}')] = got[i] else if (want[i] != got[i]) return null
        }
        return vars
    }
}

class StandIn {
    lateinit var state: State
    private var server: HttpServer? = null
    private var executor: ExecutorService? = null
    /** The cloud storage host (Storage.kt): OSS and OBS endpoints. */
    lateinit var storage: StorageHost
    private val gson: Gson = GsonBuilder().serializeNulls().create()

    /** Starts on a free loopback port (or [port]); returns the port. */
    fun start(port: Int = 0): Int {
        val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
        state = State("http://127.0.0.1:${http.address.port}/")
        val routes = storageRoutes(state) + routes(state)
        http.createContext("/") { exchange -> answer(exchange, routes) }
        executor = Executors.newCachedThreadPool().also { http.executor = it }
        http.start()
        storage = StorageHost(state, storageRoutes(state)).also { it.start() }
        server = http
        return http.address.port
    }

    val baseUrl: String get() = state.baseUrl

    fun stop() {
        server?.stop(0)
        storage.stop()
        executor?.shutdownNow()
        server = null
    }

    private fun answer(exchange: HttpExchange, routes: List<Route>) {
        val result: Any? = try {
            val method = exchange.requestMethod
            val path = exchange.requestURI.path.trimStart('/')
            val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.isNotEmpty() }.associate {
                val (k, v) = (it.split('=', limit = 2) + "").take(2)
                decode(k) to decode(v)
            }
            val bytes = exchange.requestBody.readBytes()
            val text = bytes.toString(Charsets.UTF_8)
            val body = if (text.isBlank() || exchange.requestHeaders.getFirst("Content-Type")?.contains("json") == false) JsonObject() else try {
                JsonParser.parseString(text).asJsonObject
            } catch (e: Exception) {
                throw ApiError("400000", "请求格式错误", 400)
            }
            val headers = exchange.requestHeaders.entries.associate { it.key.lowercase() to it.value.joinToString(",") }
            val (route, vars) = routes.firstNotNullOfOrNull { r -> r.match(method, path)?.let { r to it } }
                ?: throw ApiError("404000", "接口不存在：$method /$path", 404)
            synchronized(state) { route.handle(Call(method, path, query, body, vars, headers, bytes)) }
        } catch (e: ApiError) {
            e
        } catch (e: Exception) {
            ApiError("500000", "服务器错误：${e.message}", 500)
        }
        exchange.use {
            when (result) {
                is Raw -> send(it.apply { result.headers.forEach { (k, v) -> responseHeaders.add(k, v) } }, result.status, result.type, result.bytes)
                is ApiError -> send(it, result.status, JSON, envelope(result.code, result.message, null))
                else -> send(it, 200, JSON, envelope(OK, "", result))
            }
        }
    }

    private fun envelope(code: String, message: String?, data: Any?): ByteArray =
        gson.toJson(mapOf("statusCode" to code, "errorMessage" to message, "data" to data)).toByteArray()

    private fun send(exchange: HttpExchange, status: Int, type: String, bytes: ByteArray) {
        exchange.responseHeaders.add("Content-Type", type)
        exchange.sendResponseHeaders(status, bytes.size.toLong())
        exchange.responseBody.use { out -> bytes.inputStream().copyTo(out, 8192) }
    }

    private fun decode(s: String) = URLDecoder.decode(s, "UTF-8")

    companion object {
        const val OK = "000000"
        const val JSON = "application/json;charset=utf-8"

        /** Runs the stand-in until the process ends: `[port]`. */
        @JvmStatic
        fun main(args: Array<String>) {
            val standIn = StandIn()
            val port = standIn.start(args.firstOrNull()?.toInt() ?: 0)
            println("[stand-in] backend on http://127.0.0.1:$port/")
        }
    }
}
