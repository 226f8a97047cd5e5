/*
 * Builds a store's home screen. Cached dashboard JSON from NewSharedPreference is parsed into
 * sections, each section's items go to the adapter for its item_type, and each adapter is placed
 * in one of thirteen RecyclerViews chosen by the section's position. The header, search, cart
 * badge and social icons follow the selected store's theme. A swipe refresh or an empty cache
 * fetches through DashboardViewModel, and the result runs setupHome again. Taps reach the
 * interface overrides here, which add a screen over R.id.homeContainer, or start an activity when
 * that throws, and write string flags such as "isBottom", "from" and "FromBottom" that this screen
 * reads back.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.os.Handler
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DashBoardAllPagesAdapter
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DashBoardBannerAdapter
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DashBoardBlogAdapter
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DashBoardBlogBannerListAdapter
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DashBoardCartAdapter
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DashBoardCartListAdapter
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DashBoardFeaturesAdapter
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DashBoardNewBlogAdapter
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DashBoardNewProductListAdapter
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DashBoardPopularBlogAdapter
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DashBoardProductCategoryAdapter
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DashBoardRecentViewAdapter
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DashBoardSaleProductAdapter
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DashBoardWebViewAdapter
import com.velvemex.app234724.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.presenter.BlogClickInterface
import com.velvemex.app234724.Mvvm.presenter.ClickHomeBlog
import com.velvemex.app234724.Mvvm.presenter.ClickHomeBlogCategory
import com.velvemex.app234724.Mvvm.presenter.ClickHomeCart
import com.velvemex.app234724.Mvvm.presenter.ClickHomePageMore
import com.velvemex.app234724.Mvvm.presenter.ClickHomeProductCategory
import com.velvemex.app234724.Mvvm.presenter.ClickHomeSaleProductCategory
import com.velvemex.app234724.Mvvm.presenter.ClickIndividualProductCategory
import com.velvemex.app234724.Mvvm.presenter.PageClickInterface
import com.velvemex.app234724.Mvvm.presenter.WebviewclickAdapter
import com.velvemex.app234724.Mvvm.utils.Progress
import com.velvemex.app234724.Mvvm.viewmodel.DashboardViewModel
import com.velvemex.app234724.Mvvm.views.activity.BlogList.BlogListViewModel
import com.velvemex.app234724.Mvvm.views.activity.PageDetails.PageDetailsViewModel
import com.velvemex.app234724.RoomDatabase.CartTableEntity
import com.facebook.shimmer.ShimmerFrameLayout
import java.util.Timer
import java.util.TimerTask
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.AppBottomMenu
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.AppSettings
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.Theme
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.R
import java.util.ArrayList
import android.content.Intent
import android.net.Uri
import com.google.gson.Gson
import java.util.Collections
import androidx.browser.customtabs.CustomTabsIntent
import kotlin.jvm.internal.Ref
import androidx.lifecycle.ViewModelProvider
import com.google.android.gms.ads.MobileAds
import android.os.Looper
import com.velvemex.app234724.Mvvm.utils.wacApp
import android.app.Activity
import android.os.Vibrator
import com.velvemex.app234724.Mvvm.views.activity.MainActivity.NewMainActivity
import com.velvemex.app234724.Utils.Helper
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import androidx.core.graphics.drawable.DrawableCompat
import java.util.Locale
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import androidx.fragment.app.FragmentTransaction
import com.velvemex.app234724.RoomDatabase.AppDataBase
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable
import android.widget.Toast
import com.velvemex.app234724.Mvvm.views.activity.ProductSearch.CustomerProductSearchActivity
import com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ProductListScreen
import com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main.ProductListScreenFragment
import com.velvemex.app234724.Mvvm.views.activity.Cart.CustomerCartActivity
import com.velvemex.app234724.Mvvm.views.activity.PortalActivity.Portal_Login_Activity
import com.velvemex.app234724.Mvvm.views.activity.PortalActivity.Portal_MyApps_Activity
import com.velvemex.app234724.Mvvm.views.activity.BlogSearch.CustomerBlogSearchActivity
import com.velvemex.app234724.Mvvm.views.activity.BlogList.CustomerBlogListActivity
/**
 * The section adapters receive this fragment through the interface fields assigned in onCreate, so
 * every adapter callback lands in one of the override methods below.
 */
