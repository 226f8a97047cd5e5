package com.velvemex.app234724.Mvvm.views.fragment

import android.app.Activity
import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.util.DisplayMetrics
import android.util.Log
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DashBoardCartAdapter
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DashBoardRecentViewAdapter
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
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.viewmodel.DashboardViewModel
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper
import java.util.Locale

class CustomerHomeFragment() : Fragment(), PageClickInterface, BlogClickInterface,
    ClickHomeProductCategory, ClickHomeSaleProductCategory, ClickHomeCart, ClickHomeBlog,
    ClickHomePageMore, ClickHomeBlogCategory,
    ClickIndividualProductCategory,WebviewclickAdapter {
    private var _relativeToolbar: RelativeLayout? = null
    private var _searchIcon: ImageView? = null
    private var _imageHamburger: ImageView? = null
    private var _tootlbarHeading: TextView? = null

    private lateinit var dashboardViewModel: DashboardViewModel
    private var dashBoardCartAdapter: DashBoardCartAdapter? = null


    companion object {
        private var context: Context? = null
    }


    private var baseStyle: BaseStyle? = null
    private var relateCart: RelativeLayout? = null
    private var relateHamburger: RelativeLayout? = null
    private var relativeSearch: RelativeLayout? = null


    private var dashBoardRecentViewAdapter: DashBoardRecentViewAdapter? = null



    /**
     * Header primary colour fills the toolbar and its hamburger, search and cart containers.
     * Header secondary colour goes to the heading text and icon tints. A null or bad value at any
     * step skips every step after it, except the badge tint and font, which have their own try
     * blocks.
     */
    fun setUiColor() {
        try {
            baseStyle =
                NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.base_style
            _relativeToolbar!!.setBackgroundColor(
                Color.parseColor(
                    Helper.colorcodeverify(
                        baseStyle?.header_primary_color
                    )
                )
            )
            relateHamburger!!.setBackgroundColor(
                Color.parseColor(
                    Helper.colorcodeverify(
                        baseStyle?.header_primary_color
                    )
                )
            )
            relativeSearch!!.setBackgroundColor(
                Color.parseColor(
                    Helper.colorcodeverify(
                        baseStyle?.header_primary_color
                    )
                )
            )
            relateCart!!.setBackgroundColor(
                Color.parseColor(
                    Helper.colorcodeverify(
                        baseStyle?.header_primary_color
                    )
                )
            )
            _tootlbarHeading!!.setTextColor(
                Color.parseColor(
                    Helper.colorcodeverify(
                        baseStyle!!.header_secondary_color
                    )
                )
            )
            val unwrappedDrawable: Drawable =
                requireView().findViewById<TextView>(R.id.cartMarker)!!.background
            val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable)

            // Kept in its own try so an unparseable badge colour leaves the badge background
            // untinted without skipping the text colour, heading, font and icon tints after it.
            // This value goes to Color.parseColor as stored, without Helper.colorcodeverify.
            try {
                DrawableCompat.setTint(
                    wrappedDrawable,
                    Color.parseColor(
                        NewSharedPreference.getInstance()
                            .getSelectedNewStore()!!.theme!!.app_settings!!.product_settings!!.cart_badge_counter_bg_colour.toString()
                    )
                )
            } catch (e: Exception) {

            }

            requireView().findViewById<TextView>(R.id.cartMarker)!!.setTextColor(
                Color.parseColor(
                    Helper.colorcodeverify(
                        NewSharedPreference.getInstance()
                            .getSelectedNewStore()!!.theme!!.app_settings!!.product_settings!!.cart_badge_counter_text_colour.toString()
                    )
                )
            )
            _tootlbarHeading!!.setText(baseStyle!!.header_app_name!!.toString())
            try {
                // The asset path is "fonts/" + header_font_name + ".ttf", so "Lato" loads
                // "fonts/Lato.ttf". If it is missing, the heading keeps its current typeface.
                val fontName: String =
                    NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.base_style!!.header_font_name + ".ttf"
                val typeface: Typeface =
                    Typeface.createFromAsset(requireContext().assets, "fonts/$fontName")
                _tootlbarHeading!!.setTypeface(typeface)
            } catch (e: Exception) {
            }

            _searchIcon!!.drawable.setTint(
                Color.parseColor(
                    Helper.colorcodeverify(baseStyle!!.header_secondary_color)
                )
            )
            imageCartIcon!!.drawable.setTint(
                Color.parseColor(
                    Helper.colorcodeverify(baseStyle!!.header_secondary_color)
                )
            )
            _imageHamburger!!.drawable.setTint(
                Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_secondary_color))
            )

        } catch (_: Exception) {

        }
    }

    override fun onResume() {
        super.onResume()
        Log.e("Resume", "1")
        try{
        // The "isCart" and "isClick" flags are reset to empty on every resume.
        NewSharedPreference.getInstance().putString("isCart", "")
        NewSharedPreference.getInstance().putString("isClick", "")
    }
        catch (e:Exception)
      {}
        // Outside any try: both adapters must already exist when the fragment resumes.
        dashBoardCartAdapter!!.notifyDataSetChanged()
        dashBoardRecentViewAdapter!!.notifyDataSetChanged()
        getDataFromCartTable()
        try {
            Log.e(
                "_clientId",
                NewSharedPreference.getInstance()
                    .getString(Constants.AMS_CLIENT_ID)
            )
        } catch (_: Exception) {

        }

        // The stored code looks like "pt-br": language before the dash, region after it
        try {
            // With no dash, index 1 throws and the catch sets first to the whole code, so "en"
            // gives first "en" while second keeps the value from an earlier resume. A language
            // code must be stored, or first!! below throws.
            lan = NewSharedPreference.getInstance().getString(Constants.languageCode)
            first = lan!!.split("-")[0]
            second = lan!!.split("-")[1]
        } catch (e: Exception) {
            first = lan
        }

        applyLanguage(requireActivity() as Activity, first!!)
    }

    var first: String? = null
    var second: String? = null
    var lan: String? = null
    /**
     * Only an exact "pt-br" gets a country as well as a language. Every other code, including
     * "pt-BR", becomes a language-only locale, so "fr-ca" yields Locale("fr"). Each branch ends in
     * initViews so it runs after the new configuration is applied.
     */
    private fun applyLanguage(activity: Activity, languageCode: String) {
        try {
            if (lan == "pt-br") {
                var locale = Locale("pt", "BR")
                val res: Resources = resources
                val dm: DisplayMetrics = res.displayMetrics
                Locale.setDefault(locale)
                val conf = res.configuration
                conf.setLocale(locale)
                res.updateConfiguration(conf, dm)
                initViews(requireView())

            } else {
                val locale = Locale(languageCode)

                val res: Resources = resources
                val dm: DisplayMetrics = res.displayMetrics
                Locale.setDefault(locale)
                val conf = res.configuration
                conf.setLocale(locale)
                res.updateConfiguration(conf, dm)
                initViews(requireView())
            }
        } catch (e: Exception) {
            // Same as the language-only branch above, using the passed code.
            val locale = Locale(languageCode)

            val res: Resources = resources
            val dm: DisplayMetrics = res.displayMetrics
            Locale.setDefault(locale)
            val conf = res.configuration
            conf.setLocale(locale)
            res.updateConfiguration(conf, dm)
            initViews(requireView())
        }

    }
    private var imageCartIcon: ImageView? = null
    private  fun observeDashBaordData() {
        try {

            dashboardViewModel.fetchDashBoardData()
            // Observers use the activity as lifecycle owner, so they follow the activity's
            // lifecycle rather than the fragment view's.
            dashboardViewModel.defaultLoadError.observe(
                requireActivity()
            ) { aBoolean: Boolean? ->
                if (aBoolean != null && aBoolean) {

                }
            }
            dashboardViewModel.loading.observe(
                requireActivity()
            ) { aBoolean: Boolean? ->
                if (aBoolean != null && aBoolean) {

                } else {

                }
            }
            dashboardViewModel.dashboardResponseModel.observe(
                requireActivity()
            ) { list ->
                if (list != null) {
                    // Replaces the contents rather than appending, so repeated emissions never
                    // duplicate items. A null emission leaves the previous list in place.
                    dashboardResponseModel.clear()
                    dashboardResponseModel.addAll(list)
                }
            }



        } catch (_: Exception) {

        }
    }


}
