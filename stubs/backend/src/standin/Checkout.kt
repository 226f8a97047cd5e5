package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.util.Locale
import java.util.concurrent.ConcurrentHashMap

/**
 * The site's cart and checkout (part of the stand-in backend), from checkout.json. [quote] prices
 * a cart as the site would: the catalogue's prices (a variation's from product_details.json),
 * each quantity held to the stock (or refused, for an order), a coupon (percent or fixed off the
 * cart; an unknown or expired one refused), the signed-in customer's reward points
 * (points_per_unit points a unit of money, no more than they have), the tax rate on what is left,
 * and the cost of the shipping method chosen in the zone of the billing country. It also serves a
 * coupon by its code (a refusal as a message object), a customer's points and what some take off,
 * the checkout fields, the shipping methods of a country and the payment methods. Orders are
 * priced by [quote] too.
 */
class Checkout(private val backend: StandInBackend) {
    private val data = backend.data("checkout.json")
    private val pointsPerUnit = data["points_per_unit"].asDouble
    private val variations = backend.data("product_details.json")["variations"].asJsonObject

    /** The reward points of each customer, by id; orders spend them. */
    val points = ConcurrentHashMap(data["reward_points"].asJsonObject.entrySet().associate { it.key to it.value.asInt })

    /** A refusal of the site, with the message it gives. */
    class Refusal(message: String) : Exception(message)

    fun route(call: StandInBackend.Call, app: JsonObject): StandInBackend.Reply? {
        val customer = backend.customers.customerOf(call)
        val body = call.body?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        return try {
            when {
                call.path == "cart/verify" -> backend.json(200, quote(body, customer, strict = false))
                call.path.startsWith("coupons/") -> backend.json(200, try {
                    listOf(coupon(call.path.removePrefix("coupons/")))
                } catch (e: Refusal) {
                    JsonObject().apply {
                        addProperty("code", "woocommerce_rest_invalid_coupon")
                        addProperty("message", e.message)
                        add("data", JsonObject().apply { addProperty("status", 404) })
                    }
                })
                call.path == "rewards" -> backend.json(200, JsonObject().apply {
                    val have = points[signedIn(customer)["id"].asString] ?: 0
                    addProperty("points", have)
                    addProperty("points_value", money(have / pointsPerUnit))
                })
                call.path == "rewards/discount" -> redeem(body["points"]?.asInt ?: 0, signedIn(customer))
                call.path == "checkout/fields" -> backend.json(200, data["fields"])
                call.path == "shipping-methods" -> backend.json(200, methods(body["country"]?.asString.orEmpty()))
                call.path == "payment-methods" -> backend.json(200, data["payment_methods"])
                else -> null
            }
        } catch (e: Refusal) {
            backend.json(400, backend.message(e.message!!))
        }
    }

    private fun signedIn(customer: JsonObject?) = customer ?: throw Refusal("Sign in to use your reward points.")

    /** What [asked] points take off, or the refusal ({message, errors}) that the app parses. */
    private fun redeem(asked: Int, customer: JsonObject): StandInBackend.Reply {
        val have = points[customer["id"].asString] ?: 0
        if (asked <= 0 || asked > have) return backend.json(400, JsonObject().apply {
            addProperty("message", "You can redeem from 1 to $have reward points.")
            add("errors", JsonObject().apply { addProperty("points", asked) })
        })
        return backend.json(200, listOf(JsonObject().apply {
            addProperty("message", "$asked points take ${money(asked / pointsPerUnit)} off.")
            addProperty("points", asked)
            addProperty("discount", money(asked / pointsPerUnit))
        }))
    }

    /** The coupon of [code] (any case) while it runs. */
    private fun coupon(code: String): JsonObject {
        val coupon = data["coupons"].asJsonArray.map { it.asJsonObject }.firstOrNull { it["code"].asString.equals(code, true) }
            ?: throw Refusal("Coupon \"$code\" does not exist!")
        val expires = coupon["date_expires"]
        if (!expires.isJsonNull && LocalDateTime.parse(expires.asString) < LocalDateTime.now()) throw Refusal("This coupon has expired.")
        return coupon
    }

    /** The shipping methods of the zone that holds [country] (the last zone holds the rest). */
    private fun methods(country: String): JsonArray = data["shipping_zones"].asJsonArray.map { it.asJsonObject }
        .first { zone -> zone["countries"].asJsonArray.let { it.size() == 0 || it.any { c -> c.asString == country } } }["methods"].asJsonArray

