/*
 * Hosts CustomerOrderDetailsFragment in one container and sets the status bar color from the
 * selected store's theme. onCreate inflates the layout, adds the fragment only on first creation,
 * then reads the theme and adjusts the window. Back leaves the activity once the first fragment is
 * the only entry.
 */
package com.velvemex.app234724.Mvvm.views.activity.MyOrders

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.fragment.CustomerOrderDetailsFragment
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

class CustomerMyOrderDetailsActivity : AppCompatActivity() {

    var mFragment: Fragment? = null
    /**
     * Public, unlike the other screens, and filled from the theme during onCreate.
     */
    var baseStyle: BaseStyle? = null


    /**
     * Every access creates a fresh fragment, distinct from the one placed in the container.
     */
    private val fragment: Fragment
        get() = CustomerOrderDetailsFragment.newInstance()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_my_order_details)
        mFragment = fragment

        // The back stack entry makes the count 1 while this fragment is showing.
        // A recreated activity gets it back from the saved state.
        if (savedInstanceState == null) supportFragmentManager
                .beginTransaction()
                .replace(
                        R.id.containerOrderDetails,
                        CustomerOrderDetailsFragment.newInstance(), "OrderDetailsFragment"
                )
                .addToBackStack("OrderDetailsFragment")
                .commit()
        // These lines have no try, so a missing store, theme or base style, or an unparsable
        // color, throws out of onCreate.
        val selectedNewStore = NewSharedPreference.getInstance().selectedNewStore!!
        val theme = selectedNewStore.theme!!
        baseStyle = theme.base_style
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // baseStyle!! throws if the theme has no base_style, while the other screens pass a null
        // color on.
        window.statusBarColor = Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_primary_color))


    }

    override fun onBackPressed() {
        // With one back-stack entry, the activity finishes instead of popping the first fragment
        // and staying open.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
