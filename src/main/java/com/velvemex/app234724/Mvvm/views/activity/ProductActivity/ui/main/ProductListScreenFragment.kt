package com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main

import android.content.Context
import android.os.Bundle
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.viewModels
import androidx.recyclerview.widget.RecyclerView

import com.velvemex.app234724.Mvvm.adapter.ProductList.CustomerProductListAdapter
import com.velvemex.app234724.Mvvm.adapter.ProductPaggingAdapter.PagginProductAdapter
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.presenter.RemoveSearchItemClick
import com.velvemex.app234724.Mvvm.presenter.SearchItemClick
import com.velvemex.app234724.Mvvm.services.ProductListService
import com.velvemex.app234724.Mvvm.services.ProducySearchtViewModel
import com.velvemex.app234724.Mvvm.services.ProducytViewModel
import com.velvemex.app234724.Mvvm.utils.Progress
import com.velvemex.app234724.Mvvm.viewmodel.ProductPaggingViewModel
import com.velvemex.app234724.Mvvm.viewmodel.SettingViewModel
import com.velvemex.app234724.RoomDatabase.CartTableEntity
import com.google.android.material.floatingactionbutton.FloatingActionButton

import dagger.hilt.android.AndroidEntryPoint

import javax.inject.Inject
import android.content.Intent
import android.os.Vibrator
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import com.velvemex.app234724.R
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.utils.wacApp
import com.velvemex.app234724.Mvvm.views.activity.MainActivity.NewMainActivity
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.MobileAds
import android.graphics.Color
import android.text.Html
import android.widget.LinearLayout
import android.widget.TextView
import com.velvemex.app234724.Mvvm.model.response.ProductResponse.ProductResonseModel
import com.velvemex.app234724.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.velvemex.app234724.Utils.Helper
import com.google.gson.Gson
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvemex.app234724.Mvvm.adapter.ProductPagging.LoaderStateAdapter
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.flow.collectLatest
import android.content.Context.INPUT_METHOD_SERVICE
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.graphics.drawable.DrawableCompat
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.DataStore
import android.os.Handler
import com.velvemex.app234724.Mvvm.views.activity.FilterAndSort.CustomerFilterActivity
import com.velvemex.app234724.Mvvm.views.activity.FilterAndSort.CustomerSortActivity
import com.velvemex.app234724.Mvvm.views.activity.ProductSearch.CustomerProductSearchActivity
import com.velvemex.app234724.Mvvm.views.fragment.CustomerProductSearchFragment
import com.velvemex.app234724.RoomDatabase.AppDataBase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import android.app.Activity
import android.content.res.Configuration
import androidx.lifecycle.ViewModelProvider
import com.velvemex.app234724.Mvvm.views.fragment.CustomerHomeFragment
import java.util.Locale
import androidx.paging.PagingData
import androidx.paging.CombinedLoadStates
import androidx.paging.LoadState
import androidx.paging.PagingDataAdapter
import com.velvemex.app234724.Mvvm.model.response.ProductPaggingViewModel.ProductPaggingResonseModel
import com.velvemex.app234724.Mvvm.views.fragment.CustomerSideMenuFromBottomNaviagtionFragment
import com.velvemex.app234724.Mvvm.utils.NoInternetActivityNew
import com.velvemex.app234724.Mvvm.views.fragment.BottomProductDetailsFragment
import com.velvemex.app234724.Mvvm.views.fragment.CustomerPageDetailsCustomFragment
import com.velvemex.app234724.Mvvm.views.activity.Cart.CustomerCartActivity
import com.velvemex.app234724.Mvvm.views.fragment.CustomerCartFragment
import com.velvemex.app234724.Mvvm.views.activity.PortalActivity.Portal_Login_Activity
import com.velvemex.app234724.Mvvm.views.activity.PortalActivity.Portal_MyApps_Activity

/**
 * Holds one product list at a time. The fields below carry the mode chosen in onActivityCreated
 * (section, category, keyword, ordering, stock filter) into the URL builders, which read them when
 * they run rather than when the fields are set.
 */
@AndroidEntryPoint
class ProductListScreenFragment : Hilt_ProductListScreenFragment(), RemoveSearchItemClick, SearchItemClick {

    /**
     * Scoped to this fragment through viewModels(), so it outlives configuration changes together
     * with the fragment. Its productPages, productPages1 and productPages2 flows are collected
     * only after the request URL has been stored under Constants.finalUrl.
     */
    private val mainViewModel: ProductPaggingViewModel by viewModels<ProductPaggingViewModel>()

    /**
     * Hilt injects this when the fragment attaches, so it is ready before onCreateView.
     * initRecyclerview wraps it with load-state rows, and both layout buttons call
     * notifyDataSetChanged on it.
     */
    @Inject
    lateinit var pagginProductAdapter: PagginProductAdapter

    /**
     * Found in onCreateView. Later code dereferences it with !!, so the list methods must only run
     * while the view exists.
     */
    var _recyclerProducts: RecyclerView? = null

    lateinit var productViewModel: ProducytViewModel
    lateinit var productSearchViewModel: ProducySearchtViewModel

    var _wooCommerceStockFormat = ""
    var _wooCommerceNotiFyStockFormat = ""
    var _relativeNoProductFound: RelativeLayout? = null
    var _productProgress: ProgressBar? = null
    var product_list_screen: RelativeLayout? = null
    var repoProductList: ProductListService? = null
    var repoSearchProductList: ProductListService? = null

    private var viewModel: ProductViewModel? = null
    private var viewModelScroll: ProductViewModel? = null

    var arrCartData = arrayListOf<CartTableEntity>()
    private var settingviewModel: SettingViewModel? = null
    /**
     * Defaults to "list". onActivityCreated overwrites it with the store's product_view_style as
     * text, so a null style becomes "null". initRecyclerview treats only "list" as one column and
     * every other value, "null" included, as two columns.
     */
    var patterType = "list"
    var _imageGridBy: ImageView? = null
    var _imageListBy: ImageView? = null
    var _floatingMyApps: FloatingActionButton? = null
    var customerProductListAdapter: CustomerProductListAdapter? = null
    var first: Int = 1
    /**
     * Set back to 1 by _setupFilterAndShorting before each filtered or sorted reload.
     */
    var PAGE: Int = 1
    var PER_PAGE: Int = 100
    /**
     * An empty value means a category list. "featured_products", "new_products" and
     * "sale_products" each select a section in getViewAllProducts. It is read from the dashboard
     * bundle or the arguments, and the extra bundle can replace it.
     */
    private var sectionName: String? = ""
    private var sectionNameLabel: String? = ""
    /**
     * The category title with HTML entities resolved by Html.fromHtml. It is sent as
     * category_title in category URLs and as TITLE to the sort and filter screens.
     */
    private var title: String = ""
    /**
     * The text of the CATEGORY_ID int. Bundle.getInt gives 0 for a missing key, so a bundle
     * without an id yields "0", not "". getViewAllProducts falls back to the stored itemId only
     * while this is still empty.
     */
    private var categoryId: String = ""
    var second_: String? = null
    /**
     * Copied from FILTERSELECTED by _setupFilterAndShorting. Any non-blank value there switches
     * the ordering to price.
     */
    internal var filterValue: String? = ""
    /**
     * Copied from the "shortingValue" preference by _setupFilterAndShorting. It is applied after
     * the filter, so a sort choice overrides the filter's ordering.
     */
    internal var sortType: String = ""

    /**
     * orderBy and order_ both start empty. If the shop settings carry no default catalog ordering,
     * the URLs end up with "order=&orderby=". The default ordering sets them first, and section
     * rules or sort and filter choices may override them afterwards.
     */
    var orderBy: String? = ""
    var order_: String? = ""
    var isLoading: Boolean? = true
    var currentItems: Int? = 0
    var totalItems: Int? = 0
    var scrollOutItems: Int? = 0
    /**
     * Stays "left" unless a woocommerce_currency_pos setting is found.
     */
    var currencyPostion: String = "left"
    var priceDecimalDigit: String = ""
    var taxDisplayInProductPrice: String = ""
    var justArrayList: ArrayList<String>? = null
    var mprogress: Progress? = null
    internal var dashboardBundle: Bundle? = null
    var b: Bundle? = null
    var baseStyle: BaseStyle? = null
    var productReviewsOnOff: String = ""
    /**
     * Non-empty only when the extra bundle held a real keyword. A keyword makes getViewAllProducts
     * run a search and ignore both section and category.
     */
    var _searchKeyWord: String? = ""
    var _outOfStockCondition: String = ""
    var lan: String? = null
    var searchList: ArrayList<String>? = null
    var searchSelect: ArrayList<String>? = null
    var first_: String? = null
    /**
     * Either empty or the whole "&stock_status=instock" fragment. It is appended as is to the end
     * of the new, sale and category URLs.
     */
    var stock_status: String? = ""
    var searchKeyword: String? = ""

    var removeSearch: RemoveSearchItemClick? = null
    var searchItemClick: SearchItemClick? = null
    /**
     * True when the store set a non-empty default catalog order, false when that setting's value
     * is empty. It stays unchanged when the setting is absent.
     */
    var valueStat: Boolean = false

