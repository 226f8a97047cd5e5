/*
 * Shows the customer all-pages screen. onCreate inflates the layout, puts a
 * CustomerAllPagesFragment in the container on first creation, and then tints the status bar from
 * the stored store theme. Back handling closes the activity once only that first back-stack entry
 * is left.
 */
package com.velvemex.app234724.Mvvm.views.activity.AllPages

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.Theme
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.fragment.CustomerAllPagesFragment
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

class CustomerAllPagesActivity : AppCompatActivity() {
    private var baseStyle: BaseStyle?=null
    var mFragment: Fragment? = null
    private fun getFragment(): Fragment? {
        return CustomerAllPagesFragment.newInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_customer_all_pages)

        mFragment = getFragment()

        // The first fragment is put on the back stack too, so the count is 1 while it is shown;
        // onBackPressed relies on this. A recreated activity gets it back from the saved state.
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(R.id.container, CustomerAllPagesFragment.newInstance(), "CustomerAllPages").addToBackStack("CustomerAllPages").commit()


        setUiColor()


    }

    /**
     * Sets the status bar to the selected store's header primary colour, after passing it through
     * Helper.colorcodeverify. Any exception leaves the colour unchanged: a missing store or theme
     * fails the !! checks, and an unparseable string makes Color.parseColor throw.
     */
    private fun setUiColor() {
        try {
            val sp=NewSharedPreference.getInstance()
            val dataStoreModel=sp.selectedNewStore
            val theme: Theme =dataStoreModel!!.theme!!
            baseStyle=theme.base_style

            val window = window
            // statusBarColor only takes effect when the window draws the system bar backgrounds
            // and the status bar is not translucent.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor =
                Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
        } catch (e: Exception) {

        }
    }

    override fun onBackPressed() {
        // Popping the only entry would leave an empty container, so the activity finishes instead.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
