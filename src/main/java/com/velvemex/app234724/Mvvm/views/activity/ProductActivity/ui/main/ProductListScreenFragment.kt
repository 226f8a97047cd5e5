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

@AndroidEntryPoint
class ProductListScreenFragment : Fragment(), RemoveSearchItemClick, SearchItemClick {

    /**
     * Scoped to this fragment and created on first access, so it survives configuration changes
     * but not the fragment's removal.
     */
    private val mainViewModel: ProductPaggingViewModel by viewModels<ProductPaggingViewModel>()

    /**
     * Hilt fills this during attach, so reading it before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var pagginProductAdapter: PagginProductAdapter

    var _recyclerProducts: RecyclerView? = null

    /**
     * Hilt does not set these two, so they must be assigned before their first read or access
     * throws.
     */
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
     * The product list starts in the "list" layout.
     */
    var patterType = "list"
    var _imageGridBy: ImageView? = null
    var _imageListBy: ImageView? = null
    var _floatingMyApps: FloatingActionButton? = null
    var customerProductListAdapter: CustomerProductListAdapter? = null
    var first: Int = 1
    var PAGE: Int = 1
    var PER_PAGE: Int = 100
    private var sectionName: String = ""
    private var sectionNameLabel: String = ""
    private var title: String = ""
    private var categoryId: String = ""
    var second_: String? = null
    internal var filterValue: String? = ""
    internal var sortType: String = ""

    var orderBy: String? = ""
    var order_: String? = ""
    var isLoading: Boolean? = true
    var currentItems: Int? = 0
    var totalItems: Int? = 0
    var scrollOutItems: Int? = 0
    var currencyPostion: String = "left"
    var priceDecimalDigit: String = ""
    var taxDisplayInProductPrice: String = ""
    var justArrayList: ArrayList<String>? = null
    var mprogress: Progress? = null
    internal var dashboardBundle: Bundle? = null
    var b: Bundle? = null
    var baseStyle: BaseStyle? = null
    var productReviewsOnOff: String = ""
    var _searchKeyWord: String? = ""
    var _outOfStockCondition: String = ""
    var lan: String? = null
    var searchList: ArrayList<String>? = null
    var searchSelect: ArrayList<String>? = null
    var first_: String? = null
    var stock_status: String? = ""
    var searchKeyword: String? = ""

    var removeSearch: RemoveSearchItemClick? = null
    var searchItemClick: SearchItemClick? = null
    var valueStat: Boolean = false

    /**
     * Companion fields are shared by every instance of this fragment, so a value one instance sets
     * is seen by all.
     */
    companion object {
        private var context: Context? = null
        private var manager: FragmentManager? = null
    }
}
