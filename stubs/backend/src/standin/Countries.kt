package standin

import com.google.gson.JsonObject

/** The store's countries and their states (countries.json), for the app's address pickers. */
class Countries(private val backend: StandInBackend) {
    private val countries = backend.data("countries.json")["countries"]

    fun route(call: StandInBackend.Call, app: JsonObject): StandInBackend.Reply? =
        if (call.path == "countries") backend.json(200, countries) else null
}
