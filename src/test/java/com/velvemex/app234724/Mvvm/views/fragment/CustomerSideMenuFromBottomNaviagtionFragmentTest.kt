/*
 * Opens the side menu from home's hamburger under several clients of the backend and checks which
 * menu list each client shows, and that its rows match what the backend serves. It also checks
 * that tapping a row opens home or a category's product list, and that share sends the store's
 * link through a chooser.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.activity.MainActivity.NewMainActivity
import com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main.ProductListScreenFragment
import com.velvemex.app234724.R
import com.velvemex.app234724.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomerSideMenuFromBottomNaviagtionFragmentTest {
    @get:Rule
    val app = RunningApp()

    /**
     * Set by openMenu; the tests read it once the menu is open, to inspect fragments and started
     * intents.
     */
    private lateinit var main: NewMainActivity

    /** Starts the app as the given app client and opens the menu with home's hamburger. */
    private fun openMenu(client: String? = null): View {
        // A null client keeps the app's own client; otherwise the secret is built from the id, so
        // velvet-pro-menu is paired with velvet-pro-menu-secret.
        if (client != null) {
            NewSharedPreference.getInstance().putString(Constants.AMS_CLIENT_ID, client)
            NewSharedPreference.getInstance().putString(Constants.AMS_CLIENT_SECRET, "$client-secret")
        }
        main = app.launch()
        app.idleUntil { main.findViewById<View>(R.id.relateHamburger)?.visibility == View.VISIBLE }
        main.findViewById<View>(R.id.relateHamburger).performClick()
        app.idleUntil { main.supportFragmentManager.findFragmentByTag("FirstFragmentHome")?.view != null }
        return main.supportFragmentManager.findFragmentByTag("FirstFragmentHome")!!.requireView()
    }

    private fun rows(menu: View, list: Int): List<String> {
        val recycler = menu.findViewById<RecyclerView>(list)
        // The wait is for at least one item; if the list stays empty, idleUntil gives up after 10
        // s and the [] returned fails the comparison.
        app.idleUntil { (recycler.adapter?.itemCount ?: 0) > 0 }
        return app.shownTexts(recycler)
    }

    @Test
    fun hamburgerOpensTheMenuWithTheStandInsRowsInOrder() {
        val menu = openMenu()

        // The expected titles come from the backend's Main menu as the app's client receives it,
        // so the test follows the data instead of fixed titles.
        val expected = Gson().fromJson(app.site("menus?menu_name=Main%20menu"), JsonArray::class.java)
            .map { it.asJsonObject["title"].asString }
        assertEquals(expected, rows(menu, R.id._recyclerMenu))
    }

    @Test
    fun eachMenuTypeShowsItsOwnList() {
        val custom = openMenu("velvet-custom-menu")
        assertEquals(listOf("About Us", "Shipping and Returns"), rows(custom, R.id._recyclerMenuData))
        // The category rows must match the backend's category names in the order the backend
        // returns them.
        val categories = Gson().fromJson(app.site("products/categories?category="), JsonArray::class.java)
            .map { it.asJsonObject["name"].asString }
        assertEquals(categories, rows(custom, R.id._recyclerMenuCategory))
        // The custom lists come with the pro list gone; the next test checks the reverse for
        // _recyclerMenu.
        assertEquals(View.GONE, custom.findViewById<View>(R.id._defaultFromrecyclerMenu).visibility)
    }

    @Test
    fun customProMenuShowsItsOwnRows() {
        val pro = openMenu("velvet-pro-menu")
        assertEquals(listOf("Home", "All Categories", "Our Pages"), rows(pro, R.id._defaultFromrecyclerMenu))
        assertEquals(View.GONE, pro.findViewById<View>(R.id._recyclerMenu).visibility)
    }

    @Test
    fun aProMenuRowWithoutAPostTypeOpensItsScreen() {
        // Before launch, the post_type is removed from the first custom pro menu entry in that
        // client's stored app data, so the row tapped below has none.
        app.backend.stores["apps"].asJsonArray.map { it.asJsonObject }.first { it["client_id"].asString == "velvet-pro-menu" }
            .getAsJsonObject("store_overrides").getAsJsonObject("theme").getAsJsonObject("app_settings").getAsJsonObject("menu")
            .getAsJsonArray("custom_pro_menus")[0].asJsonObject.remove("post_type")
        val recycler = openMenu("velvet-pro-menu").findViewById<RecyclerView>(R.id._defaultFromrecyclerMenu)
        app.idleUntil { recycler.childCount > 0 }

        (0 until recycler.childCount).map { recycler.getChildAt(it) }.first { app.shownTexts(it) == listOf("Home") }.performClick()

        // A row without a post type must still open a screen: CustomerHomeFragment under the tag
        // FirstFragment.
        app.idleUntil { main.supportFragmentManager.findFragmentByTag("FirstFragment") != null }
        assertTrue(main.supportFragmentManager.findFragmentByTag("FirstFragment") is CustomerHomeFragment)
    }

    @Test
    fun aProductCategoryRowListsThatCategorysProducts() {
        val menu = openMenu()
        val recycler = menu.findViewById<RecyclerView>(R.id._recyclerMenu)
        app.idleUntil { recycler.childCount > 0 }
        (0 until recycler.childCount).map { recycler.getChildAt(it) }
            .first { app.shownTexts(it) == listOf("Cushions") }.findViewById<View>(R.id.mainLay).performClick()

        app.idleUntil { main.supportFragmentManager.fragments.last() is ProductListScreenFragment }
        // The fragment appearing is not enough; the list must also send its search for category
        // 12.
        app.idleUntil { app.backend.requests.any { it.startsWith("/site/products/search?category=12") } }
        assertTrue(main.supportFragmentManager.fragments.last() is ProductListScreenFragment)
    }

    @Test
    fun shareSendsTheStoresShareLink() {
        openMenu().findViewById<View>(R.id._relativeShare).performClick()

        // Share starts a chooser whose EXTRA_INTENT holds the ACTION_SEND. Its text must equal the
        // app_share_url of the store saved in NewSharedPreference.
        val chooser = shadowOf(main).nextStartedActivity
        val share = chooser.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, share.action)
        assertEquals(NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.general_settings!!.app_share_url,
            share.getStringExtra(Intent.EXTRA_TEXT))
    }
}
