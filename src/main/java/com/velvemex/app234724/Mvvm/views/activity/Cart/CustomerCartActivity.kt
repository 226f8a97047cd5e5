/*
 * Hosts the cart screen. On first creation onCreate places a CustomerCartFragment in
 * R.id.container as the only back stack entry, then colours the status bar from the selected
 * store's theme. Theme lookup and window styling run in separate try blocks that catch and ignore
 * exceptions, so a failure in either step still lets the screen open. onBackPressed finishes the
 * activity instead of popping that last entry.
 */
package com.velvemex.app234724.Mvvm.views.activity.Cart

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.fragment.CustomerCartFragment
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

class CustomerCartActivity : AppCompatActivity() {
    var mFragment: Fragment? = null
    var baseStyle: BaseStyle? = null
    private fun getFragment(): Fragment? {
        return CustomerCartFragment.newIntance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_cart)

        mFragment = getFragment()
        // A recreated activity gets its fragment and back stack back from the saved state
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(R.id.container, CustomerCartFragment.newIntance(), "CartFragment")
            .addToBackStack("CartFragment").commit()

        try {
            val selectedStore = NewSharedPreference.getInstance().selectedNewStore
            // With no saved store or theme, `!!` throws and the catch leaves baseStyle null;
            // onCreate still goes on to the status bar step.
            baseStyle = selectedStore!!.theme!!.base_style
        }catch (e : Exception){

        }

        try {
            val window = window
            // Let the window draw the status bar in the theme's header colour
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // If this line throws, the status bar keeps its old colour, but the two flag changes
            // above stay applied.
            window.statusBarColor = Color.parseColor(Helper.colorcodeverify (baseStyle?.header_primary_color))
        }catch (e : Exception){

        }

    }

    override fun onBackPressed() {

        // A count of 1 means only the cart fragment remains, so back closes the activity rather
        // than leaving an empty container.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