    /**
     * The bundle that decides keyword, section or category. It comes from the intent's "extra"
     * extra, or from the arguments when the bottom menu opened this screen.
     */
    private var extraBundle: Bundle? = null
    private var wooCommerceNotiFyStockFormat: String? = null
    private var wooCommerceStockFormat: String? = null
    /**
     * Cleared by the search bar's clear button.
     */
    var searchText = ""

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val rootView = inflater.inflate(R.layout.productlist_fragment, container, false)
        // Makes the host activity's bottom navigation visible when the store has a bottom menu.
        // The chain of !! reads and the cast to NewMainActivity can throw; the empty catch then
        // leaves the navigation as it was.
        try {
            if (!NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.equals("") || !NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.equals(
                    null
                )
            ) {
                val activity = activity as NewMainActivity?
                activity!!.navigationView!!.visibility = View.VISIBLE
            }
        } catch (e: Exception) {
        }
        try {
            // Registered with this fragment as lifecycle owner. The callback therefore only
            // handles back while this fragment is at least started, and it is removed when the
            // fragment is destroyed.
            activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    val manager: FragmentManager
                    try {
                        // onCartClick sets "FromBottom" to "1" when the store's bottom menu has a
                        // cart entry. When back sees that flag, it clears it and closes the whole
                        // activity instead of popping one screen.
                        if (NewSharedPreference.getInstance().getString(
                                "FromBottom"
                            )?.equals("1") == true
                        ) {
                            NewSharedPreference.getInstance().putString(
                                "FromBottom", ""
                            )
                            requireActivity().finish()
                            return
                        }
                        // Otherwise back pops one back-stack entry. parentFragmentManager throws
                        // once the fragment is detached; the catch then clears the stored page
                        // title and finishes the activity.
                        manager = parentFragmentManager
                        manager.popBackStack()
                    } catch (e: Exception) {
                        NewSharedPreference.getInstance().putString("pageTitle", "")
                        requireActivity().finish()
                        return
                    }
                    // Looks up fragments under the tags used by this screen's navigation helpers
                    // ("OpenProduct" from _clickNormalProduct, for one) and adds a removal for
                    // each one found. A missing tag makes !! throw. Each removal has its own try,
                    // so one missing tag does not stop the others.
                    try {
                        val transaction = manager.beginTransaction()
                        val mycategory = manager.findFragmentByTag("mycategory")
                        val MyAppsFragment = manager.findFragmentByTag("myorders")
                        val myordersfirst = manager.findFragmentByTag("myordersfirst")
                        val OpenProduct = manager.findFragmentByTag("OpenProduct")
                        val fragmentByTag = manager.findFragmentByTag("FirstFragmentHome")
                        try {
                            transaction.remove(mycategory!!)
                        } catch (e: Exception) {
                        }
                        try {
                            transaction.remove(MyAppsFragment!!)
                        } catch (e: Exception) {
                        }
                        try {
                            transaction.remove(myordersfirst!!)
                        } catch (e: Exception) {
                        }
                        try {
                            transaction.remove(OpenProduct!!)
                        } catch (e: Exception) {
                        }
                        transaction.remove(fragmentByTag!!)
                    } catch (e: Exception) {
                    }
                }
            })
        } catch (e: Exception) {
        }
        // Runs on every new view, before any list loads.
        NewSharedPreference.getInstance().removeFilterArray()
        searchList = ArrayList()
        _recyclerProducts = rootView.findViewById(R.id._recyclerProducts)
        _relativeNoProductFound = rootView.findViewById(R.id._relativeNoProductFound)
        _productProgress = rootView.findViewById(R.id._productProgress)
        _imageListBy = rootView.findViewById(R.id._imageListBy)
        _imageGridBy = rootView.findViewById(R.id._imageGridBy)
        product_list_screen = rootView.findViewById(R.id.product_list_screen)
        // Setting a click listener makes the root clickable. Taps on empty parts of this screen
        // stop here instead of reaching views behind it in the same container.
        product_list_screen!!.setOnClickListener {

            Log.e("nothing", "1")
        }

        // Cleared on every new view. In the featured section, _setupFilterAndShorting collects
        // pages only when this flag reads "1" or "2". With the flag cleared here, a featured
        // filter or sort loads nothing unless the flag is set again before that method runs.
        NewSharedPreference.getInstance().putString("isSecond", "")
        try {
            // Publishes this activity and this fragment's manager into the companion for the
            // static click helpers. The next instance to reach this point overwrites both for
            // every instance.
            Companion.context = requireActivity()
            Companion.setContext(requireActivity())
            // The manager this fragment was added to, the same one parentFragmentManager returns.
            // Product and web-page details are later added to it.
            val manager = requireFragmentManager()
            Companion.setFragment(manager)
        } catch (e: Exception) {
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The completion listener is empty, so the banner loads below do not wait for
        // initialisation to finish.
        MobileAds.initialize(requireContext()) {}
        NewSharedPreference.getInstance().putString(Constants.isLoadStatus(), "0")
        _floatingMyApps = view.findViewById(R.id._floatingMyApps)
        // Sets the floating button to 70% opacity.
        _floatingMyApps!!.setAlpha(0.7f)
        // A tap gives an 80 ms vibration, then opens the portal's app list when a portal session
        // flag is stored, and the portal login otherwise. Finishing this activity afterwards means
        // back from the portal screen does not return here.
        _floatingMyApps!!.setOnClickListener {
            try {
                val vibrator =
                    requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                vibrator.vibrate(80)
                if (NewSharedPreference.getInstance().getBoolean(Constants.IS_PORTAL_SESSION)) {
                    val intent =
                        Intent(requireActivity(), Portal_MyApps_Activity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    requireActivity().finish()
                } else {
                    val intent =
                        Intent(requireActivity(), Portal_Login_Activity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or
                            Intent.FLAG_ACTIVITY_CLEAR_TOP
                    startActivity(intent)
                    requireActivity().finish()
                }
            } catch (e: Exception) {
            }
        }
        try {
            // The button shows only when wacApp.IS_DEMO reads as true and is hidden for any other
            // value. If the check throws, the layout's own visibility stays.
            if (java.lang.Boolean.valueOf(wacApp.IS_DEMO).equals(true)) {
                _floatingMyApps!!.visibility = View.VISIBLE
            } else {
                _floatingMyApps!!.visibility = View.GONE
            }
        } catch (e: Exception) {
        }
        try {
            // Places one banner when this page's monetization toggle is 1, using only the first
            // entry of product_categories_page_ads. Its ad_position must be exactly "top" or
            // "bottom", with matching case; any other value adds no ad. An empty ad list or a
            // missing link throws, and the catch prints the trace with no banner shown.
            if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_monetization != null) {

                if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_monetization!!.android!!.product_categories_page_toggle != null
                ) {
                    if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_monetization!!.android!!.product_categories_page_toggle == 1
                    ) {
                        if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_monetization!!.android!!.product_categories_page_ads!![0].ad_position.equals(
                                "top",
                                ignoreCase = false
                            )
                        ) {
                            // Size and unit id are set before loadAd. The view joins its container
                            // before the request goes out.
                            val adView = AdView(requireContext())
                            adView.setAdSize(AdSize.BANNER)
                            adView.adUnitId = NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_monetization!!.android!!.product_categories_page_ads!![0].ad_unit_id!!
                            view.findViewById<RelativeLayout>(R.id.adViewTop)!!.addView(adView)
                            val adRequest = AdRequest.Builder().build()
                            adView.loadAd(adRequest)
                        } else if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_monetization!!.android!!.product_categories_page_ads!![0].ad_position.equals(
                                "bottom",
                                ignoreCase = false
                            )
                        ) {
                            val adView = AdView(requireContext())
                            adView.setAdSize(AdSize.BANNER)
                            adView.adUnitId = NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_monetization!!.android!!.product_categories_page_ads!![0].ad_unit_id!!
                            view.findViewById<RelativeLayout>(R.id.adViewBottom)!!.addView(adView)
                            val adRequest = AdRequest.Builder().build()
                            adView.loadAd(adRequest)
                        }
                    }
                }
            }
        } catch (e: Exception) {
              e.printStackTrace()
        }
    }

    public override
    fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // onActivityCreated runs after onViewCreated, so the view exists here. The ?. calls skip
        // any id the inflated layout lacks.
        view?.findViewById<ImageView>(R.id.iv_back)?.setOnClickListener { onBackClick(it) }
        view?.findViewById<ImageView>(R.id.iv_cart)?.setOnClickListener { onCartClick(it) }

        view?.findViewById<ImageView>(R.id.imageGridBy)?.setOnClickListener { onListClick(it) }

        view?.findViewById<ImageView>(R.id.imageListBY)?.setOnClickListener { onGridClick(it) }

        // A failing read leaves patterType at its "list" default.
        try {
            patterType =
                (NewSharedPreference.instance.selectedNewStore
                    !!.theme
                    !!.app_settings
                    !!.product_settings
                    !!.product_view_style).toString()
        } catch (e: Exception) {
        }
        // The shop settings are stored as a JSON array string under "responseSettingData". If it
        // is missing or fails to parse, settingResponseModel stays null. Every settings loop below
        // then throws at !! and is caught, and each field keeps its default.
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

        // Each loop scans the whole list, so when an id appears twice the later entry wins.
        // Example: an entry with id woocommerce_currency_pos and value "right" sets
        // currencyPostion to "right"; with no such entry it stays "left".
        try {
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

        // Writes the private wooCommerceStockFormat, not the _wooCommerceStockFormat field
        // declared higher up; the private one is what gets stored in preferences below.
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
            customerProductListAdapter =
                CustomerProductListAdapter(
                    arrayListOf<ProductResonseModel>(),
                    requireActivity(),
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
        // The activity's DASHBOARD bundle, when present, decides the section and its label ahead
        // of the fragment arguments.
        dashboardBundle = requireActivity().intent.getBundleExtra(Constants.DASHBOARD)
        if (dashboardBundle != null) {
            sectionName =dashboardBundle!!.getString(Constants.SECTION_NAME)
            sectionNameLabel =
                dashboardBundle!!.getString(Constants.SECTION_NAME_LABEL)
            requireView()
                .findViewById<TextView>(R.id._tootlbarHeading).text =
                sectionNameLabel
            // The stored "pageTitle" is what the featured-section heading reads further down in
            // this method.
            NewSharedPreference.instance.putString(
                "pageTitle",
                sectionNameLabel.toString()
            )
        } else {
            try {
                // With no arguments at all, !! throws and the catch leaves sectionName at its
                // empty default, which means category mode. A present bundle without the key gives
                // null instead.
                sectionName = arguments!!.getString(Constants.SECTION_NAME)
                sectionNameLabel = arguments!!.getString(Constants.SECTION_NAME_LABEL)
                // Falls back to the TITLE argument when no label was passed.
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
        extraBundle = requireActivity().intent.getBundleExtra("extra")
        try {
            // Bottom-menu navigation passes its data as arguments. When "isBottom" holds "1", "2",
            // "3" or "8", the arguments replace the intent's "extra" bundle; any other value keeps
            // the intent's bundle.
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
                    // A missing key becomes the text "null" through toString, so both checks are
                    // needed to accept only a real keyword. Example: no key gives "null" and is
                    // rejected; "shoes" is accepted, and the screen becomes a keyword search.
                    if ((extraBundle!!.getString(Constants.searchKeyBoard) as String?).toString() != ""
                        && (extraBundle!!.getString(Constants.searchKeyBoard) as String?).toString() != "null"
                    ) {
                        // Html.fromHtml resolves entities and drops tags. For example, "Shoes
                        // &amp; Bags" becomes "Shoes & Bags".
                        title = Html.fromHtml(
                            extraBundle!!.getString(Constants.TITLE),
                            Html.FROM_HTML_MODE_LEGACY
                        ).toString()
                        categoryId = extraBundle!!.getInt(Constants.CATEGORY_ID).toString()
                        // The heading gets the raw TITLE text, not the decoded title.
                        requireView()
                            .findViewById<TextView>(R.id._tootlbarHeading).text =
                            extraBundle!!.getString(Constants.TITLE).toString()
                        try {
                            _searchKeyWord = extraBundle!!.getString(Constants.searchKeyBoard)
                        } catch (e: Exception) {
                            _searchKeyWord = ""
                        }
                    } else {
                        try {
                            // Without a keyword, the bundle names either the featured section or a
                            // category.
                            val chk = extraBundle!!.getString(Constants.sectionName)
                            if (chk == "featured_products") {
                                sectionName = extraBundle!!.getString(Constants.sectionName)
                                if (sectionName == "featured_products") {
                                    // Shows the "pageTitle" stored above when a dashboard label or
                                    // argument label was found.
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
                            // If reading the bundle as a category throws, it is read as a section
                            // instead: the label becomes the title and sectionName comes from the
                            // bundle.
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
                    // The outer catches fall back to reading the bundle as a plain category, with
                    // title and id only.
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
            title = Html.fromHtml(
                extraBundle!!.getString(Constants.TITLE),
                Html.FROM_HTML_MODE_LEGACY
            ).toString()
            categoryId = extraBundle!!.getInt(Constants.CATEGORY_ID).toString()
            requireView()
                .findViewById<TextView>(R.id._tootlbarHeading).text = title
        }
        // The containers around the toolbar icons get the same handlers as the icons, so a tap on
        // either area works.
        val _relateBack = requireView().findViewById<RelativeLayout>(R.id.relateBack)
        _relateBack.setOnClickListener { view -> onBackClick(view) }
        val _relateCart = requireView().findViewById<RelativeLayout>(R.id.relateCart)
        _relateCart.setOnClickListener { view -> onCartClick(view) }
        val _realtiveListImage =
            requireView().findViewById<RelativeLayout>(R.id._realtiveListImage)
        _realtiveListImage.setOnClickListener { view -> onListClick(view) }
        val _relativeGridImage =
            requireView().findViewById<RelativeLayout>(R.id._relativeGridImage)
        _relativeGridImage.setOnClickListener { view -> onGridClick(view) }
        // Needs only the theme and the view, not the settings read above.
        _setUiColor()
        try {
            // Sets orderBy and order_ from the store's default catalog ordering. A non-empty value
            // marks valueStat true; an empty one resets the ordering to popularity, descending.
            for (settingResponse in settingResponseModel!!) {
                try {
                    if (settingResponse.id == "woocommerce_default_catalog_orderby") {
                        if (settingResponse.value != "") {
                            valueStat = true
                            // Only these six values are mapped; anything else falls back to
                            // popularity, descending. Examples: "price" gives price ascending,
                            // "price-desc" gives price descending, and "date" or "menu_order" give
                            // that field descending.
                            val arrList = arrayOf("price","date","rating","popularity","menu_order","price-desc")
                            if (!arrList.contains(settingResponse.value)) {
                                orderBy = "popularity"
                                order_ = "desc"
                            } else {
                                if (settingResponse.value == "price-desc") {
                                    orderBy = "price"
                                    order_ = "desc"
                                } else {
                                    if (settingResponse.value == "price"){
                                        orderBy = settingResponse.value as String
                                        order_ = "asc"
                                    } else {
                                        orderBy = settingResponse.value as String
                                        order_ = "desc"
                                    }
                                }

                            }
                        }
                        else if (settingResponse.value == "") {
                            valueStat = false
                            orderBy = "popularity"
                            order_ = "desc"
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
                    // "yes" limits every section and category list to in-stock items. An empty
                    // value defers to the app's own stockStatus flag, where "1" turns the limit
                    // on. Any other value, such as "no", leaves stock_status as it was, which is
                    // empty unless set earlier.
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

        // With filter and sorting switched on (value 1), the sort/filter bar shows. With any other
        // value, both bars hide and the plain bottom strip shows instead.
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

        // Re-read from the theme. The icon of the active layout gets the "#000000" tint and the
        // other icon "#8f98a3"; only the value "grid" counts as grid here.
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
        // These writes come before initRecyclerview starts any load. Anything that reads these
        // keys while items are bound therefore sees this screen's settings rather than a previous
        // screen's.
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

        // The layout buttons overwrite this key later, while initRecyclerview uses the patterType
        // field.
        NewSharedPreference.instance.putString(
            Constants.patterType,
            patterType
        )

        try {
            // The chain uses ?. and then !!, so any missing link throws. The catch then skips the
            // write, and the key keeps whatever value it held before.
            NewSharedPreference.instance.putString(
                Constants.showOutOfStock,
                (NewSharedPreference.instance.selectedNewStore?.theme?.app_settings?.product_settings?.show_out_of_stock_bool)!!.toString()
            )
        } catch (e: Exception) {

        }
        try {
            // A null colour is stored as the text "null", because toString is applied to the
            // nullable value.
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
        // This runs last so the list loads with the final orderBy, order_, stock_status, categoryId
        // and _searchKeyWord chosen above.
        initRecyclerview()
    }

    /**
     * Takes the same steps as the back callback in onCreateView, minus its "FromBottom" check. The
     * toolbar back button therefore only pops a screen and never closes the activity through that
     * flag.
     */
    private fun onBackClick(view: View) {

        try {
            // Queues a pop of the top back-stack entry. If the fragment is detached, this throws,
            // the page title is cleared and the activity finishes.
            parentFragmentManager.popBackStack()
        } catch (e: Exception) {
            NewSharedPreference.instance.putString("pageTitle", "")
            requireActivity().finish()
            return
        }
        try {

            val fm =  parentFragmentManager
            val ft = fm.beginTransaction()
            val fragment = fm.findFragmentByTag("mycategory")
            val myOrdersFragment = fm.findFragmentByTag("myorders")
            val myOrdersFirstFragment = fm.findFragmentByTag("myordersfirst")
            val openProductFragment = fm.findFragmentByTag("OpenProduct")
            val showOrderDetailsFragment = fm.findFragmentByTag("FirstFragmentHome")

            try {
                ft.remove(fragment!!)
            } catch (e: Exception) {

            }
            try {
                ft.remove(myOrdersFragment!!)
            } catch (e: Exception) {

            }
            try {
                ft.remove(myOrdersFirstFragment!!)
            } catch (e: Exception) {

            }
            try {
                ft.remove(openProductFragment!!)
            } catch (e: Exception) {

            }
            ft.remove(showOrderDetailsFragment!!)
        }catch (e:Exception){}
    }

    /**
     * Opens the cart on top of this list and marks the bottom menu's cart position as checked. If
     * anything in that path throws, it opens the cart as a separate activity instead.
     */
    private fun onCartClick(view: View) {
        try {
            Log.e("isStatusBottom", "true")

            var isBottom = ""
            // Walks every bottom menu item. A "cart" item sets "FromBottom" to "1" and records its
            // position, so the last cart wins; every other item writes "from" = "post". Example:
            // items home, search, category, cart, account give isBottom "3" and "FromBottom" "1".
            for (i in 0 until NewSharedPreference.instance.getSelectedNewStore()!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!.size) {

                if (NewSharedPreference.instance.getSelectedNewStore()!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!![i].item_type.equals(
                        "cart"
                    )
                ) {
                    NewSharedPreference.instance.putString("FromBottom", "1")
                    isBottom = i.toString()
                    Log.e("isBottom", isBottom)
                } else {
                    NewSharedPreference.instance.putString("from", "post")
                    Log.e("isBottom", "2")
                }
            }
            // Positions map to fixed navigation ids in order: 0 home, 1 search, 2 category, 3
            // cart, 4 account. No cart entry, or a cart past position 4, checks nothing.
            when (isBottom) {
                "0" -> {
                    (activity as NewMainActivity?)!!.navigationView!!.menu.findItem(R.id.action_home).isChecked =
                        true
                }
                "1" -> {
                    (activity as NewMainActivity?)!!.navigationView!!.menu.findItem(R.id.action_search).isChecked =
                        true
                }
                "2" -> {
                    (activity as NewMainActivity?)!!.navigationView!!.menu.findItem(R.id.action_category).isChecked =
                        true
                }
                "3" -> {
                    (activity as NewMainActivity?)!!.navigationView!!.menu.findItem(R.id.action_cart).isChecked =
                        true
                }
                "4" -> {
                    (activity as NewMainActivity?)!!.navigationView!!.menu.findItem(R.id.action_account).isChecked =
                        true
                }
            }
            // The bottom-navigation flag that bundle consumers compare against "1".
            NewSharedPreference.instance.putString("isBottom", "1")
            val bundle = Bundle()
            // "iv_back" = "yes" is passed to the cart in both the fragment and the activity paths.
            bundle.putString("iv_back", "yes")
            val fragment: Fragment = CustomerCartFragment()
            val fragmentManager = fragmentManager
            fragment.arguments = bundle
            val fragmentTransaction: FragmentTransaction =
                fragmentManager!!.beginTransaction()
            fragmentManager.backStackEntryCount
            // On the back stack, so back removes the cart and shows this list again.
            fragmentTransaction.addToBackStack(null)

            // Added rather than replaced, so this list stays underneath with its scroll position.
            fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
            fragmentTransaction.commit()

        } catch (e: Exception) {
            // Reached when the bottom menu can't be read or the activity isn't a NewMainActivity.
            // The intent carries the same "iv_back" flag inside an "extra" bundle.
            try {
                val intent = Intent(context, CustomerCartActivity::class.java)
                val bundle = Bundle()
                bundle.putString("iv_back", "yes")
                intent.putExtra("extra", bundle)
                startActivity(intent)
            }catch (e:Exception){
                try {
                    val intent = Intent(this.context, CustomerCartActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("iv_back", "yes")
                    intent.putExtra("extra", bundle)
                    startActivity(intent)
                }catch (e:Exception){}
            }
        }
    }

    /**
     * Stores "list", then branches on the stored value, which after this write is "list". The
     * result is one column, with the list icon in the active tint.
     */
    private fun onListClick(view: View) {
        NewSharedPreference.instance.putString(Constants.patterType, "list")
        if (NewSharedPreference.instance.getString(Constants.patterType) == "list") {
            _imageGridBy!!.drawable.setTint(
                Color.parseColor(
                    Helper.colorcodeverify(
                        "#8f98a3"
                    )
                )
            )

            _imageListBy!!.drawable.setTint(
                Color.parseColor(
                    Helper.colorcodeverify(
                        "#000000"
                    )
                )
            )
            // A one-column GridLayoutManager lays items out as rows. Assigning a new layout
            // manager makes the RecyclerView lay out again.
            _recyclerProducts!!.layoutManager =
                GridLayoutManager(requireActivity(), 1)
        } else {

            _imageGridBy!!.drawable.setTint(
                Color.parseColor(
                    Helper.colorcodeverify(
                        "#000000"
                    )
                )
            )

            _imageListBy!!.drawable.setTint(
                Color.parseColor(
                    Helper.colorcodeverify(
                        "#8f98a3"
                    )
                )
            )
            _recyclerProducts!!.layoutManager =
                GridLayoutManager(requireActivity(), 2)
        }
        // Rebinds every item so each one is drawn again under the new layout.
        pagginProductAdapter.notifyDataSetChanged()
    }

    /**
     * Stores "grid", then branches on the stored value, which after this write is "grid". The
     * result is two columns, with the grid icon in the active tint.
     */
    private fun onGridClick(view: View) {
        NewSharedPreference.instance.putString(Constants.patterType, "grid")
        if (NewSharedPreference.instance.getString(Constants.patterType) == "list") {
            _imageGridBy!!.drawable.setTint(
                Color.parseColor(
                    Helper.colorcodeverify(
                        "#8f98a3"
                    )
                )
            )

            _imageListBy!!.drawable.setTint(
                Color.parseColor(
                    Helper.colorcodeverify(
                        "#000000"
                    )
                )
            )
            _recyclerProducts!!.layoutManager =
                GridLayoutManager(requireActivity(), 1)
        } else {

            _imageGridBy!!.drawable.setTint(
                Color.parseColor(
                    Helper.colorcodeverify(
                        "#000000"
                    )
                )
            )

            _imageListBy!!.drawable.setTint(
                Color.parseColor(
                    Helper.colorcodeverify(
                        "#8f98a3"
                    )
                )
            )
            // Two items per row.
            _recyclerProducts!!.layoutManager =
                GridLayoutManager(requireActivity(), 2)
        }
        pagginProductAdapter.notifyDataSetChanged()
    }

    /**
     * Prepares the RecyclerView and starts the first load. It must run after onActivityCreated has
     * settled the mode, ordering and stock fields, because the URL builders read them.
     */
    private fun initRecyclerview() {

        // Only the last layout manager assigned in this method takes effect; the
        // LinearLayoutManagers are replaced by the GridLayoutManager a few lines down.
        _recyclerProducts!!.layoutManager = LinearLayoutManager(requireActivity())
        _recyclerProducts!!.layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        // Nested scrolling is off and the size is fixed; item changes do not resize the
        // RecyclerView itself.
        _recyclerProducts!!.isNestedScrollingEnabled = false
        _recyclerProducts!!.visibility = View.VISIBLE
        _recyclerProducts!!.setHasFixedSize(true)

        // Example: "list" gives one column; "grid", or "null" from a missing style, gives two.
        if (patterType.equals("list")) {
            _recyclerProducts!!
                .layoutManager = GridLayoutManager(requireActivity(), 1)
        } else {
            _recyclerProducts!!
                .layoutManager = GridLayoutManager(requireActivity(), 2)
        }

        // withLoadStateHeaderAndFooter returns a ConcatAdapter with a loader row above and below
        // the products. Both rows call retry, which repeats the failed page load.
        _recyclerProducts!!.adapter =
            pagginProductAdapter.withLoadStateHeaderAndFooter(
                header = LoaderStateAdapter { pagginProductAdapter.retry() },
                footer = LoaderStateAdapter { pagginProductAdapter.retry() }
            )

        // Shown before any load starts.
        _productProgress!!.visibility = View.VISIBLE
        try {
            // A pending sort ("shortingValue") or filter (FILTERSELECTED) left in preferences
            // takes over the first load; otherwise the plain list for this screen's mode loads.
            // Any exception while checking also falls back to the plain list.
            if (!NewSharedPreference.instance.getString("shortingValue").equals("")) {
                _setupFilterAndShorting()
            } else {
                if (!NewSharedPreference.instance.getString(Constants.FILTERSELECTED)
                        .equals("")
                ) {
                    _setupFilterAndShorting()
                } else {
                    getViewAllProducts()
                }
            }
        } catch (e: Exception) {
            getViewAllProducts()
        }
    }

    // Loads the product list for the current search, section or category and
    // hides or shows the bottom and filter views to match.
    fun getViewAllProducts() {
        // A keyword wins over section and category, and hides every bottom bar.
        if (_searchKeyWord != "") {
            view!!.findViewById<LinearLayout>(R.id._linearBottom)!!.visibility = View.GONE
            view!!.findViewById<RelativeLayout>(R.id._relativeBottom)!!.visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id._relativeShortAndFilter)!!.visibility = View.GONE
            // The keyword is appended as is. Example: base "B" and keyword "red shoes" give
            // "B?&search=red shoes&orderby=popularity", whatever ordering the settings chose.
            NewSharedPreference.getInstance().putString(
                Constants.finalUrl,
                NewSharedPreference.getInstance().getString(Constants.getCustomerProductsApi) + "?&search=" + _searchKeyWord + "&orderby=popularity"
            )
            Log.e("_finalUrl", NewSharedPreference.getInstance().getString(Constants.finalUrl))
            // The URL is stored before this launch. launchWhenStarted suspends the block while the
            // fragment is below STARTED, and collectLatest cancels the handling of an older
            // PagingData when a newer one arrives. Each call launches a new coroutine in the
            // fragment's lifecycleScope.
            lifecycleScope.launchWhenStarted {
                mainViewModel.productPages.collectLatest {
                    collectViewAllProducts1(it)
                }
            }
        } else {
            // A null sectionName is not equal to "", so it takes this branch; only the three named
            // sections below load anything here.
            if (sectionName != "") {
                when (sectionName) {
                    "featured_products" -> {

                        val showProductFilterAndSortingBool =
                            NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.product_settings!!.show_product_filter_and_sorting_bool
                        // The sort/filter bar shows only when the store's setting is exactly 1.
                        if (showProductFilterAndSortingBool != 1) {
                            view!!.findViewById<LinearLayout>(R.id._linearBottom)!!.visibility = View.GONE
                            view!!.findViewById<RelativeLayout>(R.id._relativeBottom)!!.visibility = View.GONE
                            view!!.findViewById<LinearLayout>(R.id._relativeShortAndFilter)!!.visibility = View.GONE
                        } else {
                            view!!.findViewById<LinearLayout>(R.id._linearBottom)!!.visibility = View.GONE
                            view!!.findViewById<RelativeLayout>(R.id._relativeBottom)!!.visibility = View.GONE
                            view!!.findViewById<LinearLayout>(R.id._relativeShortAndFilter)!!.visibility = View.VISIBLE
                        }

                        // The featured URL uses the search-products API key and adds no
                        // stock_status. Example: base "S", order_ "desc", orderBy "date" give
                        // "S?featured=1&order=desc&orderby=date".
                        NewSharedPreference.getInstance().putString(
                            Constants.finalUrl,
                            NewSharedPreference.getInstance().getString(Constants.getCustomerSearchProductApi) + "?featured=1&order=" + order_ + "&orderby=" + orderBy

                        )
                        Log.e(
                            "_finalUrl",
                            NewSharedPreference.getInstance().getString(Constants.finalUrl)
                        )
                        lifecycleScope.launchWhenStarted {
                            mainViewModel.productPages.collectLatest {
                                collectViewAllProducts2(it)
                            }
                        }
                    }
                    "new_products" -> {
                        // New products always sort by date, newest first, whatever the store
                        // default, and no sort or filter bar is shown.
                        order_ = "desc"
                        orderBy = "date"
                        view!!.findViewById<LinearLayout>(R.id._linearBottom)!!.visibility = View.GONE
                        view!!.findViewById<RelativeLayout>(R.id._relativeBottom)!!.visibility = View.GONE
                        view!!.findViewById<LinearLayout>(R.id._relativeShortAndFilter)!!.visibility = View.GONE
                        NewSharedPreference.getInstance().putString(
                            Constants.finalUrl,
                            NewSharedPreference.getInstance().getString(Constants.getCustomerProductsApi) + "?order=" + order_ + "&orderby=" + orderBy + stock_status
                        )
                        lifecycleScope.launchWhenStarted {
                            mainViewModel.productPages.collectLatest {
                                collectViewAllProducts3(it)
                            }
                        }
                    }
                    "sale_products" -> {
                        Log.e("Status1", "Done")
                        view!!.findViewById<LinearLayout>(R.id._linearBottom)!!.visibility = View.GONE
                        view!!.findViewById<RelativeLayout>(R.id._relativeBottom)!!.visibility = View.GONE
                        view!!.findViewById<LinearLayout>(R.id._relativeShortAndFilter)!!.visibility = View.GONE
                        // The list is hidden here; this method itself does not show it again.
                        _recyclerProducts!!.visibility = View.GONE
                        // The sale URL carries orderby and the stock fragment but no order
                        // parameter.
                        NewSharedPreference.getInstance().putString(
                            Constants.finalUrl,
                            NewSharedPreference.getInstance().getString(Constants.getCustomerProductsApi) + "?on_sale=1&orderby=" + orderBy + stock_status
                        )
                        lifecycleScope.launchWhenStarted {
                            mainViewModel.productPages.collectLatest {
                                collectViewAllProducts4(it)
                            }
                        }
                    }
                }
            } else {
                val showProductFilterAndSortingBool =
                    NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.product_settings!!.show_product_filter_and_sorting_bool
                // For a category, the sort/filter bar follows the store setting, as in the
                // featured case.
                if (showProductFilterAndSortingBool != 1) {
                    view!!.findViewById<LinearLayout>(R.id._relativeShortAndFilter)!!.visibility = View.GONE
                    view!!.findViewById<LinearLayout>(R.id._linearBottom)!!.visibility = View.GONE
                    view!!.findViewById<RelativeLayout>(R.id._relativeBottom)!!.visibility = View.GONE
                } else {
                    view!!.findViewById<LinearLayout>(R.id._linearBottom)!!.visibility = View.GONE
                    view!!.findViewById<RelativeLayout>(R.id._relativeBottom)!!.visibility = View.GONE
                    view!!.findViewById<LinearLayout>(R.id._relativeShortAndFilter)!!.visibility = View.VISIBLE
                }
                // Reached when no bundle gave an id. The id stored under Constants.itemId is used
                // instead.
                if (categoryId == "") {
                    categoryId = NewSharedPreference.getInstance().getString(Constants.itemId)
                }
                // Example: base "S", categoryId "15", title "Shoes", order_ "desc", orderBy
                // "date", stock_status "&stock_status=instock" give
                // "S?category=15&category_title=Shoes&order=desc&orderby=date&stock_status=instock".
                // The title is not encoded.
                NewSharedPreference.getInstance().putString(
                    Constants.finalUrl,
                    NewSharedPreference.getInstance().getString(Constants.getCustomerSearchProductApi) + "?category=" + categoryId + "&category_title=" + title + "&order=" + order_ + "&orderby=" + orderBy + stock_status

                )
                Log.e(
                    "FinalProductUrl",
                    NewSharedPreference.getInstance().getString(Constants.finalUrl).toString()
                )
                lifecycleScope.launchWhenStarted {
                    mainViewModel.productPages.collectLatest {
                        collectViewAllProducts5(it)
                    }
                }
            }
        }
    }

    /** The keyword search's pages, handed on by the search collector. */
    private suspend fun collectViewAllProducts1(it: PagingData<ProductPaggingResonseModel>) = submitViewAllProducts(it)

    /** The featured section's pages. */
    private suspend fun collectViewAllProducts2(it: PagingData<ProductPaggingResonseModel>) = ViewAllProductsCollector2(this).invoke(it)

    /** The new products' pages. */
    private suspend fun collectViewAllProducts3(it: PagingData<ProductPaggingResonseModel>) = ViewAllProductsCollector3(this).invoke(it)

    /** The sale section's pages. */
    private suspend fun collectViewAllProducts4(it: PagingData<ProductPaggingResonseModel>) = ViewAllProductsCollector4(this).invoke(it)

    /** The category's pages. */
    private suspend fun collectViewAllProducts5(it: PagingData<ProductPaggingResonseModel>) = ViewAllProductsCollector5(this).invoke(it)

    // Applies the store theme (colours, fonts, visibility rules) and the click listeners to the screen.
    private fun _setUiColor() {
        // Colours the toolbar from the theme's base style: primary for the background, secondary
        // for the icons and heading. The first failing read or colour parse skips the rest of this
        // block.
        try {
            val gso: DataStore =
                NewSharedPreference.instance.getSelectedNewStore()!!
            val theme = gso.theme
            // Also stored in the field, which later blocks of this method read.
            baseStyle = theme!!.base_style

            requireView().findViewById<RelativeLayout>(R.id._relativeToolbar)
                .setBackgroundColor(Color.parseColor(Helper.colorcodeverify("${baseStyle!!.header_primary_color}")))
            requireView().findViewById<ImageView>(R.id._imageBack).drawable.setTint(
                Color.parseColor(
                    Helper.colorcodeverify(
                        "${baseStyle!!.header_secondary_color}"
                    )
                )
            )
            requireView().findViewById<ImageView>(R.id.imageCartIcon).drawable.setTint(
                Color.parseColor(
                    Helper.colorcodeverify(
                        "${baseStyle!!.header_secondary_color}"
                    )
                )
            )
            requireView().findViewById<ImageView>(R.id._imageSearch).drawable.setTint(
                Color.parseColor(
                    Helper.colorcodeverify(
                        "${baseStyle!!.header_secondary_color}"
                    )
                )
            )
            requireView().findViewById<TextView>(R.id._tootlbarHeading).setTextColor(
                Color.parseColor(
                    Helper.colorcodeverify(
                        "${baseStyle!!.header_secondary_color}"
                    )
                )
            )
        } catch (e: Exception) {
        }
        try {
            val gso: DataStore =
                NewSharedPreference.instance.getSelectedNewStore()!!
            val theme = gso.theme
            val baseStyle = theme!!.base_style

            // The font file name is the theme's header font name plus ".ttf" under assets/fonts.
            // Example: "Roboto" loads "fonts/Roboto.ttf". A missing asset throws, and the heading
            // keeps its default typeface.
            val str = baseStyle!!.header_font_name + ".ttf"
            val custom_font = Typeface.createFromAsset(requireActivity().assets, "fonts/$str")
            requireView().findViewById<TextView>(R.id._tootlbarHeading).typeface = custom_font
        } catch (e: Exception) {
        }

        requireView().findViewById<RelativeLayout>(R.id.relateHamburger).setOnClickListener(
            View.OnClickListener { view ->
                openDrawer(view)
            })
        // Reads the field with ?., so it copes with the field still being null when the first
        // block failed before setting it.
        try {
            requireView().findViewById<EditText>(R.id.searchEdittext)
                .setTextColor(Color.parseColor(Helper.colorcodeverify(baseStyle?.header_secondary_color)))
            requireView().findViewById<EditText>(R.id.searchEdittext).setHintTextColor(
                Color.parseColor(
                    Helper.colorcodeverify(
                        baseStyle?.header_secondary_color
                    )
                )
            )
            requireView().findViewById<ImageView>(R.id.clearSearch).drawable.setTint(
                Color.parseColor(
                    Helper.colorcodeverify(
                        baseStyle!!.header_secondary_color
                    )
                )
            )
        } catch (e: Exception) {
        }
        // The badge background goes through DrawableCompat so the tint also works on older
        // platform drawables. Its colour is parsed as is; a bad value throws and skips the text
        // colour too.
        try {
            val unwrappedDrawable =
                requireView().findViewById<TextView>(R.id.cartMarker).background
            val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable)
            val gso: DataStore = NewSharedPreference.instance.getSelectedNewStore()!!
            val theme = gso.theme
            val app_settings = theme!!.app_settings
            val product_settings = app_settings!!.product_settings
            DrawableCompat.setTint(
                wrappedDrawable,
                Color.parseColor("${product_settings!!.cart_badge_counter_bg_colour}")
            )
            requireView().findViewById<TextView>(R.id.cartMarker).setTextColor(
                Color.parseColor(
                    Helper.colorcodeverify(
                        "${NewSharedPreference.instance.getSelectedNewStore()!!
                            .theme!!.app_settings!!.product_settings!!.cart_badge_counter_text_colour}"
                    )
                )
            )
        } catch (e: java.lang.Exception) {
        }
        // The cart icon is hidden unless enable_cart_badge is 1. With web view on (null or any
        // value but 0) and the login module not disabled (any value but 0), it also depends on the
        // service type; otherwise it shows.
        try {
            val enable_cart_badge =
                NewSharedPreference.instance.getSelectedNewStore()!!
                    .theme!!.app_settings!!.product_settings!!.enable_cart_badge
            if (enable_cart_badge == null || enable_cart_badge != 1) {
                requireView().findViewById<RelativeLayout>(R.id.relateCart).visibility = View.GONE
            } else {
                if ((NewSharedPreference.instance.getSelectedNewStore()!!.theme!!.app_settings!!.product_settings!!.enable_web_view_interface_bool == null
                            || NewSharedPreference.instance.getSelectedNewStore()!!.theme!!.app_settings!!.product_settings!!.enable_web_view_interface_bool != 0)
                    && (NewSharedPreference.instance.getSelectedNewStore()!!.theme!!.app_settings!!.general_settings!!.disable_login_signup_module != 0)
                ) {
                    // The service type is compared as text, not as a number. "1", "2" and "3" pass
                    // and "4" fails. A longer value passes whenever it sorts between "1" and "3",
                    // as "10" does, and a null service type becomes "null", which sorts after "3"
                    // and hides the cart.
                    if ((("" + NewSharedPreference.instance.getSelectedNewStore()!!
                            .service_type)
                            .compareTo("1") >= 0) && (("" + NewSharedPreference.instance.getSelectedNewStore()!!
                            .service_type).compareTo("3") <= 0)
                    ) {
                        requireView().findViewById<RelativeLayout>(R.id.relateCart).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<RelativeLayout>(R.id.relateCart).visibility =
                            View.GONE
                    }
                } else {
                    requireView().findViewById<RelativeLayout>(R.id.relateCart).visibility =
                        View.VISIBLE
                }
            }
        } catch (e: Exception) {
        }
        try {
            val show_product_filter_and_sorting_bool =
                NewSharedPreference.instance.getSelectedNewStore()!!
                    .theme!!.app_settings!!.product_settings!!.show_product_filter_and_sorting_bool
            // With filter and sorting off, the sort/filter bar hides and the plain bottom strip
            // shows at a small height.
            if (show_product_filter_and_sorting_bool == null || show_product_filter_and_sorting_bool != 1) {
                requireView().findViewById<LinearLayout>(R.id._linearBottom).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id._relativeBottom).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id._relativeShortAndFilter).visibility =
                    View.GONE
                val layoutParams: RelativeLayout.LayoutParams =
                    requireView().findViewById<RelativeLayout>(R.id._relativeBottom).layoutParams as RelativeLayout.LayoutParams

                // Changes the view's own layout params object in place to 10 pixels; the next
                // layout pass uses it.
                layoutParams.height = 10
            } else {
                requireView().findViewById<LinearLayout>(R.id._relativeShortAndFilter).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id._linearBottom).visibility = View.GONE
            }
        } catch (e: Exception) {
        }
        try {
            val show_product_search_bool =
                NewSharedPreference.instance.getSelectedNewStore()!!
                    .theme!!.app_settings!!.product_settings!!.show_product_search_bool
            // The search entry shows only when show_product_search_bool is exactly 1.
            if (show_product_search_bool == null || show_product_search_bool != 1) {
                requireView().findViewById<RelativeLayout>(R.id.relativeSearch).visibility =
                    View.GONE
            } else {
                requireView().findViewById<RelativeLayout>(R.id.relativeSearch).visibility =
                    View.VISIBLE
            }
        } catch (e: Exception) {
        }
        // The icon and its surrounding layout open the same sort screen. The context argument is
        // not used by the wrapper.
        requireView().findViewById<LinearLayout>(R.id.sortLay)
            .setOnClickListener(View.OnClickListener { view ->
                sortiingPopUp(
                    context,
                    view
                )
            })
        requireView().findViewById<ImageView>(R.id._imageShortBy)
            .setOnClickListener(View.OnClickListener { view ->
                sortiingPopUp(
                    context,
                    view
                )
            })
        requireView().findViewById<LinearLayout>(R.id.filterLay)
            .setOnClickListener(View.OnClickListener { view ->
                filteringPopUp(
                    context,
                    view
                )
            })
        requireView().findViewById<ImageView>(R.id._imageFilterBy)
            .setOnClickListener(View.OnClickListener { view ->
                filteringPopUp(
                    context,
                    view
                )
            })

        // Swaps the search entry for the search bar, focuses the text field and asks for the soft
        // keyboard.
        requireView().findViewById<RelativeLayout>(R.id.relativeSearch).setOnClickListener {
            requireView().findViewById<RelativeLayout>(R.id.relativeSearch).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.searchBar).visibility = View.VISIBLE
            requireView().findViewById<EditText>(R.id.searchEdittext).requestFocus()
            val imm = requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(
                requireView().findViewById<EditText>(R.id.searchEdittext),
                InputMethodManager.SHOW_IMPLICIT
            )
        }
        // Returning true for the search action marks the key as handled, so the editor's default
        // action doesn't run; other actions return false.
        requireView().findViewById<EditText>(R.id.searchEdittext)
            .setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    return@OnEditorActionListener true
                }
                false
            })

        // Restores the search entry, clears searchText and hides the keyboard. The text field
        // keeps what was typed.
        requireView().findViewById<RelativeLayout>(R.id.clearSearchRelate)
            .setOnClickListener(View.OnClickListener {
                requireView().findViewById<RelativeLayout>(R.id.relativeSearch).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.searchBar).visibility = View.GONE
                searchText = ""

                val imm =
                    requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    requireView().findViewById<EditText>(R.id.searchEdittext).getWindowToken(),
                    0
                )
            })

        try {
            // Applies only when this screen came from the bottom menu with a stored item id. In
            // that case the heading shows the stored item name in the header font, and the
            // hamburger, cart and search visibility are decided again by the rules below.
            if (NewSharedPreference.instance.getString("FromBottom")=="1" && NewSharedPreference.instance.getString(
                    Constants.itemId
                ) != "") {
                // Both branches set "isProductListPage" to "1".
                NewSharedPreference.instance.putString("isProductListPage", "1")
                try {
                    val gso: DataStore =
                        NewSharedPreference.instance.getSelectedNewStore()!!
                    val theme = gso.theme
                    val baseStyle = theme!!.base_style

                    val str = baseStyle!!.header_font_name + ".ttf"
                    val custom_font =
                    Typeface.createFromAsset(requireContext().assets, "fonts/$str")
                    requireView().findViewById<TextView>(R.id._tootlbarHeading).typeface =
                    custom_font
                    requireView().findViewById<TextView>(R.id._tootlbarHeading).text =
                    NewSharedPreference.instance.getString(Constants.item_name)

                } catch (e: Exception) {
                }
                val unwrappedDrawable =
                    requireView().findViewById<TextView>(R.id.cartMarker).background
                val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable)
                val gso: DataStore = NewSharedPreference.instance.getSelectedNewStore()!!
                val theme = gso.theme
                val app_settings = theme!!.app_settings
                val product_settings = app_settings!!.product_settings
                DrawableCompat.setTint(
                    wrappedDrawable,
                    Color.parseColor("${product_settings!!.cart_badge_counter_bg_colour}")
                )
                requireView().findViewById<TextView>(R.id.cartMarker).setTextColor(
                    Color.parseColor(
                        Helper.colorcodeverify(
                            "${NewSharedPreference.instance.getSelectedNewStore()!!
                                .theme!!.app_settings!!.product_settings!!.cart_badge_counter_text_colour}"
                        )
                    )
                )
                // The local baseStyle above is out of scope here, so this tints with the field set
                // at the start of _setUiColor.
                requireView().findViewById<ImageView>(R.id._imageHamburger).drawable.setTint(
                    Color.parseColor(
                        Helper.colorcodeverify(
                            baseStyle!!.header_secondary_color
                        )
                    )
                )

                        // The hamburger needs a menu_type that is neither empty nor null. A
                        // "FromMenu" of "1" hides it again; otherwise it takes the back button's
                        // place, and it also does so if reading "FromMenu" throws.
                        if (NewSharedPreference.instance.getSelectedNewStore()!!
                                .theme!!.app_settings!!.menu!!.menu_type != "" && NewSharedPreference.instance.getSelectedNewStore()!!
                                .theme!!.app_settings!!.menu!!.menu_type != null
                         ) {
                            try {
                                if(NewSharedPreference.instance.getString("FromMenu")=="1"){
                                    requireView().findViewById<RelativeLayout>(R.id.relateHamburger).visibility =
                                        View.GONE
                                }else{
                                    requireView().findViewById<RelativeLayout>(R.id.relateHamburger).visibility =
                                        View.VISIBLE
                                    requireView().findViewById<RelativeLayout>(R.id.relateBack).visibility =
                                        View.GONE
                                }
                            }catch (e:Exception){
                                requireView().findViewById<RelativeLayout>(R.id.relateHamburger).visibility =
                                    View.VISIBLE
                                requireView().findViewById<RelativeLayout>(R.id.relateBack).visibility =
                                    View.GONE
                            }

                        } else {
                            requireView().findViewById<RelativeLayout>(R.id.relateHamburger).visibility =
                                View.GONE
                        }

                    // Second cart rule for this path. With the badge on, the cart shows for
                    // service types "1" to "3" (compared as text, as above) or when
                    // disable_login_signup_module is 0. When enable_web_view_interface_bool is 0,
                    // the visibility from the earlier rule stays; in every other case the cart is
                    // hidden.
                    val enable_cart_badge =
                        NewSharedPreference.instance.getSelectedNewStore()!!
                            .theme!!.app_settings!!.product_settings!!.enable_cart_badge
                    if (enable_cart_badge == null || enable_cart_badge != 1) {
                        requireView().findViewById<RelativeLayout>(R.id.relateCart).visibility =
                            View.GONE
                    } else {
                        if ((("" + NewSharedPreference.instance.getSelectedNewStore()!!
                                .service_type)
                                .compareTo("1") >= 0) && (("" + NewSharedPreference.instance.getSelectedNewStore()!!
                                .service_type).compareTo("3") <= 0)
                        ) {
                            requireView().findViewById<RelativeLayout>(R.id.relateCart).visibility =
                                View.VISIBLE
                        } else if ((NewSharedPreference.instance.getSelectedNewStore()!!
                                .theme!!.app_settings!!.general_settings!!.disable_login_signup_module == 0)
                        ) {
                            requireView().findViewById<RelativeLayout>(R.id.relateCart).visibility =
                                View.VISIBLE
                        } else if ((NewSharedPreference.instance.getSelectedNewStore()!!
                                .theme!!.app_settings!!.product_settings!!.enable_web_view_interface_bool == 0)
                        ) {
                            if ((("" + NewSharedPreference.instance.getSelectedNewStore()!!
                                    .service_type)
                                    .compareTo("1") >= 0) && (("" + NewSharedPreference.instance.getSelectedNewStore()!!
                                    .service_type).compareTo("3") <= 0)
                            ) {
                                requireView().findViewById<RelativeLayout>(R.id.relateCart).visibility =
                                    View.VISIBLE
                            }

                        } else {
                            requireView().findViewById<RelativeLayout>(R.id.relateCart).visibility =
                                View.GONE
                        }
                    }

                    // On this path, search follows the dashboard settings: it shows if either
                    // product or post search is enabled, and hides otherwise.
                    if (NewSharedPreference.instance.getSelectedNewStore()!!.theme!!
                            .dashboard_screen!!.is_enable_products_search == 1 || NewSharedPreference.instance.getSelectedNewStore()!!.theme!!
                            .dashboard_screen!!.is_enable_posts_search == 1
                    ) {
                        requireView().findViewById<RelativeLayout>(R.id.relativeSearch).visibility =
                            View.VISIBLE
                    } else if (NewSharedPreference.instance.getSelectedNewStore()!!.theme!!
                            .dashboard_screen!!.is_enable_products_search == 0 && NewSharedPreference.instance.getSelectedNewStore()!!
                            .theme!!.dashboard_screen!!.is_enable_posts_search == 0
                    ) {
                        requireView().findViewById<RelativeLayout>(R.id.relativeSearch).visibility =
                            View.GONE
                    } else {
                        requireView().findViewById<RelativeLayout>(R.id.relativeSearch).visibility =
                            View.GONE
                    }
            }else{
                NewSharedPreference.instance.putString("isProductListPage", "1")
            }

        } catch (e: Exception) {
        }

    }

    /** The toolbar's menu button: the side menu over the list, as the bottom bar's menu tab opens it. */
    private fun openDrawer(view: View) = selectBottomMenuTab(this, view)

    /** The sort bar's sort button: the sort choices, told which list they sort. */
    private fun sortiingPopUp(context: Context?, view: View) = openSortWithExtras(this, view)

    /** The sort bar's filter button: the filter screen, told which list it filters. */
    private fun filteringPopUp(context: Context?, view: View) = openFilterWithExtras(this, view)

    /**
     * Checks the bottom menu's main-menu position and opens the side menu over this list. The two
     * steps have separate try blocks, so a failed check still opens the menu.
     */
    private fun selectBottomMenuTab(currentFragment: Fragment, view: View) {
        try {
            // position of the "main_menu" entry among the bottom menu items
            var mainMenuPosition = ""
            // The last "main_menu" item's position wins. Example: items home, main_menu, cart give
            // "1", which checks the action_search id under the fixed position order used in
            // onCartClick.
            for (i in NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!.indices) {
                if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!![i].item_type == "main_menu") {
                    Log.e("isBottom", "$i")
                    mainMenuPosition = "$i"
                } else {
                    Log.e("isBottom", "2")
                }
            }


            when (mainMenuPosition) {
                "0" -> {
                    (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_home)
                        .isChecked = true
                }
                "1" -> {
                    (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_search)
                        .isChecked = true
                }
                "2" -> {
                    (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_category)
                        .isChecked = true
                }
                "3" -> {
                    (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_cart)
                        .isChecked = true
                }
                "4" -> {
                    (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_account)
                        .isChecked = true
                }
            }
        } catch (e: Exception) {
        }

        // The side menu is added on top of homeContainer and put on the back stack, so back closes
        // it and shows this list again.
        try {
            NewSharedPreference.getInstance().putString("isBottom", "1")
            val fragment: Fragment = CustomerSideMenuFromBottomNaviagtionFragment()
            val fragmentManager: FragmentManager = (currentFragment.fragmentManager)!!
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            fragmentManager.backStackEntryCount
            transaction.addToBackStack(null)
            transaction.add(R.id.homeContainer, fragment, "FirstFragment")
            transaction.commit()
        } catch (e: Exception) {

        }
    }

    private fun openSortScreen(currentFragment: Fragment, view: View) {
        try {
            val intent = Intent(requireActivity(), CustomerSortActivity::class.java)
            startActivity(intent)
        } catch (e: Exception) {
            val intent = Intent(requireActivity(), CustomerSortActivity::class.java)
            startActivity(intent)
        }
    }

    /**
     * Opens the sort screen with this list's title, category id, section and label in an "extra"
     * bundle. onResume reloads through _setupFilterAndShorting once a sort choice is stored under
     * "shortingValue".
     */
    private fun openSortWithExtras(currentFragment: Fragment, view: View) {
        try {
            var bundle = Bundle()
            bundle.putString(Constants.TITLE, title!!.toString())
            try {
                // A non-numeric id throws during toInt and becomes 0. Example: "15" gives 15; ""
                // gives 0.
                bundle.putInt(Constants.CATEGORY_ID, categoryId!!.toInt())
            } catch (e: Exception) {
                bundle.putInt(Constants.CATEGORY_ID, 0)
            }
            try {
                bundle.putString(Constants.sectionName, sectionName)
                bundle.putString(Constants.SECTION_NAME_LABEL, sectionNameLabel)
            } catch (e: Exception) {
            }
            // Sets the bottom-navigation flag before the sort screen opens.
            NewSharedPreference.getInstance().putString("isBottom", "1")
            val intent = Intent(requireActivity(), CustomerSortActivity::class.java)
            intent.putExtra("extra", bundle)
            startActivity(intent)
        } catch (e: Exception) {
            // If the first attempt throws, the sort screen opens again without the label, and this
            // activity is then finished.
            val intent = Intent(requireActivity(), CustomerSortActivity::class.java)
            var bundle = Bundle()
            bundle.putString(Constants.TITLE, title!!.toString())
            try {
                bundle.putInt(Constants.CATEGORY_ID, categoryId!!.toInt())
            } catch (e: Exception) {
                bundle.putInt(Constants.CATEGORY_ID, 0)
            }
            try {
                bundle.putString(Constants.sectionName, sectionName)
            } catch (e: Exception) {
            }
            intent.putExtra("extra", bundle)
            startActivity(intent)
            requireActivity().finish()
        }

    }

    private fun openFilterScreen(currentFragment: Fragment, view: View) {
        val intent = Intent(requireActivity(), CustomerFilterActivity::class.java)
        startActivity(intent)
    }

    /**
     * Opens the filter screen with this list's context. On return, onResume sees a non-empty
     * FILTERSELECTED and reloads.
     */
    private fun openFilterWithExtras(currentFragment: Fragment, view: View) {
        val bundle = Bundle()
        bundle.putString(Constants.TITLE, title!!.toString())
        // Lists with no title send the section name instead. Example: the featured section with an
        // empty title sends TITLE "featured_products" and CATEGORY_ID 0.
        if (title == "") {
            bundle.putString(Constants.TITLE, sectionName)
        }
        try {
            bundle.putInt(Constants.CATEGORY_ID, categoryId!!.toInt())
        } catch (e: Exception) {
            bundle.putInt(Constants.CATEGORY_ID, 0)
        }
        try {
            bundle.putString(Constants.SECTION_NAME_LABEL, sectionNameLabel)
        } catch (e: Exception) {
            bundle.putString(Constants.SECTION_NAME_LABEL, "0")
        }

        try {
            NewSharedPreference.getInstance().putString("isBottom", "1")
            val intent = Intent(requireActivity(), CustomerFilterActivity::class.java)
            intent.putExtra("extra", bundle)
            startActivity(intent)
        } catch (e: Exception) {
        }

    }

    private fun openProductSearch(currentFragment: Fragment, view: View) {
        try {
            Log.e("isStatusBottom", "true")
            NewSharedPreference.getInstance().putString("isBottom", "1")

            val bundle1val = Bundle()
            bundle1val.putString("iv_back", "yes")
            val fragment: Fragment = CustomerProductSearchFragment()
            val fragmentManager: FragmentManager = (currentFragment.fragmentManager)!!
            fragment.arguments = bundle1val
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            fragmentManager.backStackEntryCount
            transaction.addToBackStack(null)
            transaction.add(R.id.homeContainer, fragment, "Porductcart")
            transaction.commit()


        } catch (e: Exception) {
            try {
                val intent = Intent(requireActivity(), CustomerProductSearchActivity::class.java)
                val bundle = Bundle()
                bundle.putString("iv_back", "yes")
                intent.putExtra("extra", bundle)
                startActivity(intent)
                Helper.closeKeyboard(requireActivity())
            } catch (e: Exception) {
            }
        }
    }

    private fun clearSearchText(currentFragment: Fragment, view: View) {
        val searchTerm: EditText = requireView().findViewById(R.id.searchEdittext)
        searchTerm.setText("")
    }

    /**
     * Counts the rows in the Room cart table and shows the count on the cart badge, or hides the
     * badge when the table is empty.
     */
    private fun getDataFromCartTable() {
        try {
            // The no-argument Handler is bound to the calling thread's looper. It is called from
            // onResume on the main thread, so the posted block runs there.
            var mainHandler = Handler()
            val database = AppDataBase.getAppDatabase(requireActivity())
            // The query runs on an io thread because the subscription uses Schedulers.io.
            val observable = Observable.fromCallable {
                return@fromCallable database?.roomDao()?.getProducts()
            }.doOnNext {
                mainHandler?.post {
                    // Cleared first, so repeated resumes replace the list instead of adding to it.
                    arrCartData.clear()
                    if (it!!.isNotEmpty()) {
                        for (i in it) {
                            // Copies each row field by field into a new entity kept in
                            // arrCartData.
                            val cartTable = CartTableEntity(
                                i.id,
                                i.productID,
                                i.productVariation,
                                i.productNanme,
                                i.productImage,
                                i.productPrice,
                                i.productSaleprice,
                                i.stockQuantity,
                                i.productManageStock,
                                i.productSoldIndividually,
                                i.productStatus,
                                i.productOnsale,
                                i.productQuantity,
                                i.productCategory,
                                i.productParent_id,
                                i.productRewards,
                                i.amsPriceToDisplay,
                                i.variationId,
                                i.status,
                                i.virtual,
                                i._productType,
                                i._amsDiscountPercentage,
                                i.regular_price,
                                i._productRating,
                                i._productDefault
                            )
                            arrCartData.add(cartTable)
                        }
                    }
                    // Example: three rows show the badge with "3"; no rows hide it. The empty case
                    // uses view?., so it does nothing once the view is gone.
                    if (arrCartData.isEmpty()) {
                        view?.findViewById<TextView>(R.id.cartMarker)
                            ?.setVisibility(View.GONE)
                    } else {
                        try {
                            requireView().findViewById<TextView>(R.id.cartMarker)
                                .setVisibility(View.VISIBLE)
                            requireView().findViewById<TextView>(R.id.cartMarker)
                                .setText("${arrCartData.size}")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }
            }
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onResume() {
        super.onResume()
        Log.e("isResume", "1")

        // Reloads when the sort or filter screen left a choice in preferences. On a first start,
        // initRecyclerview has already run _setupFilterAndShorting, which cleared "shortingValue"
        // and, for categories, FILTERSELECTED, so the check here finds them empty and skips.
        try {
            if (NewSharedPreference.getInstance()
                    .getString("shortingValue") != ""
            ) {
                _setupFilterAndShorting()
            } else if (NewSharedPreference.getInstance()
                    .getString(Constants.FILTERSELECTED) != ""
            ) {
                _setupFilterAndShorting()
            }

        } catch (e: Exception) {

        }

        // Refreshes the badge on every resume, so items added on other screens show up.
        getDataFromCartTable()
        // language code is stored as "<language>-<region>"
        try {
            lan = NewSharedPreference.getInstance().getString(Constants.languageCode)
            // Example: "en-US" gives first_ "en" and second_ "US". A code without a dash, such as
            // "en", fails at list[1], and the catch uses the whole code "en".
            val list = lan!!.split("-");
            first_ = list[0]
            second_ = list[1]
        } catch (e: Exception) {
            first_ = lan
        }
        // Applied on every resume, so a language changed elsewhere takes effect when this screen
        // comes back.
        applyLanguage(requireActivity(), first_!!)
    }

    /**
     * Reloads the list with the stored sort or filter choice. It builds the URL from the current
     * section, category, title and stock fields and collects a different paging flow than the
     * plain load.
     */
    private fun _setupFilterAndShorting(){
        // Marks the load status as "2" while a filtered or sorted load is under way.
        NewSharedPreference.instance.putString(Constants.isLoadStatus,"2")
        // Hidden until the first pages are submitted.
        _recyclerProducts!!.visibility = View.GONE

        settingviewModel = ViewModelProvider(this)[SettingViewModel::class.java]

        this.filterValue = NewSharedPreference.instance.getString(Constants.FILTERSELECTED)
        this.sortType = NewSharedPreference.instance.getString("shortingValue")
        // Cleared at once, so the next onResume does not apply the same sort again.
        NewSharedPreference.instance.putString("shortingValue","")
        // Offline, it opens the no-connection screen and loads nothing, leaving the list hidden.
        if(!Helper.isConnected(requireActivity())){
            startActivity(Intent(requireActivity(), NoInternetActivityNew::class.java))
        }else{

            // Any filter switches the ordering to price. "price-desc" sorts descending; every
            // other filter value, "price" included, sorts ascending.
            if(!filterValue.isNullOrBlank()){
                if (filterValue.equals("price", ignoreCase = false)){
                    order_ = "asc"
                    orderBy = "price"
                }else if (filterValue.equals("price-desc", ignoreCase = false)){
                    order_ = "desc"
                    orderBy = "price"
                }else{
                    order_ = "asc"
                    orderBy = "price"
                }
            }


            // Applied after the filter, so a sort overrides it. Example: filter "x" with no sort
            // gives price ascending; filter "x" with sort "date" gives date descending; sort
            // "price-desc" gives price descending.
            if(!sortType.isNullOrBlank()){
                if (sortType == "price"){
                    order_ = "asc"
                    orderBy = "price"
                }else if (sortType == "price-desc"){
                    order_ = "desc"
                    orderBy = "price"
                }else{
                    order_ = "desc"
                    orderBy = sortType
                }
            }

            // Only categories and the featured section reload here; for any other section nothing
            // is collected and the list stays hidden.
            if(sectionName == ""){
                PAGE = 1
                // The filter text follows an "&". An empty filter adds a lone "&".
                val filterParam = if(NewSharedPreference.instance.getString(Constants.FILTERSELECTED) != null) "&"+NewSharedPreference.instance.getString(Constants.FILTERSELECTED) else ""
                _productProgress!!.visibility = View.VISIBLE
                // Example: base "S", categoryId "15", title "Shoes", sort "date", filter "x",
                // in-stock limit on give
                // "S?category=15&category_title=Shoes&order=desc&orderby=date&x&stock_status=instock".
                NewSharedPreference.instance.putString(Constants.finalUrl,NewSharedPreference.instance.getString(Constants.getCustomerSearchProductApi)+"?category=$categoryId"+"&category_title=$title&order=$order_&orderby=$orderBy"+filterParam+stock_status)
                Log.e("FinalProductUrl",NewSharedPreference.instance.getString(Constants.finalUrl).toString())
                // Progress hides and the list shows after each submit.
                lifecycleScope.launchWhenStarted {
                    mainViewModel.productPages2.collectLatest {
                        submitFilterAndShortingFirst(it)
                        _productProgress!!.visibility = View.GONE
                        _recyclerProducts!!.visibility = View.VISIBLE
                    }
                }
                // Cleared right after the launch. The URL is already stored, so the load still
                // uses this filter, and the next onResume finds nothing pending.
                NewSharedPreference.instance.putString(Constants.FILTERSELECTED,"")
            }else{
                // The featured branch leaves FILTERSELECTED as it is, so a later onResume sees it
                // and runs this method again.
                if (sectionName == "featured_products") {
                    PAGE = 1
                    val filterParam = if(NewSharedPreference.instance.getString(Constants.FILTERSELECTED) != null) "&"+NewSharedPreference.instance.getString(Constants.FILTERSELECTED) else ""
                    _productProgress!!.visibility = View.VISIBLE
                    NewSharedPreference.instance.putString(Constants.finalUrl,NewSharedPreference.instance.getString(Constants.getCustomerSearchProductApi)+"?featured=1&order=$order_&orderby=$orderBy"+filterParam+stock_status)
                    Log.e("FinalProductUrl",NewSharedPreference.instance.getString(Constants.finalUrl).toString())

                    // The featured flow depends on "isSecond": "1" collects productPages1 and "2"
                    // collects productPages2. onCreateView clears this flag, so another value must
                    // be stored before this runs for anything to load.
                    if(NewSharedPreference.instance.getString("isSecond") == "1"){
                        lifecycleScope.launchWhenStarted {
                            mainViewModel.productPages1.collectLatest {
                                submitFilterAndShortingSecond(it)
                                _productProgress!!.visibility = View.GONE
                                _recyclerProducts!!.visibility = View.VISIBLE
                            }
                        }
                    }

                    if(NewSharedPreference.instance.getString("isSecond") == "2"){
                        lifecycleScope.launchWhenStarted {
                            mainViewModel.productPages2.collectLatest {
                                submitFilterAndShortingThird(it)
                                _productProgress!!.visibility = View.GONE
                                _recyclerProducts!!.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Switches the app to the given language code. Only the language part is used to build the
     * Locale.
     */
    private fun applyLanguage(activity: Activity, language: String) {
        val locale = Locale(language)
        val resources = resources
        val dm = resources.displayMetrics
        // Changes the process-wide default locale, which affects formatting everywhere, not only
        // on this screen.
        Locale.setDefault(locale)
        val configuration: Configuration = resources.configuration
        configuration.setLocale(locale)
        // Updates the shared resources in place. Strings loaded after this use the new locale;
        // views already on screen keep their text until they are bound or inflated again.
        resources.updateConfiguration(configuration, dm)
    }

    private fun onBackFragment() {
        try {
            NewSharedPreference.instance.putString("isBottom", "0")
            val fragmentTransaction = parentFragmentManager.beginTransaction()
            val fragment: Fragment? =
                parentFragmentManager.primaryNavigationFragment
            manager.findFragmentByTag("productH")
            if (fragment != null) {
                parentFragmentManager.beginTransaction().remove(fragment).commit()
            } else {
                if (NewSharedPreference.instance.getString("from") == "home") {
                    manager.beginTransaction().apply {
                        val homeFragment: Fragment = CustomerHomeFragment()
                        add(R.id.homeContainer, homeFragment, "productH")
                        setPrimaryNavigationFragment(homeFragment)
                        setReorderingAllowed(true)
                        commitNowAllowingStateLoss()
                    }
                }
            }
        } catch (e: Exception) {
            NewSharedPreference.instance.putString("pageTitle", "")
            requireActivity().finish()
        }
    }

    override fun remove(keyword: String) {

    }

    override fun searchClick(value_: String, text: String) {

    }

    /**
     * Shared across all instances. setContext and setFragment must run before the click helpers or
     * appContext, or the lateinit access throws.
     */
    companion object {
        /**
         * Assigned directly from onCreateView as well as through setContext. The field is private
         * to the companion, which the enclosing class can still access.
         */
        private lateinit var context: Context
        /**
         * The fragment manager of the most recently created list screen. The static click helpers
         * add their details fragments to it.
         */
        private lateinit var manager: FragmentManager

        fun newInstance(): ProductListScreenFragment {
            return ProductListScreenFragment()
        }

        /**
         * Stores the activity passed in. Because it is held in the companion, it outlives any
         * single screen.
         */
        fun setContext(con: Context){
            context = con
        }


        /**
         * Replaces the manager used by both click helpers.
         */
        fun setFragment(manager : FragmentManager){
            this.manager = manager
        }


        val appContext: Context
            get() = context

        /**
         * Called with a product's fields as text. Each value goes into the details bundle under
         * its own key, and the details fragment is added on top of homeContainer in the stored
         * manager. Any failure, including a manager that was never set, is swallowed and nothing
         * opens.
         */
        fun _clickNormalProduct(
            id: String, sale_price: String, price: String, on_sale: String,
            tax_status: String, manage_stock: String, ams_price_to_display: String, name: String,
            short_description: String, related_ids: String, sku: String, description: String,
            regular_price: String, stock_status: String, average_rating: String, type: String,
            ams_product_discount_percentage: String, src: String, _stockQty: String,
            _backOrder: String, _ratingCount: String
        ) {
            try {
                // Flags the screen as bottom-menu navigation coming from a product list, for the
                // details screen's stored-preference reads.
                NewSharedPreference.instance.putString("isBottom", "1")
                NewSharedPreference.instance.putString("isProductListPage", "1")
                val bundle = Bundle()
                bundle.putString("_productId", id.toString())
                bundle.putString("_productSalePrice", sale_price.toString())
                bundle.putString("_productPrice", price.toString())
                bundle.putString("_taxStatus", tax_status.toString())
                bundle.putString("_onSale", on_sale.toString())
                bundle.putString("_manageStock", manage_stock.toString())
                bundle.putString("_productAmsPrice", ams_price_to_display.toString())
                bundle.putString("_productName", name.toString())
                bundle.putString("_productShortDescription", short_description.toString())
                bundle.putString("_relatedProductId", related_ids.toString())
                bundle.putString("_skuCode", sku.toString())
                bundle.putString("_mainDescription", description.toString())
                bundle.putString("_regularPrice", regular_price.toString())
                bundle.putString("_stockStatus", stock_status.toString())
                bundle.putString("_rating", average_rating.toString())
                bundle.putString("_productType", type.toString())
                bundle.putString("_amsDiscountPercent", ams_product_discount_percentage.toString())
                bundle.putString("_productAmsPrice", ams_price_to_display.toString())
                try {
                    bundle.putString("_stockQty", _stockQty.toString())
                    bundle.putString("_backorder", _backOrder.toString())
                } catch (e: Exception) {
                }
                try {
                    bundle.putString("_ratingCount", _ratingCount)
                } catch (e: Exception) {
                    bundle.putString("_ratingCount", "")
                }
                try {
                    bundle.putString("_productImage", src.toString())
                } catch (e: Exception) {
                    bundle.putString("_productImage", "")
                }
                // Tagged "OpenProduct", which is one of the tags both back handlers look up.
                val fragment: Fragment = BottomProductDetailsFragment()
                // The manager of the most recently created list screen, which need not be the
                // screen whose item was tapped.
                val fragmentManager = manager
                fragment.arguments = bundle
                val transaction = fragmentManager.beginTransaction()
                fragmentManager.backStackEntryCount
                // On the back stack, so back closes the details and shows the list again.
                transaction.addToBackStack(null)
                transaction.add(R.id.homeContainer, fragment, "OpenProduct")
                transaction.commit()
            } catch (e: Exception) {
            }
        }

        /**
         * Opens the link in the page details fragment over homeContainer, tagged "FirstFragment"
         * and on the back stack. Failures are printed and nothing opens.
         */
        fun _clickProductWebView(link: String) {
            try {
                NewSharedPreference.instance.putString("isBottom", "1")
                val bundle = Bundle()
                bundle.putString("link", link.toString())
                val fragment: Fragment = CustomerPageDetailsCustomFragment()
                fragment.arguments = bundle
                val transaction = manager.beginTransaction()
                manager.backStackEntryCount
                transaction.addToBackStack(null)
                transaction.add(R.id.homeContainer, fragment, "FirstFragment")
                transaction.commit()
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }

        fun getContext(): Context? {
            return context
        }
    }
}

/** The list's unused view-model fields' type: the product search's view model under another name. */
typealias ProductViewModel = com.velvemex.app234724.Mvvm.services.ProducySearchtViewModel

/**
 * Runs [show] once, when the list's next first-page load has ended: with items, with none, or
 * failed. The state the listener gets on adding is the last page set's, so it waits for a load to
 * start first.
 */
fun PagingDataAdapter<*, *>.whenFirstPageLoaded(show: () -> Unit) {
    // Example sequence: a stale NotLoading, then Loading, then NotLoading. The first is skipped
    // because started is false, the second sets it, and the third removes the listener and calls
    // show once.
    var started = false
    // An object expression rather than a lambda, so that this inside invoke is the listener itself
    // and can be passed to removeLoadStateListener.
    addLoadStateListener(object : (CombinedLoadStates) -> Unit {
        override fun invoke(states: CombinedLoadStates) {
            // Only the refresh state is checked. After a load has started, the first callback
            // whose refresh is not Loading counts as the end, whether that state is NotLoading or
            // Error.
            if (states.refresh is LoadState.Loading) started = true
            else if (started) {
                // Removed before show runs, so each call of whenFirstPageLoaded runs show at most
                // once.
                removeLoadStateListener(this)
                show()
            }
        }
    })
}
