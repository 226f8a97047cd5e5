/*
 * Binds paged product records to rows of a recycler list, where each row inflates one layout
 * holding both a grid card and a list row, and each bind makes only one of them visible. The
 * adapter only creates holders and hands each loaded item to DogsViewHolder.binds, and that method
 * makes every display decision. binds reads its settings again on every call, from
 * NewSharedPreference and from a JSON settings array. It then fills the visible subtree's name,
 * image, stock box, price, discount badges and rating views, and attaches a click listener that
 * routes to static methods on ProductListScreenFragment or CustomerPostTypeFregment. Last, it
 * applies a grid rating-visibility override. Holders are recycled, so any view a bind path does
 * not touch keeps what an earlier product left there.
 */
package com.velvemex.app234724.Mvvm.adapter.ProductPaggingAdapter

import android.content.Context
import android.graphics.Color
import android.graphics.Paint
import android.text.Html
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RatingBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRatingBar
import androidx.cardview.widget.CardView
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.R
import com.velvemex.app234724.Mvvm.model.response.ProductPaggingViewModel.ProductPaggingResonseModel
import com.velvemex.app234724.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.utils.loadImage
import com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main.ProductListScreenFragment
import com.velvemex.app234724.Utils.Helper
import com.google.gson.Gson
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject
import com.velvemex.app234724.Mvvm.views.fragment.CustomerPostTypeFregment

/**
 * Paging adapter whose item matching is done by the nested Diff callback; the Inject constructor
 * lets the dependency graph build it with no arguments. Items reach it only through the
 * PagingDataAdapter submit methods, and rows are created and bound by the overrides below.
 */
