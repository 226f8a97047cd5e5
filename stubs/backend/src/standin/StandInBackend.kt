package standin

import com.google.gson.Gson
import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive
import com.sun.net.httpserver.HttpExchange
import com.sun.net.httpserver.HttpServer
import java.awt.Color
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import java.net.InetAddress
import java.net.InetSocketAddress
import java.net.URLDecoder
import java.util.concurrent.Executors
import javax.imageio.ImageIO

/**
 * Stand-in for the app's two web backends, which can't be had here: the site API (under /site/)
 * and the portal API (under /portal/). It serves on this machine's loopback, works from its own
 * data files (stubs/backend/data, on the class path under stub-data/) and answers from its inputs:
 * it picks the app by its client headers, and serves placeholder images (/img/...) of its own.
 * Tests start it with [start] and point the app's settings at [siteRoot] and [portalRoot].
 */
class StandInBackend private constructor(port: Int) : AutoCloseable {
    private val server = HttpServer.create(InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0)
    val root = "http://localhost:${server.address.port}/"
    val siteRoot = root + "site/"
    val portalRoot = root + "portal/"
    internal val gson = Gson()

    /** The paths asked for, in order (with their queries), for tests to see what the app fetched. */
    val requests = java.util.concurrent.CopyOnWriteArrayList<String>()

    /** How long (ms) each reply waits, as over a slow network; none unless a test sets it. */
    @Volatile var latency = 0L

    internal val stores = data("stores.json")
    internal val settings = data("settings.json")
    internal val catalogue = data("catalogue.json")
    internal val products = catalogue["products"].asJsonArray.map { it.asJsonObject }
    internal val posts = catalogue["posts"].asJsonArray.map { it.asJsonObject }

    internal val customers = Customers(this)
    internal val checkout = Checkout(this)
    internal val orders = Orders(this)
    internal val blog = Blog(this)

    /**
     * The parts of the site that serve more of its paths (each in a file of its own), asked in
     * turn with the call and its app; the first answer is the reply, null passes.
     */
    private val areas: List<(Call, JsonObject) -> Reply?> =
        listOf(customers::route, Pages(this)::route, ProductDetails(this)::route, Account(this)::route, Countries(this)::route,
            checkout::route, orders::route, MyOrders(this)::route, blog::route)

    internal val portal = Portal(this)

    /** The portal's paths, by area; null passes. */
    private val portalAreas: List<(Call) -> Reply?> = listOf(portal::route, customers::social)

    /** A request: its method, the path below /site/ or /portal/, the query and the JSON body. */
    class Call(val method: String, val path: String, val query: Map<String, List<String>>,
               val header: (String) -> String?, val body: JsonElement?) {
        fun param(name: String) = query[name]?.lastOrNull()?.trim().orEmpty()
    }

    class Reply(val status: Int, val body: ByteArray, val type: String = "application/json")

    init {
        server.executor = Executors.newCachedThreadPool { Thread(it).apply { isDaemon = true } }
        server.createContext("/") { exchange -> exchange.use { respond(it, handle(it)) } }
        server.start()
    }

    override fun close() = server.stop(0)

    internal fun data(name: String): JsonObject {
        val text = javaClass.classLoader.getResource("stub-data/$name")!!.readText()
        return gson.fromJson(text.replace("{ROOT}", root), JsonObject::class.java)
    }

    private fun handle(exchange: HttpExchange): Reply {
        val uri = exchange.requestURI
        requests.add(uri.rawPath + (uri.rawQuery?.let { "?$it" } ?: ""))
        Thread.sleep(latency)
        val text = exchange.requestBody.readBytes().decodeToString()
        val call = Call(exchange.requestMethod, uri.rawPath.substringAfter('/').substringAfter('/').trimEnd('/'),
            parseQuery(uri.rawQuery), { exchange.requestHeaders.getFirst(it) },
            if (text.isBlank()) null else gson.fromJson(text, JsonElement::class.java))
        return when (uri.rawPath.substringAfter('/').substringBefore('/')) {
            "site" -> site(call)
            "portal" -> portalAreas.firstNotNullOfOrNull { it(call) } ?: notFound()
            "img" -> picture(uri.rawPath)
            else -> notFound()
        }
    }

