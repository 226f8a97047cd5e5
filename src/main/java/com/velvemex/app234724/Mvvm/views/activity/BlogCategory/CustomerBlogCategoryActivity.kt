/*
 * Hosts the blog category fragment in this screen's container and tints the status bar from the
 * stored theme's header color. On a fresh start the fragment is added with the back stack tag
 * "BlogCategory". The back button closes the activity once that first entry is the only one left.
 */
package com.velvemex.app234724.Mvvm.views.activity.BlogCategory

import android.graphics.Color
import android.os.Bundle
import android.view.Window
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.DataStore
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.Theme
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.fragment.CustomerBlogCategoryFragment
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

class CustomerBlogCategoryActivity : AppCompatActivity() {

    var mFragment: Fragment? = null
    private fun getFragment(): Fragment {
        return CustomerBlogCategoryFragment.newInstance()
    }
    /**
     * Set from the stored theme in _setUiColor; stays null if the store or theme lookup fails
     * first.
     */
    var baseStyle: BaseStyle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_blog_category)
        _setUiColor()
        mFragment = getFragment()
        // A recreated activity gets its fragment and back stack back from the saved state
        if (savedInstanceState == null) supportFragmentManager.beginTransaction()
            .replace(
                R.id.container,
                CustomerBlogCategoryFragment.newInstance(),
                "BlogCategory"
            )
            .addToBackStack("BlogCategory").commit()
    }

    private  fun _setUiColor(){
        // Any failure, such as a missing store or theme, or an unparsable color string, is
        // swallowed, leaving the default status bar color.
        try {
            val dataStore:DataStore =  NewSharedPreference.getInstance().getSelectedNewStore()!!
            val theme: Theme = dataStore.theme!!
            baseStyle = theme.base_style
            val window: Window = getWindow()
            // The status bar color applies only with this flag set and the translucent status flag
            // cleared.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.setStatusBarColor(
                Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
            )
        }catch (e:Exception){
        }
    }

    override fun onBackPressed() {
        // The first fragment is itself a back stack entry, so a count of 1 means only it remains;
        // popping it would leave an empty container. With 2 entries, super pops back to 1.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