class PagginProductAdapter @Inject constructor() : PagingDataAdapter<ProductPaggingResonseModel, PagginProductAdapter.DogsViewHolder>(
    Diff()
) {
    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view)
    /**
     * Set from the RecyclerView once the adapter is attached, and null before that. DogsViewHolder
     * is a nested class, not an inner one, so it cannot read this field; it gets a Context from
     * the fragments' static appContext instead.
     */
    var context: Context? = null
    /**
     * getItem also tells the paging machinery which position was accessed, and that is what drives
     * loading of further pages. It returns null for placeholder slots, and then nothing is bound,
     * so the recycled row keeps showing its previous product. Every bound item is also written to
     * the error log under the tag DOGS.
     */
    override fun onBindViewHolder(holder: DogsViewHolder, position: Int) {
        getItem(position)?.let {
            Log.e("DOGS", it.toString())
            holder.binds(it)
        }
    }

    /**
     * Captures the host list's Context; a later attachment to another RecyclerView overwrites it.
     */
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        context = recyclerView.context
    }
    /**
     * Every row, whatever its viewType, inflates the same layout, which contains both the grid
     * card and the list row; binds later hides one of them. Passing parent with attachToRoot false
     * gives the view the parent's layout params without adding it, as RecyclerView requires.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DogsViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.new_infulate_customer_product_list, parent, false)
        return DogsViewHolder(view)
    }

    /**
     * Keeps direct references to every view in the row so binds never searches the tree. Most
     * fields ending in 1 are the list-row counterparts of the unsuffixed grid-card views, while
     * the two stock boxes and outofstockS are written from both modes. The flags declared after
     * the views are per-holder state that survives recycling from one product to the next.
     */
    class DogsViewHolder(view: View) : RecyclerView.ViewHolder(view) {


        var _textProductName: TextView
        var _textPrice1: TextView
        var _textPrice: TextView
        var _textProductName1: TextView
        var _productImage: ImageView
        var outofstockS: TextView
        var _productImage1: ImageView
        var _ratingBar: RatingBar
        var _ratingBar1: AppCompatRatingBar
        var _textRatingCount1: TextView
        var saleLabelnew: TextView
        var saleLabelnew1: TextView
        var offLabelnew: TextView
        var offLabelnew1: TextView
        var image_backgroundbordernew: ImageView
        var image_backgroundbordernew1: ImageView
        var image_backgroundnew: ImageView
        var image_backgroundnew1: ImageView
        var _textDiscountPrice: TextView
        var _textDiscountPrice1: TextView
        var saleLabelRelatenew: RelativeLayout
        var saleLabelRelatenew1: RelativeLayout
        var _linearProductList: LinearLayout
        var _linearList: LinearLayout
        var _relativeGrid: RelativeLayout
        var _textRatingCount: TextView
        var _relativeStockBox: CardView
        var _relativeStockBox1: RelativeLayout
        var _textStockStatus1: TextView
        var _textStockStatus: TextView
        /**
         * Gate for the dimmed-image overlay on out-of-stock products: both modes show outofstockS
         * and fade the image to 20% opacity only when this equals 1. It starts at 0, and binds
         * does not assign it.
         */
        var _showOutOfStock = 0
        /**
         * Replaced at the start of every binds call by the parsed settings array, or by an empty
         * list when parsing fails.
         */
        lateinit var settingResponse: List<SettingResponse>
        /**
         * Set from the woocommerce_enable_reviews entry of the settings list. Inside the grid and
         * list branches a local of the same name shadows it, so this field only decides whether
         * the woocommerce_enable_review_rating entry is looked up. When no matching entry exists
         * it keeps the value from the holder's previous bind.
         */
        var productReviewsOnOff = "no"
        /**
         * Copied from the woocommerce_enable_review_rating entry and read only in the last step of
         * binds; any value other than "yes", including this default "no", removes the grid rating
         * bar and count.
         */
        var _ratingDisplay = "no"

        /**
         * Looks every view up once per holder rather than on each bind. findViewById returns a
         * platform type here and each property is non-null, so an id that is absent from the
         * inflated layout makes holder construction throw.
         */
        init {
            _textProductName = view.findViewById(R.id._textProductName)
            _textPrice1 = view.findViewById(R.id._textPrice1)
            _textPrice = view.findViewById(R.id._textPrice)
            _textProductName1 = view.findViewById(R.id._textProductName1)
            _productImage = view.findViewById(R.id._productImage)
            outofstockS = view.findViewById(R.id.outofstockS)
            _productImage1 = view.findViewById(R.id._productImage1)
            _ratingBar = view.findViewById(R.id._ratingBar)
            _ratingBar1 = view.findViewById(R.id._ratingBar1)
            _textRatingCount1 = view.findViewById(R.id._textRatingCount1)
            saleLabelnew = view.findViewById(R.id.saleLabelnew)
            saleLabelnew1 = view.findViewById(R.id.saleLabelnew1)
            offLabelnew = view.findViewById(R.id.offLabelnew)
            offLabelnew1 = view.findViewById(R.id.offLabelnew1)
            image_backgroundbordernew = view.findViewById(R.id.image_backgroundbordernew)
            image_backgroundbordernew1 = view.findViewById(R.id.image_backgroundbordernew1)
            image_backgroundnew = view.findViewById(R.id.image_backgroundnew)
            image_backgroundnew1 = view.findViewById(R.id.image_backgroundnew1)
            _textDiscountPrice = view.findViewById(R.id._textDiscountPrice)
            _textDiscountPrice1 = view.findViewById(R.id._textDiscountPrice1)
            saleLabelRelatenew = view.findViewById(R.id.saleLabelRelatenew)
            saleLabelRelatenew1 = view.findViewById(R.id.saleLabelRelatenew1)
            _linearProductList = view.findViewById(R.id._linearProductList)
            _linearList = view.findViewById(R.id._linearList)
            _relativeGrid = view.findViewById(R.id._relativeGrid)
            _textRatingCount = view.findViewById(R.id._textRatingCount)
            _relativeStockBox = view.findViewById(R.id._relativeStockBox)
            _relativeStockBox1 = view.findViewById(R.id._relativeStockBox1)
            _textStockStatus1 = view.findViewById(R.id._textStockStatus1)
            _textStockStatus = view.findViewById(R.id._textStockStatus)
        }
        /**
         * Fills one row from one product. Order matters: the settings pass runs first, then either
         * the grid or the list branch, then the click listener, and last the _ratingDisplay step,
         * which overrides rating visibility that the grid branch chose. Almost every step sits in
         * its own try with an empty or fallback catch, so a failing step is skipped and the
         * remaining steps still run. Each call reads shared preferences and parses the settings
         * JSON again.
         */
        fun binds(productPaggingResponse: ProductPaggingResonseModel) {


            try {
                // Assigning an empty list first initialises the lateinit property, so the loop
                // below cannot hit an uninitialised property even when the JSON read or the parse
                // throws.
                settingResponse = ArrayList()
                try {
                    val data =
                        NewSharedPreference.getInstance().getString("responseSettingData")
                    val result: Array<SettingResponse> =
                        Gson().fromJson(data, Array<SettingResponse>::class.java)
                    settingResponse = result.toList()

                } catch (Ex: Exception) {

                }
                // For each entry, the woocommerce_enable_reviews id updates productReviewsOnOff,
                // and whenever that flag is "yes" the whole list is scanned again for
                // woocommerce_enable_review_rating. Example with entries [reviews=yes,
                // review_rating=yes]: at index 0 the flag becomes "yes" and the inner scan sets
                // _ratingDisplay to "yes"; index 1 repeats the inner scan with the same result. If
                // the flag was already "yes" from an earlier bind, the inner scan runs from the
                // first index.
                for (i in 0 until settingResponse.size) {
                    if (settingResponse.get(i).id.equals("woocommerce_enable_reviews")) {

                        productReviewsOnOff = settingResponse.get(i).value.toString()

                    }
                    if (productReviewsOnOff == "yes") {
                        try {
                            for (i in 0 until settingResponse.size) {
                                if (settingResponse.get(i).id
                                        .equals("woocommerce_enable_review_rating")
                                ) {

                                    _ratingDisplay = settingResponse.get(i).value.toString()
                                }
                            }
                        } catch (e: Exception) {

                        }
                    }
                }
            } catch (Ex: Exception) {

            }


            // Chooses the row style. The comparison is exact and case-sensitive, so only "grid"
            // gives the grid card, while "Grid", "list" or any other stored value gives the list
            // row. If reading the preference throws, grid is used.
            val patterType = try {
                NewSharedPreference.getInstance().getString(Constants.patterType)
            } catch (e: Exception) {
                "grid"
            }
            try {
                // Grid branch: shows the grid card, hides the list row and writes to the
                // unsuffixed views, plus the stock boxes and the list price view that both modes
                // toggle.
                if (patterType.equals("grid", ignoreCase = false)) {
                    _relativeGrid.visibility = View.VISIBLE
                    _linearList.visibility = View.GONE
                    try {
                        // The product name may contain HTML entities or tags, and fromHtml turns
                        // text such as "Tom &amp; Jerry" into "Tom & Jerry". FROM_HTML_MODE_LEGACY
                        // needs API level 24 or newer.
                        val DatasHtml = Html.fromHtml(
                            productPaggingResponse.name.toString(),
                            Html.FROM_HTML_MODE_LEGACY
                        ).toString()
                        // A null name becomes the text "null" through toString(), and that text is
                        // the signal to fall back to title.rendered; a product literally named
                        // "null" takes the fallback too. If title is also null, the !! throws and
                        // the catch skips setting the name, so the recycled view keeps its earlier
                        // text.
                        val name = if (DatasHtml == "null") {
                            Html.fromHtml(
                                productPaggingResponse.title!!.rendered,
                                Html.FROM_HTML_MODE_LEGACY
                            ).toString()
                        } else {
                            DatasHtml
                        }
                        // Right-to-left layout for Arabic, Persian and Hebrew
                        var languageCode: String? = null
                        // languageCode is reassigned to the part before the first hyphen before
                        // the region index is read, so a code without a region still keeps its
                        // language. "ar-SA" gives "ar". "fa" splits into one element, so the
                        // region index throws after languageCode already holds "fa". If the
                        // preference read itself throws, languageCode stays null.
                        try {
                            languageCode = NewSharedPreference.getInstance().getString(
                                Constants.languageCode
                            )
                            val finalLanguageCode: List<String> = languageCode!!.split("-")
                            languageCode = finalLanguageCode[0]
                            var countryCode = finalLanguageCode[1]

                        } catch (e: Exception) {

                        }
                        try {
                            // Only the exact lower-case codes ar, fa and iw get right-to-left
                            // direction and right gravity, so "he", "AR" or "en" get
                            // left-to-right. A null languageCode makes the !! throw, and the catch
                            // below runs.
                            if (languageCode!!.equals("ar") || languageCode.equals("fa") || languageCode.equals(
                                    "iw"
                                )
                            ) {

                                _textProductName.textDirection = View.TEXT_DIRECTION_ANY_RTL
                                _textProductName.gravity = Gravity.RIGHT
                            } else {

                                _textProductName.textDirection = View.TEXT_DIRECTION_LTR
                                _textProductName.gravity = Gravity.LEFT
                            }
                        } catch (E: java.lang.Exception) {
                            // The fallback sets only the text direction, so gravity keeps whatever
                            // value this recycled view had from its last bind.
                            try {
                                _textProductName.textDirection = View.TEXT_DIRECTION_LTR
                            } catch (E: java.lang.Exception) {
                            }
                        }
                        _textProductName.setText(name)
                    } catch (Ex: Exception) {
                    }
                    try {
                        // Uses the first image's src. A null images list or an empty one throws
                        // here, and the catch then passes an empty string to loadImage.
                        loadImage(_productImage, productPaggingResponse.images!![0].src)
                    } catch (ex: Exception) {
                        loadImage(_productImage, "")
                    }
                    try {
                        // stock_status is compared through its text with the exact value
                        // outofstock, and the overlay also needs _showOutOfStock to be 1.
                        if (productPaggingResponse.stock_status.toString().equals("outofstock")) {
                            if (_showOutOfStock == 1) {
                                outofstockS.visibility = View.VISIBLE
                                _productImage.alpha = 0.2F
                            }
                        }
                    } catch (Ex: java.lang.Exception) {
                    }

                    try {
                        // Every case here makes the rating views visible. Their final visibility
                        // comes later, from the productReviewsOnOff preference block and then from
                        // _ratingDisplay. A blank average leaves the bar's rating as it was. A
                        // value such as "4.50" becomes 4.5f. A null average prints as "null" and,
                        // like any other non-numeric text, throws in toFloat, so the catch leaves
                        // the rest of this block undone.
                        if (productPaggingResponse.average_rating.toString().isBlank()) {
                            _ratingBar.visibility = View.VISIBLE
                            _textRatingCount.visibility = View.VISIBLE
                        } else {
                            _ratingBar.visibility = View.VISIBLE
                            _textRatingCount.visibility = View.VISIBLE
                            _ratingBar.rating = productPaggingResponse.average_rating.toString().toFloat()
                            try {
                                // A zero count leaves the count text untouched, and a positive
                                // count such as 12 is shown as "(12)". A null count fails the == 0
                                // test, reaches the !! and throws, and the catch then hides the
                                // count.
                                if (productPaggingResponse.rating_count == 0) {
                                    _ratingBar.visibility = View.VISIBLE
                                    _textRatingCount.visibility = View.VISIBLE

                                } else {
                                    _ratingBar.visibility = View.VISIBLE
                                    _textRatingCount.visibility = View.VISIBLE
                                    _textRatingCount.text = "(" + productPaggingResponse.rating_count!! + ")"
                                }
                            } catch (Ex: Exception) {
                                _textRatingCount.visibility = View.GONE
                            }
                        }
                    } catch (Ex: java.lang.Exception) {
                    }
                    // Badge colours: the text of both badge labels and the badge border are tinted
                    // with the ddiscount_Badge_Text_Colour preference, and the badge background
                    // with discount_Badge_Bg_Colour; each value passes through
                    // Helper.colorcodeverify first. Color.parseColor throws
                    // IllegalArgumentException on a string it cannot parse, which abandons the
                    // remaining colour calls but not the price formatting after them.
                    try {
                        try {
                            saleLabelnew.setTextColor(
                                Color.parseColor(
                                    Helper.colorcodeverify(
                                        NewSharedPreference.getInstance()
                                            .getString(Constants.ddiscount_Badge_Text_Colour)
                                    )
                                )
                            )
                            offLabelnew.setTextColor(
                                Color.parseColor(
                                    Helper.colorcodeverify(
                                        NewSharedPreference.getInstance()
                                            .getString(Constants.ddiscount_Badge_Text_Colour)
                                    )
                                )
                            )
                            image_backgroundbordernew.drawable.setTint(
                                Color.parseColor(
                                    Helper.colorcodeverify(
                                        NewSharedPreference.getInstance()
                                            .getString(Constants.ddiscount_Badge_Text_Colour)
                                    )
                                )
                            )
                            image_backgroundnew.drawable.setTint(
                                Color.parseColor(
                                    Helper.colorcodeverify(
                                        NewSharedPreference.getInstance()
                                            .getString(Constants.discount_Badge_Bg_Colour)
                                    )
                                )
                            )


                        } catch (ex: Exception) {

                        }
                        // Prices are formatted with English digit grouping and a fixed number of
                        // fraction digits taken from priceDecimalDigit, or 2 if that value is
                        // missing or not an integer. With 2 digits, 1234.5 becomes "1,234.50" and
                        // zero becomes "0.00", while with 1 digit zero becomes "0.0". Rounding is
                        // the NumberFormat default, half-even, so with 0 digits 2.5 becomes "2".
                        val defaultFormat = NumberFormat.getNumberInstance(Locale.ENGLISH)
                        try {
                            defaultFormat.minimumFractionDigits =
                                NewSharedPreference.getInstance()
                                    .getString(Constants.priceDecimalDigit).toInt()
                            defaultFormat.maximumFractionDigits =
                                NewSharedPreference.getInstance()
                                    .getString(Constants.priceDecimalDigit).toInt()

                        } catch (Ex: Exception) {
                            defaultFormat.minimumFractionDigits = 2
                            defaultFormat.maximumFractionDigits = 2

                        }


                        var price = "" + try {
                            defaultFormat.format(productPaggingResponse.price.toString().toDouble())
                        } catch (ex: Exception) {
                            ""
                        }
                        // currencyPosition decides where Constants.currencySymbol goes in the
                        // price text; a failed read falls back to left.
                        var currencyPosition = try {
                            NewSharedPreference.getInstance().getString(Constants.currencyPosition)
                        } catch (Ex: Exception) {
                            "left"
                        }

                        // This local shadows the holder field of the same name and comes from a
                        // separate preference, Constants.productReviewsOnOff; the rating block at
                        // the end of this branch tests it. If the read throws, the value is "" and
                        // currencyPosition is forced to "OFF", which matches no position and so
                        // puts the symbol on the left.
                        var productReviewsOnOff = try {
                            NewSharedPreference.getInstance()
                                .getString(Constants.productReviewsOnOff)
                        } catch (Ex: Exception) {
                            currencyPosition = "OFF"
                            ""
                        }

                        // wooCommerceStockFormat selects how the status of an in-stock managed
                        // product reads, with no_amount and low_amount handled below, and "OFF"
                        // when the read throws.
                        var wooCommerceStockFormat = try {
                            NewSharedPreference.getInstance()
                                .getString(Constants.wooCommerceStockFormat)
                        } catch (Ex: Exception) {
                            "OFF"
                        }
                        // Threshold for the low_amount format. It is parsed with toInt() only when
                        // used, so the "OFF" fallback or any non-integer text throws at that point
                        // and ends the stock block.
                        var wooCommerceNotiFyStockFormat = try {
                            NewSharedPreference.getInstance()
                                .getString(Constants.wooCommerceNotiFyStockFormat)
                        } catch (Ex: Exception) {
                            "OFF"
                        }
                        // regular_price is the crossed-out original price and also a fallback
                        // candidate for the shown price; sale_price and ams_price_to_display below
                        // are formatted the same way.
                        val regular_price = "" + try {
                            defaultFormat.format(productPaggingResponse.regular_price.toString().toDouble())
                        } catch (ex: Exception) {
                            ""
                        }
                        var sale_price = "" + try {
                            defaultFormat.format(productPaggingResponse.sale_price.toString().toDouble())
                        } catch (ex: Exception) {
                            ""
                        }

                        var ams_price_to_display = "" + try {
                            defaultFormat.format(productPaggingResponse.ams_price_to_display.toString().toDouble())
                        } catch (ex: Exception) {
                            ""
                        }


                        // Stock box. Products whose manage_stock is true go through backorders and
                        // stock_status, while any other value shows a box only when out of stock.
                        // The grid and list stock boxes are toggled together, but only the grid
                        // status text is written in this branch.
                        try {
                            val manage_stock = productPaggingResponse.manage_stock
                            val stock_status = productPaggingResponse.stock_status
                            Log.e("ManageStorck", manage_stock.toString())
                            // manage_stock is compared with true, so a null or false value takes
                            // the unmanaged branch.
                            if (manage_stock == true) {
                                // The setting counts as enabled when show_out_of_stock_bool is 1,
                                // for example, and 0 or any other number gives false unless the
                                // null check below applies. When showOutOfStock ends up false,
                                // this managed branch makes no visibility change, so the boxes
                                // keep their state from the holder's previous bind.
                                val enableVariationStockBool =
                                    NewSharedPreference.getInstance().selectedNewStore?.theme?.app_settings
                                        ?.product_settings?.show_out_of_stock_bool == 1
                                var showOutOfStock = enableVariationStockBool
                                if (!enableVariationStockBool) {
                                    // A missing setting still shows the stock box
                                    showOutOfStock =
                                        NewSharedPreference.getInstance().selectedNewStore?.theme?.app_settings
                                            ?.product_settings?.show_out_of_stock_bool == null
                                }
                                if (showOutOfStock) {
                                    _relativeStockBox.visibility = View.VISIBLE
                                    _relativeStockBox1.visibility = View.VISIBLE
                                    // backorders is checked before stock_status, so "notify" shows
                                    // the back-order text even for an out-of-stock product, and
                                    // "yes" hides both boxes whatever the stock. Texts and colours
                                    // come from ProductListScreenFragment.appContext. If that is
                                    // null, the !! throws and the catch uses
                                    // CustomerPostTypeFregment.appContext; if both are null, the
                                    // exception ends the stock block.
                                    if (productPaggingResponse.backorders == "notify") {
                                        try {
                                            _textStockStatus.text = ProductListScreenFragment.appContext!!.getString(R.string.back_order)
                                            _textStockStatus.setTextColor(ContextCompat.getColor(ProductListScreenFragment.appContext!!, R.color.callClr1))
                                        } catch (ex: Exception) {

                                            _textStockStatus.text = CustomerPostTypeFregment.appContext!!.getString(R.string.back_order)
                                            _textStockStatus.setTextColor(
                                                ContextCompat.getColor(CustomerPostTypeFregment.appContext!!, R.color.callClr1)
                                            )

                                        }
                                    } else if (productPaggingResponse.backorders == "yes") {

                                        // With backorders "yes", no stock status is shown at all,
                                        // because both boxes were just made visible and are hidden
                                        // again here.
                                        _relativeStockBox.visibility = View.GONE
                                        _relativeStockBox1.visibility = View.GONE
                                    } else if (stock_status == "outofstock") {

                                        try {
                                            // Out-of-stock text uses the red colour, while the
                                            // in-stock and back-order texts use callClr1.
                                            _textStockStatus.text = ProductListScreenFragment.appContext!!.getString(R.string.outOfStock)
                                            _textStockStatus.setTextColor(
                                                ContextCompat.getColor(ProductListScreenFragment.appContext!!, R.color.red)
                                            )
                                        } catch (ex: Exception) {

                                            _textStockStatus.text = CustomerPostTypeFregment.appContext!!.getString(R.string.outOfStock)
                                            _textStockStatus.setTextColor(
                                                ContextCompat.getColor(CustomerPostTypeFregment.appContext!!, R.color.red)
                                            )

                                        }
                                    } else if (stock_status == "instock") {
                                        try {
                                            _textStockStatus.text = ProductListScreenFragment.appContext!!.getString(R.string.instock)
                                            _textStockStatus.setTextColor(
                                                ContextCompat.getColor(ProductListScreenFragment.appContext!!, R.color.callClr1)
                                            )
                                        } catch (ex: Exception) {
                                            try {
                                                _textStockStatus.text = CustomerPostTypeFregment.appContext!!.getString(R.string.instock)
                                                _textStockStatus.setTextColor(
                                                    ContextCompat.getColor(CustomerPostTypeFregment.appContext!!, R.color.callClr1)
                                                )
                                            } catch (ex: Exception) {

                                            }
                                        }

                                        if (wooCommerceStockFormat == "no_amount") {
                                            try {
                                                _textStockStatus.text = ProductListScreenFragment.appContext!!.getString(R.string.instock)
                                                _textStockStatus.setTextColor(
                                                    ContextCompat.getColor(ProductListScreenFragment.appContext!!, R.color.callClr1)
                                                )
                                            } catch (ex: Exception) {
                                                _textStockStatus.text = CustomerPostTypeFregment.appContext!!.getString(R.string.instock)
                                                _textStockStatus.setTextColor(
                                                    ContextCompat.getColor(CustomerPostTypeFregment.appContext!!, R.color.callClr1)
                                                )
                                            }
                                        } else if (wooCommerceStockFormat == "low_amount") {

                                            // stock_quantity is turned into text with every ".0"
                                            // removed and then parsed. Example: quantity 2.0 gives
                                            // "2", and with a threshold of "3" the test 2 <= 3
                                            // holds, so the text becomes "Only 2 Left"; quantity
                                            // 5.0 against the same threshold keeps the in-stock
                                            // text. A null quantity fails the !! and ends the
                                            // stock block.
                                            if (productPaggingResponse.stock_quantity!!
                                                    .toString().replace(".0", "").toInt()
                                                <= wooCommerceNotiFyStockFormat.toInt()
                                            ) {
                                                try {
                                                    // This text is built from fixed English words rather
                                                    // than a string resource. Only the colour lookup
                                                    // needs a Context, which is why the catch repeats
                                                    // the same text with the other fragment's Context.
                                                    _textStockStatus.text = "Only " + productPaggingResponse.stock_quantity
                                                        .toString().replace(".0", "") + " Left"
                                                    _textStockStatus.setTextColor(
                                                        ContextCompat.getColor(ProductListScreenFragment.appContext!!, R.color.callClr1)
                                                    )
                                                } catch (ex: Exception) {
                                                    _textStockStatus.text = "Only " + productPaggingResponse.stock_quantity
                                                        .toString().replace(".0", "") + " Left"
                                                    _textStockStatus.setTextColor(
                                                        ContextCompat.getColor(CustomerPostTypeFregment.appContext!!, R.color.callClr1)
                                                    )
                                                }
                                            }

                                        } else if (wooCommerceStockFormat == "low_amount") {

                                        } else if (wooCommerceStockFormat == "no_amount") {

                                        }
                                    }
                                }
                            } else {

                                // Unmanaged stock: both boxes are hidden first and shown again
                                // only when showOutOfStock holds and stock_status is outofstock.
                                // Backorders and stock amounts play no part here.
                                _relativeStockBox.visibility = View.GONE
                                _relativeStockBox1.visibility = View.GONE
                                val enableVariationStockBool =
                                    NewSharedPreference.getInstance().selectedNewStore?.theme?.app_settings
                                        ?.product_settings?.show_out_of_stock_bool == 1
                                var showOutOfStock = enableVariationStockBool
                                if (!enableVariationStockBool) {
                                    // A missing setting still shows the stock box
                                    showOutOfStock =
                                        NewSharedPreference.getInstance().selectedNewStore?.theme?.app_settings
                                            ?.product_settings?.show_out_of_stock_bool == null
                                }
                                if (showOutOfStock) {
                                    _relativeStockBox.visibility = View.VISIBLE
                                    _relativeStockBox1.visibility = View.VISIBLE
                                    if (stock_status == "outofstock") {

                                        try {
                                            _textStockStatus.text = ProductListScreenFragment.appContext!!.getString(R.string.outOfStock)
                                            _textStockStatus.setTextColor(
                                                ContextCompat.getColor(ProductListScreenFragment.appContext!!, R.color.red)
                                            )
                                        } catch (ex: Exception) {

                                            _textStockStatus.text = CustomerPostTypeFregment.appContext!!.getString(R.string.outOfStock)
                                            _textStockStatus.setTextColor(
                                                ContextCompat.getColor(CustomerPostTypeFregment.appContext!!, R.color.red)
                                            )

                                        }
                                    } else {

                                        // Any other status of an unmanaged product leaves both
                                        // boxes hidden.
                                        _relativeStockBox.visibility = View.GONE
                                        _relativeStockBox1.visibility = View.GONE
                                    }
                                }
                            }
                        } catch (Ex: java.lang.Exception) {
                        }


                        // The shown price starts as the formatted price, and the choice below may
                        // replace it.
                        var patriceInt = price

                        try {
                            // on_sale is tested through its text, so only a value printing as
                            // "true" counts as on sale. On sale, the first non-empty candidate
                            // wins, in the order ams_price_to_display, sale_price, regular_price,
                            // price. Each "0.0" test assigns the same text it tested, so it does
                            // not change the outcome. Example with 2 digits: ams unset, sale 8 and
                            // regular 10 give "8.00", and "10.00" is shown crossed out. When every
                            // candidate is empty the result is "0.0".
                            if (productPaggingResponse.on_sale.toString().equals("true")) {
                                if (ams_price_to_display.length > 0) {
                                    if (ams_price_to_display.equals("0.0")) {
                                        patriceInt = "0.0"
                                    } else {
                                        patriceInt = ams_price_to_display

                                    }
                                } else if (sale_price.length > 0) {
                                    if (sale_price.equals("0.0")) {
                                        patriceInt = "0.0"
                                    } else {
                                        patriceInt = sale_price

                                    }
                                } else if (regular_price.length > 0) {
                                    if (regular_price.equals("0.0")) {
                                        patriceInt = "0.0"
                                    } else {
                                        patriceInt = regular_price

                                    }
                                } else if (price.length == 0) {
                                    patriceInt = "0.0"
                                } else if (price.equals("0.0")) {
                                    patriceInt = "0.0"
                                } else {
                                    patriceInt = price
                                }
                            } else {

                                // Not on sale: the values are recomputed into locals that shadow
                                // the outer ones only inside this block, and only
                                // ams_price_to_display and then price are considered. The
                                // crossed-out text later still uses the outer regular_price.
                                // Example: ams unset and price 12 give "12.00", and everything
                                // empty gives "0.0".
                                val price =
                                    "" + try {
                                        defaultFormat.format(
                                            productPaggingResponse.price.toString().toDouble()
                                        )
                                    } catch (ex: Exception) {
                                        ""
                                    }
                                val regular_price =
                                    "" + try {
                                        defaultFormat.format(
                                            productPaggingResponse.regular_price.toString().toDouble()
                                        )
                                    } catch (ex: Exception) {
                                        ""
                                    }
                                val sale_price =
                                    "" + try {
                                        defaultFormat.format(
                                            productPaggingResponse.sale_price.toString().toDouble()
                                        )
                                    } catch (ex: Exception) {
                                    }
                                val ams_price_to_display =
                                    "" + try {
                                        defaultFormat.format(
                                            productPaggingResponse.ams_price_to_display.toString().toDouble()
                                        )
                                    } catch (ex: Exception) {
                                        ""
                                    }
                                if (ams_price_to_display.length > 0) {
                                    if (ams_price_to_display.equals("0.0")) {
                                        patriceInt = "0.0"
                                    } else {
                                        patriceInt = ams_price_to_display
                                    }
                                } else if (price.length == 0) {
                                    patriceInt = "0.0"
                                } else if (price.equals("0.0")) {
                                    patriceInt = "0.0"
                                } else {
                                    patriceInt = price
                                }
                            }
                        } catch (Ex: java.lang.Exception) {
                            // Any exception while choosing the price lands here, and the value
                            // "0.0" then hides the price views.
                            patriceInt = "0.0"
                        }



                        // Builds the price text for the configured position. Parts 1-4 hold the
                        // shown price and parts 5-8 the regular price, and each branch fills one
                        // part of each group. With symbol "$" and "8.00": left gives "$8.00",
                        // right gives "8.00$", right_space gives "8.00 $" and left_space gives "$
                        // 8.00". Any other position, such as "OFF", is treated as left. A blank
                        // regular_price leaves its group empty.
                        val currencySymbol = Constants.currencySymbol
                        var paPart1 = ""
                        var paPart2 = ""
                        var paPart3 = ""
                        var paPart4 = ""
                        var paPart5 = ""
                        var paPart6 = ""
                        var paPart7 = ""
                        var paPart8 = ""

                        try {

                            if (currencyPosition.equals("left")) {
                                paPart1 = currencySymbol + "" + patriceInt
                                if (!regular_price.isBlank()) {
                                    paPart5 = currencySymbol + "" + regular_price
                                }
                            } else if (currencyPosition.equals("right")) {
                                paPart2 = patriceInt + "" + currencySymbol
                                if (!regular_price.isBlank()) {
                                    paPart6 = regular_price + "" + currencySymbol
                                }
                            } else if (currencyPosition.equals("right_space")) {
                                paPart3 = "$patriceInt $currencySymbol"
                                if (!regular_price.isBlank()) {
                                    paPart7 = "$regular_price $currencySymbol"
                                }
                            } else if (currencyPosition.equals("left_space")) {
                                paPart4 = "$currencySymbol $patriceInt"
                                if (!regular_price.isBlank()) {
                                    paPart8 = "$currencySymbol $regular_price"
                                }
                            } else {
                                paPart1 = currencySymbol + "" + patriceInt
                                if (!regular_price.isBlank()) {
                                    paPart5 = currencySymbol + "" + regular_price
                                }
                            }
                        } catch (e: Exception) {
                        }

                        try {

                            // The price views are hidden only when the chosen text is exactly
                            // "0.0". INVISIBLE keeps their space, so the card layout does not
                            // shift. In this branch the list price view is toggled as well.
                            if (patriceInt == "0.0") {
                                _textPrice.visibility = View.INVISIBLE
                                _textPrice1.visibility = View.INVISIBLE
                            } else {
                                _textPrice.visibility = View.VISIBLE
                                _textPrice1.visibility = View.VISIBLE
                            }
                            // Only one of parts 1-4 is non-empty, so this join is the single
                            // formatted price.
                            _textPrice.text = paPart1 + "" + paPart2 + "" + paPart3 + "" + paPart4
                        } catch (ex: Exception) {
                        }
                        // The regular price is shown crossed out only for products on sale. The
                        // strike-through flag is added to the view's existing paint flags. When
                        // the regular price was blank, the joined text is empty and the view is
                        // removed with GONE.
                        try {
                            if (productPaggingResponse.on_sale.toString().equals("true")) {
                                _textDiscountPrice.visibility = View.VISIBLE
                                _textDiscountPrice.text =
                                    paPart5 + "" + paPart6 + "" + paPart7 + "" + paPart8
                                _textDiscountPrice.paintFlags =
                                    _textDiscountPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                if (_textDiscountPrice.text.toString() == "") {
                                    _textDiscountPrice.visibility = View.GONE
                                }

                            } else {
                                _textDiscountPrice.visibility = View.GONE
                            }
                        } catch (ex: Exception) {
                        }
                        // The badge container needs enable_discount_badge to be 1 and the product
                        // to be on sale. When the setting is another number, the container's
                        // visibility is left as it was; a null anywhere in the settings chain
                        // throws and hides it.
                        try {
                            if (NewSharedPreference.getInstance().selectedNewStore!!
                                    .theme!!.app_settings!!.product_settings!!.enable_discount_badge == 1
                            ) {
                                if (productPaggingResponse.on_sale.toString().equals("true")) {
                                    saleLabelRelatenew.visibility = View.VISIBLE
                                } else {
                                    saleLabelRelatenew.visibility = View.GONE
                                }
                            }
                        } catch (ex: Exception) {
                            saleLabelRelatenew.visibility = View.GONE
                        }

                        // Percentage badge. Products whose type is not exactly "simple" show the
                        // generic "%" label. Simple products show a rounded percentage only when
                        // show_discount_percentage_bool is 1, and a null or any other value also
                        // shows "%".
                        try {

                            if (!productPaggingResponse.type.toString().equals("simple")) {
                                offLabelnew.text = "%"
                                offLabelnew.visibility = View.VISIBLE
                                saleLabelnew.visibility = View.GONE
                            } else {
                                val enableVariationStockBool =
                                    NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!
                                        .product_settings!!.show_discount_percentage_bool

                                if (enableVariationStockBool != null) {
                                    if (enableVariationStockBool == 1) {
                                        try {

                                            // ams_product_discount_percentage is rounded to a
                                            // whole number with %.0f, which rounds half up. 24.6
                                            // gives "25", and the label becomes "25%" once the
                                            // ".0" of 25.0 is stripped. A value that rounds to 0,
                                            // such as 0.4, falls back to "%". A null field
                                            // stringifies to the non-empty "null", so the !!
                                            // throws and the catch shows "%".
                                            if (productPaggingResponse.ams_product_discount_percentage.toString().isNotEmpty()) {
                                                val n = productPaggingResponse.ams_product_discount_percentage!!.toString()
                                                    .toDouble()
                                                val formatted = String.format(Locale.ENGLISH, "%.0f", n)
                                                if (formatted.toDouble() == 0.0) {
                                                    offLabelnew.text = "%"
                                                    offLabelnew.visibility = View.VISIBLE
                                                    saleLabelnew.visibility = View.GONE
                                                } else {

                                                    saleLabelnew.visibility = View.VISIBLE
                                                    saleLabelnew.text =
                                                        formatted.toDouble().toString()
                                                            .replace(".0", "") + "%"
                                                    offLabelnew.visibility = View.GONE
                                                }
                                            } else {
                                                offLabelnew.text = "%"
                                                offLabelnew.visibility = View.VISIBLE
                                                saleLabelnew.visibility = View.GONE
                                            }
                                        } catch (ex: Exception) {

                                            offLabelnew.text = "%"
                                            offLabelnew.visibility = View.VISIBLE
                                            saleLabelnew.visibility = View.GONE
                                        }
                                    } else {
                                        offLabelnew.text = "%"
                                        offLabelnew.visibility = View.VISIBLE
                                        saleLabelnew.visibility = View.GONE
                                    }
                                } else {
                                    offLabelnew.text = "%"
                                    offLabelnew.visibility = View.VISIBLE
                                    saleLabelnew.visibility = View.GONE
                                }

                            }
                        } catch (ex: Exception) {

                        }
                        try {

                            // Tests the local preference value, not the settings-list field. When
                            // it is "yes", a zero rating count makes the bar and count invisible,
                            // a positive count shows both with "(n)", and a null count reaches the
                            // !! and hides only the count. Any other value hides both. The final
                            // _ratingDisplay step after this branch can still make the grid bar
                            // visible again.
                            if (productReviewsOnOff.equals("yes")) {
                                _ratingBar.visibility = View.VISIBLE

                                try {
                                    if (productPaggingResponse.rating_count == 0) {
                                        _ratingBar.visibility = View.INVISIBLE
                                        _textRatingCount.visibility = View.INVISIBLE

                                    } else {
                                        _ratingBar.visibility = View.VISIBLE
                                        _textRatingCount.visibility = View.VISIBLE
                                        _textRatingCount.text = "(" + productPaggingResponse.rating_count!! + ")"
                                    }
                                } catch (Ex: Exception) {
                                    _textRatingCount.visibility = View.GONE
                                }
                            } else {
                                _ratingBar.visibility = View.INVISIBLE
                                _textRatingCount.visibility = View.INVISIBLE
                            }
                        } catch (ex: java.lang.Exception) {
                            _ratingBar.visibility = View.INVISIBLE
                            _textRatingCount.visibility = View.INVISIBLE
                        }
                    } catch (ex: java.lang.Exception) {

                    }

                } else {
                    // List branch: the same steps as the grid branch, writing to the suffix-1
                    // views for the title, thumbnail, ratings, badges, prices and stock status
                    // text.
                    _relativeGrid.visibility = View.GONE
                    _linearList.visibility = View.VISIBLE
                    try {
                        val DatasHtml = Html.fromHtml(
                            productPaggingResponse.name.toString(),
                            Html.FROM_HTML_MODE_LEGACY
                        ).toString()
                        // Same name fallback as the grid card: a name that stringifies to "null"
                        // is replaced by the decoded title.rendered.
                        val name = if (DatasHtml == "null") {
                            Html.fromHtml(
                                productPaggingResponse.title!!.rendered,
                                Html.FROM_HTML_MODE_LEGACY
                            ).toString()
                        } else {
                            DatasHtml
                        }
                        // Right-to-left layout for Arabic, Persian and Hebrew
                        var languageCode: String? = null
                        // Language parsing follows the grid card: "iw-IL" yields "iw", and a code
                        // with no hyphen keeps its single part even though the region lookup
                        // throws.
                        try {
                            languageCode = NewSharedPreference.getInstance().getString(
                                Constants.languageCode
                            )
                            val finalLanguageCode: List<String> = languageCode!!.split("-")
                            languageCode = finalLanguageCode[0]
                            var countryCode = finalLanguageCode[1]

                        } catch (e: Exception) {

                        }
                        // Right-to-left direction and right gravity for the list title apply to
                        // ar, fa and iw only. A null code reaches the catch, which forces
                        // left-to-right direction and leaves gravity unchanged.
                        try {
                            if (languageCode!!.equals("ar") || languageCode.equals("fa") || languageCode.equals(
                                    "iw"
                                )
                            ) {

                                _textProductName1.textDirection = View.TEXT_DIRECTION_ANY_RTL
                                _textProductName1.gravity = Gravity.RIGHT
                            } else {

                                _textProductName1.textDirection = View.TEXT_DIRECTION_LTR
                                _textProductName1.gravity = Gravity.LEFT
                            }
                        } catch (E: java.lang.Exception) {
                            try {
                                _textProductName1.textDirection = View.TEXT_DIRECTION_LTR
                            } catch (E: java.lang.Exception) {
                            }
                        }
                        _textProductName1.setText(name)
                    } catch (Ex: Exception) {
                    }
                    try {
                        // Puts the first image into the list thumbnail; a null or empty images
                        // list gives loadImage an empty string.
                        loadImage(_productImage1, productPaggingResponse.images!![0].src)
                    } catch (ex: Exception) {
                        loadImage(_productImage1, "")
                    }
                    try {
                        // outofstockS is the one view that both layouts use, so the list path
                        // shows that same label and fades only the list thumbnail.
                        if (productPaggingResponse.stock_status.toString().equals("outofstock")) {
                            if (_showOutOfStock == 1) {
                                outofstockS.visibility = View.VISIBLE
                                _productImage1.alpha = 0.2F
                            }
                        }
                    } catch (Ex: java.lang.Exception) {

                    }
                    try {
                        // List rating: parses average_rating into the bar, so a value such as "3"
                        // becomes 3.0f, and text that is not a number aborts the block. The count
                        // text becomes "(n)" for a positive count and is left untouched for zero.
                        if (productPaggingResponse.average_rating.toString().isBlank()) {
                            _ratingBar1.visibility = View.VISIBLE
                            _textRatingCount1.visibility = View.VISIBLE
                        } else {
                            _ratingBar1.visibility = View.VISIBLE
                            _textRatingCount.visibility = View.VISIBLE
                            _ratingBar1.rating = productPaggingResponse.average_rating.toString().toFloat()
                            _ratingBar1.rating = productPaggingResponse.average_rating.toString().toFloat()
                            try {
                                if (productPaggingResponse.rating_count == 0) {
                                    _textRatingCount1.visibility = View.VISIBLE
                                    _ratingBar1.visibility = View.VISIBLE
                                } else {
                                    _textRatingCount1.visibility = View.VISIBLE
                                    _ratingBar1.visibility = View.VISIBLE
                                    _textRatingCount1.text = "(" + productPaggingResponse.rating_count!! + ")"
                                }
                            } catch (Ex: Exception) {
                                _textRatingCount1.visibility = View.GONE
                            }
                        }
                    } catch (Ex: java.lang.Exception) {
                    }

                    // Badge tinting for the list copies uses the same two colour preferences as
                    // the grid card, and the first colour that cannot be parsed skips the rest of
                    // the tinting.
                    try {
                        try {
                            saleLabelnew1.setTextColor(
                                Color.parseColor(
                                    Helper.colorcodeverify(
                                        NewSharedPreference.getInstance()
                                            .getString(Constants.ddiscount_Badge_Text_Colour)
                                    )
                                )
                            )
                            offLabelnew1.setTextColor(
                                Color.parseColor(
                                    Helper.colorcodeverify(
                                        NewSharedPreference.getInstance()
                                            .getString(Constants.ddiscount_Badge_Text_Colour)
                                    )
                                )
                            )
                            image_backgroundbordernew1.drawable.setTint(
                                Color.parseColor(
                                    Helper.colorcodeverify(
                                        NewSharedPreference.getInstance()
                                            .getString(Constants.ddiscount_Badge_Text_Colour)
                                    )
                                )
                            )
                            image_backgroundnew1.drawable.setTint(
                                Color.parseColor(
                                    Helper.colorcodeverify(
                                        NewSharedPreference.getInstance()
                                            .getString(Constants.discount_Badge_Bg_Colour)
                                    )
                                )
                            )


                        } catch (ex: Exception) {

                        }
                        // A separate formatter for the list row, following the same
                        // priceDecimalDigit rule; with 3 digits, 7 becomes "7.000".
                        val defaultFormat = NumberFormat.getNumberInstance(Locale.ENGLISH)
                        try {
                            defaultFormat.minimumFractionDigits =
                                NewSharedPreference.getInstance()
                                    .getString(Constants.priceDecimalDigit).toInt()
                            defaultFormat.maximumFractionDigits =
                                NewSharedPreference.getInstance()
                                    .getString(Constants.priceDecimalDigit).toInt()

                        } catch (Ex: Exception) {
                            defaultFormat.minimumFractionDigits = 2
                            defaultFormat.maximumFractionDigits = 2

                        }


                        var price = "" + try {
                            defaultFormat.format(productPaggingResponse.price.toString().toDouble())
                        } catch (ex: Exception) {
                            ""
                        }
                        var currencyPosition = try {
                            NewSharedPreference.getInstance().getString(Constants.currencyPosition)
                        } catch (Ex: Exception) {
                            "left"
                        }

                        // The same shadowing local as in the grid branch. It controls the list
                        // rating block at the end of this branch, and a failed read again forces
                        // the symbol to the left through "OFF".
                        var productReviewsOnOff = try {
                            NewSharedPreference.getInstance()
                                .getString(Constants.productReviewsOnOff)
                        } catch (Ex: Exception) {
                            currencyPosition = "OFF"
                            ""
                        }

                        var wooCommerceStockFormat = try {
                            NewSharedPreference.getInstance()
                                .getString(Constants.wooCommerceStockFormat)
                        } catch (Ex: Exception) {
                            "OFF"
                        }
                        var wooCommerceNotiFyStockFormat = try {
                            NewSharedPreference.getInstance()
                                .getString(Constants.wooCommerceNotiFyStockFormat)
                        } catch (Ex: Exception) {
                            "OFF"
                        }
                        val regular_price = "" + try {
                            defaultFormat.format(productPaggingResponse.regular_price.toString().toDouble())
                        } catch (ex: Exception) {
                            ""
                        }
                        var sale_price = "" + try {
                            defaultFormat.format(productPaggingResponse.sale_price.toString().toDouble())
                        } catch (ex: Exception) {
                            ""
                        }

                        var ams_price_to_display = "" + try {
                            defaultFormat.format(productPaggingResponse.ams_price_to_display.toString().toDouble())
                        } catch (ex: Exception) {
                            ""
                        }


                        try {
                            val manage_stock = productPaggingResponse.manage_stock
                            val stock_status = productPaggingResponse.stock_status
                            Log.e("ManageStorck", manage_stock.toString())
                            // Stock handling follows the grid branch, except that the status text
                            // goes to _textStockStatus1; both boxes are still toggled together.
                            if (manage_stock == true) {
                                val enableVariationStockBool =
                                    NewSharedPreference.getInstance().selectedNewStore?.theme?.app_settings
                                        ?.product_settings?.show_out_of_stock_bool == 1
                                var showOutOfStock = enableVariationStockBool
                                if (!enableVariationStockBool) {
                                    // A missing setting still shows the stock box
                                    showOutOfStock =
                                        NewSharedPreference.getInstance().selectedNewStore?.theme?.app_settings
                                            ?.product_settings?.show_out_of_stock_bool == null
                                }
                                if (showOutOfStock) {
                                    _relativeStockBox.visibility = View.VISIBLE
                                    _relativeStockBox1.visibility = View.VISIBLE
                                    if (productPaggingResponse.backorders == "notify") {
                                        try {
                                            _textStockStatus1.text = ProductListScreenFragment.appContext!!.getString(R.string.back_order)
                                            _textStockStatus1.setTextColor(ContextCompat.getColor(ProductListScreenFragment.appContext!!, R.color.callClr1))
                                        } catch (ex: Exception) {

                                            _textStockStatus1.text = CustomerPostTypeFregment.appContext!!.getString(R.string.back_order)
                                            _textStockStatus1.setTextColor(
                                                ContextCompat.getColor(CustomerPostTypeFregment.appContext!!, R.color.callClr1)
                                            )

                                        }
                                    } else if (productPaggingResponse.backorders == "yes") {

                                        _relativeStockBox.visibility = View.GONE
                                        _relativeStockBox1.visibility = View.GONE
                                    } else if (stock_status == "outofstock") {

                                        try {
                                            _textStockStatus1.text = ProductListScreenFragment.appContext!!.getString(R.string.outOfStock)
                                            _textStockStatus1.setTextColor(
                                                ContextCompat.getColor(ProductListScreenFragment.appContext!!, R.color.red)
                                            )
                                        } catch (ex: Exception) {

                                            _textStockStatus1.text = CustomerPostTypeFregment.appContext!!.getString(R.string.outOfStock)
                                            _textStockStatus1.setTextColor(
                                                ContextCompat.getColor(CustomerPostTypeFregment.appContext!!, R.color.red)
                                            )

                                        }
                                    } else if (stock_status == "instock") {
                                        try {
                                            _textStockStatus1.text = ProductListScreenFragment.appContext!!.getString(R.string.instock)
                                            _textStockStatus1.setTextColor(
                                                ContextCompat.getColor(ProductListScreenFragment.appContext!!, R.color.callClr1)
                                            )
                                        } catch (ex: Exception) {
                                            try {
                                                _textStockStatus1.text = CustomerPostTypeFregment.appContext!!.getString(R.string.instock)
                                                _textStockStatus1.setTextColor(
                                                    ContextCompat.getColor(CustomerPostTypeFregment.appContext!!, R.color.callClr1)
                                                )
                                            } catch (ex: Exception) {

                                            }
                                        }

                                        // Same format choice as the grid card: no_amount repeats
                                        // the in-stock text, and low_amount may switch it to the
                                        // remaining-quantity text.
                                        if (wooCommerceStockFormat == "no_amount") {
                                            try {
                                                _textStockStatus1.text = ProductListScreenFragment.appContext!!.getString(R.string.instock)
                                                _textStockStatus1.setTextColor(
                                                    ContextCompat.getColor(ProductListScreenFragment.appContext!!, R.color.callClr1)
                                                )
                                            } catch (ex: Exception) {
                                                _textStockStatus1.text = CustomerPostTypeFregment.appContext!!.getString(R.string.instock)
                                                _textStockStatus1.setTextColor(
                                                    ContextCompat.getColor(CustomerPostTypeFregment.appContext!!, R.color.callClr1)
                                                )
                                            }
                                        } else if (wooCommerceStockFormat == "low_amount") {

                                            // Example: quantity 10.0 becomes "10", and with a
                                            // threshold of "10" the test 10 <= 10 holds, so the
                                            // list text reads "Only 10 Left".
                                            if (productPaggingResponse.stock_quantity!!
                                                    .toString().replace(".0", "").toInt()
                                                <= wooCommerceNotiFyStockFormat.toInt()
                                            ) {
                                                try {
                                                    _textStockStatus1.text = "Only " + productPaggingResponse.stock_quantity
                                                        .toString().replace(".0", "") + " Left"
                                                    _textStockStatus1.setTextColor(
                                                        ContextCompat.getColor(ProductListScreenFragment.appContext!!, R.color.callClr1)
                                                    )
                                                } catch (ex: Exception) {
                                                    _textStockStatus1.text = "Only " + productPaggingResponse.stock_quantity
                                                        .toString().replace(".0", "") + " Left"
                                                    _textStockStatus1.setTextColor(
                                                        ContextCompat.getColor(CustomerPostTypeFregment.appContext!!, R.color.callClr1)
                                                    )
                                                }
                                            }

                                        } else if (wooCommerceStockFormat == "low_amount") {

                                        } else if (wooCommerceStockFormat == "no_amount") {

                                        }
                                    }
                                }
                            } else {

                                // Unmanaged stock in the list row also hides the boxes first and
                                // then shows only the red out-of-stock text.
                                _relativeStockBox.visibility = View.GONE
                                _relativeStockBox1.visibility = View.GONE
                                val enableVariationStockBool =
                                    NewSharedPreference.getInstance().selectedNewStore?.theme?.app_settings
                                        ?.product_settings?.show_out_of_stock_bool == 1
                                var showOutOfStock = enableVariationStockBool
                                if (!enableVariationStockBool) {
                                    // A missing setting still shows the stock box
                                    showOutOfStock =
                                        NewSharedPreference.getInstance().selectedNewStore?.theme?.app_settings
                                            ?.product_settings?.show_out_of_stock_bool == null
                                }
                                if (showOutOfStock) {
                                    _relativeStockBox.visibility = View.VISIBLE
                                    _relativeStockBox1.visibility = View.VISIBLE
                                    if (stock_status == "outofstock") {

                                        try {
                                            _textStockStatus1.text = ProductListScreenFragment.appContext!!.getString(R.string.outOfStock)
                                            _textStockStatus1.setTextColor(
                                                ContextCompat.getColor(ProductListScreenFragment.appContext!!, R.color.red)
                                            )
                                        } catch (ex: Exception) {

                                            _textStockStatus1.text = CustomerPostTypeFregment.appContext!!.getString(R.string.outOfStock)
                                            _textStockStatus1.setTextColor(
                                                ContextCompat.getColor(CustomerPostTypeFregment.appContext!!, R.color.red)
                                            )

                                        }
                                    } else {

                                        _relativeStockBox.visibility = View.GONE
                                        _relativeStockBox1.visibility = View.GONE
                                    }
                                }
                            }
                        } catch (Ex: java.lang.Exception) {
                        }


                        // Same price choice as the grid card. Example on sale with 2 digits:
                        // ams_price_to_display 15 takes priority over sale price 14, giving
                        // "15.00".
                        var patriceInt = price

                        try {
                            if (productPaggingResponse.on_sale.toString().equals("true")) {
                                if (ams_price_to_display.length > 0) {
                                    if (ams_price_to_display.equals("0.0")) {
                                        patriceInt = "0.0"
                                    } else {
                                        patriceInt = ams_price_to_display

                                    }
                                } else if (sale_price.length > 0) {
                                    if (sale_price.equals("0.0")) {
                                        patriceInt = "0.0"
                                    } else {
                                        patriceInt = sale_price

                                    }
                                } else if (regular_price.length > 0) {
                                    if (regular_price.equals("0.0")) {
                                        patriceInt = "0.0"
                                    } else {
                                        patriceInt = regular_price

                                    }
                                } else if (price.length == 0) {
                                    patriceInt = "0.0"
                                } else if (price.equals("0.0")) {
                                    patriceInt = "0.0"
                                } else {
                                    patriceInt = price
                                }
                            } else {

                                val price =
                                    "" + try {
                                        defaultFormat.format(
                                            productPaggingResponse.price.toString().toDouble()
                                        )
                                    } catch (ex: Exception) {
                                        ""
                                    }
                                val regular_price =
                                    "" + try {
                                        defaultFormat.format(
                                            productPaggingResponse.regular_price.toString().toDouble()
                                        )
                                    } catch (ex: Exception) {
                                        ""
                                    }
                                val sale_price =
                                    "" + try {
                                        defaultFormat.format(
                                            productPaggingResponse.sale_price.toString().toDouble()
                                        )
                                    } catch (ex: Exception) {
                                    }
                                val ams_price_to_display =
                                    "" + try {
                                        defaultFormat.format(
                                            productPaggingResponse.ams_price_to_display.toString().toDouble()
                                        )
                                    } catch (ex: Exception) {
                                        ""
                                    }
                                if (ams_price_to_display.length > 0) {
                                    if (ams_price_to_display.equals("0.0")) {
                                        patriceInt = "0.0"
                                    } else {
                                        patriceInt = ams_price_to_display
                                    }
                                } else if (price.length == 0) {
                                    patriceInt = "0.0"
                                } else if (price.equals("0.0")) {
                                    patriceInt = "0.0"
                                } else {
                                    patriceInt = price
                                }
                            }
                        } catch (Ex: java.lang.Exception) {
                            patriceInt = "0.0"
                        }



                        // Price parts for the list row, built the same way as in the grid card;
                        // with position right_space, symbol "€" and price "5.50", the list price
                        // reads "5.50 €".
                        val currencySymbol = Constants.currencySymbol
                        var pPart1 = ""
                        var pPart2 = ""
                        var pPart3 = ""
                        var pPart4 = ""
                        var pPart5 = ""
                        var pPart6 = ""
                        var pPart7 = ""
                        var pPart8 = ""

                        try {

                            if (currencyPosition.equals("left")) {
                                pPart1 = currencySymbol + "" + patriceInt
                                if (!regular_price.isBlank()) {
                                    pPart5 = currencySymbol + "" + regular_price
                                }
                            } else if (currencyPosition.equals("right")) {
                                pPart2 = patriceInt + "" + currencySymbol
                                if (!regular_price.isBlank()) {
                                    pPart6 = regular_price + "" + currencySymbol
                                }
                            } else if (currencyPosition.equals("right_space")) {
                                pPart3 = "$patriceInt $currencySymbol"
                                if (!regular_price.isBlank()) {
                                    pPart7 = "$regular_price $currencySymbol"
                                }
                            } else if (currencyPosition.equals("left_space")) {
                                pPart4 = "$currencySymbol $patriceInt"
                                if (!regular_price.isBlank()) {
                                    pPart8 = "$currencySymbol $regular_price"
                                }
                            } else {
                                pPart1 = currencySymbol + "" + patriceInt
                                if (!regular_price.isBlank()) {
                                    pPart5 = currencySymbol + "" + regular_price
                                }
                            }
                        } catch (e: Exception) {
                        }

                        try {

                            // Only the list price view is hidden here, and only when the chosen
                            // text is exactly "0.0".
                            if (patriceInt == "0.0") {
                                _textPrice1.visibility = View.INVISIBLE
                            } else {
                                _textPrice1.visibility = View.VISIBLE
                            }
                            _textPrice1.text = pPart1 + "" + pPart2 + "" + pPart3 + "" + pPart4
                        } catch (ex: Exception) {
                        }
                        try {
                            // Crossed-out regular price for the list row, shown only when the
                            // product is on sale and the joined text is non-empty.
                            if (productPaggingResponse.on_sale.toString().equals("true")) {
                                _textDiscountPrice1.visibility = View.VISIBLE
                                _textDiscountPrice1.text =
                                    pPart5 + "" + pPart6 + "" + pPart7 + "" + pPart8
                                _textDiscountPrice1.paintFlags =
                                    _textDiscountPrice.paintFlags or Paint.STRIKE_THRU_TEXT_FLAG
                                if (_textDiscountPrice1.text.toString() == "") {
                                    _textDiscountPrice1.visibility = View.GONE
                                }

                            } else {
                                _textDiscountPrice1.visibility = View.GONE
                            }
                        } catch (ex: Exception) {
                        }
                        // The list badge container follows the same rule: it is shown only if
                        // enable_discount_badge is 1 and the product is on sale, and hidden if the
                        // settings chain holds a null.
                        try {
                            if (NewSharedPreference.getInstance().selectedNewStore!!
                                    .theme!!.app_settings!!.product_settings!!.enable_discount_badge == 1
                            ) {
                                if (productPaggingResponse.on_sale.toString().equals("true")) {
                                    saleLabelRelatenew1.visibility = View.VISIBLE
                                } else {
                                    saleLabelRelatenew1.visibility = View.GONE
                                }
                            }
                        } catch (ex: Exception) {
                            saleLabelRelatenew1.visibility = View.GONE
                        }

                        try {

                            // Percentage badge for the list row. A simple product with 33.5 gets
                            // "34%" because rounding is half up, and a "variable" or any other
                            // non-simple type gets "%".
                            if (!productPaggingResponse.type.toString().equals("simple")) {
                                offLabelnew1.text = "%"
                                offLabelnew1.visibility = View.VISIBLE
                                saleLabelnew1.visibility = View.GONE
                            } else {
                                val enableVariationStockBool =
                                    NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!
                                        .product_settings!!.show_discount_percentage_bool

                                if (enableVariationStockBool != null) {
                                    if (enableVariationStockBool == 1) {
                                        try {

                                            if (productPaggingResponse.ams_product_discount_percentage.toString().isNotEmpty()) {
                                                val n = productPaggingResponse.ams_product_discount_percentage!!.toString()
                                                    .toDouble()
                                                val formatted = String.format(Locale.ENGLISH, "%.0f", n)
                                                if (formatted.toDouble() == 0.0) {
                                                    offLabelnew1.text = "%"
                                                    offLabelnew1.visibility = View.VISIBLE
                                                    saleLabelnew1.visibility = View.GONE
                                                } else {

                                                    saleLabelnew1.visibility = View.VISIBLE
                                                    saleLabelnew1.text =
                                                        formatted.toDouble().toString()
                                                            .replace(".0", "") + "%"
                                                    offLabelnew1.visibility = View.GONE
                                                }
                                            } else {
                                                offLabelnew1.text = "%"
                                                offLabelnew1.visibility = View.VISIBLE
                                                saleLabelnew1.visibility = View.GONE
                                            }
                                        } catch (ex: Exception) {

                                            offLabelnew1.text = "%"
                                            offLabelnew1.visibility = View.VISIBLE
                                            saleLabelnew1.visibility = View.GONE
                                        }
                                    } else {
                                        offLabelnew1.text = "%"
                                        offLabelnew1.visibility = View.VISIBLE
                                        saleLabelnew1.visibility = View.GONE
                                    }
                                } else {
                                    offLabelnew1.text = "%"
                                    offLabelnew1.visibility = View.VISIBLE
                                    saleLabelnew1.visibility = View.GONE
                                }

                            }
                        } catch (ex: Exception) {

                        }
                        try {
                            // List rating visibility: with the preference "yes", a zero count
                            // removes the bar and count with GONE so the row closes up, and other
                            // values make them INVISIBLE. The _ratingDisplay step after this
                            // branch touches only the grid views.
                            if (productReviewsOnOff.equals("yes")) {
                                _ratingBar1.visibility = View.VISIBLE
                                try {
                                    if (productPaggingResponse.rating_count == 0) {
                                        _ratingBar1.visibility = View.GONE
                                        _textRatingCount1.visibility = View.GONE

                                    } else {
                                        _ratingBar1.visibility = View.VISIBLE
                                        _textRatingCount1.visibility = View.VISIBLE
                                        _textRatingCount1.text = "(" + productPaggingResponse.rating_count!! + ")"
                                    }
                                } catch (Ex: Exception) {
                                    _textRatingCount.visibility = View.GONE
                                }
                            } else {
                                _ratingBar1.visibility = View.INVISIBLE
                                _textRatingCount1.visibility = View.INVISIBLE
                            }
                        } catch (ex: java.lang.Exception) {
                            _ratingBar1.visibility = View.INVISIBLE
                            _textRatingCount1.visibility = View.INVISIBLE
                        }
                    } catch (ex: java.lang.Exception) {

                    }
                }
            } catch (ex: Exception) {

            }

            // The listener is set on every bind so that it captures this product, replacing the
            // one set for the holder's previous product. The web-view path opens permalink, and
            // the other path passes the product's fields as strings to a static click handler. Any
            // exception inside the outer try, such as a null permalink or rating_count, ends in
            // the fallback call in the outer catch.
            _linearProductList.setOnClickListener {

                var productImage = ""

                try {

                    // enable_web_view_interface_bool equal to 1 opens the product page through a
                    // web view; a null anywhere in the settings chain throws and goes straight to
                    // the fallback.
                    if (NewSharedPreference.getInstance().selectedNewStore!!
                            .theme!!.app_settings!!.product_settings!!.enable_web_view_interface_bool == 1
                    ) {


                        try {
                            // FromBottom values "1" and "3" route to CustomerPostTypeFregment, and
                            // any other value goes to ProductListScreenFragment. If the first call
                            // throws, the catch retries with ProductListScreenFragment, and a null
                            // permalink throws there too and reaches the outer fallback.
                            if (NewSharedPreference.getInstance().getString("FromBottom") == "1" || NewSharedPreference.getInstance().getString(
                                    "FromBottom"
                                ) == "3"
                            ) {
                                CustomerPostTypeFregment._clickProductWebViews(productPaggingResponse.permalink!!.toString())
                            } else {
                                ProductListScreenFragment._clickProductWebView(productPaggingResponse.permalink!!.toString())
                            }
                        } catch (ex: Exception) {
                            ProductListScreenFragment._clickProductWebView(productPaggingResponse.permalink!!.toString())

                        }
                    } else {
                        try {
                            // "" + null gives the text "null" when images is null, while an empty
                            // images list throws and leaves productImage as "".
                            productImage = "" + productPaggingResponse.images?.get(0)?.src
                        } catch (ex: Exception) {
                        }

                        // With FromBottom "1" or "3",
                        // CustomerPostTypeFregment._clickNormalProducts is called. When
                        // isProductListPage is also "1",
                        // ProductListScreenFragment._clickNormalProduct is called before it, so
                        // both handlers receive the same click.
                        if (NewSharedPreference.getInstance().getString("FromBottom") == "1" || NewSharedPreference.getInstance().getString(
                                "FromBottom"
                            ) == "3"
                        ) {
                            if (NewSharedPreference.getInstance()
                                    .getString("isProductListPage") == "1"
                            ) {
                                // The arguments are 21 strings in a fixed order. Nullable fields
                                // become "null" through toString(), and stock_quantity has ".0"
                                // removed, so 4.0 becomes "4". rating_count uses !!, so a null
                                // count throws before this call is made and triggers the fallback.
                                ProductListScreenFragment._clickNormalProduct(
                                    productPaggingResponse.id.toString(),
                                    productPaggingResponse.sale_price.toString(),
                                    productPaggingResponse.price.toString(),
                                    productPaggingResponse.on_sale.toString(),

                                    productPaggingResponse.tax_status.toString(),
                                    productPaggingResponse.manage_stock.toString(),
                                    productPaggingResponse.ams_price_to_display.toString(),
                                    productPaggingResponse.name.toString(),
                                    productPaggingResponse.short_description.toString(),
                                    productPaggingResponse.related_ids.toString(),
                                    productPaggingResponse.sku.toString(),
                                    productPaggingResponse.description.toString(),
                                    productPaggingResponse.regular_price.toString(),
                                    productPaggingResponse.stock_status.toString(),
                                    productPaggingResponse.average_rating.toString(),
                                    productPaggingResponse.type.toString(),
                                    productPaggingResponse.ams_product_discount_percentage.toString(),
                                    productImage,
                                    productPaggingResponse.stock_quantity.toString().replace(".0", ""),
                                    productPaggingResponse.backorders.toString(),
                                    productPaggingResponse.rating_count!!.toString()

                                )
                            }
                            // Reached on this path unless the call above throws, with exactly the
                            // same argument list.
                            CustomerPostTypeFregment._clickNormalProducts(
                                productPaggingResponse.id.toString(),
                                productPaggingResponse.sale_price.toString(),
                                productPaggingResponse.price.toString(),
                                productPaggingResponse.on_sale.toString(),

                                productPaggingResponse.tax_status.toString(),
                                productPaggingResponse.manage_stock.toString(),
                                productPaggingResponse.ams_price_to_display.toString(),
                                productPaggingResponse.name.toString(),
                                productPaggingResponse.short_description.toString(),
                                productPaggingResponse.related_ids.toString(),
                                productPaggingResponse.sku.toString(),
                                productPaggingResponse.description.toString(),
                                productPaggingResponse.regular_price.toString(),
                                productPaggingResponse.stock_status.toString(),
                                productPaggingResponse.average_rating.toString(),
                                productPaggingResponse.type.toString(),
                                productPaggingResponse.ams_product_discount_percentage.toString(),
                                productImage,
                                productPaggingResponse.stock_quantity.toString().replace(".0", ""),
                                productPaggingResponse.backorders.toString(),
                                productPaggingResponse.rating_count!!.toString()

                            )
                        } else {
                            // Every other FromBottom value sends the click only to
                            // ProductListScreenFragment.
                            ProductListScreenFragment._clickNormalProduct(
                                productPaggingResponse.id.toString(),
                                productPaggingResponse.sale_price.toString(),
                                productPaggingResponse.price.toString(),
                                productPaggingResponse.on_sale.toString(),

                                productPaggingResponse.tax_status.toString(),
                                productPaggingResponse.manage_stock.toString(),
                                productPaggingResponse.ams_price_to_display.toString(),
                                productPaggingResponse.name.toString(),
                                productPaggingResponse.short_description.toString(),
                                productPaggingResponse.related_ids.toString(),
                                productPaggingResponse.sku.toString(),
                                productPaggingResponse.description.toString(),
                                productPaggingResponse.regular_price.toString(),
                                productPaggingResponse.stock_status.toString(),
                                productPaggingResponse.average_rating.toString(),
                                productPaggingResponse.type.toString(),
                                productPaggingResponse.ams_product_discount_percentage.toString(),
                                productImage,
                                productPaggingResponse.stock_quantity.toString().replace(".0", ""),
                                productPaggingResponse.backorders.toString(),
                                productPaggingResponse.rating_count!!.toString()

                            )
                        }
                    }


                } catch (ex: Exception) {

                    // Fallback: recomputes the image, logs the product fields and calls
                    // ProductListScreenFragment._clickNormalProduct. Only id,
                    // ams_price_to_display, the image and the unstripped stock_quantity come from
                    // the product. The other positions get fixed values: "0.0" for sale_price and
                    // price, "true" in the manage_stock position, and empty strings elsewhere.
                    try {
                        productImage = "" + productPaggingResponse.images?.get(0)?.src
                    } catch (ex: Exception) {
                    }

                    try {

                        // These fields go to the error log before the fallback call, and any
                        // exception from the logging or the call is swallowed by the catch.
                        Log.e("price", productPaggingResponse.price.toString())
                        Log.e("on_sale", productPaggingResponse.on_sale.toString())
                        Log.e("tax_status", productPaggingResponse.tax_status.toString())
                        Log.e("ams_price_to_display", productPaggingResponse.ams_price_to_display.toString())
                        Log.e("name", productPaggingResponse.name.toString())
                        Log.e("short_description", productPaggingResponse.short_description.toString())
                        Log.e("related_ids", productPaggingResponse.related_ids.toString())
                        Log.e("sku", productPaggingResponse.sku.toString())
                        Log.e("description", productPaggingResponse.description.toString())
                        Log.e("regular_price", productPaggingResponse.regular_price.toString())
                        Log.e("stock_status", productPaggingResponse.stock_status.toString())
                        Log.e("stock_quantity", productPaggingResponse.stock_quantity.toString())
                        Log.e("backorders", productPaggingResponse.backorders.toString())
                        Log.e("rating_count", productPaggingResponse.rating_count.toString())


                        ProductListScreenFragment._clickNormalProduct(
                            productPaggingResponse.id.toString(),
                            "0.0",
                            "0.0",
                            "",
                            "",
                            "true",
                            productPaggingResponse.ams_price_to_display.toString(),
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            "",
                            productImage,
                            productPaggingResponse.stock_quantity.toString(),
                            "",
                            ""


                        )
                    } catch (Ex: java.lang.Exception) {

                    }

                }
            }

            // Final rating step, driven by _ratingDisplay from the settings list. It runs after
            // either branch but touches only the grid views. "yes" makes the grid bar visible,
            // even when the rating block above hid it for a zero count, and leaves the count as it
            // was; any other value removes both.
            try {
                if (_ratingDisplay.equals("yes")) {
                    _ratingBar.visibility = View.VISIBLE

                } else {
                    _ratingBar.visibility = View.GONE
                    _textRatingCount.visibility = View.GONE
                }

            } catch (ex: java.lang.Exception) {
                _ratingBar.visibility = View.GONE
                _textRatingCount.visibility = View.GONE
            }
        }
    }



    /**
     * DiffUtil callback the paging adapter uses to match old and new items when a new page list
     * arrives.
     */
    class Diff: DiffUtil.ItemCallback<ProductPaggingResonseModel>() {
        override fun areItemsTheSame(
            oldItem: ProductPaggingResonseModel,
            newItem: ProductPaggingResonseModel
        ): Boolean {
            // Items are matched by name, so two products with the same name, or two with null
            // names, count as the same item, and DiffUtil treats the change between them as a
            // content update rather than a move or insert.
            return oldItem.name == newItem.name
        }

        override fun areContentsTheSame(
            oldItem: ProductPaggingResonseModel,
            newItem: ProductPaggingResonseModel
        ): Boolean {
            // Content equality is the model's equals; when it returns false for matched items, the
            // row is bound again.
            return oldItem == newItem
        }
    }
}
