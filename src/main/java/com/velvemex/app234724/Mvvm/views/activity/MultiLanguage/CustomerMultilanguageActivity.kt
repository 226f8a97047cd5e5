/*
 * Shows CustomerMultiLanguageFragment in one container and tints the status bar from the selected
 * store's theme. onCreate inflates the layout, adds the fragment only on first creation, then
 * calls setUiColor. The back handler closes the activity once only that first fragment is left.
 */
package com.velvemex.app234724.Mvvm.views.activity.MultiLanguage

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.fragment.CustomerMultiLanguageFragment
import com.velvemex.app234724.R

class CustomerMultilanguageActivity : AppCompatActivity() {

    var mFragment: Fragment? = null
    private var baseStyle: BaseStyle? = null


    /**
     * Each read builds a new fragment, so mFragment holds a different instance from the one the
     * transaction adds.
     */
    private val fragment: Fragment
        get() = CustomerMultiLanguageFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_multilanguage)
        mFragment = fragment

        // The first fragment goes on the back stack, so onBackPressed sees a count of 1 while it
        // is shown. A recreated activity gets it back from the saved state.
        if (savedInstanceState == null) supportFragmentManager
                .beginTransaction()
                .replace(
                        R.id.containerMultiLanguage,
                        CustomerMultiLanguageFragment.newInstance(),
                        "MultiLanguageFrag"
                )
                .addToBackStack("MultiLanguageFrag")
                .commit()
        setUiColor()
    }
    private fun setUiColor() {
        // These lookups sit outside the try, so a missing store or theme throws out of onCreate.
        // Only window and color errors are swallowed.
        val selectedNewStore = NewSharedPreference.getInstance().selectedNewStore!!
        val theme = selectedNewStore.theme!!
        baseStyle = theme.base_style
        try {
            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            // A value such as #1E88E5 parses to a color. A null or malformed value throws, is
            // caught below, and leaves the status bar at its default.
            window.statusBarColor = Color.parseColor(baseStyle?.header_primary_color)
        } catch (e: Exception) {
        }
    }

    override fun onBackPressed() {
        // With one entry left, back finishes the activity instead of popping the first fragment
        // and keeping the activity open.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