class CustomerHomeFragment : Fragment(), PageClickInterface, BlogClickInterface, ClickHomeProductCategory,
    ClickHomeSaleProductCategory, ClickHomeCart,ClickHomeBlog,ClickHomePageMore,ClickHomeBlogCategory,ClickIndividualProductCategory,WebviewclickAdapter {
    /**
     * These are the thirteen section slots, top to bottom. onDashBoardDataSet picks a slot from a
     * section's position, so position "1" fills recyclerView1 and "13" fills recyclerView13.
     */
    private lateinit var recyclerView1: RecyclerView
    private lateinit var recyclerView2: RecyclerView
    private lateinit var recyclerView3: RecyclerView
    private lateinit var recyclerView4: RecyclerView
    private lateinit var recyclerView5: RecyclerView
    private lateinit var recyclerView6: RecyclerView
    private lateinit var recyclerView7: RecyclerView
    private lateinit var recyclerView8: RecyclerView
    private lateinit var recyclerView9: RecyclerView
    private lateinit var recyclerView10: RecyclerView
    private lateinit var recyclerView11: RecyclerView
    private lateinit var recyclerView12: RecyclerView
    private lateinit var recyclerView13: RecyclerView

    private lateinit var nested: NestedScrollView
    var _tootlbarHeading: TextView? = null
    private lateinit var instagram: ImageView
    private var tumbLr: ImageView? = null
    private lateinit var linkdIn: ImageView
    private lateinit var googlePlus: ImageView
    private lateinit var pintrest: ImageView
    private lateinit var twitter: ImageView
    private lateinit var facebook: ImageView
    private lateinit var youtube: ImageView
    var imageCartIcon: ImageView? = null
    /**
     * onCreate sets each click-interface field in this group to this. initAdapters(view) passes
     * them with !!, so the adapters can only be built after onCreate has run, which the fragment
     * lifecycle provides.
     */
    var cartCLick: ClickHomeCart? = null
    private lateinit var dashboardViewModel: DashboardViewModel
    private lateinit var viewModel: PageDetailsViewModel
    var mprogress: Progress? = null
    var clickHomePagesMore: ClickHomePageMore? = null
    var dashboardProductCategoryAdapter: DashBoardProductCategoryAdapter? = null
    var categoryClick: ClickHomeProductCategory? = null
    var clickHomeBlog: ClickHomeBlogCategory? = null
    var dashBoardCartAdapter: DashBoardCartAdapter? = null
    var pageClick: PageClickInterface? = null
    var blogClick: BlogClickInterface? = null
    var _relativeToolbar: RelativeLayout? = null
    var relateHamburger: RelativeLayout? = null
    var relativeSearch: RelativeLayout? = null
    var relateBack: RelativeLayout? = null
    var poweredLin: RelativeLayout? = null
    var relateClick: RelativeLayout? = null
    var relateCart: RelativeLayout? = null
    var first: String? = null
    var lan: String? = null
    /**
     * Holds the parsed dashboard sections in the order of the cached JSON array. Index i here is
     * the same index that setupHome hands to onDashBoardDataSet. setupHome reassigns it, and
     * observeDashBaordData refills it in place.
     */
    lateinit var dashboardResponseModel: MutableList<DashboardResponseModel>
    var blogListCLick: ClickHomeBlog? = null
    private lateinit var blogViewModel: BlogListViewModel
    var _imageHamburger: ImageView? = null
    var _searchIcon: ImageView? = null
    /**
     * This Handler is created with the fragment and bound to the looper of the thread that
     * constructed it. The timer task posts through it so that adapter redraws do not run on the
     * Timer's own thread.
     */
    val handler: Handler = Handler()
    /**
     * initializeTimerTask fills timerTask. onCreate schedules it on this Timer every 10000 ms, and
     * onDestroy cancels the Timer.
     */
    var timer: Timer? = null
    var timerTask: TimerTask? = null
    var adapterCartListing: DashBoardCartListAdapter? = null
    /**
     * Rebuilt from the Room cart table on each read. Its size, the number of cart rows, is the
     * number shown on the cart badge.
     */
    var arrCartData: ArrayList<CartTableEntity> = ArrayList()
    var _productProgress: ProgressBar? = null
    private var _text1: TextView? = null
    private var _text2: TextView? = null
    private var _text3: TextView? = null
    private var _text4: TextView? = null
    private var _text5: TextView? = null
    private var _text6: TextView? = null
    private var _text7: TextView? = null
    private var _text8: TextView? = null
    private var _text9: TextView? = null
    private var _text10: TextView? = null
    private var _text11: TextView? = null
    private var _text12: TextView? = null
    private var _text13: TextView? = null
    private lateinit var _view1: View
    private lateinit var _view2: View
    private lateinit var _view3: View
    private lateinit var _view4: View
    private lateinit var _view5: View
    private lateinit var _view6: View
    private lateinit var _view7: View
    private lateinit var _view8: View
    private lateinit var _view9: View
    private lateinit var _view10: View
    private lateinit var _view11: View
    private lateinit var _view12: View
    private lateinit var _swipeRefresh: SwipeRefreshLayout
    private lateinit var socialIconLinear: LinearLayout
    var dashBoardAllPagesAdapter: DashBoardAllPagesAdapter? = null
    var second: String? = null
    /**
     * Set to true once home has been set up from the cache. observeDashboardData reads it when
     * fresh data arrives.
     */
    var setup_home: Boolean? = false
    var isStatus = "1"
    /**
     * These three fields hold the last arguments passed to adapterClickBlog.
     */
    var blogValue=""
    var blogId=""
    var blogTitle=""
    var dashBoardBannerAdapter:DashBoardBannerAdapter?=null
    var dashBoardSaleProductAdapter:DashBoardSaleProductAdapter?=null
    var dashBoardBlogAdapter:DashBoardBlogAdapter?=null
    var dashBoardNewBlogAdapter:DashBoardNewBlogAdapter?=null
    var dashBoardNewProductListAdapter:DashBoardNewProductListAdapter?=null
    var dashBoardFeaturesAdapter:DashBoardFeaturesAdapter?=null
    var dashBoardRecentViewAdapter:DashBoardRecentViewAdapter?=null
    var dashBoardPopularBlogAdapter:DashBoardPopularBlogAdapter?=null
    var dashBoardBlogBannerListAdapter:DashBoardBlogBannerListAdapter?=null
    var baseStyle:BaseStyle?=null
    var clickIndividualProductCategory:ClickIndividualProductCategory?=null
    var saleProductClick:ClickHomeSaleProductCategory?=null
    var webviewclickAdapter:WebviewclickAdapter?=null
    var dashBoardWebViewAdapter:DashBoardWebViewAdapter?=null
    var shimmer_view_container:ShimmerFrameLayout?=null
    /**
     * Collects section enable flags as strings. Collections.frequency then counts the "1" entries
     * to tell whether exactly one section is enabled.
     */
    var arrayListenable:ArrayList<String>?=null
    var priceIncludeOrExclude="0"
    /**
     * Holds the number of bottom menu items as a decimal string, filled in onCreate. It stays ""
     * when any level of the theme path is missing. The click handlers call toInt() on it, so ""
     * throws NumberFormatException and sends them down their catch path.
     */
    var bottomsize: String = ""
    private var occurrences = 0
    /**
     * The fields from here to featuredItemsAdapter are assigned only in the no-argument
     * initAdapters().
     */
    private lateinit var nestedHomeScroll: NestedScrollView
    private lateinit var drawerCategoryAdapter: DrawerCategoryAdapter
    private lateinit var categoryAdapter: HomeProductCategoryAdapter
    private lateinit var saleCategoryAdapter: HomeProductSaleCategoryAdapter
    private lateinit var cartAdapter: CartClickAdapter
    private lateinit var blogCategoryAdapter: HomeBlogCategoryAdapter
    private lateinit var blogAdapter: HomeBlogAdapter
    private lateinit var pageAdapter: HomePagesAdapter
    private lateinit var addPageAdapter: AddPagesAdapter
    private lateinit var addPageCategory: AddPageCategory
    private lateinit var featuredItemsAdapter: FeaturedItemsAdapter

    @SuppressLint("NewApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Log.e("isActive","1")
        // Back on home clears FromBottom and finishes the host activity. Because the callback is
        // added with this fragment as lifecycle owner, it is only active while the fragment is
        // started and is removed when the fragment is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            @SuppressLint("NewApi") override fun handleOnBackPressed() {
                // An exception here, for example when requireActivity finds no activity, is
                // swallowed, and the back press then has no effect.
                try {
                    NewSharedPreference.instance!!.putString("FromBottom", "");
                    requireActivity().finish()
                } catch (e: Exception) {

                }
            }
        })


        try {
            NewSharedPreference.instance!!.putString("isOrder", "5")
        } catch (e: java.lang.Exception) {
        }
        // All ten interface fields point at this fragment. They must be set before onViewCreated
        // builds the adapters, which read them with !!.
        pageClick = this
        blogClick = this
        categoryClick = this
        saleProductClick = this
        cartCLick = this
        webviewclickAdapter = this
        blogListCLick = this
        clickHomePagesMore = this
        clickHomeBlog = this
        clickIndividualProductCategory = this

        try {
            // Publishes the host activity and the parent FragmentManager through the companion.
            // The static _click* functions and the handlers that use manager then work with
            // whichever home instance ran onCreate most recently.
            Companion.context = requireActivity()
            Companion.setContext(requireActivity())
            Companion.setFragment(requireFragmentManager())
        } catch (e: Exception) {

        }

        try {
            // Reads the bottom menu of the selected store. Any missing level throws at !!, the
            // catch swallows it, and bottomsize keeps "". For example, a menu with four items
            // stores "4".
            val dataStore = NewSharedPreference.instance!!.getSelectedNewStore()
            val theme: Theme = dataStore!!.theme!!

            val appSetteng: AppSettings = theme.app_settings!!
            val appBottomBar: AppBottomMenu = appSetteng.app_bottom_menu!!
            val bottomList = appBottomBar.bottom_menu_items!!
            bottomsize = bottomList.size.toString()
            Log.e("bottomSize", bottomsize)
        } catch (e: Exception) {

        }

        try {
            // The task must exist before schedule is called, because Timer.schedule rejects a null
            // task. The first run comes with no delay and later runs follow every 10 seconds.
            timer = Timer()
            initializeTimerTask()
            timer!!.schedule(timerTask, 0, 10000)
        } catch (e: Exception) {

        }


    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val rootView = inflater.inflate(R.layout.fragment_customer_home, container, false)

        try {
            // Each time the view is inflated, these keys are blanked: FromBottom and the Constants
            // keys for slug, rest base, item name, post type and item id. Whatever screen wrote
            // them last, home starts with them empty.
            NewSharedPreference.instance!!.putString("FromBottom", "")
            NewSharedPreference.instance!!.putString(Constants.slug, "")
            NewSharedPreference.instance!!.putString(Constants.rest_base, "")
            NewSharedPreference.instance!!.putString(Constants.item_name, "")
            NewSharedPreference.instance!!.putString(Constants.post_type, "")
            NewSharedPreference.instance!!.putString(Constants.itemId, "")

        } catch (e: java.lang.Exception) {
        }

        try {

            // Created once per view. setupHome and onViewCreated add enable flags to this list and
            // count them later.
            arrayListenable = ArrayList()

        } catch (e: Exception) {

        }
        try {

            // The context is cast to FragmentActivity for Progress. If the cast or construction
            // throws, mprogress stays null.
            mprogress= Progress((getContext()) as FragmentActivity)
            mprogress!!.setCancelable(false)

        } catch (e: Exception) {

        }


        return rootView
    }

    /**
     * This override and the two below only log around the superclass call. They change no
     * behaviour.
     */
    override fun setHasOptionsMenu(hasMenu: Boolean) {
        Log.e("Resume","1")
        super.setHasOptionsMenu(hasMenu)
        Log.e("Resume","1")
    }

    override fun setMenuVisibility(menuVisible: Boolean) {
        Log.e("Resume","1")
        super.setMenuVisibility(menuVisible)
        Log.e("Resume","1")
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        Log.e("Resume","1")
        super.setUserVisibleHint(isVisibleToUser)
        Log.e("Resume","1")
    }

    // Fills the dashboard adapters from the saved response, shows the social icons that have
    // links and wires their click handlers.
    fun setupHome() {
        // Precondition: "responseDashBoardData" holds a JSON array of sections. A parse failure,
        // or a null result assigned to the non-null array type, is not caught in this method and
        // reaches the caller.
        val sharedPreference = NewSharedPreference.getInstance()
        val value = sharedPreference.getString("responseDashBoardData")
        val dashboardModelArray: Array<DashboardResponseModel> =
            Gson().fromJson(value, Array<DashboardResponseModel>::class.java)
        dashboardResponseModel = dashboardModelArray.toMutableList()

        try {
            // First pass: each section goes to the one adapter kept for its item_type. If two
            // sections share a type, that adapter's updateAppList is called again with the later
            // section.
            for (i in dashboardResponseModel!!.indices) {
                if (dashboardResponseModel!![i].item_type.toString() == "main_banner") {
                    dashBoardBannerAdapter!!.updateAppList(dashboardResponseModel!![i])
                }

                if (dashboardResponseModel!![i].item_type.toString() == "new_pages") {
                    dashBoardAllPagesAdapter!!.updateAppList(dashboardResponseModel!![i])
                }

                // For the typed sections guarded like this one, a null value list throws at
                // value!! and is skipped by its own try. An empty list is skipped by isNotEmpty,
                // so the adapter keeps whatever it held.
                if (dashboardResponseModel!![i].item_type.toString() == "featured_products") {
                    try {
                        if (dashboardResponseModel!![i].value!!.isNotEmpty()) {
                            dashBoardFeaturesAdapter!!.updateAppList(dashboardResponseModel!![i])
                        }
                    } catch (e: Exception) {
                    }
                }

                if (dashboardResponseModel!![i].item_type.toString() == "sale_products") {
                    try {
                        if (dashboardResponseModel!![i].value!!.isNotEmpty()) {
                            dashBoardSaleProductAdapter!!.updateAppList(dashboardResponseModel!![i])
                        }
                    } catch (e: Exception) {
                    }
                }

                if (dashboardResponseModel!![i].item_type.toString() == "new_blogs") {
                    try {
                        if (dashboardResponseModel!![i].value!!.isNotEmpty()) {
                            dashBoardNewBlogAdapter!!.updateAppList(dashboardResponseModel!![i])
                        }
                    } catch (e: Exception) {
                    }
                }

                if (dashboardResponseModel!![i].item_type.toString() == "blog_categories") {
                    try {
                        if (dashboardResponseModel!![i].value!!.isNotEmpty()) {
                            dashBoardBlogAdapter!!.updateAppList(dashboardResponseModel!![i])
                        }
                    } catch (e: Exception) {
                    }
                }

                if (dashboardResponseModel!![i].item_type.toString() == "product_categories") {
                    try {
                        if (dashboardResponseModel!![i].value!!.isNotEmpty()) {
                            // updateAppList runs once for each category whose slug is not
                            // "uncategorized", every time with the whole section. For example,
                            // three categories with one "uncategorized" give two identical calls,
                            // and a list holding only "uncategorized" gives none.
                            for (value in dashboardResponseModel!![i].value!!.indices) {
                                if (dashboardResponseModel!![i].value!![value].slug != "uncategorized") {
                                    dashboardProductCategoryAdapter!!.updateAppList(
                                        dashboardResponseModel!![i],
                                        dashboardResponseModel!![i].label.toString()
                                    )
                                }
                            }
                        }
                    } catch (e: Exception) {
                    }
                }

                if (dashboardResponseModel!![i].item_type.toString() == "sticky_blogs") {
                    try {
                        if (dashboardResponseModel!![i].value!!.isNotEmpty()) {
                            dashBoardPopularBlogAdapter!!.updateAppList(dashboardResponseModel!![i])
                        }
                    } catch (e: Exception) {
                    }
                }

                if (dashboardResponseModel!![i].item_type.toString() == "blog_banner") {
                    try {
                        if (dashboardResponseModel!![i].value!!.isNotEmpty()) {
                            dashBoardBlogBannerListAdapter!!.updateAppList(dashboardResponseModel!![i])
                        }
                    } catch (e: Exception) {
                    }
                }

                if (dashboardResponseModel!![i].item_type.toString() == "new_products") {
                    try {
                        if (dashboardResponseModel!![i].value!!.isNotEmpty()) {
                            dashBoardNewProductListAdapter!!.updateAppList(dashboardResponseModel!![i])
                        }
                    } catch (e: Exception) {
                    }
                }

                if (dashboardResponseModel!![i].item_type.toString() == "web_view") {
                    try {
                        if (dashboardResponseModel!![i].value!!.isNotEmpty()) {
                            dashBoardWebViewAdapter!!.updateAppList(dashboardResponseModel!![i])
                        }
                    } catch (e: Exception) {
                    }
                }

                // The cart and recently viewed calls, like main_banner and new_pages, have no
                // inner try. An exception from them ends the whole first pass through the outer
                // catch, and the sections after it reach no adapter.
                if (dashboardResponseModel!![i].item_type.toString() == "cart") {
                    dashBoardCartAdapter!!.updateAppList(dashboardResponseModel!![i])
                }

                if (dashboardResponseModel!![i].item_type.toString() == "recently_viewed_products") {
                    dashBoardRecentViewAdapter!!.updateAppList(dashboardResponseModel!![i])
                }
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }

        // Second pass: each section is placed into the slot for its position. A null, out-of-range
        // or non-numeric position only logs "Fail" for that section, and the loop continues with
        // the next one.
        for (i in dashboardResponseModel!!.indices) {
            try {
                Log.e("firstposition", dashboardResponseModel!![i].position!!.toString())
                onDashBoardDataSet(
                    dashboardResponseModel!![i].position!!.toString(),
                    i,
                    requireActivity()
                )
            } catch (ex: Exception) {
                Log.e("Fail", "FailHpo Gya")
            }
        }

        try {
            // Only sections whose enable equals 1 add a "1" to arrayListenable. With exactly one
            // such entry, the twelve divider views are hidden.
            for (i in dashboardResponseModel!!.indices) {
                if (dashboardResponseModel!![i].enable != null && dashboardResponseModel!![i].enable == 1) {
                    arrayListenable!!.add(dashboardResponseModel!![i].enable.toString())
                }
            }
            // Only one section is enabled: hide the section views
            if (Collections.frequency(arrayListenable, "1") == 1) {
                _view1.visibility = View.GONE
                _view2.visibility = View.GONE
                _view3.visibility = View.GONE
                _view4.visibility = View.GONE
                _view5.visibility = View.GONE
                _view6.visibility = View.GONE
                _view7.visibility = View.GONE
                _view8.visibility = View.GONE
                _view9.visibility = View.GONE
                _view10.visibility = View.GONE
                _view11.visibility = View.GONE
                _view12.visibility = View.GONE
            }
        } catch (e: Exception) {
        }

        // All seven links are read through the full theme path before any icon is touched. A
        // missing level throws, and both the visibility and the click setup below are skipped.
        try {
            val facebookUrl =
                NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_social_links!!.facebook
            val googleUrl =
                NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_social_links!!.google
            var twitterUrl =
                NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_social_links!!.twitter
            var instagramUrl =
                NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_social_links!!.instagram
            var pinterestUrl =
                NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_social_links!!.pintrest
            var youtubeUrl =
                NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_social_links!!.youtube
            var linkedinUrl =
                NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_social_links!!.linkedin

            // This code only turns the row and icons on, one icon per non-empty link. An icon
            // whose link is "" keeps the visibility the layout gives it.
            if (facebookUrl != "") {
                socialIconLinear.visibility = View.VISIBLE
                facebook.visibility = View.VISIBLE
            }
            if (googleUrl != "") {
                socialIconLinear.visibility = View.VISIBLE
                googlePlus.visibility = View.VISIBLE
            }
            if (twitterUrl != "") {
                socialIconLinear.visibility = View.VISIBLE
                twitter.visibility = View.VISIBLE
            }
            if (instagramUrl != "") {
                socialIconLinear.visibility = View.VISIBLE
                instagram.visibility = View.VISIBLE
            }
            if (instagramUrl != "") {
                socialIconLinear.visibility = View.VISIBLE
                instagram.visibility = View.VISIBLE
            }
            if (pinterestUrl != "") {
                socialIconLinear.visibility = View.VISIBLE
                pintrest.visibility = View.VISIBLE
            }
            if (youtubeUrl != "") {
                socialIconLinear.visibility = View.VISIBLE
                youtube.visibility = View.VISIBLE
            }
            if (linkedinUrl != "") {
                socialIconLinear.visibility = View.VISIBLE
                linkdIn.visibility = View.VISIBLE
            }

            // The facebook icon re-reads its link from preferences at click time. The other icons
            // open the values captured when setupHome ran.
            facebook.setOnClickListener {
                val link =
                    NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_social_links!!.facebook
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
            }
            linkdIn.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(linkedinUrl)))
            }
            instagram.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(instagramUrl)))
            }
            twitter.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(twitterUrl)))
            }
            pintrest.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(pinterestUrl)))
            }
            youtube.setOnClickListener {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(youtubeUrl)))
            }
        } catch (ex: Exception) {
        }
        Log.e("DoneYet", "Done")
        // Nested scrolling is switched off on all thirteen slots, so scroll gestures in a section
        // list are not passed to the enclosing NestedScrollView through the nested scrolling
        // protocol.
        recyclerView1.isNestedScrollingEnabled = false
        recyclerView2.isNestedScrollingEnabled = false
        recyclerView3.isNestedScrollingEnabled = false
        recyclerView4.isNestedScrollingEnabled = false
        recyclerView5.isNestedScrollingEnabled = false
        recyclerView6.isNestedScrollingEnabled = false
        recyclerView7.isNestedScrollingEnabled = false
        recyclerView8.isNestedScrollingEnabled = false
        recyclerView9.isNestedScrollingEnabled = false
        recyclerView10.isNestedScrollingEnabled = false
        recyclerView11.isNestedScrollingEnabled = false
        recyclerView12.isNestedScrollingEnabled = false
        recyclerView13.isNestedScrollingEnabled = false
    }

    // Click handlers that open the store's social links in a Custom Tab.
    private fun openFacebook(fragment: Fragment, view: View) {
        // The Custom Tab opens in the given fragment's activity with the facebook link read at
        // call time. A failure is only printed.
        try {
            val builder = CustomTabsIntent.Builder().build()
            builder.launchUrl(
                fragment.requireActivity(),
                Uri.parse(NewSharedPreference.instance.selectedNewStore!!.theme!!.app_settings!!.app_social_links!!.facebook)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The URL is taken from the Ref.ObjectRef's element when the tab is launched, not when the
     * reference was created.
     */
    private fun openInstagram(
        fragment: Fragment,
        instagram: Ref.ObjectRef<String>,
        view: View
    ) {
        try {
            var customTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.launchUrl(fragment.requireActivity(), Uri.parse(instagram.element))
        } catch (e: Exception) {

        }
    }

    /**
     * Twitter variant of the same pattern: the URL is read from the element at launch, and any
     * failure is swallowed.
     */
    private fun openTwitter(
        fragment: Fragment,
        twitter: Ref.ObjectRef<String>,
        view: View
    ) {
        try {
            var customTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.launchUrl(fragment.requireActivity(), Uri.parse(twitter.element))
        } catch (e: Exception) {

        }
    }

    /**
     * Same pattern for the pintrest link held in the ObjectRef.
     */
    private fun openPintrest(
        fragment: Fragment,
        pintrest: Ref.ObjectRef<String>,
        view: View
    ) {
        try {
            var customTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.launchUrl(fragment.requireActivity(), Uri.parse(pintrest.element))
        } catch (e: Exception) {

        }
    }

    /**
     * Same pattern for the youtube link held in the ObjectRef.
     */
    private fun openYoutube(
        fragment: Fragment,
        youtube: Ref.ObjectRef<String>,
        view: View
    ) {
        try {
            var customTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.launchUrl(fragment.requireActivity(), Uri.parse(youtube.element))
        } catch (e: Exception) {

        }
    }

    /**
     * Same pattern for the linkedin link held in the ObjectRef.
     */
    private fun openLinkedin(
        fragment: Fragment,
        linkedin: Ref.ObjectRef<String>,
        view: View
    ) {
        try {
            var customTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.launchUrl(fragment.requireActivity(), Uri.parse(linkedin.element))
        } catch (e: Exception) {
        }
    }

    /**
     * The order of these three calls matters. initAdapters(view) builds the adapters, binds the
     * section views and may already run setupHome. setUiColor colours the header views that
     * initViews binds, so initViews must come before it.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapters(view)
        initViews(view)
        setUiColor()
    }

    private fun initAdapters(view: View) {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(requireContext()) {}
        // ViewModelProvider(this) scopes the three view models to this fragment, so a view
        // recreated inside the same fragment gets the same instances back.
        dashboardViewModel =
            ViewModelProvider(this).get(DashboardViewModel::class.java)
        viewModel = ViewModelProvider(this).get(PageDetailsViewModel::class.java)
        blogViewModel =
            ViewModelProvider(this).get(BlogListViewModel::class.java)
        // Every adapter starts with an empty list. setupHome fills them later through
        // updateAppList.
        dashBoardBannerAdapter = DashBoardBannerAdapter(
            ArrayList<DashboardResponseModel>(),
            requireActivity()
        )
        dashBoardAllPagesAdapter =
            DashBoardAllPagesAdapter(
                ArrayList<DashboardResponseModel>(),
                requireActivity(),
                "dashboard",
                pageClick!!,
                clickHomePagesMore!!
            )
        dashBoardFeaturesAdapter = DashBoardFeaturesAdapter(
            ArrayList<DashboardResponseModel>(),
            requireActivity(),
            saleProductClick!!
        )
        dashBoardSaleProductAdapter = DashBoardSaleProductAdapter(
            ArrayList<DashboardResponseModel>(),
            requireActivity(),
            saleProductClick!!
        )
        dashBoardNewBlogAdapter = DashBoardNewBlogAdapter(
            ArrayList<DashboardResponseModel>(),
            requireActivity(), blogClick!!, blogListCLick!!
        )
        dashBoardCartAdapter = DashBoardCartAdapter(
            ArrayList<DashboardResponseModel>(),
            requireActivity(),
            blogClick!!,
            cartCLick!!
        )
        dashBoardRecentViewAdapter = DashBoardRecentViewAdapter(
            ArrayList<DashboardResponseModel>(),
            requireActivity(),
            blogClick!!
        )
        dashBoardBlogAdapter = DashBoardBlogAdapter(
            ArrayList<DashboardResponseModel>(),
            requireActivity(), clickHomeBlog!!
        )
        dashBoardPopularBlogAdapter = DashBoardPopularBlogAdapter(
            ArrayList<DashboardResponseModel>(),
            requireActivity(),
            blogClick!!,
            blogListCLick!!
        )
        dashBoardBlogBannerListAdapter = DashBoardBlogBannerListAdapter(
            ArrayList<DashboardResponseModel>(),
            requireActivity(),
            blogListCLick!!
        )
        dashBoardNewProductListAdapter = DashBoardNewProductListAdapter(
            ArrayList<DashboardResponseModel>(),
            requireActivity(),
            saleProductClick!!
        )
        dashBoardNewProductListAdapter = DashBoardNewProductListAdapter(
            ArrayList<DashboardResponseModel>(),
            requireActivity(),
            saleProductClick!!
        )
        // The product category adapter gets two interfaces. Category taps come back through
        // clickHOmeProductCategory, and single categories through clickProductCategory.
        dashboardProductCategoryAdapter =
            DashBoardProductCategoryAdapter(
                ArrayList<DashboardResponseModel>(),
                requireActivity(),
                categoryClick!!,
                clickIndividualProductCategory!!
            )

        dashBoardWebViewAdapter = DashBoardWebViewAdapter(
            ArrayList<DashboardResponseModel>(),
            requireActivity()
        )
        // A fresh empty list lets observeDashBaordData's clear and addAll work even if a fetch
        // answers before setupHome has parsed the cache.
        dashboardResponseModel =
            ArrayList<DashboardResponseModel>()

        shimmer_view_container =
            view.findViewById(R.id.shimmer_view_container)
        recyclerView9 = view.findViewById(R.id.recyclerView9)
        recyclerView1 = view.findViewById(R.id.recyclerView1)
        recyclerView2 = view.findViewById(R.id.recyclerView2)
        recyclerView3 = view.findViewById(R.id.recyclerView3)
        recyclerView4 = view.findViewById(R.id.recyclerView4)
        recyclerView5 = view.findViewById(R.id.recyclerView5)
        recyclerView6 = view.findViewById(R.id.recyclerView6)
        recyclerView7 = view.findViewById(R.id.recyclerView7)
        recyclerView8 = view.findViewById(R.id.recyclerView8)
        recyclerView10 = view.findViewById(R.id.recyclerView10)
        recyclerView11 = view.findViewById(R.id.recyclerView11)
        recyclerView12 = view.findViewById(R.id.recyclerView12)
        recyclerView13 = view.findViewById(R.id.recyclerView13)
        // The social views bound below must be ready before setupHome runs further down, because
        // it sets their visibility and click listeners.
        _swipeRefresh = view.findViewById(R.id._swipeRefresh)
        nested = view.findViewById(R.id.nested)
        _productProgress = view.findViewById(R.id._productProgress)
        nested.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->

        })

        _swipeRefresh.setOnRefreshListener {
            // a refresh redraws what it fetches, whichever screen set isBottom before
            NewSharedPreference.getInstance().putString("isBottom", "")
            observeDashBaordData()
        }

        _text1 = view.findViewById(R.id._text1)
        _text2 = view.findViewById(R.id._text2)
        _text3 = view.findViewById(R.id._text3)
        _text4 = view.findViewById(R.id._text4)
        _text5 = view.findViewById(R.id._text5)
        _text6 = view.findViewById(R.id._text6)
        _text7 = view.findViewById(R.id._text7)
        _text8 = view.findViewById(R.id._text8)
        _text9 = view.findViewById(R.id._text9)
        _text10 = view.findViewById(R.id._text10)
        _text11 = view.findViewById(R.id._text11)
        _text12 = view.findViewById(R.id._text12)
        _text13 = view.findViewById(R.id._text13)
        _view1 = view.findViewById(R.id._view1)
        _view2 = view.findViewById(R.id._view2)
        _view3 = view.findViewById(R.id._view3)
        _view4 = view.findViewById(R.id._view4)
        _view5 = view.findViewById(R.id._view5)
        _view6 = view.findViewById(R.id._view6)
        _view7 = view.findViewById(R.id._view7)
        _view8 = view.findViewById(R.id._view8)
        _view9 = view.findViewById(R.id._view9)
        _view10 = view.findViewById(R.id._view10)
        _view11 = view.findViewById(R.id._view11)
        _view12 = view.findViewById(R.id._view12)
        socialIconLinear = view.findViewById(R.id.socialIconLinear)
        facebook = view.findViewById(R.id.facebook)
        googlePlus = view.findViewById(R.id.googlePlus)
        linkdIn = view.findViewById(R.id.linkdIn)
        nested = view.findViewById(R.id.nested)
        instagram = view.findViewById(R.id.instagram)
        twitter = view.findViewById(R.id.twitter)
        pintrest = view.findViewById(R.id.pintrest)
        youtube = view.findViewById(R.id.youtube)
        tumbLr = view.findViewById(R.id.tumbLr)
        googlePlus = view.findViewById(R.id.googlePlus)

        // The shimmer is hidden by default and shown only on the path below that waits for the
        // first network fetch.
        shimmer_view_container!!.visibility = View.GONE

        // An empty cached string takes the network path, where setupHome runs once the view model
        // delivers data. Any other value draws from the cache right away.
        val dashBoard = NewSharedPreference.getInstance()
            .getString("responseDashBoardData")

        Log.e("AsyncDahsboard", dashBoard.toString())

        if (dashBoard == "") {
            shimmer_view_container!!.visibility = View.VISIBLE
            shimmer_view_container!!.startShimmer()
            observeDashBaordData()
        } else {
            // Starts an asynchronous read of the cart table for the badge while the sections are
            // being set up.
            getDataFromCartTable()
            try {
                // An isBottom of "0", "1" or "5" goes straight to setupHome. Any other value
                // re-parses the cache and counts enable flags first. For example, flags
                // "1","0","1" give a count of 2 and run setupHome, while exactly one "1" skips it.
                if (NewSharedPreference.getInstance().getString("isBottom") == "0" || NewSharedPreference.getInstance().getString(
                        "isBottom") == "1" || NewSharedPreference.getInstance().getString("isBottom") == "5") {
                    setupHome()
                } else {
                    val dashBoard = NewSharedPreference.getInstance().getString("responseDashBoardData")
                    // Gson parses the cached JSON as an array of DashboardResponseModel, and
                    // toMutableList() gives a list that a refresh can refill. Malformed JSON throws JsonSyntaxException,
                    // and the outer catch turns that into a plain setupHome().
                    dashboardResponseModel = Gson().fromJson(
                        dashBoard,
                        Array<DashboardResponseModel>::class.java
                    ).toMutableList()
                    // Count the enabled dashboard sections.
                    for (i in 0 until dashboardResponseModel.size) {
                        arrayListenable!!.add("${dashboardResponseModel[i].enable}")
                    }
                    val occurrences = Collections.frequency(arrayListenable, "1")
                    Log.e("occurrences1", occurrences.toString())
                    if (occurrences == 1) {

                    } else {
                        // A throw from setupHome is retried once in this catch. If the retry
                        // throws, the outer catch calls it a third time, and a throw from that
                        // call leaves onViewCreated.
                        try {
                            setupHome()
                        } catch (e: Exception) {
                            setupHome()
                        }
                    }
                }
            } catch (e: Exception) {
                setupHome()
            }
            // Records that cached setup has happened. observeDashboardData reads this flag when a
            // refresh arrives.
            setup_home = true
            // Ten seconds later, and only if the occurrences field equals 1, section headings and
            // dividers follow the enable flags. _text1 and _view1 always show, _textN and _viewN
            // follow dashboardResponseModel[N-1], and _text13 follows index 12. With fewer than
            // thirteen sections the indexing throws, and the catch stops the remaining updates.
            Handler().postDelayed(
                {
                    try {
                        if (requireActivity() != null) {
                            if (occurrences == 1) {
                                _text1!!.visibility = View.VISIBLE
                                _view1!!.visibility = View.VISIBLE
                                val red = if (dashboardResponseModel[1].enable == "1") View.VISIBLE else View.GONE
                                _text2!!.visibility = red
                                val green = if (dashboardResponseModel[1].enable == "1") View.VISIBLE else View.GONE
                                _view2!!.visibility = green
                                val blue = if (dashboardResponseModel[2].enable == "1") View.VISIBLE else View.GONE
                                _text3!!.visibility = blue
                                val yellow = if (dashboardResponseModel[2].enable == "1") View.VISIBLE else View.GONE
                                _view3!!.visibility = yellow
                                val magenta = if (dashboardResponseModel[3].enable == "1") View.VISIBLE else View.GONE
                                _text4!!.visibility = magenta
                                val cyan = if (dashboardResponseModel[3].enable == "1") View.VISIBLE else View.GONE
                                _view4!!.visibility = cyan
                                val black = if (dashboardResponseModel[4].enable == "1") View.VISIBLE else View.GONE
                                _text5!!.visibility = black
                                val white = if (dashboardResponseModel[4].enable == "1") View.VISIBLE else View.GONE
                                _view5!!.visibility = white
                                val pink = if (dashboardResponseModel[5].enable == "1") View.VISIBLE else View.GONE
                                _text6!!.visibility = pink
                                val orange = if (dashboardResponseModel[5].enable == "1") View.VISIBLE else View.GONE
                                _view6!!.visibility = orange
                                val lightBlue = if (dashboardResponseModel[6].enable == "1") View.VISIBLE else View.GONE
                                _text7!!.visibility = lightBlue
                                val dark = if (dashboardResponseModel[6].enable == "1") View.VISIBLE else View.GONE
                                _view7!!.visibility = dark
                                val lightGray = if (dashboardResponseModel[7].enable == "1") View.VISIBLE else View.GONE
                                _text8!!.visibility = lightGray
                                val gray = if (dashboardResponseModel[7].enable == "1") View.VISIBLE else View.GONE
                                _view8!!.visibility = gray
                                val darkGray = if (dashboardResponseModel[8].enable == "1") View.VISIBLE else View.GONE
                                _text9!!.visibility = darkGray
                                val olive = if (dashboardResponseModel[8].enable == "1") View.VISIBLE else View.GONE
                                _view9!!.visibility = olive
                                val purple = if (dashboardResponseModel[9].enable == "1") View.VISIBLE else View.GONE
                                _text10!!.visibility = purple
                                val teal = if (dashboardResponseModel[9].enable == "1") View.VISIBLE else View.GONE
                                _view10!!.visibility = teal
                                val navy = if (dashboardResponseModel[10].enable == "1") View.VISIBLE else View.GONE
                                _text11!!.visibility = navy
                                val maroon = if (dashboardResponseModel[10].enable == "1") View.VISIBLE else View.GONE
                                _view11!!.visibility = maroon
                                val lime = if (dashboardResponseModel[11].enable == "1") View.VISIBLE else View.GONE
                                _text12!!.visibility = lime
                                val silver = if (dashboardResponseModel[11].enable == "1") View.VISIBLE else View.GONE
                                _view12!!.visibility = silver
                                val gold = if (dashboardResponseModel[12].enable == "1") View.VISIBLE else View.GONE
                                _text13!!.visibility = gold
                            }
                        }

                    } catch (e: java.lang.Exception) {

                    }

                }, 10000
            )
        }

        // poweredLin is bound only here, after the section setup, so setupHome does not depend on
        // it.
        poweredLin = view.findViewById(R.id.poweredLin)
        // cartMarker lives in the companion, so the last home view to run this line owns the badge
        // that onHiddenChanged updates.
        cartMarker = view.findViewById(R.id.cartMarker)

        // Every path through this block leaves poweredLin GONE. The white-label status and the
        // client id only decide which line does it.
        try {
            if (NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.subscription_add_ons!!.white_label_feature!!.status!! == 0) {
                try {
                    val _ams = true
                    if (if (NewSharedPreference.getInstance()
                            .getString(Constants.INTENT_AMS_CLIENT_ID) != null && NewSharedPreference.getInstance()
                            .getString(Constants.INTENT_AMS_CLIENT_ID) != ""
                    ) _ams else false
                    ) {
                        poweredLin!!.visibility = View.GONE
                    } else {
                        poweredLin!!.visibility = View.GONE
                    }
                } catch (e: Exception) {
                    poweredLin!!.visibility = View.GONE
                }
            } else {
                poweredLin!!.visibility = View.GONE
            }
        } catch (e: Exception) {
            poweredLin!!.visibility = View.GONE
        }

        // Reads the cart again now that all views are bound. The badge is looked up through the
        // fragment's current view when the read finishes.
        getDataFromCartTable()

        try {
            Log.e(
                "_clientId",
                NewSharedPreference.getInstance().getString(Constants.AMS_CLIENT_ID)
            )
        } catch (e: Exception) {

        }
    }

/**
 * Binds the header views and sets their visibility and listeners from the store theme. onResume
 * runs this again through applyLanguage, so listeners are replaced and visibility is re-evaluated
 * on every resume.
 */
private fun initViews(view: View) {

    _relativeToolbar = view.findViewById(R.id._relativeToolbar)
    relateBack = view.findViewById(R.id.relateBack)
    relateHamburger = view.findViewById(R.id.relateHamburger)
    relativeSearch = view.findViewById(R.id.relativeSearch)
    relateCart = view.findViewById(R.id.relateCart)
    relateClick = view.findViewById(R.id.relateClick)
    _searchIcon = view.findViewById(R.id._searchIcon)
    imageCartIcon = view.findViewById(R.id.imageCartIcon)
    _imageHamburger = view.findViewById(R.id._imageHamburger)
    _tootlbarHeading = view.findViewById(R.id._tootlbarHeading)
    // The heading starts disabled. The demo-build check at the end of this method decides its
    // final state.
    _tootlbarHeading!!.isClickable = false
    _tootlbarHeading!!.isEnabled = false
    try {
        // The header shows unless is_enable_header is 0. A missing theme level leaves the layout's
        // default visibility.
        if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.dashboard_screen!!.is_enable_header != 0)
        {
            _relativeToolbar!!.visibility = View.VISIBLE
        } else {
            _relativeToolbar!!.visibility = View.GONE
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    // The back button is never shown on home.
    relateBack!!.visibility = View.GONE
    try {
        val menu_type = NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.menu!!.menu_type
        // Any non-empty menu_type shows the hamburger. An empty one leaves the hamburger as the
        // layout has it and gives relateClick a wrap-content box with fixed margins of 20 px left
        // and 40 px top, which do not scale with screen density.
        if (menu_type!="")
        {
            relateHamburger!!.visibility = View.VISIBLE
        }
        else
        {
            val params = _tootlbarHeading!!.layoutParams as? ViewGroup.MarginLayoutParams
            _tootlbarHeading!!.layoutParams = params

            val relativeLayoutParams = RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
            )
            val left = 20 // left margin in pixels
            val top = 40  // top margin in pixels
            val right = 0 // right margin in pixels (can be 0 if not needed)
            val bottom = 0 // bottom margin (optional, can be 0)
            relativeLayoutParams.setMargins(left, top, right, bottom)

            relateClick!!.layoutParams = relativeLayoutParams
        }
    }catch (e:Exception){

    }
    try {
        // The search button shows when either the products or the posts search flag is 1, and is
        // hidden for every other combination. A missing level leaves it unchanged.
        if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.dashboard_screen!!.is_enable_products_search==1 || NewSharedPreference.getInstance().selectedNewStore!!.theme!!.dashboard_screen!!.is_enable_posts_search==1)
        {
            relativeSearch!!.visibility = View.VISIBLE
        } else if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.dashboard_screen!!.is_enable_products_search==0 && NewSharedPreference.getInstance().selectedNewStore!!.theme!!.dashboard_screen!!.is_enable_posts_search==0) {
            relativeSearch!!.visibility = View.GONE
        } else {
           relativeSearch!!.visibility = View.GONE
        }
    }catch (e: Exception){

    }
    try {
        // The cart button needs enable_cart_badge 1, otherwise it hides. service_type is compared
        // as a string, so "2" lies in "1".."3" and "4" does not. Inside that range, service 2
        // hides it and any other service shows it. Outside the range, disable_login_signup_module
        // 0 applies the same service rule. Otherwise an enabled web view interface hides it, and
        // if no web view interface is enabled the range check repeats.
        if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.product_settings!!.enable_cart_badge==1 ) {
            if(NewSharedPreference.getInstance().selectedNewStore!!.service_type.toString()>="1" && NewSharedPreference.getInstance().selectedNewStore!!.service_type.toString()<="3")
            {
                if (NewSharedPreference.getInstance().selectedNewStore!!.service==2)
                {
                    relateCart!!.visibility = View.GONE
                } else {
                    relateCart!!.visibility = View.VISIBLE
                }
            }
    else if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.general_settings!!.disable_login_signup_module==0)
            {
                if (NewSharedPreference.getInstance().selectedNewStore!!.service==2)
                {
                    relateCart!!.visibility = View.GONE
                } else {
                    relateCart!!.visibility = View.VISIBLE
                }
            } else {
                if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.product_settings!!.enable_web_view_interface_bool!=0) {
                    relateCart!!.visibility = View.GONE
                } else {

                    if(NewSharedPreference.getInstance().selectedNewStore!!.service_type.toString()>="1" && NewSharedPreference.getInstance().selectedNewStore!!.service_type.toString()<="3")
                    {
                        if (NewSharedPreference.getInstance().selectedNewStore!!.service==2)
                        {
                            relateCart!!.visibility = View.GONE
                        } else {
                            relateCart!!.visibility = View.VISIBLE
                        }
                    }
                }
            }
        } else {
            relateCart!!.visibility = View.GONE
        }
    }catch (e: Exception) {

    }
    // The hamburger opens the side menu through drawerToggle, which calls openSideMenu.
    relateHamburger!!.setOnClickListener {
        drawerToggle()
    }
    // Search first pops the side menu if that menu is the fragment tagged "FirstFragmentHome",
    // then opens search. openHeaderSearch ignores both booleans, so the rewards test only chooses
    // between two calls that behave the same.
    relativeSearch!!.setOnClickListener {
        drawerClose()
        if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.rewardsSettings!!.enable_app_rewards_referral_screen_bool!=null ||
            NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.rewardsSettings!!.enable_app_rewards_referral_screen_bool !=0)
        {
            openHeaderSearch(true,false)
        } else {
            openHeaderSearch(false,false)
        }

    }
    // the cart opens over home (no navigation graph hosts this screen)
    relateCart!!.setOnClickListener { openCart(it) }
    // Only the demo build makes the heading clickable, so the listener below only fires there.
    if (wacApp.IS_DEMO) {
        _tootlbarHeading!!.isClickable = true
        _tootlbarHeading!!.isEnabled = true
    } else {
        _tootlbarHeading!!.isClickable = false
        _tootlbarHeading!!.isEnabled = false
    }
    // in the demo build the heading is the home's way to the portal's My apps
    _tootlbarHeading!!.setOnClickListener { openPortal(it) }
}

