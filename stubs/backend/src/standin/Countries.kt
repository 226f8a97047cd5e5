package standin

import com.google.gson.JsonObject

/**
 * The countries and their states (part of the stand-in backend), from countries.json: `countries`
 * lists them all, each with its code, name and states (code and name); the app leaves out those
 * of the shop's woocommerce_all_except_countries setting.
 */
class Countries(private val backend: StandInBackend) {
    private val countries = backend.data("countries.json")["countries"]

    fun route(call: StandInBackend.Call, app: JsonObject): StandInBackend.Reply? =
        if (call.path == "countries") backend.json(200, countries) else null
}
