package standin

import com.google.gson.JsonObject

/**
 * The signed-in customer's own account (the customer of the call's session, kept in [Customers]):
 * the profile (names, e-mail, billing and shipping addresses) read and saved; the password changed
 * where the old one is right and the new one is confirmed (the answer's status and message say
 * which); the customer deleted, which ends their sessions.
 */
class Account(private val backend: StandInBackend) {
    fun route(call: StandInBackend.Call, app: JsonObject): StandInBackend.Reply? {
        val path = call.path
        if (path != "customer/profile" && path != "customer/password" && !path.startsWith("user/")) return null
        val customer = backend.customers.customerOf(call) ?: return backend.json(401, backend.message("No customer is signed in."))
        val body = call.body?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        fun field(name: String) = body[name]?.takeIf { it.isJsonPrimitive }?.asString.orEmpty()
        return when {
            path == "customer/profile" && call.method == "GET" -> backend.json(200, profile(customer))
            path == "customer/profile" && call.method == "POST" -> {
                for (name in listOf("first_name", "last_name")) if (body.has(name)) customer.addProperty(name, field(name).trim())
                for (kind in listOf("billing", "shipping")) body[kind]?.takeIf { it.isJsonObject }?.let { customer.add(kind, address(it.asJsonObject)) }
                backend.json(200, profile(customer))
            }
            path == "customer/password" && call.method == "POST" -> {
                val refusal = when {
                    field("old_pass").isEmpty() || field("old_pass") != customer["password"].asString -> "The old password is incorrect."
                    field("new_pass").isEmpty() -> "Enter a new password."
                    field("new_pass") != field("cnfrm_pass") -> "The new password and its confirmation differ."
                    else -> null
                }
                if (refusal == null) customer.addProperty("password", field("new_pass"))
                backend.json(200, JsonObject().apply {
                    addProperty("status", refusal == null)
                    addProperty("message", refusal ?: "Your password is changed.")
                })
            }
            path == "user/" + customer["id"].asString && call.method == "DELETE" -> {
                backend.customers.customers.remove(customer)
                backend.customers.sessions.values.removeIf { it === customer }
                backend.json(200, profile(customer))
            }
            path.startsWith("user/") -> backend.json(403, backend.message("Only your own account can be deleted."))
            else -> null
        }
    }

    private fun profile(customer: JsonObject) = JsonObject().apply {
        for (key in listOf("id", "email", "first_name", "last_name")) add(key, customer[key])
        for (kind in listOf("billing", "shipping")) add(kind, address(customer[kind]?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()))
    }

    /** An address with each of its fields, "" where not given. */
    private fun address(given: JsonObject) = JsonObject().apply {
        for (key in ADDRESS) addProperty(key, given[key]?.takeIf { it.isJsonPrimitive }?.asString?.trim().orEmpty())
    }

    companion object {
        private val ADDRESS = listOf("first_name", "last_name", "company", "address_1", "address_2", "city", "postcode", "country", "state", "email", "phone")
    }
}