    private fun site(call: Call): Reply {
        // the site's web pages are public: a web view asks for them without the app's client
        if (call.path.startsWith("web/")) return webPage(call.path.removePrefix("web/"))
        if (call.path.startsWith("blog/")) return blog.page(call.path.removePrefix("blog/"))
        val app = appOf(call) ?: return orders.pay(call) ?: json(401, message("Unknown app client id or secret"))
        return when (call.path) {
            "default" -> json(200, storeOf(app))
            "settings" -> json(200, settings["settings"])
            "dashboard" -> json(200, dashboard())
            "menus" -> json(200, menu(call.param("menu_name").split(",").map { it.trim() }))
            "menus/pages" -> json(200, call.query["include[]"].orEmpty().map { it.trim() }.filter { it.isNotEmpty() }
                .mapNotNull { id -> pages().firstOrNull { it["id"].asString == id.removeSuffix(".0") } }.map(::page))
            "products", "products/search" -> json(200, productList(call))
            "products/categories" -> json(200, categoryTree(0))
            else -> areas.firstNotNullOfOrNull { it(call, app) } ?: notFound()
        }
    }

    /** The app named by the AmsClientID and AmsClientSecret headers; none for an empty or unknown client. */
    internal fun appOf(call: Call): JsonObject? {
        val apps = stores["apps"].asJsonArray.map { it.asJsonObject }
        val id = call.header("AmsClientID").orEmpty()
        return apps.firstOrNull {
            it["client_id"].asString == id && it["client_secret"].asString == call.header("AmsClientSecret")
        }
    }

    /** An app's store: its own, or the first app's with its overrides laid over it. */
    internal fun storeOf(app: JsonObject): JsonObject {
        app["store"]?.let { return it.asJsonObject }
        val base = stores["apps"].asJsonArray[0].asJsonObject["store"].deepCopy().asJsonObject
        return merge(base, app["store_overrides"].asJsonObject)
    }

    private fun merge(base: JsonObject, over: JsonObject): JsonObject {
        for ((key, value) in over.entrySet()) {
            val old = base[key]
            if (value.isJsonObject && old != null && old.isJsonObject) merge(old.asJsonObject, value.asJsonObject)
            else base.add(key, value)
        }
        return base
    }

    /** The home's sections, in the catalogue's order, each filled from the catalogue. */
    private fun dashboard() = catalogue["dashboard"].asJsonArray.map { it.asJsonObject }.map { config ->
        val count = config["count"]?.asInt ?: 100
        val value: List<JsonObject> = when (config["item_type"].asString) {
            "main_banner" -> catalogue["banners"].asJsonArray.mapIndexed { i, banner ->
                JsonObject().apply {
                    addProperty("id", i + 1)
                    add("title", rendered(banner.asJsonObject["title"].asString))
                    add("image", image("banner/${i + 1}"))
                }
            }
            "product_categories" -> categories("product_categories", products).filter { it["parent"].asInt == 0 }
            "featured_products" -> products.filter { it["featured"].asBoolean }.map(::product)
            "sale_products" -> products.filter { it["sale_price"].asString.isNotEmpty() }.map(::product)
            "new_products" -> products.sortedByDescending { it["date_created"].asString }.map(::product)
            "new_blogs", "blog_banner" -> posts.sortedByDescending { it["date"].asString }.map(::post)
            "sticky_blogs" -> posts.filter { it["sticky"].asBoolean }.map(::post)
            "blog_categories" -> categories("post_categories", posts)
            "new_pages" -> pages().map(::page)
            "web_view" -> listOf(page(pages().first { it["slug"].asString == config["page"].asString }))
            else -> emptyList() // the cart and the recently viewed products are the device's own
        }
        JsonObject().apply {
            for (key in listOf("item_type", "label", "position", "enable", "style")) add(key, config[key])
            add("value", gson.toJsonTree(value.take(count)))
        }
    }

