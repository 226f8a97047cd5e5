/*
 * Hosts the customer sign-in flow. onCreate makes the window borderless with dark status bar icons
 * and shows a portal shortcut button only in demo mode. It also reads the stored location value
 * and, on first creation, puts a CustomerSigninFragment in the container. Every back press goes
 * through customBackPress, which checks the fragment now in the container. From forgot-password it
 * returns to sign-in; from sign-in it picks an exit from the location read in onCreate, a stored
 * "bottom" marker and the store's guest browsing setting. Location is read only once, so later
 * changes to that preference are not seen by back handling.
 */
package com.velvemex.app234724.Mvvm.views.activity.Authentication

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Vibrator
import android.view.View
import android.view.WindowManager

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction

import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.AppSettings
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.GeneralSettings
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.Theme
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewConstants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.utils.wacApp
import com.velvemex.app234724.Mvvm.views.activity.MainActivity.NewMainActivity
import com.velvemex.app234724.Mvvm.views.fragment.CustomerForgotPasswordFragment
import com.velvemex.app234724.Mvvm.views.fragment.CustomerSigninFragment
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.velvemex.app234724.Mvvm.views.activity.PortalActivity.Portal_Login_Activity
import com.velvemex.app234724.Mvvm.views.activity.PortalActivity.Portal_MyApps_Activity

class NewCustomerLoginActivity : AppCompatActivity() {


    /**
     * Value of Constants.location taken in onCreate; customBackPress compares it with "cart" and
     * "account".
     */
    private var location: String? = null
    var mFragment: Fragment? = null

    var _floatingMyApps: FloatingActionButton? = null
    private var baseStyle: BaseStyle? = null

    private fun getFragment(): Fragment? {
        return CustomerSigninFragment.newInstance()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // FLAG_LAYOUT_NO_LIMITS lets the layout extend under the system bars, and the light status
        // bar flag draws the status bar icons dark.
        this.window.setFlags(
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS,
            WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS
        )
        this.window.decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR

        setContentView(R.layout.activity_customer_login)


        _floatingMyApps = findViewById(R.id._floatingMyApps)
        _floatingMyApps!!.alpha = 0.7f
        // The demo flag alone decides visibility; if reading it throws, the button stays hidden.
        try {
            if (wacApp.IS_DEMO) {
                _floatingMyApps!!.visibility = View.VISIBLE
            } else {
                _floatingMyApps!!.visibility = View.GONE
            }
        } catch (e: Exception) {
            _floatingMyApps!!.visibility = View.GONE
        }



        // Vibrates for 80 ms, then opens the portal app list when a portal session is stored, or
        // the portal login otherwise. CLEAR_TOP with NEW_TASK, plus finish(), keeps this login
        // screen out of the way back.
        _floatingMyApps!!.setOnClickListener {
            val vibe = getSystemService(VIBRATOR_SERVICE) as Vibrator
            vibe.vibrate(80)


            val sessionValue=NewSharedPreference.getInstance().getBoolean(Constants.IS_PORTAL_SESSION)
            if(sessionValue){
                val intent = Intent(this, Portal_MyApps_Activity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
            }else{
                val intent = Intent(this, Portal_Login_Activity::class.java)
                intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK)
                startActivity(intent)
                finish()
            }

        }


        // A failed read only prints the stack trace and leaves location null.
        try {
            val sp = NewSharedPreference.getInstance()
            location = sp.getString(Constants.location)
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // A recreated activity gets its fragment back from the saved state
        if (savedInstanceState == null) addFrag()
        setUiColor()
    }

    /**
     * Same theming as the other activities: the header primary colour from the selected store's
     * theme goes on the status bar. Any failure is swallowed and the colour stays as it was.
     */
    fun setUiColor() {
        try {
            val sp=NewSharedPreference.getInstance()
            val dataStoreModel=sp.selectedNewStore
            val theme: Theme =dataStoreModel!!.theme!!
            baseStyle=theme.base_style

            val window = window
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor =
                Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color))
        } catch (e: Exception) {

        }
    }

    /**
     * With getFragment returning a CustomerSigninFragment, the first branch runs. It places a
     * fresh instance under the customerSignInFrag tag and adds it to the back stack. The other
     * branch commits the held fragment without a back-stack entry.
     */
    fun addFrag() {
        mFragment = getFragment()
        if (mFragment != null) {
            if (mFragment is CustomerSigninFragment) {
                supportFragmentManager.beginTransaction()
                    .replace(
                        R.id.container,
                        CustomerSigninFragment.newInstance(),
                        NewConstants.customerSignInFrag
                    )
                    .addToBackStack(NewConstants.customerSignInFrag).commit()
            } else {
                supportFragmentManager.beginTransaction().replace(
                    R.id.container,
                    mFragment!!
                ).commit()
            }
        }
    }

    /**
     * The default back-stack popping is never used here; customBackPress decides every back press.
     */
    override fun onBackPressed() {

        customBackPress()
    }

    fun customBackPress() {
        val fragmentManager = supportFragmentManager
        // The choice depends on which fragment fills R.id.container, not on the back-stack count.
        val currentFrag = fragmentManager.findFragmentById(R.id.container)
        val ft = fragmentManager.beginTransaction()
        ft.setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
        if (currentFrag is CustomerSigninFragment) {
            // A login opened from the cart or the account screen just closes. The stored location
            // is cleared first, so a later login does not take this path again.
            if (location!! == "cart") {
                val sp = NewSharedPreference.getInstance()
                sp.putString(Constants.location, "")
                finish()
            } else if (location!! == "account") {
                val sp = NewSharedPreference.getInstance()
                sp.putString(Constants.location, "")
                finish()
            } else if (NewSharedPreference.getInstance().getString("bottom") == "bottom") {
                val sp = NewSharedPreference.getInstance()
                sp.putString("bottom", "")
                finish()
            } else {
                // Sign-in was the entry screen. If guest_browsing_allowed_bool is 1, the main
                // screen opens before finishing; any other value only finishes. A missing store,
                // theme or setting fails a !! check, and the catch opens the main screen anyway.
                try {
                    val sp=NewSharedPreference.getInstance()
                    val dataStoreModel=sp.selectedNewStore
                    val theme: Theme =dataStoreModel!!.theme!!
                    val appSettings: AppSettings = theme.app_settings!!
                    val generalSettings: GeneralSettings = appSettings.general_settings!!
                    if (generalSettings.guest_browsing_allowed_bool!! == 1) {
                        startActivity(Intent(this, NewMainActivity::class.java))
                        finish()
                    } else {
                        finish()
                    }
                }catch (e:Exception){
                    startActivity(Intent(this, NewMainActivity::class.java))
                    finish()
                }


            }
        } else if (currentFrag is CustomerForgotPasswordFragment) {
            // Back from forgot password swaps in a fresh sign-in fragment and adds a new
            // back-stack entry instead of popping.
            supportFragmentManager.beginTransaction().replace(
                R.id.container,
                CustomerSigninFragment.newInstance(), NewConstants.customerSignInFrag
            ).addToBackStack(NewConstants.customerSignInFrag).commit()
        } else {
            // Any other fragment, or an empty container, finishes the activity.
            finish()
        }
    }
}
