/*
 * Robolectric tests of the home screen's dashboard sections, its pull-to-refresh, the cart badge
 * and the recently viewed list. home() launches the main activity and waits until the first
 * section list is visible. shownSections() parses the same dashboard JSON that the backend serves
 * and applies the rules the screen is expected to follow, so the assertions compare shown text
 * against that data rather than fixed strings. Some tests change the backend's catalogue JSON or
 * the cart table before home() runs; the refresh test changes it afterwards and then pulls to
 * fetch again.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.google.gson.Gson
import com.velvemex.app234724.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.velvemex.app234724.R
import com.velvemex.app234724.RoomDatabase.AppDataBase
import com.velvemex.app234724.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class CustomerHomeFragmentTest {
    @get:Rule
    val app = RunningApp()

    /** The stand-in's sections, as the app is to show them: enabled, with items, by position. */
    private fun shownSections() = Gson().fromJson(app.site("dashboard"), Array<DashboardResponseModel>::class.java)
        .filter { it.enable == "1" && !it.value.isNullOrEmpty() }.sortedBy { it.position.toString().toInt() }

    private fun home(): CustomerHomeFragment {
        val main = app.launch()
        val home = main.supportFragmentManager.findFragmentByTag("home") as CustomerHomeFragment
        // recyclerView1 turning visible is taken as the sign that the dashboard has loaded.
        app.idleUntil { home.view?.findViewById<View>(R.id.recyclerView1)?.visibility == View.VISIBLE }
        return home
    }

    @Test
    fun homeShowsTheSectionsInTheStandInsOrderWithTheirItems() {
        val texts = app.shownTexts(home().requireView().findViewById(R.id.nested))

        val sections = shownSections()
        val labels = sections.map { it.label.toString() }.filter { it.isNotBlank() }
        // Filtering the shown texts down to the labels keeps their screen order, so this checks
        // both the order of the labels and that each appears once.
        assertEquals(labels, texts.filter { it in labels })
        val featured = sections.first { it.item_type == "featured_products" }
        // The item checks are limited to the texts from the featured label onward, so a match in
        // an earlier section does not count.
        val after = texts.subList(texts.indexOf(featured.label.toString()), texts.size)
        assertTrue(after.contains(featured.value!![0].name.toString()))
        assertTrue(after.contains("$" + featured.value!![0].price))
    }

    @Test
    fun pullToRefreshFetchesTheSectionsAgain() {
        val swipe = home().requireView().findViewById<SwipeRefreshLayout>(R.id._swipeRefresh)
        // The count is taken first, so the assertion below proves that exactly one more dashboard
        // fetch happened.
        val fetches = app.backend.requests.count { it.endsWith("/dashboard") }

        pull(swipe)

        assertEquals(fetches + 1, app.backend.requests.count { it.endsWith("/dashboard") })
        assertFalse(swipe.isRefreshing)
    }

    @Test
    fun pullToRefreshAfterTheShopTabShowsTheChangedSections() {
        val view = home().requireView()
        // Selecting the search tab opens a fragment tagged "myorders"; its back button is tapped
        // next, so the home screen is shown again before the refresh.
        app.main.get().navigationView!!.selectedItemId = R.id.action_search
        val shop = app.main.get().supportFragmentManager
        app.idleUntil { shop.findFragmentByTag("myorders")?.view != null }
        shop.findFragmentByTag("myorders")!!.requireView().findViewById<View>(R.id.relateBack).performClick()
        app.idleUntil { shop.findFragmentByTag("myorders") == null }

        // This edits the backend's dashboard JSON in place, so only the next fetch returns the new
        // label.
        app.backend.catalogue["dashboard"].asJsonArray.map { it.asJsonObject }
            .first { it["item_type"].asString == "featured_products" }.addProperty("label", "Staff Picks")
        val fetches = app.backend.requests.count { it.endsWith("/dashboard") }
        pull(view.findViewById(R.id._swipeRefresh))
        app.idleUntil { app.backend.requests.count { it.endsWith("/dashboard") } > fetches && app.shownTexts(view).contains("Staff Picks") }

        assertTrue(app.shownTexts(view.findViewById(R.id.nested)).contains("Staff Picks"))
        // The old label has to be gone, which shows the list was rebuilt rather than added to.
        assertFalse(app.shownTexts(view.findViewById(R.id.nested)).contains("Featured"))
    }

    /** Pulls [swipe] down as a person does: its spinner shows and its listener runs. */
    private fun pull(swipe: SwipeRefreshLayout) {
        // SwipeRefreshLayout keeps its refresh listener in the private field mListener, so
        // reflection is used to call it the same way a drag would; a rename of that field throws
        // NoSuchFieldException.
        val listener = SwipeRefreshLayout::class.java.getDeclaredField("mListener").apply { isAccessible = true }
        // Refreshing is turned on first so that the wait below ends only when the app turns it
        // off.
        swipe.isRefreshing = true
        (listener.get(swipe) as SwipeRefreshLayout.OnRefreshListener).onRefresh()
        app.idleUntil { !swipe.isRefreshing }
    }

    @Test
    fun cartBadgeCountsTheRowsOfTheCartTable() {
        // The rows go straight into the Room database's cart table through its SQLite helper,
        // before home() starts, so the first badge update counts them.
        val db = AppDataBase.getAppDatabase(RuntimeEnvironment.getApplication())!!.openHelper.writableDatabase
        for (product in listOf("101", "102")) {
            db.execSQL("INSERT INTO cart (productID, productQuantity) VALUES (?, ?)", arrayOf(product, "3"))
        }

        val badge = home().requireView().findViewById<android.widget.TextView>(R.id.cartMarker)
        app.idleUntil { badge.visibility == View.VISIBLE }
        // The badge counts rows, not quantities: two rows of quantity 3 show "2", not "6".
        assertEquals("2", badge.text.toString())
    }

    @Test
    fun viewedProductsShowInRecentlyViewedLatestFirstAndOnce() {
        val home = home()
        val manager = app.main.get().supportFragmentManager
        // The first two items of the featured section are the products that get viewed.
        val names = shownSections().first { it.item_type == "featured_products" }.value!!.take(2).map { it.name.toString() }
        // the first is viewed again: it comes first, once
        for (name in names + names[0]) {
            val found = ArrayList<View>()
            home.requireView().findViewById<View>(R.id.recyclerView3).findViewsWithText(found, name, View.FIND_VIEWS_WITH_TEXT)
            (found.first().parent as View).performClick()
            app.idleUntil { manager.findFragmentByTag("OpenProduct")?.view?.let { app.shownTexts(it).contains(name) } == true }
            manager.findFragmentByTag("OpenProduct")!!.requireView().findViewById<View>(R.id.relateBack).performClick()
            app.idleUntil { manager.findFragmentByTag("OpenProduct") == null }
        }

        // Pausing and resuming the main activity makes the home screen rebuild its recently viewed
        // list.
        app.main.pause().resume() // home shows again
        val recent = home.requireView().findViewById<View>(R.id.recyclerView7)
        val expected = listOf("Recently Viewed") + names
        // an earlier redraw (home's timer) may still show the list as it stood before the last view
        app.idleUntil { app.shownTexts(recent).filter { !it.startsWith("$") } == expected }

        assertEquals(expected, app.shownTexts(recent).filter { !it.startsWith("$") })
    }

    @Test
    fun aSectionWhoseEnableFlagIsOffIsNotShown() {
        val view = home().requireView()
        val off = Gson().fromJson(app.site("dashboard"), Array<DashboardResponseModel>::class.java)
            .first { it.enable == "0" }
        // The section's position picks its view, so a position of 3 maps to the id named
        // recyclerView3.
        val slot = view.resources.getIdentifier("recyclerView" + off.position, "id", view.context.packageName)

        assertEquals(View.GONE, view.findViewById<RecyclerView>(slot).visibility)
        assertFalse(app.shownTexts(view).contains(off.label.toString()))
    }

    @Test
    fun aSectionThatComesWithoutItsStyleStillShowsItsProducts() {
        // The "style" key is removed from the sale section before home() fetches, so the first
        // load already lacks it.
        app.backend.catalogue["dashboard"].asJsonArray.map { it.asJsonObject }.first { it["item_type"].asString == "sale_products" }.remove("style")
        val sale = shownSections().first { it.item_type == "sale_products" }

        val texts = app.shownTexts(home().requireView().findViewById(R.id.nested))

        assertTrue(texts.contains(sale.label.toString()))
        assertTrue(texts.contains(sale.value!![0].name.toString()))
    }
}
