package standin

import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.util.UUID
import java.util.concurrent.CopyOnWriteArrayList
import java.util.concurrent.atomic.AtomicInteger

/**
 * The site's orders (part of the stand-in backend), kept in memory: a signed-in customer's order
 * (POST orders) or a guest's (POST orders/guest, while the shop's woocommerce_enable_guest_checkout
 * is not "no"; a billing e-mail required), priced by [Checkout.quote] from the site's own prices,
 * the reward points it uses spent. An order is pending until its order-pay page
 * (checkout/order-pay/<id>/?key=<order_key>, which a browser opens without the app's client), a
 * plain stand-in for the payment service, marks it paid (processing).
 */
class Orders(private val backend: StandInBackend) {
    /** Every app's orders, oldest first; each names its app and customer_id (0 for a guest). */
    val orders = CopyOnWriteArrayList<JsonObject>()
    private val ids = AtomicInteger(1200)

    fun route(call: StandInBackend.Call, app: JsonObject): StandInBackend.Reply? = when {
        call.method == "POST" && (call.path == "orders" || call.path == "orders/guest") -> create(call, app)
        else -> pay(call)
    }

    private fun create(call: StandInBackend.Call, app: JsonObject): StandInBackend.Reply {
        val guest = call.path == "orders/guest"
        val customer = if (guest) null else backend.customers.customerOf(call)
        val guestsAllowed = backend.settings["settings"].asJsonArray.map { it.asJsonObject }
            .firstOrNull { it["id"].asString == "woocommerce_enable_guest_checkout" }?.get("value")?.asString != "no"
        if (if (guest) !guestsAllowed else customer == null) return backend.json(401, backend.message("Sign in to place an order."))
        val body = call.body?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val billing = body["billing"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        if (billing["email"]?.asString?.contains('@') != true) return backend.json(400, backend.message("A valid billing e-mail address is required."))
        if (body["line_items"]?.asJsonArray?.size() ?: 0 == 0) return backend.json(400, backend.message("The order has no items."))
        val quote = try {
            backend.checkout.quote(body, customer, strict = true)
        } catch (e: Checkout.Refusal) {
            return backend.json(400, backend.message(e.message!!))
        }
        customer?.let { c -> backend.checkout.points.computeIfPresent(c["id"].asString) { _, have -> have - quote["reward_points"].asInt } }
        return backend.json(201, add(app["client_id"].asString, customer, body, quote))
    }

    /** A new pending order of the app [client]'s [customer] (null: a guest) for [body], as its [quote] prices it. */
    fun add(client: String, customer: JsonObject?, body: JsonObject, quote: JsonObject): JsonObject {
        val billing = body["billing"]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        val order = quote.deepCopy().apply {
            addProperty("id", ids.incrementAndGet())
            addProperty("app", client)
            addProperty("customer_id", customer?.get("id")?.asInt ?: 0)
            addProperty("order_key", "wc_order_" + UUID.randomUUID().toString().replace("-", "").take(13))
            addProperty("status", "pending")
            addProperty("date_created", LocalDateTime.now().withNano(0).toString())
            for (key in listOf("payment_method", "payment_method_title", "customer_note")) addProperty(key, body[key]?.asString.orEmpty())
            add("billing", billing)
            add("shipping", body["shipping"]?.takeIf { it.isJsonObject } ?: billing)
            val discount = quote["discount_total"].asDouble + quote["reward_discount"].asDouble
            addProperty("discount_total", Checkout.money(discount))
            addProperty("discount_tax", "0.00")
            addProperty("shipping_tax", "0.00")
            add("cart_tax", quote["total_tax"])
        }
        orders.add(order)
        return order
    }

    /** The order-pay page of an order, by its id and key: the payment made, the order is paid. */
    fun pay(call: StandInBackend.Call): StandInBackend.Reply? {
        val id = Regex("checkout/order-pay/(\\d+)").matchEntire(call.path)?.groupValues?.get(1) ?: return null
        val order = orders.firstOrNull { it["id"].asString == id && it["order_key"].asString == call.param("key") }
            ?: return StandInBackend.Reply(404, "<html><body><h1>Order not found</h1></body></html>".toByteArray(), "text/html")
        if (order["status"].asString == "pending") {
            order.addProperty("status", "processing")
            order.addProperty("date_paid", LocalDateTime.now().withNano(0).toString())
        }
        return StandInBackend.Reply(200, "<html><body><h1>Thank you</h1><p>Order #$id is paid.</p></body></html>".toByteArray(), "text/html")
    }
}
