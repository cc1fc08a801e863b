/*
 * API stand-in: a small working replacement for the app's backend, which can't be had. It was
 * written from the app's own API interfaces (the Retrofit interfaces in src/main/java/api/service)
 * and beans (com.velbetia.keeper.api.bean), and is started by the tests and by the start command;
 * the app's base URL points at it (http://localhost:18080/). Content that the backend's staff would enter
 * comes from stubs/api/seed.json; everything users do (accounts, tokens, answers, orders, points,
 * uploads...) is kept in memory. No SMS is sent: codes are printed to stdout.
 *
 * This file: the entry point, the HTTP server, routing, request parsing, JSON helpers, the clock,
 * the PNG drawing used by the captcha and placeholder images, the WAV tone of the seed's audio,
 * the seed, the in-memory store, and the test-only hooks under /stand-in/ (never called by the app).
 */
package stubs.api

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.ByteArrayOutputStream
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder
import kotlin.math.PI
import kotlin.math.sin
import java.net.BindException
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.security.MessageDigest
import java.security.SecureRandom
import java.time.LocalDate
import java.time.LocalDateTime
import java.time.format.DateTimeFormatter
import java.util.concurrent.Executors
import java.util.zip.CRC32
import java.util.zip.Deflater

object ApiStandIn {
    private var server: HttpServer? = null

    /** True once this copy of the stand-in is serving. */
    val running: Boolean get() = server != null

    /**
     * Starts serving on [port]. Idempotent: does nothing if already started in this JVM, or if the
     * port is already bound (by another copy, e.g. one loaded by another class loader).
     */
    @Synchronized
    fun start(port: Int = 18080) {
        if (server != null) return
        Store.load(port)
        val s = try {
            HttpServer.create(InetSocketAddress(port), 64)
        } catch (e: BindException) {
            log("port $port is already bound; leaving it to the copy that serves there")
            return
        }
        s.createContext("/") { ex -> Http.handle(ex) }
        s.executor = Executors.newFixedThreadPool(8) { r -> Thread(r, "stand-in-http").apply { isDaemon = true } }
        // The JDK's dispatcher thread takes its daemon flag from the thread that starts the server,
        // so starting it from a daemon thread keeps the stand-in from holding a JVM open.
        Thread { s.start() }.apply { isDaemon = true; start(); join() }
        server = s
        log("API stand-in listening on http://localhost:$port/ (seed: ${Store.seedPath})")
    }

    @JvmStatic
    fun main(args: Array<String>) {
        val port = args.firstOrNull()?.toIntOrNull() ?: System.getProperty("stubs.port")?.toIntOrNull() ?: 18080
        start(port)
        if (!running) {
            System.err.println("[stand-in] could not listen on port $port")
            System.exit(1)
        }
        Thread.currentThread().join()
    }
}

// ---------------------------------------------------------------------------------------------
// Small helpers

internal fun log(msg: String) = println("[stand-in] $msg")

internal val gson: Gson = GsonBuilder().serializeNulls().disableHtmlEscaping().create()

/** An answer that is not a success: [code] goes into the envelope, the message into msg. */
internal class ApiError(val code: Int, msg: String) : RuntimeException(msg)

internal fun fail(msg: String, code: Int = 400): Nothing = throw ApiError(code, msg)

/** A page of a list: the envelope's count is [total], its data the [items]. */
internal class Page(val items: List<Any?>, val total: Int)

/** A response outside the envelope: raw bytes. */
internal class Raw(val status: Int, val type: String, val body: ByteArray)

/** A JSON response outside the envelope (e.g. refreshToken, which returns RefreshInfo itself). */
internal class Bare(val value: Any?, val status: Int = 200)

internal fun json(v: Any?): JsonElement = when (v) {
    null -> JsonNull.INSTANCE
    is JsonElement -> v
    else -> gson.toJsonTree(v)
}

internal fun jo(vararg kv: Pair<String, Any?>): JsonObject =
    JsonObject().also { o -> kv.forEach { o.add(it.first, json(it.second)) } }

