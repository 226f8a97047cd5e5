/*
 * Shows CustomerMyOrdersFragment in its container and tints the status bar from the selected
 * store's theme. Hilt injection runs inside super.onCreate, before the layout and fragment
 * transaction. Theme failures are caught so they cannot stop the screen. Back closes the activity
 * when only the first fragment remains.
 */
package com.velvemex.app234724.Mvvm.views.activity.MyOrders

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import androidx.fragment.app.Fragment
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.fragment.CustomerMyOrdersFragment
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class CustomerMyOrdersActivity : Hilt_CustomerMyOrdersActivity() {

    var mFragment: Fragment? = null
    private var baseStyle: BaseStyle? = null

    /**
     * This builds a new instance on each read, so mFragment is not the fragment that the
     * transaction adds.
     */
    private val fragment: Fragment
            get() = CustomerMyOrdersFragment.newInstance()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_my_orders)
        mFragment = fragment

        // Kept on the back stack, so the back handler sees one entry while it is shown.
        // A recreated activity gets it back from the saved state.
        if (savedInstanceState == null) supportFragmentManager
                .beginTransaction()
                .replace(
                        R.id.containerMyOrders,
                        CustomerMyOrdersFragment.newInstance(), "MyOrders"
                )
                .addToBackStack("MyOrders")
                .commit()
        // Unlike the account and order-details screens, the store and theme lookups are inside the
        // try as well. Any failure, including a color that won't parse, leaves the default status
        // bar instead of ending onCreate.
        try {

        val selectedNewStore = NewSharedPreference.getInstance().selectedNewStore!!
        val theme = selectedNewStore.theme!!
        baseStyle = theme.base_style
        val window = window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
        }
        catch (ex:Exception){

        }
    }

    override fun onBackPressed() {
        // One entry means the first fragment is showing, so back finishes the activity rather than
        // popping it.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }
}
