package com.velvemex.app234724.Mvvm.views.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Vibrator
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.velvemex.app234724.Mvvm.presenter.BlogClickInterface
import com.velvemex.app234724.Mvvm.presenter.ClickHomeBlog
import com.velvemex.app234724.Mvvm.presenter.ClickHomeBlogCategory
import com.velvemex.app234724.Mvvm.presenter.ClickHomeCart
import com.velvemex.app234724.Mvvm.presenter.ClickHomePageMore
import com.velvemex.app234724.Mvvm.presenter.ClickHomeProductCategory
import com.velvemex.app234724.Mvvm.presenter.ClickHomeSaleProductCategory
import com.velvemex.app234724.Mvvm.presenter.ClickIndividualProductCategory
import com.velvemex.app234724.Mvvm.presenter.PageClickInterface
import com.velvemex.app234724.Mvvm.presenter.WebviewclickAdapter
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.activity.BlogSearch.CustomerBlogSearchActivity
import com.velvemex.app234724.Mvvm.views.activity.Cart.CustomerCartActivity
import com.velvemex.app234724.Mvvm.views.activity.MainActivity.NewMainActivity
import com.velvemex.app234724.Mvvm.views.activity.PortalActivity.Portal_Login_Activity
import com.velvemex.app234724.Mvvm.views.activity.PortalActivity.Portal_MyApps_Activity
import com.velvemex.app234724.Mvvm.views.activity.ProductSearch.CustomerProductSearchActivity
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

/**
 * Home screen fragment that implements the click callbacks and opens the side menu, search, cart
 * and portal screens over R.id.homeContainer.
 */
