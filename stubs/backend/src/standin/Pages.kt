package standin

import com.google.gson.JsonObject

/**
 * The site's pages (part of the stand-in backend): `pages` lists them in id order, only those of
 * the include[] ids when it names any, and pages them as the app asks (page, 1-based, and
 * per_page, 10 by default; [] past the end). Each page's link is its web page (web/<slug>).
 */
class Pages(private val backend: StandInBackend) {
    fun route(call: StandInBackend.Call, app: JsonObject): StandInBackend.Reply? {
        if (call.path != "pages") return null
        val ids = call.query["include[]"].orEmpty().map { it.trim().removeSuffix(".0") }.filter { it.isNotEmpty() }
        val pages = backend.pages().filter { ids.isEmpty() || it["id"].asString in ids }.sortedBy { it["id"].asInt }
        val perPage = call.param("per_page").toIntOrNull()?.takeIf { it > 0 } ?: 10
        val page = call.param("page").toIntOrNull()?.takeIf { it > 0 } ?: 1
        return backend.json(200, pages.drop((page - 1) * perPage).take(perPage).map(backend::page))
    }
}
