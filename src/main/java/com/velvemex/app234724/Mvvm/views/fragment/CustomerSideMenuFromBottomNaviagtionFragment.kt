/*
 * Builds a side menu screen opened from the bottom navigation. It colors itself from the selected
 * store's theme and fills up to four lists of menu entries: the default menu, custom categories,
 * custom pages and custom pro items. The entries come from JSON cached in NewSharedPreference or
 * from SideMenuViewModel. Taps become fragments added on the activity's homeContainer, with an
 * activity launch as the fallback when a fragment transaction throws. onCreateView binds the
 * views, styles them and starts loading, and onResume then attaches the custom pro list, applies
 * the stored language and sets which fixed rows are visible. Before a screen opens, taps write
 * flags such as isBottom, FromBottom and FromMenu into NewSharedPreference, and the back handler
 * set up in onCreate reads FromBottom to choose between closing the activity and popping the back
 * stack.
 */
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
import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.AppSettings
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.Menu
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.custom_pro_menus
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper
import java.util.Locale
import android.content.Intent
import android.util.Log
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelProviders
import com.velvemex.app234724.Mvvm.utils.NoInternetActivityNew
import com.velvemex.app234724.Mvvm.utils.UtilsValidation
import com.google.gson.Gson
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import com.velvemex.app234724.Mvvm.utils.wacApp
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentManager
import com.velvemex.app234724.Utils.Const
import android.content.ActivityNotFoundException
import android.net.Uri
import com.velvemex.app234724.Mvvm.views.activity.MainActivity.NewMainActivity
import android.content.Context
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.CMSSettings
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.DataStore
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.Theme
import com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ProductListScreen
import com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main.ProductListScreenFragment
import com.velvemex.app234724.Mvvm.views.activity.ProductDetails.CustomerProductDetailsActivity
import com.velvemex.app234724.Mvvm.views.activity.PageDetails.CustomerCustomPageDetailsActivity
import com.velvemex.app234724.Mvvm.views.activity.PageDetails.CustomerPageDetailsActivity
import com.velvemex.app234724.Mvvm.views.activity.PortalActivity.Portal_Login_Activity
import com.velvemex.app234724.Mvvm.views.activity.PortalActivity.Portal_MyApps_Activity
import com.velvemex.app234724.Mvvm.views.activity.MyAccount.CustomerMyAccountActivity
import com.velvemex.app234724.Mvvm.views.activity.Settings.CustomerSettingsActivity
import com.velvemex.app234724.Mvvm.views.activity.BlogDetails.CustomerBlogDetailsActivity
import com.velvemex.app234724.Mvvm.views.activity.BlogDetails.CustomerCustomBlogDetailsActivity
import com.velvemex.app234724.Mvvm.views.activity.BlogList.CustomerBlogListActivity
/**
 * The fragment implements all the adapters' click interfaces and View.OnClickListener itself.
 * _iniytViews hands this to each adapter, so taps on list rows arrive at menuClick,
 * menuClickInclude, menuClickCategoryInclude or defaultItemMenuClick. Taps on the fixed rows and
 * icons arrive at onClick.
 */
