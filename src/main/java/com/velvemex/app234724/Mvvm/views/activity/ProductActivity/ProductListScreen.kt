/*
 * Shows the product list by placing ProductListScreenFragment in R.id.container, then colors the
 * status bar from the selected store's theme header_primary_color.
 */
package com.velvemex.app234724.Mvvm.views.activity.ProductActivity

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main.ProductListScreenFragment
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ProductListScreen:Hilt_ProductListScreen() {
    var baseStyle:BaseStyle?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.product_list_screen_activity)

        // The fragment is added only on a fresh start, because after recreation the fragment
        // manager restores the earlier one. commitNow applies it before the theming below runs.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, ProductListScreenFragment.newInstance())
                .commitNow()
        }

        // A missing store or theme, or an unparsable color, lands in the empty catch. The status
        // bar then keeps its default color and the screen still opens.
        try{
            baseStyle= NewSharedPreference.getInstance().selectedNewStore!!.theme!!.base_style
            // The window must draw system bar backgrounds, without translucent status, for
            // statusBarColor to take effect.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor= Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))

        }catch(e:Exception){

        }


    }
    override fun onBackPressed() {
        // With exactly one back-stack entry the activity finishes instead of popping to an empty
        // container. Any other count goes to the default handling.
        if (supportFragmentManager.backStackEntryCount == 1) {
            // If the back stack entry count is 1, finish the activity
            finish()
        } else {
            // If there are more than 1 back stack entries, pop the back stack
            super.onBackPressed()
        }
    }

}
