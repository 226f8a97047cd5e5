package com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main

import android.content.Context
import android.content.Context.INPUT_METHOD_SERVICE
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.graphics.drawable.DrawableCompat
import androidx.fragment.app.Fragment
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.DataStore
import com.velvemex.app234724.Mvvm.presenter.RemoveSearchItemClick
import com.velvemex.app234724.Mvvm.presenter.SearchItemClick
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProductListScreenFragment : Fragment(), RemoveSearchItemClick, SearchItemClick {

    private var baseStyle: BaseStyle? = null

    var searchText = ""

    // Applies the store theme (colours, fonts, visibility rules) and the click listeners to the screen.
    private fun _setUiColor() {
        // Each theming step sits in its own try so that one missing theme value or bad colour
        // string skips only that step and leaves the rest applied. Every failure is swallowed
        // silently.
        try {
            val gso: DataStore =
                NewSharedPreference.instance.getSelectedNewStore()!!
            val theme = gso.theme
            // Assigns the field, which later blocks read. If this block throws first, baseStyle
            // stays null for them.
            baseStyle = theme!!.base_style

            requireView().findViewById<RelativeLayout>(R.id._relativeToolbar)
                .setBackgroundColor(Color.parseColor(Helper.colorcodeverify("${baseStyle!!.header_primary_color}")))
            requireView().findViewById<ImageView>(R.id._imageBack).drawable.setTint(
                Color.parseColor(
                    Helper.colorcodeverify(
                        "${baseStyle!!.header_secondary_color}"
                    )
                )
            )
            requireView().findViewById<ImageView>(R.id.imageCartIcon).drawable.setTint(
                Color.parseColor(
                    Helper.colorcodeverify(
                        "${baseStyle!!.header_secondary_color}"
                    )
                )
            )
            requireView().findViewById<ImageView>(R.id._imageSearch).drawable.setTint(
                Color.parseColor(
                    Helper.colorcodeverify(
                        "${baseStyle!!.header_secondary_color}"
                    )
                )
            )
            requireView().findViewById<TextView>(R.id._tootlbarHeading).setTextColor(
                Color.parseColor(
                    Helper.colorcodeverify(
                        "${baseStyle!!.header_secondary_color}"
                    )
                )
            )
        } catch (e: Exception) {
        }
        try {
            val gso: DataStore =
                NewSharedPreference.instance.getSelectedNewStore()!!
            val theme = gso.theme
            // This local shadows the baseStyle field, so a failure here never touches the field.
            val baseStyle = theme!!.base_style

            val str = baseStyle!!.header_font_name + ".ttf"
            // Loads assets/fonts/<header_font_name>.ttf. If the file is missing or the name is
            // null, createFromAsset throws and the heading keeps its current typeface.
            val custom_font = Typeface.createFromAsset(requireActivity().assets, "fonts/$str")
            requireView().findViewById<TextView>(R.id._tootlbarHeading).typeface = custom_font
        } catch (e: Exception) {
        }

        // Not wrapped in a try, so a missing view here throws out of the whole method.
        requireView().findViewById<RelativeLayout>(R.id.relateHamburger).setOnClickListener(
            View.OnClickListener { view ->
                openDrawer(view)
            })
        try {
            requireView().findViewById<EditText>(R.id.searchEdittext)
                .setTextColor(Color.parseColor(Helper.colorcodeverify(baseStyle?.header_secondary_color)))
            requireView().findViewById<EditText>(R.id.searchEdittext).setHintTextColor(
                Color.parseColor(
                    Helper.colorcodeverify(
                        baseStyle?.header_secondary_color
                    )
                )
            )
            requireView().findViewById<ImageView>(R.id.clearSearch).drawable.setTint(
                Color.parseColor(
                    Helper.colorcodeverify(
                        baseStyle!!.header_secondary_color
                    )
                )
            )
        } catch (e: Exception) {
        }
        try {
            val unwrappedDrawable =
                requireView().findViewById<TextView>(R.id.cartMarker).background
            // The badge is tinted through DrawableCompat so the tint also works where
            // Drawable.setTint is unavailable.
            val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable)
            val gso: DataStore = NewSharedPreference.instance.getSelectedNewStore()!!
            val theme = gso.theme
            val app_settings = theme!!.app_settings
            val product_settings = app_settings!!.product_settings
            // Unlike the text colour below, this colour is not passed through colorcodeverify. The
            // stored value must already be accepted by Color.parseColor, or the throw also skips
            // the text colour.
            DrawableCompat.setTint(
                wrappedDrawable,
                Color.parseColor("${product_settings!!.cart_badge_counter_bg_colour}")
            )
            requireView().findViewById<TextView>(R.id.cartMarker).setTextColor(
                Color.parseColor(
                    Helper.colorcodeverify(
                        "${NewSharedPreference.instance.getSelectedNewStore()!!
                            .theme!!.app_settings!!.product_settings!!.cart_badge_counter_text_colour}"
                    )
                )
            )
        } catch (e: java.lang.Exception) {
        }
        try {
            val enable_cart_badge =
                NewSharedPreference.instance.getSelectedNewStore()!!
                    .theme!!.app_settings!!.product_settings!!.enable_cart_badge
            // The cart shows only when enable_cart_badge is exactly 1. Null or any other value
            // hides it.
            if (enable_cart_badge == null || enable_cart_badge != 1) {
                requireView().findViewById<RelativeLayout>(R.id.relateCart).visibility = View.GONE
            } else {
                // When the web-view flag is null or non-zero and disable_login_signup_module is
                // non-zero, service_type decides visibility. Otherwise the cart is always shown.
                if ((NewSharedPreference.instance.getSelectedNewStore()!!.theme!!.app_settings!!.product_settings!!.enable_web_view_interface_bool == null
                            || NewSharedPreference.instance.getSelectedNewStore()!!.theme!!.app_settings!!.product_settings!!.enable_web_view_interface_bool != 0)
                    && (NewSharedPreference.instance.getSelectedNewStore()!!.theme!!.app_settings!!.general_settings!!.disable_login_signup_module != 0)
                ) {
                    // service_type is compared as a string, not a number. A null becomes "null",
                    // which sorts after "3" and fails. "2" passes and "4" fails. "10" also passes,
                    // because it sorts between "1" and "3".
                    if ((("" + NewSharedPreference.instance.getSelectedNewStore()!!
                            .service_type)
                            .compareTo("1") >= 0) && (("" + NewSharedPreference.instance.getSelectedNewStore()!!
                            .service_type).compareTo("3") <= 0)
                    ) {
                        requireView().findViewById<RelativeLayout>(R.id.relateCart).visibility =
                            View.VISIBLE
                    } else {
                        requireView().findViewById<RelativeLayout>(R.id.relateCart).visibility =
                            View.GONE
                    }
                } else {
                    requireView().findViewById<RelativeLayout>(R.id.relateCart).visibility =
                        View.VISIBLE
                }
            }
        } catch (e: Exception) {
        }
        try {
            val show_product_filter_and_sorting_bool =
                NewSharedPreference.instance.getSelectedNewStore()!!
                    .theme!!.app_settings!!.product_settings!!.show_product_filter_and_sorting_bool
            // The filter/sort bar shows only for exactly 1. Otherwise the bottom strip stays
            // visible as a thin spacer.
            if (show_product_filter_and_sorting_bool == null || show_product_filter_and_sorting_bool != 1) {
                requireView().findViewById<LinearLayout>(R.id._linearBottom).visibility = View.GONE
                requireView().findViewById<RelativeLayout>(R.id._relativeBottom).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id._relativeShortAndFilter).visibility =
                    View.GONE
                val layoutParams: RelativeLayout.LayoutParams =
                    requireView().findViewById<RelativeLayout>(R.id._relativeBottom).layoutParams as RelativeLayout.LayoutParams

                // The height is in raw pixels, not dp, so the spacer's size varies with screen
                // density.
                layoutParams.height = 10
            } else {
                requireView().findViewById<LinearLayout>(R.id._relativeShortAndFilter).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id._linearBottom).visibility = View.GONE
            }
        } catch (e: Exception) {
        }
        try {
            val show_product_search_bool =
                NewSharedPreference.instance.getSelectedNewStore()!!
                    .theme!!.app_settings!!.product_settings!!.show_product_search_bool
            if (show_product_search_bool == null || show_product_search_bool != 1) {
                requireView().findViewById<RelativeLayout>(R.id.relativeSearch).visibility =
                    View.GONE
            } else {
                requireView().findViewById<RelativeLayout>(R.id.relativeSearch).visibility =
                    View.VISIBLE
            }
        } catch (e: Exception) {
        }
        // The container and the icon both open the same popup, so either tap target works.
        requireView().findViewById<LinearLayout>(R.id.sortLay)
            .setOnClickListener(View.OnClickListener { view ->
                sortiingPopUp(
                    context,
                    view
                )
            })
        requireView().findViewById<ImageView>(R.id._imageShortBy)
            .setOnClickListener(View.OnClickListener { view ->
                sortiingPopUp(
                    context,
                    view
                )
            })
        requireView().findViewById<LinearLayout>(R.id.filterLay)
            .setOnClickListener(View.OnClickListener { view ->
                filteringPopUp(
                    context,
                    view
                )
            })
        requireView().findViewById<ImageView>(R.id._imageFilterBy)
            .setOnClickListener(View.OnClickListener { view ->
                filteringPopUp(
                    context,
                    view
                )
            })

        // Tapping the search entry swaps it for the search bar. The EditText must hold focus
        // before showSoftInput, or the keyboard request is ignored.
        requireView().findViewById<RelativeLayout>(R.id.relativeSearch).setOnClickListener {
            requireView().findViewById<RelativeLayout>(R.id.relativeSearch).visibility = View.GONE
            requireView().findViewById<LinearLayout>(R.id.searchBar).visibility = View.VISIBLE
            requireView().findViewById<EditText>(R.id.searchEdittext).requestFocus()
            val imm = requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            imm.showSoftInput(
                requireView().findViewById<EditText>(R.id.searchEdittext),
                InputMethodManager.SHOW_IMPLICIT
            )
        }
        requireView().findViewById<EditText>(R.id.searchEdittext)
            .setOnEditorActionListener(TextView.OnEditorActionListener { _, actionId, _ ->
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    // Returning true consumes the search key so the default IME action does not
                    // run. All other actions return false and keep their default handling.
                    return@OnEditorActionListener true
                }
                false
            })

        // Closing search restores the search entry, resets searchText and hides the keyboard using
        // the EditText's window token.
        requireView().findViewById<RelativeLayout>(R.id.clearSearchRelate)
            .setOnClickListener(View.OnClickListener {
                requireView().findViewById<RelativeLayout>(R.id.relativeSearch).visibility =
                    View.VISIBLE
                requireView().findViewById<LinearLayout>(R.id.searchBar).visibility = View.GONE
                searchText = ""

                val imm =
                    requireContext().getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
                imm.hideSoftInputFromWindow(
                    requireView().findViewById<EditText>(R.id.searchEdittext).getWindowToken(),
                    0
                )
            })

        try {
            // This branch runs only when the screen was reached with FromBottom set to "1" and a
            // non-empty item id. Both branches mark the product list page as open.
            if (NewSharedPreference.instance.getString("FromBottom")=="1" && NewSharedPreference.instance.getString(
                    Constants.itemId
                ) != "") {
                NewSharedPreference.instance.putString("isProductListPage", "1")
                try {
                    val gso: DataStore =
                        NewSharedPreference.instance.getSelectedNewStore()!!
                    val theme = gso.theme
                    val baseStyle = theme!!.base_style

                    val str = baseStyle!!.header_font_name + ".ttf"
                    val custom_font =
                    Typeface.createFromAsset(requireContext().assets, "fonts/$str")
                    requireView().findViewById<TextView>(R.id._tootlbarHeading).typeface =
                    custom_font
                    // The heading shows the stored item name instead of its default text.
                    requireView().findViewById<TextView>(R.id._tootlbarHeading).text =
                    NewSharedPreference.instance.getString(Constants.item_name)

                } catch (e: Exception) {
                }
                // The outer try covers everything from here on. Any throw below abandons the
                // remaining menu, cart and search settings for this branch.
                val unwrappedDrawable =
                    requireView().findViewById<TextView>(R.id.cartMarker).background
                val wrappedDrawable = DrawableCompat.wrap(unwrappedDrawable)
                val gso: DataStore = NewSharedPreference.instance.getSelectedNewStore()!!
                val theme = gso.theme
                val app_settings = theme!!.app_settings
                val product_settings = app_settings!!.product_settings
                DrawableCompat.setTint(
                    wrappedDrawable,
                    Color.parseColor("${product_settings!!.cart_badge_counter_bg_colour}")
                )
                requireView().findViewById<TextView>(R.id.cartMarker).setTextColor(
                    Color.parseColor(
                        Helper.colorcodeverify(
                            "${NewSharedPreference.instance.getSelectedNewStore()!!
                                .theme!!.app_settings!!.product_settings!!.cart_badge_counter_text_colour}"
                        )
                    )
                )
                // This uses the baseStyle field, because the local from the inner try above is out
                // of scope here. A null field throws to the outer catch.
                requireView().findViewById<ImageView>(R.id._imageHamburger).drawable.setTint(
                    Color.parseColor(
                        Helper.colorcodeverify(
                            baseStyle!!.header_secondary_color
                        )
                    )
                )

                        // A hamburger is possible only when menu_type is neither null nor empty.
                        // Otherwise it is hidden.
                        if (NewSharedPreference.instance.getSelectedNewStore()!!
                                .theme!!.app_settings!!.menu!!.menu_type != "" && NewSharedPreference.instance.getSelectedNewStore()!!
                                .theme!!.app_settings!!.menu!!.menu_type != null
                         ) {
                            try {
                                // When FromMenu is "1", the hamburger is hidden. Otherwise it
                                // replaces the back button.
                                if(NewSharedPreference.instance.getString("FromMenu")=="1"){
                                    requireView().findViewById<RelativeLayout>(R.id.relateHamburger).visibility =
                                        View.GONE
                                }else{
                                    requireView().findViewById<RelativeLayout>(R.id.relateHamburger).visibility =
                                        View.VISIBLE
                                    requireView().findViewById<RelativeLayout>(R.id.relateBack).visibility =
                                        View.GONE
                                }
                            }catch (e:Exception){
                                // If reading FromMenu fails, the code falls back to showing the
                                // hamburger in place of back.
                                requireView().findViewById<RelativeLayout>(R.id.relateHamburger).visibility =
                                    View.VISIBLE
                                requireView().findViewById<RelativeLayout>(R.id.relateBack).visibility =
                                    View.GONE
                            }

                        } else {
                            requireView().findViewById<RelativeLayout>(R.id.relateHamburger).visibility =
                                View.GONE
                        }

                    val enable_cart_badge =
                        NewSharedPreference.instance.getSelectedNewStore()!!
                            .theme!!.app_settings!!.product_settings!!.enable_cart_badge
                    // This repeats the cart rule with a different order. A service_type from "1"
                    // to "3" wins first, then disable_login_signup_module == 0, and only then the
                    // web-view flag.
                    if (enable_cart_badge == null || enable_cart_badge != 1) {
                        requireView().findViewById<RelativeLayout>(R.id.relateCart).visibility =
                            View.GONE
                    } else {
                        // The same string comparison is used as in the first cart rule, so "10"
                        // also counts as in range.
                        if ((("" + NewSharedPreference.instance.getSelectedNewStore()!!
                                .service_type)
                                .compareTo("1") >= 0) && (("" + NewSharedPreference.instance.getSelectedNewStore()!!
                                .service_type).compareTo("3") <= 0)
                        ) {
                            requireView().findViewById<RelativeLayout>(R.id.relateCart).visibility =
                                View.VISIBLE
                        } else if ((NewSharedPreference.instance.getSelectedNewStore()!!
                                .theme!!.app_settings!!.general_settings!!.disable_login_signup_module == 0)
                        ) {
                            requireView().findViewById<RelativeLayout>(R.id.relateCart).visibility =
                                View.VISIBLE
                        } else if ((NewSharedPreference.instance.getSelectedNewStore()!!
                                .theme!!.app_settings!!.product_settings!!.enable_web_view_interface_bool == 0)
                        ) {
                            if ((("" + NewSharedPreference.instance.getSelectedNewStore()!!
                                    .service_type)
                                    .compareTo("1") >= 0) && (("" + NewSharedPreference.instance.getSelectedNewStore()!!
                                    .service_type).compareTo("3") <= 0)
                            ) {
                                requireView().findViewById<RelativeLayout>(R.id.relateCart).visibility =
                                    View.VISIBLE
                            }

                        } else {
                            // The cart is hidden only when no earlier condition matched.
                            requireView().findViewById<RelativeLayout>(R.id.relateCart).visibility =
                                View.GONE
                        }
                    }

                    // This overrides the product-search setting applied earlier. The search entry
                    // shows if either dashboard flag is 1. Any other combination, including nulls,
                    // hides it.
                    if (NewSharedPreference.instance.getSelectedNewStore()!!.theme!!
                            .dashboard_screen!!.is_enable_products_search == 1 || NewSharedPreference.instance.getSelectedNewStore()!!.theme!!
                            .dashboard_screen!!.is_enable_posts_search == 1
                    ) {
                        requireView().findViewById<RelativeLayout>(R.id.relativeSearch).visibility =
                            View.VISIBLE
                    } else if (NewSharedPreference.instance.getSelectedNewStore()!!.theme!!
                            .dashboard_screen!!.is_enable_products_search == 0 && NewSharedPreference.instance.getSelectedNewStore()!!
                            .theme!!.dashboard_screen!!.is_enable_posts_search == 0
                    ) {
                        requireView().findViewById<RelativeLayout>(R.id.relativeSearch).visibility =
                            View.GONE
                    } else {
                        requireView().findViewById<RelativeLayout>(R.id.relativeSearch).visibility =
                            View.GONE
                    }
            }else{
                // Even outside the bottom-navigation path, the product list page is still marked
                // as open.
                NewSharedPreference.instance.putString("isProductListPage", "1")
            }

        } catch (e: Exception) {
        }

    }

    companion object {
        private lateinit var context: Context
    }

}
