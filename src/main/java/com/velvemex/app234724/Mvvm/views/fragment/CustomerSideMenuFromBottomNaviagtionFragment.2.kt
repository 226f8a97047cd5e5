package com.velvemex.app234724.Mvvm.views.fragment

import android.app.Activity
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velvemex.app234724.Mvvm.adapter.Sidemenu.CustomerDefaultMenuListAdapter
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.AppSettings
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.Menu
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.custom_pro_menus
import com.velvemex.app234724.Mvvm.presenter.DefaultMenuClick
import com.velvemex.app234724.Mvvm.presenter.MenuClickICategoryInterface
import com.velvemex.app234724.Mvvm.presenter.MenuClickIncludeInterface
import com.velvemex.app234724.Mvvm.presenter.MenuClickInterface
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

import java.util.Locale

/**
 * Side menu opened from the bottom navigation; it styles itself from the selected store's theme
 * and handles Back itself.
 */
class CustomerSideMenuFromBottomNaviagtionFragment : Fragment(),
    MenuClickInterface, MenuClickIncludeInterface, View.OnClickListener, MenuClickICategoryInterface,
    DefaultMenuClick {
    private var _recyclerMenu: RecyclerView? = null
    private var _recyclerMenuData: RecyclerView? = null
    private var _recyclerMenuCategory: RecyclerView? = null
    private var _defaultFromrecyclerMenu: RecyclerView? = null
    private var _textVersionName: TextView? = null
    private var _menuItemName: TextView? = null
    private var _menuItemCall: TextView? = null
    private var _menuItemShare: TextView? = null
    private var _menuItemNamesetting: TextView? = null
    private var _menuItemNameBlog: TextView? = null
    private var _menuItemNameMyAccont: TextView? = null
    private var _menuItemNameMyApps: TextView? = null
    private var _relativeMenuBackground: RelativeLayout? = null
    private var baseStyle: BaseStyle? = null
    private var _relateSkip: RelativeLayout? = null
    private var _imageUser: ImageView? = null
    private var _imageCross: ImageView? = null
    private var _imageCall: ImageView? = null
    private var _imageEmail: ImageView? = null
    private var _imageShare: ImageView? = null
    private var _imageSetting: ImageView? = null
    private var _imageMyApps: ImageView? = null
    private var adapterDefaultMenu: CustomerDefaultMenuListAdapter? = null
    private var first: String? = null
    private var second: String? = null
    private var lan: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        try {
            // Registered with this fragment as lifecycle owner, so it only intercepts Back while
            // the fragment is started and is removed when it is destroyed.
            activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    try {
                        // A "FromBottom" value of "0" or "1" means Back closes the whole activity
                        // rather than popping one fragment.
                        if (NewSharedPreference.getInstance().getString("FromBottom") == "0" ||
                            NewSharedPreference.getInstance().getString("FromBottom") == "1") {
                            // The flag is cleared before finishing so the next launch does not
                            // inherit it.
                            NewSharedPreference.getInstance().putString("FromBottom", "")
                            requireActivity().finish()
                        } else {
                            val fragmentManager = parentFragmentManager
                            fragmentManager.popBackStack()
                            try {
                                val transaction: FragmentTransaction = fragmentManager.beginTransaction()
                                val fragSearch = fragmentManager.findFragmentByTag("myorders")
                                val fragSummary = fragmentManager.findFragmentByTag("OpenProduct")
                                val fragHome = fragmentManager.findFragmentByTag("FirstFragmentHome")
                                // Each removal is wrapped on its own because a missing tag makes
                                // the !! throw; that way one absent fragment does not skip the
                                // other removals.
                                try { transaction.remove(fragHome!!) } catch (e: Exception) { }
                                try { transaction.remove(fragSearch!!) } catch (e: Exception) { }
                                // Not wrapped, so a missing "OpenProduct" fragment throws here and
                                // the inner catch swallows it.
                                transaction.remove(fragSummary!!)
                            } catch (e: Exception) { }
                        }
                    } catch (e: Exception) {
                        // Any failure while handling Back falls back to clearing "pageTitle" and
                        // closing the activity, so Back never does nothing.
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
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        val rootView = inflater.inflate(R.layout.new_activity_new_side_menu, container, false)
        // Views must be bound before setUiColor, which dereferences every view with !!.
        _iniytViews(rootView)
        setUiColor()
        return rootView
    }

    companion object {
        /**
         * Takes no arguments; all menu state is read from shared preferences.
         */
        fun newIntance(): Fragment {
            return CustomerSideMenuFromBottomNaviagtionFragment()
        }
    }


    private fun setUiColor() {
        try {
            val storeDetailsNewModel = NewSharedPreference.getInstance().selectedNewStore
            val themeModel = storeDetailsNewModel!!.theme
            baseStyle = themeModel!!.base_style
            // Color.parseColor throws on a malformed colour string; the single catch then skips
            // every styling and text step after the failing one.
            _relativeMenuBackground!!.setBackgroundColor(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_primary_color)))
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
            val drawable = _relateSkip!!.background
            if (drawable != null) {
                drawable.setTint(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
            }
            _imageUser!!.setColorFilter(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
            _imageSetting!!.setColorFilter(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
            _imageMyApps!!.setColorFilter(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color)))
            // Alpha runs from 0 to 255, so 61 leaves the skip background at about 24% opacity.
            _relateSkip!!.background.setAlpha(61)
            _menuItemShare!!.text = getString(R.string.share)
            _menuItemCall!!.text = getString(R.string.call)
            _menuItemName!!.text = getString(R.string.userEmail)
            _menuItemNameBlog!!.text = getString(R.string.Blogs)
        } catch (ignored: Exception) {
        }
    }

    private fun applyLanguage(activity: Activity, languageCode: String) {
        // Only a bare language code is expected here, which is why onResume strips any region part
        // first.
        val locale = Locale(languageCode)
        val resources = resources
        val displayMetrics = resources.displayMetrics
        val configuration = resources.configuration
        // Changes both the process-wide default locale and the configuration of this fragment's
        // resources.
        Locale.setDefault(locale)
        configuration.setLocale(locale)
        resources.updateConfiguration(configuration, displayMetrics)
    }

    override fun onResume() {
        super.onResume()

        try {
            val storeDetailsNewModel = NewSharedPreference.getInstance().selectedNewStore
            val themeModel = storeDetailsNewModel!!.theme
            var app_settings: AppSettings? = null
            var menu: Menu? = null
            var custom_pro_menus: List<custom_pro_menus?>? = null
            if (themeModel!!.app_settings != null) {
                app_settings = themeModel.app_settings
                menu = app_settings!!.menu
                custom_pro_menus = menu!!.custom_pro_menus
                // The custom menu list is bound only when the store theme has a non-empty
                // custom_pro_menus list.
                if (!custom_pro_menus.isNullOrEmpty()) {
                    // Wrapped separately so a missing menu_type does not stop the adapter from
                    // being bound below.
                    try {
                        val storeDetailsModelNew2 = NewSharedPreference.getInstance().selectedNewStore
                        val themeModel2 = storeDetailsModelNew2!!.theme
                        val appSettings22 = themeModel2!!.app_settings
                        val menu2 = appSettings22!!.menu
                        val menuType = menu2!!.menu_type
                        // A "custom_pro" menu type hides the other three lists and shows only the
                        // custom menu list.
                        if (menuType!!.toString() == "custom_pro") {
                            _recyclerMenuData!!.visibility = View.GONE
                            _recyclerMenuCategory!!.visibility = View.GONE
                            _recyclerMenu!!.visibility = View.GONE
                            _defaultFromrecyclerMenu!!.visibility = View.VISIBLE
                        }
                    } catch (ignored: Exception) {
                    }
                    val storeDetailsNewModel1 = NewSharedPreference.getInstance().selectedNewStore
                    val themeModel1 = storeDetailsNewModel1!!.theme
                    val app_settings1 = themeModel1!!.app_settings
                    val menu1 = app_settings1!!.menu
                    val custom_pro_menus1 = menu1!!.custom_pro_menus!!
                    val layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
                    _defaultFromrecyclerMenu!!.layoutManager = layoutManager
                    _defaultFromrecyclerMenu!!.adapter = adapterDefaultMenu
                    adapterDefaultMenu!!.updateMultiList(custom_pro_menus1)
                }
            }
        } catch (ignored: Exception) {
        }
        try {
            // Reset to "0" each time the menu becomes visible again.
            NewSharedPreference.getInstance().putString("FromMenu", "0")
        } catch (ignored: Exception) {
        }
        try {
            lan = NewSharedPreference.getInstance().getString(Constants.languageCode)
            // A code like "en-US" splits into first = "en" and second = "US".
            val parts: List<String>? = lan?.split("-")
            first = parts?.get(0)
            // A code without a hyphen, such as "en", throws IndexOutOfBoundsException here, and
            // the catch keeps the whole code as the language.
            second = parts?.get(1)
        } catch (e: Exception) {
            first = lan
        }
        // first must be non-null here; a missing stored language code throws outside any catch.
        applyLanguage(requireActivity(), first!!)
        defalutMenuCondition()

    }

}
