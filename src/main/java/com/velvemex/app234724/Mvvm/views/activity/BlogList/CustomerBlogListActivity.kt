/*
 * Hosts the blog pager fragment in a single container and tints the status bar from the stored
 * store theme. On first creation it commits the fragment onto the back stack. On a back press, it
 * finishes the activity when that initial entry is the only one left; otherwise it lets the
 * fragment manager pop.
 */
package com.velvemex.app234724.Mvvm.views.activity.BlogList

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager

import androidx.fragment.app.Fragment

import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.DataStore
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.Theme
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.fragment.CustomerBlogPaggereFregment
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CustomerBlogListActivity:Hilt_CustomerBlogListActivity() {

    var mFragment: Fragment? = null
    private var baseStyle: BaseStyle? = null

    private fun getFragment(): Fragment {
        return CustomerBlogPaggereFregment.newInstance()
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_blog_list)
        overridePendingTransition(R.anim.enter, R.anim.exit)
        _setUiColor()

        // A recreated activity gets its fragment and back stack back from the saved state
        if (savedInstanceState == null) addFragment()
        setUiColor()
    }



    private fun addFragment() {
        mFragment = getFragment();
        val manager = supportFragmentManager
        // The fragment goes into R.id.coniainer and is added to the back stack under
        // "BlogListFragment", which leaves one entry after the first launch, the count
        // onBackPressed checks.
        manager.beginTransaction()
            .replace(R.id.coniainer,CustomerBlogPaggereFregment.newInstance(), "BlogListFragment")
            .addToBackStack("BlogListFragment")
            .commit()

    }

    private fun _setUiColor() {


    }


    /**
     * Any failure, such as no stored store, a null theme hitting !!, or a color string that
     * Color.parseColor rejects, is caught and ignored, and the status bar keeps its default color.
     */
    private fun setUiColor() {
        try {
            val selectedStoreData: DataStore = NewSharedPreference.getInstance().selectedNewStore!!
            val theme: Theme = selectedStoreData.theme!!
            baseStyle = theme.base_style
            // setStatusBarColor only takes effect when FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS is set
            // and FLAG_TRANSLUCENT_STATUS is cleared, so both window flags change before the color
            // is applied.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);

            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color)))
        } catch (e: Exception) {
        }
    }

    override fun onBackPressed() {
        // A count of 1 means only the initial blog fragment remains. Popping it would leave the
        // container empty, so the activity finishes instead.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        }
        else
        {
           super.onBackPressed()
        }

    }
}
