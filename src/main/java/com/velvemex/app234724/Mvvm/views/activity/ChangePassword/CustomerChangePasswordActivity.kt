/*
 * Hosts the change-password screen. On first creation onCreate puts a
 * CustomerChangePasswordFragment into R.id.containerChangePassword as the only back stack entry.
 * The status bar is restyled only when the selected store has a theme base style. onBackPressed
 * finishes the activity when that single entry is all that remains.
 */
package com.velvemex.app234724.Mvvm.views.activity.ChangePassword

import android.graphics.Color
import android.os.Bundle
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.fragment.CustomerChangePasswordFragment
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

class CustomerChangePasswordActivity : AppCompatActivity() {
    var mFragment: Fragment? = null
    private var baseStyle: BaseStyle? = null
    private fun getFragment(): Fragment? {
        return CustomerChangePasswordFragment.newInstance()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_change_password)

        mFragment = getFragment()
        // a recreated activity gets its fragment and back stack back from the saved state
        if (savedInstanceState == null) supportFragmentManager.beginTransaction().replace(R.id.containerChangePassword,
            CustomerChangePasswordFragment.newInstance(), "ChangePassword").addToBackStack("ChangePassword").commit()

        val selectedStore = NewSharedPreference.getInstance().selectedNewStore
        baseStyle = selectedStore?.theme?.base_style

      // Without a stored theme, the window flags and status bar colour are left exactly as the
      // activity theme set them.
      if(baseStyle!=null) {
          val window = window
          // Let the window draw the status bar in the theme's header colour
          window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
          window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
          window.statusBarColor =
              Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
      }
    }


    override fun onBackPressed() {

        // Popping the last entry would leave the container blank, so a count of 1 finishes the
        // activity instead.
        if (supportFragmentManager.backStackEntryCount == 1) {
            finish()
        } else {
            super.onBackPressed()
        }
    }

}