internal operator fun JsonObject.set(k: String, v: Any?) = add(k, json(v))

internal fun JsonObject.s(k: String): String? =
    get(k)?.takeIf { !it.isJsonNull }?.let { if (it.isJsonPrimitive) it.asString else it.toString() }

internal fun JsonObject.i(k: String): Int? =
    get(k)?.takeIf { it.isJsonPrimitive }?.let { runCatching { it.asInt }.getOrNull() }

internal fun JsonObject.d(k: String): Double? =
    get(k)?.takeIf { it.isJsonPrimitive }?.let { runCatching { it.asDouble }.getOrNull() }

internal fun JsonObject.b(k: String): Boolean? = get(k)?.takeIf { it.isJsonPrimitive }?.asJsonPrimitive?.let {
    if (it.isBoolean) it.asBoolean else it.asString == "true" || it.asString == "1"
}

internal fun JsonObject.arr(k: String): List<JsonObject> =
    get(k)?.takeIf { it.isJsonArray }?.asJsonArray?.filter { it.isJsonObject }?.map { it.asJsonObject } ?: emptyList()

internal fun JsonObject.strs(k: String): List<String> =
    get(k)?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asString } ?: emptyList()

/**
 * The full field list of one bean with a default per field, so the app never reads a missing
 * non-null field. Spec: comma-separated names; a suffix gives the default: none "", `#` 0,
 * `.` 0.0, `!` false, `?` null, `[` an empty list.
 */
internal class Shape(spec: String) {
    private val fields: List<Pair<String, JsonElement>> = spec.split(',').map { it.trim() }.filter { it.isNotEmpty() }.map { f ->
        when (f.last()) {
            '#' -> f.dropLast(1) to JsonPrimitive(0)
            '.' -> f.dropLast(1) to JsonPrimitive(0.0)
            '!' -> f.dropLast(1) to JsonPrimitive(false)
            '?' -> f.dropLast(1) to JsonNull.INSTANCE
            '[' -> f.dropLast(1) to JsonArray()
            else -> f to JsonPrimitive("")
        }
    }

    /** Defaults, then each source on top in order (JsonObject or Pair); a null never replaces a non-null default. */
    fun of(vararg src: Any?): JsonObject {
        val o = JsonObject()
        fields.forEach { (k, v) -> o.add(k, v.deepCopy()) }
        fun put(k: String, v: JsonElement) {
            if (v.isJsonNull && o.has(k) && !o.get(k).isJsonNull) return
            o.add(k, v)
        }
        src.forEach { s ->
            when (s) {
                is JsonObject -> s.entrySet().forEach { (k, v) -> put(k, v) }
                is Pair<*, *> -> put(s.first as String, json(s.second))
                null -> {}
                else -> error("bad shape source $s")
            }
        }
        return o
    }
}

internal object Clock {
    /** Moved by the test-only hook /stand-in/clock/advance, e.g. to reach the next day. */
    var offsetSeconds = 0L
    fun now(): LocalDateTime = LocalDateTime.now().plusSeconds(offsetSeconds).withNano(0)
    fun today(): LocalDate = now().toLocalDate()
}

internal val TF: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ss")
internal fun ts(t: LocalDateTime?): String? = t?.format(TF)
internal fun nowTs(): String = Clock.now().format(TF)
internal fun parseTs(s: String?): LocalDateTime? = runCatching { LocalDateTime.parse(s, TF) }.getOrNull()

internal val random = SecureRandom()
internal fun randomToken(len: Int = 32): String {
    val chars = "abcdefghijklmnopqrstuvwxyz0123456789"
    return (1..len).map { chars[random.nextInt(chars.length)] }.joinToString("")
}

internal fun sha256(s: String): String =
    MessageDigest.getInstance("SHA-256").digest(s.toByteArray()).joinToString("") { "%02x".format(it) }

internal fun isMobile(s: String?) = s != null && Regex("1\\d{10}").matches(s)

