// Stand-in for the app's servers (interview, goods and weather), which cannot be had here: a small
// working server on 127.0.0.1 that stores, filters, pages and validates for real. It may load a
// data file at start: {"interviews": [...], "orders": [...], "goods": [...], "live_index": {"lat,lon": [...]}}.
// Run: java -cp <classpath> server.ApiServerKt PORT [DATA_FILE]; the app reaches it with -Dapi.host=http://127.0.0.1:PORT
package server

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.net.InetSocketAddress

class ApiServer(port: Int, data: File? = null) {
    private val store: JsonObject = data?.let { JsonParser.parseString(it.readText()).asJsonObject } ?: JsonObject()
    private val server = HttpServer.create(InetSocketAddress("127.0.0.1", port), 0)
    val url: String get() = "http://127.0.0.1:${server.address.port}"

    init {
        route("/index.php", ::interviews)
        route("/pub_app.php", ::publish)
        route("/order/list", ::orders)
        route("/goods/detail", ::goodsDetail)
        route("/order/confirm", ::confirm)
        route("/live/index", ::liveIndex)
    }

    fun start() = apply { server.start() }

    fun stop() = server.stop(0)

    private fun list(name: String): JsonArray = store.getAsJsonArray(name) ?: JsonArray().also { store.add(name, it) }

    private fun route(path: String, handler: (JsonObject) -> JsonObject) = server.createContext(path) { exchange: HttpExchange ->
        val answer = try {
            val body = JsonParser.parseString(exchange.requestBody.reader().readText()).asJsonObject
            if (body.text("app_key").isEmpty()) reply(401, "app_key is required") else handler(body)
        } catch (e: Exception) {
            reply(400, "bad request: ${e.message}")
        }
        val bytes = answer.toString().toByteArray()
        exchange.responseHeaders.add("Content-Type", "application/json; charset=utf-8")
        exchange.sendResponseHeaders(200, bytes.size.toLong())
        exchange.responseBody.use { it.write(bytes) }
    }

    private fun interviews(body: JsonObject): JsonObject {
        val language = body.text("language")
        val problem = body.text("problem")
        val found = list("interviews").map { it.asJsonObject }
            .filter { (language.isEmpty() || it.text("language") == language) && it.text("problem").contains(problem) }
        return reply(200, "ok", page(found, body.get("page")?.asInt ?: 1))
    }

    private fun publish(body: JsonObject): JsonObject {
        if (listOf("problem", "answer", "language").any { body.text(it).isEmpty() }) {
            return reply(400, "problem, answer and language are required")
        }
        val now = System.currentTimeMillis() / 1000
        val interview = JsonObject()
        listOf("problem", "answer", "language", "company", "level").forEach { interview.addProperty(it, body.text(it)) }
        interview.addProperty("id", (list("interviews").size() + 1).toString())
        interview.addProperty("create_time", now)
        interview.addProperty("update_time", now)
        interview.addProperty("status", "0")
        list("interviews").add(interview)
        return reply(200, "ok", JsonPrimitive(interview.text("id")))
    }

    private fun orders(body: JsonObject): JsonObject {
        val status = body.getAsJsonObject("search").get("query_status").asInt
        val device = body.text("device_unique_id")
        val found = list("orders").map { it.asJsonObject }
            .filter { it.text("device_unique_id") == device && it.get("status").asInt == status }
        return reply(200, "ok", page(found, body.get("page").asInt).get("list"))
    }

    private fun goodsDetail(body: JsonObject): JsonObject {
        val goods = list("goods").map { it.asJsonObject }.firstOrNull { it.get("id").asLong == body.get("goods_id").asLong }
        return reply(200, "ok", JsonObject().apply { add("main", goods ?: JsonObject().apply { addProperty("id", 0) }) })
    }

    private fun confirm(body: JsonObject): JsonObject {
        val order = list("orders").map { it.asJsonObject }.firstOrNull {
            it.get("id").asLong == body.get("order_id").asLong && it.text("device_unique_id") == body.text("device_unique_id")
        } ?: return reply(404, "order not found")
        order.addProperty("status", 3)
        return reply(200, "ok")
    }

    private fun liveIndex(body: JsonObject): JsonObject {
        val place = String.format(java.util.Locale.US, "%.2f,%.2f", body.get("lat").asDouble, body.get("lon").asDouble)
        val indices = store.getAsJsonObject("live_index")?.get(place) ?: return reply(404, "no live index for $place")
        return reply(200, "ok", indices)
    }

    private fun page(items: List<JsonObject>, page: Int): JsonObject {
        val from = ((page - 1) * PAGE_SIZE).coerceIn(0, items.size)
        val to = (from + PAGE_SIZE).coerceAtMost(items.size)
        return JsonObject().apply {
            add("list", JsonArray().apply { items.subList(from, to).forEach { add(it) } })
            addProperty("has_more", if (to < items.size) 1 else 0)
        }
    }

    private fun reply(code: Int, msg: String, data: JsonElement? = null) = JsonObject().apply {
        addProperty("code", code)
        addProperty("msg", msg)
        data?.let { add("data", it) }
    }

    private fun JsonObject.text(name: String): String = get(name)?.takeIf { !it.isJsonNull }?.asString?.trim() ?: ""

    companion object {
        const val PAGE_SIZE = 8
    }
}

fun main(args: Array<String>) {
    val server = ApiServer(args[0].toInt(), args.getOrNull(1)?.let(::File)).start()
    println("api server at ${server.url}")
}