    /**
     * The cart of [body] (line_items of product_id, variation_id and quantity; coupon_lines;
     * reward_points; shipping_lines with the chosen method's instance_id, for billing.country)
     * priced: its lines with their price and stock, subtotal, discount_total, reward_discount,
     * shipping_total, total_tax and total. [strict] refuses a quantity past the stock (an order),
     * else holds it to the stock (the cart).
     */
    fun quote(body: JsonObject, customer: JsonObject?, strict: Boolean): JsonObject {
        val lines = body["line_items"]?.asJsonArray.orEmpty().map { it.asJsonObject }.map { line ->
            val id = line["product_id"].asInt
            val p = backend.products.firstOrNull { it["id"].asInt == id } ?: throw Refusal("There is no product $id.")
            val name = p["name"].asString
            val variation = line["variation_id"]?.asInt ?: 0
            // a variation sells at its own price, from its own stock
            val item = if (variation == 0) p else variations[id.toString()]?.asJsonArray?.map { it.asJsonObject }
                ?.firstOrNull { it["id"].asInt == variation } ?: throw Refusal("$name has no variation $variation.")
            val stock = when {
                item["stock_status"].asString == "outofstock" -> 0
                item["manage_stock"].asBoolean -> item["stock_quantity"].asInt
                else -> Int.MAX_VALUE
            }
            val asked = line["quantity"].asInt
            if (strict && asked > stock) throw Refusal(if (stock == 0) "$name is out of stock." else "Only $stock of $name are in stock.")
            val quantity = minOf(asked, stock)
            val price = backend.price(item).toDouble()
            JsonObject().apply {
                addProperty("product_id", id)
                addProperty("variation_id", variation)
                addProperty("name", name)
                addProperty("quantity", quantity)
                addProperty("price", money(price))
                for (key in listOf("manage_stock", "stock_quantity", "stock_status")) add(key, item[key])
                addProperty("subtotal", money(price * quantity))
                addProperty("total", money(price * quantity))
            }
        }
        val subtotal = lines.sumOf { it["subtotal"].asDouble }
        val code = body["coupon_lines"]?.asJsonArray?.firstOrNull()?.asJsonObject?.get("code")?.asString
        val discount = code?.let { coupon(it) }?.let { c ->
            val amount = c["amount"].asDouble
            round(if (c["discount_type"].asString == "percent") subtotal * amount / 100 else minOf(amount, subtotal))
        } ?: 0.0
        val asked = body["reward_points"]?.asInt ?: 0
        val have = customer?.let { points[it["id"].asString] } ?: 0
        if (asked > have) throw Refusal("You have $have reward points.")
        val rewards = round(minOf(asked / pointsPerUnit, subtotal - discount))
        val country = body["billing"]?.asJsonObject?.get("country")?.asString.orEmpty()
        val shipping = body["shipping_lines"]?.asJsonArray?.firstOrNull()?.asJsonObject?.let { chosen ->
            methods(country).map { it.asJsonObject }.firstOrNull { it["id"].asString == chosen["instance_id"]?.asString }
                ?: throw Refusal("That shipping method is not available for your address.")
        }
        val shippingCost = shipping?.get("cost")?.asDouble ?: 0.0
        val tax = round((subtotal - discount - rewards) * data["tax_rate"].asDouble / 100)
        return JsonObject().apply {
            add("line_items", backend.gson.toJsonTree(lines))
            addProperty("subtotal", money(subtotal))
            addProperty("discount_total", money(discount))
            addProperty("reward_discount", money(rewards))
            addProperty("reward_points", asked)
            addProperty("shipping_total", money(shippingCost))
            addProperty("total_tax", money(tax))
            addProperty("total", money(subtotal - discount - rewards + tax + shippingCost))
            if (code != null) add("coupon_lines", backend.gson.toJsonTree(listOf(mapOf("code" to code.lowercase(), "discount" to money(discount)))))
            if (shipping != null) add("shipping_lines", backend.gson.toJsonTree(listOf(mapOf(
                "method_id" to shipping["method_id"].asString, "instance_id" to shipping["id"].asString,
                "method_title" to shipping["title"].asString, "total" to money(shippingCost)))))
        }
    }

    private fun JsonArray?.orEmpty() = this ?: JsonArray()

    private fun round(amount: Double) = Math.round(amount * 100) / 100.0

    companion object {
        fun money(amount: Double): String = String.format(Locale.ROOT, "%.2f", amount)
    }
}
