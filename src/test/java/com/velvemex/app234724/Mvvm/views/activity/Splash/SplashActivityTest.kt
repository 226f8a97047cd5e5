/*
 * Launches the app through the RunningApp rule and checks what the launch leaves behind. That
 * covers the store, API paths and settings saved in NewSharedPreference, and the tabs of the main
 * screen's bottom navigation.
 */
package com.velvemex.app234724.Mvvm.views.activity.Splash

import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.R
import com.velvemex.app234724.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun launcherLoadsTheStoreAndOpensTheMainScreenWithItsBottomItems() {
        val main = app.launch()

        val preferences = NewSharedPreference.getInstance()
        assertEquals("Velvet Shop", preferences.selectedNewStore!!.theme!!.base_style!!.header_app_name)
        assertEquals("products", preferences.getString(Constants.getCustomerProductsApi))
        assertEquals("menus/pages", preferences.getString(Constants.customerSideMenuPagesApi))
        assertTrue(preferences.getString("responseSettingData").contains("woocommerce_currency_pos"))

        val menu = main.navigationView!!.menu
        // Menu items that are not visible are dropped before comparing, so only the tabs a user
        // sees must match the five titles, in menu order.
        val shown = (0 until menu.size()).map { menu.getItem(it) }.filter { it.isVisible }.map { it.title.toString() }
        assertEquals(listOf("Home", "Shop", "Search", "Cart", "Menu"), shown)
        // Checks position 0 of the full menu, hidden items included, so Home must be the menu's
        // very first item and not just the first one visible.
        assertEquals(R.id.action_home, menu.getItem(0).itemId)
    }
}
