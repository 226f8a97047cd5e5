/*
 * Shows the customer post-type fragment and colors the status bar from the selected store's theme.
 * On first creation it installs the fragment synchronously, then reads the stored selection and
 * its theme, which must both be non-null or onCreate throws. The header primary color is passed
 * through Helper.colorcodeverify before parsing.
 */
package com.velvemex.app234724.Mvvm.views.activity.PostType

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager

import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.Theme
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.fragment.CustomerPostTypeFregment
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint

class PostTypeActivity : Hilt_PostTypeActivity() {

    var baseStyle: BaseStyle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.product_list_screen_activity)
        // On restore the fragment manager recreates the fragment, so replacing again would be
        // redundant.
        if (savedInstanceState == null) {
            supportFragmentManager.beginTransaction()
                .replace(R.id.container, CustomerPostTypeFregment.newInstance())
                .commitNow()
        }
        val selectedStore =
            NewSharedPreference.getInstance().selectedNewStore!!

        val theme: Theme = selectedStore.theme!!

        baseStyle = theme.base_style

        // Status bar color changed

        val window = window
        // Drawing bar backgrounds without the translucent flag lets statusBarColor take effect.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)

        window.statusBarColor =
            Color.parseColor(
                Helper.colorcodeverify(
                    baseStyle?.header_primary_color
                )
            )


    }


    override fun onBackPressed() {
        // With one entry left the activity closes instead of popping it.
        if (supportFragmentManager.backStackEntryCount==1){
            finish()
        }else{
            super.onBackPressed()
        }
    }
}