/** Pages [list] by the request's pageNum/pageSize (defaults 1 and [defaultSize]). */
internal fun <T> Req.paged(list: List<T>, defaultSize: Int = 10): Page {
    val num = (int("pageNum") ?: 1).coerceAtLeast(1)
    val size = (int("pageSize") ?: defaultSize).coerceIn(1, 1000)
    val from = ((num - 1).toLong() * size).coerceAtMost(list.size.toLong()).toInt()
    return Page(list.subList(from, minOf(list.size, from + size)), list.size)
}

// ---------------------------------------------------------------------------------------------
// Routing and requests

internal class Route(val method: String, pattern: String, val handler: (Req) -> Any?) {
    private val segs = pattern.trim('/').split('/')
    val params = segs.count { it.startsWith("{") }

    fun match(method: String, path: List<String>): Map<String, String>? {
        if (method != this.method || path.size != segs.size) return null
        val out = HashMap<String, String>()
        for (i in segs.indices) {
            val s = segs[i]
            if (s.startsWith("{")) out[s.trim('{', '}')] = path[i] else if (s != path[i]) return null
        }
        return out
    }
}

internal object Router {
    val routes = mutableListOf<Route>()
    fun get(p: String, h: (Req) -> Any?) { routes += Route("GET", p, h) }
    fun post(p: String, h: (Req) -> Any?) { routes += Route("POST", p, h) }

    fun find(method: String, path: List<String>): Pair<Route, Map<String, String>>? =
        routes.sortedBy { it.params }.firstNotNullOfOrNull { r -> r.match(method, path)?.let { r to it } }

    init {
        authRoutes(); userRoutes(); commonRoutes(); questionRoutes(); trainRoutes(); certRoutes()
        recruitmentRoutes(); hospitalRoutes(); pointRoutes(); orderRoutes(); hookRoutes()
    }
}

internal class Part(val name: String, val filename: String?, val contentType: String?, val data: ByteArray)

internal class Req(
    val ex: HttpExchange,
    val pathParams: Map<String, String>,
    val query: Map<String, List<String>>,
    val form: Map<String, List<String>>,
    val parts: List<Part>,
) {
    /** This server as the client reached it, e.g. "http://localhost:18080/". */
    val base: String get() = "http://${ex.requestHeaders.getFirst("Host") ?: "localhost:${Store.port}"}/"

    fun has(n: String) = form.containsKey(n) || query.containsKey(n)
    fun str(n: String): String? = (form[n] ?: query[n])?.firstOrNull()
    fun all(n: String): List<String> = (form[n] ?: emptyList()) + (query[n] ?: emptyList())
    fun int(n: String): Int? = str(n)?.trim()?.toIntOrNull()
    fun bool(n: String): Boolean? = str(n)?.trim()?.let { it == "true" || it == "1" }
    fun need(n: String, label: String): String = str(n)?.trim()?.takeIf { it.isNotEmpty() } ?: fail("请填写$label")
    fun path(n: String): String = pathParams[n] ?: fail("缺少参数 $n")
    fun pathInt(n: String): Int = path(n).toIntOrNull() ?: fail("参数错误: $n")

    val token: String? by lazy {
        ex.requestHeaders.getFirst("Authorization")?.trim()?.split(' ')?.last()?.takeIf { it.isNotEmpty() && it != "null" }
    }

    /** The logged-in user, or null when no (valid) token was sent. */
    val user: User? by lazy { token?.let { t -> Store.tokens[t]?.takeIf { it.expires.isAfter(Clock.now()) }?.let { Store.users[it.uid] } } }

    /** The logged-in user; 401 otherwise. */
    fun me(): User {
        user?.let { return it }
        val t = token ?: fail("请先登录", 401)
        val tok = Store.tokens[t] ?: fail("登录已失效，请重新登录", 401)
        if (!tok.expires.isAfter(Clock.now())) fail("登录已过期，请重新登录", 401)
        fail("用户不存在", 401)
    }
}

