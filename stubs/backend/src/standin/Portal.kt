package standin

import com.google.gson.JsonArray
import com.google.gson.JsonObject
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The demo portal (part of the stand-in backend, under /portal/): its accounts, kept in memory and
 * seeded from portal.json, each owning apps of stores.json (by client id). It signs accounts up
 * (refusing a taken e-mail) and in with e-mail and password (a session token), sends a password
 * reset to a known e-mail, lists a signed-in account's apps (client id and secret, name, picture)
 * whose name holds the search, a page (1-based, [PAGE] apps) at a time, ends sessions and serves
 * its terms page. A refusal is {"message": ...}.
 */
class Portal(private val backend: StandInBackend) {
    private val data = backend.data("portal.json")
    val accounts = CopyOnWriteArrayList(data["accounts"].asJsonArray.map { it.asJsonObject })

    /** The signed-in sessions: token to account. */
    val sessions = ConcurrentHashMap<String, JsonObject>()

    /** The e-mails that a password reset was sent to, in order. */
    val resets = CopyOnWriteArrayList<String>()

    fun route(call: StandInBackend.Call): StandInBackend.Reply? {
        val body = call.body?.takeIf { it.isJsonObject }?.asJsonObject
        fun field(name: String) = body?.get(name)?.takeIf { it.isJsonPrimitive }?.asString?.trim().orEmpty()
        fun find(email: String) = accounts.firstOrNull { it["email"].asString.equals(email, true) }
        return when (call.path) {
            "login" -> {
                val account = find(field("email")) ?: return refuse(401, "No portal account uses ${field("email")}.")
                if (account["password"].asString != field("password")) return refuse(401, "The password is incorrect.")
                signedIn(account)
            }
            "signup" -> {
                if (listOf("name", "email", "password").any { field(it).isEmpty() }) return refuse(422, "Name, e-mail and password are all needed.")
                if (find(field("email")) != null) return refuse(422, "An account already uses ${field("email")}.")
                val account = JsonObject().apply {
                    for (key in listOf("name", "email", "password")) addProperty(key, field(key))
                    add("apps", JsonArray())
                }
                accounts.add(account)
                signedIn(account)
            }
            "forgot-password" -> {
                val account = find(field("email")) ?: return refuse(404, "No portal account uses ${field("email")}.")
                resets.add(account["email"].asString)
                backend.json(200, JsonObject().apply { addProperty("data", "A link to reset your password was sent to ${account["email"].asString}.") })
            }
            "user-app" -> {
                val account = sessions[field("token")] ?: return refuse(401, "The portal session has ended. Sign in again.")
                val owned = account["apps"].asJsonArray.map { it.asString }
                val apps = backend.stores["apps"].asJsonArray.map { it.asJsonObject }
                    .filter { it["client_id"].asString in owned && it["app_name"].asString.contains(field("search"), true) }
                val page = field("page").toIntOrNull()?.takeIf { it > 0 } ?: 1
                val rows = apps.drop((page - 1) * PAGE).take(PAGE).map { app ->
                    JsonObject().apply { for (key in listOf("client_id", "client_secret", "app_name", "image")) app[key]?.let { add(key, it) } }
                }
                backend.json(200, JsonObject().apply { add("data", backend.gson.toJsonTree(rows)) })
            }
            "logout" -> {
                sessions.remove(field("token"))
                backend.json(200, backend.message("Signed out."))
            }
            "terms" -> StandInBackend.Reply(200, "<html><body>${data["terms"].asString}</body></html>".toByteArray(), "text/html")
            else -> null
        }
    }

    private fun signedIn(account: JsonObject): StandInBackend.Reply {
        val token = UUID.randomUUID().toString()
        sessions[token] = account
        return backend.json(200, JsonObject().apply {
            add("data", JsonObject().apply {
                addProperty("token", token)
                for (key in listOf("name", "email")) add(key, account[key])
            })
        })
    }

    private fun refuse(status: Int, message: String) = backend.json(status, backend.message(message))

    companion object {
        const val PAGE = 10
    }
}
