package com.velvemex.app234724.Mvvm.views.activity.ProductDetails

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.Paint
import android.text.Html
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.TextView
import android.widget.Toast
import androidx.core.content.ContextCompat
import androidx.activity.addCallback
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.bumptech.glide.Glide
import com.google.gson.Gson
import com.velvemex.app234724.Mvvm.adapter.ProductVariation.DotIndicatorPager3Adapter
import com.velvemex.app234724.Mvvm.adapter.ProductVariation.ProductDetailsAdapter
import com.velvemex.app234724.Mvvm.model.CustomerProductRatingResponse
import com.velvemex.app234724.Mvvm.model.request.ReviewSubmit.ReviewSubmitModel
import com.velvemex.app234724.Mvvm.model.response.ProductResponse.ProductResonseModel
import com.velvemex.app234724.Mvvm.model.response.ProductResponse.ProductReviewsResponseModel
import com.velvemex.app234724.Mvvm.presenter.ClickProductDetailsPage
import com.velvemex.app234724.Mvvm.presenter.OpenVariationItem
import com.velvemex.app234724.Mvvm.presenter.VariationCondition
import com.velvemex.app234724.Mvvm.services.AmsServices
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.viewmodel.CustomerProductRatingsViewModel
import com.velvemex.app234724.Mvvm.viewmodel.CustomerRelatedProductListViewModel
import com.velvemex.app234724.R
import com.velvemex.app234724.RoomDatabase.AppDataBase
import com.velvemex.app234724.RoomDatabase.CartTableEntity
import com.velvemex.app234724.Utils.Helper
import io.reactivex.Observable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import kotlin.jvm.internal.Ref

/**
 * The work that the three product screens (BottomProductDetailsFragment,
 * CustomerProductDetailsFragment, CustomerProductDetailsActivity) share on their layout
 * (fragment_product_details): a product fetched by id, its pictures (pager, strip, the gallery on
 * a tap), name, rating, price, stock and descriptions; a variable product's options, each chosen
 * in the host's [picker], which hands it to the host's [choices], and the variation that they
 * pick; the quantity, added to the cart through the host's [cartReader]; star ratings, reviews
 * page by page and the review form; the related products, a tap showing one in place. Back, and
 * the toolbar's back, [close] the screen.
 */