class CustomerSideMenuFromBottomNaviagtionFragment : Fragment(), MenuClickInterface,
    MenuClickIncludeInterface, View.OnClickListener, MenuClickICategoryInterface,
    DefaultMenuClick {
    /**
     * Adapter for the default menu list in _recyclerMenu. It is created empty in _iniytViews and
     * given this fragment as its MenuClickInterface. setupMenuData fills it from the cached
     * _menuData JSON, and the observer in observeLoadMenuData fills it from
     * customeSideMenuResponseModel.
     */
    var customerMenuListAdapter: CustomerMenuListAdapter? = null
    /**
     * Adapter for the custom category list in _recyclerMenuCategory, created empty and given this
     * fragment as its MenuClickICategoryInterface. setUpMenu fills it from the _menuCategoryData
     * cache, and observeSideMenuCategoryLoadData fills it from customerSideMenuCategoryRespnse.
     */
    var customerMenuCategoryListAdapter: CustomerMenuCategoryListAdapter? =
        null
    /**
     * Adapter for the custom pages list in _recyclerMenuData, given this fragment as its
     * MenuClickIncludeInterface. setUpLoadData fills it from the _menuIncludeData cache, and
     * observeSideMenuPagesLoadData fills it from customerSideMenuIncludeRespnse.
     */
    var customerMenuCategoryIncludeListAdapter: CustomerMenuIncludeListAdapter? =
        null

    /**
     * _iniytViews points these three references at this fragment before the adapters are built.
     * Each adapter constructor receives one of them with !!, so a null one would throw out of
     * onCreateView.
     */
    var menuClickInterface: MenuClickInterface? = null
    var menuClickIncludeInterface: MenuClickIncludeInterface? =
        null
    var menuClickICategoryInterface: MenuClickICategoryInterface? =
        null

    /**
     * Like the other icons and labels declared with it, this view is tinted with the theme's
     * header secondary color in setUiColor.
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
    /**
     * setupMenuData and the view model observers hide this once menu data arrives. For the default
     * menu, the first observer sets it visible and the second sets it gone again.
     */
    var _progressBar: ProgressBar? = null
    var _imageEmail: ImageView? = null
    var _imageSetting: ImageView? = null
    /**
     * Default menu list. When the menu type is custom_pro, onResume hides it together with
     * _recyclerMenuCategory and _recyclerMenuData, and shows _defaultFromrecyclerMenu instead.
     */
    var _recyclerMenu: RecyclerView? = null
    /**
     * Custom pro list. It is attached to adapterDefaultMenu on every resume when custom_pro_menus
     * is not empty.
     */
    var _defaultFromrecyclerMenu: RecyclerView? = null
    var _recyclerMenuCategory: RecyclerView? = null
    var _recyclerMenuData: RecyclerView? = null
    var _imageUser: ImageView? = null
    var _menuItemNameMyAccont: TextView? = null
    var _imageMyApps: ImageView? = null

    var powered_text: TextView? = null
    /**
     * Blog row. defalutMenuCondition shows it only when custom_menu_blogs.enable is true and hides
     * it for any other value.
     */
    var _linearblog: RelativeLayout? = null
    /**
     * The My Account, settings and My Apps rows. defalutMenuCondition sets their visibility from
     * the login setting, the service type, the store authorization and the bottom menu items.
     */
    var mainLaymyaccount: LinearLayout? = null
    var mainLaysetting: LinearLayout? = null
    var mainLayMyApps: LinearLayout? = null

    /**
     * The call, email and share rows. defalutMenuCondition shows or hides them from the stored
     * business contact details and the share setting, and onClick handles their taps.
     */
    var _relativeCall: RelativeLayout? = null
    /**
     * Root background, painted with the header primary color in setUiColor.
     */
    var _relativeMenuBackground: RelativeLayout? = null
    var _relativeEmail: RelativeLayout? = null
    var _relativeShare: RelativeLayout? = null

    var amsApi: AmsApi? = null
    var arrayList: ArrayList<String>? = null
    /**
     * Query string of include[]=<page>& pairs for the custom pages request. It starts empty and is
     * only ever appended to, by setUpMenu, by the category observer in
     * observeSideMenuCategoryLoadData and by the pages branch of _iniytViews; nothing in this
     * class resets it. One pass over an include list printed as [12, 34] adds
     * include[]=12&include[]= 34&, keeping the space that followed the comma.
     */
    var finalvalue: String = ""
    /**
     * Query sent to sideMenuIncludeData in place of finalvalue on the branches that run when the
     * split include list is empty.
     */
    var finalvalueBalnk: String = "include[]"
    /**
     * Status of the last bottom menu item whose type is main_menu, read at the end of _iniytViews.
     * A value of 1 hides the skip button. Anything else shows it, including this 0 default and the
     * 0 set when the lookup throws.
     */
    var _crossVisible: Int? = 0

    /**
     * lan holds the stored language code, and first and second hold its first two hyphen-separated
     * parts, e.g. en-US gives en and US. Only first is used, passed to applyLanguage in onResume.
     */
    var lan: String? = null
    var first: String? = null
    var second: String? = null

    /**
     * Set to this fragment just before adapterDefaultMenu is built, since the adapter takes it
     * with !!.
     */
    var defaultMenuClick: DefaultMenuClick? =
        null
    /**
     * These three lists are assigned from the cached JSON in _iniytViews. As lateinit properties,
     * they throw UninitializedPropertyAccessException if read before the branch that assigns them
     * has run.
     */
    lateinit var customerSideMenuCategoryRespnse: List<CustomerSideMenuCategoryRespnse>
    lateinit var customerSideIncludeRespnse: List<CustomerSideMenuIncludeRespnse>
    lateinit var customerSideRespnse: List<CustomerSideMenuRespnse>

    /**
     * Adapter for the custom pro items, built in _iniytViews with an empty list and attached in
     * onResume, where updateMultiList receives the custom_pro_menus list. If its construction
     * throws, it stays null. onResume's !! on it then lands in that method's catch, and the custom
     * pro list stays empty.
     */
    var adapterDefaultMenu: CustomerDefaultMenuListAdapter? =
        null

    /**
     * Theme style captured by setUiColor. defalutMenuCondition reads its header_app_name later,
     * which works because onCreateView runs setUiColor before onResume calls defalutMenuCondition.
     * If setUiColor threw before assigning it, those later reads throw into their own catch
     * blocks.
     */
    private var baseStyle: BaseStyle? = null
    /**
     * All three view models are obtained with the host activity as owner, so they outlive this
     * fragment and are shared with other fragments of the same activity. viewModel loads the three
     * menu lists. viewModelPages and viewModelPost only receive prefetch requests from menuClick.
     */
    private lateinit var viewModel: SideMenuViewModel
    private lateinit var viewModelPages: PageDetailsViewModel
    private lateinit var viewModelPost: BlogListViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // The back callback is registered with this fragment as lifecycle owner. The
            // dispatcher therefore calls it only while the fragment is at least started, and
            // removes it when the fragment is destroyed. It is enabled from the start, and because
            // it is added after the activity's own callbacks, it is offered back presses before
            // them.
            activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    try {
                        // Within this class, FromBottom becomes 0 when the settings icon opens
                        // settings that are not a bottom menu item. It becomes 1 when the profile
                        // icon or profile item finds a profile bottom item, or when
                        // defaultItemMenuClick opens a product post type list or a product
                        // category with an id. For those two values, the whole activity is
                        // finished instead of going back one screen.
                        if (NewSharedPreference.getInstance().getString("FromBottom") == "0" ||
                            NewSharedPreference.getInstance().getString("FromBottom") == "1") {
                            // The flag is cleared before finishing, so the next screen that reads
                            // FromBottom does not see the old value.
                            NewSharedPreference.getInstance().putString("FromBottom", "")
                            requireActivity().finish()
                        } else {
                            // For any other FromBottom value, the top back stack entry is popped.
                            // popBackStack only queues the pop; it happens when the fragment
                            // manager next runs its pending operations.
                            val fragmentManager = parentFragmentManager
                            fragmentManager.popBackStack()
                            try {
                                val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                                val fragSearch = fragmentManager.findFragmentByTag("myorders")
                                val fragSummary = fragmentManager.findFragmentByTag("OpenProduct")
                                val fragHome = fragmentManager.findFragmentByTag("FirstFragmentHome")
                                try { transaction.remove(fragHome!!) } catch (e: Exception) { }
                                try { transaction.remove(fragSearch!!) } catch (e: Exception) { }
                                transaction.remove(fragSummary!!)
                            } catch (e: Exception) { }
                        }
                    } catch (e: Exception) {
                        // Reached when the normal path throws, for example when requireActivity or
                        // parentFragmentManager is called while the fragment is detached.
                        // pageTitle is cleared and the activity is finished as a last resort. If
                        // that also throws, the press is simply consumed.
                        try {
                            NewSharedPreference.getInstance().putString("pageTitle", "")
                            requireActivity().finish()
                        } catch (e: Exception) { }
                    }
                }
            })
        } catch (e: Exception) { }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching it, because the fragment manager adds the
        // returned view to container itself.
        val rootView = inflater.inflate(R.layout.new_activity_new_side_menu, container, false)
        // Views must be bound before setUiColor, which uses them all with !!. _iniytViews also
        // starts the menu loading, so the loading runs again each time this fragment's view is
        // recreated.
        _iniytViews(rootView)
        setUiColor()
        return rootView
    }

    /**
     * Paints the menu from the theme's base_style. The header primary color fills the background.
     * The header secondary color is used as the text color of the labels and as a tint on the
     * icons and the skip button.
     */
    private fun setUiColor() {
        try {
            // The selected store is read anew here. A missing store, theme or base_style throws on
            // !!, and the catch leaves every view in its layout colors and texts.
            val storeDetailsNewModel = NewSharedPreference.getInstance().selectedNewStore
            val themeModel = storeDetailsNewModel!!.theme
            baseStyle = themeModel!!.base_style
            // Each stored color goes through Helper.colorcodeverify and then Color.parseColor,
            // which throws IllegalArgumentException for a string it cannot read. The catch then
            // skips every later line of this method, so one unreadable color also leaves the
            // remaining tints and the labels at the end unset.
            _relativeMenuBackground!!.setBackgroundColor(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_primary_color)))
            // The version label is the version string resource followed directly by
            // Constants.APP_CODE_VERSION, with no separator added here.
            _textVersionName!!.text = getString(R.string.version) + Constants.APP_CODE_VERSION
            _textVersionName!!.setTextColor(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
            _menuItemName!!.setTextColor(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
            _menuItemCall!!.setTextColor(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
            _menuItemShare!!.setTextColor(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
            _menuItemNamesetting!!.setTextColor(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
            _menuItemNameBlog!!.setTextColor(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
            _menuItemNameMyAccont!!.setTextColor(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
            _menuItemNameMyApps!!.setTextColor(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
            _imageShare!!.setColorFilter(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
            _imageCall!!.setColorFilter(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
            _imageEmail!!.setColorFilter(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
            _imageCross!!.setColorFilter(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
            // The skip button's background drawable is tinted only when it exists.
            val drawable = _relateSkip!!.background
            if (drawable != null) {
                drawable.setTint(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
            }
            _imageUser!!.setColorFilter(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
            _imageSetting!!.setColorFilter(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
            _imageMyApps!!.setColorFilter(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
            // setAlpha takes values from 0 to 255, so 61 leaves the tinted skip background mostly
            // see-through.
            _relateSkip!!.background.setAlpha(61)
            // Labels are assigned last, after all the colors, so they keep their layout text
            // whenever an earlier color lookup throws.
            _menuItemShare!!.text = getString(R.string.share)
            _menuItemCall!!.text = getString(R.string.call)
            _menuItemName!!.text = getString(R.string.userEmail)
            _menuItemNameBlog!!.text = getString(R.string.Blogs)
        } catch (ignored: Exception) {
        }
    }

    /**
     * Builds a Locale from the language code alone, such as en, and applies it in two places.
     * Locale.setDefault changes the process-wide default used for formatting. updateConfiguration
     * writes the locale into the Resources object this fragment shares with its host activity, so
     * later getString calls return the strings for that language.
     */
    private fun applyLanguage(activity: Activity, languageCode: String) {
        val locale = Locale(languageCode)
        val resources = resources
        val displayMetrics = resources.displayMetrics
        val configuration = resources.configuration
        Locale.setDefault(locale)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, displayMetrics)
    }

    /**
     * Runs on every resume in a fixed order: bind the custom pro list, reset FromMenu, apply the
     * stored language, then recompute the fixed rows' visibility. As a result, the rows follow
     * settings that changed while another screen was on top.
     */
    override fun onResume() {
        super.onResume()

        try {
            val storeDetailsNewModel = NewSharedPreference.getInstance().selectedNewStore
            val themeModel = storeDetailsNewModel!!.theme
            var app_settings: AppSettings? = null
            var menu: Menu? = null
            var custom_pro_menus: List<custom_pro_menus?>? = null
            // The custom pro list is bound only when app_settings exists and its menu holds a
            // non-empty custom_pro_menus list. A null menu throws on !!, and the outer catch skips
            // the whole binding.
            if (themeModel!!.app_settings != null) {
                app_settings = themeModel.app_settings
                menu = app_settings!!.menu
                custom_pro_menus = menu!!.custom_pro_menus
                if (!custom_pro_menus.isNullOrEmpty()) {
                    try {
                        val storeDetailsModelNew2 = NewSharedPreference.getInstance().selectedNewStore
                        val themeModel2 = storeDetailsModelNew2!!.theme
                        val appSettings22 = themeModel2!!.app_settings
                        val menu2 = appSettings22!!.menu
                        val menuType = menu2!!.menu_type
                        // A menu_type of custom_pro turns the screen into the single custom pro
                        // list by hiding the other three lists. For any other menu type, the
                        // custom pro list is still filled below but keeps the visibility it has in
                        // the layout.
                        if (menuType!!.toString() == "custom_pro") {
                            _recyclerMenuData!!.visibility = View.GONE
                            _recyclerMenuCategory!!.visibility = View.GONE
                            _recyclerMenu!!.visibility = View.GONE
                            _defaultFromrecyclerMenu!!.visibility = View.VISIBLE
                        }
                    } catch (ignored: Exception) {
                    }
                    // The list is read from the store a second time and handed to
                    // adapterDefaultMenu.updateMultiList after the adapter is attached. A null
                    // adapterDefaultMenu throws here, and the outer catch swallows it.
                    val storeDetailsNewModel1 = NewSharedPreference.getInstance().selectedNewStore
                    val themeModel1 = storeDetailsNewModel1!!.theme
                    val app_settings1 = themeModel1!!.app_settings
                    val menu1 = app_settings1!!.menu
                    val custom_pro_menus1 = menu1!!.custom_pro_menus!!
                    // A fresh vertical LinearLayoutManager is assigned on each resume, replacing
                    // the one set on the previous resume.
                    val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    _defaultFromrecyclerMenu!!.layoutManager = layoutManager
                    _defaultFromrecyclerMenu!!.adapter = adapterDefaultMenu
                    adapterDefaultMenu!!.updateMultiList(custom_pro_menus1)
                }
            }
        } catch (ignored: Exception) {
        }
        try {
            // FromMenu is reset to 0 on every resume. defaultItemMenuClick writes 1 before most of
            // the screens it opens.
            NewSharedPreference.getInstance().putString("FromMenu", "0")
        } catch (ignored: Exception) {
        }
        try {
            // A stored code such as en-US splits into first en and second US. A code without a
            // hyphen, such as fr, makes parts.get(1) throw IndexOutOfBoundsException, and the
            // catch keeps first as the whole code, fr.
            lan = NewSharedPreference.getInstance().getString(Constants.languageCode)
            val parts: List<String>? = lan?.split("-")
            first = parts?.get(0)
            second = parts?.get(1)
        } catch (e: Exception) {
            first = lan
        }
        // Precondition: a language code must be stored. first!! sits outside any try, so a null
        // code would throw out of onResume.
        applyLanguage(requireActivity(), first!!)
        // Called after applyLanguage, so the labels it sets through getString and setText come
        // from the resources in the newly applied language.
        defalutMenuCondition()

    }

    // Binds the views and click listeners, creates the view models and menu
    // adapters, loads the side menu data and sets the skip button visibility.
    // If loading fails, the whole menu setup runs again in a simpler form.
    private fun _iniytViews(view: View) {
        // Each id looked up here must exist in new_activity_new_side_menu. A missing id gives
        // null, and the !! listener setup below then throws out of onCreateView.
        _menuItemNameMyAccont =
            view.findViewById<TextView>(R.id._menuItemNameMyAccont)
        _imageMyApps =
            view.findViewById<ImageView>(R.id._imageMyApps)
        _progressBar =
            view.findViewById<ProgressBar>(R.id._progressBar)
        _imageCall =
            view.findViewById<ImageView>(R.id._imageCall)
        _imageEmail =
            view.findViewById<ImageView>(R.id._imageEmail)
        _imageShare =
            view.findViewById<ImageView>(R.id._imageShare)
        _imageSetting =
            view.findViewById<ImageView>(R.id._imageSetting)
        _imageUser =
            view.findViewById<ImageView>(R.id._imageUser)

        _recyclerMenu =
            view.findViewById<RecyclerView>(R.id._recyclerMenu)
        _defaultFromrecyclerMenu =
            view.findViewById<RecyclerView>(R.id._defaultFromrecyclerMenu)
        _recyclerMenuCategory =
            view.findViewById<RecyclerView>(R.id._recyclerMenuCategory)

        _recyclerMenuData =
            view.findViewById<RecyclerView>(R.id._recyclerMenuData)

        _menuItemNameBlog =
            view.findViewById<TextView>(R.id._menuItemNameBlog)
        _menuItemCall =
            view.findViewById<TextView>(R.id._menuItemCall)
        _menuItemShare =
            view.findViewById<TextView>(R.id._menuItemShare)
        _imageCross =
            view.findViewById<ImageView>(R.id._imageCross)
        _menuItemName =
            view.findViewById<TextView>(R.id._menuItemName)
        _menuItemNamesetting =
            view.findViewById<TextView>(R.id._menuItemNamesetting)

        _menuItemNameMyApps =
            view.findViewById<TextView>(R.id._menuItemNameMyApps)
        _relateSkip =
            view.findViewById<RelativeLayout>(R.id._relateSkip)
        poweredLin =
            view.findViewById<RelativeLayout>(R.id.poweredLin)
        powered_text =
            view.findViewById<TextView>(R.id.powered_text)
        _textVersionName =
            view.findViewById<TextView>(R.id._textVersionName)
        _linearblog =
            view.findViewById<RelativeLayout>(R.id._linearblog)
        mainLaymyaccount =
            view.findViewById<LinearLayout>(R.id.mainLaymyaccount)
        mainLaysetting =
            view.findViewById<LinearLayout>(R.id.mainLaysetting)
        mainLayMyApps =
            view.findViewById<LinearLayout>(R.id.mainLayMyApps)

        _relativeCall =
            view.findViewById<RelativeLayout>(R.id._relativeCall)
        _relativeMenuBackground =
            view.findViewById<RelativeLayout>(R.id._relativeMenuBackground)
        _relativeEmail =
            view.findViewById<RelativeLayout>(R.id._relativeEmail)
        _relativeShare =
            view.findViewById<RelativeLayout>(R.id._relativeShare)
        // onClick handles every view registered here and switches on the view id to tell them
        // apart.
        _linearblog!!.setOnClickListener(this)

        _relativeCall!!.setOnClickListener(this)
        _relativeEmail!!.setOnClickListener(this)
        _relativeShare!!.setOnClickListener(this)
        mainLaymyaccount!!.setOnClickListener(this)
        mainLayMyApps!!.setOnClickListener(this)
        mainLaysetting!!.setOnClickListener(this)
        _relateSkip!!.setOnClickListener(this)
        _imageUser!!.setOnClickListener(this)
        _imageSetting!!.setOnClickListener(this)
        _imageMyApps!!.setOnClickListener(this)

        // The first call uses ViewModelProviders.of and the other two use ViewModelProvider, but
        // all three pass requireActivity(). Each therefore returns the activity-scoped instance,
        // the same one other fragments of this activity receive for that class.
        viewModel = ViewModelProviders.of(requireActivity()).get(SideMenuViewModel::class.java)
        viewModelPages = ViewModelProvider(requireActivity()).get(PageDetailsViewModel::class.java)
        viewModelPost = ViewModelProvider(requireActivity()).get(BlogListViewModel::class.java)

        // These must be assigned before the adapters below are constructed, because each
        // constructor takes one of them with !!.
        menuClickInterface = this
        menuClickIncludeInterface = this
        menuClickICategoryInterface = this

        // The adapters start with empty ArrayLists. The cached lists replace their contents right
        // away, or the view model observers do once the network responds.
        customerMenuListAdapter = CustomerMenuListAdapter(ArrayList(), requireActivity(), menuClickInterface!!)
        customerMenuCategoryListAdapter = CustomerMenuCategoryListAdapter(ArrayList(), requireActivity(), menuClickICategoryInterface!!)
        customerMenuCategoryIncludeListAdapter = CustomerMenuIncludeListAdapter(ArrayList(), requireActivity(), menuClickIncludeInterface!!)
        arrayList = ArrayList()
        // A failure here is only logged and leaves adapterDefaultMenu null. onResume's binding of
        // the custom pro list then throws into its own catch, and that list stays empty.
        try {
             defaultMenuClick =this
            adapterDefaultMenu = CustomerDefaultMenuListAdapter(requireContext(),
                ArrayList(),defaultMenuClick!!)
        }catch (ex:Exception){
            Log.e("Exception",ex.toString())
        }
        try {
            // When service is 2, neither the default nor the custom lists are requested, since
            // this if has no else branch.
            if( NewSharedPreference.getInstance().selectedNewStore!!.service!=2) {
                // menu_type is compared case-sensitively with custom. Anything else, including
                // custom_pro or a null value, takes this default menu path, where the custom_pro
                // checks further in keep the default list from being shown.
                if(!NewSharedPreference.getInstance().selectedNewStore!!.theme!!
                        .app_settings!!.menu!!.menu_type.equals("custom",ignoreCase = false) ){
                    // The default path checks the connection first, even when a cached menu could
                    // be shown. When offline, it only opens NoInternetActivityNew and loads
                    // nothing.
                    if(UtilsValidation.isOnline(requireContext())){
                        _progressBar!!.visibility=View.GONE
                        // default_menus is printed and its square brackets removed, e.g. a value
                        // printed as [5] becomes 5 and is later sent as menu_name=5.
                        val _menuValue:String=NewSharedPreference.getInstance().selectedNewStore!!.theme!!
                            .app_settings!!.menu!!.default_menus.toString().replace("[","").replace("]","")
                        try {
                            // The menu cached under _menuData is tried first. When that entry is
                            // missing, Gson yields null and the non-null Array type makes Kotlin
                            // throw. When it is not a JSON array, Gson throws a syntax exception.
                            // Either way, the catch requests the menu from the network instead.
                            val menuValue = NewSharedPreference.getInstance()
                                .getString("_menuData")
                            val cached: Array<CustomerSideMenuRespnse> =
                                Gson().fromJson(
                                    (menuValue), Array<CustomerSideMenuRespnse>::class.java
                                )
                            customerSideRespnse = (cached.toList())
                            // A non-empty cache is shown straight away with setupMenuData, and no
                            // network request is made. With menu_type custom_pro, nothing is shown
                            // here, and the screen is left to the custom pro list bound in
                            // onResume.
                            if(!customerSideRespnse.isEmpty() && customerSideRespnse!= null){
                                if(NewSharedPreference.getInstance()
                                        .selectedNewStore!!.theme!!.app_settings!!.menu!!.menu_type!!.toString() != "custom_pro"){
                                    setupMenuData(customerSideRespnse)
                                }
                            }else{
                                // An empty cached array leads to a network request through
                                // observeLoadMenuData, again skipped for custom_pro.
                                _progressBar!!.visibility=View.GONE
                                if(NewSharedPreference.getInstance()
                                        .selectedNewStore!!.theme!!.app_settings!!.menu!!.menu_type!!.toString() != "custom_pro"){
                                    observeLoadMenuData("menu_name="+_menuValue)
                                }
                            }
                        }catch (ex:Exception){
                            observeLoadMenuData("menu_name="+_menuValue)
                        }
                    }else{
                        // When offline, the no-connection screen opens on top, and this fragment
                        // keeps its empty lists.
                        startActivity(Intent(
                            requireActivity(),
                            NoInternetActivityNew::class.java
                        ))

                    }
                }else{
                    // With menu_type custom, categories and pages load independently, each behind
                    // its own enable flag. The screen may therefore show either list, both or
                    // neither.
                    if((NewSharedPreference.getInstance()
                            .selectedNewStore!!.theme!!.app_settings!!
                            .menu!!.custom_menu_categories!!.enable) == true){
                        // service_type is printed, .0 removed and the rest parsed, e.g. 3.0
                        // becomes 3. Categories load only when the result is at most 3. A value
                        // that still does not parse throws NumberFormatException into the outer
                        // catch, which repeats the same test.
                        if(NewSharedPreference.getInstance().selectedNewStore!!.service_type
                                .toString().replace(".0","")
                                .toInt() <=3){
                            try {
                                // Unlike the default menu, a non-empty category cache is both
                                // shown at once through setUpMenu and refreshed from the network
                                // through observeSideMenuCategoryLoadData. That method's observer
                                // replaces the adapter contents when the response arrives.
                                val menuValue = NewSharedPreference.getInstance()
                                    .getString("_menuCategoryData")
                                val cached: Array<CustomerSideMenuCategoryRespnse> =
                                    Gson().fromJson(
                                        (menuValue),
                                        Array<CustomerSideMenuCategoryRespnse>::class.java
                                    )
                                customerSideMenuCategoryRespnse=(cached.toList())
                                Log.e("customerSideMenuCategoryRespnse",
                                    customerSideMenuCategoryRespnse.toString())
                                // An empty cache only starts the network request. A missing or
                                // unreadable cache goes to the catch, which does the same.
                                if(!customerSideMenuCategoryRespnse.isEmpty() && customerSideMenuCategoryRespnse!= null){

                                    if(NewSharedPreference.getInstance()
                                            .selectedNewStore!!.theme!!.app_settings!!.menu!!.menu_type!!.toString() != "custom_pro"){

                                        observeSideMenuCategoryLoadData()
                                        setUpMenu(customerSideMenuCategoryRespnse)

                                    }
                                }else{
                                    _progressBar!!.visibility=View.GONE
                                    if(NewSharedPreference.getInstance()
                                            .selectedNewStore!!.theme!!.app_settings!!.menu!!.menu_type!!.toString() != "custom_pro"){
                                        observeSideMenuCategoryLoadData()
                                    }
                                }
                            }catch (ex:Exception){
                                observeSideMenuCategoryLoadData()
                            }
                        }

                    }
                    if((NewSharedPreference.getInstance()
                            .selectedNewStore!!.theme!!.app_settings!!
                            .menu!!.custom_menu_pages!!.enable) == true ){
                        if((NewSharedPreference.getInstance()
                                .selectedNewStore!!.theme!!.app_settings!!
                                .menu!!.custom_menu_pages!!.enable) == true ){
                            // The include list is printed, stripped of square brackets and split
                            // on commas. A value printed as [12, 34] gives the strings 12 and 34,
                            // the second with a leading space.
                            val StringArray:List<String> =
                                (NewSharedPreference.getInstance()
                                    .selectedNewStore!!.theme!!.app_settings!!
                                    .menu!!.custom_menu_pages!!.include!!).toString()
                                    .replace("[", "").replace("]","")
                                    .split(",")
                            Log.e("StringArray",StringArray.toString())
                            if(StringArray.isEmpty()){
                                try {
                                    val menuValue = NewSharedPreference.getInstance()
                                        .getString("_menuIncludeData")
                                    val cached: Array<CustomerSideMenuIncludeRespnse> =
                                        Gson().fromJson((menuValue),
                                            Array<CustomerSideMenuIncludeRespnse>::class.java
                                        )

                                    customerSideIncludeRespnse=(cached.toList())
                                    if(!customerSideIncludeRespnse.isEmpty() && customerSideIncludeRespnse!= null){

                                        if(NewSharedPreference.getInstance()
                                                .selectedNewStore!!.theme!!.app_settings!!.menu!!.menu_type!!.toString() != "custom_pro"){
                                            observeSideMenuPagesLoadData(finalvalueBalnk)
                                            setUpLoadData(customerSideIncludeRespnse)
                                        }
                                    }else{
                                        if(NewSharedPreference.getInstance()
                                                .selectedNewStore!!.theme!!.app_settings!!.menu!!.menu_type!!.toString() != "custom_pro"){
                                            observeSideMenuPagesLoadData(finalvalueBalnk)
                                        }
                                    }
                                }catch (ex:Exception){
                                    observeSideMenuPagesLoadData(finalvalueBalnk)
                                }

                            }else{

                                // Each entry is appended as include[]=<entry>& to the finalvalue
                                // field. The new pairs go after anything setUpMenu already added
                                // to the field during this same setup.
                                for(i in 0 until StringArray.size){
                                    val value =StringArray.get(i)
                                    finalvalue= finalvalue+"include[]="+value+"&"
                                }
                                // The pages cache under _menuIncludeData follows the same pattern
                                // as the categories. A non-empty cache is shown with
                                // setUpLoadData, while observeSideMenuPagesLoadData fetches the
                                // pages again with the finalvalue query built just above.
                                try {
                                    val menuValue = NewSharedPreference.getInstance()
                                        .getString("_menuIncludeData")
                                    val cached: Array<CustomerSideMenuIncludeRespnse> =
                                        Gson().fromJson((menuValue),
                                            Array<CustomerSideMenuIncludeRespnse>::class.java
                                        )

                                    customerSideIncludeRespnse=(cached.toList())
                                    if(!customerSideIncludeRespnse.isEmpty() && customerSideIncludeRespnse!= null){

                                        observeSideMenuPagesLoadData(finalvalue)
                                        setUpLoadData(customerSideIncludeRespnse)

                                    }else{

                                        observeSideMenuPagesLoadData(finalvalue)
                                    }
                                }catch (ex:Exception){
                                    observeSideMenuPagesLoadData(finalvalue)
                                }

                            }

                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Fallback for any exception in the main setup, wherever it was thrown. It repeats the
            // custom and default paths without the service check and without the custom_pro
            // guards. Any exception inside it is dropped silently.
            try {
                if(NewSharedPreference.getInstance()
                        .selectedNewStore!!.theme!!.app_settings!!.menu!!.menu_type.equals("custom",ignoreCase = false) ){
                    if((NewSharedPreference.getInstance()
                            .selectedNewStore!!.theme!!.app_settings!!
                            .menu!!.custom_menu_categories!!.enable) == true){
                        if(NewSharedPreference.getInstance().selectedNewStore!!.service_type
                                .toString().replace(".0","")
                                .toInt() <=3){
                            try {
                                val menuValue = NewSharedPreference.getInstance()
                                    .getString("_menuCategoryData")
                                val cached: Array<CustomerSideMenuCategoryRespnse> =
                                    Gson().fromJson(
                                        (menuValue),
                                        Array<CustomerSideMenuCategoryRespnse>::class.java
                                    )
                                customerSideMenuCategoryRespnse=(cached.toList())
                                Log.e("customerSideMenuCategoryRespnse",
                                    customerSideMenuCategoryRespnse.toString())
                                if(!customerSideMenuCategoryRespnse.isEmpty() && customerSideMenuCategoryRespnse!= null){
                                    observeSideMenuCategoryLoadData()
                                    setUpMenu(customerSideMenuCategoryRespnse)
                                }else{
                                    _progressBar!!.visibility=View.GONE
                                    observeSideMenuCategoryLoadData()
                                }
                            }catch (ex:Exception){
                                observeSideMenuCategoryLoadData()
                            }
                        }
                    }
                    if((NewSharedPreference.getInstance()
                            .selectedNewStore!!.theme!!.app_settings!!
                            .menu!!.custom_menu_pages!!.enable) == true ){
                        if((NewSharedPreference.getInstance()
                                .selectedNewStore!!.theme!!.app_settings!!
                                .menu!!.custom_menu_pages!!.enable) == true ){
                            val StringArray:List<String> =
                                (NewSharedPreference.getInstance()
                                    .selectedNewStore!!.theme!!.app_settings!!
                                    .menu!!.custom_menu_pages!!.include!!).toString()
                                    .replace("[", "").replace("]","")
                                    .split(",")
                            Log.e("StringArray",StringArray.toString())
                            if(StringArray.isEmpty()){
                                try {
                                    val menuValue = NewSharedPreference.getInstance()
                                        .getString("_menuIncludeData")
                                    val cached: Array<CustomerSideMenuIncludeRespnse> =
                                        Gson().fromJson((menuValue),
                                            Array<CustomerSideMenuIncludeRespnse>::class.java
                                        )

                                    customerSideIncludeRespnse=(cached.toList())
                                    if(!customerSideIncludeRespnse.isEmpty() && customerSideIncludeRespnse!= null){
                                        observeSideMenuPagesLoadData(finalvalueBalnk)
                                        setUpLoadData(customerSideIncludeRespnse)
                                    }else{
                                        observeSideMenuPagesLoadData(finalvalueBalnk)
                                    }
                                }catch (ex:Exception){
                                    observeSideMenuPagesLoadData(finalvalueBalnk)
                                }
                            }else{
                                for(i in 0 until StringArray.size){
                                    val value =StringArray.get(i)
                                    finalvalue= finalvalue+"include[]="+value+"&"
                                }
                                try {
                                    val menuValue = NewSharedPreference.getInstance()
                                        .getString("_menuIncludeData")
                                    val cached: Array<CustomerSideMenuIncludeRespnse> =
                                        Gson().fromJson((menuValue),
                                            Array<CustomerSideMenuIncludeRespnse>::class.java
                                        )

                                    customerSideIncludeRespnse=(cached.toList())
                                    if(!customerSideIncludeRespnse.isEmpty() && customerSideIncludeRespnse!= null){
                                        observeSideMenuPagesLoadData(finalvalue)
                                        setUpLoadData(customerSideIncludeRespnse)
                                    }else{
                                        observeSideMenuPagesLoadData(finalvalue)
                                    }
                                }catch (ex:Exception){
                                    observeSideMenuPagesLoadData(finalvalue)
                                }
                            }
                        }
                    }
                }else{
                    // In the fallback's default path, menu_name= is added when the query string is
                    // built rather than at each request.
                    if(UtilsValidation.isOnline(requireContext())){
                        _progressBar!!.visibility=View.GONE
                        val _menuValue:String="menu_name="+NewSharedPreference.getInstance().selectedNewStore!!.theme!!
                            .app_settings!!.menu!!.default_menus.toString().replace("[","").replace("]","")
                        try {
                            val menuValue = NewSharedPreference.getInstance()
                                .getString("_menuData")
                            val cached: Array<CustomerSideMenuRespnse> =
                                Gson().fromJson(
                                    (menuValue), Array<CustomerSideMenuRespnse>::class.java
                                )
                            customerSideRespnse = (cached.toList())
                            if(!customerSideRespnse.isEmpty() && customerSideRespnse!= null){
                                setupMenuData(customerSideRespnse)
                            }else{
                                _progressBar!!.visibility=View.GONE
                                observeLoadMenuData(_menuValue)
                            }
                        }catch (ex:Exception){
                            observeLoadMenuData(_menuValue)
                        }
                    }else{
                        startActivity(Intent(
                            requireContext(),
                            NoInternetActivityNew::class.java
                        ))
                    }
                }
            } catch (ex: Exception) {

            }
        }

        try {
            // Every bottom menu item is checked, and when several have type main_menu, the status
            // of the last one wins. For example, items home with status 1 and main_menu with
            // status 1 give 1, which hides the skip button.
            for (i in 0 until NewSharedPreference.getInstance()
                .selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!
                .bottom_menu_items!!.size) {
                if(NewSharedPreference.getInstance()
                        .selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!![i].item_type=="main_menu"){
                    _crossVisible = NewSharedPreference.getInstance()
                        .selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!![i].status
                }
            }
        }catch (ex:Exception){
            _crossVisible=0
        }

        if(_crossVisible != null && _crossVisible==1){
            _relateSkip!!.visibility=View.GONE
        }else{
            _relateSkip!!.visibility=View.VISIBLE
        }
    }

    /**
     * Shows a list already decoded from the cached default menu in _recyclerMenu, hiding the
     * progress bar first. Any exception is only logged.
     */
    private fun setupMenuData(
        list: List<CustomerSideMenuRespnse>
    ) {
        try {

            _progressBar!!.visibility = View.GONE
            _recyclerMenu?.let {
                _progressBar!!.visibility = View.GONE
                // Three layout managers are set one after another, and each replaces the previous
                // one, so only the one-column GridLayoutManager stays in effect.
                _recyclerMenu!!.layoutManager = LinearLayoutManager(requireActivity())
                _recyclerMenu!!.addItemDecoration(
                    DividerItemDecoration(
                        _recyclerMenu!!.context,
                        DividerItemDecoration.HORIZONTAL
                    )
                )
                _recyclerMenu!!.layoutManager = LinearLayoutManager(
                    requireActivity(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
                _recyclerMenu!!.isNestedScrollingEnabled = true

                _recyclerMenu!!.layoutManager = GridLayoutManager(requireActivity(), 1)
                // The list goes into the adapter before the adapter is attached, so the first
                // layout pass already has the rows.
                customerMenuListAdapter!!.updateAppList(list)
                _recyclerMenu!!.adapter = customerMenuListAdapter

            }


        } catch (ex: Exception) {
            Log.e("Testaw", ex.toString())
        }
    }

    /**
     * Shows the cached custom pages in _recyclerMenuData with the same layout steps as
     * setupMenuData. Any exception here is swallowed without a log.
     */
    private fun setUpLoadData(
        list: List<CustomerSideMenuIncludeRespnse>
    ) {
        try {


            _recyclerMenuData?.let {
                _recyclerMenuData!!.layoutManager = LinearLayoutManager(requireActivity())
                _recyclerMenuData!!.addItemDecoration(
                    DividerItemDecoration(
                        _recyclerMenuData!!.context,
                        DividerItemDecoration.HORIZONTAL
                    )
                )
                _recyclerMenuData!!.layoutManager = LinearLayoutManager(
                    requireActivity(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
                _recyclerMenuData!!.isNestedScrollingEnabled = true

                _recyclerMenuData!!.layoutManager = GridLayoutManager(requireActivity(), 1)
                customerMenuCategoryIncludeListAdapter!!.updateAppList(list)
                _recyclerMenuData!!.adapter = customerMenuCategoryIncludeListAdapter

            }


        } catch (ex: Exception) {
        }
    }

    /**
     * Shows the cached custom categories in _recyclerMenuCategory with the same layout steps as
     * setupMenuData. It then adds the configured pages to finalvalue.
     */
    private fun setUpMenu(
        list: List<CustomerSideMenuCategoryRespnse>
    ) {
        try {


            _recyclerMenuCategory?.let {
                _recyclerMenuCategory!!.layoutManager = LinearLayoutManager(requireActivity())
                _recyclerMenuCategory!!.addItemDecoration(
                    DividerItemDecoration(
                        _recyclerMenuCategory!!.context,
                        DividerItemDecoration.HORIZONTAL
                    )
                )
                _recyclerMenuCategory!!.layoutManager = LinearLayoutManager(
                    requireActivity(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
                _recyclerMenuCategory!!.isNestedScrollingEnabled = true

                _recyclerMenuCategory!!.layoutManager = GridLayoutManager(requireActivity(), 1)
                customerMenuCategoryListAdapter!!.updateAppList(list)
                _recyclerMenuCategory!!.adapter = customerMenuCategoryListAdapter

            }


        } catch (ex: Exception) {
            // The return skips the include append below whenever binding the categories failed.
            Log.e("Testaw", ex.toString())
            return
        }

        try {

            // After the categories are bound, every page from custom_menu_pages.include is
            // appended to finalvalue, e.g. a value printed as [12] adds include[]=12&. This method
            // does not send the query; the pages branch of _iniytViews later appends to and sends
            // the same field.
            var includedPages = NewSharedPreference.getInstance()
                .selectedNewStore!!.theme!!.app_settings!!.menu!!.custom_menu_pages!!.include

            val StringArray = includedPages!!.toString()
                .replace("[", "")
                .replace("]", "")
                .split(",")
            Log.e("StringArray", StringArray.toString())

            var includeParam = ""

// looping array
            for (index in StringArray) {
                includeParam = "include[]=$index&"
                finalvalue += includeParam

            }
        } catch (ex: Exception) {

        }
    }

  /**
   * Sets the visibility and labels of the side menu items from the stored app settings.
   */
  private fun defalutMenuCondition() {

    // The My Apps row is hidden in both cases. wacApp.IS_DEMO only decides whether the My Apps
    // icon is visible, and the row's label is set only when that flag is true.
    if (wacApp.IS_DEMO == true) {
      mainLayMyApps!!.visibility = View.GONE
      _imageMyApps!!.visibility = View.VISIBLE
      _menuItemNameMyApps!!.setText(R.string.my_apps_side_menu)
    } else {
      mainLayMyApps!!.visibility = View.GONE
      _imageMyApps!!.visibility = View.GONE

    }

    try {
      // A missing store or menu setting throws on !!, and the empty catch leaves the blog row in
      // its layout visibility.
      if (NewSharedPreference.getInstance()
              .selectedNewStore!!.theme!!.app_settings!!.menu!!.custom_menu_blogs!!.enable == true
      ) {
        _linearblog!!.visibility = View.VISIBLE
      } else {
        _linearblog!!.visibility = View.GONE
      }
    } catch (e: Exception) {
    }
    try {
      val whiteLabelFeature = NewSharedPreference.getInstance()
          .selectedNewStore!!.theme!!.subscription_add_ons!!.white_label_feature
      val status = whiteLabelFeature?.status
      if (whiteLabelFeature != null && status != null && status == 0) {
        poweredLin!!.visibility = View.GONE
        powered_text!!.setText(R.string.powered_by)
      } else {
        poweredLin!!.visibility = View.GONE

      }
    } catch (e: Exception) {
    }

    try {
      // A disable_login_signup_module of 0 counts as login enabled: the account row and user icon
      // show and the settings row hides. Any other value takes the else branch near the end, which
      // shows settings instead.
      if (
          NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.general_settings!!.disable_login_signup_module!!
              .toInt().toString() == "0"
      ) {
        // For service types 4 and 5, store_authorization 2 runs the guest greeting, and other
        // authorization values show the settings icon without touching the label. Every other
        // service type shows the settings icon and runs the guest greeting.
        if (NewSharedPreference.getInstance().selectedNewStore!!.service_type.toString() == "4"
            ||
            NewSharedPreference.getInstance().selectedNewStore!!.service_type.toString() == "5") {
          if (NewSharedPreference.getInstance().selectedNewStore!!.store_authorization.toString() == "2") {
            mainLaymyaccount!!.visibility = View.VISIBLE
            _imageUser!!.visibility = View.VISIBLE
            mainLaysetting!!.visibility = View.GONE
            try {
              val name = NewSharedPreference.getInstance().getString(Constants.name)
              val lname = NewSharedPreference.getInstance().getString(Constants.lname)
              val isgust = NewSharedPreference.getInstance()
                  .getBoolean(Constants.IS_GUEST)
              // A guest with a stored first name is greeted with the hi string followed by first
              // and last name, e.g. name X and lname Y give hi X Y. A guest without a name, and
              // every non-guest, gets the myAccount string.
              if (isgust) {
                val isFirstRun = name.length == 0
                if (isFirstRun) {
                  _menuItemNameMyAccont!!.text = getString(R.string.myAccount)
                } else {
                  _menuItemNameMyAccont!!.text = getString(R.string.hi) + " " + name + " "+ lname

                }
              } else {
                _menuItemNameMyAccont!!.text = getString(R.string.myAccount)
              }

            } catch (e: Exception) {
              e.printStackTrace()
            }
            _menuItemNameMyAccont!!.text = baseStyle!!.header_app_name!!.toString()
          } else {
            mainLaymyaccount!!.visibility = View.VISIBLE
            _imageUser!!.visibility = View.VISIBLE
            mainLaysetting!!.visibility = View.GONE
            _imageSetting!!.visibility = View.VISIBLE
          }
        } else {
          mainLaymyaccount!!.visibility = View.VISIBLE
          _imageUser!!.visibility = View.VISIBLE
          mainLaysetting!!.visibility = View.GONE
          _imageSetting!!.visibility = View.VISIBLE
          try {
            val name = NewSharedPreference.getInstance().getString(Constants.name)
            val lname = NewSharedPreference.getInstance().getString(Constants.lname)
            val isgust = NewSharedPreference.getInstance()
                .getBoolean(Constants.IS_GUEST)
            if (isgust) {
              val isFirstRun = name.length == 0
              if (isFirstRun) {
                _menuItemNameMyAccont!!.text = getString(R.string.myAccount)
              } else {
                _menuItemNameMyAccont!!.text = getString(R.string.hi) + " " + name + " "+ lname

              }
            } else {
              _menuItemNameMyAccont!!.text = getString(R.string.myAccount)
            }

          } catch (e: Exception) {
            e.printStackTrace()
          }
          _menuItemNameMyAccont!!.text = baseStyle!!.header_app_name!!.toString()
        }
      } else {
        // This branch runs when login is disabled: the settings row and icon show and the user
        // icon hides. The loop then hides the settings row again whenever an enabled bottom item,
        // one with status 1, has a type containing settings.
        mainLaysetting!!.visibility = View.VISIBLE
        _imageSetting!!.visibility = View.VISIBLE

        _imageUser!!.visibility = View.GONE
        try {
          for (items in NewSharedPreference.getInstance()
              .selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!) {
            if (items.status == 1) {
              if (items.item_type.contains("settings")) {
                mainLaysetting!!.visibility = View.GONE
              }
            }
          }
        } catch (e: Exception) {
        }
        // The settings label takes the header app name from baseStyle. A null baseStyle or name
        // throws into the catch after the row visibility is already set.
        _menuItemNamesetting!!.text = baseStyle!!.header_app_name!!.toString()
      }
    } catch (e: Exception) {
    }

    // show the share, e-mail and call entries according to the store settings
    try {
      // An app_share_allowed_bool of 0 hides the share row, and any other number shows it.
      if (NewSharedPreference.getInstance()
              .selectedNewStore!!.theme!!.app_settings!!.general_settings!!.app_share_allowed_bool!!
              .toInt()
              .toString() == "0"
      ) {
        _relativeShare!!.visibility = View.GONE
      } else {
        _relativeShare!!.visibility = View.VISIBLE
      }

      // The email and call rows are hidden when the stored contact value prints as an empty
      // string, and shown otherwise.
      if (NewSharedPreference.getInstance()
              .selectedNewStore!!.theme!!.app_settings!!.app_business_details!!.business_contact_email.toString() ==
          ""
      ) {
        _relativeEmail!!.visibility = View.GONE
      } else {
        _relativeEmail!!.visibility = View.VISIBLE
      }

      if (NewSharedPreference.getInstance()
              .selectedNewStore!!.theme!!.app_settings!!.app_business_details!!.business_contact_phone.toString() ==
          ""
      ) {
        _relativeCall!!.visibility = View.GONE
      } else {
        _relativeCall!!.visibility = View.VISIBLE
      }

      // The version label is made visible only when none of the lookups above in this block threw.
      // A missing business detail therefore also leaves the label in its layout visibility.
      _textVersionName!!.visibility = View.VISIBLE
    } catch (e: Exception) {
    }
  }

    /**
     * Called by the adapter given this fragment as its MenuClickInterface. It dispatches first on
     * the entry's type and then on its object, and opens a fragment on homeContainer where it can,
     * falling back to an activity when the transaction throws. Entry types other than custom,
     * taxonomy and post_type do nothing.
     */
    override fun menuClick(
        objects: String,
        type: String,
        url: String,
        id: String,
        body: String,
        title: String,
        date: String
    ) {
        when (type) {
            "custom" -> {
                try {
                    // isBottom is written before each screen opens: 1 for pages and posts, 8 for
                    // product lists.
                    NewSharedPreference.getInstance().putString("isBottom", "1")
                    val bundle = Bundle()
                    bundle.putString("link", url)
                    // The page opens as CustomerPageDetailsCustomFragment added over homeContainer
                    // with a back stack entry, so back removes it again. This fragment stays in
                    // place underneath.
                    val fr: Fragment = CustomerPageDetailsCustomFragment()
                    // fragmentManager is null when this fragment is not attached. The !! then
                    // throws, and the catch opens CustomerCustomPageDetailsActivity with the same
                    // link instead.
                    val fm: FragmentManager = fragmentManager!!
                    fr.arguments = bundle
                    val transaction = fm.beginTransaction()
                    val count: Int = fm.backStackEntryCount
                    transaction.addToBackStack(null)
                    transaction.add(R.id.homeContainer, fr, "OpenBlog")
                    transaction.commit()
                } catch (e: Exception) {
                    try {
                        // This fallback passes only the link. An exception from it is printed, and
                        // the tap then has no effect.
                        val intent = Intent(
                            requireActivity(),
                            CustomerCustomPageDetailsActivity::class.java
                        )
                        val b = Bundle()
                        b.putString("link", url)
                        intent.putExtra("extra", b)
                        // ContextCompat.startActivity takes its third argument as launch options,
                        // so the bundle is passed both inside the intent under extra and as those
                        // options.
                        ContextCompat.startActivity(
                            requireActivity(),
                            intent,
                            b
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            "taxonomy" -> {
                // Taxonomy entries go by object. Blog categories and product categories open
                // screens in place, and any other taxonomy opens CustomerBlogListActivity.
                when (objects) {
                    "category" -> {
                        try {
                            NewSharedPreference.getInstance().putString("isBottom", "1")
                            0
                            val bundle = Bundle()
                            // The blog pager receives the entry title as section name and label,
                            // the id as category id, and STICKY false.
                            bundle.putString(Constants.SECTION_NAME, title)
                            bundle.putString(Constants.SECTION_NAME_LABEL, title)
                            bundle.putString(Constants.CATEGORIES_ID, id.toString())
                            bundle.putBoolean(Constants.STICKY, false)

                            // Added under the tag OpenBlog, like the page fragments opened from
                            // this method.
                            val fr: Fragment = CustomerBlogPaggereFregment()
                            val fm: FragmentManager = fragmentManager!!
                            fr.arguments = bundle
                            val transaction = fm.beginTransaction()
                            val count: Int = fm.backStackEntryCount
                            transaction.addToBackStack(null)
                            transaction.add(R.id.homeContainer, fr, "OpenBlog")
                            transaction.commit()
                        } catch (e: Exception) {
                        }
                    }
                    "product_cat" -> {
                        try {
                            NewSharedPreference.getInstance().putString("isBottom", "8")
                            0
                            val CATEGORY_ID = id.toString()
                            val bundle = Bundle()
                            bundle.putString(Constants.TITLE, title.toString())
                            // id must parse as an Int, e.g. 17 becomes category id 17.
                            bundle.putInt(Constants.CATEGORY_ID, Integer.parseInt(CATEGORY_ID))
                            bundle.putString(Constants.SECTION_NAME, "")

                            val fr: Fragment = ProductListScreenFragment()
                            val fm: FragmentManager = fragmentManager!!
                            fr.arguments = bundle
                            val transaction = fm.beginTransaction()
                            val count: Int = fm.backStackEntryCount
                            transaction.addToBackStack(null)
                            transaction.add(R.id.homeContainer, fr, "FirstFragment")
                            transaction.commit()
                        } catch (e: Exception) {
                            // The fallback launches ProductListScreen with the title and category
                            // id under Const.extra.
                            val intent =
                                Intent(requireActivity(), ProductListScreen::class.java)
                            val b = Bundle()
                            val CATEGORY_ID = id.toString()
                            b.putString(Constants.TITLE, title)
                            b.putInt(Constants.CATEGORY_ID, Integer.parseInt(CATEGORY_ID))
                            intent.putExtra(Const.extra, b)
                            startActivity(intent)
                        }
                    }
                    else -> {
                        // Rest base of the post type that owns this taxonomy
                        var rest_base = ""
                        // When more than one post type lists this taxonomy, the rest_base of the
                        // last one wins. When none does, rest_base stays empty.
                        for (dataStore in NewSharedPreference.getInstance().selectedNewStore!!.post_types) {
                            if (dataStore.taxonomies!!.contains(objects)) {
                                rest_base = dataStore.rest_base
                            }
                        }
                        try {
                            // Image_src is set to 1 before the blog list activity opens.
                            NewSharedPreference.getInstance().putString("Image_src", "1")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        // The blog list activity gets the title, the id as both category id and
                        // page id, the url as taxonomy, the rest_base found above, the object name
                        // and the body, all inside the blogs bundle.
                        val intent = Intent(
                            requireActivity(),
                            CustomerBlogListActivity::class.java
                        )
                        val bundle = Bundle()
                        bundle.putString(Constants.SECTION_NAME, title)
                        bundle.putString(Constants.SECTION_NAME_LABEL, title)
                        bundle.putString(Constants.CATEGORIES_ID, id.toString())
                        bundle.putBoolean(Constants.STICKY, false)
                        bundle.putString("taxonomy", url)
                        bundle.putString("page_id", id)
                        bundle.putString("rest_base", rest_base)
                        bundle.putString("object", objects)
                        bundle.putString("body", body)
                        intent.putExtra("blogs", bundle)
                        startActivity(intent)
                    }
                }
            }
            "post_type" -> {
                when (objects) {
                    "page" -> {
                        // The page is prefetched into the activity-scoped PageDetailsViewModel
                        // before anything opens, e.g. id 42 and title About give
                        // page_id=42&page_title=About&include[]=42.
                        viewModelPages.fetchPageData_("page_id=" + id + "&page_title=" + title + "&include[]=" + id)
                        // cms_settings holds a string here. Exactly 0 opens the native
                        // CustomerPageDetailsFragment with link, slug, body, date and page_id. Any
                        // other value opens CustomerPageDetailsCustomFragment with the link only.
                        when (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.cms_settings!!.enable_web_view_interface_bool.equals(
                            "0"
                        )) {
                            true -> {
                                try {
                                    NewSharedPreference.getInstance().putString("isBottom", "1")
                                    val bundle = Bundle()
                                    bundle.putString("link", url)
                                    bundle.putString("slug", title)
                                    bundle.putString("body", body)
                                    bundle.putString("date", date)
                                    bundle.putString("page_id", id.toString())

                                    // The native page fragment is added under the tag
                                    // FirstFragment, while the web view page fragment uses
                                    // OpenBlog.
                                    val fr: Fragment = CustomerPageDetailsFragment()
                                    val fm: FragmentManager = fragmentManager!!
                                    fr.arguments = bundle
                                    val transaction = fm.beginTransaction()
                                    val count: Int = fm.backStackEntryCount
                                    transaction.addToBackStack(null)
                                    transaction.add(R.id.homeContainer, fr, "FirstFragment")
                                    transaction.commit()
                                } catch (e: Exception) {
                                    // The native fallback activity receives the same five values
                                    // under extra.
                                    val intent = Intent(
                                        requireActivity(),
                                        CustomerPageDetailsActivity::class.java
                                    )
                                    val b = Bundle()
                                    b.putString("link", url)
                                    b.putString("page_id", id.toString())
                                    b.putString("slug", title)
                                    b.putString("date", date)
                                    b.putString("body", body)
                                    intent.putExtra("extra", b)
                                    startActivity(intent)
                                }
                            }
                            false -> {
                                try {
                                    NewSharedPreference.getInstance().putString("isBottom", "1")
                                    val bundle = Bundle()
                                    bundle.putString("link", url)


                                    val fr: Fragment = CustomerPageDetailsCustomFragment()
                                    val fm: FragmentManager = fragmentManager!!
                                    fr.arguments = bundle
                                    val transaction = fm.beginTransaction()
                                    val count: Int = fm.backStackEntryCount
                                    transaction.addToBackStack(null)
                                    transaction.add(R.id.homeContainer, fr, "OpenBlog")
                                    transaction.commit()
                                } catch (e: Exception) {
                                    val intent = Intent(
                                        requireActivity(),
                                        CustomerCustomPageDetailsActivity::class.java
                                    )
                                    val b = Bundle()
                                    b.putString("link", url)
                                    intent.putExtra("extra", b)
                                    ContextCompat.startActivity(
                                        requireActivity(),
                                        intent,
                                        b
                                    )
                                }
                            }
                        }
                    }
                    "post" -> {
                        // The post is prefetched into the activity-scoped BlogListViewModel, e.g.
                        // id 7 and title News give blog_id=7&blog_title=News&include[]=7.
                        viewModelPost.fetchBlogData("blog_id=" + id + "&blog_title=" + title + "&include[]=" + id)
                        // 0 opens the native details screen, anything else the web view
                        when (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.post_settings!!.enable_web_view_interface_bool) {
                            0 -> {
                                // The native post details always open as a separate activity, with
                                // the url under the blogs key, rather than as a fragment.
                                val intent = Intent(
                                    requireActivity(),
                                    CustomerBlogDetailsActivity::class.java
                                )
                                val b = Bundle()
                                b.putString("blogs", url)
                                b.putString("page_id", id.toString())
                                b.putString("body", body)
                                intent.putExtra("extra", b)
                                startActivity(intent)
                            }
                            else -> {
                                // Any other setting opens the web view fragment, with
                                // CustomerCustomBlogDetailsActivity as the fallback.
                                try {
                                    NewSharedPreference.getInstance().putString("isBottom", "1")
                                    val bundle = Bundle()
                                    bundle.putString("link", url)
                                    val fr: Fragment = CustomerPageDetailsCustomFragment()
                                    val fm: FragmentManager = fragmentManager!!
                                    fr.arguments = bundle
                                    val transaction = fm.beginTransaction()
                                    val count: Int = fm.backStackEntryCount
                                    transaction.addToBackStack(null)
                                    transaction.add(R.id.homeContainer, fr, "OpenBlog")
                                    transaction.commit()
                                } catch (e: Exception) {
                                    try {
                                        val intent = Intent(
                                            requireActivity(),
                                            CustomerCustomBlogDetailsActivity::class.java
                                        )
                                        val b = Bundle()
                                        b.putString("link", url)
                                        intent.putExtra("extra", b)
                                        ContextCompat.startActivity(
                                            requireActivity(),
                                            intent,
                                            b
                                        )
                                    } catch (e: java.lang.Exception) {
                                    }
                                }
                            }
                        }
                    }
                    "product" -> {
                        // product_settings 0 opens CustomerProductDetailsActivity with the id as
                        // var_id and type menu. Any other value opens the link in
                        // CustomerCustomBlogDetailsActivity.
                        when (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.product_settings!!.enable_web_view_interface_bool) {
                            0 -> {
                                val intent = Intent(
                                    requireActivity(),
                                    CustomerProductDetailsActivity::class.java
                                )
                                try {
                                    intent.putExtra("var_id", id.toString())
                                    intent.putExtra("type", "menu")
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                                startActivity(intent)
                            }
                            else -> {
                                try {
                                    val intent = Intent(
                                        requireActivity(),
                                        CustomerCustomBlogDetailsActivity::class.java
                                    )
                                    val b = Bundle()
                                    b.putString("link", url)
                                    intent.putExtra("extra", b)
                                    ContextCompat.startActivity(
                                        requireActivity(),
                                        intent,
                                        b
                                    )
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    else -> when (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.post_settings!!.enable_web_view_interface_bool) {
                        // Other post types follow post_settings the same way posts do.
                        0 -> {
                            val intent = Intent(
                                requireActivity(),
                                CustomerBlogDetailsActivity::class.java
                            )
                            val b = Bundle()
                            // The native activity receives the url under custom_post, together
                            // with the object name, instead of under blogs.
                            b.putString("custom_post", url)
                            b.putString("page_id", id.toString())
                            b.putString("object", objects)
                            b.putString("body", body)
                            intent.putExtra("extra", b)
                            startActivity(intent)
                        }
                        else -> {
                            try {
                                NewSharedPreference.getInstance().putString("isBottom", "1")
                                val bundle = Bundle()
                                bundle.putString("link", url)
                                val fr: Fragment = CustomerPageDetailsCustomFragment()
                                val fm: FragmentManager = fragmentManager!!
                                fr.arguments = bundle
                                val transaction = fm.beginTransaction()
                                val count: Int = fm.backStackEntryCount
                                transaction.addToBackStack(null)
                                transaction.add(R.id.homeContainer, fr, "OpenBlog")
                                transaction.commit()
                            } catch (e: Exception) {
                                try {
                                    val intent = Intent(
                                        requireActivity(),
                                        CustomerCustomBlogDetailsActivity::class.java
                                    )
                                    val b = Bundle()
                                    b.putString("link", url)
                                    intent.putExtra("extra", b)
                                    ContextCompat.startActivity(
                                        requireActivity(),
                                        intent,
                                        b
                                    )
                                } catch (e: java.lang.Exception) {
                                }
                            }
                        }
                    }
                }
            }

        }
    }

    /**
     * Requests the default menu through viewModel, e.g. with menu_name=5, and registers observers
     * with the host activity as lifecycle owner. They stay active while the activity is started,
     * independent of this fragment's view, and each call adds its own set of observers.
     */
    private fun observeLoadMenuData(menuValue: String) {
        viewModel.menuLoadData(menuValue)
        // The first observer skips null values. For a list, it shows the progress bar and puts the
        // rows into customerMenuListAdapter.
        viewModel.customeSideMenuResponseModel.observe(requireActivity()) {
            it?.let {
                try {
                    _progressBar!!.visibility = View.VISIBLE
                    customerMenuListAdapter!!.updateAppList(it)
                } catch (e: Exception) {

                }
            }
        }
        viewModel.defaultLoadError.observe(requireActivity()) { isError ->
            isError?.let { show ->

            }
        }

        viewModel.loading.observe(requireActivity()) { isLoading ->
            isLoading?.let {
                if (it.equals(false)) {

                } else {

                }
            }
        }
        // The second observer on the same LiveData also runs for null values. It hides the
        // progress bar and attaches the adapter with the same one-column layout as setupMenuData.
        viewModel.customeSideMenuResponseModel.observe(requireActivity()) {
            try {
                _progressBar!!.visibility = View.GONE
                if (_recyclerMenu != null) {
                    _progressBar!!.visibility = View.GONE
                    _recyclerMenu!!.layoutManager = LinearLayoutManager(requireActivity())
                    _recyclerMenu!!.addItemDecoration(
                        DividerItemDecoration(
                            _recyclerMenu!!.context,
                            DividerItemDecoration.HORIZONTAL
                        )
                    )
                    _recyclerMenu!!.layoutManager = LinearLayoutManager(
                        requireActivity(),
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    _recyclerMenu!!.isNestedScrollingEnabled = true
                    _recyclerMenu!!.layoutManager = GridLayoutManager(requireActivity(), 1)
                    _recyclerMenu!!.adapter = customerMenuListAdapter
                }

            } catch (e: Exception) {
                Log.e("Testaw", e.toString())

            }
        }
    }

    /**
     * Requests the custom categories with an empty query and observes the result on the activity's
     * lifecycle, as observeLoadMenuData does.
     */
    private fun observeSideMenuCategoryLoadData() {
        viewModel.sideMenuCatgeGoryData("")
        // Non-null lists replace the category adapter's contents.
        viewModel.customerSideMenuCategoryRespnse.observe(requireActivity()) {
            try {
                it?.let {
                    customerMenuCategoryListAdapter!!.updateAppList(it)

                }

            } catch (e: Exception) {

            }
        }
        viewModel.defaultLoadError.observe(requireActivity()) { isError ->
            isError?.let { show ->
            }
        }

        viewModel.loading.observe(requireActivity()) { isLoading ->
            isLoading?.let {
                if (it.equals(false)) {

                } else {

                }
            }
        }

        // Runs for every emission, null included: it hides the progress bar and attaches the
        // category adapter. The append to finalvalue below also repeats on each emission.
        viewModel.customerSideMenuCategoryRespnse.observe(requireActivity()) {
            _progressBar!!.visibility = View.GONE

            try {
                if (_recyclerMenuCategory != null) {
                    _recyclerMenuCategory!!.layoutManager = LinearLayoutManager(requireActivity())
                    _recyclerMenuCategory!!.addItemDecoration(
                        DividerItemDecoration(
                            _recyclerMenuCategory!!.context,
                            DividerItemDecoration.HORIZONTAL
                        )
                    )
                    _recyclerMenuCategory!!.layoutManager = LinearLayoutManager(
                        requireActivity(),
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    _recyclerMenuCategory!!.isNestedScrollingEnabled = true
                    _recyclerMenuCategory!!.layoutManager = GridLayoutManager(requireActivity(), 1)
                    _recyclerMenuCategory!!.adapter = customerMenuCategoryListAdapter
                }
                // Append an "include[]=<page>&" query part for each configured custom menu page
                val getData = NewSharedPreference.getInstance().getSelectedNewStore()
                val include = getData!!.theme!!.app_settings!!.menu!!.custom_menu_pages!!.include!!.toString().replace("[","").replace("]","").split(",")
                Log.e("StringArray",include.toString())
               for (i in include.indices) {
                    val strValue = "include[]=" + include[i] + "&"
                    finalvalue = finalvalue + strValue
                }

            } catch (e: Exception) {
                Log.e("Testaw", e.toString())

            }
        }
    }

    /**
     * Requests the custom pages with the given include query, e.g. include[]=12&include[]= 34& or
     * the plain include[] of finalvalueBalnk. It observes the result on the activity's lifecycle.
     */
    private fun observeSideMenuPagesLoadData(finalvalues: String) {
        viewModel.sideMenuIncludeData(finalvalues)
        // Non-null lists replace the pages adapter's contents.
        viewModel.customerSideMenuIncludeRespnse.observe(requireActivity()) {
            try {
                it?.let {
                    customerMenuCategoryIncludeListAdapter!!.updateAppList(it)

                }

            } catch (e: Exception) {

            }
        }
        viewModel.defaultLoadError.observe(requireActivity()) { isError ->
            isError?.let { show ->



            }
        }

        viewModel.loading.observe(requireActivity()) { isLoading ->
            isLoading?.let {
                if (it.equals(false)) {

                } else {

                }
            }
        }

        // Runs for every emission: it hides the progress bar and attaches the pages adapter.
        viewModel.customerSideMenuIncludeRespnse.observe(requireActivity()) {
            try {

                _progressBar!!.visibility = View.GONE
                if (_recyclerMenuData != null) {
                    _recyclerMenuData!!.layoutManager = LinearLayoutManager(requireActivity())
                    _recyclerMenuData!!.addItemDecoration(
                        DividerItemDecoration(
                            _recyclerMenuData!!.context,
                            DividerItemDecoration.HORIZONTAL
                        )
                    )
                    _recyclerMenuData!!.layoutManager = LinearLayoutManager(
                        requireActivity(),
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    _recyclerMenuData!!.isNestedScrollingEnabled = true
                    _recyclerMenuData!!.layoutManager = GridLayoutManager(requireActivity(), 1)
                    _recyclerMenuData!!.adapter = customerMenuCategoryIncludeListAdapter
                }

            } catch (e: Exception) {
                Log.e("Testaw", e.toString())

            }
        }
    }

    // Sends taps from the side menu to their screens; when the target is also a bottom
    // navigation item, that item is highlighted.
    override fun onClick(view: View?) {
        // view must not be null, as the !! throws otherwise.
        when (view!!.id) {
            R.id._imageUser -> {
                var isExistBottom = ""
                try {
                    // Finds the last bottom menu position whose type is profile. When one exists,
                    // FromBottom is set to 1, which the back handler in onCreate treats as
                    // finishing the activity.
                    for (i in 0 until NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!.size) {
                        if (NewSharedPreference.getInstance().getSelectedNewStore()?.theme?.app_settings?.app_bottom_menu?.bottom_menu_items!![i].item_type.equals(
                                "profile")) {
                            Log.e("isBottom", i.toString())
                            NewSharedPreference.getInstance().putString("FromBottom", "1")
                            isExistBottom = i.toString()
                        } else {
                            Log.e("isBottom", "2")
                        }

                    }
                    try {
                        // Positions 0 to 4 map in order to action_home, action_search,
                        // action_category, action_cart and action_account, e.g. profile at
                        // position 4 checks action_account. Any other position checks nothing. The
                        // cast throws when the host is not NewMainActivity, and the catch ignores
                        // that.
                        when (isExistBottom) {
                            "0" -> {
                                (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_home).isChecked =
                                    true
                            }
                            "1" -> {
                                (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_search).isChecked =
                                    true
                            }
                            "2" -> {
                                (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_category).isChecked =
                                    true
                            }

                            "3" -> {
                                (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_cart).isChecked =
                                    true
                            }

                            "4" -> {
                                (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_account).isChecked =
                                    true
                            }
                        }
                    } catch (e: Exception) {
                    }
                } catch (e: Exception) {
                }
                // isBottom 1 and from sidemenu are written before the account fragment opens.
                try {
                    NewSharedPreference.getInstance().putString("isBottom", "1")
                    NewSharedPreference.getInstance().putString("from", "sidemenu")
                    val accountFragment = CustomerMyAccountFragment()
                    val manager: FragmentManager? = fragmentManager
                    val args = Bundle()
                    // iv_back yes is passed only when profile is also a bottom item; otherwise the
                    // account fragment gets no arguments.
                    if (isExistBottom != "") {
                        args.putString("iv_back", "yes")
                        accountFragment.arguments = args
                    }

                    val transaction: FragmentTransaction = manager!!.beginTransaction()
                    val count: Int = manager.backStackEntryCount
                    transaction.addToBackStack(null)
                    transaction.add(R.id.homeContainer, accountFragment, "FirstFragment")
                    transaction.commit()
                } catch (e: Exception) {
                    // The fallback opens CustomerMyAccountActivity with iv_back always yes and
                    // then finishes the current activity.
                    val intent = Intent(requireActivity(), CustomerMyAccountActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("iv_back", "yes")
                    intent.putExtra("extra", bundle)
                    startActivity(intent)
                    requireActivity().finish()
                }
            }
            R.id._imageMyApps -> {
                // Either way the current activity is finished, so the portal screen replaces it.
                if (NewSharedPreference.getInstance().getBoolean(Constants.IS_PORTAL_SESSION)) {
                    startActivity(Intent(requireActivity(), Portal_MyApps_Activity::class.java))
                    requireActivity().finish()
                } else {
                    startActivity(Intent(requireActivity(), Portal_Login_Activity::class.java))
                    requireActivity().finish()
                }
            }
            R.id._imageSetting -> {
                var isExistBottom = ""
                try {
                    // Same bottom lookup as for profile, but for settings, and this one writes no
                    // flag.
                    val count = NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!.size
                    for (i in 0 until count) {
                        if (NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!![i].item_type.equals(
                                "settings")) {
                            Log.e("isBottom", i.toString())
                            isExistBottom = i.toString()

                        } else {
                            Log.e("isBottom", "2")
                        }

                    }
                    try {
                        when (isExistBottom) {
                            "0" -> {
                                (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_home).isChecked =
                                    true
                            }
                            "1" -> {
                                (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_search).isChecked =
                                    true
                            }
                            "2" -> {
                                (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_category).isChecked =
                                    true
                            }

                            "3" -> {
                                (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_cart).isChecked =
                                    true
                            }

                            "4" -> {
                                (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_account).isChecked =
                                    true
                            }
                        }
                    } catch (e: Exception) {
                    }
                } catch (e: Exception) {
                }
                // isBottom and isBottommenu are set to 1 and from to sidemenu before settings
                // open.
                try {
                    NewSharedPreference.getInstance().putString("isBottom", "1")
                    NewSharedPreference.getInstance().putString("isBottommenu", "1")
                    val args = Bundle()
                    NewSharedPreference.getInstance().putString("from", "sidemenu")
                    val settingsFragment = CustomerSettingsFragment()
                    val manager: FragmentManager? = fragmentManager
                    // FromBottom is cleared, then set to 0 only when settings is not a bottom
                    // item; that case also gets iv_back yes. FromBottom 0 makes this fragment's
                    // back handler finish the activity.
                    NewSharedPreference.getInstance().putString("FromBottom", "")

                    if (isExistBottom == ""){
                        NewSharedPreference.getInstance().putString("FromBottom", "0")
                        args.putString("iv_back", "yes")
                        settingsFragment.arguments = args
                    }

                    val transaction: FragmentTransaction = manager!!.beginTransaction()
                    val count: Int = manager.backStackEntryCount
                    transaction.addToBackStack(null)
                    transaction.add(R.id.homeContainer, settingsFragment, "FirstFragment")
                    transaction.commit()
                } catch (e: Exception) {
                    // The fallback opens CustomerSettingsActivity with iv_back yes and, unlike the
                    // profile fallback, leaves the current activity open.
                    val intent = Intent(requireActivity(), CustomerSettingsActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("iv_back", "yes")
                    intent.putExtra("extra", bundle)
                    startActivity(intent)
                }
            }

            R.id._linearblog -> {
                try {
                    Log.e("isStatusBottom", "true")
                    NewSharedPreference.getInstance().putString("isBottom", "1")
                    val data = Bundle()
                    // The blog pager opens with the fixed section label Blogs and no category id.
                    data.putString(Constants.SECTION_NAME_LABEL, "Blogs")
                    val blogChildFragment = CustomerBlogPaggereFregment()
                    val manager: FragmentManager? = fragmentManager
                    blogChildFragment.arguments = data
                    val transaction: FragmentTransaction = manager!!.beginTransaction()
                    val count: Int = manager.backStackEntryCount
                    transaction.addToBackStack(null)
                    transaction.add(R.id.homeContainer, blogChildFragment, "OpenBlog")
                    transaction.commit()
                } catch (e: Exception) {
                }
            }

            R.id._relativeCall -> {
                try {
                    // ACTION_DIAL only opens the dialer with the number filled in; it does not
                    // place the call.
                    val callIntent = Intent(Intent.ACTION_DIAL)
                    callIntent.data = Uri.parse("tel:" + NewSharedPreference.getInstance()
                        .getSelectedNewStore()!!.theme!!.app_settings!!.app_business_details!!.business_contact_phone)
                    startActivity(callIntent)
                } catch (activityException: ActivityNotFoundException) {
                    activityException.printStackTrace()
                }
            }
            R.id._relativeEmail -> {
                try {
                    // Opens a mailto: address with the stored contact email through ACTION_VIEW. A
                    // device with no app for it raises ActivityNotFoundException, which is only
                    // printed.
                    val emailIntent = Intent(Intent.ACTION_VIEW)
                    val data = Uri.parse(
                        "mailto:" + NewSharedPreference.getInstance()
                            .getSelectedNewStore()!!.theme!!.app_settings!!.app_business_details!!.business_contact_email)
                    emailIntent.data = data
                    startActivity(emailIntent)
                } catch (activityException: ActivityNotFoundException) {
                    activityException.printStackTrace()
                }
            }

            R.id._relativeShare -> {
                var url = ""
                // An empty app_share_url falls back to the app's store listing address, built from
                // this package name.
                url = if (NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.general_settings!!.app_share_url.equals("")
                ) {
                    "https://play.google.com/store/apps/details?id=" + requireActivity().packageName
                } else {
                    NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.general_settings!!.app_share_url.toString()

                }
                val shareIntent = Intent(Intent.ACTION_SEND)
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_WHEN_TASK_RESET)
                shareIntent.type = "text/plain"
                // Add data to the intent, the receiving app will decide
                // what to do with it.
                shareIntent.putExtra(Intent.EXTRA_TEXT, url)
                try {
                    startActivity(Intent.createChooser(shareIntent, "Share via"))
                } catch (e: ActivityNotFoundException) {
                    // optional fallback
                    startActivity(Intent.createChooser(shareIntent, "Share via"))
                }
            }

            R.id._relateSkip -> {
                try {
                    // isBottom becomes 0 and the top back stack entry is popped. If the fragment
                    // manager is unavailable, the activity is finished and the method returns.
                    NewSharedPreference.getInstance().putString("isBottom", "0")
                    val manager: FragmentManager = parentFragmentManager
                    manager.popBackStack()
                } catch (e: Exception) {
                    requireActivity().finish()
                    return
                }
                try {
                    val transaction = parentFragmentManager.beginTransaction()
                    val fragment = parentFragmentManager.findFragmentByTag("myorders")
                    val OpenProduct = parentFragmentManager.findFragmentByTag("OpenProduct")

                    try {
                        val firstFragmentHome =
                            parentFragmentManager.findFragmentByTag("FirstFragmentHome")
                        transaction.remove(firstFragmentHome!!)
                    } catch (e: Exception) {
                    }
                    try {
                        transaction.remove(fragment!!)
                    } catch (e: Exception) {
                    }
                    transaction.remove(OpenProduct!!)
                } catch (e: Exception) {
                }
            }
        }
    }

    private fun onBackFragment() {
        try {
            NewSharedPreference.getInstance().putString("isBottom", "0")
            val fragmentManager: FragmentManager = requireFragmentManager()
            fragmentManager.beginTransaction()
            val currentFrag = fragmentManager.primaryNavigationFragment
            if (currentFrag != null) {
                requireFragmentManager().beginTransaction().remove(currentFrag).commit()
            }
        }
        catch (e:Exception){
            (context as Activity).finish()

        }
    }

    /**
     * Opens a custom page tapped in the pages list. The four !! lookups run outside any try, so
     * the stored store must have a theme, app_settings and cms_settings for this to proceed.
     */
    override fun menuClickInclude(link:String,slug:String,body:String,date:String,page_id:String) {

    val store: DataStore = NewSharedPreference.getInstance().getSelectedNewStore()!!
    val theme: Theme = store.getTheme()!!
    val app_settings: AppSettings = theme.getApp_settings()!!
    val cms_settings: CMSSettings = app_settings.getCms_settings()!!
    // Here the string 1 selects CustomerPageDetailsCustomFragment with the link only. Any other
    // value opens CustomerPageDetailsFragment with link, slug, body, date and page_id.
    if (cms_settings.getEnable_web_view_interface_bool() == "1") {

        try {
            NewSharedPreference.getInstance().putString("isBottom", "1")
            val bundle = Bundle()
            bundle.putString("link", link.toString())
            val fragment = CustomerPageDetailsCustomFragment()
            val fragmentManager:FragmentManager = this.getFragmentManager()!!
            fragment.arguments = bundle
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentManager.backStackEntryCount
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.add(R.id.homeContainer, fragment, "OpenBlog")
            fragmentTransaction.commit()
        }
        catch (e:Exception){
            // Fall back to the standalone activity when the fragment cannot be shown
            try {
                val intent = Intent(requireActivity(), CustomerCustomPageDetailsActivity::class.java)
                val bundle = Bundle()
                bundle.putString("link", link.toString())
                intent.putExtra("extra", bundle)
                ContextCompat.startActivity(requireActivity(), Intent(intent), bundle)
            }
            catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
    else {

        try{
        NewSharedPreference.getInstance().putString("isBottom", "1")
        val bundle = Bundle()
        bundle.putString("link", link)
        bundle.putString("slug", slug)
        bundle.putString("body", body)
        bundle.putString("date", date)
        bundle.putString("page_id", page_id)
        val fragment = CustomerPageDetailsFragment()
        val fragmentManager:FragmentManager = this.getFragmentManager()!!
        fragment.arguments = bundle
        val fragmentTransaction = fragmentManager.beginTransaction()
         fragmentManager.backStackEntryCount
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.add(R.id.homeContainer, fragment, "OpenBlog")
        fragmentTransaction.commit()
        }
        catch (e:Exception){
            // The native fallback activity receives the same five values under extra.
            val intent = Intent(requireActivity(), CustomerPageDetailsActivity::class.java)
            val bundle = Bundle()
            bundle.putString("link", link)
            bundle.putString("page_id", page_id)
            bundle.putString("slug", slug)
            bundle.putString("date", date)
            bundle.putString("body", body)
            intent.putExtra("extra", bundle)
            this.startActivity(Intent(intent))
        }
    }
    }

    /**
     * Opens the product list for a tapped custom category, titled with name. termId must parse as
     * an Int, e.g. 23 becomes category id 23.
     */
    override fun menuClickCategoryInclude(name: String, termId: String) {
        try {
            val bundle = Bundle()
            // isBottom 8 is written, as on the product category path of menuClick.
            NewSharedPreference.getInstance().putString("isBottom", "8")
            bundle.putString(Constants.TITLE, name.toString())
            bundle.putInt(Constants.CATEGORY_ID, termId.toInt())
            bundle.putString(Constants.SECTION_NAME, "")
            val fragment = ProductListScreenFragment()
            val fragmentManager:FragmentManager = this.getFragmentManager()!!
            fragment.arguments = bundle
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentManager.backStackEntryCount
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
            fragmentTransaction.commit()
        }
        catch (e:Exception){
            // The fallback opens ProductListScreen and then finishes the current activity.
            val intent = Intent(requireActivity(), ProductListScreen::class.java)
            val bundle = Bundle()
            bundle.putString(Constants.TITLE, name)
            bundle.putInt(Constants.CATEGORY_ID, termId.toInt())
            intent.putExtra(Const.extra, bundle)
            startActivity(intent)
            requireActivity().finish()
        }
    }

    // Opens the screen for a tapped menu item, chosen by its item type, slug and post type.
    override fun defaultItemMenuClick(
        item_type: String,
        slug: String,
        post_type: String,
        invidual_selected_item_id: String,
        item_title: String,
        rest_base: String,
        item_name: String
    ) {

        try {
            // FromBottom is cleared first, and a branch may set it again. item_type matches at
            // most one branch across the four when blocks, so a tap opens at most one screen. Any
            // exception is swallowed by the outer catch.
            NewSharedPreference.getInstance().putString("FromBottom", "")

            when (item_type) {

                "home" -> {
                    // Each of these simple item types adds its screen over homeContainer with a
                    // back stack entry and returns right away.
                    val fragment = CustomerHomeFragment()
                    val fragmentManager = fragmentManager
                    val fragmentTransaction = fragmentManager!!.beginTransaction()
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")

                    fragmentTransaction.commit()
                    return
                }


                "settings" -> {
                    // Settings opened from the menu always get iv_back yes, unlike the settings
                    // icon in onClick.
                    val bundle = Bundle()
                    bundle.putString("iv_back", "yes")
                    val fragment = CustomerSettingsFragment()
                    val fragmentManager = fragmentManager
                    fragment.arguments = bundle
                    val fragmentTransaction = fragmentManager!!.beginTransaction()
                    val count = fragmentManager.backStackEntryCount

                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.add(R.id.homeContainer, fragment, "OpenBlog")

                    fragmentTransaction.commit()
                    return
                }


                "post_search" -> {
                    // product_search stores the same three flags and opens the product search
                    // under the same tag as this branch.
                    NewSharedPreference.getInstance().putString("isBottom", "1")
                    NewSharedPreference.getInstance().putString("FromMenu", "1")
                    NewSharedPreference.getInstance().putString("from", "home")

                    var fm: FragmentManager = requireFragmentManager()
                    var ft: FragmentTransaction = fm.beginTransaction()
                    val bundle = Bundle()
                    bundle.putString("iv_back", "yes")
                    val fragment = CustomerBlogSearchFragment()
                    val fragmentManager = getFragmentManager()
                    fragment.arguments = bundle
                    val fragmentTransaction = fragmentManager!!.beginTransaction()
                    val count = fragmentManager.backStackEntryCount

                    fragmentTransaction.addToBackStack(null)

                    fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragmentHome")
                    fragmentTransaction.commit()

                    return
                }



                "post_categories" -> {
                    // Blog categories get the item name as both section name and label.
                    NewSharedPreference.getInstance().putString("isBottom", "1")

                    val bundle = Bundle()
                    bundle.putString("iv_back", "yes")
                    bundle.putString(Constants.SECTION_NAME_LABEL, item_name)
                    bundle.putString(Constants.SECTION_NAME, item_name)
                    val fragment = CustomerBlogCategoryFragment()
                    val fragmentManager = getFragmentManager()
                    fragment.arguments = bundle
                    val fragmentTransaction = fragmentManager!!.beginTransaction()
                    val count = fragmentManager.backStackEntryCount

                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.add(R.id.homeContainer, fragment, "OpenBlog")
                    fragmentTransaction.commit()


                    return
                }


                "cart" -> {

                    // The cart gets iv_back yes and leaves the stored flags as they are.
                    val bundle = Bundle()
                    bundle.putString("iv_back", "yes")
                    val fragment = CustomerCartFragment()
                    val fragmentManager = getFragmentManager()
                    fragment.arguments = bundle
                    val fragmentTransaction = fragmentManager!!.beginTransaction()


                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")

                    fragmentTransaction.commit()
                    return
                }


                "orders" -> {
                    // Orders only set FromMenu to 1 and pass no arguments.
                    NewSharedPreference.getInstance().putString("FromMenu", "1")
                    val fragment = CustomerMyOrdersFragment()
                    val fragmentManager = getFragmentManager()

                    val fragmentTransaction = fragmentManager!!.beginTransaction()
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")

                    fragmentTransaction.commit()

                    return
                }


                "pages" -> {
                    // The all-pages screen gets an empty iv_back and the item name as itemname.
                    val bundle = Bundle()
                    NewSharedPreference.getInstance().putString("isBottom", "1")
                    bundle.putString("iv_back", "")
                    bundle.putString("itemname", "${item_name}")
                    val fragment = CustomerAllPagesFragment()
                    val fragmentManager = getFragmentManager()
                    fragment.arguments = bundle
                    val fragmentTransaction = fragmentManager!!.beginTransaction()
                    val count = fragmentManager.backStackEntryCount

                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.add(R.id.homeContainer, fragment, "OpenBlog")
                    fragmentTransaction.commit()
                    return
                }



                "product_search" -> {
                    NewSharedPreference.getInstance().putString("isBottom", "1")
                    NewSharedPreference.getInstance().putString("FromMenu", "1")
                    NewSharedPreference.getInstance().putString("from", "home")
                    var fm: FragmentManager = requireFragmentManager()
                    var ft:FragmentTransaction=fm.beginTransaction()
                    val bundle = Bundle()
                    bundle.putString("iv_back", "yes")
                    val fragment = CustomerProductSearchFragment()
                    val fragmentManager = getFragmentManager()
                    fragment.arguments = bundle
                    val fragmentTransaction = fragmentManager!!.beginTransaction()
                    val count = fragmentManager.backStackEntryCount

                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragmentHome")
                    fragmentTransaction.commit()
                    return
                }




                "product_categories" -> {

                NewSharedPreference.getInstance().putString("from", "home")

                    var fm: FragmentManager = requireFragmentManager()
                    var ft:FragmentTransaction=fm.beginTransaction()
                    val bundle = Bundle()
                    bundle.putString("iv_back", "yes")

                    NewSharedPreference.getInstance().putString("isBottom", "1")
                    val fragment =  CustomerProductCategoryFragment()
                    val fragmentManager = getFragmentManager()

                    fragment.arguments = bundle
                    val fragmentTransaction = fragmentManager!!.beginTransaction()
                    val count = fragmentManager.backStackEntryCount

                    fragmentTransaction.addToBackStack(null)
                    // The product categories screen is added under the tag myorders, which is one
                    // of the tags the back handler and the skip button look up.
                    fragmentTransaction.add(R.id.homeContainer, fragment, "myorders")
                    fragmentTransaction.commit()
                    return
                }



                "main_menu" -> {

                    // main_menu replaces whatever homeContainer holds with a new instance of this
                    // fragment instead of adding on top. The back stack entry lets back restore
                    // what was replaced.
                    val fragment = CustomerSideMenuFromBottomNaviagtionFragment()
                    val fragmentManager = getFragmentManager()
                    val fragmentTransaction = fragmentManager!!.beginTransaction()
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.replace(R.id.homeContainer, fragment, "FirstFragment")

                    fragmentTransaction.commit()
                    return
                }

            }

            when (item_type) {





                "profile" -> {
                    // Same profile lookup as the profile icon in onClick: the last profile
                    // position sets FromBottom to 1 and chooses the tab to check.
                    var isBottom = ""
                    try {
                        for (i in 0 until (NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!.size)) {

                            if (NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!![i].item_type  ==  "profile"){
                                Log.e("isBottom","${i}")
                                isBottom = i.toString()

                                NewSharedPreference.getInstance().putString("FromBottom", "1")
                            }

                            else
                            {
                                Log.e("isBottom","2")

                            }
                            }

                        // Highlight the bottom bar tab that holds the profile item
                        when(isBottom){

                            "0"->{
                                (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_home)
                                    .isChecked = true
                            }
                            "1"->{
                                (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_search)
                                    .isChecked = true

                            }
                            "2"->{
                                (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_category)
                                    .isChecked = true

                            }
                            "3"->{
                                (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_cart)
                                    .isChecked = true

                            }
                            "4"->{
                                (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_account)
                                    .isChecked = true

                            }
                        }

                                            } catch (e: Exception) {

                                         }


                    try {


                        NewSharedPreference.getInstance().putString("isBottom", "1")
                        NewSharedPreference.getInstance().putString("from","sidemenu")

                    } catch (e: Exception) {  }


                    // The account fragment gets iv_back yes only when profile is a bottom item.
                    val fragment = CustomerMyAccountFragment()
                    val fragmentManager = fragmentManager

                    val fragmentTransaction = fragmentManager!!.beginTransaction()
                    if (isBottom != "") {

                        val bundle = Bundle()
                        bundle.putString("iv_back", "yes")
                        fragment.arguments = bundle
                    }
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                    fragmentTransaction.commit()
                    return

                }


            }






            when (item_type) {
                "post_type" -> {

                    when {
                        // Post type items are matched in order: posts, then products, then pages,
                        // then everything else. An item with post_type posts and slug product
                        // therefore takes the posts branch.
                        post_type == "posts" || slug == "post" -> {
                            // _itemId stays 0.0 for an empty or non-numeric id. For example, 15
                            // becomes 15.0 and opens that single post, while an empty id, abc or 0
                            // opens the post type list.
                            var _itemId=0.0
                            try {
                                if(invidual_selected_item_id!="") {
                                    _itemId=invidual_selected_item_id.toDouble()
                                    Log.e("_itemId","${_itemId}")
                                }
                            }
                            catch (e:Exception){}
                            if(_itemId!=0.0){

                                // post_settings 1 opens the web view details, and any other value
                                // opens the native details. Both store slug, id, title, rest_base,
                                // item name and post type in NewSharedPreference and pass no
                                // arguments bundle.
                                if(NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.post_settings!!.enable_web_view_interface_bool == 1){


                                    NewSharedPreference.getInstance().putString("FromBottom", "")
                                    NewSharedPreference.getInstance().putString("FromMenu", "1")
                                    NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                    NewSharedPreference.getInstance().putString(Constants.itemId, invidual_selected_item_id)
                                    NewSharedPreference.getInstance().putString(Constants.item_title,item_title)
                                    NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                    NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                    NewSharedPreference.getInstance().putString(Constants.post_type , post_type)
                                    val fragment = CustomerBlogDetailsCustomFragment()
                                    val fragmentManager = fragmentManager
                                    val fragmentTransaction = fragmentManager!!.beginTransaction()
                                    fragmentTransaction.addToBackStack(null)
                                    fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                                    fragmentTransaction.commit()
                                }
                                else  {
                                    NewSharedPreference.getInstance().putString("FromMenu", "1")
                                    NewSharedPreference.getInstance().putString("FromBottom", "")
                                    NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                    NewSharedPreference.getInstance().putString(Constants.itemId, invidual_selected_item_id)
                                    NewSharedPreference.getInstance().putString(Constants.item_title,item_title)
                                    NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                    NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                    NewSharedPreference.getInstance().putString(Constants.post_type , post_type)
                                    val fragment = CustomerBlogDetailsFragment()
                                    val fragmentManager = fragmentManager
                                    val fragmentTransaction = fragmentManager!!.beginTransaction()
                                    fragmentTransaction.addToBackStack(null)
                                    fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                                    fragmentTransaction.commit()

                                }
                            }
                            else{
                                // Without an id, the post type list opens, with the same values
                                // stored except the item id and title.
                                NewSharedPreference.getInstance().putString("FromBottom", "")
                                NewSharedPreference.getInstance().putString("FromMenu", "1")
                                NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base.toString())
                                NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                NewSharedPreference.getInstance().putString(Constants.post_type , post_type)
                                Log.e("testRestbase1",NewSharedPreference.getInstance().getString(Constants.rest_base))

                                val fregment = CustomerPostTypeFregment()
                                val fragmentManager = fragmentManager
                                val fragmentTransaction = fragmentManager!!.beginTransaction()

                                fragmentTransaction.addToBackStack(null)
                                fragmentTransaction.add(R.id.homeContainer, fregment, "FirstFragment")
                                fragmentTransaction.commit()

                            }

                        }


                        post_type == "product" || slug == "product" -> {
                            var _itemId=0.0
                            try {
                                if(invidual_selected_item_id!="") {
                                    _itemId=invidual_selected_item_id.toDouble()
                                    Log.e("_itemId","${_itemId}")
                                }
                            }
                            catch (e:Exception){}
                            if(_itemId!=0.0){
                                // product_settings 1 opens the web view details. Any other value
                                // opens CustomerProductDetailsFragment with FromBottom 10.
                                if(NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.product_settings!!.enable_web_view_interface_bool == 1){
                                    try{
                                        NewSharedPreference.getInstance().putString("FromBottom", "")
                                        NewSharedPreference.getInstance().putString("FromMenu", "1")
                                        NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                        NewSharedPreference.getInstance().putString(Constants.itemId, invidual_selected_item_id)
                                        NewSharedPreference.getInstance().putString(Constants.item_title,item_title)
                                        NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                        NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                        NewSharedPreference.getInstance().putString(Constants.post_type , post_type)
                                        val fragment = CustomerBlogDetailsCustomFragment()
                                        val fragmentManager = fragmentManager
                                        val fragmentTransaction = fragmentManager!!.beginTransaction()
                                        fragmentTransaction.addToBackStack(null)
                                        fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                                        fragmentTransaction.commit()
                                        }
                                    catch (e: Exception) {
                                        e.printStackTrace()
                                    }
                                }else{

                                    NewSharedPreference.getInstance().putString("FromBottom", "10")
                                    NewSharedPreference.getInstance().putString("FromMenu", "1")
                                    NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                    NewSharedPreference.getInstance().putString(Constants.itemId, invidual_selected_item_id)
                                    NewSharedPreference.getInstance().putString(Constants.item_title,item_title)
                                    NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                    NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                    NewSharedPreference.getInstance().putString(Constants.post_type , post_type)
                                    val fragment = CustomerProductDetailsFragment()
                                    val fragmentManager = fragmentManager
                                    val fragmentTransaction = fragmentManager!!.beginTransaction()

                                    fragmentTransaction.addToBackStack(null)
                                    fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")

                                    fragmentTransaction.commit()
                                }

                            }
                            else{

                                // Without an id, the product post type list opens with FromBottom
                                // 1, which the back handler in onCreate treats as finishing the
                                // activity.
                                NewSharedPreference.getInstance().putString("FromMenu", "1")
                                NewSharedPreference.getInstance().putString("FromBottom", "1")
                                NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                NewSharedPreference.getInstance().putString(Constants.post_type , post_type)

                                val fregment = CustomerPostTypeFregment()
                                val fragmentManager = fragmentManager
                                val fragmentTransaction = fragmentManager!!.beginTransaction()

                                fragmentTransaction.addToBackStack(null)
                                fragmentTransaction.add(R.id.homeContainer, fregment, "FirstFragment")
                                fragmentTransaction.commit()

                            }
                        }
                        slug == "page" || post_type == "page" -> {
                            var _itemId=0.0
                            try {
                                if(invidual_selected_item_id!="") {
                                    _itemId=invidual_selected_item_id.toDouble()
                                    Log.e("_itemId","${_itemId}")
                                }
                            }
                            catch (e:Exception){}
                            if(_itemId!=0.0){
                                // For pages, cms_settings is compared with the string 1: 1 opens
                                // the web view details, and anything else opens
                                // CustomerPageDetailsFragment.
                                if(NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.cms_settings!!.enable_web_view_interface_bool == "1"){
                                    NewSharedPreference.getInstance().putString("FromBottom", "")
                                    NewSharedPreference.getInstance().putString("FromMenu", "1")
                                    NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                    NewSharedPreference.getInstance().putString(Constants.itemId, invidual_selected_item_id)
                                    NewSharedPreference.getInstance().putString(Constants.item_title,item_title)
                                    NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                    NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                    NewSharedPreference.getInstance().putString(Constants.post_type , post_type)
                                    val fragment = CustomerBlogDetailsCustomFragment()
                                    val fragmentManager = fragmentManager
                                    val fragmentTransaction = fragmentManager!!.beginTransaction()
                                    fragmentTransaction.addToBackStack(null)
                                    fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                                    fragmentTransaction.commit()

                                }
                                else{
                                    NewSharedPreference.getInstance().putString("FromBottom", "")
                                    NewSharedPreference.getInstance().putString("FromMenu", "1")
                                    NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                    NewSharedPreference.getInstance().putString(Constants.itemId, invidual_selected_item_id)
                                    NewSharedPreference.getInstance().putString(Constants.item_title,item_title)
                                    NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                    NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                    NewSharedPreference.getInstance().putString(Constants.post_type , post_type)
                                    val fragment = CustomerPageDetailsFragment()
                                    val fragmentManager = fragmentManager
                                    val fragmentTransaction = fragmentManager!!.beginTransaction()
                                    fragmentTransaction.addToBackStack(null)
                                    fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                                    fragmentTransaction.commit()

                                }
                            }
                            else
                            {
                                // Without an id, the list of all pages opens.
                                NewSharedPreference.getInstance().putString("FromBottom", "")
                                NewSharedPreference.getInstance().putString("FromMenu", "1")
                                NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                NewSharedPreference.getInstance().putString(Constants.post_type , post_type)
                                try{
                                    var routenameofpage = ""
                                    // Finds the last bottom item of type post_type with slug page.
                                    // When one exists, FromBottom becomes 12 and that tab is
                                    // checked with the same 0 to 4 mapping as in onClick.
                                    for (i in 0 until (NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!.size)) {

                                        if (NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!![i].item_type == "post_type" &&
                                            NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!![i].slug == "page")
                                                { Log.e("isBottom","${i}")
                                                      routenameofpage=i.toString()
                                                } else{
                                                    Log.e("isBottom","2")
                                                }
                                    }
                                    // Highlight the bottom bar tab that holds the pages item
                                    when(routenameofpage){

                                        "0"->{
                                            (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_home)
                                                .isChecked = true
                                        }
                                        "1"->{
                                            (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_search)
                                                .isChecked = true
                                        }
                                        "2"->{
                                            (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_category)
                                                .isChecked = true
                                        }
                                        "3"->{
                                            (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_cart)
                                                .isChecked = true
                                        }
                                        "4"->{
                                            (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_account)
                                                .isChecked = true
                                        }
                                    }
                                    if (routenameofpage != "") {
                                        NewSharedPreference.getInstance().putString("FromBottom", "12")
                                    } else {
                                        NewSharedPreference.getInstance().putString("FromBottom", "")
                                    }
                                }
                             catch (e:Exception){}

                                val fragment = CustomerAllPagesFragment()
                                val fragmentManager = fragmentManager
                                val fragmentTransaction = fragmentManager!!.beginTransaction()
                                fragmentTransaction.addToBackStack(null)
                                fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                                fragmentTransaction.commit()
                            }

                        }
                        else -> {
                            var _itemId=0.0
                            try {
                                if(invidual_selected_item_id!="") {
                                    _itemId=invidual_selected_item_id.toDouble()
                                    Log.e("_itemId","${_itemId}")
                                }
                            }
                            catch (e:Exception){}
                            // Other post types with an id always open the web view details,
                            // whatever the settings hold.
                            if(_itemId!=0.0){
                                        NewSharedPreference.getInstance().putString("FromBottom", "")
                                        NewSharedPreference.getInstance().putString("FromMenu", "1")
                                        NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                            NewSharedPreference.getInstance().putString(Constants.itemId, invidual_selected_item_id)
                                        NewSharedPreference.getInstance().putString(Constants.item_title,item_title)
                                        NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                        NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                        NewSharedPreference.getInstance().putString(Constants.post_type , post_type)
                                        val fragment = CustomerBlogDetailsCustomFragment()
                                        val fragmentManager = fragmentManager
                                        val fragmentTransaction = fragmentManager!!.beginTransaction()
                    fragmentTransaction.addToBackStack(null)
                                        fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                                        fragmentTransaction.commit()

                            }
                            else if(post_type == "media"){
                                // Media items without an id open the post type list.
                                NewSharedPreference.getInstance().putString("FromBottom", "")
                                NewSharedPreference.getInstance().putString("FromMenu", "1")
                                NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                NewSharedPreference.getInstance().putString(Constants.itemId, invidual_selected_item_id)
                                NewSharedPreference.getInstance().putString(Constants.item_title,item_title)
                                NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                NewSharedPreference.getInstance().putString(Constants.post_type , post_type)

                                val fregment = CustomerPostTypeFregment()
                                val fragmentManager = fragmentManager
                                val fragmentTransaction = fragmentManager!!.beginTransaction()

                                fragmentTransaction.addToBackStack(null)
                                fragmentTransaction.add(R.id.homeContainer, fregment, "FirstFragment")
                                fragmentTransaction.commit()

                            }
                            else{
                                // Anything else opens CustomerBottomPostsAndTaxnomyFragment with
                                // bottomItemType post_type, leaving FromBottom as it was cleared
                                // at the start.
                                NewSharedPreference.getInstance().putString(Constants.bottomItemType, "post_type")
                                NewSharedPreference.getInstance().putString("FromMenu", "1")
                                NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                NewSharedPreference.getInstance().putString(Constants.post_type,post_type)
                                Log.e("itemType2",NewSharedPreference.getInstance().getString(Constants.bottomItemType))

                                val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                val fragmentManager = fragmentManager
                                val fragmentTransaction = fragmentManager!!.beginTransaction()
                                fragmentTransaction.addToBackStack(null)
                                fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                                fragmentTransaction.commit()

                            }


                        }}

                }



            }

            when (item_type) {

                "taxonomy" -> {
                    // Taxonomy items go by slug: product categories, blog categories, or any other
                    // taxonomy.
                    when(slug){



                        "product_cat" -> {
                            var _itemId=0.0
                            try {
                                if(invidual_selected_item_id!="") {
                                    _itemId=invidual_selected_item_id.toDouble()
                                    Log.e("_itemId","${_itemId}")
                                }
                            }
                            catch (e:Exception){}
                            // A product category with an id opens ProductListScreenFragment with
                            // FromBottom 1. The item values are stored in NewSharedPreference, and
                            // no arguments bundle is set.
                            if(_itemId!=0.0){


                                NewSharedPreference.getInstance().putString("FromBottom", "1")
                                NewSharedPreference.getInstance().putString("FromMenu", "1")
                                NewSharedPreference.getInstance().putString(Constants.bottomItemType, "post_type")

                                NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                NewSharedPreference.getInstance().putString(Constants.itemId, invidual_selected_item_id)
                                NewSharedPreference.getInstance().putString(Constants.item_title,item_title)
                                NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                NewSharedPreference.getInstance().putString(Constants.post_type , post_type)
                                val fragment = ProductListScreenFragment()
                                val fragmentManager = fragmentManager
                                val fragmentTransaction = fragmentManager!!.beginTransaction()
                    fragmentTransaction.addToBackStack(null)
                                fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                                fragmentTransaction.commit()

                            }
                            else{
                                // Without an id, the product category overview opens, labelled
                                // with the item name.
                                val bundle = Bundle()
                NewSharedPreference.getInstance().putString("FromMenu", "1")

                                bundle.putString(Constants.SECTION_NAME_LABEL, item_name)
                                val fragment = CustomerProductCategoryFragment()
                                val fragmentManager = fragmentManager
                                fragment.arguments = bundle
                                val fragmentTransaction = fragmentManager!!.beginTransaction()
                    fragmentTransaction.addToBackStack(null)
                                fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                                fragmentTransaction.commit()

                            }

                            return
                        }
                        "category" -> {

                            var _itemId=0.0
                            try {
                                if(invidual_selected_item_id!="") {
                                    _itemId=invidual_selected_item_id.toDouble()
                                    Log.e("_itemId","${_itemId}")
                                }
                            }
                            catch (e:Exception){}
                            // A blog category with an id opens the blog pager, with the item
                            // values stored in NewSharedPreference. Without an id, the blog
                            // category overview opens.
                            if(_itemId!=0.0){
                                NewSharedPreference.getInstance().putString("FromBottom", "")
                                NewSharedPreference.getInstance().putString("FromMenu", "1")
                                NewSharedPreference.getInstance().putString(Constants.bottomItemType, "post_type")

                                NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                NewSharedPreference.getInstance().putString(Constants.itemId, invidual_selected_item_id)
                                NewSharedPreference.getInstance().putString(Constants.item_title,item_title)
                                NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                NewSharedPreference.getInstance().putString(Constants.post_type , post_type)
                                val fregment = CustomerBlogPaggereFregment()
                                val fragmentManager = fragmentManager
                                val fragmentTransaction = fragmentManager!!.beginTransaction()
                                fragmentTransaction.addToBackStack(null)
                                fragmentTransaction.add(R.id.homeContainer, fregment, "FirstFragment")
                                fragmentTransaction.commit()


                            }
                            else{
                                val bundle = Bundle()
                                NewSharedPreference.getInstance().putString("FromMenu", "1")

                                bundle.putString(Constants.SECTION_NAME_LABEL, item_name)
                                bundle.putString(Constants.SECTION_NAME, item_name)
                                val fragment = CustomerBlogCategoryFragment()
                                fragment.arguments = bundle
                                val fragmentManager = fragmentManager
                                val fragmentTransaction = fragmentManager!!.beginTransaction()
                    fragmentTransaction.addToBackStack(null)
                                fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                                fragmentTransaction.commit()

                            }


                        }
                        "product" -> {

                                val fragment = CustomerProductSearchFragment()

                        }
                        else -> {
                            var _itemId=0.0
                            try {
                                if(invidual_selected_item_id!="") {
                                    _itemId=invidual_selected_item_id.toDouble()
                                    Log.e("_itemId","${_itemId}")
                                }
                            }
                            catch (e:Exception){}
                            if(_itemId!=0.0){
                                NewSharedPreference.getInstance().putString("FromBottom", "")
                                NewSharedPreference.getInstance().putString("FromMenu", "1")

                                NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                NewSharedPreference.getInstance().putString(Constants.itemId, invidual_selected_item_id)
                                NewSharedPreference.getInstance().putString(Constants.item_title,item_title)
                                NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                NewSharedPreference.getInstance().putString(Constants.post_type , post_type)
                                // With an id, the slugs course_cat, course_topic, product_tag and
                                // post_tag open the post type list with bottomItemType post_type.
                                // Any other slug opens single details chosen by post_settings,
                                // where 1 selects the web view.
                                when(slug) {

                                    "course_cat"->{
                                        NewSharedPreference.getInstance().putString(Constants.bottomItemType, "post_type")

                                        val fregment = CustomerPostTypeFregment()
                                        val fragmentManager = fragmentManager
                                        val fragmentTransaction = fragmentManager!!.beginTransaction()

                                        fragmentTransaction.addToBackStack(null)
                                        fragmentTransaction.add(R.id.homeContainer, fregment, "FirstFragment")
                                        fragmentTransaction.commit()

                                    }"course_topic"->{
                                    NewSharedPreference.getInstance().putString(Constants.bottomItemType, "post_type")


                                    val fregment = CustomerPostTypeFregment()
                                    val fragmentManager = fragmentManager
                                    val fragmentTransaction = fragmentManager!!.beginTransaction()

                                    fragmentTransaction.addToBackStack(null)
                                    fragmentTransaction.add(R.id.homeContainer, fregment, "FirstFragment")
                                    fragmentTransaction.commit()

                                }"product_tag"->{
                                    NewSharedPreference.getInstance().putString(Constants.bottomItemType, "post_type")


                                    val fregment = CustomerPostTypeFregment()
                                    val fragmentManager = fragmentManager
                                    val fragmentTransaction = fragmentManager!!.beginTransaction()

                                    fragmentTransaction.addToBackStack(null)
                                    fragmentTransaction.add(R.id.homeContainer, fregment, "FirstFragment")
                                    fragmentTransaction.commit()

                                }"post_tag"->{
                                    NewSharedPreference.getInstance().putString(Constants.bottomItemType, "post_type")

                                    val fregment = CustomerPostTypeFregment()
                                    val fragmentManager = fragmentManager
                                    val fragmentTransaction = fragmentManager!!.beginTransaction()

                                    fragmentTransaction.addToBackStack(null)
                                    fragmentTransaction.add(R.id.homeContainer, fregment, "FirstFragment")
                                    fragmentTransaction.commit()

                                }
                                    else->{
                                        if(NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.post_settings!!.enable_web_view_interface_bool == 1){


                                            NewSharedPreference.getInstance().putString("FromBottom", "")
                                            NewSharedPreference.getInstance().putString("FromMenu", "1")
                                            NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                            NewSharedPreference.getInstance().putString(Constants.itemId, invidual_selected_item_id)
                                            NewSharedPreference.getInstance().putString(Constants.item_title,item_title)
                                            NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                            NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                            NewSharedPreference.getInstance().putString(Constants.post_type , post_type)
                                            val fragment = CustomerBlogDetailsCustomFragment()
                                            val fragmentManager = fragmentManager
                                            val fragmentTransaction = fragmentManager!!.beginTransaction()
                                            fragmentTransaction.addToBackStack(null)
                                            fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                                            fragmentTransaction.commit()
                                        }
                                        else{
                                            NewSharedPreference.getInstance().putString("FromBottom", "")
                                            NewSharedPreference.getInstance().putString("FromMenu", "1")
                                            NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                            NewSharedPreference.getInstance().putString(Constants.itemId, invidual_selected_item_id)
                                            NewSharedPreference.getInstance().putString(Constants.item_title,item_title)
                                            NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                            NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                            NewSharedPreference.getInstance().putString(Constants.post_type , post_type)
                                            val fragment = CustomerBlogDetailsFragment()
                                            val fragmentManager = fragmentManager
                                            val fragmentTransaction = fragmentManager!!.beginTransaction()
                                            fragmentTransaction.addToBackStack(null)
                                            fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                                            fragmentTransaction.commit()
                                            }
                                    }


                                }

                            }else{
                                // Without an id, the taxonomy opens in
                                // CustomerBottomPostsAndTaxnomyFragment with bottomItemType set to
                                // the item_type itself, taxonomy.
                                NewSharedPreference.getInstance().putString(Constants.bottomItemType, item_type)
                                NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                NewSharedPreference.getInstance().putString("FromMenu", "1")
                              NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                NewSharedPreference.getInstance().putString(Constants.post_type,post_type)
                                Log.e("itemType2",NewSharedPreference.getInstance().getString(Constants.bottomItemType))

                                val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                val fragmentManager = fragmentManager
                                val fragmentTransaction = fragmentManager!!.beginTransaction()
                    fragmentTransaction.addToBackStack(null)
                                fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                                fragmentTransaction.commit()
                                }


                        }
                    }

                }


                "search" -> {
                    // Search items go by slug. Product categories, product search and blog search
                    // each have their own screen, and any other slug opens the posts and taxonomy
                    // screen.
                    when(slug){


                        "product_cat" -> {
                            val fragment= CustomerProductCategoryFragment()
                    NewSharedPreference.getInstance().putString("FromMenu", "1")

                            val fragmentManager = fragmentManager
                            val fragmentTransaction = fragmentManager!!.beginTransaction()
                    fragmentTransaction.addToBackStack(null)
                            fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                            fragmentTransaction.commit()

                            return
                        }

                        "product" -> {
                       NewSharedPreference.getInstance().putString("FromMenu", "1")

                            val fragment= CustomerProductSearchFragment()
                            val fragmentManager = fragmentManager
                            val fragmentTransaction = fragmentManager!!.beginTransaction()
                    fragmentTransaction.addToBackStack(null)
                            fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                            fragmentTransaction.commit()
                            return
                        }

                        "post" -> {
                            NewSharedPreference.getInstance().putString("FromMenu", "1")

                            val fragment= CustomerBlogSearchFragment()
                            val fragmentManager = fragmentManager
                            val fragmentTransaction = fragmentManager!!.beginTransaction()
                            fragmentTransaction.addToBackStack(null)
                            fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                            fragmentTransaction.commit()
                            return
                        }

                        else -> {
                            // bottomItemType is set from item_type, so the posts and taxonomy
                            // screen receives search here.
                            NewSharedPreference.getInstance().putString(Constants.bottomItemType, item_type)
                            NewSharedPreference.getInstance().putString("FromMenu", "1")
                            NewSharedPreference.getInstance().putString(Constants.slug, slug)
                            NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)

                            NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                            NewSharedPreference.getInstance().putString(Constants.post_type,post_type)
                            Log.e("itemType2",NewSharedPreference.getInstance().getString(Constants.bottomItemType))
                            val fragment = CustomerBottomPostsAndTaxnomyFragment()
                            val fragmentManager = fragmentManager
                            val fragmentTransaction = fragmentManager!!.beginTransaction()
                            fragmentTransaction.addToBackStack(null)
                            fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                            fragmentTransaction.commit()
                        }

                    }}

            }
        }
        catch (e:Exception){}

    }

    companion object {
        /**
         * Returns a new instance with no arguments.
         */
        fun newIntance(): Fragment {
            return CustomerSideMenuFromBottomNaviagtionFragment()
        }
    }
}
