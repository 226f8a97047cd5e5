package com.velvemex.app234724.Mvvm.views.activity.MainActivity

import android.os.Bundle
import com.bumptech.glide.Glide
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.R
import dagger.hilt.android.AndroidEntryPoint

/**
 * The main screen: the store's screens in homeContainer, and the bottom navigation, whose tabs
 * stand by position for the store's bottom menu items.
 */
@AndroidEntryPoint
class NewMainActivity : Hilt_NewMainActivity() {

    var navigationView: BottomNavigationView? = null

    private val tabIds = intArrayOf(R.id.action_home, R.id.action_search, R.id.action_category, R.id.action_cart, R.id.action_account)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_main)
        navigationView = findViewById(R.id.navigationView)
        setBottomMenu()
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
            val iconType = when (item.item_icon_type) {
                "light" -> icons?.light
                "bold" -> icons?.bold
                else -> icons?.regular
            }
            val target = when (i) {
                0 -> MenuIconTarget2(menuItem, this)
                1 -> MenuIconTarget3(menuItem, this)
                2 -> MenuIconTarget4(menuItem, this)
                3 -> MenuIconTarget5(menuItem, this)
                else -> MenuIconTarget6(menuItem, this)
            }
            Glide.with(this).asBitmap().load(store.aws_url + "/" + iconType + "/" + item.item_icon).into(target)
        }
    }
}
