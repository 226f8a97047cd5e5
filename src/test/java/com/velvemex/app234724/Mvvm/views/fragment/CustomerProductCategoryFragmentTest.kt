/*
 * Walks the running app to its Shop tab (the bottom item action_search, whose fragment carries the
 * tag myorders) and checks three things: the category tree, one category's product list with the
 * request behind it, and that back from the tab shows home without finishing the activity.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.ProductScreens
import com.velvemex.app234724.R
import com.velvemex.app234724.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class CustomerProductCategoryFragmentTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun theShopTabShowsTheCategoryTreeAndACategoryListsItsProducts() {
        val main = app.launch()
        val list = ProductScreens.openCategory(app, main, "Cushions")

        val tree = main.supportFragmentManager.findFragmentByTag("myorders")!!.requireView().findViewById<RecyclerView>(R.id.category_recycler)
        // shownTexts flattens the shown TextViews in tree order, so each row gives its name and
        // then its bracketed count, and each child follows its parent (Cushions 4 plus Throws 3
        // make Home Textiles 7).
        assertEquals(listOf("Home Textiles", "(7)", "Cushions", "(4)", "Throws", "(3)", "Fashion", "(7)", "Scarves", "(3)", "Bags", "(4)",
            "Accessories", "(25)", "Uncategorized", "(0)"), app.shownTexts(tree))
        assertEquals("Cushions", ProductScreens.heading(list))
        // Both sides are sorted, so only which products are listed counts here, not their order.
        assertEquals(listOf("Pleated Velvet Cushion", "Round Velvet Bolster", "Velvet Cushion Emerald", "Velvet Cushion Ruby").sorted(),
            ProductScreens.names(list).sorted())
        // The list must fetch through the search endpoint with category 12 first in its query.
        assertTrue(app.backend.requests.any { it.startsWith("/site/products/search?category=12&") })
    }

    @Test
    fun backOnTheShopTabReturnsToHome() {
        val main = app.launch()
        main.navigationView!!.selectedItemId = R.id.action_search
        app.idleUntil { main.supportFragmentManager.findFragmentByTag("myorders")?.view != null }

        main.onBackPressedDispatcher.onBackPressed()
        app.idleUntil { main.supportFragmentManager.findFragmentByTag("myorders") == null }

        // Back must pop the tab, not close the activity.
        assertFalse(main.isFinishing)
        assertNull(main.supportFragmentManager.findFragmentByTag("myorders"))
        assertTrue(main.supportFragmentManager.findFragmentByTag("home")!!.requireView().isShown)
    }
}
