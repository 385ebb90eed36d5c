/*
 * Stand-in for the app's backend, whose server and address are not in the code: a small HTTP server
 * (the JDK's own) on the loopback port of R.string.api_base_url, answering the paths of api.ReportApi
 * with the code/msg/data envelope. Values a real server would hold come from settings.properties
 * beside this file; reports and feedback are recorded for tests to read back.
 */
package backend

import android.content.Context
import com.ralberex.luckcalendar.R
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URI
import java.time.LocalDate
import java.util.Properties
import java.util.concurrent.CopyOnWriteArrayList

object BackendServer {
    private var server: HttpServer? = null
    private val moshi = Moshi.Builder().build()
    private val bodyAdapter = moshi.adapter<Map<String, Any?>>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java))
    private val replyAdapter = moshi.adapter(Any::class.java).serializeNulls()
    private val records = CopyOnWriteArrayList<Pair<String, Map<String, Any?>>>()

    /** The settings file, read from the project root (the working directory of `mvn test`). */
    private val settings: Properties by lazy {
        Properties().apply { File("stubs/backend/settings.properties").reader().use { load(it) } }
    }

    /** Starts serving on the port of R.string.api_base_url; does nothing if already running. */
    @JvmStatic
    @Synchronized
    fun start(context: Context) {
        if (server != null) return
        val port = URI(context.getString(R.string.api_base_url)).port
        records.clear()
        server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0).apply {
            createContext("/") { answer(it) }
            start()
        }
    }

    @JvmStatic
    @Synchronized
    fun stop() {
        server?.stop(0)
        server = null
    }

    /** Request bodies recorded on a path such as "api/feedback", oldest first. */
    @JvmStatic
    fun recorded(path: String): List<Map<String, Any?>> = records.filter { it.first == path }.map { it.second }

    private fun answer(exchange: HttpExchange) {
        val path = exchange.requestURI.path.removePrefix("/")
        val body = runCatching { bodyAdapter.fromJson(exchange.requestBody.readBytes().decodeToString()) }.getOrNull()
        val reply = try {
            route(path, body ?: throw BadField("body"))
        } catch (e: BadField) {
            envelope(400, e.message!!, null)
        }
        val bytes = replyAdapter.toJson(reply).toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun route(path: String, body: Map<String, Any?>): Map<String, Any?> = when (path) {
        "api/launch/report" -> {
            DEVICE_FIELDS.forEach { body.text(it) }
            body.text("oaid")
            records.add(path to body)
            envelope(200, "success", mapOf("channelCode" to body.text("channelCode"), "isMonitor" to setting("isMonitor")))
        }
        "api/ad/cpm" -> {
            listOf("channelCode", "oaid").forEach { body.text(it) }
            body.text("sdkName", blankOk = false)
            listOf("adType", "cpm", "totalCpm").forEach { body.number(it) }
            records.add(path to body)
            envelope(200, "success", null)
        }
        "api/app/init" -> {
            DEVICE_FIELDS.forEach { body.text(it) }
            envelope(200, "success", mapOf("adFlag" to setting("adFlag").toInt(), "cpm" to setting("cpm").toInt()))
        }
        "api/app/config" -> {
            listOf("appVersion", "packageName", "channelCode").forEach { body.text(it) }
            val key = body.text("configKey", blankOk = false)
            settings.getProperty("config.$key")?.let { envelope(200, "success", mapOf("configValue" to it)) }
                ?: envelope(404, "没有该配置: $key", null)
        }
        "api/calendar/lucky-days" ->
            envelope(200, "success", LuckyDays.find(body.text("keyword", blankOk = false), body.date("beginDate"), body.date("endDate"), LocalDate.now()))
        "api/feedback" -> {
            listOf("packageName", "appName", "suggestWay").forEach { body.text(it) }
            body.text("suggestInfo", blankOk = false)
            records.add(path to body)
            envelope(200, "success", null)
        }
        else -> envelope(404, "没有该接口: $path", null)
    }

    private val DEVICE_FIELDS = listOf("channelCode", "packageName", "appVersion", "deviceManufacturer", "deviceModel", "deviceVersion")

    private fun setting(name: String): String = settings.getProperty(name) ?: error("$name missing in settings.properties")

    private fun envelope(code: Int, msg: String, data: Any?) = mapOf("code" to code, "msg" to msg, "data" to data)

    private class BadField(name: String) : Exception("参数错误: $name")

    private fun Map<String, Any?>.text(name: String, blankOk: Boolean = true): String =
        (this[name] as? String)?.takeIf { blankOk || it.isNotBlank() } ?: throw BadField(name)

    private fun Map<String, Any?>.number(name: String): Int = (this[name] as? Double)?.toInt() ?: throw BadField(name)

    private fun Map<String, Any?>.date(name: String): LocalDate =
        runCatching { LocalDate.parse(text(name)) }.getOrElse { throw BadField(name) }
}
