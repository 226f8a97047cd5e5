/*
 * Shows page details. On first creation, addFragment places a CustomerPageDetailsFragment in
 * containerPageDetails and records it on the back stack. setUiColor runs on every creation and
 * colors the status bar from the selected store's theme header color. This version uses safe calls
 * rather than a try block. onBackPressed treats the single back stack entry as the last screen and
 * finishes.
 */
package com.velvemex.app234724.Mvvm.views.activity.PageDetails

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.DataStore
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.fragment.CustomerPageDetailsFragment
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

class CustomerPageDetailsActivity : AppCompatActivity() {
    var mFragment: Fragment? = null
    private var baseStyle: BaseStyle? = null
    private fun getFragment(): Fragment {
        return CustomerPageDetailsFragment.newInstance()
    }

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_page_details)
        // A recreated activity gets its fragment and back stack back from the saved state
        if (savedInstanceState == null) addFragment()
        // The color is set again after recreation, because the new window does not keep the
        // previous status bar color.
        setUiColor()
    }

    private fun addFragment() {
        mFragment = getFragment()
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.containerPageDetails,
                CustomerPageDetailsFragment.newInstance(),
                "PageDetailsFragment"
            )
            .addToBackStack("PageDetailsFragment")
            .commit()
    }

    /**
     * A missing store or theme, or a color string parseColor rejects, gives colorcodeverify's
     * fallback color.
     */
    private fun setUiColor() {
        val standardStore = NewSharedPreference.getInstance()
        var myStore: DataStore?

        standardStore.selectedNewStore.also { myStore = it }

        // The ?. chain turns a missing store or theme into a null header color passed to
        // colorcodeverify, and no exception is thrown at this step.
        val theme = myStore?.theme
        baseStyle = theme?.base_style
        val window = window
        // These flags must be set before statusBarColor for the color to be drawn.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        window.statusBarColor =
            Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
    }

    override fun onBackPressed() {

        // With only the entry from addFragment left, finishing avoids popping it into an empty
        // container.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }

    }
}
