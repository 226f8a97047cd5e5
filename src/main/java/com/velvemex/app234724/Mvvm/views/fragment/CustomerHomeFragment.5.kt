package com.velvemex.app234724.Mvvm.views.fragment

import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DashBoardAllPagesAdapter
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DashBoardBannerAdapter
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DashBoardBlogAdapter
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DashBoardBlogBannerListAdapter
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DashBoardCartAdapter
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DashBoardFeaturesAdapter
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DashBoardNewBlogAdapter
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DashBoardNewProductListAdapter
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DashBoardPopularBlogAdapter
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DashBoardProductCategoryAdapter
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DashBoardRecentViewAdapter
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DashBoardSaleProductAdapter
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DashBoardWebViewAdapter
import com.velvemex.app234724.Mvvm.model.response.DashboardResponse.DashboardResponseModel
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
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.viewmodel.DashboardViewModel
import com.velvemex.app234724.Mvvm.views.activity.BlogList.BlogListViewModel
import com.velvemex.app234724.Mvvm.views.activity.PageDetails.PageDetailsViewModel
import com.velvemex.app234724.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.MobileAds
import com.google.gson.Gson
import java.util.ArrayList
import java.util.Collections

class CustomerHomeFragment : Fragment(), PageClickInterface,
    BlogClickInterface, ClickHomeProductCategory, ClickHomeSaleProductCategory,
    ClickHomeCart, ClickHomeBlog, ClickHomePageMore, ClickHomeBlogCategory,
    ClickIndividualProductCategory, WebviewclickAdapter {

    private lateinit var dashboardViewModel: DashboardViewModel
    private lateinit var dashBoardBannerAdapter: DashBoardBannerAdapter
    private lateinit var dashBoardAllPagesAdapter: DashBoardAllPagesAdapter
    private lateinit var dashBoardFeaturesAdapter: DashBoardFeaturesAdapter
    private lateinit var dashBoardSaleProductAdapter: DashBoardSaleProductAdapter
    private lateinit var dashBoardNewProductListAdapter:
            DashBoardNewProductListAdapter
    private lateinit var dashBoardNewBlogAdapter: DashBoardNewBlogAdapter
    private lateinit var dashBoardCartAdapter: DashBoardCartAdapter
    private lateinit var dashBoardBlogAdapter: DashBoardBlogAdapter
    private lateinit var dashBoardRecentViewAdapter: DashBoardRecentViewAdapter
    private lateinit var dashBoardPopularBlogAdapter: DashBoardPopularBlogAdapter
    private lateinit var dashboardProductCategoryAdapter: DashBoardProductCategoryAdapter
    private lateinit var dashBoardBlogBannerListAdapter:
            DashBoardBlogBannerListAdapter
    private lateinit var dashBoardWebViewAdapter: DashBoardWebViewAdapter
    private lateinit var viewModel: PageDetailsViewModel
    private lateinit var pintrest: ImageView
    private lateinit var googlePlus: ImageView

    private var pageClick: PageClickInterface? = null
    private lateinit var nested: NestedScrollView
    private lateinit var socialIconLinear: LinearLayout
    private lateinit var facebook: ImageView
    private lateinit var linkdIn: ImageView
    private lateinit var instagram: ImageView
    private lateinit var twitter: ImageView
    private lateinit var youtube: ImageView
    private lateinit var tumbLr: ImageView
    /**
     * Must be non-null before the cached branch parses the dashboard, because entries are added to
     * it with !!.
     */
    private var arrayListenable: ArrayList<String>? = null
    private var occurrences = 0
    private lateinit var _swipeRefresh: SwipeRefreshLayout
    private var _productProgress: ProgressBar? = null
    private lateinit var _text1: TextView
    private lateinit var _text2: TextView
    private lateinit var _text3: TextView
    private lateinit var _text4: TextView
    private lateinit var _text5: TextView
    private lateinit var _text6: TextView
    private lateinit var _text7: TextView
    private lateinit var _text8: TextView
    private lateinit var _text9: TextView
    private lateinit var _text10: TextView
    private lateinit var _text11: TextView
    private lateinit var _text12: TextView
    private lateinit var _text13: TextView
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
    private var clickHomeBlog: ClickHomeBlogCategory? = null
    private var categoryClick: ClickHomeProductCategory? = null
    private var saleProductClick: ClickHomeSaleProductCategory? = null
    private var cartCLick: ClickHomeCart? = null
    private var blogListCLick: ClickHomeBlog? = null
    private var blogClick: BlogClickInterface? = null
    private var clickHomePagesMore: ClickHomePageMore? = null
    private var clickIndividualProductCategory: ClickIndividualProductCategory? =
        null
    private var blogViewModel: BlogListViewModel? = null
    private var shimmer_view_container: ShimmerFrameLayout? = null
    /**
     * Becomes true only on the cached-data path of initAdapters.
     */
    private var setup_home: Boolean? = false
    private var poweredLin: RelativeLayout? = null

    companion object {
        /**
         * Kept in the companion, so one reference is shared by every instance of this fragment,
         * and each initAdapters call replaces it with the view it just bound.
         */
        private var cartMarker: TextView? = null
    }

    /**
     * Precondition: pageClick, clickHomePagesMore, saleProductClick, blogClick, blogListCLick,
     * cartCLick, clickHomeBlog, categoryClick and clickIndividualProductCategory must all be
     * non-null before this runs, since each is passed with !! and a null throws
     * NullPointerException. The fragment must also be attached, or requireContext() and
     * requireActivity() throw IllegalStateException.
     */
    private fun initAdapters(view: View) {
        // Initialize the Mobile Ads SDK.
        MobileAds.initialize(requireContext()) {}
        // ViewModelProvider(this) scopes these view models to this fragment, so they survive
        // configuration changes for as long as the fragment does.
        dashboardViewModel =
            ViewModelProvider(this).get(DashboardViewModel::class.java)
        viewModel = ViewModelProvider(this).get(PageDetailsViewModel::class.java)
        blogViewModel =
            ViewModelProvider(this).get(BlogListViewModel::class.java)
        // Every adapter starts with an empty list and is filled once dashboard data arrives.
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
        // Starts empty. The cached branch replaces it with the parsed array before any index is
        // read.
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
        _swipeRefresh = view.findViewById(R.id._swipeRefresh)
        nested = view.findViewById(R.id.nested)
        _productProgress = view.findViewById(R.id._productProgress)
        nested.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { v, scrollX, scrollY, oldScrollX, oldScrollY ->

        })

        _swipeRefresh.setOnRefreshListener {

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

        // Hidden by default. Only the empty-cache path shows it and starts the shimmer.
        shimmer_view_container!!.visibility = View.GONE

        // Cached dashboard JSON. Its presence decides between the loading path and the cached path
        // below.
        val dashBoard = NewSharedPreference.getInstance()
            .getString("responseDashBoardData")

        Log.e("AsyncDahsboard", dashBoard.toString())

        // Only an empty cached string takes the loading path: shimmer plus observing fresh
        // dashboard data. Any other value, including null (since null == "" is false in Kotlin),
        // goes to the cached branch.
        if (dashBoard == "") {
            shimmer_view_container!!.visibility = View.VISIBLE
            shimmer_view_container!!.startShimmer()
            observeDashBaordData()
        } else {
            getDataFromCartTable()
            try {
                // isBottom values "0", "1" and "5" build the home screen straight away without
                // parsing the cache or counting enabled sections.
                if (NewSharedPreference.getInstance().getString("isBottom") == "0" || NewSharedPreference.getInstance().getString(
                        "isBottom") == "1" || NewSharedPreference.getInstance().getString("isBottom") == "5") {
                    setupHome()
                } else {
                    val dashBoard = NewSharedPreference.getInstance().getString("responseDashBoardData")
                    // Gson parses the cached JSON as an array of DashboardResponseModel, and
                    // toList() gives a read-only list. Malformed JSON throws JsonSyntaxException,
                    // and the outer catch turns that into a plain setupHome().
                    dashboardResponseModel = Gson().fromJson(
                        dashBoard,
                        Array<DashboardResponseModel>::class.java
                    ).toList()
                    // Count the enabled dashboard sections.
                    for (i in 0 until dashboardResponseModel.size) {
                        // enable is stringified through a template, so a null enable becomes
                        // "null" and is never counted as enabled. For example, enable values "1",
                        // "0", null give ["1", "0", "null"], and frequency of "1" is 1.
                        arrayListenable!!.add("${dashboardResponseModel[i].enable}")
                    }
                    val occurrences = Collections.frequency(arrayListenable, "1")
                    Log.e("occurrences1", occurrences.toString())
                    // When exactly one section is enabled, setupHome() is not called here. Any
                    // other count, including zero, builds the home screen.
                    if (occurrences == 1) {

                    } else {
                        // If setupHome() throws, it is retried once. A second failure reaches the
                        // outer catch, which calls it a third time, and if that throws too the
                        // exception escapes initAdapters.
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
            // Set on the cached path whether or not setupHome() actually ran above.
            setup_home = true
            // Handler() with no argument binds to the calling thread's Looper. This code runs on
            // the main thread, so the block runs there 10000 ms (10 s) later. The posted block
            // holds a reference to this fragment until then.
            Handler().postDelayed(
                {
                    // requireActivity() throws IllegalStateException if the fragment was detached
                    // during the 10 s delay. The empty catch swallows that, and also any
                    // IndexOutOfBoundsException from a list with fewer than 13 entries.
                    try {
                        if (requireActivity() != null) {
                            if (occurrences == 1) {
                                // The first header and divider are always shown. For each index k
                                // from 1 to 12, _text(k+1) and _view(k+1) are VISIBLE only when
                                // dashboardResponseModel[k].enable is exactly "1", and GONE
                                // otherwise, so hidden sections take no space. For example, entry
                                // 3 with enable "1" shows _text4 and _view4, while "0" or null
                                // hides both. _text13 is the last header and has no matching
                                // divider.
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

        poweredLin = view.findViewById(R.id.poweredLin)
        cartMarker = view.findViewById(R.id.cartMarker)

        // Any null along the store, theme, subscription_add_ons, white_label_feature or status
        // chain throws NullPointerException and lands in the outer catch. Every branch, including
        // both catches, ends with poweredLin GONE.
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

        getDataFromCartTable()

        // Only logs the client id. Any exception from reading it is swallowed, so it never affects
        // setup.
        try {
            Log.e(
                "_clientId",
                NewSharedPreference.getInstance().getString(Constants.AMS_CLIENT_ID)
            )
        } catch (e: Exception) {

        }
    }



}
