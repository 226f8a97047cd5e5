/*
 * Shows a custom page's details. On first creation, addFragment puts a
 * CustomerPageDetailsCustomFragment into the container layout and records it on the back stack.
 * Every creation then calls setUiColor, which tints the status bar from the selected store's
 * theme. setUiColor swallows all its failures, so a missing theme or an unparsable color leaves
 * the bar as it was. onBackPressed finishes the activity instead of popping that first entry.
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
import com.velvemex.app234724.Mvvm.views.fragment.CustomerPageDetailsCustomFragment
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

class CustomerCustomPageDetailsActivity : AppCompatActivity() {
    var mFragment: Fragment? = null
    private var baseStyle: BaseStyle? = null
    private fun getFragment(): Fragment {
        return CustomerPageDetailsCustomFragment.newInstance()
    }

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_custom_page_details)
        // A recreated activity gets its fragment and back stack back from the saved state
        if (savedInstanceState == null) addFragment()
        // This runs on recreation too, because a recreated activity gets a new window whose status
        // bar color is not restored with the fragment state.
        setUiColor()
    }

    private fun addFragment() {
        mFragment = getFragment()
        supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                CustomerPageDetailsCustomFragment.newInstance(),
                "PageDetailsCustomFragment"
            )
            .addToBackStack("PageDetailsCustomFragment")
            .commit()
    }

    private fun setUiColor() {
        try {
            val standardStore = NewSharedPreference.getInstance()
            var myStore: DataStore?

            standardStore.selectedNewStore.also { myStore = it }

            // A null store or theme makes !! throw, and the empty catch then skips all window
            // changes.
            val theme = myStore?.theme!!
            baseStyle = theme.base_style
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            // Both flags must be set this way before statusBarColor has any visible effect.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

            // Color.parseColor throws IllegalArgumentException for a string it cannot parse. The
            // catch absorbs this, leaving the flags above applied but the color unchanged.
            window.statusBarColor =
                Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
        } catch (w: Exception) {

        }

    }

    override fun onBackPressed() {

        // One entry means only the fragment from addFragment is left. Popping it would show an
        // empty container, so the activity finishes instead.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
