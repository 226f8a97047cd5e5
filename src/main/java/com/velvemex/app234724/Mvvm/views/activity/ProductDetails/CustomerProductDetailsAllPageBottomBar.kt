/*
 * Hosts one fragment in R.id.container and colors the status bar from the selected store's theme.
 * onCreate adds the fragment and then sets the color. Back presses finish the activity once only
 * the first back stack entry is left.
 */
package com.velvemex.app234724.Mvvm.views.activity.ProductDetails

import android.annotation.SuppressLint
import android.graphics.Color
import android.os.Bundle
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.fragment.CustomerBlogDetailsFragment
import com.velvemex.app234724.Mvvm.views.fragment.CustomerProductDetailsFragment
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

class CustomerProductDetailsAllPageBottomBar : AppCompatActivity() {
    var mFragment: Fragment? = null

    private fun getFragment(): Fragment {
        return CustomerBlogDetailsFragment.newInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The fragment is added only on a fresh start, so the container in this layout must exist
        // before addFragment runs.
        setContentView(R.layout.activity_customer_blog_details)
        // A recreated activity gets its fragment and back stack back from the saved state
        if (savedInstanceState == null) addFragment()
        setUiColor()
    }

    // method to add the Fragment to the container
    private fun addFragment() {
        mFragment = getFragment()
        // Because the first fragment is added to the back stack, it counts as one entry, which
        // onBackPressed relies on.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, CustomerProductDetailsFragment.newInstance(), "BlogDetailsFragment")
            .addToBackStack("BlogDetailsFragment")
            .commit()
    }
    private fun setUiColor() {
        // The selected store and its theme are both force-unwrapped, so this throws if neither has
        // been stored before the activity opens.
        val selectedNewStore = NewSharedPreference.getInstance().selectedNewStore!!
        val theme = selectedNewStore.theme
        baseStyle = theme!!.base_style

        // set Status bar color
            val window: Window = getWindow()
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // Color.parseColor throws IllegalArgumentException if the string returned by
            // colorcodeverify cannot be parsed.
            window.setStatusBarColor(Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color)))

    }

    private var baseStyle: BaseStyle? = null
    @SuppressLint("MissingSuperCall")
    override fun onBackPressed() {
        // A count of 1 means only the initial fragment remains, and popping it would leave an
        // empty container, so the activity finishes instead.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