class ProductDetailsScreen(
    private val activity: FragmentActivity,
    owner: LifecycleOwner,
    models: ViewModelProvider,
    private val view: View,
    private val choices: Choices,
    private val picker: Class<out Activity>,
    close: () -> Unit,
    private val cartReader: (List<Ref.ObjectRef<Any?>>) -> Consumer<Any?>
) : OpenVariationItem, VariationCondition, ClickProductDetailsPage {

    /**
     * A host's choices, which its picker writes: the options chosen on the product shown
     * (attribute position -> option), and the option it last handed back.
     */
    open class Choices {
        private var picked = ""
        val map = HashMap<Int, String>()

        fun set_VariationValue(value: String) {
            picked = value
        }

        /** The option last handed back, taken: "" until the picker hands back another. */
        fun take() = picked.also { picked = "" }
    }

    private val services = AmsServices()
    private val disposable = CompositeDisposable()
    private val related = models[CustomerRelatedProductListViewModel::class.java]
    private val ratings = models[CustomerProductRatingsViewModel::class.java]
    private val pager: ViewPager2 = view.findViewById(R.id._pagerProductImages)
    private val thumbnails: RecyclerView = view.findViewById(R.id._recyclerThumbnails)
    private val reviewsOn = Helper.storeSetting("woocommerce_enable_reviews") == "yes"
    private var product: ProductResonseModel? = null
    private var variations: List<ProductResonseModel> = emptyList()
    private var variation: ProductResonseModel? = null
    private var quantity = 1
    private var reviewPage = 1

    /** The attribute whose options the picker shows: its position and name. */
    private var opened = 0 to ""

    private fun text(id: Int): TextView = view.findViewById(id)

    init {
        val style = NewSharedPreference.getInstance().selectedNewStore?.theme?.base_style
        view.findViewById<View>(R.id._relativeToolbar).setBackgroundColor(Color.parseColor(Helper.colorcodeverify(style?.header_primary_color)))
        text(R.id._tootlbarHeading).setTextColor(Color.parseColor(Helper.colorcodeverify(style?.header_secondary_color)))
        thumbnails.layoutManager = LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false)
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                (thumbnails.adapter as? ProductDetailsAdapter)?.updateAppList(position)
            }
        })
        text(R.id._textRegularPrice).run { paintFlags = paintFlags or Paint.STRIKE_THRU_TEXT_FLAG }
        text(R.id._textMinus).setOnClickListener { setQuantity(quantity - 1) }
        text(R.id._textPlus).setOnClickListener { setQuantity(quantity + 1) }
        view.findViewById<View>(R.id._buttonAddToCart).setOnClickListener { addToCart() }
        view.findViewById<View>(R.id._linearReviewSection).visibility = if (reviewsOn) View.VISIBLE else View.GONE
        text(R.id._textMoreReviews).setOnClickListener { product?.let { loadReviews(it.id.toString(), reviewPage + 1) } }
        view.findViewById<View>(R.id._buttonSubmitReview).setOnClickListener { submitReview() }
        related._relatedProductResponseViewModel.observe(owner) { showRelated(it) }
        related._reviewsProductResponseViewModel.observe(owner) { addReviews(it) }
        ratings.starRatingsResponse.observe(owner) { showRatings(it) }
        view.findViewById<View>(R.id.relateBack).setOnClickListener { activity.onBackPressed() }
        activity.onBackPressedDispatcher.addCallback(owner) { close() }
        owner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) = resume()
            override fun onDestroy(owner: LifecycleOwner) = disposable.clear()
        })
    }

    /** Fetches the product [id] and what goes with it, and shows them as they come. */
    fun load(id: String) {
        choices.map.clear()
        variations = emptyList()
        quantity = 1
        fetch(services.getCustomerProductDetailsData(id)) { p ->
            p.default_attributes.orEmpty().forEach { default ->
                val position = p.attributes.orEmpty().indexOfFirst { it.name == default.name }
                if (position >= 0 && default.option != null) choices.map[position] = default.option!!
            }
            show(p)
            remember(p)
            val ids = (p.related_ids as? List<*>).orEmpty().mapNotNull { it.toString().toDoubleOrNull()?.toInt() }
            if (ids.isNotEmpty()) related._relatedProductLoadData(ids.joinToString(","))
        }
        fetch(services.getAttributesProductList(id)) { variations = it; showChoice() }
        if (reviewsOn) loadReviews(id, 1)
    }

    /** Puts [p] first, once, among the products viewed on this device, which home's recently viewed section shows. */
    private fun remember(p: ProductResonseModel) {
        val gson = Gson()
        val viewed = NewSharedPreference.getInstance().recentlyViewedArrayList
        viewed.removeAll { gson.fromJson(it, ProductResonseModel::class.java).id == p.id }
        viewed.add(0, gson.toJson(p))
        NewSharedPreference.getInstance().recentlyViewedArrayList = viewed
        NewSharedPreference.getInstance().putString("ProductAdddedInRecent", "1")
    }

    private fun <T : Any> fetch(call: Single<T>, failed: (Throwable) -> Unit = { Log.e("ProductDetails", "fetch", it) }, shown: (T) -> Unit) {
        disposable.add(call.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(shown, failed))
    }

    /** Shows [p]: its name, descriptions, rating and options, and its price, stock and pictures. */
    fun show(p: ProductResonseModel) {
        product = p
        text(R.id._tootlbarHeading).text = name(p)
        text(R.id._textProductName).text = name(p)
        text(R.id._textShortDescription).text = html(p.short_description)
        text(R.id._textDescription).text = html(p.description)
        val rated = reviewsOn && Helper.storeSetting("woocommerce_enable_review_rating") == "yes" && (p.rating_count ?: 0) > 0
        text(R.id._textRating).visibility = if (rated) View.VISIBLE else View.GONE
        text(R.id._textRating).text = "★ ${p.average_rating} (${p.rating_count})"
        val rows = view.findViewById<LinearLayout>(R.id._linearVariations)
        rows.removeAllViews()
        p.attributes.orEmpty().forEachIndexed { position, attribute ->
            val row = LayoutInflater.from(activity).inflate(R.layout.item_product_detail_row, rows, false) as TextView
            row.setOnClickListener {
                valueAddVariation(attribute.name.orEmpty(), position, ArrayList(attribute.options.orEmpty()), choices.map[position].orEmpty())
            }
            rows.addView(row)
            showChoice(position, attribute.name.orEmpty())
        }
        showChoice()
    }

    private fun name(p: ProductResonseModel) = html(p.name ?: p.title?.rendered)

    private fun html(text: Any?) = Html.fromHtml(text?.toString().orEmpty(), Html.FROM_HTML_MODE_LEGACY).toString().trim()

    /** A number as the cart keeps it: whole ones without ".0"; "" for none. */
    private fun plain(value: Any?) = value?.toString()?.removeSuffix(".0").orEmpty()

    /** The attribute row at [position]: its name and the option chosen. */
    private fun showChoice(position: Int, heading: String) {
        val row = view.findViewById<LinearLayout>(R.id._linearVariations).getChildAt(position) as? TextView ?: return
        row.text = "$heading: ${choices.map[position] ?: activity.getString(R.string.choose_options)}  ›"
    }

    /**
     * Picks the variation whose options are the chosen ones (an option it leaves empty stands for
     * any) and shows its price, stock and pictures, or the product's while none is picked.
     */
    private fun showChoice() {
        val p = product ?: return
        val attributes = p.attributes.orEmpty()
        variation = variations.firstOrNull { v ->
            v.attributes.orEmpty().all { a ->
                a.option.isNullOrEmpty() || choices.map[attributes.indexOfFirst { it.name == a.name }] == a.option
            }
        }
        val shown = variation ?: p
        text(R.id._textPrice).text = Helper.storePrice(shown.ams_price_to_display ?: shown.price)
        val onSale = shown.on_sale.toString() == "true"
        text(R.id._textRegularPrice).visibility = if (onSale) View.VISIBLE else View.GONE
        text(R.id._textRegularPrice).text = Helper.storePrice(shown.regular_price)
        val discount = shown.ams_product_discount_percentage?.toString()?.toDoubleOrNull() ?: 0.0
        text(R.id._textDiscount).visibility = if (onSale && discount > 0) View.VISIBLE else View.GONE
        text(R.id._textDiscount).text = "-${discount.toInt()}%"
        showStock(shown)
        val images = ArrayList(listOfNotNull(variation?.image?.src) + p.images.orEmpty().mapNotNull { it.src })
        pager.adapter = DotIndicatorPager3Adapter(images, activity, "600") {
            activity.startActivity(Intent(activity, ProductImageDetails::class.java).putStringArrayListExtra("imageArray", images))
        }
        thumbnails.adapter = ProductDetailsAdapter(images, activity, "0", this)
        setQuantity(quantity)
    }

    /**
     * The stock label of [shown] as the lists write it ("Only N Left" at or below the shop's low
     * stock amount when it shows low amounts), and the add button, which an out-of-stock product
     * or variation turns off.
     */
    private fun showStock(shown: ProductResonseModel) {
        val label = text(R.id._textStockStatus)
        val left = plain(shown.stock_quantity).toIntOrNull()
        label.text = when (shown.stock_status) {
            "outofstock" -> activity.getString(R.string.outOfStock)
            "onbackorder" -> activity.getString(R.string.back_order)
            else -> if (shown.manage_stock == true && left != null && Helper.storeSetting("woocommerce_stock_format") == "low_amount" &&
                left <= (Helper.storeSetting("woocommerce_notify_low_stock_amount")?.toIntOrNull() ?: 0)
            ) activity.getString(R.string.only_left, "$left") else activity.getString(R.string.instock)
        }
        val inStock = shown.stock_status != "outofstock"
        label.setTextColor(ContextCompat.getColor(activity, if (inStock) R.color.callClr1 else R.color.red))
        val add = text(R.id._buttonAddToCart)
        add.isEnabled = inStock
        add.text = activity.getString(if (inStock) R.string.add_to_cart else R.string.outOfStock)
    }

    /** The most of the product one cart line may hold: one sold individually, else the stock it keeps. */
    private fun limit(): Int {
        val shown = variation ?: product ?: return 1
        return when {
            product?.sold_individually == true -> 1
            shown.manage_stock == true && shown.backorders == "no" -> plain(shown.stock_quantity).toIntOrNull() ?: 1
            else -> Int.MAX_VALUE
        }
    }

    private fun setQuantity(wanted: Int) {
        quantity = wanted.coerceAtMost(limit()).coerceAtLeast(1)
        text(R.id._textQuantity).text = "$quantity"
    }

    /** Opens the picker on the options of the attribute [heading] at [position]. */
    override fun valueAddVariation(heading: String, position: Int, options: ArrayList<String>, _defaultValue: String) {
        opened = position to heading
        choices.take()
        activity.startActivity(Intent(activity, picker).putStringArrayListExtra("option", options)
            .putExtra("_variationPosition", "$position").putExtra("_heading", heading).putExtra("_defaultValue", _defaultValue))
    }

    /** Back from the picker: takes the option it handed back, if any. */
    private fun resume() {
        val value = choices.take()
        if (value.isNotEmpty()) selectVariation(value, opened.first, opened.second)
    }

    override fun selectVariation(value: String, position: Int, variationHeading: String) {
        choices.map[position] = value
        showChoice(position, variationHeading)
        showChoice()
    }

    /** A tap in the strip of pictures shows that picture. */
    override fun _clickProduct(value: Int) {
        pager.setCurrentItem(value, true)
    }

    /**
     * Adds the quantity of the product, or of the variation its options pick, to the cart. The
     * cart's rows are read off the main thread and handed, with the nine values of the add, to the
     * host's reader, which passes both to [mergeIntoCart].
     */
    private fun addToCart() {
        val p = product ?: return
        if (p.type == "variable" && variation == null) {
            Toast.makeText(activity, R.string.choose_options, Toast.LENGTH_SHORT).show()
            return
        }
        val db = AppDataBase.getAppDatabase(activity)!!
        val add = List(9) { Ref.ObjectRef<Any?>() }
        val values = listOf(p, variation, p.attributes.orEmpty().indices.joinToString(", ") { "${p.attributes!![it].name}: ${choices.map[it]}" },
            quantity, limit(), db, (variation?.image ?: p.images?.firstOrNull())?.src.orEmpty(), name(p), 0)
        values.forEachIndexed { i, value -> add[i].element = value }
        disposable.add(Observable.fromCallable { db.roomDao()!!.products }
            .doOnNext(cartReader(add))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                val added = add[3].element as Int > add[8].element as Int
                if (added) NewSharedPreference.getInstance().putString("ProductAdddedInRecent", "1")
                Toast.makeText(activity, if (added) R.string.added_to_cart else R.string.cart_limit, Toast.LENGTH_SHORT).show()
            }, { Log.e("ProductDetails", "cart", it) }))
    }

    /**
     * Adds to the cart whose rows are [rows] (on the thread that read them) the nine values of an
     * add, in order: the product, its variation (or null), the chosen options as text, the
     * quantity, the most a line may hold, the database, the picture, the name, and the quantity
     * the line held before (0 for none). The line of that product and variation is raised, or a
     * new one stored, never past the most; the quantity becomes the line's quantity after the add,
     * and the last value the quantity before it.
     */
    fun mergeIntoCart(add: List<Ref.ObjectRef<*>>, rows: List<*>?) {
        val p = add[0].element as ProductResonseModel
        val v = add[1].element as ProductResonseModel?
        val shown = v ?: p
        val variationId = plain(v?.id)
        val line = rows.orEmpty().filterIsInstance<CartTableEntity>()
            .firstOrNull { it.productID == plain(p.id) && it.variationId.orEmpty() == variationId }
        val before = line?.productQuantity?.toIntOrNull() ?: 0
        val after = (before + add[3].element as Int).coerceAtMost(add[4].element as Int).coerceAtLeast(before)
        val dao = (add[5].element as AppDataBase).roomDao()!!
        if (line != null && after > before) dao.setQuantity(line.id, "$after")
        if (line == null) dao.insert(CartTableEntity(0, plain(p.id), add[2].element as String, add[7].element as String,
            add[6].element as String, plain(shown.price), plain(shown.sale_price), plain(shown.stock_quantity),
            plain(shown.manage_stock), plain(p.sold_individually ?: false), plain(shown.stock_status), plain(shown.on_sale),
            "$after", "", if (v == null) "0" else plain(p.id), "", plain(shown.ams_price_to_display), variationId, "", "",
            plain(p.type), plain(shown.ams_product_discount_percentage), plain(shown.regular_price), plain(p.average_rating), ""))
        @Suppress("UNCHECKED_CAST")
        (add[3] as Ref.ObjectRef<Any?>).element = after
        @Suppress("UNCHECKED_CAST")
        (add[8] as Ref.ObjectRef<Any?>).element = before
    }

    /** Asks for the [page] of the product's reviews, and its star ratings with the first. */
    private fun loadReviews(id: String, page: Int) {
        reviewPage = page
        if (page == 1) {
            view.findViewById<LinearLayout>(R.id._linearReviews).removeAllViews()
            ratings.getStarRatingData("product_id=$id")
        }
        related._reviewsProductLoadData("$page", "$REVIEWS_PER_PAGE", id)
    }

    private fun addReviews(page: List<ProductReviewsResponseModel>) {
        val list = view.findViewById<LinearLayout>(R.id._linearReviews)
        for (review in page) {
            val row = LayoutInflater.from(activity).inflate(R.layout.item_product_detail_row, list, false) as TextView
            val stars = (review.rating ?: 0).coerceIn(0, 5)
            row.text = "${review.reviewer}  ${"★".repeat(stars)}${"☆".repeat(5 - stars)}\n${html(review.review)}"
            list.addView(row)
        }
        text(R.id._textMoreReviews).visibility = if (page.size == REVIEWS_PER_PAGE) View.VISIBLE else View.GONE
    }

    private fun showRatings(stars: CustomerProductRatingResponse) {
        text(R.id._textStarRatings).text = "★ ${stars.average} (${stars.total})\n" +
            (5 downTo 1).joinToString("\n") { "$it ★   ${stars.stars?.get("$it") ?: 0}" }
    }

    /** Posts the form's review of the product; once stored, its reviews show again from the first. */
    private fun submitReview() {
        val p = product ?: return
        val fields = listOf(R.id._editReviewName, R.id._editReviewEmail, R.id._editReview).map { view.findViewById<EditText>(it) }
        val review = ReviewSubmitModel(plain(p.id), fields[2].text.toString(), fields[0].text.toString(), fields[1].text.toString(),
            view.findViewById<RatingBar>(R.id._ratingReview).rating.toInt())
        fetch(services.reviewSubmit(NewSharedPreference.getInstance().getString(Constants.getCustomerReviewApi), review),
            { Toast.makeText(activity, R.string.review_failed, Toast.LENGTH_SHORT).show() }) {
            Toast.makeText(activity, R.string.review_sent, Toast.LENGTH_SHORT).show()
            fields[2].text.clear()
            loadReviews(plain(p.id), 1)
        }
    }

    /** The related products, a tile each; a tap shows that product here. */
    private fun showRelated(products: List<ProductResonseModel>) {
        val tiles = view.findViewById<LinearLayout>(R.id._linearRelated)
        tiles.removeAllViews()
        text(R.id._textRelatedHeading).visibility = if (products.isEmpty()) View.GONE else View.VISIBLE
        for (p in products) {
            val tile = LayoutInflater.from(activity).inflate(R.layout.new_infulate_dashboard_product_item, tiles, false)
            tile.layoutParams.width = activity.resources.getDimensionPixelSize(R.dimen.related_tile)
            Glide.with(activity).load(p.images?.firstOrNull()?.src).placeholder(R.drawable.image_placeholder)
                .into(tile.findViewById<ImageView>(R.id._itemImage))
            tile.findViewById<TextView>(R.id._itemName).text = name(p)
            tile.findViewById<TextView>(R.id._itemPrice).text = Helper.storePrice(p.price)
            tile.setOnClickListener { load(plain(p.id)) }
            tiles.addView(tile)
        }
    }

    private companion object {
        const val REVIEWS_PER_PAGE = 5
    }
}
