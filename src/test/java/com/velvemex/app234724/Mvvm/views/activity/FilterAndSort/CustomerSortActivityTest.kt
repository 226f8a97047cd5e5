/*
 * Covers the sort screen that a category list starts. The first test picks descending price from
 * the six listed orders and expects the list to reload in that order, with a request carrying
 * order=desc&orderby=price. The second closes the sort screen with its cross and expects the list
 * to keep paging as before. In both tests the main activity is paused and stopped while the sort
 * activity is in front, and restarted afterwards.
 */
package com.velvemex.app234724.Mvvm.views.activity.FilterAndSort

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.ProductScreens
import com.velvemex.app234724.R
import com.velvemex.app234724.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class CustomerSortActivityTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun aChosenOrderReloadsTheListInIt() {
        val main = app.launch()
        val list = ProductScreens.openCategory(app, main, "Bags")
        list.requireView().findViewById<android.view.View>(R.id.sortLay).performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        app.main.pause().stop()
        val sort = Robolectric.buildActivity(CustomerSortActivity::class.java, intent).setup().get()
        val rows = sort.findViewById<RecyclerView>(R.id.sort_recycler)
        app.idleUntil { rows.childCount > 0 }

        assertEquals(listOf("Default sorting", "Sort by average rating", "Sort by most recent", "Sort by popularity",
            "Sort by price (asc)", "Sort by price (desc)"), app.shownTexts(rows))
        (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.first { it.text.toString() == "Sort by price (desc)" }.performClick()
        assertTrue(sort.isFinishing)
        app.main.start().resume()
        val byPriceDesc = listOf("Velvet Clutch Bag", "Velvet Tote Bag", "Velvet Crossbody Bag", "Velvet Wash Bag")
        app.idleUntil { ProductScreens.names(list) == byPriceDesc }
        ProductScreens.afterCheck(app)

        assertTrue(app.backend.requests.any { it.contains("order=desc&orderby=price") })
        assertEquals(byPriceDesc, ProductScreens.names(list))
        assertTrue(ProductScreens.isShown(list, R.id._recyclerProducts))
    }

    @Test
    @Config(qualifiers = "w360dp-h640dp")
    fun aSortClosedWithoutAChoiceLeavesTheListItsOwnPages() {
        val main = app.launch()
        val list = ProductScreens.openCategory(app, main, "Accessories")
        // On this shorter screen the first load holds fewer than 25 items, so reaching 25 below
        // requires further pages.
        assertTrue(list.pagginProductAdapter.itemCount < 25)
        list.requireView().findViewById<android.view.View>(R.id.sortLay).performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        app.main.pause().stop()
        val sort = Robolectric.buildActivity(CustomerSortActivity::class.java, intent).setup()
        sort.get().findViewById<android.view.View>(R.id.relateCross).performClick()
        // Unlike the first test, the sort activity is destroyed before main resumes, with no order
        // chosen.
        sort.pause().stop().destroy()
        app.main.start().resume()

        val recycler = list.requireView().findViewById<RecyclerView>(R.id._recyclerProducts)
        // Each check scrolls to the current last item so the paging adapter asks for more, and the
        // wait ends once all 25 items are loaded.
        app.idleUntil {
            recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
            list.pagginProductAdapter.itemCount == 25
        }

        // The expected names are those of every catalogue product whose categories include 17.
        // Comparing sorted lists checks that the same products are present without depending on
        // their order.
        val accessories = app.backend.catalogue["products"].asJsonArray.map { it.asJsonObject }
            .filter { p -> p["categories"].asJsonArray.any { it.asInt == 17 } }.map { it["name"].asString }
        assertEquals(accessories.sorted(), ProductScreens.names(list).sorted())
    }
}
