/*
 * Shows the customer settings screen. onCreate sets the layout and colors the status bar through
 * setUiColor. On first creation only, it then puts the settings fragment into coniainerSettings
 * with a back-stack entry tagged "SettingsFragment". Back presses finish the activity once only
 * that entry is left.
 */
package com.velvemex.app234724.Mvvm.views.activity.Settings

import android.graphics.Color
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.fragment.CustomerSettingsFragment
import com.velvemex.app234724.R

class CustomerSettingsActivity : AppCompatActivity() {

    var mFragment: androidx.fragment.app.Fragment? = null
    private var baseStyle: BaseStyle ?= null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_settings)
        setUiColor()
        mFragment = getFragment()
        // A recreated activity gets its fragment and back stack back from the saved state
        if (savedInstanceState == null) this.supportFragmentManager.beginTransaction().replace(R.id.coniainerSettings, CustomerSettingsFragment.newInstance(), "SettingsFragment").addToBackStack("SettingsFragment").commit()
    }

    private fun getFragment(): androidx.fragment.app.Fragment {
        return CustomerSettingsFragment.newInstance()
    }

    /**
     * Reads the header primary color from the selected store's theme in NewSharedPreference and
     * applies it to the status bar. Any exception is caught, so the status bar color stays
     * unchanged. Causes include a missing store, theme or base style, or a color string that
     * parseColor rejects.
     */
    fun setUiColor(){
        try{
        //For Status Bar Color
        val shp = NewSharedPreference.getInstance()
        val store = shp.selectedNewStore!!
        val returntheme = store.theme!!
        baseStyle = returntheme.base_style!!
        val window: Window = this@CustomerSettingsActivity.getWindow()
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(baseStyle?.header_primary_color)

        }catch (ex: Exception){

        }

    }

    override fun onBackPressed() {
        // A count of 1 means only the settings fragment remains, so back closes the activity
        // instead of leaving the container empty.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
