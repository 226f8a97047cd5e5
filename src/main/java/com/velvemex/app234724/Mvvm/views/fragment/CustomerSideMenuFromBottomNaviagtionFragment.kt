package com.velvemex.app234724.Mvvm.views.fragment

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import com.velvemex.app234724.Mvvm.adapter.Sidemenu.CustomerDefaultMenuListAdapter
import com.velvemex.app234724.Mvvm.adapter.Sidemenu.CustomerMenuCategoryListAdapter
import com.velvemex.app234724.Mvvm.adapter.Sidemenu.CustomerMenuIncludeListAdapter
import com.velvemex.app234724.Mvvm.adapter.Sidemenu.CustomerMenuListAdapter
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuCategoryRespnse
import com.velvemex.app234724.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuIncludeRespnse
import com.velvemex.app234724.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuRespnse
import com.velvemex.app234724.Mvvm.presenter.DefaultMenuClick
import com.velvemex.app234724.Mvvm.presenter.MenuClickICategoryInterface
import com.velvemex.app234724.Mvvm.presenter.MenuClickIncludeInterface
import com.velvemex.app234724.Mvvm.presenter.MenuClickInterface
import com.velvemex.app234724.Mvvm.services.AmsApi
import com.velvemex.app234724.Mvvm.viewmodel.SideMenuViewModel
import com.velvemex.app234724.Mvvm.views.activity.BlogList.BlogListViewModel
import com.velvemex.app234724.Mvvm.views.activity.PageDetails.PageDetailsViewModel

import java.util.ArrayList

/**
 * The fragment is itself the listener for menu, include, category, default-menu and view clicks,
 * so it can be passed wherever any of these interfaces is expected.
 */
class CustomerSideMenuFromBottomNaviagtionFragment : Fragment(), MenuClickInterface,
    MenuClickIncludeInterface, View.OnClickListener, MenuClickICategoryInterface,
    DefaultMenuClick {
    var customerMenuListAdapter: CustomerMenuListAdapter? = null
    var customerMenuCategoryListAdapter: CustomerMenuCategoryListAdapter? =
        null
    var customerMenuCategoryIncludeListAdapter: CustomerMenuIncludeListAdapter? =
        null

    /**
     * These start null and stay null until assigned, so every call through them needs a null
     * check.
     */
    var menuClickInterface: MenuClickInterface? = null
    var menuClickIncludeInterface: MenuClickIncludeInterface? =
        null
    var menuClickICategoryInterface: MenuClickICategoryInterface? =
        null

    /**
     * View references start null and hold a usable view only while the fragment's view exists.
     */
    var _imageCross: ImageView? = null
    var _relateSkip: RelativeLayout? = null
    var poweredLin: RelativeLayout? = null
    var _textVersionName: TextView? = null
    var _menuItemName: TextView? = null
    var _menuItemShare: TextView? = null
    var _menuItemCall: TextView? = null
    var _menuItemNamesetting: TextView? = null
    var _menuItemNameBlog: TextView? = null
    var _menuItemNameMyApps: TextView? = null
    var _imageShare: ImageView? = null
    var _imageCall: ImageView? = null
    var _progressBar: ProgressBar? = null
    var _imageEmail: ImageView? = null
    var _imageSetting: ImageView? = null
    var _recyclerMenu: RecyclerView? = null
    var _defaultFromrecyclerMenu: RecyclerView? = null
    var _recyclerMenuCategory: RecyclerView? = null
    var _recyclerMenuData: RecyclerView? = null
    var _imageUser: ImageView? = null
    var _menuItemNameMyAccont: TextView? = null
    var _imageMyApps: ImageView? = null

    var powered_text: TextView? = null
    var _linearblog: RelativeLayout? = null
    var mainLaymyaccount: LinearLayout? = null
    var mainLaysetting: LinearLayout? = null
    var mainLayMyApps: LinearLayout? = null

    var _relativeCall: RelativeLayout? = null
    var _relativeMenuBackground: RelativeLayout? = null
    var _relativeEmail: RelativeLayout? = null
    var _relativeShare: RelativeLayout? = null

    var amsApi: AmsApi? = null
    var arrayList: ArrayList<String>? = null
    var finalvalue: String = ""
    var finalvalueBalnk: String = "include[]"
    var _crossVisible: Int? = 0

    var lan: String? = null
    var first: String? = null
    var second: String? = null

    var defaultMenuClick: DefaultMenuClick? =
        null
    /**
     * Reading any of these three lists before it is assigned throws
     * UninitializedPropertyAccessException, so assign them first or check isInitialized.
     */
    lateinit var customerSideMenuCategoryRespnse: List<CustomerSideMenuCategoryRespnse>
    lateinit var customerSideIncludeRespnse: List<CustomerSideMenuIncludeRespnse>
    lateinit var customerSideRespnse: List<CustomerSideMenuRespnse>

    var adapterDefaultMenu: CustomerDefaultMenuListAdapter? =
        null

    /**
     * Private, unlike the public fields above, so only this class reads or sets them.
     */
    private var baseStyle: BaseStyle? = null
    private var viewModel: SideMenuViewModel? = null
    private var viewModelPages: PageDetailsViewModel? = null
    private var viewModelPost: BlogListViewModel? = null



    companion object {
        /**
         * Takes no arguments because the platform recreates fragments through the no-argument
         * constructor, so state must come from arguments or be reloaded, never from constructor
         * parameters.
         */
        fun newIntance(): Fragment {
            return CustomerSideMenuFromBottomNaviagtionFragment()
        }
    }
}
