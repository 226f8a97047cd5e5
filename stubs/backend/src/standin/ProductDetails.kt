package standin

import com.google.gson.JsonObject
import java.time.LocalDateTime
import java.time.temporal.ChronoUnit
import java.util.Locale
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The site's product details (data in product_details.json): a product by id with its attributes
 * and variation ids, its variations with their prices, its reviews (newest first, paged), a posted
 * review (checked, then stored) and the star ratings worked out from the stored reviews.
 */
class ProductDetails(private val backend: StandInBackend) {
    private val data = backend.data("product_details.json")
    private val reviews = CopyOnWriteArrayList(data["reviews"].asJsonArray.map { it.asJsonObject })

    fun route(call: StandInBackend.Call, app: JsonObject): StandInBackend.Reply? {
        val parts = call.path.split("/")
        if (parts[0] != "products" || parts.size !in 2..3) return null
        return when {
            call.path == "products/reviews" && call.method == "POST" -> post(call.body?.takeIf { it.isJsonObject }?.asJsonObject)
            call.path == "products/reviews" -> backend.json(200, page(call))
            call.path == "products/reviews/star-ratings" -> backend.json(200, stars(call.param("product_id")))
            parts.size == 3 && parts[2] != "variations" -> null
            else -> {
                val product = find(parts[1]) ?: return backend.notFound()
                backend.json(200, if (parts.size == 3) variations(product) else details(product))
            }
        }
    }

    /** The catalogue's product of an id as the app writes it ("12" or "12.0"). */
    private fun find(id: String) = id.toDoubleOrNull()?.toInt()?.let { n -> backend.products.firstOrNull { it["id"].asInt == n } }

    private fun variationsOf(product: JsonObject) =
        data["variations"].asJsonObject[product["id"].asString]?.asJsonArray?.map { it.asJsonObject }.orEmpty()

    /** The product as the lists give it, with a second picture and the ids of its variations. */
    private fun details(product: JsonObject) = backend.product(product).apply {
        get("images").asJsonArray.add(backend.image("product/" + product["id"].asInt + "/2"))
        add("variations", backend.gson.toJsonTree(variationsOf(product).map { it["id"].asInt }))
    }

    /** A product's variations, each priced as a product is, with a picture of its own. */
    private fun variations(product: JsonObject) = variationsOf(product).map { v ->
        v.deepCopy().apply {
            val sale = v["sale_price"].asString
            addProperty("price", backend.price(v))
            addProperty("ams_price_to_display", backend.price(v))
            addProperty("on_sale", sale.isNotEmpty())
            addProperty("ams_product_discount_percentage",
                if (sale.isEmpty()) 0 else Math.round((1 - sale.toDouble() / v["regular_price"].asString.toDouble()) * 100))
            add("image", backend.image("variation/" + v["id"].asInt))
        }
    }

    private fun reviewsOf(productId: String) = reviews.filter { it["product_id"].asInt == productId.toDoubleOrNull()?.toInt() }

    /** A page (page, per_page: 10 by default) of a product's reviews, newest first; [] past the end. */
    private fun page(call: StandInBackend.Call): List<JsonObject> {
        val perPage = call.param("per_page").toIntOrNull()?.takeIf { it > 0 } ?: 10
        val page = call.param("page").toIntOrNull()?.takeIf { it > 0 } ?: 1
        return reviewsOf(call.param("product_id")).sortedByDescending { it["date_created"].asString }
            .drop((page - 1) * perPage).take(perPage)
            .map { r -> JsonObject().apply { for (key in listOf("id", "product_id", "reviewer", "review", "rating", "date_created")) add(key, r[key]) } }
    }

    /** The average of a product's stored ratings, their number and the number at each star. */
    private fun stars(productId: String) = JsonObject().apply {
        val ratings = reviewsOf(productId).map { it["rating"].asInt }
        addProperty("average", String.format(Locale.US, "%.2f", if (ratings.isEmpty()) 0.0 else ratings.average()))
        addProperty("total", ratings.size)
        add("stars", JsonObject().apply { for (star in 5 downTo 1) addProperty("$star", ratings.count { it == star }) })
    }

    /** Stores a review of a catalogue product from a named reviewer with an e-mail, text and 1-5 stars. */
    private fun post(body: JsonObject?): StandInBackend.Reply {
        fun field(name: String) = body?.get(name)?.takeIf { it.isJsonPrimitive }?.asString?.trim().orEmpty()
        val rating = field("rating").toDoubleOrNull()?.toInt() ?: 0
        return when {
            find(field("product_id")) == null -> backend.json(400, backend.message("No such product"))
            field("reviewer").isEmpty() || !field("reviewer_email").contains("@") || field("review").isEmpty() ->
                backend.json(400, backend.message("A review needs a name, an e-mail and a text"))
            rating !in 1..5 -> backend.json(400, backend.message("A rating is 1 to 5 stars"))
            else -> {
                val review = JsonObject().apply {
                    addProperty("id", (reviews.maxOfOrNull { it["id"].asInt } ?: 0) + 1)
                    addProperty("product_id", field("product_id").toDouble().toInt())
                    for (key in listOf("reviewer", "reviewer_email", "review")) addProperty(key, field(key))
                    addProperty("rating", rating)
                    addProperty("date_created", LocalDateTime.now().truncatedTo(ChronoUnit.SECONDS).toString())
                }
                reviews.add(review)
                backend.json(201, review)
            }
        }
    }
}
