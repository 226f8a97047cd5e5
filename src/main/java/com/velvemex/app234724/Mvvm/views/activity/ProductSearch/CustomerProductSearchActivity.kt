/*
 * Shows the customer product search screen. onCreate sets the layout and, on first creation only,
 * puts the search fragment into the container with a back-stack entry tagged "ProductSearch". It
 * then colors the status bar from the header primary color of the selected store's theme, read
 * from NewSharedPreference. Back presses finish the activity once only that entry is left.
 */
package com.velvemex.app234724.Mvvm.views.activity.ProductSearch

import android.graphics.Color
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.fragment.CustomerProductSearchFragment
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

class CustomerProductSearchActivity : AppCompatActivity() {
    var mFragment: androidx.fragment.app.Fragment? = null
    private var baseStyle: BaseStyle ?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_product_search)
        mFragment = getFragment()
        // A recreated activity gets its fragment and back stack back from the saved state
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(
            R.id.container,
            CustomerProductSearchFragment.newInstance(),
            "ProductSearch"
        ).addToBackStack("ProductSearch").commit()
        //For Status Bar Color
        val shp = NewSharedPreference.getInstance()
        // This needs a selected store that has a theme; if either is null, the !! throws and
        // onCreate fails.
        val store = shp.selectedNewStore!!
        val returntheme = store.theme!!
        baseStyle = returntheme.base_style
        val window: Window = this@CustomerProductSearchActivity.getWindow()
        // System bar backgrounds must be drawn and translucency cleared, or the statusBarColor set
        // below has no visible effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
    }
    private fun getFragment(): androidx.fragment.app.Fragment {
        return CustomerProductSearchFragment.newInstance()
    }

    override fun onBackPressed() {
        // A count of 1 means only the first search fragment remains, so back closes the screen
        // instead of popping it and leaving the container empty.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
