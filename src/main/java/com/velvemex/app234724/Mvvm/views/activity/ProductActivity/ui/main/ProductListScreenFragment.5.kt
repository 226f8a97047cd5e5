package com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main

import android.util.Log
import android.view.View
import android.widget.LinearLayout
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.Mvvm.presenter.RemoveSearchItemClick
import com.velvemex.app234724.Mvvm.presenter.SearchItemClick
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class ProductListScreenFragment : Hilt_ProductListScreenFragment(), RemoveSearchItemClick,
    SearchItemClick {
    private var _recyclerProducts: RecyclerView? = null
    private var sectionName = ""
    private var title = ""
    private var categoryId = ""
    private var orderBy = ""
    private var order_ = ""
    private var stock_status = ""
    private var _searchKeyWord: String? = null

    // Loads the product list for the current search, section or category and
    // hides or shows the bottom and filter views to match.
    fun getViewAllProducts() {
        // A null keyword is not equal to "", so it takes this search branch too. Only an empty
        // keyword falls through to the section and category cases.
        if (_searchKeyWord != "") {
            // Every view!! here throws if this runs while the fragment has no view, before its
            // view is created or after it is destroyed.
            view!!.findViewById<LinearLayout>(R.id._linearBottom)!!.visibility = View.GONE
            view!!.findViewById<RelativeLayout>(R.id._relativeBottom)!!.visibility = View.GONE
            view!!.findViewById<LinearLayout>(R.id._relativeShortAndFilter)!!.visibility = View.GONE
            // The sort is fixed to popularity and ignores orderBy and order_. The URL is stored
            // before the collector is launched.
            NewSharedPreference.getInstance().putString(
                Constants.finalUrl,
                NewSharedPreference.getInstance().getString(Constants.getCustomerProductsApi) + "?&search=" + _searchKeyWord + "&orderby=popularity"
            )
            Log.e("_finalUrl", NewSharedPreference.getInstance().getString(Constants.finalUrl))
            // Each call launches another collector. It suspends while the lifecycle is below
            // STARTED, and collectLatest cancels an unfinished handler when a newer value arrives.
            lifecycleScope.launchWhenStarted {
                getMainViewModel().getAllDogs.collectLatest {
                    collectViewAllProducts1(it)
                }
            }
        } else {
            if (sectionName != "") {
                // A section name other than these three loads nothing and leaves the views as they
                // are.
                when (sectionName) {
                    "featured_products" -> {

                        // Any null link in this chain throws.
                        val showProductFilterAndSortingBool =
                            NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.product_settings!!.show_product_filter_and_sorting_bool
                        // Only the value 1 shows the sort and filter bar. The two bottom views are
                        // hidden either way.
                        if (showProductFilterAndSortingBool != 1) {
                            view!!.findViewById<LinearLayout>(R.id._linearBottom)!!.visibility = View.GONE
                            view!!.findViewById<RelativeLayout>(R.id._relativeBottom)!!.visibility = View.GONE
                            view!!.findViewById<LinearLayout>(R.id._relativeShortAndFilter)!!.visibility = View.GONE
                        } else {
                            view!!.findViewById<LinearLayout>(R.id._linearBottom)!!.visibility = View.GONE
                            view!!.findViewById<RelativeLayout>(R.id._relativeBottom)!!.visibility = View.GONE
                            view!!.findViewById<LinearLayout>(R.id._relativeShortAndFilter)!!.visibility = View.VISIBLE
                        }

                        // With the default empty fields this ends in
                        // "?featured=1&order=&orderby=". No stock_status is appended here.
                        NewSharedPreference.getInstance().putString(
                            Constants.finalUrl,
                            NewSharedPreference.getInstance().getString(Constants.getCustomerSearchProductApi) + "?featured=1&order=" + order_ + "&orderby=" + orderBy

                        )
                        Log.e(
                            "_finalUrl",
                            NewSharedPreference.getInstance().getString(Constants.finalUrl)
                        )
                        lifecycleScope.launchWhenStarted {
                            getMainViewModel().getAllDogs.collectLatest {
                                collectViewAllProducts2(it)
                            }
                        }
                    }
                    "new_products" -> {
                        // These overwrite the fields, so later calls in this fragment keep sorting
                        // by date descending.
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
                            getMainViewModel().getAllDogs.collectLatest {
                                collectViewAllProducts3(it)
                            }
                        }
                    }
                    "sale_products" -> {
                        Log.e("Status1", "Done")
                        view!!.findViewById<LinearLayout>(R.id._linearBottom)!!.visibility = View.GONE
                        view!!.findViewById<RelativeLayout>(R.id._relativeBottom)!!.visibility = View.GONE
                        view!!.findViewById<LinearLayout>(R.id._relativeShortAndFilter)!!.visibility = View.GONE
                        // Only this case hides the product list itself.
                        _recyclerProducts!!.visibility = View.GONE
                        NewSharedPreference.getInstance().putString(
                            Constants.finalUrl,
                            NewSharedPreference.getInstance().getString(Constants.getCustomerProductsApi) + "?on_sale=1&orderby=" + orderBy + stock_status
                        )
                        lifecycleScope.launchWhenStarted {
                            getMainViewModel().getAllDogs.collectLatest {
                                collectViewAllProducts4(it)
                            }
                        }
                    }
                }
            } else {
                val showProductFilterAndSortingBool =
                    NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.product_settings!!.show_product_filter_and_sorting_bool
                if (showProductFilterAndSortingBool != 1) {
                    view!!.findViewById<LinearLayout>(R.id._relativeShortAndFilter)!!.visibility = View.GONE
                    view!!.findViewById<LinearLayout>(R.id._linearBottom)!!.visibility = View.GONE
                    view!!.findViewById<RelativeLayout>(R.id._relativeBottom)!!.visibility = View.GONE
                } else {
                    view!!.findViewById<LinearLayout>(R.id._linearBottom)!!.visibility = View.GONE
                    view!!.findViewById<RelativeLayout>(R.id._relativeBottom)!!.visibility = View.GONE
                    view!!.findViewById<LinearLayout>(R.id._relativeShortAndFilter)!!.visibility = View.VISIBLE
                }
                // An empty category falls back to the stored item id. It is saved in the field, so
                // later calls reuse it.
                if (categoryId == "") {
                    categoryId = NewSharedPreference.getInstance().getString(Constants.itemId)
                }
                NewSharedPreference.getInstance().putString(
                    Constants.finalUrl,
                    NewSharedPreference.getInstance().getString(Constants.getCustomerSearchProductApi) + "?category=" + categoryId + "&category_title=" + title + "&order=" + order_ + "&orderby=" + orderBy + stock_status

                )
                Log.e(
                    "FinalProductUrl",
                    NewSharedPreference.getInstance().getString(Constants.finalUrl).toString()
                )
                lifecycleScope.launchWhenStarted {
                    getMainViewModel().getAllDogs.collectLatest {
                        collectViewAllProducts5(it)
                    }
                }
            }
        }
    }
}
