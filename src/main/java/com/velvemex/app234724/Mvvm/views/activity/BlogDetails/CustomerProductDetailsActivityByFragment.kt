/*
 * Hosts a CustomerProductDetailsFragment in R.id.container of the blog details layout and tints
 * the status bar from the selected store's theme. onCreate inflates the layout, commits the
 * fragment only when there is no saved state, then sets the colour. Back presses finish the
 * activity when only the initial back stack entry is left, and pop the stack otherwise.
 */
package com.velvemex.app234724.Mvvm.views.activity.BlogDetails

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.fragment.CustomerBlogDetailsFragment
import com.velvemex.app234724.Mvvm.views.fragment.CustomerProductDetailsFragment
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

class CustomerProductDetailsActivityByFragment : AppCompatActivity() {
    private var baseStyle: BaseStyle? = null

    private fun getFragment(): Fragment {
        return CustomerBlogDetailsFragment.newInstance()
    }

    var mFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_blog_details)
        // a recreated activity gets its fragment and back stack back from the saved state
        if (savedInstanceState == null) addFragment()
        setUiColor()
    }

    private fun addFragment() {
        mFragment = getFragment()
        // The product fragment is committed under the tag and back stack name
        // "BlogDetailsFragment", so the back stack holds one entry afterwards.
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                CustomerProductDetailsFragment.newInstance(),
                "BlogDetailsFragment"
            )
            .addToBackStack("BlogDetailsFragment")
            .commit()
    }

    private fun setUiColor() {
        // Requires a selected store with a theme before onCreate runs; if either is null, the !!
        // throws and the activity fails to start.
        val theme = NewSharedPreference.getInstance().selectedNewStore!!.theme!!
        baseStyle = theme.base_style

        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // header_primary_color may be null here; Color.parseColor throws IllegalArgumentException
        // if the string returned by colorcodeverify is not a colour it can parse.
        window.statusBarColor =
            Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
    }

    override fun onBackPressed() {
        if (supportFragmentManager.backStackEntryCount == 1) finish()
        else super.onBackPressed()
    }
}
