/*
 * Opens CustomerMyAccountFragment in its container and colors the status bar from the selected
 * store's theme. Everything happens in onCreate, in this order: layout, fragment transaction
 * (first creation only), then theme lookup and window setup. Back closes the activity when only
 * the first fragment remains.
 */
package com.velvemex.app234724.Mvvm.views.activity.MyAccount

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.fragment.CustomerMyAccountFragment
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

class CustomerMyAccountActivity : AppCompatActivity() {
    var mFragment: Fragment? = null
    private var baseStyle: BaseStyle? = null


    /**
     * A new instance is made on every read, separate from the fragment that the transaction adds.
     */
    private val fragment: Fragment
        get() =
            CustomerMyAccountFragment.newInstance()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_activity_customer_my_account)
        mFragment = fragment

        // Added to the back stack, so its entry is the single one that onBackPressed checks for.
        // A recreated activity gets it back from the saved state.
        if (savedInstanceState == null) supportFragmentManager
                .beginTransaction()
                .replace(
                        R.id.container,
                        CustomerMyAccountFragment.newInstance(),
                        "CustomerMyAccount"
                )

                .addToBackStack("CustomerMyAccount")
                .commit()
        // No try surrounds this block, so a missing store or theme, or a color that fails to
        // parse, throws out of onCreate.
        val selectedNewStore = NewSharedPreference.getInstance().selectedNewStore!!
        val theme = selectedNewStore.theme!!
        baseStyle = theme.base_style
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // The header color goes through Helper.colorcodeverify before Color.parseColor. A null
        // baseStyle passes null along instead of throwing here.
        window.statusBarColor = Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))


    }

    override fun onBackPressed() {
        // A count of 1 means only the first fragment is showing, so the activity finishes instead
        // of popping it.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
