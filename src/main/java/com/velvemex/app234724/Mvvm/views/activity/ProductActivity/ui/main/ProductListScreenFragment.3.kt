package com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main

import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.velvemex.app234724.Mvvm.adapter.ProductList.CustomerProductListAdapter
import com.velvemex.app234724.Mvvm.model.response.ProductResponse.ProductResonseModel
import com.velvemex.app234724.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.velvemex.app234724.Mvvm.presenter.RemoveSearchItemClick
import com.velvemex.app234724.Mvvm.presenter.SearchItemClick
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProductListScreenFragment : Fragment(), RemoveSearchItemClick, SearchItemClick {

    companion object {
        private var context: Context? = null
    }

    private var extraBundle: Bundle? = null
    private var customerProductListAdapter: CustomerProductListAdapter? = null
    private var dashboardBundle: Bundle? = null


    private var removeSearch: RemoveSearchItemClick? = null
    private var searchItemClick: SearchItemClick? = null

    private var valueStat = false
    private var patterType: String = "list"
    private var sectionName: String? = ""
    private var sectionNameLabel: String? = ""
    private var title: String? = ""
    private var categoryId: String? = ""
    private var orderBy: String? = ""
    private var order: String? = ""; private var stock_status: String? = ""
    private var currencyPostion: String? = null
    private var priceDecimalDigit: String? = null
    private var taxDisplayInProductPrice: String? = null
    private var productReviewsOnOff: String? = null
    private var wooCommerceNotiFyStockFormat: String? = null
    private var wooCommerceStockFormat: String? = null
    private var searchKeyWord: String? = null
    private var _imageGridBy: ImageView? = null
    private var _imageListBy: ImageView? = null


    public override
    /**
     * Runs only once the fragment view exists, since requireView() is used throughout. The steps
     * are ordered: settings are parsed first, then the adapter, the title and the sort state are
     * built from them, and initRecyclerview() runs last.
     */
    fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        try {
            // If any link in the chain is null, patterType keeps its default "list".
            patterType =
                (NewSharedPreference.instance.selectedNewStore
                    !!.theme
                    !!.app_settings
                    !!.product_settings
                    !!.product_view_style).toString()
        } catch (e: Exception) {
        }
        // This stays null when the stored JSON is missing or cannot be parsed. Each loop below
        // then throws on !!, the catch swallows it, and the matching field stays null.
        var settingResponseModel: List<SettingResponse>? = null
        try {
            val stringsettingResponseModel =
                NewSharedPreference.instance.getString("responseSettingData")
            val objsettingResponseModel = Gson()
                .fromJson<Array<SettingResponse>>(
                    stringsettingResponseModel,
                    Array<SettingResponse>::class.java
                )
            settingResponseModel = objsettingResponseModel.toList()

        } catch (e: Exception) {
        }

        try {
            // If the id appears more than once, the last matching entry wins.
            for (settingResponse in settingResponseModel!!) {
                if (settingResponse.id.equals("woocommerce_currency_pos")) {
                    currencyPostion = settingResponse.value.toString()
                }
            }
        } catch (ex: Exception) {

        }
        try {
            for (settingResponse in settingResponseModel!!) {
                if (settingResponse.id.equals("woocommerce_price_num_decimals")) {
                    priceDecimalDigit = settingResponse.value.toString()
                }
            }
        } catch (ex: Exception) {

        }
        try {
            for (settingResponse in settingResponseModel!!) {
                if (settingResponse.id.equals("woocommerce_tax_display_shop")) {
                    taxDisplayInProductPrice = settingResponse.value.toString()
                }
            }
        } catch (ex: Exception) {

        }
        try {
            for (settingResponse in settingResponseModel!!) {
                if (settingResponse.id.equals("woocommerce_enable_review_rating")) {
                    productReviewsOnOff = settingResponse.value.toString()
                }
            }
        } catch (ex: Exception) {

        }

        try {
            for (settingResponse in settingResponseModel!!) {
                if (settingResponse.id.equals("woocommerce_stock_format")) {
                    wooCommerceStockFormat = settingResponse.value.toString()
                }
            }
        } catch (ex: Exception) {

        }
        try {
            for (settingResponse in settingResponseModel!!) {
                if (settingResponse.id.equals("woocommerce_notify_low_stock_amount")) {
                    wooCommerceNotiFyStockFormat = settingResponse.value.toString()
                }
            }
        } catch (ex: Exception) {

        }

        //set Adapter
        try {
            // Must come after the settings loops, because the adapter takes currencyPostion,
            // priceDecimalDigit, taxDisplayInProductPrice and productReviewsOnOff as they stand
            // now. If the store chain is null, the adapter stays null.
            customerProductListAdapter =
                CustomerProductListAdapter(
                    arrayListOf<ProductResonseModel>(),
                    requireActivity() as Context?,
                    (NewSharedPreference.instance.selectedNewStore
                        !!.theme
                        !!.app_settings
                        !!.product_settings
                        !!.product_view_style).toString(),
                    currencyPostion,
                    priceDecimalDigit,
                    taxDisplayInProductPrice,
                    productReviewsOnOff
                )
        } catch (ex: Exception) {
        }
        removeSearch = this
        searchItemClick = this
        // A dashboard bundle on the activity intent takes precedence over fragment arguments for
        // the section name and label.
        dashboardBundle = requireActivity().intent.getBundleExtra(Constants.DASHBOARD)
        if (dashboardBundle != null) {
            sectionName =dashboardBundle!!.getString(Constants.SECTION_NAME)
            sectionNameLabel =
                dashboardBundle!!.getString(Constants.SECTION_NAME_LABEL)
            requireView()
                .findViewById<TextView>(R.id._tootlbarHeading).text =
                sectionNameLabel
            NewSharedPreference.instance.putString(
                "pageTitle",
                sectionNameLabel.toString()
            )
        } else {
            try {
                // When there are no arguments, !! throws, the catch swallows it, and sectionName
                // and the heading keep their previous values.
                sectionName = arguments!!.getString(Constants.SECTION_NAME)
                sectionNameLabel = arguments!!.getString(Constants.SECTION_NAME_LABEL)
                // Falls back to TITLE when no section label was passed.
                if (sectionNameLabel == null) {
                    try {
                        sectionNameLabel = arguments!!.getString(Constants.TITLE)
                    } catch (ex: Exception) {
                        sectionNameLabel = ""
                    }
                }
                requireView()
                    .findViewById<TextView>(R.id._tootlbarHeading).text =
                    sectionNameLabel
                NewSharedPreference.instance.putString(
                    "pageTitle",
                    sectionNameLabel.toString()
                )
            } catch (exceptione: Exception) {
            }
        }
        // The activity's "extra" bundle is replaced by fragment arguments when isBottom is "1",
        // "2", "3" or "8".
        extraBundle = requireActivity().intent.getBundleExtra("extra")
        try {
            if (NewSharedPreference.instance.getString("isBottom") == "1") {
                extraBundle = arguments
            } else if (NewSharedPreference.instance.getString("isBottom") == "2") {
                extraBundle = arguments
            } else if (NewSharedPreference.instance.getString("isBottom") == "3") {
                extraBundle = arguments
            } else if (NewSharedPreference.instance.getString("isBottom") == "8") {
                extraBundle = arguments
            }
        } catch (e: Exception) {
        }
        /** Getting the values from previous activity */
        try {
            if (extraBundle != null) {
                try {
                    // getString(...).toString() turns a missing key into "null", so both "" and
                    // "null" count as having no search keyword.
                    if (extraBundle!!.getString(Constants.searchKeyBoard).toString() != ""
                        && extraBundle!!.getString(Constants.searchKeyBoard).toString() != "null"
                    ) {
                        // Html.fromHtml decodes markup and entities in the title for display. The
                        // heading on the next lines is set from the undecoded TITLE string.
                        title = Html.fromHtml(
                            extraBundle!!.getString(Constants.TITLE),
                            Html.FROM_HTML_MODE_LEGACY
                        ).toString()
                        // getInt returns 0 for a missing key, so categoryId becomes "0" rather
                        // than empty.
                        categoryId = extraBundle!!.getInt(Constants.CATEGORY_ID).toString()
                        requireView()
                            .findViewById<TextView>(R.id._tootlbarHeading).text =
                            extraBundle!!.getString(Constants.TITLE).toString()
                        try {
                            searchKeyWord = extraBundle!!.getString(Constants.searchKeyBoard)
                        } catch (e: Exception) {
                            searchKeyWord = ""
                        }
                    } else {
                        try {
                            val chk = extraBundle!!.getString(Constants.sectionName)
                            // For featured products the heading comes from the "pageTitle"
                            // preference. That preference was written just above from the section
                            // label, so this step must stay after that write.
                            if (chk == "featured_products") {
                                sectionName = extraBundle!!.getString(Constants.sectionName)
                                if (sectionName == "featured_products") {
                                    requireView()
                                        .findViewById<TextView>(R.id._tootlbarHeading).text =
                                        NewSharedPreference.instance.getString("pageTitle")
                                }
                            } else {
                                title = Html.fromHtml(
                                    extraBundle!!.getString(Constants.TITLE),
                                    Html.FROM_HTML_MODE_LEGACY
                                ).toString()
                                categoryId = extraBundle!!.getInt(Constants.CATEGORY_ID).toString()
                                requireView()
                                    .findViewById<TextView>(R.id._tootlbarHeading).text = title
                            }
                        } catch (e: Exception) {
                            // Reached when the branch above throws. The title then comes from the
                            // section label instead of TITLE.
                            title = Html.fromHtml(
                                extraBundle!!.getString(Constants.SECTION_NAME_LABEL),
                                Html.FROM_HTML_MODE_LEGACY
                            ).toString()
                            sectionName = extraBundle!!.getString(Constants.sectionName)
                            requireView()
                                .findViewById<TextView>(R.id._tootlbarHeading).text = title
                        }
                    }
                } catch (ex: Exception) {
                    title = Html.fromHtml(
                        extraBundle!!.getString(Constants.TITLE),
                        Html.FROM_HTML_MODE_LEGACY
                    ).toString()
                    categoryId = extraBundle!!.getInt(Constants.CATEGORY_ID).toString()
                    requireView()
                        .findViewById<TextView>(R.id._tootlbarHeading).text = title
                }
            }
        } catch (e: Exception) {
            // Reached only when the whole block above throws. This repeats the TITLE and category
            // handling outside any try.
            title = Html.fromHtml(
                extraBundle!!.getString(Constants.TITLE),
                Html.FROM_HTML_MODE_LEGACY
            ).toString()
            categoryId = extraBundle!!.getInt(Constants.CATEGORY_ID).toString()
            requireView()
                .findViewById<TextView>(R.id._tootlbarHeading).text = title
        }
        val _relateBack = requireView().findViewById<RelativeLayout>(R.id.relateBack)
        _relateBack.setOnClickListener { view -> onActivityCreatedLambda3(view) }
        val _relateCart = requireView().findViewById<RelativeLayout>(R.id.relateCart)
        _relateCart.setOnClickListener { view -> onActivityCreatedLambda4(view) }
        val _realtiveListImage =
            requireView().findViewById<RelativeLayout>(R.id._realtiveListImage)
        _realtiveListImage.setOnClickListener { view -> onActivityCreatedLambda5(view) }
        val _relativeGridImage =
            requireView().findViewById<RelativeLayout>(R.id._relativeGridImage)
        _relativeGridImage.setOnClickListener { view -> onActivityCreatedLambda6(view) }
        _setUiColor()
        try {
            for (settingResponse in settingResponseModel!!) {
                try {
                    // Maps the catalog default to a sort pair. For example, "price-desc" gives
                    // price/desc, "price" gives price/asc, and other listed values such as
                    // "rating" give rating/desc. Any unlisted value gives popularity/desc. An
                    // empty value gives popularity/desc and also clears valueStat.
                    if (settingResponse.id == "woocommerce_default_catalog_orderby") {
                        if (settingResponse.value != "") {
                            valueStat = true
                            val arrList = arrayOf("price","date","rating","popularity","menu_order","price-desc")
                            if (!arrList.contains(settingResponse.value)) {
                                orderBy = "popularity"
                                order = "desc"
                            } else {
                                if (settingResponse.value == "price-desc") {
                                    orderBy = "price"
                                    order = "desc"
                                } else {
                                    if (settingResponse.value == "price"){
                                        orderBy = settingResponse.value as String
                                        order = "asc"
                                    } else {
                                        orderBy = settingResponse.value as String
                                        order = "desc"
                                    }
                                }

                            }
                        }
                        else if (settingResponse.value == "") {
                            // An empty default marks the sort as not configured (valueStat false)
                            // but still sets a usable pair.
                            valueStat = false
                            orderBy = "popularity"
                            order = "desc"
                        }
                    }
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {

        }
        try {
            for (settingResponse in settingResponseModel!!) {
                try {
                    // stock_status is a ready-made query fragment. "yes" always filters to
                    // in-stock items. An empty value defers to the stockStatus preference, where
                    // "1" means filter. Any other value leaves the current value, which starts as
                    // "".
                    if (settingResponse.id == "woocommerce_hide_out_of_stock_items") {
                        if (settingResponse.value == "yes") {
                            stock_status = "&stock_status=instock"
                        }
                        else if (settingResponse.value == "") {
                            if(NewSharedPreference.instance.getString(Constants.stockStatus)=="1"){
                                stock_status ="&stock_status=instock"
                            }else{
                                stock_status = ""
                            }
                        }
                    }
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {

        }

        // This store chain is read with no try, unlike the earlier reads, so selectedNewStore and
        // its product settings must be non-null by this point. A flag of 1 shows the sort and
        // filter bar. Any other value shows the bottom bar instead.
        if (NewSharedPreference.instance.selectedNewStore
                !!.theme
                !!.app_settings
                !!.product_settings
                !!.show_product_filter_and_sorting_bool == 1
        ) {
            requireView().findViewById<LinearLayout>(R.id._linearBottom).visibility =
                View.GONE
            requireView().findViewById<LinearLayout>(R.id._relativeShortAndFilter).visibility =
                View.VISIBLE
        } else {
            requireView()
                .findViewById<LinearLayout>(R.id._linearBottom).visibility =
                View.GONE
            requireView()
                .findViewById<LinearLayout>(R.id._relativeShortAndFilter).visibility =
                View.GONE
            requireView()
                .findViewById<RelativeLayout>(R.id._relativeBottom).visibility =
                View.VISIBLE
        }

        // The view style is read again here without a guard. "grid" darkens the grid icon and
        // greys the list icon, and any other value is treated as list.
        patterType = (NewSharedPreference.instance.selectedNewStore!!.theme!!.app_settings!!.product_settings!!.product_view_style).toString()
        if (patterType == "grid") {
            _imageGridBy!!.drawable.setTint(Color.parseColor(Helper.colorcodeverify("#000000")))
            _imageListBy!!.drawable.setTint(Color.parseColor(Helper.colorcodeverify("#8f98a3")))
        } else {
            _imageGridBy!!.drawable.setTint(Color.parseColor(Helper.colorcodeverify("#8f98a3")))
            _imageListBy!!.drawable.setTint(Color.parseColor(Helper.colorcodeverify("#000000")))
        }

        //put values on prefrences

        NewSharedPreference.instance.putString(Constants.currencyPosition, currencyPostion)
        NewSharedPreference.instance.putString(Constants.priceDecimalDigit, priceDecimalDigit)
        NewSharedPreference.instance.putString(
            Constants.taxDisplayInProductPrice,
            taxDisplayInProductPrice
        )
        NewSharedPreference.instance.putString(
            Constants.productReviewsOnOff,
            productReviewsOnOff
        )
        NewSharedPreference.instance.putString(
            Constants.wooCommerceStockFormat,
            wooCommerceStockFormat
        )
        NewSharedPreference.instance.putString(
            Constants.wooCommerceNotiFyStockFormat,
            wooCommerceNotiFyStockFormat
        )

        // These preferences are written even when a setting was absent, so a null value is stored
        // in that case.
        NewSharedPreference.instance.putString(
            Constants.patterType,
            patterType
        )

        try {
            // If show_out_of_stock_bool or any link before it is null, !! throws and the
            // preference is left unchanged.
            NewSharedPreference.instance.putString(
                Constants.showOutOfStock,
                (NewSharedPreference.instance.selectedNewStore?.theme?.app_settings?.product_settings?.show_out_of_stock_bool)!!.toString()
            )
        } catch (e: Exception) {

        }
        // Both badge colours share one try, so a null chain writes neither of them.
        try {
            NewSharedPreference.instance.putString(
                Constants.ddiscount_Badge_Text_Colour,
                (NewSharedPreference.instance.selectedNewStore
                    !!.theme
                    !!.app_settings
                    !!.product_settings
                    !!.discount_badge_text_colour).toString()
            )
            NewSharedPreference.instance.putString(
                Constants.discount_Badge_Bg_Colour,
                (NewSharedPreference.instance.selectedNewStore
                    !!.theme
                    !!.app_settings
                    !!.product_settings
                    !!.discount_badge_bg_colour).toString()
            )
        } catch (e: Exception) {

        }
        // This runs last so the list loads with the final orderBy, order, stock_status, categoryId
        // and searchKeyWord chosen above.
        initRecyclerview()
    }
}