internal object Http {
    fun handle(ex: HttpExchange) {
        try {
            val method = ex.requestMethod.uppercase()
            val path = ex.requestURI.rawPath.trim('/').split('/').map { URLDecoder.decode(it.replace("+", "%2B"), "UTF-8") }
            val body = ex.requestBody.readBytes()
            val ct = ex.requestHeaders.getFirst("Content-Type") ?: ""
            val query = parseQuery(ex.requestURI.rawQuery)
            val parts = if (ct.startsWith("multipart/", true)) parseMultipart(body, ct) else emptyList()
            val form = if (ct.startsWith("application/x-www-form-urlencoded", true)) parseQuery(String(body, Charsets.UTF_8))
            else parts.filter { it.filename == null }.groupBy({ it.name }, { String(it.data, Charsets.UTF_8) })
            val found = Router.find(method, path)
            if (found == null) {
                send(ex, 404, "application/json; charset=utf-8", envelope(404, 0, null, "接口不存在: $method /${path.joinToString("/")}"))
                return
            }
            val req = Req(ex, found.second, query, form, parts)
            val result: Any? = try {
                synchronized(Store) { found.first.handler(req) }
            } catch (e: ApiError) {
                log("$method ${ex.requestURI.path} -> ${e.code} ${e.message}")
                send(ex, 200, "application/json; charset=utf-8", envelope(e.code, 0, null, e.message))
                return
            }
            when (result) {
                is Raw -> send(ex, result.status, result.type, result.body)
                is Bare -> send(ex, result.status, "application/json; charset=utf-8", gson.toJson(json(result.value)).toByteArray())
                is Page -> send(ex, 200, "application/json; charset=utf-8", envelope(200, result.total, result.items, "success"))
                is Unit -> send(ex, 200, "application/json; charset=utf-8", envelope(200, 0, null, "success"))
                is List<*> -> send(ex, 200, "application/json; charset=utf-8", envelope(200, result.size, result, "success"))
                is JsonArray -> send(ex, 200, "application/json; charset=utf-8", envelope(200, result.size(), result, "success"))
                else -> send(ex, 200, "application/json; charset=utf-8", envelope(200, 0, result, "success"))
            }
        } catch (e: Throwable) {
            e.printStackTrace()
            runCatching { send(ex, 500, "application/json; charset=utf-8", envelope(500, 0, null, "服务器内部错误: ${e.message}")) }
        } finally {
            ex.close()
        }
    }

    private fun envelope(code: Int, count: Int, data: Any?, msg: String?): ByteArray =
        gson.toJson(jo("code" to code, "count" to count, "data" to data, "msg" to msg)).toByteArray(Charsets.UTF_8)

    private fun send(ex: HttpExchange, status: Int, type: String, body: ByteArray) {
        ex.responseHeaders.set("Content-Type", type)
        ex.sendResponseHeaders(status, if (body.isEmpty()) -1 else body.size.toLong())
        if (body.isNotEmpty()) ex.responseBody.use { it.write(body) }
    }

    fun parseQuery(raw: String?): Map<String, List<String>> {
        if (raw.isNullOrEmpty()) return emptyMap()
        return raw.split('&').filter { it.isNotEmpty() }.map { kv ->
            val k = kv.substringBefore('=')
            val v = if (kv.contains('=')) kv.substringAfter('=') else ""
            URLDecoder.decode(k, "UTF-8") to URLDecoder.decode(v, "UTF-8")
        }.groupBy({ it.first }, { it.second })
    }

    private fun indexOf(hay: ByteArray, needle: ByteArray, from: Int): Int {
        outer@ for (i in from..hay.size - needle.size) {
            for (j in needle.indices) if (hay[i + j] != needle[j]) continue@outer
            return i
        }
        return -1
    }

