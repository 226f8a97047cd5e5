package standin

import com.google.gson.JsonObject

/**
 * A signed-in customer's orders (part of the stand-in backend): GET orders lists those of
 * [Orders.orders] that are the customer's in the app, newest first, a page at a time (page, from 1;
 * per_page, 10 where unset), each address with all its fields ("" where it has none). The orders
 * of orders.json are added first: each of a seeded customer, to the customer's addresses, priced
 * as the checkout prices an order, with its own status and date.
 */
class MyOrders(private val backend: StandInBackend) {
    init {
        for (seed in backend.data("orders.json")["orders"].asJsonArray.map { it.asJsonObject }) {
            val customer = backend.customers.customers.first { it["id"].asInt == seed["customer"].asInt }
            val body = seed.deepCopy().apply { for (key in ADDRESSES.keys) add(key, customer[key].deepCopy()) }
            backend.orders.add(customer["app"].asString, customer, body, backend.checkout.quote(body, customer, strict = false)).apply {
                for (key in listOf("status", "date_created")) add(key, seed[key])
            }
        }
    }

    fun route(call: StandInBackend.Call, app: JsonObject): StandInBackend.Reply? {
        if (call.method != "GET" || call.path != "orders") return null
        val customer = backend.customers.customerOf(call) ?: return backend.json(401, backend.message("Sign in to see your orders."))
        val size = call.param("per_page").toIntOrNull()?.takeIf { it > 0 } ?: 10
        val page = call.param("page").toIntOrNull()?.takeIf { it > 0 } ?: 1
        val mine = backend.orders.orders.filter { it["app"].asString == app["client_id"].asString && it["customer_id"].asInt == customer["id"].asInt }
            .sortedWith(compareByDescending<JsonObject> { it["date_created"].asString }.thenByDescending { it["id"].asInt })
        return backend.json(200, mine.drop((page - 1) * size).take(size).map { order ->
            order.deepCopy().apply {
                for ((key, fields) in ADDRESSES) add(key, JsonObject().also { address ->
                    for (field in fields) address.addProperty(field, order[key]?.asJsonObject?.get(field)?.asString.orEmpty())
                })
            }
        })
    }

    companion object {
        private val STREET = listOf("first_name", "last_name", "company", "address_1", "address_2", "city", "state", "postcode", "country")
        private val ADDRESSES = mapOf("billing" to STREET + listOf("email", "phone"), "shipping" to STREET)
    }
}