    /**
     * A page of products as the list's query asks: search (name or sku), category, include, featured,
     * on_sale, stock_status, min_price/max_price, ordered by orderby (price, date, rating,
     * popularity, menu_order, title; else date) in order (asc, or desc by default), then by id;
     * page (1-based) and per_page (10 by default); [] past the end. Other params are ignored.
     */
    private fun productList(call: Call): List<JsonObject> {
        fun number(name: String) = call.param(name).toDoubleOrNull()
        fun flag(name: String) = call.param(name) == "1" || call.param(name) == "true"
        val search = call.param("search").lowercase()
        val category = number("category")?.toInt()
        val include = Regex("\\d+(\\.0+)?").findAll((call.query["include"].orEmpty() + call.query["include[]"].orEmpty()).joinToString(","))
            .map { it.value.toDouble().toInt() }.toSet()
        val stock = call.param("stock_status")
        val min = number("min_price")
        val max = number("max_price")
        val chosen = products.filter { p ->
            (search.isEmpty() || p["name"].asString.lowercase().contains(search) || p["sku"].asString.lowercase() == search) &&
                (category == null || p["categories"].asJsonArray.any { it.asInt == category }) &&
                (include.isEmpty() || p["id"].asInt in include) &&
                (!flag("featured") || p["featured"].asBoolean) &&
                (!flag("on_sale") || p["sale_price"].asString.isNotEmpty()) &&
                (stock.isEmpty() || p["stock_status"].asString == stock) &&
                (min == null || price(p).toDouble() >= min) && (max == null || price(p).toDouble() <= max)
        }
        val key: Comparator<JsonObject> = when (call.param("orderby")) {
            "price" -> compareBy { price(it).toDouble() }
            "rating" -> compareBy { it["average_rating"].asString.toDouble() }
            "popularity" -> compareBy { it["total_sales"].asInt }
            "menu_order" -> compareBy { it["menu_order"].asInt }
            "title" -> compareBy { it["name"].asString }
            else -> compareBy { it["date_created"].asString }
        }
        val ordered = chosen.sortedWith(if (call.param("order") == "asc") key.thenBy { it["id"].asInt }
            else key.reversed().thenBy { it["id"].asInt })
        val perPage = number("per_page")?.toInt()?.takeIf { it > 0 } ?: 10
        val page = number("page")?.toInt()?.takeIf { it > 0 } ?: 1
        return ordered.drop((page - 1) * perPage).take(perPage).map(::product)
    }

    /** The product categories below parent as a tree: term_id, name, slug, count, image, children. */
    private fun categoryTree(parent: Int): List<JsonObject> =
        categories("product_categories", products).filter { it["parent"].asInt == parent }.map { c ->
            JsonObject().apply {
                add("term_id", c["id"])
                for (key in listOf("name", "slug", "count", "image")) add(key, c[key])
                add("children", gson.toJsonTree(categoryTree(c["id"].asInt)))
            }
        }

    /** A product as the site's REST API gives it, its price and discount worked out. */
    internal fun product(p: JsonObject): JsonObject {
        val out = p.deepCopy()
        val regular = p["regular_price"].asString
        val sale = p["sale_price"].asString
        val price = price(p)
        out.addProperty("price", price)
        out.addProperty("ams_price_to_display", price)
        out.addProperty("on_sale", sale.isNotEmpty())
        out.addProperty("ams_product_discount_percentage",
            if (sale.isEmpty()) 0 else Math.round((1 - sale.toDouble() / regular.toDouble()) * 100))
        out.addProperty("tax_status", "taxable")
        out.addProperty("permalink", root + "site/product/" + p["slug"].asString)
        out.add("categories", gson.toJsonTree(p["categories"].asJsonArray.map { id -> category("product_categories", id.asInt) }))
        out.add("images", gson.toJsonTree(listOf(image("product/" + p["id"].asInt))))
        out.add("related_ids", gson.toJsonTree(products.filter {
            it !== p && it["categories"].asJsonArray.firstOrNull() == p["categories"].asJsonArray.firstOrNull()
        }.map { it["id"].asInt }.take(4)))
        return out
    }

    /** What a product sells for: its sale price where it has one, else its regular price. */
    internal fun price(p: JsonObject): String = p["sale_price"].asString.ifEmpty { p["regular_price"].asString }

    internal fun post(p: JsonObject) = JsonObject().apply {
        for (key in listOf("id", "date", "slug", "categories", "sticky")) add(key, p[key])
        addProperty("link", root + "site/blog/" + p["slug"].asString)
        add("title", rendered(p["title"].asString))
        add("content", rendered(p["content"].asString))
        val src = image("post/" + p["id"].asInt)["src"].asString
        addProperty("featured_image_src", src)
        addProperty("source_url", "") // a post's own media: none, so the lists take its featured image
        add("blog_images", JsonObject().apply { addProperty("large", src); addProperty("medium", src) })
    }

    internal fun page(p: JsonObject) = JsonObject().apply {
        for (key in listOf("id", "date", "slug")) add(key, p[key])
        addProperty("link", root + "site/web/" + p["slug"].asString)
        add("title", rendered(p["title"].asString))
        add("content", rendered(p["content"].asString))
    }