    private fun parseMultipart(body: ByteArray, ct: String): List<Part> {
        val boundary = ct.substringAfter("boundary=", "").substringBefore(';').trim().trim('"')
        if (boundary.isEmpty()) return emptyList()
        val delim = "--$boundary".toByteArray(Charsets.ISO_8859_1)
        val out = mutableListOf<Part>()
        var pos = indexOf(body, delim, 0)
        while (pos >= 0) {
            var start = pos + delim.size
            if (start + 1 < body.size && body[start] == '-'.code.toByte() && body[start + 1] == '-'.code.toByte()) break
            start += 2
            val next = indexOf(body, delim, start)
            if (next < 0) break
            val headerEnd = indexOf(body, "\r\n\r\n".toByteArray(), start)
            if (headerEnd in start until next) {
                val headers = String(body, start, headerEnd - start, Charsets.UTF_8).split("\r\n")
                val disp = headers.firstOrNull { it.startsWith("content-disposition", true) }?.substringAfter(':') ?: ""
                val params = disp.split(';').map { it.trim() }.filter { it.contains('=') }
                    .associate { it.substringBefore('=').lowercase() to it.substringAfter('=').trim('"') }
                val type = headers.firstOrNull { it.startsWith("content-type", true) }?.substringAfter(':')?.trim()
                out += Part(params["name"] ?: "", params["filename"], type, body.copyOfRange(headerEnd + 4, maxOf(headerEnd + 4, next - 2)))
            }
            pos = next
        }
        return out
    }
}

/** One second of a 440 Hz tone: an 8 kHz, 8-bit mono WAV. */
internal fun wavTone(): ByteArray {
    val rate = 8000
    val data = ByteArray(rate) { i -> (128 + 60 * sin(2 * PI * 440 * i / rate)).toInt().toByte() }
    val header = ByteBuffer.allocate(44).order(ByteOrder.LITTLE_ENDIAN)
        .put("RIFF".toByteArray()).putInt(36 + data.size).put("WAVEfmt ".toByteArray())
        .putInt(16).putShort(1).putShort(1).putInt(rate).putInt(rate).putShort(1).putShort(8)
        .put("data".toByteArray()).putInt(data.size)
    return header.array() + data
}

// ---------------------------------------------------------------------------------------------
// PNG drawing (no AWT): the captcha image and plain placeholder pictures for seed image URLs

internal object Png {
    fun encode(w: Int, h: Int, rgb: (Int, Int) -> Int): ByteArray {
        val raw = ByteArrayOutputStream()
        for (y in 0 until h) {
            raw.write(0)
            for (x in 0 until w) { val c = rgb(x, y); raw.write(c shr 16 and 255); raw.write(c shr 8 and 255); raw.write(c and 255) }
        }
        val deflater = Deflater()
        deflater.setInput(raw.toByteArray()); deflater.finish()
        val z = ByteArrayOutputStream()
        val buf = ByteArray(8192)
        while (!deflater.finished()) z.write(buf, 0, deflater.deflate(buf))
        val out = ByteArrayOutputStream()
        out.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        val ihdr = ByteArrayOutputStream().apply { int(this, w); int(this, h); write(8); write(2); write(0); write(0); write(0) }
        chunk(out, "IHDR", ihdr.toByteArray()); chunk(out, "IDAT", z.toByteArray()); chunk(out, "IEND", ByteArray(0))
        return out.toByteArray()
    }

    private fun int(o: ByteArrayOutputStream, v: Int) { o.write(v ushr 24 and 255); o.write(v ushr 16 and 255); o.write(v ushr 8 and 255); o.write(v and 255) }

    private fun chunk(out: ByteArrayOutputStream, type: String, data: ByteArray) {
        int(out, data.size)
        val td = type.toByteArray() + data
        out.write(td)
        int(out, CRC32().apply { update(td) }.value.toInt())
    }

