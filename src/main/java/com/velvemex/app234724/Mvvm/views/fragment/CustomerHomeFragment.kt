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

/**
 * This fragment implements every click interface it also stores as a field, so those fields can be
 * given this same instance.
 */
class CustomerHomeFragment : Fragment(), PageClickInterface, BlogClickInterface, ClickHomeProductCategory,
    ClickHomeSaleProductCategory, ClickHomeCart,ClickHomeBlog,ClickHomePageMore,ClickHomeBlogCategory,ClickIndividualProductCategory,WebviewclickAdapter {
    /**
     * These stay null until assigned, so every use needs a null check or a safe call.
     */
    private var recyclerView1: RecyclerView? = null
    private var recyclerView2: RecyclerView? = null
    private var recyclerView3: RecyclerView? = null
    private var recyclerView4: RecyclerView? = null
    private var recyclerView5: RecyclerView? = null
    private var recyclerView6: RecyclerView? = null
    private var recyclerView7: RecyclerView? = null
    private var recyclerView8: RecyclerView? = null
    private var recyclerView9: RecyclerView? = null
    private var recyclerView10: RecyclerView? = null
    private var recyclerView11: RecyclerView? = null
    private var recyclerView12: RecyclerView? = null
    private var recyclerView13: RecyclerView? = null

    private var nested: NestedScrollView? = null
    var _tootlbarHeading: TextView? = null
    private var instagram: ImageView? = null
    private var tumbLr: ImageView? = null
    private var linkdIn: ImageView? = null
    private var googlePlus: ImageView? = null
    private var pintrest: ImageView? = null
    private var twitter: ImageView? = null
    private var facebook: ImageView? = null
    private var youtube: ImageView? = null
    var imageCartIcon: ImageView? = null
    var cartCLick: ClickHomeCart? = null
    private var dashboardViewModel: DashboardViewModel? = null
    private var viewModel: PageDetailsViewModel? = null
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
     * Reading this before it is first assigned throws UninitializedPropertyAccessException, so an
     * emptiness check alone is not enough.
     */
    lateinit var dashboardResponseModel: List<DashboardResponseModel>
    var blogListCLick: ClickHomeBlog? = null
    private var blogViewModel:BlogListViewModel?=null
    var _imageHamburger: ImageView? = null
    var _searchIcon: ImageView? = null
    /**
     * The no-argument Handler constructor binds to the Looper of the thread that builds this
     * fragment and throws if that thread has none.
     */
    val handler: Handler = Handler()
    /**
     * TimerTask bodies run on the Timer's own background thread, so any view update inside one has
     * to be posted through handler.
     */
    var timer: Timer? = null
    var timerTask: TimerTask? = null
    var adapterCartListing: DashBoardCartListAdapter? = null
    /**
     * Unlike most fields here this list is never null and starts empty, so it can be iterated
     * without a null check.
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
    private var _view1: View? = null
    private var _view2: View? = null
    private var _view3: View? = null
    private var _view4: View? = null
    private var _view5: View? = null
    private var _view6: View? = null
    private var _view7: View? = null
    private var _view8: View? = null
    private var _view9: View? = null
    private var _view10: View? = null
    private var _view11: View? = null
    private var _view12: View? = null
    private var _swipeRefresh: SwipeRefreshLayout? = null
    private var socialIconLinear: LinearLayout? = null
    var dashBoardAllPagesAdapter: DashBoardAllPagesAdapter? = null
    var second: String? = null
    /**
     * This is nullable although it starts as false, so a test should compare with true rather than
     * unwrap it.
     */
    var setup_home: Boolean? = false
    /**
     * This is a String, not a number, so checks against it must use string equality with values
     * such as "1".
     */
    var isStatus = "1"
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
     * This stays null until assigned, unlike arrCartData, so callers must check it before use.
     */
    var arrayListenable:ArrayList<String>?=null
    /**
     * This is also kept as a String, so comparisons must be string comparisons and not numeric
     * ones.
     */
    var priceIncludeOrExclude="0"
    /**
     * This starts as an empty string but is declared nullable, so a reader has to handle both null
     * and empty.
     */
    var bottomsize:String?=""

  }
