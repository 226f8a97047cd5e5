package standin

import com.google.gson.JsonObject

/**
 * The site's blog in the stand-in: the posts (the catalogue's and those of blog.json), their
 * categories and tags, the custom post types of blog.json, filtered, searched and paged as the app
 * asks, and a post's page as a web view shows it (public, under blog/).
 */
class Blog(private val backend: StandInBackend) {
    private val data = backend.data("blog.json")
    private val posts = backend.posts + data["posts"].asJsonArray.map { it.asJsonObject }

    /** The post types by rest_base: the posts, and blog.json's own types. */
    private val types: Map<String, List<JsonObject>> = mapOf("posts" to posts) +
        data["types"].asJsonArray.map { it.asJsonObject }.associate { type ->
            type["rest_base"].asString to type["items"].asJsonArray.map { it.asJsonObject.apply { add("type", type["name"]) } }
        }
    private val typeNames = mapOf("post" to "posts") + data["types"].asJsonArray.associate { it.asJsonObject["name"].asString to it.asJsonObject["rest_base"].asString }

    /** The taxonomies, each by rest_base, the field of an item that holds its term ids. */
    private val taxonomies = data["taxonomies"].asJsonArray.map { it.asJsonObject }

    fun route(call: StandInBackend.Call, app: JsonObject): StandInBackend.Reply? {
        val path = call.path
        return when {
            path == "posts" -> backend.json(200, list(call, posts))
            path == "posts/categories" -> backend.json(200, backend.categories("post_categories", posts).map { c ->
                JsonObject().apply {
                    add("term_id", c["id"])
                    for (key in listOf("name", "slug", "count", "image")) add(key, c[key])
                    add("children", backend.gson.toJsonTree(emptyList<Any>()))
                }
            })
            path == "content/search" -> backend.json(200, search(call))
            path.startsWith("content/") -> {
                val parts = path.removePrefix("content/").split("/")
                val items = types[parts[0]] ?: types[typeNames[parts[0]]]
                val taxonomy = taxonomies.firstOrNull { it["rest_base"].asString == parts[0] || it["taxonomy"].asString == parts[0] }
                when {
                    items != null && parts.size == 1 -> backend.json(200, list(call, items))
                    items != null && parts.size == 2 -> items.firstOrNull { it["id"].asString == parts[1].removeSuffix(".0") }
                        ?.let { backend.json(200, item(it)) } ?: backend.notFound()
                    taxonomy != null && parts.size == 1 -> backend.json(200, terms(taxonomy))
                    else -> backend.notFound()
                }
            }
            else -> null
        }
    }

    /**
     * The items that the query asks for, newest first: sticky, categories, a term of any taxonomy
     * (by its name or rest_base, ids comma-separated), include (or include[]), and search (title
     * or content); page (1-based) and per_page (10 by default), [] past the end.
     */
    private fun list(call: StandInBackend.Call, items: List<JsonObject>): List<JsonObject> {
        fun ids(values: List<String>) = values.flatMap { it.split(",") }.mapNotNull { it.trim().toDoubleOrNull()?.toInt() }.toSet()
        val include = ids(call.query["include"].orEmpty() + call.query["include[]"].orEmpty())
        val search = call.param("search").lowercase()
        val sticky = call.param("sticky")
        val terms = taxonomies.mapNotNull { t ->
            val asked = ids(call.query[t["taxonomy"].asString].orEmpty() + call.query[t["rest_base"].asString].orEmpty())
            if (asked.isEmpty()) null else t["rest_base"].asString to asked
        }
        val chosen = items.filter { p ->
            (sticky.isEmpty() || p["sticky"]?.asBoolean == (sticky == "true")) &&
                (include.isEmpty() || p["id"].asInt in include) &&
                terms.all { (field, asked) -> termsOf(p, field).any { it in asked } } &&
                (search.isEmpty() || (p["title"].asString + " " + p["content"].asString).lowercase().contains(search))
        }.sortedByDescending { it["date"].asString }
        val perPage = call.param("per_page").toIntOrNull()?.takeIf { it > 0 } ?: 10
        val page = call.param("page").toIntOrNull()?.takeIf { it > 0 } ?: 1
        return chosen.drop((page - 1) * perPage).take(perPage).map(::item)
    }

    private fun termsOf(p: JsonObject, field: String) = p[field]?.takeIf { it.isJsonArray }?.asJsonArray?.map { it.asInt }.orEmpty()

    /** An item as the site's REST API gives it, with its terms of every taxonomy. */
    private fun item(p: JsonObject) = backend.post(p).apply {
        for (t in taxonomies) p[t["rest_base"].asString]?.let { add(t["rest_base"].asString, it) }
        add("type", p["type"] ?: backend.gson.toJsonTree("post"))
    }

    /** A taxonomy's terms with the count of their items: id, name, slug, count. */
    private fun terms(taxonomy: JsonObject): List<JsonObject> {
        val field = taxonomy["rest_base"].asString
        val terms = taxonomy["terms"]?.asJsonArray?.map { it.asJsonObject } ?: backend.catalogue["post_categories"].asJsonArray.map { it.asJsonObject }
        val items = types.values.flatten()
        return terms.map { term ->
            term.deepCopy().apply { addProperty("count", items.count { p -> term["id"].asInt in termsOf(p, field) }) }
        }
    }

    /** The content whose title or body holds the search, of the subtype's type (name or rest_base) or of all. */
    private fun search(call: StandInBackend.Call): List<JsonObject> {
        val subtype = call.param("subtype")
        val items = if (subtype.isEmpty()) types.values.flatten() else types[subtype] ?: types[typeNames[subtype]].orEmpty()
        val search = call.param("search").lowercase()
        return items.filter { (it["title"].asString + " " + it["content"].asString).lowercase().contains(search) }.map { p ->
            JsonObject().apply {
                add("id", p["id"])
                add("title", p["title"])
                addProperty("url", backend.root + "site/blog/" + p["slug"].asString)
                add("subtype", p["type"] ?: backend.gson.toJsonTree("post"))
            }
        }
    }

    /** A post's page of the site (public, as the site's web pages), with its header and footer. */
    fun page(slug: String): StandInBackend.Reply {
        val post = types.values.flatten().firstOrNull { it["slug"].asString == slug } ?: return backend.notFound()
        val html = "<html><body><header><nav>Home | Journal</nav></header><h1>${post["title"].asString}</h1>" +
            "${post["content"].asString}<footer>${post["date"].asString}</footer></body></html>"
        return StandInBackend.Reply(200, html.toByteArray(), "text/html")
    }
}