class CustomerHomeFragment : Fragment(), PageClickInterface, BlogClickInterface, ClickHomeProductCategory,
        ClickHomeSaleProductCategory, ClickHomeCart, ClickHomeBlog, ClickHomePageMore, ClickHomeBlogCategory,
        ClickIndividualProductCategory, WebviewclickAdapter {

    /**
     * Checks the navigation item that matches the "main_menu" bottom menu entry, then adds the
     * side menu fragment on top of home.
     */
    private fun initViewsClick10 (view: View) {
        try {
            // Index of the last bottom menu item of type "main_menu"
            var selectedIndex = ""
            // The loop does not stop at a match, so "FromBottom" is written once for each
            // "main_menu" item.
            for (i in 0 until NewSharedPreference.instance.selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!.size)
            {
                if(NewSharedPreference.instance.selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!![i].item_type == "main_menu"){
                    Log.e("isBottom",i.toString())
                    NewSharedPreference.instance.putString("FromBottom","0")
                    selectedIndex = i.toString()
                }
                else{
                    Log.e("isBottom","2")
                }
            }
            // The index maps to a fixed menu id by position, not by item type. For example, items
            // [home, main_menu, cart] give "1", which checks action_search. An empty result or an
            // index above 4 leaves the navigation state unchanged.
            when(selectedIndex) {
                "0" -> {
                   (activity!! as NewMainActivity).navigationView!!.menu.findItem(R.id.action_home).isChecked = true
                }
                "1" -> {
                   (activity!! as NewMainActivity).navigationView!!.menu.findItem(R.id.action_search).isChecked = true
                }
                "2" -> {
                   (activity!! as NewMainActivity).navigationView!!.menu.findItem(R.id.action_category).isChecked = true
                }
                "3" -> {
                   (activity!! as NewMainActivity).navigationView!!.menu.findItem(R.id.action_cart).isChecked = true
                }
                "4" -> {
                   (activity!! as NewMainActivity).navigationView!!.menu.findItem(R.id.action_account).isChecked = true
                }
            }
        } catch (e: Exception) {
        }

        // This is a separate try so that a null in the theme chain above still lets the side menu
        // open.
        try {
            NewSharedPreference.instance.putString("from", "home")
            NewSharedPreference.instance.putString("isBottom","1")
            val fragment1 = CustomerSideMenuFromBottomNaviagtionFragment()
            fragmentManager!!.apply {
                beginTransaction().apply {
                    val backStackEntryCount = getBackStackEntryCount()
                    // The fragment is added rather than replaced and pushed on the back stack, so
                    // Back removes it and shows home again.
                    addToBackStack(null)
                    add(R.id.homeContainer,fragment1,"FirstFragmentHome")
                    commit()
                }
            }
        } catch (e: Exception) {
        }
    }
    /**
     * Product search takes priority over posts search. When neither flag equals 1, the click does
     * nothing.
     */
    private fun initViewsClick11 (view: View) {
        try {
            if(NewSharedPreference.instance.selectedNewStore!!.theme!!.dashboard_screen!!.is_enable_products_search?.toInt() == 1)
            {
                try {
                    Log.e("isStatusBottom","true")
                    NewSharedPreference.instance.putString("isBottom","1")
                    NewSharedPreference.instance.putString("FromMenu", "1")
                    NewSharedPreference.instance.putString("from", "home")
                    // requireFragmentManager throws when the fragment is not attached, which sends
                    // control to the fallback below.
                    val fm: FragmentManager = requireFragmentManager()!!
                    fm.beginTransaction()
                    val fragment1 = CustomerProductSearchFragment()
                    val bundle = Bundle()
                    bundle.putString("iv_back", "yes")
                    fragment1.arguments = bundle
                    fragmentManager!!.apply {
                        beginTransaction().apply {
                            val backStackEntryCount = getBackStackEntryCount()
                            addToBackStack(null)
                            add(R.id.homeContainer,fragment1,"FirstFragmentHome")
                            commit()
                        }
                    }

                } catch (e: Exception) {
                    // If adding fails, the search screen is retried with replace under the tag
                    // "FirstFragment" instead of "FirstFragmentHome".
                    try {
                        NewSharedPreference.instance.putString("isBottom","1")
                        val fragment = CustomerProductSearchFragment()
                        val bundle = Bundle()
                        bundle.putString("iv_back", "yes")
                        fragment.arguments = bundle
                        fragmentManager!!.apply {
                            beginTransaction().apply {
                                val backStackEntryCount = getBackStackEntryCount()
                                addToBackStack(null)
                                replace(R.id.homeContainer, fragment, "FirstFragment")
                                commit()
                            }
                        }
                    } catch (e: Exception) {
                        // Last resort: open the search as its own activity, with the options
                        // nested in a Bundle under "extra" rather than as top-level extras.
                        try {
                            val intent = Intent(requireActivity(), CustomerProductSearchActivity::class.java)
                            val bundle = Bundle()
                            bundle.putString("iv_back", "yes")
                            intent.putExtra("extra", bundle)
                            startActivity(intent)
                            Helper.closeKeyboard(requireActivity())
                        } catch (e: Exception) {
                        }
                    }
                }
            }
            else if(NewSharedPreference.instance.selectedNewStore!!.theme!!.dashboard_screen!!.is_enable_posts_search?.toInt() == 1)
            {
                try {
                    NewSharedPreference.instance.putString("isBottom","1")
                    NewSharedPreference.instance.putString("FromMenu", "1")
                    NewSharedPreference.instance.putString("from", "home")
                    val fm: FragmentManager = requireFragmentManager()!!
                    fm.beginTransaction()
                    val fragment1 = CustomerBlogSearchFragment()
                    val bundle = Bundle()
                    bundle.putString("iv_back", "yes")
                    fragment1.arguments = bundle
                    fragmentManager!!.apply {
                        beginTransaction().apply {
                            val backStackEntryCount = getBackStackEntryCount()
                            addToBackStack(null)
                            add(R.id.homeContainer,fragment1,"FirstFragmentHome")
                            commit()
                        }
                    }
                } catch (e: Exception) {
                    // The posts search has no replace step, so a failed add goes straight to the
                    // activity.
                    try {
                        val intent = Intent(requireActivity(), CustomerBlogSearchActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("iv_back", "yes")
                        intent.putExtra("extra", bundle)
                        startActivity(intent)
                        Helper.closeKeyboard(requireActivity())
                    } catch (e: Exception) {
                    }
                }
            }

        } catch (e: Exception) {
        }
    }
    /**
     * Checks the navigation item that matches the "cart" bottom menu entry, then adds the cart
     * fragment.
     */
    private fun initViewsClick12 (view: View) {
        try {
            Log.e("isStatusBottom","true")
            // Index of the last bottom menu item of type "cart"
            var selectedIndex = ""
            // Unlike the side menu handler, a null anywhere in this chain skips the fragment and
            // opens CustomerCartActivity from the catch block.
            for (i in 0 until NewSharedPreference.instance.selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!.size)
            {
                if(NewSharedPreference.instance.selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!![i].item_type == "cart"){
                    NewSharedPreference.instance.putString("FromBottom","1")
                    Log.e("isBottom",i.toString())
                    selectedIndex = i.toString()
                }
                else{
                    Log.e("isBottom","2")
                }
            }
            when(selectedIndex) {
                "0" -> {
                   (activity!! as NewMainActivity).navigationView!!.menu.findItem(R.id.action_home).isChecked = true
                }
                "1" -> {
                   (activity!! as NewMainActivity).navigationView!!.menu.findItem(R.id.action_search).isChecked = true
                }
                "2" -> {
                   (activity!! as NewMainActivity).navigationView!!.menu.findItem(R.id.action_category).isChecked = true
                }
                "3" -> {
                   (activity!! as NewMainActivity).navigationView!!.menu.findItem(R.id.action_cart).isChecked = true
                }
                "4" -> {
                   (activity!! as NewMainActivity).navigationView!!.menu.findItem(R.id.action_account).isChecked = true
                }
            }
            // These flags are written before the transaction is committed.
            NewSharedPreference.instance.putString("isBottom","1")
            NewSharedPreference.instance.putString("from", "home")

            val fm: FragmentManager = requireFragmentManager()!!
            fm.beginTransaction()
            val fragment1 = CustomerCartFragment()
            val bundle = Bundle()
            bundle.putString("iv_back", "yes")
            fragment1.arguments = bundle
            fragmentManager!!.apply {
                beginTransaction().apply {
                    val backStackEntryCount = getBackStackEntryCount()
                    addToBackStack(null)
                    add(R.id.homeContainer,fragment1,"FirstFragment")
                    commit()
                }
            }

        } catch (e: Exception) {
            try {
                val intent = Intent(context, CustomerCartActivity::class.java)
                val bundle = Bundle()
                bundle.putString("iv_back","yes")
                intent.putExtra("extra", bundle)
                startActivity(intent)
            } catch (e: Exception) {
            }
        }
    }
    private fun initViewsClick13 (view: View) {
        try {
            //Vibrate the phone
            val vibrator = requireActivity().getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
            // 80 ms of haptic feedback before leaving the home screen.
            vibrator.vibrate(80)
            // With a portal session the apps list opens on top of this screen. Otherwise the login
            // screen opens and the host activity is finished, so Back does not return here.
            if (NewSharedPreference.instance.getBoolean(Constants.IS_PORTAL_SESSION)) {
                startActivity(Intent(requireActivity(), Portal_MyApps_Activity::class.java))
            } else {
                startActivity(Intent(requireActivity(), Portal_Login_Activity::class.java))
                (context as Activity?)!!.finish()
            }
        } catch (e: Exception) {
        }
    }
}
