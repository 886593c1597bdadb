// Stand-in for the app's forced-update server: a small HTTP server (JDK com.sun.net.httpserver)
// on 127.0.0.1 that answers `POST ApkVersion` (form fields packageName, versionCode) with the JSON
// that ForceUpdateModel reads; is_need_to_update is true when the posted version is older than
// the latest version the server was started with.
// Run alone: `updateserver.UpdateServerKt <latestVersion> [port]` (port 0 or none = 18080).
package updateserver

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder

class UpdateServer(private val latestVersion: Double, port: Int = 0) {

    private val server: HttpServer =
        HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)

    init {
        server.createContext("/ApkVersion") { exchange -> handle(exchange) }
    }

    val port: Int get() = server.address.port

    /** The base URL that the app's update client takes (ends with a slash). */
    val url: String get() = "http://127.0.0.1:$port/"

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun handle(exchange: HttpExchange) {
        exchange.use {
            if (exchange.requestMethod != "POST") {
                reply(exchange, 405, answer(false, "POST only", false))
                return
            }
            val form = exchange.requestBody.bufferedReader().readText().split('&')
                .filter { it.contains('=') }
                .associate {
                    val (key, value) = it.split('=', limit = 2)
                    URLDecoder.decode(key, "UTF-8") to URLDecoder.decode(value, "UTF-8")
                }
            val packageName = form["packageName"]
            val version = form["versionCode"]?.toDoubleOrNull()
            if (packageName.isNullOrEmpty() || version == null) {
                reply(exchange, 400, answer(false, "packageName and versionCode are required", false))
                return
            }
            val needed = version < latestVersion
            val message = if (needed) "Version $latestVersion of $packageName is available"
                else "$packageName is up to date"
            reply(exchange, 200, answer(true, message, needed))
        }
    }

    private fun answer(status: Boolean, message: String, needed: Boolean): String =
        JsonObject().apply {
            addProperty("status", status)
            addProperty("message", message)
            addProperty("is_need_to_update", needed)
            addProperty("start_io_ads_enable", false)
            add("games_ads", JsonArray())
        }.toString()

    private fun reply(exchange: HttpExchange, code: Int, body: String) {
        val bytes = body.toByteArray(Charsets.UTF_8)
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(code, bytes.size.toLong())
        exchange.responseBody.write(bytes)
    }
}

fun main(args: Array<String>) {
    val latest = args.getOrNull(0)?.toDoubleOrNull() ?: error("usage: UpdateServerKt <latestVersion> [port]")
    val port = args.getOrNull(1)?.toIntOrNull()?.takeIf { it != 0 } ?: 18080
    val server = UpdateServer(latest, port).start()
    println("update server on ${server.url} (latest version $latest)")
}
