// Stand-in for the app's own HTTP API server (POST /?s=V2.<Group>.<Action>, V1 sync, login, VIP):
// a small in-memory server on a loopback port for the tests and the start command.
package appserver

import com.google.gson.GsonBuilder
import com.google.gson.reflect.TypeToken
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.Closeable
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.time.Instant
import java.time.ZoneId
import java.util.Base64
import java.util.concurrent.CopyOnWriteArrayList

typealias Row = MutableMap<String, Any?>

fun Row.l(key: String): Long = when (val v = this[key]) {
    is Number -> v.toLong()
    else -> v?.toString()?.toDoubleOrNull()?.toLong() ?: 0L
}

fun Row.s(key: String): String = this[key]?.toString() ?: ""

/** A refused request, answered as BaseResult with ret = code and msg. */
class ApiError(val code: Int, msg: String) : Exception(msg)

fun fail(msg: String, code: Int = 400): Nothing = throw ApiError(code, msg)

/** The request fields: JSON body or multipart text parts, and uploaded files by part name. */
class Params(val map: Map<String, Any?>, val files: Map<String, List<Pair<String, ByteArray>>> = emptyMap()) {
    fun str(vararg keys: String): String = keys.firstNotNullOfOrNull { map[it]?.toString()?.takeIf { v -> v.isNotEmpty() } } ?: ""
    fun long(vararg keys: String): Long = str(*keys).toDoubleOrNull()?.toLong() ?: 0L
    fun int(key: String, default: Int = 0): Int = str(key).toDoubleOrNull()?.toInt() ?: default
    fun has(key: String) = map[key] != null
    fun ids(key: String): List<Long> = str(key).split(",").mapNotNull { it.trim().toLongOrNull() }
}

/** In-memory tables of rows; every row has id, uid (owner), deleted, create_time (s) and update_time (ms). */
class Store {
    private var seq = 1000L
    private val tables = HashMap<String, MutableList<Row>>()

    fun all(table: String): MutableList<Row> = tables.getOrPut(table) { mutableListOf() }

    fun add(table: String, row: Row): Row {
        row["id"] = ++seq
        row.putIfAbsent("deleted", 0L)
        row.putIfAbsent("create_time", System.currentTimeMillis() / 1000)
        row["update_time"] = System.currentTimeMillis()
        all(table).add(row)
        return row
    }

    fun live(table: String, uid: Long) = all(table).filter { it.l("uid") == uid && it.l("deleted") == 0L }

    fun find(table: String, id: Long): Row? = all(table).find { it.l("id") == id && it.l("deleted") == 0L }

    fun touch(row: Row, vararg values: Pair<String, Any?>): Row {
        row.putAll(values)
        row["update_time"] = System.currentTimeMillis()
        return row
    }
}

/**
 * Start with [start] (port 0 takes a free port) and point the app at [baseUrl] through the system
 * property app.base.url. The SMS codes it sends are written to [log] and kept in [smsCodes].
 */
class AppServer private constructor(private val http: HttpServer) : Closeable {
    val store = Store()
    val log: MutableList<String> = CopyOnWriteArrayList()
    val smsCodes = HashMap<String, String>()
    val port: Int get() = http.address.port
    val baseUrl: String get() = "http://127.0.0.1:$port/"
    private val gson = GsonBuilder().create()
    private val actions = Actions(this)

    init {
        Catalog.seed(this)
    }

    fun log(line: String) {
        log.add(line)
        println("[app-server] $line")
    }

    /** The last SMS code sent to a phone number. */
    fun smsCode(mobile: String): String? = smsCodes[mobile]

    /** The test's own way to change a user's VIP level; the app's payments never do. */
    fun setUserLevel(userId: Long, level: Int) {
        store.find("user", userId)?.let { store.touch(it, "level" to level.toLong()) }
    }

    override fun close() = http.stop(0)

