/*
 * Checks the product list screen as reached from home's featured section, from a search and from a
 * category: its order, its paging, its price formatting and the hiding of out-of-stock items. Shop
 * settings are changed by editing the settings JSON cached in preferences before the list opens.
 * Results are compared against the names, shown texts and recorded requests that ProductScreens
 * and RunningApp expose.
 */
package com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.fragment.CustomerHomeFragment
import com.velvemex.app234724.ProductScreens
import com.velvemex.app234724.R
import com.velvemex.app234724.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
class ProductListScreenFragmentTest {
    @get:Rule
    val app = RunningApp()

    /** Changes one of the shop settings the app has cached, as if the store had changed it. */
    private fun setting(id: String, value: String) {
        val preferences = NewSharedPreference.getInstance()
        // The regex finds the entry whose id matches and replaces its quoted value, keeping the
        // matched prefix through $1. For example,
        // "id":"woocommerce_price_num_decimals","value":"2" becomes the same text ending in
        // "value":"1". If the value is not a quoted string placed directly after the id, nothing
        // matches and the cache is left unchanged.
        preferences.putString("responseSettingData", preferences.getString("responseSettingData")
            .replace(Regex("(\"id\":\"$id\",\"value\":)\"[^\"]*\""), "$1\"$value\""))
    }

    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    fun homesFeaturedViewAllListsTheFeaturedProductsInTheShopsDefaultOrder() {
        val main = app.launch()
        val home = main.supportFragmentManager.findFragmentByTag("home") as CustomerHomeFragment
        app.idleUntil { home.view?.findViewById<RecyclerView>(R.id.recyclerView3)?.childCount ?: 0 > 0 }
        home.requireView().findViewById<RecyclerView>(R.id.recyclerView3).findViewById<View>(R.id._relativeFeatureProduct).performClick()
        val list = ProductScreens.shownList(app, main)

        assertEquals("Featured", ProductScreens.heading(list))
        // the shop's default order is menu_order, which the list asks for descending
        assertEquals(listOf("Velvet Eye Mask", "Velvet Jewellery Box", "Velvet Wash Bag", "Velvet Clutch Bag", "Quilted Velvet Throw",
            "Velvet Throw Midnight", "Velvet Cushion Ruby", "Velvet Cushion Emerald"), ProductScreens.names(list))
        assertTrue(app.shownTexts(list.requireView()).containsAll(listOf("Velvet Eye Mask", "$14.40", "$18.00")))
    }

    @Test
    fun theSecondPageLoadsOnScrollAndNoProductRepeats() {
        val main = app.launch()
        ProductScreens.search(app, main, "velvet")
        val list = ProductScreens.shownList(app, main)
        // The first page holds 10 items, and no page-2 request has been made before the scroll.
        assertEquals(10, list.pagginProductAdapter.itemCount)
        assertFalse(app.backend.requests.any { it.contains("page=2") })

        val recycler = list.requireView().findViewById<RecyclerView>(R.id._recyclerProducts)
        recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
        // Scrolling to the last item makes the list request page 2, and the second page adds 9
        // items for a total of 19. The distinct-id count below checks that none of them repeats a
        // first-page product.
        app.idleUntil { list.pagginProductAdapter.itemCount == 19 }

        assertTrue(app.backend.requests.any { it.startsWith("/site/products?&search=velvet&orderby=popularity&page=2&per_page=10") })
        assertEquals(19, list.pagginProductAdapter.snapshot().items.map { it.id }.distinct().size)
    }

    @Test
    @Config(qualifiers = "w360dp-h2400dp")
    fun pricesFollowTheShopsCurrencyPositionAndDecimals() {
        val main = app.launch()
        setting("woocommerce_currency_pos", "right_space")
        setting("woocommerce_price_num_decimals", "1")
        val list = ProductScreens.openCategory(app, main, "Cushions")

        val texts = app.shownTexts(list.requireView())
        // With right_space and one decimal, 18 is shown as "18.0 $". The shown texts are passed as
        // the failure message so a mismatch shows what was rendered.
        assertTrue(texts.toString(), texts.containsAll(listOf("18.0 $", "28.0 $", "35.0 $")))
    }

    @Test
    fun outOfStockProductsAreLeftOutWhenTheShopHidesThem() {
        val main = app.launch()
        setting("woocommerce_hide_out_of_stock_items", "yes")
        val list = ProductScreens.openCategory(app, main, "Cushions")

        assertEquals(listOf("Pleated Velvet Cushion", "Round Velvet Bolster", "Velvet Cushion Ruby"), ProductScreens.names(list).sorted())
        // The setting turns into stock_status=instock on the category's search request. Names are
        // compared after sorting, so their order does not matter.
        assertTrue(app.backend.requests.any { it.startsWith("/site/products/search?category=12&") && it.contains("stock_status=instock") })
    }
}
