package com.velvemex.app234724.Mvvm.views.fragment

import android.util.Log
import android.view.View
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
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
import com.velvemex.app234724.R
import com.facebook.shimmer.ShimmerFrameLayout
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView

class CustomerHomeFragment : Fragment(), PageClickInterface,
    BlogClickInterface, ClickHomeProductCategory, ClickHomeSaleProductCategory,
    ClickHomeCart, ClickHomeBlog, ClickHomePageMore, ClickHomeBlogCategory,
    ClickIndividualProductCategory, WebviewclickAdapter {

    private lateinit var _swipeRefresh: SwipeRefreshLayout
    private var _productProgress: ProgressBar? = null
    private var shimmer_view_container: ShimmerFrameLayout? = null

    private var setup_home: Boolean? = false

    // Handles the dashboard data: hides loading views, places the configured banner ad
    // and sets up the home screen unless another bottom tab is selected.
    private fun observeDashboardData(categoryResponse: List<*>) {
        Log.e("respect",categoryResponse.toString())
        // These views must be bound before this runs; a null here throws outside the try, so the
        // refresh indicator stays on.
        shimmer_view_container!!.visibility = View.GONE

        _productProgress!!.visibility = View.GONE

        // Any null in the store, theme or ad settings, or an empty ad list, throws here and lands
        // in the outer catch, which also skips setupHome below.
        try{

                    if(NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_monetization!=null){
                        if(NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_monetization!!.android!!.dashboard_page_toggle==1){

                            // Only the first ad entry is used, and its position must be exactly
                            // "top" or "bottom" (case-sensitive); any other value places no
                            // banner.
                            if(NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_monetization!!.android!!.dashboard_page_ads!![0].ad_position.equals("top",false)){
                                val _bannerView =
                                    AdView(requireActivity())
                                _bannerView.setAdSize(AdSize.BANNER)
                                _bannerView.adUnitId =
                                    NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_monetization!!.android!!.dashboard_page_ads!![0].ad_unit_id!!
                                // requireView throws if the fragment has no view yet; the outer
                                // catch then skips the rest of the setup.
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

            // A null setup_home takes the else branch, which runs the same steps.
            if (setup_home == false) {


                _productProgress!!.visibility = View.GONE

                try {
                    // Tabs "0", "1" and "5" skip the home setup; a missing or any other value
                    // builds it.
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
        // This sits outside the try, so the spinner stops even when the ad or home setup failed.
        _swipeRefresh.isRefreshing = false




    }

}