    private fun handle(ex: HttpExchange) {
        val path = ex.requestURI.path
        if (ex.requestMethod == "GET" && path.startsWith("/files/")) {
            val file = store.all("file").find { "/files/" + it.s("name") == path }
            val type = if (path.endsWith(".html")) "text/html; charset=utf-8" else "image/png"
            return reply(ex, if (file == null) 404 else 200, type, (file?.get("bytes") ?: ByteArray(0)) as ByteArray)
        }
        val action = query(ex.requestURI.rawQuery)["s"] ?: ""
        val answer: Map<String, Any?> = try {
            // An action with nothing to answer still sends an object: the app reads data as non-null.
            val data = actions.call(action, parse(ex)) ?: emptyMap<String, Any>()
            mapOf("ret" to 200, "msg" to "ok", "data" to data)
        } catch (e: ApiError) {
            log("$action refused: ${e.code} ${e.message}")
            mapOf("ret" to e.code, "msg" to e.message, "data" to null)
        } catch (e: Exception) {
            log("$action failed: $e")
            mapOf("ret" to 500, "msg" to "服务器错误", "data" to null)
        }
        reply(ex, 200, "application/json; charset=utf-8", gson.toJson(answer).toByteArray())
    }

    private fun reply(ex: HttpExchange, status: Int, type: String, body: ByteArray) {
        ex.responseHeaders.add("Content-Type", type)
        ex.sendResponseHeaders(status, body.size.toLong())
        ex.responseBody.use { it.write(body) }
    }

    private fun query(raw: String?): Map<String, String> = (raw ?: "").split("&").filter { "=" in it }
        .associate { it.substringBefore("=") to URLDecoder.decode(it.substringAfter("="), "UTF-8") }

    private fun parse(ex: HttpExchange): Params {
        val bytes = ex.requestBody.readBytes()
        val type = ex.requestHeaders.getFirst("Content-Type") ?: ""
        if (!type.startsWith("multipart/")) {
            val text = String(bytes, Charsets.UTF_8)
            val map: Map<String, Any?> = if (text.isBlank()) emptyMap()
            else gson.fromJson(text, object : TypeToken<Map<String, Any?>>() {}.type)
            return Params(map)
        }
        // Multipart: text parts become fields, parts with a filename become files.
        val boundary = "--" + type.substringAfter("boundary=").trim('"')
        val fields = HashMap<String, Any?>()
        val files = HashMap<String, MutableList<Pair<String, ByteArray>>>()
        for (part in String(bytes, Charsets.ISO_8859_1).split(boundary)) {
            val head = part.substringBefore("\r\n\r\n", "")
            if (head.isEmpty()) continue
            val body = part.substringAfter("\r\n\r\n").removeSuffix("\r\n").toByteArray(Charsets.ISO_8859_1)
            val name = Regex("name=\"([^\"]*)\"").find(head)?.groupValues?.get(1) ?: continue
            val fileName = Regex("filename=\"([^\"]*)\"").find(head)?.groupValues?.get(1)
            if (fileName == null) fields[name] = String(body, Charsets.UTF_8)
            else files.getOrPut(name) { mutableListOf() }.add(fileName to body)
        }
        return Params(fields, files)
    }

    /** Keeps an uploaded file and gives the URL it is served under. */
    fun saveFile(name: String, bytes: ByteArray): String {
        val row = store.add("file", mutableMapOf("bytes" to bytes))
        row["name"] = "${row.l("id")}-${name.replace(Regex("[^A-Za-z0-9._-]"), "_")}"
        return baseUrl + "files/" + row.s("name")
    }

    companion object {
        /** A 1x1 PNG, served for the catalog's pictures. */
        val PIXEL: ByteArray = Base64.getDecoder()
            .decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==")

        fun start(port: Int = 0): AppServer {
            val http = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
            val server = AppServer(http)
            http.createContext("/") { ex -> synchronized(server) { server.handle(ex) } }
            http.start()
            server.log("listening on ${server.baseUrl}")
            return server
        }

        /** One server per class loader for the tests: started on first use, with app.base.url set to it. */
        val shared: AppServer by lazy { start().also { System.setProperty("app.base.url", it.baseUrl) } }

        /** Start command: AppServer [port]; the app then runs with -Dapp.base.url=<printed URL>. */
        @JvmStatic
        fun main(args: Array<String>) {
            start(args.firstOrNull()?.toInt() ?: 8080)
        }

        /** The app reckons days in Asia/Shanghai (MonthBillListViewModel), so the server's days, months and years are taken there. */
        val ZONE: ZoneId = ZoneId.of("Asia/Shanghai")

        fun day(sec: Long): String = Instant.ofEpochSecond(sec).atZone(ZONE).toLocalDate().toString()
    }
}
