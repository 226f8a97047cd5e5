/*
 * Sets up the bottom navigation from the selected store's theme and swaps screens in homeContainer
 * as tabs are picked. Tab position links the fixed menu ids in tabIds to the store's
 * bottom_menu_items list: setBottomMenu labels and shows tabs by that index, and openTab looks up
 * the same index to decide what to open. Home replaces everything, the main menu replaces the
 * current screen with a back entry, and the other screens are added over what is shown.
 */
package com.velvemex.app234724.Mvvm.views.activity.MainActivity

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.fragment.CustomerCartFragment
import com.velvemex.app234724.Mvvm.views.fragment.CustomerHomeFragment
import com.velvemex.app234724.Mvvm.views.fragment.CustomerMyAccountFragment
import com.velvemex.app234724.Mvvm.views.fragment.CustomerSideMenuFromBottomNaviagtionFragment
import com.velvemex.app234724.Mvvm.views.fragment.CustomerProductCategoryFragment
import com.velvemex.app234724.Mvvm.views.fragment.CustomerProductSearchFragment
import com.velvemex.app234724.Mvvm.views.fragment.CustomerSettingsFragment
import com.velvemex.app234724.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The main screen: the store's screens in homeContainer, and the bottom navigation, whose tabs
 * stand by position for the store's bottom menu items.
 */
@AndroidEntryPoint
class NewMainActivity : Hilt_NewMainActivity() {

    var navigationView: BottomNavigationView? = null

    /**
     * Order matters here: position i pairs with bottom_menu_items[i] in both setBottomMenu and
     * openTab.
     */
    private val tabIds = intArrayOf(R.id.action_home, R.id.action_search, R.id.action_category, R.id.action_cart, R.id.action_account)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_main)
        navigationView = findViewById(R.id.navigationView)
        setBottomMenu()
        // An id not in tabIds gives indexOf -1, which getOrNull in openTab turns into no action.
        navigationView!!.setOnItemSelectedListener { item ->
            openTab(tabIds.indexOf(item.itemId))
            true
        }
        // Only on a fresh start; after recreation the FragmentManager brings back its own
        // fragments.
        if (savedInstanceState == null) openHome()
    }

    /** Opens what the tab's bottom menu item names. */
    private fun openTab(index: Int) {
        val item = NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!
            .bottom_menu_items.orEmpty().getOrNull(index) ?: return
        // Any other item_type opens nothing, though the listener still returns true and the tab
        // shows as selected.
        when (item.item_type) {
            "home" -> openHome()
            "main_menu" -> {
                NewSharedPreference.getInstance().putString("FromBottom", "0")
                // Replaces the current screen instead of adding over it, yet keeps a back-stack
                // entry to return to.
                supportFragmentManager.beginTransaction()
                    .replace(R.id.homeContainer, CustomerSideMenuFromBottomNaviagtionFragment(), "FirstFragment")
                    .addToBackStack(null).commit()
            }
            "product_categories" -> openOver(CustomerProductCategoryFragment(), "myorders")
            "cart" -> {
                NewSharedPreference.getInstance().putString("FromBottom", "1")
                openOver(CustomerCartFragment(), "FirstFragment")
            }
            "profile" -> openOver(CustomerMyAccountFragment(), "FirstFragment")
            "settings" -> openOver(CustomerSettingsFragment(), "FirstFragment")
            "product_search" -> {
                NewSharedPreference.getInstance().putString("FromMenu", "1")
                openOver(CustomerProductSearchFragment(), "FirstFragmentHome")
            }
        }
    }

    /** Adds a tab's screen over homeContainer with its back arrow, as the side menu's items open it. */
    private fun openOver(fragment: Fragment, tag: String) {
        NewSharedPreference.getInstance().putString("from", "home")
        NewSharedPreference.getInstance().putString("isBottom", "1")
        fragment.arguments = Bundle().apply { putString("iv_back", "yes") }
        // add keeps the screen beneath in place, so back pops this one and shows that screen
        // again.
        supportFragmentManager.beginTransaction().addToBackStack(null).add(R.id.homeContainer, fragment, tag).commit()
    }

    /** Shows the home dashboard alone in homeContainer. */
    private fun openHome() {
        // Clears the whole back stack first, so back from home leaves the activity. The pop is
        // queued, and the replace committed after it runs after it.
        supportFragmentManager.popBackStack(null, FragmentManager.POP_BACK_STACK_INCLUSIVE)
        supportFragmentManager.beginTransaction().replace(R.id.homeContainer, CustomerHomeFragment(), "home").commit()
    }

    /** Each tab takes its item's name and icon; a tab without an item, or with status off, hides. */
    private fun setBottomMenu() {
        val store = NewSharedPreference.getInstance().selectedNewStore!!
        val items = store.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items.orEmpty()
        for ((i, id) in tabIds.withIndex()) {
            val menuItem = navigationView!!.menu.findItem(id)
            val item = items.getOrNull(i)
            menuItem.isVisible = item?.status == 1
            if (item == null) continue
            menuItem.title = item.item_name
            val icons = store.aws_directory?.icons
            // Icon type "light" or "bold" picks that folder; anything else, including null, uses
            // regular.
            val iconType = when (item.item_icon_type) {
                "light" -> icons?.light
                "bold" -> icons?.bold
                else -> icons?.regular
            }
            // Each position has its own target class; index 4, the last in tabIds, takes
            // MenuIconTarget6.
            val target = when (i) {
                0 -> MenuIconTarget2(menuItem, this)
                1 -> MenuIconTarget3(menuItem, this)
                2 -> MenuIconTarget4(menuItem, this)
                3 -> MenuIconTarget5(menuItem, this)
                else -> MenuIconTarget6(menuItem, this)
            }
            // The icon's URL is aws_url, the chosen folder and item_icon joined by "/"; Glide
            // loads it as a bitmap into the tab's target.
            Glide.with(this).asBitmap().load(store.aws_url + "/" + iconType + "/" + item.item_icon).into(target)
        }
    }
}