private fun initAdapters() {
    drawerCategoryAdapter =
        DrawerCategoryAdapter(requireContext())
    categoryAdapter =
        HomeProductCategoryAdapter(requireContext(), this@CustomerHomeFragment)
    saleCategoryAdapter =
        HomeProductSaleCategoryAdapter(requireContext(), this@CustomerHomeFragment)
    cartAdapter = CartClickAdapter(requireContext(), this@CustomerHomeFragment)
    blogCategoryAdapter =
        HomeBlogCategoryAdapter(requireContext(), this@CustomerHomeFragment)
    blogAdapter = HomeBlogAdapter(requireContext(), this@CustomerHomeFragment)
    pageAdapter = HomePagesAdapter(requireContext(), this@CustomerHomeFragment)
    addPageAdapter = AddPagesAdapter(requireContext(), this@CustomerHomeFragment)
    addPageCategory = AddPageCategory(requireContext(), this@CustomerHomeFragment)
    featuredItemsAdapter = FeaturedItemsAdapter(requireContext())
    nestedHomeScroll.isFocusable = false
    nestedHomeScroll.isFillViewport = true
    // Pull-to-refresh is only allowed while the content is scrolled to the top
    nestedHomeScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
        try {
            if (scrollY > 0) {
                _swipeRefresh.isEnabled = false
            } else {
                _swipeRefresh.isEnabled = true
            }
        } catch (e: Exception) {

        }
    })
    // Three seconds after this runs, setup_home is set, the product progress is hidden and a
    // dashboard fetch starts.
    Handler(Looper.getMainLooper()).postDelayed({
        setup_home = true
        _productProgress!!.visibility = View.GONE
        observeDashBaordData()
    }, 3000)
    _swipeRefresh.setOnRefreshListener {
        observeDashBaordData()
    }
}

    private fun openSideMenu (view: View) {
        try {
            // Index of the last bottom menu item of type "main_menu"
            var selectedIndex = ""
            // The loop keeps the last match. With "main_menu" at indices 1 and 3, selectedIndex
            // ends as "3", and FromBottom is "0" once any item matches.
            for (i in 0 until NewSharedPreference.instance.selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!.size)
            {
                if(NewSharedPreference.instance.selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!![i].item_type == "main_menu"){
                    Log.e("isBottom",i.toString())
                    NewSharedPreference.instance.putString("FromBottom","0")
                    selectedIndex = i.toString()
                }
                else{
                    Log.e("isBottom","2")
                }
            }
            // The index maps by position, not by meaning: index 2 checks action_category whatever
            // item sits there. Indices from 5 up, or no match, check nothing. A host that is not
            // NewMainActivity throws ClassCastException, which the catch swallows.
            when(selectedIndex) {
                "0" -> {
                   (activity!! as NewMainActivity).navigationView!!.menu.findItem(R.id.action_home).isChecked = true
                }
                "1" -> {
                   (activity!! as NewMainActivity).navigationView!!.menu.findItem(R.id.action_search).isChecked = true
                }
                "2" -> {
                   (activity!! as NewMainActivity).navigationView!!.menu.findItem(R.id.action_category).isChecked = true
                }
                "3" -> {
                   (activity!! as NewMainActivity).navigationView!!.menu.findItem(R.id.action_cart).isChecked = true
                }
                "4" -> {
                   (activity!! as NewMainActivity).navigationView!!.menu.findItem(R.id.action_account).isChecked = true
                }
            }
        } catch (e: Exception) {
        }

        // The menu is added over home rather than replacing it, with a back-stack entry and the
        // tag "FirstFragmentHome". drawerClose finds it by that tag and pops it.
        try {
            NewSharedPreference.instance.putString("from", "home")
            NewSharedPreference.instance.putString("isBottom","1")
            val fragment = CustomerSideMenuFromBottomNaviagtionFragment()
            fragmentManager!!.apply {
                beginTransaction().apply {
                    val backStackEntryCount = getBackStackEntryCount()
                    addToBackStack(null)
                    add(R.id.homeContainer,fragment,"FirstFragmentHome")
                    commit()
                }
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Product search wins when its flag is 1, and posts search is tried only otherwise. Each path
     * first adds a fragment over homeContainer. The product path falls back to a replace and then
     * to CustomerProductSearchActivity, and the posts path falls back straight to
     * CustomerBlogSearchActivity.
     */
    private fun openSearch (view: View) {
        try {
            if(NewSharedPreference.instance.selectedNewStore!!.theme!!.dashboard_screen!!.is_enable_products_search?.toInt() == 1)
            {
                try {
                    Log.e("isStatusBottom","true")
                    NewSharedPreference.instance.putString("isBottom","1")
                    NewSharedPreference.instance.putString("FromMenu", "1")
                    NewSharedPreference.instance.putString("from", "home")
                    // requireFragmentManager throws IllegalStateException when the fragment is not
                    // attached, which sends control to the fallback below.
                    val fm: FragmentManager = requireFragmentManager()!!
                    fm.beginTransaction()
                    val fragment = CustomerProductSearchFragment()
                    val bundle = Bundle()
                    bundle.putString("iv_back", "yes")
                    fragment.arguments = bundle
                    fragmentManager!!.apply {
                        beginTransaction().apply {
                            val backStackEntryCount = getBackStackEntryCount()
                            addToBackStack(null)
                            // The search reuses the tag "FirstFragmentHome". drawerClose checks
                            // the fragment's type before popping, so a search under this tag is
                            // not closed as if it were the menu.
                            add(R.id.homeContainer,fragment,"FirstFragmentHome")
                            commit()
                        }
                    }

                } catch (e: Exception) {
                    try {
                        NewSharedPreference.instance.putString("isBottom","1")
                        val fragment = CustomerProductSearchFragment()
                        val bundle = Bundle()
                        bundle.putString("iv_back", "yes")
                        fragment.arguments = bundle
                        fragmentManager!!.apply {
                            beginTransaction().apply {
                                val backStackEntryCount = getBackStackEntryCount()
                                addToBackStack(null)
                                // Unlike the add above, replace removes the fragments currently in
                                // homeContainer before adding the search.
                                replace(R.id.homeContainer, fragment, "FirstFragment")
                                commit()
                            }
                        }
                    } catch (e: Exception) {
                        try {
                            // Last resort: a separate activity gets iv_back "yes" inside the
                            // "extra" bundle, and the keyboard is closed.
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
            }
            else if(NewSharedPreference.instance.selectedNewStore!!.theme!!.dashboard_screen!!.is_enable_posts_search?.toInt() == 1)
            {
                // The posts search mirrors the product path, with CustomerBlogSearchFragment added
                // under the same tag.
                try {
                    NewSharedPreference.instance.putString("isBottom","1")
                    NewSharedPreference.instance.putString("FromMenu", "1")
                    NewSharedPreference.instance.putString("from", "home")
                    val fm: FragmentManager = requireFragmentManager()!!
                    fm.beginTransaction()
                    val fragment = CustomerBlogSearchFragment()
                    val bundle = Bundle()
                    bundle.putString("iv_back", "yes")
                    fragment.arguments = bundle
                    fragmentManager!!.apply {
                        beginTransaction().apply {
                            val backStackEntryCount = getBackStackEntryCount()
                            addToBackStack(null)
                            add(R.id.homeContainer,fragment,"FirstFragmentHome")
                            commit()
                        }
                    }
                } catch (e: Exception) {
                    try {
                        val intent = Intent(requireActivity(), CustomerBlogSearchActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("iv_back", "yes")
                        intent.putExtra("extra", bundle)
                        startActivity(intent)
                        Helper.closeKeyboard(requireActivity())
                    } catch (e: Exception) {
                    }
                }
            }

        } catch (e: Exception) {
        }
    }

    private fun openCart (view: View) {
        try {
            Log.e("isStatusBottom","true")
            // Index of the last bottom menu item of type "cart"
            var selectedIndex = ""
            // The last bottom item of type "cart" wins, and any match sets FromBottom to "1". The
            // matched index checks the bottom navigation item at that position.
            for (i in 0 until NewSharedPreference.instance.selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!.size)
            {
                if(NewSharedPreference.instance.selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!![i].item_type == "cart"){
                    NewSharedPreference.instance.putString("FromBottom","1")
                    Log.e("isBottom",i.toString())
                    selectedIndex = i.toString()
                }
                else{
                    Log.e("isBottom","2")
                }
            }
            when(selectedIndex) {
                "0" -> {
                   (activity!! as NewMainActivity).navigationView!!.menu.findItem(R.id.action_home).isChecked = true
                }
                "1" -> {
                   (activity!! as NewMainActivity).navigationView!!.menu.findItem(R.id.action_search).isChecked = true
                }
                "2" -> {
                   (activity!! as NewMainActivity).navigationView!!.menu.findItem(R.id.action_category).isChecked = true
                }
                "3" -> {
                   (activity!! as NewMainActivity).navigationView!!.menu.findItem(R.id.action_cart).isChecked = true
                }
                "4" -> {
                   (activity!! as NewMainActivity).navigationView!!.menu.findItem(R.id.action_account).isChecked = true
                }
            }
            NewSharedPreference.instance.putString("isBottom","1")
            NewSharedPreference.instance.putString("from", "home")

            val fm: FragmentManager = requireFragmentManager()!!
            fm.beginTransaction()
            val fragment = CustomerCartFragment()
            val bundle = Bundle()
            bundle.putString("iv_back", "yes")
            fragment.arguments = bundle
            // The cart fragment is added over home with a back-stack entry and the tag
            // "FirstFragment", so back returns to home.
            fragmentManager!!.apply {
                beginTransaction().apply {
                    val backStackEntryCount = getBackStackEntryCount()
                    addToBackStack(null)
                    add(R.id.homeContainer,fragment,"FirstFragment")
                    commit()
                }
            }

        } catch (e: Exception) {
            // Any throw above, including a host that is not NewMainActivity, opens
            // CustomerCartActivity instead, with iv_back "yes" in the "extra" bundle.
            try {
                val intent = Intent(context, CustomerCartActivity::class.java)
                val bundle = Bundle()
                bundle.putString("iv_back","yes")
                intent.putExtra("extra", bundle)
                startActivity(intent)
            } catch (e: Exception) {
            }
        }
    }

    private fun openPortal (view: View) {
        try {
            //Vibrate the phone
            val vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // Vibrates for 80 ms as tap feedback.
            vibrator.vibrate(80)
            // With a portal session the user goes to My apps and home stays. Without one, the
            // login screen opens and the host activity is finished, so back does not return here.
            if (NewSharedPreference.instance.getBoolean(Constants.IS_PORTAL_SESSION)) {
                startActivity(Intent(requireActivity(), Portal_MyApps_Activity::class.java))
            } else {
                startActivity(Intent(requireActivity(), Portal_Login_Activity::class.java))
                (context as Activity?)!!.finish()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Colours the header from base_style. All steps share one try, so the first failure, such as a
     * colour string that parseColor rejects, silently skips every later step, including the
     * heading text and the icon tints.
     */
    fun setUiColor() {
        try {
            baseStyle =
                NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.base_style
            _relativeToolbar!!.setBackgroundColor(
                Color.parseColor(
                    Helper.colorcodeverify(
                        baseStyle?.header_primary_color
                    )
                )
            )
            relateHamburger!!.setBackgroundColor(
                Color.parseColor(
                    Helper.colorcodeverify(
                        baseStyle?.header_primary_color
                    )
                )
            )
            relativeSearch!!.setBackgroundColor(
                Color.parseColor(
                    Helper.colorcodeverify(
                        baseStyle?.header_primary_color
                    )
                )
            )
            relateCart!!.setBackgroundColor(
                Color.parseColor(
                    Helper.colorcodeverify(
                        baseStyle?.header_primary_color
                    )
                )
            )
            _tootlbarHeading!!.setTextColor(
                Color.parseColor(
                    Helper.colorcodeverify(
                        baseStyle!!.header_secondary_color
                    )
                )
            )
            // The badge background is wrapped with DrawableCompat so the tint also applies on
            // older API levels. The badge colour goes to parseColor unchecked, and its own try
            // means a bad value only leaves the badge untinted.
            val unwrappedDrawable: Drawable =
                requireView().findViewById<TextView>(R.id.cartMarker)!!.background
            val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable)

            try {
                DrawableCompat.setTint(
                    wrappedDrawable,
                    Color.parseColor(
                        NewSharedPreference.getInstance()
                            .getSelectedNewStore()!!.theme!!.app_settings!!.product_settings!!.cart_badge_counter_bg_colour.toString()
                    )
                )
            } catch (e: Exception) {

            }

            // The badge text colour goes through the same Helper.colorcodeverify step as the
            // header colours.
            requireView().findViewById<TextView>(R.id.cartMarker)!!.setTextColor(
                Color.parseColor(
                    Helper.colorcodeverify(
                        NewSharedPreference.getInstance()
                            .getSelectedNewStore()!!.theme!!.app_settings!!.product_settings!!.cart_badge_counter_text_colour.toString()
                    )
                )
            )
            // The heading shows header_app_name. A null name throws here and skips the font and
            // icon steps below.
            _tootlbarHeading!!.setText(baseStyle!!.header_app_name!!.toString())
            try {
                // The font file is header_font_name plus ".ttf" under assets/fonts, so "Lato"
                // loads fonts/Lato.ttf. A missing file throws inside the inner try and keeps the
                // current typeface.
                val fontName: String =
                    NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.base_style!!.header_font_name + ".ttf"
                val typeface: Typeface =
                    Typeface.createFromAsset(requireContext().assets, "fonts/$fontName")
                _tootlbarHeading!!.setTypeface(typeface)
            } catch (e: Exception) {
            }

            // The three header icons take header_secondary_color, the same colour as the heading
            // text.
            _searchIcon!!.drawable.setTint(
                Color.parseColor(
                    Helper.colorcodeverify(baseStyle!!.header_secondary_color)
                )
            )
            imageCartIcon!!.drawable.setTint(
                Color.parseColor(
                    Helper.colorcodeverify(baseStyle!!.header_secondary_color)
                )
            )
            _imageHamburger!!.drawable.setTint(
                Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color))
            )

        } catch (_: Exception) {

        }
    }

    override fun onResume() {
        super.onResume()
        Log.e("Resume", "1")
        try{
        // isCart and isClick are cleared on every resume. _clickPostEnableWebview sets isClick to
        // "1" when it opens a post in the custom view.
        NewSharedPreference.getInstance().putString("isCart", "")
        NewSharedPreference.getInstance().putString("isClick", "")
    }
        catch (e:Exception)
      {}
        // The adapters exist here because onViewCreated always runs before onResume. Redrawing
        // picks up changes to the cart and recently viewed sections.
        dashBoardCartAdapter!!.notifyDataSetChanged()
        dashBoardRecentViewAdapter!!.notifyDataSetChanged()
        // Refreshes the cart badge count each time home resumes.
        getDataFromCartTable()
        try {
            Log.e(
                "_clientId",
                NewSharedPreference.getInstance()
                    .getString(Constants.AMS_CLIENT_ID)
            )
        } catch (_: Exception) {

        }

        // The stored code looks like "pt-br": language before the dash, region after it
        try {
            lan = NewSharedPreference.getInstance().getString(Constants.languageCode)
            // For example, "pt-br" gives first "pt" and second "br". "en" has no dash, so index 1
            // throws and the catch sets first to the whole code, "en".
            first = lan!!.split("-")[0]
            second = lan!!.split("-")[1]
        } catch (e: Exception) {
            first = lan
        }

        // The locale is reapplied on every resume, which also reruns initViews.
        applyLanguage(requireActivity(), first!!)
    }

    /**
     * Sets the default Locale and updates the Resources configuration, then reruns initViews so
     * the header is rebuilt under the new locale. The languageCode argument is not used when lan
     * is exactly "pt-br".
     */
    private fun applyLanguage(activity: Activity, languageCode: String) {
        try {
            // Only the exact string "pt-br" gets a region, Locale("pt", "BR"). Any other code uses
            // its language part alone, so "es-mx" becomes Locale("es").
            if (lan == "pt-br") {
                var locale = Locale("pt", "BR")
                val res: Resources = resources
                val dm: DisplayMetrics = res.displayMetrics
                Locale.setDefault(locale)
                val conf = res.configuration
                conf.setLocale(locale)
                res.updateConfiguration(conf, dm)
                initViews(requireView())

            } else {
                val locale = Locale(languageCode)

                val res: Resources = resources
                val dm: DisplayMetrics = res.displayMetrics
                Locale.setDefault(locale)
                val conf = res.configuration
                conf.setLocale(locale)
                res.updateConfiguration(conf, dm)
                initViews(requireView())
            }
        } catch (e: Exception) {
            // The catch repeats the language-only path once with Locale(languageCode). If that
            // also fails, the exception leaves onResume.
            val locale = Locale(languageCode)

            val res: Resources = resources
            val dm: DisplayMetrics = res.displayMetrics
            Locale.setDefault(locale)
            val conf = res.configuration
            conf.setLocale(locale)
            res.updateConfiguration(conf, dm)
            initViews(requireView())
        }

    }

    /**
     * Starts a fetch, then registers observers on the view model's LiveData with the activity as
     * lifecycle owner. This happens on every call, whether it comes from the first load, a swipe
     * refresh or the delayed fetch.
     */
    private  fun observeDashBaordData() {
        try {

            dashboardViewModel.fetchDashBoardData()
            dashboardViewModel.defaultLoadError.observe(
                requireActivity()
            ) { aBoolean: Boolean? ->
                if (aBoolean != null && aBoolean) {

                }
            }
            dashboardViewModel.loading.observe(
                requireActivity()
            ) { aBoolean: Boolean? ->
                if (aBoolean != null && aBoolean) {

                } else {

                }
            }
            // Only a non-null list is used. The loading and error observers above have empty
            // bodies.
            dashboardViewModel.dashboardResponseModel.observe(
                requireActivity()
            ) { list ->
                if (list != null) {
                    // The list is copied into dashboardResponseModel in place. setupHome later
                    // replaces that list with one parsed from the cached JSON, so the sections it
                    // draws come from the cache.
                    dashboardResponseModel.clear()
                    dashboardResponseModel.addAll(list)
                    observeDashboardData(list)
                }
            }



        } catch (_: Exception) {

        }
    }

    // Handles the dashboard data: hides loading views, places the configured banner ad
    // and sets up the home screen unless another bottom tab is selected.
    private fun observeDashboardData(categoryResponse: List<*>) {
        Log.e("respect",categoryResponse.toString())
        // Both loading indicators hide as soon as any list arrives, even an empty one.
        shimmer_view_container!!.visibility = View.GONE

        _productProgress!!.visibility = View.GONE

        try{

                    // Only the first entry of dashboard_page_ads is used, and its ad_position must
                    // be exactly "top" or "bottom" (case-sensitive) to place a BANNER AdView in
                    // adViewTop or adViewBottom. Other positions place nothing. An empty ad list
                    // throws at [0] and skips the setup check below.
                    if(NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_monetization!=null){
                        if(NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_monetization!!.android!!.dashboard_page_toggle==1){

                            if(NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_monetization!!.android!!.dashboard_page_ads!![0].ad_position.equals("top",false)){
                                val _bannerView =
                                    AdView(requireActivity())
                                _bannerView.setAdSize(AdSize.BANNER)
                                _bannerView.adUnitId =
                                    NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_monetization!!.android!!.dashboard_page_ads!![0].ad_unit_id!!
                                requireView().findViewById<RelativeLayout>(R.id.adViewTop).addView(_bannerView)
                                val _adRequest = AdRequest.Builder().build()
                                _bannerView.loadAd(_adRequest)
                            }
                            else if(NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_monetization!!.android!!.dashboard_page_ads!![0].ad_position.equals("bottom",false)){
                                val _bannerView =
                                    AdView(requireActivity())
                                _bannerView.setAdSize(AdSize.BANNER)
                                _bannerView.adUnitId =
                                    NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_monetization!!.android!!.dashboard_page_ads!![0].ad_unit_id!!
                                requireView().findViewById<RelativeLayout>(R.id.adViewBottom).addView(_bannerView)
                                val _adRequest = AdRequest.Builder().build()
                                _bannerView.loadAd(_adRequest)
                            }
                        }
                    }


            Log.e("setup",setup_home.toString())

            // Both branches do the same thing: setupHome runs unless isBottom is "0", "1" or "5",
            // and a failure reading the preference runs it anyway.
            if (setup_home == false) {


                _productProgress!!.visibility = View.GONE

                try {
                    if (NewSharedPreference.getInstance().getString("isBottom") != "0"
                        && NewSharedPreference.getInstance()
                            .getString("isBottom") != "1"
                        && NewSharedPreference.getInstance()
                            .getString("isBottom") != "5"
                    ) {
                        setupHome()
                    }
                } catch (e: Exception) {
                    setupHome()
                }

            } else {
                _productProgress!!.visibility = View.GONE
                try {
                    if (NewSharedPreference.getInstance().getString("isBottom") != "0"
                        && NewSharedPreference.getInstance().getString("isBottom") != "1"
                        && NewSharedPreference.getInstance()
                            .getString("isBottom") != "5"
                    ) {
                        setupHome()
                    }
                } catch (e: Exception) {
                    setupHome()
                }
            }

        }catch (e:Exception){
            e.printStackTrace()
        }
        // The refresh spinner stops whatever happened above, including failed setup.
        _swipeRefresh.isRefreshing = false




    }

    /**
     * Acts only on value "page" and builds the query for fetchPageData_. For example, id "12" and
     * title "About" give page_id=12&page_title=About&include[]=12, with the title joined exactly
     * as given.
     */
    override fun adapterClick(value: String, id: String, title: String) {
        if (value == "page") {

            val queryData =
                "page_id=" + id + "&page_title=" + title + "&include[]=" + id

            viewModel.fetchPageData_(queryData)


        }
    }

    /**
     * The three arguments are kept in fields before the check, so they are stored even when value
     * is not "blog". Only "blog" triggers fetchBlogData with the same query shape as pages.
     */
    override fun adapterClickBlog(value: String, id: String, title: String) {
        blogValue = value
        blogId = id
        blogTitle = title
        if (value == "blog") {

            val queryData =
                "blog_id=" + blogId + "&blog_title=" + blogTitle + "&include[]=" + blogId

            blogViewModel.fetchBlogData(queryData)
        }
    }

    /**
     * Reads every cart row from Room on an io thread. doOnNext sits upstream of observeOn, so it
     * also runs on that io thread, which is why the UI work is posted through mHandler, created on
     * the calling main thread.
     */
    private fun getDataFromCartTable() {
        try {

            val mHandler = Handler()
            var db: AppDataBase? = null
            // requireActivity throws when the fragment is detached, and the catch at the end only
            // prints the exception.
            db = AppDataBase.getAppDatabase(this.requireActivity())
            Observable.fromCallable<List<CartTableEntity>>(object :
                Callable<List<CartTableEntity>> {
                override fun call(): List<CartTableEntity>? {
                    var allCart: List<CartTableEntity>? = null
                    if (db != null) {
                        val favStoreDao = db!!.roomDao()

                        if (favStoreDao != null) {
                            allCart = favStoreDao.products
                        }
                    }
                    return allCart
                }
            })
                .doOnNext { allData: List<CartTableEntity> ->
                    mHandler.post {
                        // arrCartData is rebuilt from scratch on each read, and every row is
                        // copied into a new CartTableEntity with the same fields.
                        arrCartData.clear()
                        if (!allData.isEmpty()) {
                            for (data: CartTableEntity in allData) {
                                val cartTableEntity = CartTableEntity(

                                    data.id,
                                    data.productID,
                                    data.productVariation,
                                    data.productNanme,
                                    data.productImage,
                                    data.productPrice,
                                    data.productSaleprice,
                                    data.stockQuantity,
                                    data.productManageStock,
                                    data.productSoldIndividually,
                                    data.productStatus,
                                    data.productOnsale,
                                    data.productQuantity,
                                    data.productCategory,
                                    data.productParent_id,
                                    data.productRewards,
                                    data.amsPriceToDisplay,
                                    data.variationId,
                                    data.status,
                                    data.virtual,
                                    data._productType,
                                    data._amsDiscountPercentage,
                                    data.regular_price,
                                    data._productRating,
                                    data._productDefault

                                )
                                Integer.parseInt(data.productQuantity)
                                arrCartData.add(cartTableEntity)
                                Log.e("string", arrCartData.toString())
                            }
                        }
                        // Show the cart badge with the item count, or hide it when the cart is empty
                        if (arrCartData.isEmpty()) {
                            // view is the fragment's current view. If it is gone when the post
                            // runs, the ?. calls skip the badge update.
                            view?.findViewById<TextView?>(R.id.cartMarker)
                                ?.visibility = View.GONE
                        } else {
                            view?.findViewById<TextView?>(R.id.cartMarker)
                                ?.visibility = View.VISIBLE
                            // The badge counts rows, not units: two rows with quantities 3 and 1
                            // show "2".
                            view?.findViewById<TextView?>(R.id.cartMarker)?.text =
                                arrCartData.size.toString()
                        }
                    }

                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Opens the product categories screen over home. A failure anywhere, such as a host that is
     * not NewMainActivity, is swallowed and nothing opens.
     */
    override fun clickHOmeProductCategory(iv_back: String, dashboard: String) {

        try {
            NewSharedPreference.getInstance().putString("FromBottom", "")
            NewSharedPreference.getInstance().putString(Constants.itemId, "")
            var isBottomText = ""
            Log.e("isStatusBottom", "true")

            for (ids in 0 until NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!.size) {
                // The loop keeps the last bottom item whose slug is "product_cat" or whose
                // item_type is "product_categories", and only if its invidual_selected_item_id is
                // empty. That index checks the bottom navigation item at the same position.
                if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!![ids].slug == "product_cat" || NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!![ids].item_type == "product_categories") {
                    if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!![ids].invidual_selected_item_id == "") {
                        Log.e("isBottom", ids.toString())
                        isBottomText = ids.toString()
                    }
                } else {
                    Log.e("isBottom", "2")
                }
            }


            when (isBottomText) {
                "0" -> (activity as NewMainActivity?)!!.navigationView!!.menu!!.findItem(R.id.action_home).isChecked =
                    true
                "1" -> (activity as NewMainActivity?)!!.navigationView!!.menu!!.findItem(R.id.action_search).isChecked =
                    true
                "2" -> (activity as NewMainActivity?)!!.navigationView!!.menu!!.findItem(R.id.action_category).isChecked =
                    true
                "3" -> (activity as NewMainActivity?)!!.navigationView!!.menu!!.findItem(R.id.action_cart).isChecked =
                    true
                "4" -> (activity as NewMainActivity?)!!.navigationView!!.menu!!.findItem(R.id.action_account).isChecked =
                    true
            }
            // With no matching bottom item, "from" is "home". With a match, "from" is cleared and
            // FromBottom is set to "1".
            if (isBottomText == "") {
                NewSharedPreference.getInstance().putString("from", "home")
            } else {
                NewSharedPreference.getInstance().putString("from", "")
                NewSharedPreference.getInstance().putString("FromBottom", "1")
            }
            NewSharedPreference.getInstance().putString("isBottom", "1")

            requireFragmentManager().beginTransaction()
            val waitForBackFragment = Bundle()
            waitForBackFragment.putString("iv_back", "yes")
            // The dashboard argument becomes the section label of the category screen.
            waitForBackFragment.putString(Constants.SECTION_NAME_LABEL, dashboard)
            val fragment: Fragment = CustomerProductCategoryFragment()
            val fragmentManager: FragmentManager? = fragmentManager
            fragment.arguments = waitForBackFragment
            val fragmentTransaction: FragmentTransaction = fragmentManager!!.beginTransaction()
            val count = fragmentManager.backStackEntryCount
            fragmentTransaction.addToBackStack(null)
            // The category screen is added with the tag "myordersfirst" and a back-stack entry, so
            // back returns to home.
            fragmentTransaction.add(
                R.id.homeContainer,
                fragment,
                "myordersfirst"
            )
            fragmentTransaction.commit()
        } catch (_: Exception) {
        }
    }

    override fun clickHomeSaleProduct(
        sectionName: String,
        sectionLable: String,
        type: String,
    ) {
        // Type "1" opens the sale products list, and "2" and "3" open the featured list. Any other
        // type does nothing.
        when (type) {
            "1" -> {
                try {
                    NewSharedPreference.getInstance().putString("FromBottom", "")
                    NewSharedPreference.getInstance().putString(Constants.itemId, "")
                    Log.e("isStatusBottom", "true")
                    // Records which dashboard list was tapped under "_productClickOnDashBoard"
                    // before the list screen opens.
                    NewSharedPreference.getInstance().putString(
                        "_productClickOnDashBoard",
                        "_saleproduct"
                    )
                    NewSharedPreference.getInstance().putString("isBottom", "1")
                    val arguments = Bundle()
                    arguments.putString(Constants.sectionName, sectionName.toString())
                    arguments.putString(
                        Constants.SECTION_NAME_LABEL,
                        sectionLable.toString()
                    )
                    NewSharedPreference.getInstance().putString("from", "home")
                    val myManagers =
                        requireFragmentManager()

                    val transaction: FragmentTransaction = myManagers.beginTransaction()

                    val bundle = Bundle()
                    bundle.putString(Constants.sectionName, sectionName.toString())
                    bundle.putString(
                        Constants.SECTION_NAME_LABEL,
                        sectionLable.toString()
                    )
                    val productListScreenFragment = ProductListScreenFragment()

                    val manager = fragmentManager
                    productListScreenFragment.arguments = bundle
                    val transaction1 = manager!!.beginTransaction()
                    val count = manager.getBackStackEntryCount()

                    transaction1.addToBackStack(null)
                    transaction1.add(
                        R.id.homeContainer,
                        productListScreenFragment,
                        "FirstFragment"
                    )
                    transaction1.commit()


                } catch (e: Exception) {
                    // The activity fallback puts the names under Constants.SECTION_NAME inside a
                    // Constants.DASHBOARD bundle, while the fragment path above uses
                    // Constants.sectionName directly.
                    val intent = Intent(context, ProductListScreen::class.java)
                    NewSharedPreference.getInstance().putString(
                        "_productClickOnDashBoard",
                        "_saleproduct"
                    )
                    val bundle = Bundle()
                    bundle.putString(Constants.SECTION_NAME, sectionName)
                    bundle.putString(Constants.SECTION_NAME_LABEL, sectionLable)
                    intent.putExtra(Constants.DASHBOARD, bundle)
                    startActivity(intent)
                }

            }
            "2" -> {
                try {
                    NewSharedPreference.getInstance().putString("FromBottom", "")
                    NewSharedPreference.getInstance().putString(Constants.itemId, "")
                    // bottomsize "4" passes and adds the fragment. bottomsize "" throws
                    // NumberFormatException, and the catch opens ProductListScreen as an activity.
                    if (bottomsize!!.toInt() >= 0) {
                        Log.e("isStatusBottom", "true")
                        NewSharedPreference.getInstance().putString(
                            "_productClickOnDashBoard",
                            "featuresProduct"
                        )
                        NewSharedPreference.getInstance().putString("isBottom", "1")
                        val bundle = Bundle()
                        bundle.putString(Constants.sectionName, sectionName.toString())
                        bundle.putString(
                            Constants.SECTION_NAME_LABEL,
                            sectionLable.toString()
                        )
                        val fragment = ProductListScreenFragment()


                        fragment.arguments = bundle
                        val manager = fragmentManager
                        val transaction = manager!!.beginTransaction()
                        val count = manager.getBackStackEntryCount()

                        transaction.addToBackStack(null)
                        transaction.add(R.id.homeContainer, fragment, "FirstFragment")
                        transaction.commit()

                    } else {
                        val intent = Intent(context, ProductListScreen::class.java)
                        NewSharedPreference.getInstance().putString(
                            "_productClickOnDashBoard",
                            "featuresProduct"
                        )
                        val bundle = Bundle()
                        bundle.putString(Constants.SECTION_NAME, sectionName.toString())
                        bundle.putString(Constants.SECTION_NAME_LABEL, sectionLable)
                        intent.putExtra(Constants.DASHBOARD, bundle)
                        startActivity(intent)
                    }

                } catch (e: Exception) {
                    val intent = Intent(context, ProductListScreen::class.java)
                    NewSharedPreference.getInstance().putString(
                        "_productClickOnDashBoard",
                        "featuresProduct"
                    )
                    val bundle = Bundle()
                    bundle.putString(Constants.SECTION_NAME, sectionName.toString())
                    bundle.putString(Constants.SECTION_NAME_LABEL, sectionLable)
                    intent.putExtra(Constants.DASHBOARD, bundle)
                    startActivity(intent)
                }
            }
            "3" -> {
                // On success this matches type "2" and records "featuresProduct". Its activity
                // fallbacks record "_saleproduct" instead.
                try {
                    NewSharedPreference.getInstance().putString("FromBottom", "")
                    NewSharedPreference.getInstance().putString(Constants.itemId, "")
                    if (bottomsize!!.toInt() >= 0) {
                        Log.e("isStatusBottom", "true")
                        NewSharedPreference.getInstance().putString(
                            "_productClickOnDashBoard",
                            "featuresProduct"
                        )
                        NewSharedPreference.getInstance().putString("isBottom", "1")
                        val bundle = Bundle()
                        bundle.putString(Constants.sectionName, sectionName.toString())
                        bundle.putString(Constants.SECTION_NAME_LABEL, sectionLable.toString())
                        val fragment = ProductListScreenFragment()


                        fragment.arguments = bundle
                        val manager = fragmentManager
                        val transaction = manager!!.beginTransaction()
                        val count = manager.getBackStackEntryCount()

                        transaction.addToBackStack(null)
                        transaction.add(R.id.homeContainer, fragment, "FirstFragment")
                        transaction.commit()

                    } else {
                        val intent = Intent(context, ProductListScreen::class.java)
                        NewSharedPreference.getInstance().putString(
                            "_productClickOnDashBoard",
                            "_saleproduct"
                        )
                        val bundle = Bundle()
                        bundle.putString(Constants.SECTION_NAME, sectionName.toString())
                        bundle.putString(Constants.SECTION_NAME_LABEL, sectionLable.toString())
                        intent.putExtra(Constants.DASHBOARD, bundle)
                        startActivity(intent)
                    }


                } catch (e: Exception) {
                    val intent = Intent(context, ProductListScreen::class.java)
                    NewSharedPreference.getInstance().putString(
                        "_productClickOnDashBoard",
                        "_saleproduct"
                    )
                    val bundle = Bundle()
                    bundle.putString(Constants.SECTION_NAME, sectionName.toString())
                    bundle.putString(Constants.SECTION_NAME_LABEL, sectionLable.toString())
                    intent.putExtra(Constants.DASHBOARD, bundle)
                    startActivity(intent)
                }


            }
        }
    }

    /**
     * Opens the cart from the dashboard cart section.
     */
    override fun clickHomeCart(iv_back: String, dashboard: String) {
        try {
            // bottomsize "0" starts CustomerCartActivity, and "1" or more adds the cart fragment
            // over home. bottomsize "" throws NumberFormatException, the empty catch swallows it,
            // and nothing opens.
            if (bottomsize!!.toInt() >= 1) {
                Log.e("isStatusBottom", "true")
                var bottom_position : String= ""
                // Find the bottom menu position that holds the cart
                for (i in NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!.indices) {
                    if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!![i].item_type == "cart") {
                        Log.e("isBottom", "$i")
                        NewSharedPreference.getInstance().putString("FromBottom", "1")
                        bottom_position = i.toString()

                    } else {
                        Log.e("isBottom", "2")

                    }

                }
                // The position of the last "cart" bottom item checks the bottom navigation item at
                // the same index, from 0 = action_home to 4 = action_account.
                when (bottom_position) {
                    "0" -> {
                        val activity = activity as NewMainActivity?
                        activity!!.navigationView!!.menu.findItem(R.id.action_home).isChecked = true
                    }
                    "1" -> {
                        val activity = activity as NewMainActivity?
                        activity!!.navigationView!!.menu.findItem(R.id.action_search).isChecked = true
                    }
                    "2" -> {
                        val activity = activity as NewMainActivity?
                        activity!!.navigationView!!.menu.findItem(R.id.action_category).isChecked = true
                    }
                    "3" -> {
                        val activity = activity as NewMainActivity?
                        activity!!.navigationView!!.menu.findItem(R.id.action_cart).isChecked = true
                    }
                    "4" -> {
                        val activity = activity as NewMainActivity?
                        activity!!.navigationView!!.menu.findItem(R.id.action_account).isChecked = true
                    }
                }

                // The cart fragment gets iv_back "yes" and is added with the tag "FirstFragment"
                // and a back-stack entry.
                NewSharedPreference.getInstance().putString("isBottom", "1")
                val bundle = Bundle()
                bundle.putString("iv_back", "yes")
                val fragment = CustomerCartFragment()
                fragment.arguments = bundle
                val manager = fragmentManager
                val transaction = manager!!.beginTransaction()
                val count = manager.getBackStackEntryCount()

                transaction.addToBackStack(null)
                transaction.add(R.id.homeContainer, fragment, "FirstFragment")
                transaction.commit()

            } else {
                // With no bottom menu items, the cart opens as its own activity with iv_back "yes"
                // in the "extra" bundle.
                val intent = Intent(context, CustomerCartActivity::class.java)
                val bundle = Bundle()
                bundle.putString("iv_back", "yes")
                intent.putExtra("extra", bundle)
                startActivity(intent)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Types "1" (new blogs), "2" (popular blogs) and "3" all add CustomerBlogPaggereFregment with
     * the label and sticky flag. They differ only in what their activity fallbacks record, and any
     * other type does nothing.
     */
    override fun clickHomeBlog(
        sectionNameLbel: String,
        sticky: Boolean,
        type: String,
    ) {
        when (type) {
            "1" -> {
                try {
                    NewSharedPreference.getInstance().putString("FromBottom", "")
                    NewSharedPreference.getInstance().putString(Constants.itemId, "")
                    Log.e("isStatusBottom", "true")
                    NewSharedPreference.getInstance().putString("isBottom", "1")
                    val bundle = Bundle()
                    bundle.putString(Constants.SECTION_NAME_LABEL, sectionNameLbel)
                    bundle.putBoolean(Constants.STICKY, sticky)
                    NewSharedPreference.getInstance().putString("from", "home")
                    val fragment = CustomerBlogPaggereFregment()


                    val manager = fragmentManager
                    fragment.arguments = bundle
                    val transaction = manager!!.beginTransaction()
                    val count = manager.getBackStackEntryCount()

                    transaction.addToBackStack(null)
                    transaction.add(R.id.homeContainer, fragment, "mycategory")
                    transaction.commit()
                } catch (e: Exception) {
                    try {
                        // The fallback sets Image_src to "0", records "_newBlog" and passes label
                        // and sticky in the "blogs" bundle to CustomerBlogListActivity.
                        NewSharedPreference.getInstance().putString("Image_src", "0")
                        val intent = Intent(context, CustomerBlogListActivity::class.java)
                        NewSharedPreference.getInstance().putString(
                            "_blogClickOnDashBoard",
                            "_newBlog"
                        )
                        val bundle = Bundle()
                        bundle.putString(Constants.SECTION_NAME_LABEL, sectionNameLbel)
                        bundle.putBoolean(Constants.STICKY, sticky)
                        intent.putExtra("blogs", bundle)
                        startActivity(intent)

                    } catch (e: Exception) {
                    }
                }

            }
            "2" -> {
                try {
                    NewSharedPreference.getInstance().putString("FromBottom", "")
                    NewSharedPreference.getInstance().putString(Constants.itemId, "")
                    Log.e("isStatusBottom", "true")
                    NewSharedPreference.getInstance().putString("isBottom", "1")
                    val bundle = Bundle()
                    bundle.putString(Constants.SECTION_NAME_LABEL, sectionNameLbel)
                    bundle.putBoolean(Constants.STICKY, sticky)
                    NewSharedPreference.getInstance().putString("from", "home")
                    NewSharedPreference.getInstance().putString("from", "home")
                    val fragment = CustomerBlogPaggereFregment()


                    val manager = fragmentManager
                    fragment.arguments = bundle
                    val transaction = manager!!.beginTransaction()
                    val count = manager.getBackStackEntryCount()

                    transaction.addToBackStack(null)
                    transaction.add(R.id.homeContainer, fragment, "mycategory")
                    transaction.commit()
                } catch (e: Exception) {
                    try {
                        NewSharedPreference.getInstance().putString("Image_src", "0")
                        val intent = Intent(context, CustomerBlogListActivity::class.java)
                        // The popular-blog fallback records "_popularBlog". Type "3" records no
                        // value here.
                        NewSharedPreference.getInstance().putString(
                            "_blogClickOnDashBoard",
                            "_popularBlog"
                        )
                        val bundle = Bundle()
                        bundle.putString(Constants.SECTION_NAME_LABEL, sectionNameLbel)
                        bundle.putBoolean(Constants.STICKY, sticky)
                        intent.putExtra("blogs", bundle)
                        startActivity(intent)

                    } catch (e: Exception) {
                    }
                }
            }
            "3" -> {
                try {
                    NewSharedPreference.getInstance().putString("FromBottom", "")
                    NewSharedPreference.getInstance().putString(Constants.itemId, "")
                    Log.e("isStatusBottom", "true")
                    NewSharedPreference.getInstance().putString("isBottom", "1")
                    val bundle = Bundle()
                    bundle.putString(Constants.SECTION_NAME_LABEL, sectionNameLbel)
                    bundle.putBoolean(Constants.STICKY, sticky)
                    NewSharedPreference.getInstance().putString("from", "home")
                    NewSharedPreference.getInstance().putString("from", "home")
                    val fragment = CustomerBlogPaggereFregment()


                    val manager = fragmentManager
                    fragment.arguments = bundle
                    val transaction = manager!!.beginTransaction()
                    val count = manager.getBackStackEntryCount()

                    transaction.addToBackStack(null)
                    transaction.add(R.id.homeContainer, fragment, "mycategory")
                    transaction.commit()
                } catch (e: Exception) {
                    try {
                        NewSharedPreference.getInstance().putString("Image_src", "0")
                        val intent = Intent(context, CustomerBlogListActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString(Constants.SECTION_NAME_LABEL, sectionNameLbel)
                        bundle.putBoolean(Constants.STICKY, sticky)
                        intent.putExtra("blogs", bundle)
                        startActivity(intent)

                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

    /**
     * A bottom menu with at least one item adds CustomerAllPagesFragment over home. Zero items, or
     * an unparsable bottomsize, opens CustomerAllPagesActivity instead.
     */
    override fun clickHomePageMore(iv_back: String, dashboard: String) {
        try {
            val size = bottomsize!!.toInt()
            if(size>=1) {
                NewSharedPreference.getInstance().putString("isBottom", "1")
                val mBundle = Bundle()
                mBundle.putString("iv_back", "yes")
                val mAdd = CustomerAllPagesFragment()
                // manager is the companion's FragmentManager, set by the most recent onCreate. If
                // it was never set, the access throws and the activity fallback runs.
                val fragmentManager = manager
                mAdd.setArguments(mBundle)
                val transaction = fragmentManager.beginTransaction()
                fragmentManager.getBackStackEntryCount()
                transaction.addToBackStack(null)
                transaction.add(R.id.homeContainer, mAdd, "OpenBlog");
                transaction.commit()
            }else{
                try {
                    val i = Intent(this.context, com.velvemex.app234724.Mvvm.views.activity.AllPages.CustomerAllPagesActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("iv_back", "yes")
                    i.putExtra("all_pages", bundle)
                    startActivity(i)
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
            try {
                val i = Intent(this.context, com.velvemex.app234724.Mvvm.views.activity.AllPages.CustomerAllPagesActivity::class.java)
                val bundle = Bundle()
                bundle.putString("iv_back", "yes")
                i.putExtra("all_pages", bundle)
                startActivity(i)
            } catch (e: Exception) {
            }
        }
    }

    /**
     * Opens one blog category, passing label and name, as a fragment over home when the bottom
     * menu has items, or as CustomerBlogCategoryActivity otherwise or on failure.
     */
    override fun clickHomeBlogCategory(
        iv_back: String,
        dashboard: String,
        sectionNameLabel:String ,
        sectionName: String
    )
    {
        try {
            val size = bottomsize!!.toInt()
            if(size>=1) {
                Log.e("isStatusBottom", "true")
                var isBottom = ""
                for (i in NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!.indices) {
                    // Keeps the last bottom item whose slug is "category". Its index checks the
                    // matching bottom navigation item, and no match checks nothing.
                    if (NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!![i].slug == "category") {
                        Log.e("isBottom", i.toString())
                        isBottom = i.toString()
                    } else {
                        Log.e("isBottom", "2")
                    }
                }
                when (isBottom) {
                    "0" -> (activity as NewMainActivity?)!!.navigationView!!.menu.findItem(R.id.action_home).isChecked = true
                    "1" -> (activity as NewMainActivity?)!!.navigationView!!.menu.findItem(R.id.action_search).isChecked = true
                    "2" -> (activity as NewMainActivity?)!!.navigationView!!.menu.findItem(R.id.action_category).isChecked = true
                    "3" -> (activity as NewMainActivity?)!!.navigationView!!.menu.findItem(R.id.action_cart).isChecked = true
                    "4" -> (activity as NewMainActivity?)!!.navigationView!!.menu.findItem(R.id.action_account).isChecked = true
                }
                // As in clickHOmeProductCategory, no match sets "from" to "home", and a match
                // clears "from" and sets FromBottom to "1".
                if (isBottom == "") {
                    NewSharedPreference.getInstance().putString("from", "home")
                } else {
                    NewSharedPreference.getInstance().putString("from", "")
                    NewSharedPreference.getInstance().putString("FromBottom", "1")
                }
                NewSharedPreference.getInstance().putString("isBottom", "1")
                val bundle = Bundle()
                bundle.putString("iv_back", "yes")
                bundle.putString(Constants.SECTION_NAME_LABEL, sectionNameLabel)
                bundle.putString(Constants.SECTION_NAME, sectionName)
                val mAdd = CustomerBlogCategoryFragment()
                val fragmentManager = manager
                mAdd.setArguments(bundle)
                val transaction = fragmentManager.beginTransaction()
                fragmentManager.getBackStackEntryCount()
                transaction.addToBackStack(null)
                transaction.add(R.id.homeContainer, mAdd, "OpenBlog");
                transaction.commit()
            }else{
                try {
                    val i = Intent(this.context, com.velvemex.app234724.Mvvm.views.activity.BlogCategory.CustomerBlogCategoryActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString(Constants.SECTION_NAME_LABEL, sectionNameLabel)
                    bundle.putString(Constants.SECTION_NAME, sectionName)
                    bundle.putString("iv_back", "yes")
                    i.putExtra("categories", bundle)
                    startActivity(i)
                } catch (e: java.lang.Exception) {
                }
            }
        } catch (e: Exception) {
            try {
                val i = Intent(this.context, com.velvemex.app234724.Mvvm.views.activity.BlogCategory.CustomerBlogCategoryActivity::class.java)
                val bundle = Bundle()
                bundle.putString(Constants.SECTION_NAME_LABEL, sectionNameLabel)
                bundle.putString(Constants.SECTION_NAME, sectionName)
                bundle.putString("iv_back", "yes")
                i.putExtra("categories", bundle)
                startActivity(i)
            } catch (e: java.lang.Exception) {
            }
        }
    }

    /**
     * Opens the product list of one category, passing its title and id with an empty section name.
     */
    override fun clickProductCategory(title: String, categoryId: Int) {
        try {
            Log.e("isStatusBottom","true")
            NewSharedPreference.getInstance().putString("isBottom", "1")
            val bundle = Bundle()
            NewSharedPreference.getInstance().putString("FromBottom", "")
            NewSharedPreference.getInstance().putString(Constants.itemId, "")
            NewSharedPreference.getInstance().putString("from", "home")
            val fragmentManager = this.requireFragmentManager()
            fragmentManager.beginTransaction()
            val bundle2 = Bundle();
            bundle2.putString(Constants.TITLE, title)
            bundle2.putInt(Constants.CATEGORY_ID, categoryId)
            // The empty SECTION_NAME separates a category list from the named dashboard lists that
            // clickHomeSaleProduct opens.
            bundle2.putString(Constants.SECTION_NAME, "")
            NewSharedPreference.getInstance().putString("isBottom", "1")
            val mAdd = ProductListScreenFragment()
            val fragmentManager2 = getFragmentManager()!!
            mAdd.setArguments(bundle2)
            val transaction = fragmentManager2.beginTransaction()
            fragmentManager2.getBackStackEntryCount()
            transaction.addToBackStack(null)
            transaction.add(R.id.homeContainer, mAdd, "FirstFragment");
            transaction.commit()
        } catch (e: Exception) {
            // The fallback starts ProductListScreen with the title and category id in the "extra"
            // bundle.
            try {
                val i = Intent(this.context, ProductListScreen::class.java)
                val bundle = Bundle()
                bundle.putString(Constants.TITLE, title)
                bundle.putInt(Constants.CATEGORY_ID, categoryId)
                i.putExtra("extra", bundle)
                startActivity(i)

            } catch (e: Exception) {
            }
        }
    }

    /**
     * When home is shown again it rebuilds its view and refreshes the cart badge. When it is
     * hidden, it only logs.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            try {
                if (fragmentManager != null) {
                    // Detaching and attaching this fragment destroys and recreates its view, so
                    // onCreateView and onViewCreated run again and the dashboard is redrawn.
                    fragmentManager?.beginTransaction()?.detach(this)
                            ?.attach(this)
                            ?.commit()
                }
                // The fragment tagged "home" in the companion's manager gets the same detach and
                // attach. If no fragment has that tag, fragmentById!! throws and the badge update
                // below is skipped.
                val fragmentManager = manager
                val fragmentById = fragmentManager.findFragmentByTag("home")

                val fragmentManager2 = manager
                val transaction = fragmentManager2.beginTransaction()
                transaction.detach(fragmentById!!)
                transaction.attach(fragmentById)
                transaction.commit()


                // The badge starts hidden and only turns visible once a row has been read.
                cartMarker!!.setVisibility(View.GONE)
                val mHandler = Handler()
                // The database is opened with the companion context from onCreate, not this
                // fragment's own context.
                val db = AppDataBase.getAppDatabase(CustomerHomeFragment.context)
                Observable.fromCallable {
                    db?.roomDao()?.getProducts()
                }
                    .doOnNext {
                        mHandler.post(Runnable { //Update UI
                            arrCartData.clear()
                            // The badge is set inside the loop, so after the last row it shows the
                            // full row count. An empty table leaves it hidden from the line above.
                            if (!it!!.isEmpty()) {
                                for (i in it.indices) {
                                    val tableEntity = CartTableEntity(
                                            it[i].id, it[i].productID,
                                        it[i].productVariation,
                                        it[i].productNanme,
                                        it[i].productImage,
                                        it[i].productPrice,
                                        it[i].productSaleprice,
                                        it[i].stockQuantity,
                                        it[i].productManageStock,
                                        it[i].productSoldIndividually,
                                        it[i].productStatus,
                                        it[i].productOnsale,
                                        it[i].productQuantity,
                                        it[i].productCategory,
                                        it[i].productParent_id,
                                        it[i].productRewards,
                                        it[i].amsPriceToDisplay,
                                        it[i].variationId,
                                        it[i].status,
                                        it[i].virtual,
                                        it[i]._productType,
                                        it[i]._amsDiscountPercentage,
                                        it[i].regular_price,
                                        it[i]._productRating,
                                        it[i]._productDefault
                                    )
                                    var quantity = it[i].productQuantity.toInt()
                                    arrCartData.add(tableEntity)
                                    val string = arrCartData.toString()
                                    Log.e("string", string)
                                    if (arrCartData.isEmpty()) {
                                        cartMarker!!.setVisibility(View.GONE)
                                    } else {
                                        cartMarker!!.setVisibility(View.VISIBLE)
                                        cartMarker!!.setText(arrCartData.size.toString())
                                    }
                                }
                            }
                        })

                    }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()

            } catch (e: Exception) {
                e.printStackTrace()
            }
            Log.e("isHidden", "1")
        } else {
            Log.e("isHidden", "2")
        }
    }

    /**
     * Opens a blog link in CustomerBlogDetailsCustomFragment over home, tagged "OpenBlog". A
     * failure is only logged.
     */
    override fun _ClickMethod(value: String) {
        try {
            val bundle = Bundle()
            bundle.putString("link", value.toString())
            val mAdd = CustomerBlogDetailsCustomFragment()
            val fragmentManager = getFragmentManager()!!
            mAdd.setArguments(bundle)
            val transaction = fragmentManager.beginTransaction()
            fragmentManager.getBackStackEntryCount()
            transaction.addToBackStack(null)
            transaction.add(R.id.homeContainer, mAdd, "OpenBlog");
            transaction.commit()
        } catch (e: java.lang.Exception) {
            Log.e("crash", e.toString())
        }
    }

    /**
     * we are using timer task to refresh the adapter with the updated value recent view and cart
     */
    fun initializeTimerTask() {
        // TimerTask.run executes on the Timer's background thread, so the redraw is posted to
        // handler instead of touching adapters there.
        try {
            timerTask = object : TimerTask() {
                override fun run() {
                    handler.post(Runnable {
                        // The flag acts as a one-shot signal. The first tick that sees "1" writes
                        // "0" and redraws the cart and recently viewed sections, and later ticks
                        // do nothing until "1" is stored again.
                        if (NewSharedPreference.getInstance().getString("ProductAdddedInRecent") == "1") {
                            NewSharedPreference.getInstance().putString("ProductAdddedInRecent", "0")
                            dashBoardCartAdapter!!.notifyDataSetChanged()
                            dashBoardRecentViewAdapter!!.notifyDataSetChanged()
                        }
                    })
                }
            }
        } catch (e: java.lang.Exception) {
            Toast.makeText(requireContext(), "Catch", Toast.LENGTH_SHORT).show()
        }

    }

    /** A home that is gone (the Home tab or a restart makes another) stops its timer, which would take the flag from the one shown. */
    override fun onDestroy() {
        super.onDestroy()
        timer?.cancel()
    }

    /**
     * Shows the section at [index] in the slot of its position (1 to 13, top to bottom), through
     * the adapter of its item type; a section whose enable flag is not "1" stays hidden.
     */
    private fun onDashBoardDataSet(position: String, index: Int, activity: Activity) {
        // The index comes from setupHome's loop, so section and slot refer to the same entry of
        // dashboardResponseModel.
        val section = dashboardResponseModel[index]
        val slot = listOf(recyclerView1, recyclerView2, recyclerView3, recyclerView4, recyclerView5, recyclerView6, recyclerView7,
            recyclerView8, recyclerView9, recyclerView10, recyclerView11, recyclerView12, recyclerView13)[position.toInt() - 1]
        // Every call installs a new vertical LinearLayoutManager. Two sections of one type in
        // different positions get the same adapter instance.
        slot.layoutManager = LinearLayoutManager(activity)
        slot.adapter = when (section.item_type.toString()) {
            "main_banner" -> dashBoardBannerAdapter
            "new_pages" -> dashBoardAllPagesAdapter
            "featured_products" -> dashBoardFeaturesAdapter
            "sale_products" -> dashBoardSaleProductAdapter
            "new_blogs" -> dashBoardNewBlogAdapter
            "blog_categories" -> dashBoardBlogAdapter
            "product_categories" -> dashboardProductCategoryAdapter
            "sticky_blogs" -> dashBoardPopularBlogAdapter
            "blog_banner" -> dashBoardBlogBannerListAdapter
            "new_products" -> dashBoardNewProductListAdapter
            "web_view" -> dashBoardWebViewAdapter
            "cart" -> dashBoardCartAdapter
            "recently_viewed_products" -> dashBoardRecentViewAdapter
            else -> null
        }
        // Any enable value other than "1", including null, hides the slot.
        slot.visibility = if (section.enable == "1") View.VISIBLE else View.GONE
    }

    /** Opens the store's menu over home (the home's drawer). */
    private fun drawerToggle() = openSideMenu(requireView())

    /** Closes the store's menu where it shows over home. */
    private fun drawerClose() {
        // If the fragment under "FirstFragmentHome" is the side menu, the newest back-stack entry
        // is popped. That entry is the menu only when nothing was added after it. A missing
        // fragment manager or tag returns without change.
        val menu = fragmentManager?.findFragmentByTag("FirstFragmentHome") ?: return
        if (menu is CustomerSideMenuFromBottomNaviagtionFragment) fragmentManager!!.popBackStack()
    }

    /** Opens the search of the store's header: products, or posts where products have none. */
    private fun openHeaderSearch(showRewards: Boolean, fromMenu: Boolean) = openSearch(requireView())

    init {
        arrCartData = ArrayList()
    }

    /**
     * State shared by all instances, which lets adapters call the static _click* functions without
     * holding a fragment.
     */
    companion object {

        /**
         * The cart badge bound by the most recent initAdapters(view). onHiddenChanged writes to it
         * directly.
         */
        var cartMarker: TextView? = null


        /**
         * context and manager are lateinit and set in onCreate. Using them before any home has
         * been created throws UninitializedPropertyAccessException, which the _click* functions
         * catch and ignore.
         */
        private lateinit var context: Context
        private lateinit var manager: FragmentManager

        fun setContext(con: Context) {
            context = con;

        }

        fun setFragment(manager: FragmentManager) {
            CustomerHomeFragment.manager=manager
        }

        /**
         * Throws if no home has run onCreate yet, because context is lateinit.
         */
        fun getAppContext(): Context {
            return context;

        }

        /**
         * Returns a new fragment with no arguments, and the fragment reads nothing from its
         * arguments.
         */
        fun newInstance(): Fragment {
            return CustomerHomeFragment()
        }

        /**
         * Opens product details over home from static adapter code. Each argument is copied into
         * the bundle under a key with a leading underscore, and "from" becomes "homepro".
         */
        fun _clickNormalProduct(id: String, sale_price: String, price: String,
                                on_sale: String, tax_status: String,
                                manage_stock: String, ams_price_to_display: String,
                                name: String,short_description:String,related_ids:String,sku:String,
                                description:String,regular_price:String,stock_status:String,average_rating:String,
                                type:String,ams_product_discount_percentage:String,src:String,_stockQty: String,_backOrder: String,_ratingCount:String) {
            try {
                NewSharedPreference.getInstance().putString("FromBottom", "")
                NewSharedPreference.getInstance().putString(Constants.itemId, "")
                NewSharedPreference.getInstance().putString("isBottom", "1")
                // cr is a new CustomerHomeFragment, separate from the home on screen, and it is
                // the fragment passed to hide below.
                val fr = BottomProductDetailsFragment()
                val cr = CustomerHomeFragment()
                val mBundle = Bundle()
                try {
                    mBundle.putString("_productId", id)
                } catch (e: Exception) {
                    mBundle.putString("_productId", id)
                }
                mBundle.putString("_productSalePrice", sale_price)
                mBundle.putString("_productPrice", price)
                mBundle.putString("_taxStatus", tax_status)
                mBundle.putString("_onSale", on_sale)
                mBundle.putString("_manageStock", manage_stock)
                mBundle.putString("_productAmsPrice", ams_price_to_display)
                mBundle.putString("_productName", name)
                mBundle.putString("_productShortDescription", short_description)
                mBundle.putString("_relatedProductId", related_ids)
                mBundle.putString("_skuCode", sku)
                mBundle.putString("_mainDescription", description)
                mBundle.putString("_regularPrice", regular_price)
                mBundle.putString("_stockStatus", stock_status)
                mBundle.putString("_rating", average_rating)
                mBundle.putString("_productType", type)
                mBundle.putString("_amsDiscountPercent", ams_product_discount_percentage)
                mBundle.putString("_productAmsPrice", ams_price_to_display)
                try {
                    mBundle.putString("_stockQty", _stockQty)
                    mBundle.putString("_backorder", _backOrder)


                } catch (e:java.lang.Exception){

                }
                try {
                    mBundle.putString("_ratingCount", _ratingCount)
                }
                catch (e: Exception) {
                    mBundle.putString("_ratingCount", "")
                }
                try {
                    mBundle.putString("_productImage", src)
                }catch (e:java.lang.Exception){
                    mBundle.putString("_productImage", "")

                }
                val sh=NewSharedPreference.getInstance()
                // "from" is "homepro" here, where the other home handlers use "home".
                sh.putString("from","homepro")
                fr.arguments = mBundle

                // The companion's manager, the FragmentManager of the last home onCreate, carries
                // the transaction. The details screen is added with a back-stack entry and the tag
                // "OpenProduct".
                val transaction: FragmentTransaction = manager.beginTransaction()
                manager.backStackEntryCount
                transaction.addToBackStack(null)

                transaction.hide(cr);

                transaction.add(R.id.homeContainer, fr,"OpenProduct")
                transaction.commit()


            }catch (e: Exception){

            }


        }



        /**
         * Opens blog details over home with the post text, slug, category, image and date passed
         * as plain strings.
         */
        fun _clickNormalBlog(blogs: String, type: String,_blogId:String,
                             body: String,slug:String,categoryId:String,image:String,date:String) {
            try {
                NewSharedPreference.getInstance().putString("FromBottom", "")
                NewSharedPreference.getInstance().putString(Constants.itemId, "")
                NewSharedPreference.getInstance().putString("isBottom", "1")
                // Added with the tag "cartp" and a back-stack entry through the companion's
                // manager.
                val fr = CustomerBlogDetailsFragment()
                val mBundle = Bundle()
                mBundle.putString("blogs", blogs)
                mBundle.putString("type", type)
                mBundle.putString("_blogId", _blogId)
                mBundle.putString("body", body)
                mBundle.putString("slug", slug)
                mBundle.putString("categoryId", categoryId)
                mBundle.putString("image", image)
                mBundle.putString("date", date)
                fr.arguments = mBundle

                val transaction: FragmentTransaction = manager.beginTransaction()
                manager.backStackEntryCount
                transaction.addToBackStack(null)

                transaction.add(R.id.homeContainer, fr,"cartp")
                transaction.commit()

            }catch (e: Exception){

            }


        }

        /**
         * Opens a page link in CustomerPageDetailsCustomFragment over home, tagged "OpenBlog".
         */
        fun _clickPageEnableWebview(link : String){
            try {
                NewSharedPreference.getInstance().putString("FromBottom", "")
                NewSharedPreference.getInstance().putString(Constants.itemId, "")
                NewSharedPreference.getInstance().putString("isBottom", "1")
                val fr = CustomerPageDetailsCustomFragment()
                val mBundle = Bundle()
                mBundle.putString("link", link)


                fr.arguments = mBundle

                val transaction: FragmentTransaction = manager.beginTransaction()
                manager.backStackEntryCount
                transaction.addToBackStack(null)

                transaction.add(R.id.homeContainer, fr,"OpenBlog")
                transaction.commit()

            }catch (e: Exception){

            }
        }

        fun _clickPostEnableWebview(link : String,type:String){
            try {
                NewSharedPreference.getInstance().putString("FromBottom", "")
                NewSharedPreference.getInstance().putString(Constants.itemId, "")
                // Type "1" opens the link as a page. Any other type opens it as a post in
                // CustomerBlogDetailsCustomFragment and sets isClick to "1", which onResume
                // clears.
                if (type == "1") {
                    NewSharedPreference.getInstance().putString("isBottom", "1")

                    val fr = CustomerPageDetailsCustomFragment()
                    val mBundle = Bundle()
                    mBundle.putString("link", link)


                    fr.arguments = mBundle

                    val transaction: FragmentTransaction = manager.beginTransaction()
                    manager.backStackEntryCount
                    transaction.addToBackStack(null)

                    transaction.add(R.id.homeContainer, fr,"OpenBlog")
                    transaction.commit()
                }else{
                    NewSharedPreference.getInstance().putString("isBottom", "1")

                    // isClick "1" is set only on the post path.
                    NewSharedPreference.getInstance().putString("isClick", "1")



                    val fr = CustomerBlogDetailsCustomFragment()
                    val mBundle = Bundle()
                    mBundle.putString("link", link)


                    fr.arguments = mBundle

                    val transaction: FragmentTransaction = manager.beginTransaction()
                    manager.backStackEntryCount
                    transaction.addToBackStack(null)

                    transaction.add(R.id.homeContainer, fr,"OpenBlog")
                    transaction.commit()


                }

            }catch (e: Exception){

            }
        }

        /**
         * Opens a page in the native details screen with its content passed in the bundle instead
         * of a link.
         */
        fun _clickPageEnableNativeview(link : String,title:String,content:String,date: String,id:String){
            try {
                NewSharedPreference.getInstance().putString("FromBottom", "")
                NewSharedPreference.getInstance().putString(Constants.itemId, "")
                NewSharedPreference.getInstance().putString("isBottom", "1")
                val fr = CustomerPageDetailsFragment()
                val mBundle = Bundle()
                mBundle.putString("link", link)
                // The title is stored under "slug", the content under "body" and the id under
                // "page_id".
                mBundle.putString("slug", title)
                mBundle.putString("body", content)
                mBundle.putString("date", date)
                mBundle.putString("page_id",id)


                fr.arguments = mBundle

                val transaction: FragmentTransaction = manager.beginTransaction()
                manager.backStackEntryCount
                transaction.addToBackStack(null)

                transaction.add(R.id.homeContainer, fr,"OpenBlog")
                transaction.commit()

            }catch (e: Exception){

            }
        }

        /**
         * Opens the posts of one blog category over home, passing its label, name, sticky flag and
         * categories id.
         */
        fun _clickBlogCategory(sectionName: String, sectionNameLable: String,categoriesId:String,sticky:Boolean) {
            try {
                NewSharedPreference.getInstance().putString("FromBottom", "")
                NewSharedPreference.getInstance().putString(Constants.itemId, "")
                Log.e("isStatusBottom","true")
                NewSharedPreference.getInstance().putString("isBottom", "1")
                val fr = CustomerBlogPaggereFregment()
                val mBundle = Bundle()
                mBundle.putString(Constants.SECTION_NAME_LABEL, sectionNameLable)
                mBundle.putString(Constants.SECTION_NAME, sectionName)
                mBundle.putBoolean(Constants.STICKY,sticky)
                // The categories id is passed as a string under Constants.CATEGORIES_ID.
                mBundle.putString(Constants.CATEGORIES_ID,categoriesId)
                fr.arguments = mBundle
                val transaction: FragmentTransaction = manager.beginTransaction()
                manager.backStackEntryCount
                transaction.addToBackStack(null)

                transaction.add(R.id.homeContainer, fr,"OpenBlog")
                transaction.commit()

            }catch (e: Exception){

            }


        }

    }
}
