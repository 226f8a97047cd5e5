/*
 * Hosts the customer profile screen. onCreate inflates the layout and, on first creation only,
 * puts a CustomerMyProfileFragment into ContainerProfile as a back stack entry. It then tints the
 * status bar from the selected store's theme inside a try with an empty catch. onBackPressed
 * relies on that single entry.
 */
package com.velvemex.app234724.Mvvm.views.activity.MyProfile

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.DataStore
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.fragment.CustomerMyProfileFragment
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

class CustomerMyProfileActivity : AppCompatActivity() {
    var mFragment: Fragment? = null
    private var baseStyle: BaseStyle? = null

    private fun getFragment(): Fragment {
        return CustomerMyProfileFragment.newInstance()
    }

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_my_profile)
        mFragment = getFragment()
        // A recreated activity gets its fragment and back stack back from the saved state
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(R.id.ContainerProfile, CustomerMyProfileFragment.newInstance(), "MyProfile")
            .addToBackStack("MyProfile")
            .commit()

        //color setting

        try {
            val standardStore = NewSharedPreference.getInstance()
            val myStore: DataStore? = standardStore.selectedNewStore

            // If there is no selected store, or it has no theme, the !! throws and the catch skips
            // every window change below.
            val theme = myStore?.theme!!
            baseStyle = theme.base_style

            val window = this.window
            // statusBarColor only takes effect when system bar backgrounds are drawn and the
            // translucent status flag is off, so both flag calls must come first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor =
                Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
        }catch (w: Exception){

        }

    }

    override fun onBackPressed() {
        // The one entry is the fragment added in onCreate. Finishing here stops the back press
        // from popping it and leaving an empty container.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }

    }
}
