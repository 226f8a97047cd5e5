package com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.Mvvm.presenter.RemoveSearchItemClick
import com.velvemex.app234724.Mvvm.presenter.SearchItemClick
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.utils.NoInternetActivityNew
import com.velvemex.app234724.Mvvm.viewmodel.SettingViewModel
import com.velvemex.app234724.Mvvm.views.fragment.BottomProductDetailsFragment
import com.velvemex.app234724.Mvvm.views.fragment.CustomerHomeFragment
import com.velvemex.app234724.Mvvm.views.fragment.CustomerPageDetailsCustomFragment
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class ProductListScreenFragment : Hilt_ProductListScreenFragment(),
    RemoveSearchItemClick, SearchItemClick {

    private var _productProgress : ProgressBar? = null
    private var _recyclerProducts : RecyclerView? = null

    private lateinit var productPaggingAdapter: ProductPaggingAdapter
    private var settingviewModel : SettingViewModel? = null

    private var PAGE = 1
    private var sectionName = ""
    private var title = ""
    private var categoryId = ""
    private var filterValue: String? = ""
    private var sortType = ""
    private var orderBy = ""
    private var order_ = ""
    private var stock_status = ""

    /**
     * Shared across all instances. setContext and setFragment must run before the click helpers or
     * getAppContext, or the lateinit access throws.
     */
    companion object {
        private lateinit var context: Context
        private lateinit var manager: FragmentManager

        fun newInstance(): ProductListScreenFragment {
            return ProductListScreenFragment()
        }

        fun setContext(con: Context){
            context = con
        }


        fun setFragment(manager : FragmentManager){
            this.manager = manager
        }


        fun getAppContext(): Context {
            return context
        }

        fun _clickNormalProduct(
            id: String, sale_price: String, price: String, on_sale: String,
            tax_status: String, manage_stock: String, ams_price_to_display: String, name: String,
            short_description: String, related_ids: String, sku: String, description: String,
            regular_price: String, stock_status: String, average_rating: String, type: String,
            ams_product_discount_percentage: String, src: String, _stockQty: String,
            _backOrder: String, _ratingCount: String
        ) {
            // Any failure, including an unset manager, is swallowed, so the tap does nothing and
            // gives no log.
            try {
                // Flags are written before the transaction. If it then fails, they stay at "1".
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
                val fragment: Fragment = BottomProductDetailsFragment()
                val fragmentManager = manager
                fragment.arguments = bundle
                val transaction = fragmentManager.beginTransaction()
                fragmentManager.backStackEntryCount
                // Added over homeContainer rather than replacing, so the list stays underneath and
                // Back pops only the details sheet.
                transaction.addToBackStack(null)
                transaction.add(R.id.homeContainer, fragment, "OpenProduct")
                transaction.commit()
            } catch (e: Exception) {
            }
        }

        /**
         * Same overlay pattern as _clickNormalProduct, but failures are printed instead of
         * silently dropped.
         */
        fun _clickProductWebView(string: String) {
            try {
                NewSharedPreference.instance.putString("isBottom", "1")
                val bundle = Bundle()
                bundle.putString("link", string.toString())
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

    }

    /**
     * Hides the list up front. It becomes visible again only when a collector below receives data,
     * so offline or unmatched sections leave it hidden.
     */
    private fun _setupFilterAndShorting(){
        NewSharedPreference.instance.putString(Constants.isLoadStatus,"2")
        _recyclerProducts!!.visibility = View.GONE

        settingviewModel = ViewModelProvider(this)[SettingViewModel::class.java]

        this.filterValue = NewSharedPreference.instance.getString(Constants.FILTERSELECTED)
        this.sortType = NewSharedPreference.instance.getString("shortingValue")
        // The sort choice is consumed once. Clearing it here means the next setup falls back to
        // the filter's order.
        NewSharedPreference.instance.putString("shortingValue","")
        // When offline, no URL is built and nothing is collected. Only the no-internet screen is
        // opened.
        if(!Helper.isConnected(requireActivity())){
            startActivity(Intent(requireActivity(), NoInternetActivityNew::class.java))
        }else{

            // Any non-blank filter other than "price-desc" yields ascending price, e.g. "rating"
            // still gives order=asc&orderby=price.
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


            // Applied after the filter block, so a non-blank sort value always overrides the order
            // chosen from the filter. Unknown sort keys sort descending by that key, e.g.
            // "popularity" gives order=desc&orderby=popularity.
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

            // Only an empty section or "featured_products" loads anything. Other section names
            // fall through with the progress state unchanged.
            if(sectionName == ""){
                PAGE = 1
                // A non-null stored filter is appended as a raw query fragment, e.g.
                // "min_price=10" becomes "&min_price=10".
                val filterParam = if(NewSharedPreference.instance.getString(Constants.FILTERSELECTED) != null) "&"+NewSharedPreference.instance.getString(Constants.FILTERSELECTED) else ""
                _productProgress!!.visibility = View.VISIBLE
                // Example: categoryId "12", title "Shoes", descending price gives
                // "?category=12&category_title=Shoes&order=desc&orderby=price" followed by the
                // filter fragment.
                NewSharedPreference.instance.putString(Constants.finalUrl,NewSharedPreference.instance.getString(Constants.getCustomerSearchProductApi)+"?category=$categoryId"+"&category_title=$title&order=$order_&orderby=$orderBy"+filterParam+stock_status)
                Log.e("FinalProductUrl",NewSharedPreference.instance.getString(Constants.finalUrl).toString())
                // launchWhenStarted suspends collection while the fragment is below STARTED.
                // collectLatest drops a page set still being applied when a newer one arrives.
                lifecycleScope.launchWhenStarted {
                    getMainViewModel().getAllDogs2.collectLatest {
                        productPaggingAdapter.setDogs(it, R.color.product_page_background)
                        _productProgress!!.visibility = View.GONE
                        _recyclerProducts!!.visibility = View.VISIBLE
                    }
                }
                // Cleared only in this branch. The featured branch leaves the stored filter for
                // the next load.
                NewSharedPreference.instance.putString(Constants.FILTERSELECTED,"")
            }else{
                if (sectionName == "featured_products") {
                    PAGE = 1
                    val filterParam = if(NewSharedPreference.instance.getString(Constants.FILTERSELECTED) != null) "&"+NewSharedPreference.instance.getString(Constants.FILTERSELECTED) else ""
                    _productProgress!!.visibility = View.VISIBLE
                    NewSharedPreference.instance.putString(Constants.finalUrl,NewSharedPreference.instance.getString(Constants.getCustomerSearchProductApi)+"?featured=1&order=$order_&orderby=$orderBy"+filterParam+stock_status)
                    Log.e("FinalProductUrl",NewSharedPreference.instance.getString(Constants.finalUrl).toString())

                    // Which stream feeds the adapter depends on "isSecond". Any value other than
                    // "1" or "2" starts no collector, so the progress bar stays visible.
                    if(NewSharedPreference.instance.getString("isSecond") == "1"){
                        lifecycleScope.launchWhenStarted {
                            getMainViewModel().getAllDogs1.collectLatest {
                                productPaggingAdapter.setDogs(it, R.color.product_page_background)
                                _productProgress!!.visibility = View.GONE
                                _recyclerProducts!!.visibility = View.VISIBLE
                            }
                        }
                    }

                    if(NewSharedPreference.instance.getString("isSecond") == "2"){
                        lifecycleScope.launchWhenStarted {
                            getMainViewModel().getAllDogs2.collectLatest {
                                productPaggingAdapter.setDogs(it, R.color.product_page_background)
                                _productProgress!!.visibility = View.GONE
                                _recyclerProducts!!.visibility = View.VISIBLE
                            }
                        }
                    }
                }
            }
        }
    }

    private fun applyLanguage(activity: Activity, language: String) {
        val locale = Locale(language)
        val resources = resources
        val dm = resources.displayMetrics
        // Locale.setDefault changes the default for the whole process, not just this screen.
        Locale.setDefault(locale)
        val configuration: Configuration = resources.configuration
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, dm)
    }

    private fun onBackFragment() {
        try {
            NewSharedPreference.instance.putString("isBottom", "0")
            val fragmentTransaction = parentFragmentManager.beginTransaction()
            val fragment: Fragment? =
                parentFragmentManager.primaryNavigationFragment
            manager.findFragmentByTag("productH")
            // If a primary navigation fragment exists, only it is removed. The home screen is
            // re-added only when there is none.
            if (fragment != null) {
                parentFragmentManager.beginTransaction().remove(fragment).commit()
            } else {
                // The home screen is restored only when "from" is "home". Otherwise Back here
                // leaves the container unchanged.
                if (NewSharedPreference.instance.getString("from") == "home") {
                    manager.beginTransaction().apply {
                        val homeFragment: Fragment = CustomerHomeFragment()
                        add(R.id.homeContainer, homeFragment, "productH")
                        setPrimaryNavigationFragment(homeFragment)
                        setReorderingAllowed(true)
                        // Runs synchronously and tolerates an already saved state, so it cannot
                        // throw the state-loss exception that a plain commit would.
                        commitNowAllowingStateLoss()
                    }
                }
            }
        } catch (e: Exception) {
            // On any failure, the stored title is reset and the whole activity closes instead of
            // navigating back within it.
            NewSharedPreference.instance.putString("pageTitle", "")
            requireActivity().finish()
        }
    }

    override fun remove(any: String) {

    }

    override fun searchClick(value_: String, text: String) {

    }

}
