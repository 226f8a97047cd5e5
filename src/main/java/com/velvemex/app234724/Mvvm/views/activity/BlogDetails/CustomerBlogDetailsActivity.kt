/*
 * Shows the blog details screen by placing one CustomerBlogDetailsFragment in R.id.container and
 * colouring the status bar from the selected store's theme. onCreate inflates the layout, commits
 * the fragment on first creation, then sets the colour. The commit is recorded on the back stack,
 * so the back handler uses the stack count to choose between popping and finishing.
 */
package com.velvemex.app234724.Mvvm.views.activity.BlogDetails

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.fragment.CustomerBlogDetailsFragment
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

class CustomerBlogDetailsActivity : AppCompatActivity() {
    private var baseStyle: BaseStyle? = null

    private fun getFragment(): Fragment {
        return CustomerBlogDetailsFragment.newInstance()
    }

    var mFragment: Fragment? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_blog_details)
        // The fragment is committed before theming. A recreated activity gets its fragment and
        // back stack back from the saved state.
        if (savedInstanceState == null) addFragment()
        setUiColor()
    }

    private fun addFragment() {
        mFragment = getFragment()
        // The tag and the back stack name are both "BlogDetailsFragment"; after this commit the
        // back stack holds one entry.
        supportFragmentManager.beginTransaction()
            .replace(R.id.container, CustomerBlogDetailsFragment.newInstance(), "BlogDetailsFragment")
            .addToBackStack("BlogDetailsFragment")
            .commit()
    }

    private fun setUiColor() {
        // With no store or theme selected, the status bar takes the fallback header colour.
        val theme = NewSharedPreference.getInstance().selectedNewStore?.theme
        baseStyle = theme?.base_style

        val window = window
        // The window must draw system bar backgrounds and must not be translucent for
        // statusBarColor to show.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
    }

    override fun onBackPressed() {
        // At one entry, popping would leave the container empty, so the activity finishes instead;
        // deeper entries pop as usual.
        if (supportFragmentManager.backStackEntryCount == 1) finish()
        else super.onBackPressed()
    }
}
