package com.velvemex.app234724.Mvvm.views.fragment

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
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
import com.velvemex.app234724.Mvvm.utils.wacApp
import com.velvemex.app234724.R

// Home screen fragment. Binds the toolbar views, applies the header, search, cart and
// menu visibility from the selected store's settings, and toggles swipe-to-refresh
// while the home content is scrolled.
class CustomerHomeFragment : Fragment(), PageClickInterface,
    BlogClickInterface, ClickHomeProductCategory, ClickHomeSaleProductCategory,
    ClickHomeCart, ClickHomeBlog, ClickHomePageMore, ClickHomeBlogCategory,
    ClickIndividualProductCategory, WebviewclickAdapter {

    private var _relativeToolbar: RelativeLayout? = null
    private lateinit var _searchIcon: ImageView
    private lateinit var imageCartIcon: ImageView
    private lateinit var _imageHamburger: ImageView
    private var _tootlbarHeading: TextView? = null
    private var _productProgress: ProgressBar? = null
    private lateinit var _swipeRefresh: SwipeRefreshLayout
    private var relateBack: RelativeLayout? = null
    private var relateHamburger: RelativeLayout? = null
    private var relativeSearch: RelativeLayout? = null
    private var relateCart: RelativeLayout? = null
    private var relateClick: RelativeLayout? = null
    private var setup_home:Boolean? = false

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
    // The heading starts disabled and is re-enabled below only in demo mode.
    _tootlbarHeading!!.isClickable = false
    _tootlbarHeading!!.isEnabled = false
    // If any link in the store/theme chain is null, the exception is caught and the toolbar keeps
    // the visibility set in its layout.
    try {
        if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.dashboard_screen!!.is_enable_header != 0)
        {
            _relativeToolbar!!.visibility = View.VISIBLE
        } else {
            _relativeToolbar!!.visibility = View.GONE
        }
    } catch (e: Exception) {
        e.printStackTrace()
    }
    relateBack!!.visibility = View.GONE
    try {
        val menu_type = NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.menu!!.menu_type
        // A non-empty menu type shows the hamburger. An empty one leaves the hamburger with its
        // layout visibility and instead places the clickable area with fixed pixel margins (20
        // left, 40 top), which are not scaled for screen density.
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
        // Search is shown when either product or post search equals 1. Every other combination
        // hides it, including values other than 0 and 1.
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
        // A badge setting other than 1 hides the cart. Otherwise service 2 hides it in both the
        // in-range and the login-enabled branches, and any other service shows it.
        if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.product_settings!!.enable_cart_badge==1 ) {
            // The service type is compared as text, so the range check is lexicographic: "2"
            // passes, "4" fails, and "10" also passes because it sorts between "1" and "3".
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
                // Reached only when the service type is out of range and login/signup is disabled.
                // An enabled web view interface hides the cart, and an out-of-range service type
                // leaves the cart's visibility unchanged.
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
    relateHamburger!!.setOnClickListener {
        drawerToggle()
    }
    relativeSearch!!.setOnClickListener {
        drawerClose()
        if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.rewardsSettings!!.enable_app_rewards_referral_screen_bool!=null ||
            NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.rewardsSettings!!.enable_app_rewards_referral_screen_bool !=0)
        {
            setDrawerData(true,false)
        } else {
            setDrawerData(false,false)
        }

    }
    relateCart!!.setOnClickListener {
        findNavController().navigate((R.id.actionCart), Bundle().apply {
            // The cart screen is opened with an empty "lastpage" argument.
            putString("lastpage", "")
        })
    }
    if (wacApp.IS_DEMO) {
        _tootlbarHeading!!.isClickable = true
        _tootlbarHeading!!.isEnabled = true
    } else {
        _tootlbarHeading!!.isClickable = false
        _tootlbarHeading!!.isEnabled = false
    }
    _tootlbarHeading!!.setOnClickListener {
    }
}

private fun initAdapters() {
    // The fragment itself is passed as the click callback, which is why it implements each of the
    // click interfaces.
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
    // Lets short home content stretch to the full height of the scroll view.
    nestedHomeScroll.isFillViewport = true
    // Pull-to-refresh is only allowed while the content is scrolled to the top
    nestedHomeScroll.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, scrollY, _, _ ->
        try {
            // Any scroll away from the top, even 1 px, disables refreshing. The pull gesture then
            // scrolls the content instead of triggering a reload.
            if (scrollY > 0) {
                _swipeRefresh.isEnabled = false
            } else {
                _swipeRefresh.isEnabled = true
            }
        } catch (e: Exception) {

        }
    })
    // The first dashboard load waits 3000 ms on the main thread. Only then is setup_home set to
    // true and the progress bar hidden, so setup_home stays false until that first load has been
    // started.
    Handler(Looper.getMainLooper()).postDelayed({
        setup_home = true
        _productProgress!!.visibility = View.GONE
        observeDashBaordData()
    }, 3000)
    // A pull-to-refresh reloads the same dashboard data but does not touch setup_home or the
    // progress bar.
    _swipeRefresh.setOnRefreshListener {
        observeDashBaordData()
    }
}
}
