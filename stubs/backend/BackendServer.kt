// Stand-in for the servers the app calls and that cannot be had here: the driver backend (ApiServices), the FCM
// legacy send endpoint (FirebaseApiServices) and the plus-code look-up. A small HTTP server on this machine's
// loopback, in the same JVM, with real state loaded from seed.json. start() points the app at it through the
// system property driver.backend.url; order changes are published on the in-process realtime channel.
package backend

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.google.openlocationcode.OpenLocationCode
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import io.ably.lib.realtime.AblyRealtime
import io.ably.lib.types.ClientOptions
import java.io.File
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID

object BackendServer {

    const val URL_PROPERTY = "driver.backend.url"
    private const val SEED_PROPERTY = "driver.backend.seed"

    private var server: HttpServer? = null
    private lateinit var seed: JsonObject
    private val tokens = mutableMapOf<String, JsonObject>()
    private val devices = mutableMapOf<String, JsonObject>()
    private var nextDevice = 1

    /** Pushes the FCM endpoint was asked to send, bearings posted per employee. */
    val pushes = mutableListOf<JsonObject>()
    val bearings = mutableListOf<JsonObject>()

    private val wire = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }

    /** Loads the seed afresh (state starts over), starts the server once and returns its base URL. */
    @Synchronized
    fun start(): String {
        val file = File(System.getProperty(SEED_PROPERTY) ?: "stubs/backend/seed.json")
        seed = JsonParser.parseString(file.readText()).asJsonObject
        tokens.clear(); devices.clear(); pushes.clear(); bearings.clear()
        val now = System.currentTimeMillis()
        val dayStart = wire.parse(wire.format(Date(now)).substring(0, 10) + " 00:00:00")!!.time
        for (order in seed.getAsJsonArray("orders").map { it.asJsonObject }) {
            // Times are relative to now, kept within today so that today's filters find the seeded orders.
            val created = maxOf(now - order["created-minutes-ago"].asLong * 60_000, dayStart)
            val attributes = order.getAsJsonObject("attributes")
            attributes.addProperty("created-at", wire.format(Date(created)))
            attributes.addProperty("updated-at", wire.format(Date(created)))
            attributes.addProperty("promised-time", wire.format(Date(now + order["promised-in-minutes"].asLong * 60_000)))
            setStatus(order, order["status"].asString)
        }
        val running = server ?: HttpServer.create(InetSocketAddress("127.0.0.1", 0), 0).also {
            it.createContext("/") { exchange -> handle(exchange) }
            it.start()
            server = it
        }
        val url = "http://127.0.0.1:${running.address.port}/"
        System.setProperty(URL_PROPERTY, url)
        return url
    }

    private class Failure(val code: Int, val en: String, val ar: String) : Exception(en)

    @Synchronized
    private fun handle(exchange: HttpExchange) {
        val (code, body) = try {
            route(exchange)
        } catch (failure: Failure) {
            val arabic = exchange.requestHeaders.getFirst("Accept-Language")?.startsWith("ar") == true
            val error = JsonObject().apply {
                addProperty("status", failure.code.toString())
                addProperty("title", failure.en)
                addProperty("detail", if (arabic) failure.ar else failure.en)
            }
            failure.code to JsonObject().apply { add("errors", JsonArray().apply { add(error) }) }
        }
        val bytes = body?.toString()?.toByteArray() ?: ByteArray(0)
        exchange.responseHeaders.add("Content-Type", "application/json")
        exchange.sendResponseHeaders(code, if (bytes.isEmpty()) -1 else bytes.size.toLong())
        if (bytes.isNotEmpty()) exchange.responseBody.use { it.write(bytes) }
        exchange.close()
    }

    private fun route(exchange: HttpExchange): Pair<Int, JsonObject?> {
        val method = exchange.requestMethod
        val path = exchange.requestURI.path.trim('/').split('/')
        val query = (exchange.requestURI.rawQuery ?: "").split('&').filter { it.contains('=') }
            .associate { URLDecoder.decode(it.substringBefore('='), "UTF-8") to URLDecoder.decode(it.substringAfter('='), "UTF-8") }
        val body = exchange.requestBody.readBytes().toString(Charsets.UTF_8)
            .let { if (it.isBlank()) JsonObject() else JsonParser.parseString(it).asJsonObject }
        return when {
            method == "POST" && path == listOf("login") -> 200 to login(body)
            method == "GET" && path.size == 2 && path[0] == "concepts" -> 200 to concept(exchange, path[1])
            method == "POST" && path == listOf("fcm", "send") -> 200 to fcm(exchange, body)
            method == "GET" && path == listOf("api") -> 200 to plusCode(query["address"] ?: "")
            else -> {
                val employee = authorize(exchange)
                when {
                    method == "GET" && path == listOf("orders") -> 200 to orders(employee, query)
                    method == "GET" && path.size == 2 && path[0] == "orders" ->
                        200 to orderDetails(employee, path[1], query["include"] ?: "")
                    method == "POST" && path.size == 3 && path[0] == "orders" && path[2] == "statuses" ->
                        200 to postStatus(employee, path[1], body)
                    method == "POST" && path.size == 3 && path[0] == "employees" && path[2] == "bearings" ->
                        200 to bearing(employee, path[1], body)
                    method == "POST" && path == listOf("employees", "devices") -> 201 to registerDevice(employee, body)
                    method == "PATCH" && path.size == 3 && path[0] == "employees" && path[1] == "devices" ->
                        200 to patchDevice(path[2], body)
                    method == "DELETE" && path.size == 3 && path[0] == "employees" && path[1] == "devices" -> {
                        devices.remove(path[2]) ?: throw Failure(404, "Device not found", "الجهاز غير موجود")
                        204 to null
                    }
                    method == "PATCH" && path.size == 2 && path[0] == "employees" ->
                        200 to updateEmployee(employee, path[1], body, exchange.requestHeaders.getFirst("Authorization"))
                    method == "PATCH" && path.size == 4 && path[0] == "customers" && path[2] == "addresses" ->
                        200 to patchAddress(path[1], path[3], body)
                    else -> throw Failure(404, "Not found", "غير موجود")
                }
            }
        }
    }

    private fun employees() = seed.getAsJsonArray("employees").map { it.asJsonObject }
    private fun orderList() = seed.getAsJsonArray("orders").map { it.asJsonObject }
    private fun included() = seed.getAsJsonArray("included").map { it.asJsonObject }
    private fun conceptKeys(employee: JsonObject) =
        employee.getAsJsonObject("attributes").getAsJsonArray("concepts").map { it.asJsonObject["key"].asString }

    private fun userResponse(employee: JsonObject, token: String) = JsonObject().apply {
        add("data", JsonObject().apply {
            addProperty("type", "employees")
            addProperty("id", employee["id"].asString)
            add("attributes", employee.getAsJsonObject("attributes").deepCopy().apply { addProperty("token", token) })
        })
    }

    private fun login(body: JsonObject): JsonObject {
        val employee = employees().firstOrNull {
            it.getAsJsonObject("attributes")["username"].asString == body["username"]?.asString &&
                it["password"].asString == body["password"]?.asString
        } ?: throw Failure(401, "Wrong username or password", "اسم المستخدم أو كلمة المرور غير صحيحة")
        val token = UUID.randomUUID().toString()
        tokens[token] = employee
        return userResponse(employee, token)
    }

    /** Checks the Bearer token and the Solo-Concept header as the backend would. */
    private fun authorize(exchange: HttpExchange): JsonObject {
        val header = exchange.requestHeaders.getFirst("Authorization") ?: ""
        val employee = tokens[header.removePrefix("Bearer ")].takeIf { header.startsWith("Bearer ") }
            ?: throw Failure(401, "Unauthenticated", "غير مصرح")
        if (exchange.requestHeaders.getFirst("Solo-Concept") !in conceptKeys(employee))
            throw Failure(403, "Unknown concept", "العلامة التجارية غير معروفة")
        return employee
    }

    private fun concept(exchange: HttpExchange, key: String): JsonObject {
        val concept = seed.getAsJsonArray("concepts").map { it.asJsonObject }
            .firstOrNull { it["key"].asString == key && exchange.requestHeaders.getFirst("Solo-Concept") == key }
            ?: throw Failure(404, "Concept not found", "العلامة التجارية غير موجودة")
        return JsonObject().apply {
            add("data", JsonObject().apply {
                addProperty("type", "concepts")
                addProperty("id", concept["id"].asString)
                add("attributes", concept["attributes"])
            })
        }
    }

    private fun sequence(order: JsonObject) =
        order.getAsJsonObject("attributes").getAsJsonObject("current-status")["sequence"].asInt

    private fun wireOrder(order: JsonObject) = JsonObject().apply {
        addProperty("type", "orders")
        addProperty("id", order["id"].asString)
        add("attributes", order["attributes"])
    }

    private fun linked(order: JsonObject, include: String): List<JsonObject> {
        val attributes = order.getAsJsonObject("attributes")
        val items = order.getAsJsonArray("items").map { it.asString }.toMutableSet()
        val modifiers = included().filter { it["id"].asString in items }
            .flatMap { it.getAsJsonObject("relationships")?.getAsJsonObject("modifiers")?.getAsJsonArray("data") ?: JsonArray() }
            .map { it.asJsonObject["id"].asString }
        return included().filter {
            val id = it["id"].asString
            when (it["type"].asString) {
                "location" -> "location" in include && id == attributes["location-id"].asString
                "customer-address" -> "customerAddress" in include && id == attributes["customer-address-id"].asString
                "order-item" -> "items" in include && id in items
                "modifier" -> "items" in include && id in modifiers
                else -> false
            }
        }.map { wireIncluded(it) }
    }

    private fun wireIncluded(entry: JsonObject) = entry.deepCopy().apply { remove("customer-id") }

    private fun ownOrder(employee: JsonObject, id: String) = orderList().firstOrNull {
        it["id"].asString == id && it.getAsJsonObject("attributes")["driver-id"].asString == employee["id"].asString
    } ?: throw Failure(404, "Order not found", "الطلب غير موجود")

    private fun parseWire(text: String?): Long? =
        text?.let { runCatching { wire.parse(it.replace('T', ' ').take(19))!!.time }.getOrNull() }

    private fun orders(employee: JsonObject, query: Map<String, String>): JsonObject {
        val from = parseWire(query["filter[from]"]) ?: Long.MIN_VALUE
        val to = parseWire(query["filter[to]"]) ?: Long.MAX_VALUE
        val closed = when (query["filter[status]"]) {
            "open" -> false
            "closed" -> true
            else -> null
        }
        val found = orderList().filter { order ->
            val created = parseWire(order.getAsJsonObject("attributes")["created-at"].asString)!!
            order.getAsJsonObject("attributes")["driver-id"].asString == employee["id"].asString &&
                created in from..to && (closed == null || closed == sequence(order) >= 9)
        }.sortedBy { it.getAsJsonObject("attributes")["created-at"].asString }
            .let { if (query["sort"] == "desc") it.reversed() else it }
        val include = query["include"] ?: ""
        return JsonObject().apply {
            add("data", JsonArray().apply { found.forEach { add(wireOrder(it)) } })
            add("included", JsonArray().apply {
                found.flatMap { linked(it, include) }.distinctBy { it["type"].asString + it["id"].asString }.forEach { add(it) }
            })
        }
    }

    private fun orderDetails(employee: JsonObject, id: String, include: String): JsonObject {
        val order = ownOrder(employee, id)
        return JsonObject().apply {
            add("data", wireOrder(order))
            add("included", JsonArray().apply { linked(order, include).forEach { add(it) } })
        }
    }

    private fun setStatus(order: JsonObject, code: String) {
        val status = seed.getAsJsonArray("statuses").map { it.asJsonObject }.firstOrNull { it["order-status"].asString == code }
            ?: throw Failure(422, "Unknown order status", "حالة الطلب غير معروفة")
        val attributes = order.getAsJsonObject("attributes")
        val now = wire.format(Date())
        attributes.add("current-status", JsonObject().apply {
            addProperty("sequence", status["status-id"].asInt)
            addProperty("code", code)
            addProperty("type", if (status["status-id"].asInt >= 9) "closed" else "open")
            addProperty("description", status["status-description"].asString)
            addProperty("changed-at", now)
        })
        if (status["status-id"].asInt >= 9) attributes.addProperty("finished-at", now)
    }

    private fun postStatus(employee: JsonObject, id: String, body: JsonObject): JsonObject {
        val order = ownOrder(employee, id)
        if (sequence(order) >= 9) throw Failure(422, "The order is already closed", "الطلب مغلق")
        setStatus(order, body["order-status"]?.asString ?: "")
        val concept = seed.getAsJsonArray("concepts").map { it.asJsonObject }.first { it["key"].asString == order["concept"].asString }
        val message = JsonObject().apply { add("order", wireOrder(order)) }
        AblyRealtime(ClientOptions("")).channels.get("solo-${concept["id"].asString}").publish("order", message.toString())
        return JsonObject().apply { add("data", wireOrder(order)) }
    }

    private fun bearing(employee: JsonObject, id: String, body: JsonObject): JsonObject {
        if (id != employee["id"].asString) throw Failure(403, "Forbidden", "غير مسموح")
        if (body["lat"] == null || body["long"] == null) throw Failure(422, "lat and long are required", "الموقع مطلوب")
        bearings += body.deepCopy().apply { addProperty("employee-id", id) }
        return JsonObject()
    }

    private fun device(id: String, device: JsonObject) = JsonObject().apply {
        add("data", JsonObject().apply {
            addProperty("type", "devices")
            addProperty("id", id)
            add("attributes", device)
        })
    }

    private fun registerDevice(employee: JsonObject, body: JsonObject): JsonObject {
        if (body["user-id"]?.asString != employee["id"].asString || body["token"]?.asString.isNullOrEmpty())
            throw Failure(422, "Invalid device", "بيانات الجهاز غير صحيحة")
        val id = (nextDevice++).toString()
        devices[id] = body
        return device(id, body)
    }

    private fun patchDevice(id: String, body: JsonObject): JsonObject {
        val device = devices[id] ?: throw Failure(404, "Device not found", "الجهاز غير موجود")
        device.add("current-language", body["current-language"])
        return device(id, device)
    }

    private fun updateEmployee(employee: JsonObject, id: String, body: JsonObject, authorization: String): JsonObject {
        val status = body["status"]?.asString
        if (id != employee["id"].asString) throw Failure(403, "Forbidden", "غير مسموح")
        if (status != "active" && status != "inactive") throw Failure(422, "Invalid status", "حالة غير صحيحة")
        employee.getAsJsonObject("attributes").addProperty("status", status)
        return userResponse(employee, authorization.removePrefix("Bearer "))
    }

    private fun patchAddress(customerId: String, addressId: String, body: JsonObject): JsonObject {
        val address = included().firstOrNull {
            it["type"].asString == "customer-address" && it["id"].asString == addressId && it["customer-id"].asString == customerId
        } ?: throw Failure(404, "Address not found", "العنوان غير موجود")
        val attributes = address.getAsJsonObject("attributes")
        for (key in listOf("line1", "line2", "city", "state", "postal-code", "country", "label", "telephone", "lat", "long"))
            body[key]?.let { attributes.add(key, it) }
        return JsonObject()
    }

    private fun fcm(exchange: HttpExchange, body: JsonObject): JsonObject {
        val key = exchange.requestHeaders.getFirst("Authorization") ?: ""
        // Any non-empty value after key= is accepted here, whereas the FCM legacy endpoint answers
        // 401 to a server key that is not valid for the project.
        if (!key.startsWith("key=") || key.length == 4) throw Failure(401, "Invalid server key", "مفتاح الخادم غير صحيح")
        if (body["to"]?.asString.isNullOrEmpty()) throw Failure(400, "Missing registration token", "رمز الجهاز مفقود")
        pushes += body
        // The reply carries only multicast_id (here the running count of recorded pushes), success
        // and failure. The FCM legacy endpoint also returns canonical_ids and a results array with
        // a message_id per target, and it delivers the message to the device. This stub only
        // appends the request body to pushes.
        return JsonObject().apply {
            addProperty("multicast_id", pushes.size.toLong())
            addProperty("success", 1)
            addProperty("failure", 0)
        }
    }

    private fun plusCode(address: String): JsonObject {
        val (lat, lng) = address.split(',').map { it.trim().toDoubleOrNull() ?: throw Failure(400, "Invalid address", "عنوان غير صحيح") }
        return JsonObject().apply {
            add("plus_code", JsonObject().apply { addProperty("global_code", OpenLocationCode.encode(lat, lng)) })
            addProperty("status", "OK")
        }
    }

    /** For tests and the start: the seeded driver's credentials. */
    fun credentials(): Pair<String, String> = employees().first().let {
        it.getAsJsonObject("attributes")["username"].asString to it["password"].asString
    }
}
