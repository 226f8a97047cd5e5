/*
 * Hosts CustomerBlogDetailsCustomFragment in R.id.container and tints the status bar from the
 * selected store's theme. On first creation the fragment is committed under the tag
 * "CustomBlogDetailsFragment" and pushed onto the back stack, and then onCreate applies the
 * colour. Back presses finish the activity once only that first entry remains, and pop the stack
 * otherwise.
 */
package com.velvemex.app234724.Mvvm.views.activity.BlogDetails

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.fragment.CustomerBlogDetailsCustomFragment
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

class CustomerCustomBlogDetailsActivity : AppCompatActivity() {
    private var baseStyle: BaseStyle? = null

    private fun getFragment(): Fragment {
        return CustomerBlogDetailsCustomFragment.newInstance()
    }

    var mFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_custom_blog_details)
        // A recreated activity gets its fragment and back stack back from the saved state
        if (savedInstanceState == null) addFragment()
        setUiColor()
    }

    private fun addFragment() {
        mFragment = getFragment()
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                CustomerBlogDetailsCustomFragment.newInstance(),
                "CustomBlogDetailsFragment"
            )
            .addToBackStack("CustomBlogDetailsFragment")
            .commit()
    }

    private fun setUiColor() {
        // Any exception raised while reading the theme or parsing the colour is swallowed, so the
        // status bar keeps its default colour.
        try {


            // With no selected store or theme, the method returns before touching the window, and
            // baseStyle stays null.
            val theme = NewSharedPreference.getInstance().selectedNewStore?.theme ?: return
            baseStyle = theme.base_style

            val window = window
            // Both flags are needed for statusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor =
                Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
        } catch (e: Exception) {

        }

    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 1) finish()
        else super.onBackPressed()
    }
}
