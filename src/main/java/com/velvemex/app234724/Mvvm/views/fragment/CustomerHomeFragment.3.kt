package com.velvemex.app234724.Mvvm.views.fragment

import android.content.Intent
import android.net.Uri
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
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
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.google.gson.Gson
import java.util.Collections

class CustomerHomeFragment :
    Fragment(),
    PageClickInterface,
    BlogClickInterface,
    ClickHomeProductCategory,
    ClickHomeSaleProductCategory,
    ClickHomeCart,
    ClickHomeBlog,
    ClickHomePageMore,
    ClickHomeBlogCategory,
    ClickIndividualProductCategory,
    WebviewclickAdapter {

    private lateinit var _view1: View
    private lateinit var _view10: View
    private lateinit var _view11: View
    private lateinit var _view12: View
    private lateinit var _view2: View
    private lateinit var _view3: View
    private lateinit var _view4: View
    private lateinit var _view5: View
    private lateinit var _view6: View
    private lateinit var _view7: View
    private lateinit var _view8: View
    private lateinit var _view9: View
    private var arrayListenable: ArrayList<String>? = null
    private var dashBoardAllPagesAdapter: DashBoardAllPagesAdapter? = null
    private var dashBoardBannerAdapter: DashBoardBannerAdapter? = null
    private var dashBoardBlogAdapter: DashBoardBlogAdapter? = null
    private var dashBoardBlogBannerListAdapter: DashBoardBlogBannerListAdapter? = null
    private var dashBoardCartAdapter: DashBoardCartAdapter? = null
    private var dashBoardFeaturesAdapter: DashBoardFeaturesAdapter? = null
    private var dashBoardNewBlogAdapter: DashBoardNewBlogAdapter? = null
    private var dashBoardNewProductListAdapter: DashBoardNewProductListAdapter? = null
    private var dashBoardPopularBlogAdapter: DashBoardPopularBlogAdapter? = null
    private var dashBoardRecentViewAdapter: DashBoardRecentViewAdapter? = null
    private var dashBoardSaleProductAdapter: DashBoardSaleProductAdapter? = null
    private var dashBoardWebViewAdapter: DashBoardWebViewAdapter? = null
    private var dashboardProductCategoryAdapter: DashBoardProductCategoryAdapter? = null
    private lateinit var facebook: ImageView
    private lateinit var googlePlus: ImageView
    private lateinit var instagram: ImageView
    private lateinit var linkdIn: ImageView
    private lateinit var pintrest: ImageView
    private lateinit var recyclerView1: RecyclerView
    private lateinit var recyclerView10: RecyclerView
    private lateinit var recyclerView11: RecyclerView
    private lateinit var recyclerView12: RecyclerView
    private lateinit var recyclerView13: RecyclerView
    private lateinit var recyclerView2: RecyclerView
    private lateinit var recyclerView3: RecyclerView
    private lateinit var recyclerView4: RecyclerView
    private lateinit var recyclerView5: RecyclerView
    private lateinit var recyclerView6: RecyclerView
    private lateinit var recyclerView7: RecyclerView
    private lateinit var recyclerView8: RecyclerView
    private lateinit var recyclerView9: RecyclerView
    private lateinit var socialIconLinear: LinearLayout
    private lateinit var twitter: ImageView
    private lateinit var youtube: ImageView

    // Fills the dashboard adapters from the saved response, shows the social icons that have
    // links and wires their click handlers.
    fun setupHome() {
        // This key must match the one the dashboard response is stored under, or there is nothing
        // to parse.
        val sharedPreference = NewSharedPreference.getInstance()
        val value = sharedPreference.getString("responseDashBoardData")
        // A missing or malformed stored value makes this line throw before any try block, so
        // setupHome then fills nothing and sets up no icons or scrolling.
        val dashboardModelArray: Array<DashboardResponseModel> =
            Gson().fromJson(value, Array<DashboardResponseModel>::class.java)
        dashboardResponseModel = dashboardModelArray.toList()

        // This try wraps the whole routing loop. An exception from an unguarded branch
        // (main_banner, new_pages, cart or recently_viewed_products) stops the loop, so later
        // entries reach no adapter.
        try {
            // Each entry goes to the adapter matching its item_type, and unknown types are
            // ignored. If several entries share a type, each is passed on in list order.
            for (i in dashboardResponseModel!!.indices) {
                if (dashboardResponseModel!![i].item_type.toString() == "main_banner") {
                    dashBoardBannerAdapter!!.updateAppList(dashboardResponseModel!![i])
                }

                if (dashboardResponseModel!![i].item_type.toString() == "new_pages") {
                    dashBoardAllPagesAdapter!!.updateAppList(dashboardResponseModel!![i])
                }

                if (dashboardResponseModel!![i].item_type.toString() == "featured_products") {
                    try {
                        // A null value throws at !! and is swallowed here, as is an empty list.
                        // The adapter is then left as it was and the loop goes on to the next
                        // entry.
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
                            // updateAppList runs once for each item whose slug is not
                            // "uncategorized", each time with the whole entry and its label. For
                            // example, three items with one "uncategorized" give two calls, and a
                            // list of only "uncategorized" items leaves the adapter untouched.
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

                // Cart and recently viewed entries go to their adapters with no emptiness check,
                // so an empty or null value still reaches them.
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

        // This runs only after every adapter has been updated. Each entry's position, as text, and
        // its list index go to onDashBoardDataSet. A null position throws at !! and skips just
        // that entry.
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
            for (i in dashboardResponseModel!!.indices) {
                // Only an enable of exactly 1 is counted, and a null enable is skipped. If
                // arrayListenable is null, the !! throws and the separators are left as they are.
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

        // All links are read before any icon is changed. If any step of the selectedNewStore chain
        // is null, the whole block is skipped: no icon is shown and no click handler is set.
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

            // A null link is not equal to "", so it also counts as present and shows its icon.
            if (facebookUrl != "") {
                // The container becomes visible with the first present link. Nothing in this
                // method hides it again.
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

            facebook.setOnClickListener {
                // Only this handler reads its link again at click time, so it follows the store
                // selected then; the other icons use the links captured when setupHome ran.
                val link =
                    NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_social_links!!.facebook
                // The try only covers setting up the handlers. Anything Uri.parse or startActivity
                // throws when clicked happens outside it.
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
        // Each list has nested scrolling turned off, so it does not take part in nested scrolling
        // with its parent. This step runs even when the guarded steps above fail.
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

}