    /** 5x7 glyphs of the captcha alphabet (no 0/O, 1/I look-alikes). */
    private val glyphs = mapOf(
        '2' to "01110100010000100010001000100011111", '3' to "11111000100010000010000011000101110",
        '4' to "00010001100101010010111110001000010", '5' to "11111100001111000001000011000101110",
        '6' to "00110010001000011110100011000101110", '7' to "11111000010001000100010000100001000",
        '8' to "01110100011000101110100011000101110", '9' to "01110100011000101111000010001001100",
        'A' to "01110100011000111111100011000110001", 'B' to "11110100011000111110100011000111110",
        'C' to "01110100011000010000100001000101110", 'D' to "11100100101000110001100011001011100",
        'E' to "11111100001000011110100001000011111", 'F' to "11111100001000011110100001000010000",
        'H' to "10001100011000111111100011000110001", 'K' to "10001100101010011000101001001010001",
        'M' to "10001110111010110101100011000110001", 'N' to "10001100011100110101100111000110001",
        'P' to "11110100011000111110100001000010000", 'R' to "11110100011000111110101001001010001",
        'T' to "11111001000010000100001000010000100", 'U' to "10001100011000110001100011000101110",
        'X' to "10001100010101000100010101000110001", 'Y' to "10001100011000101010001000010000100",
    )
    val alphabet: String = glyphs.keys.joinToString("")

    /** The captcha: [text] drawn on [bg] (ARGB), with a little noise. */
    fun captcha(text: String, width: Int, height: Int, bg: Int): ByteArray {
        val w = width.coerceIn(40, 400); val h = height.coerceIn(16, 200)
        val scale = maxOf(1, minOf((h - 4) / 7, (w - 4) / (text.length * 6)))
        val x0 = (w - text.length * 6 * scale) / 2; val y0 = (h - 7 * scale) / 2
        val noise = java.util.Random(text.hashCode().toLong())
        val dots = HashSet<Int>().apply { repeat(w * h / 25) { add(noise.nextInt(w * h)) } }
        val colors = intArrayOf(0x1F3A93, 0xB03A2E, 0x1E8449, 0x6C3483)
        return encode(w, h) { x, y ->
            val ci = (x - x0).let { if (it < 0) -1 else it / (6 * scale) }
            val gx = (x - x0 - ci * 6 * scale) / scale; val gy = (y - y0).let { if (it < 0) -1 else it / scale }
            val g = if (ci in text.indices && gx in 0..4 && gy in 0..6) glyphs[text[ci]] else null
            when {
                g != null && g[gy * 5 + gx] == '1' -> colors[ci % colors.size]
                (y * w + x) in dots -> 0x888888
                else -> bg and 0xFFFFFF
            }
        }
    }

    /** A plain picture for a seed image URL: two colours taken from the name. */
    fun placeholder(name: String): ByteArray {
        val hsh = name.hashCode()
        val c1 = 0x808080 or (hsh and 0x7F7F7F); val c2 = 0xFFFFFF xor c1
        return encode(64, 64) { x, y -> if ((x / 16 + y / 16) % 2 == 0) c1 else c2 }
    }
}

// ---------------------------------------------------------------------------------------------
// Seed and in-memory state

internal class User(val id: Int, var phone: String, val invitationCode: String) {
    var nickname: String? = "用户" + phone.takeLast(4)
    var headUrl: String? = null
    var lastChoiceCurriculum: Int? = null
    var pwHash: String? = null
    var salt: String? = null
    var upUserId: Int? = null
    var invitedTime: LocalDateTime? = null
    val registerTime: LocalDateTime = Clock.now()
    var lastLoginTime: LocalDateTime = Clock.now()
    var loginCount = 0
    var vipExpire: LocalDateTime? = null
    var enVipExpire: LocalDateTime? = null
    var point = 0
}

internal class Tok(val access: String, val refresh: String, val uid: Int, val expires: LocalDateTime, val refreshExpires: LocalDateTime)
internal class Code(val code: String, val expires: LocalDateTime)
internal class StoredFile(val id: Int, val name: String, val type: String, val data: ByteArray, val time: String)

internal object Store {
    var port = 18080
    var seedPath = ""
    lateinit var seed: JsonObject
    private var seedText = ""
    private var nextId = 1000

