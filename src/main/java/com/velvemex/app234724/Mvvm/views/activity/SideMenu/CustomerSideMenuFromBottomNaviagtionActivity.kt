/*
 * Shows the side menu opened from the bottom navigation, using the cart layout. On first creation
 * only, onCreate puts the side menu fragment into the container with a back-stack entry tagged
 * "MenuFragment". It then colors the status bar from the header primary color of the selected
 * store's theme. Back presses finish the activity once only that entry is left.
 */
package com.velvemex.app234724.Mvvm.views.activity.SideMenu

import android.graphics.Color
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.fragment.CustomerSideMenuFromBottomNaviagtionFragment
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper
import com.velvemex.app234724.Mvvm.views.fragment.CustomerCartFragment

class CustomerSideMenuFromBottomNaviagtionActivity : AppCompatActivity() {
    var mFragment: androidx.fragment.app.Fragment? = null
    var baseStyle: BaseStyle?= null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_cart)
        // mFragment gets a cart fragment from getFragment, while the fragment actually placed in
        // the container is the side menu fragment committed below.
        mFragment = getFragment()
        // A recreated activity gets its fragment and back stack back from the saved state
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(
            R.id.container,
            CustomerSideMenuFromBottomNaviagtionFragment.newIntance(),
            "MenuFragment"
        ).addToBackStack("MenuFragment").commit()
        val shp = NewSharedPreference.getInstance()
        // This needs a selected store that has a theme; if either is null, the !! throws and
        // onCreate fails.
        val store = shp.selectedNewStore!!
        val returntheme = store.theme!!
        baseStyle = returntheme.base_style
        val window: Window = this@CustomerSideMenuFromBottomNaviagtionActivity.getWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
    }

    private fun getFragment(): androidx.fragment.app.Fragment {
        return CustomerCartFragment.newIntance()
    }

    override fun onBackPressed() {
        // A count of 1 means only the menu fragment remains, so back closes the screen rather than
        // emptying the container.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()

        }
    }

}
