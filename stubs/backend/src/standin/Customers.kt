package standin

import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The site's customers, kept in memory per app (seeded from customers.json): register (an unused
 * e-mail, with a password or a social account's token), sign-in (login gives a session token,
 * verify tells whose a token is), a reset for a known e-mail's forgotten password, sign-out (the
 * session ends). Other areas find the customer of a call with [customerOf].
 *
 * Under the portal, [social] is a plain stand-in for the social sign-in service (which can't be
 * had here): its token call hands out an account id and token for an e-mail, which the site
 * accepts only to register that e-mail where no customer has it yet.
 */
class Customers(private val backend: StandInBackend) {
    val customers = CopyOnWriteArrayList(backend.data("customers.json")["customers"].asJsonArray.map { it.asJsonObject })

    /** The signed-in sessions: token to customer. */
    val sessions = ConcurrentHashMap<String, JsonObject>()

    /** The e-mails that a password reset was sent to, in order. */
    val resets = CopyOnWriteArrayList<String>()

    /** The social tokens handed out, each to its account id and e-mail. */
    private val socialTokens = ConcurrentHashMap<String, Pair<String, String>>()

    /** The signed-in customer whose session token the call carries (Authorization: Bearer ...) for its app. */
    fun customerOf(call: StandInBackend.Call): JsonObject? {
        val customer = sessions[call.header("Authorization").orEmpty().removePrefix("Bearer ")] ?: return null
        return customer.takeIf { it["app"].asString == backend.appOf(call)?.get("client_id")?.asString }
    }

    fun route(call: StandInBackend.Call, app: JsonObject): StandInBackend.Reply? {
        val client = app["client_id"].asString
        val field = fields(call)
        fun find(email: String) = customers.firstOrNull { it["app"].asString == client && it["email"].asString.equals(email, true) }
        return when (call.path) {
            "customer/register" -> register(client, field, find(field("email")) != null)
            "customer/login" -> {
                val customer = find(field("email"))
                    ?: return backend.json(401, backend.message("Unknown e-mail address. Check it or register."))
                if (customer["password"].asString.isEmpty() || customer["password"].asString != field("password"))
                    return backend.json(401, backend.message("The password you entered for ${field("email")} is incorrect."))
                val token = UUID.randomUUID().toString()
                sessions[token] = customer
                backend.json(200, JsonObject().apply { addProperty("token", token) })
            }
            "customer/verify" -> sessions[field("token")]?.takeIf { it["app"].asString == client }?.let { customer ->
                backend.json(200, JsonObject().apply { for (key in listOf("id", "email", "first_name", "last_name")) add(key, customer[key]) })
            } ?: backend.json(401, backend.message("The session is not valid."))
            "customer/forgot-password" -> find(field("email"))?.let {
                resets.add(it["email"].asString)
                backend.json(200, backend.message("A password reset link has been sent to ${it["email"].asString}."))
            } ?: backend.json(404, backend.message("There is no account with that e-mail address."))
            "customer/logout" -> customerOf(call)?.let {
                sessions.remove(call.header("Authorization")!!.removePrefix("Bearer "))
                backend.json(200, JsonObject())
            } ?: backend.json(401, backend.message("No customer is signed in."))
            else -> null
        }
    }

    /** A new customer of the app, or the refusal ({"message": code, "error": text}) that the app parses. */
    private fun register(client: String, field: (String) -> String, taken: Boolean): StandInBackend.Reply {
        fun refuse(code: String, text: String) =
            backend.json(400, JsonObject().apply { addProperty("message", code); addProperty("error", text) })
        val email = field("email")
        if (!EMAIL.matches(email)) return refuse("registration-error-invalid-email", "Please provide a valid e-mail address.")
        if (taken) return refuse("registration-error-email-exists", "An account is already registered with your e-mail address.")
        when (field("register_type")) {
            "email" -> if (field("password").isEmpty()) return refuse("registration-error-missing-password", "Please enter an account password.")
            "google" -> if (socialTokens[field("social_access_token")] != field("social_id") to email.lowercase())
                return refuse("registration-error-social", "The Google account could not be verified.")
            else -> return refuse("registration-error-type", "Unknown registration type.")
        }
        customers.add(JsonObject().apply {
            addProperty("id", (customers.maxOfOrNull { it["id"].asInt } ?: 1100) + 1)
            addProperty("app", client)
            for (key in listOf("email", "password", "first_name", "last_name", "phone", "register_type", "social_id")) addProperty(key, field(key))
        })
        return backend.json(200, backend.message("Your account is registered. Sign in to continue."))
    }

    /** The portal's social token call: an account id and a token for the e-mail given. */
    fun social(call: StandInBackend.Call): StandInBackend.Reply? {
        if (call.path != "social/token") return null
        val email = fields(call)("email").lowercase()
        if (!EMAIL.matches(email)) return backend.json(400, backend.message("A valid account e-mail is required."))
        val token = UUID.randomUUID().toString()
        val id = "google-" + UUID.nameUUIDFromBytes(email.toByteArray())
        socialTokens[token] = id to email
        return backend.json(200, JsonObject().apply { addProperty("id", id); addProperty("access_token", token) })
    }

    private fun fields(call: StandInBackend.Call): (String) -> String {
        val body = call.body?.takeIf { it.isJsonObject }?.asJsonObject ?: JsonObject()
        return { name -> body[name]?.takeIf { it.isJsonPrimitive }?.asString?.trim().orEmpty() }
    }

    companion object {
        private val EMAIL = Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")
    }
}