    val users = LinkedHashMap<Int, User>()
    val tokens = HashMap<String, Tok>()
    val refreshTokens = HashMap<String, Tok>()
    val captchas = HashMap<String, Code>()
    val smsCodes = HashMap<String, Code>()
    val files = HashMap<Int, StoredFile>()
    /** Everything users save as plain records (addresses, resumes, orders, records...), by table name. */
    val tables = HashMap<String, MutableList<JsonObject>>()
    /** Counters on seed items (views, stock...), by "kind:id". */
    val counters = HashMap<String, Int>()

    fun id() = ++nextId
    fun table(name: String) = tables.getOrPut(name) { mutableListOf() }
    fun count(key: String) = counters[key] ?: 0
    fun bump(key: String, by: Int = 1) { counters[key] = count(key) + by }

    fun load(port: Int) {
        this.port = port
        val f = locateSeed()
        seedPath = f.absolutePath
        seedText = f.readText(Charsets.UTF_8)
        reset()
    }

    /** Back to the seed: forgets every user, token, answer, order... */
    fun reset() {
        seed = JsonParser.parseString(seedText.replace("{base}", "http://localhost:$port/")).asJsonObject
        listOf(users, tokens, refreshTokens, captchas, smsCodes, files, tables, counters, seedIndex).forEach { it.clear() }
        Questions.reset(); Orders.reset()
        nextId = 1000
        Clock.offsetSeconds = 0
    }

    private fun locateSeed(): File {
        System.getProperty("stubs.seed")?.let { p -> File(p).takeIf { it.isFile }?.let { return it } ?: error("stubs.seed=$p is not a file") }
        var dir: File? = File(System.getProperty("user.dir")).absoluteFile
        while (dir != null) {
            File(dir, "stubs/api/seed.json").takeIf { it.isFile }?.let { return it }
            dir = dir.parentFile
        }
        error("stubs/api/seed.json not found from ${System.getProperty("user.dir")} (set -Dstubs.seed=...)")
    }

    private val seedIndex = HashMap<String, Map<Int, JsonObject>>()

    fun list(kind: String): List<JsonObject> = seed.arr(kind)
    fun byId(kind: String, id: Int?): JsonObject? =
        id?.let { seedIndex.getOrPut(kind) { list(kind).associateBy { it.i("id") ?: -1 } }[it] }
    fun config(key: String): String? = list("configs").firstOrNull { it.s("key") == key }?.s("value")
    fun rule(key: String): JsonElement? = seed.getAsJsonObject("rules")?.get(key)
}

/** Test-only hooks (never called by the app): the tests call these themselves. */
private fun hookRoutes() = with(Router) {
    // Marks an order paid, as the pay provider's notification would (the payment SDKs never pay here).
    post("/stand-in/orders/{orderNo}/paid") { r -> Orders.markPaid(r.path("orderNo")) }
    // The SMS code last issued to a mobile (it is also printed to stdout).
    get("/stand-in/sms/{mobile}") { r -> Store.smsCodes[r.path("mobile")]?.code ?: fail("没有发给该手机号的验证码", 404) }
    // The captcha code of a key (device id).
    get("/stand-in/captcha/{key}") { r -> Store.captchas[r.path("key")]?.code ?: fail("没有该 key 的图形验证码", 404) }
    // Moves the clock forward, e.g. seconds=86400 for the next day.
    post("/stand-in/clock/advance") { r -> Clock.offsetSeconds += (r.int("seconds") ?: 0); nowTs() }
    // Forgets everything users did.
    post("/stand-in/reset") { _ -> Store.reset() }
    // Plain pictures for the seed's image URLs, and uploaded files.
    get("/img/{name}") { r -> Raw(200, "image/png", Png.placeholder(r.path("name"))) }
    // The seed's question audio: the same short tone for each name.
    get("/audio/{name}") { _ -> Raw(200, "audio/wav", wavTone()) }
    get("/files/{id}/{name}") { r ->
        val f = Store.files[r.pathInt("id")] ?: fail("文件不存在", 404)
        Raw(200, f.type, f.data)
    }
}