    /** The categories of a kind with the count of their items and a placeholder image. */
    internal fun categories(kind: String, items: List<JsonObject>) = catalogue[kind].asJsonArray.map { c ->
        val id = c.asJsonObject["id"].asInt
        c.asJsonObject.deepCopy().apply {
            addProperty("count", items.count { item -> item["categories"].asJsonArray.any { it.asInt == id } })
            add("image", image("category/$id"))
        }
    }

    internal fun category(kind: String, id: Int) = catalogue[kind].asJsonArray.map { it.asJsonObject }.first { it["id"].asInt == id }

    internal fun rendered(text: String) = JsonObject().apply { addProperty("rendered", text) }

    internal fun image(name: String) = JsonObject().apply { addProperty("src", root + "img/" + name + ".png") }

    internal fun pages() = catalogue["pages"].asJsonArray.map { it.asJsonObject }

    /**
     * The rows of the named menus, in order, each with the title, link, content and date of the
     * page, post or category that it points to (a custom row carries its own title and link).
     */
    private fun menu(names: List<String>) = catalogue["menus"].asJsonArray.map { it.asJsonObject }
        .filter { it["name"].asString in names }.map { row ->
            val out = JsonObject()
            for (key in listOf("type", "object", "object_id", "title", "url")) row[key]?.let { out.add(key, it) }
            val id = row["object_id"]?.asInt
            val target: JsonObject? = when (row["object"].asString) {
                "page" -> page(pages().first { it["id"].asInt == id })
                "post" -> post(posts.first { it["id"].asInt == id })
                "category" -> category("post_categories", id!!).deepCopy().apply { add("link", JsonPrimitive(root + "site/blog/category/" + this["slug"].asString)) }
                "product_cat" -> category("product_categories", id!!).deepCopy().apply { add("link", JsonPrimitive(root + "site/shop/" + this["slug"].asString)) }
                else -> null
            }
            if (target != null) {
                out.add("title", target["title"]?.asJsonObject?.get("rendered") ?: target["name"])
                out.add("url", target["link"])
                out.add("post_content", target["content"]?.asJsonObject?.get("rendered") ?: JsonPrimitive(""))
                out.add("date", target["date"] ?: JsonPrimitive(""))
            }
            out
        }

    /** A page of the site as a web view shows it. */
    private fun webPage(slug: String): Reply {
        val page = pages().firstOrNull { it["slug"].asString == slug } ?: return notFound()
        val html = "<html><body><h1>${page["title"].asString}</h1>${page["content"].asString}</body></html>"
        return Reply(200, html.toByteArray(), "text/html")
    }

    /** A solid placeholder picture, its colour taken from the path. */
    private fun picture(path: String): Reply {
        val picture = BufferedImage(96, 96, BufferedImage.TYPE_INT_RGB)
        val g = picture.createGraphics()
        g.color = Color.getHSBColor((path.hashCode() and 0xff) / 255f, 0.5f, 0.8f)
        g.fillRect(0, 0, 96, 96)
        g.dispose()
        val out = ByteArrayOutputStream()
        ImageIO.write(picture, "png", out)
        return Reply(200, out.toByteArray(), "image/png")
    }

    internal fun message(text: String) = JsonObject().apply { addProperty("message", text) }

    internal fun json(status: Int, body: Any) = Reply(status, gson.toJson(body).toByteArray())

    internal fun notFound() = json(404, message("No route"))

    private fun respond(exchange: HttpExchange, reply: Reply) {
        exchange.responseHeaders.add("Content-Type", reply.type)
        exchange.sendResponseHeaders(reply.status, reply.body.size.toLong())
        exchange.responseBody.write(reply.body)
    }

    companion object {
        /** Starts a stand-in on a free port (or the given one). */
        fun start(port: Int = 0) = StandInBackend(port)

        /**
         * The query as the app sends it: a leading "?&", empty keys, repeated keys and keys
         * without a value all pass; values are decoded.
         */
        fun parseQuery(raw: String?): Map<String, List<String>> {
            val query = LinkedHashMap<String, MutableList<String>>()
            for (part in raw.orEmpty().split('&')) {
                if (part.isEmpty()) continue
                val key = URLDecoder.decode(part.substringBefore('='), "UTF-8")
                val value = URLDecoder.decode(part.substringAfter('=', ""), "UTF-8")
                query.getOrPut(key) { ArrayList() }.add(value)
            }
            return query
        }
    }
}
