/*
 * Searches from the Search tab (the bottom item action_category, whose screen carries the tag
 * FirstFragmentHome) and checks the product list that the search opens. The checks cover its
 * heading, the names in order, the no-match panel and a late first page. They also cover the
 * stored search history, which the tab shows again.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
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
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class CustomerProductSearchFragmentTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun aSearchListsTheMatchesByPopularityAndJoinsTheHistory() {
        val main = app.launch()
        ProductScreens.search(app, main, "scarf")
        val list = ProductScreens.shownList(app, main)

        assertEquals("scarf", ProductScreens.heading(list))
        // Compared as is, unlike the category test, so the order itself is under test.
        assertEquals(listOf("Silk Velvet Scarf", "Devoré Velvet Scarf", "Velvet Infinity Scarf"), ProductScreens.names(list))
        // afterCheck advances the main looper 16 s, so whatever the screen does after a delay has
        // run before the stored history is read.
        ProductScreens.afterCheck(app)
        assertEquals(listOf("scarf"), NewSharedPreference.getInstance().searchArrayList)

        main.navigationView!!.selectedItemId = R.id.action_home
        main.navigationView!!.selectedItemId = R.id.action_category
        app.idleUntil { main.supportFragmentManager.findFragmentByTag("FirstFragmentHome")?.view != null }
        val again = main.supportFragmentManager.findFragmentByTag("FirstFragmentHome")!!.requireView()
        assertEquals(listOf("scarf"), app.shownTexts(again.findViewById<RecyclerView>(R.id.history_recycler)))
    }

    @Test
    fun aSearchWithNoMatchShowsNoProductFound() {
        val main = app.launch()
        ProductScreens.search(app, main, "zzz")
        // Taken directly rather than through shownList, which waits for items that a no-match
        // search never brings.
        val list = main.supportFragmentManager.fragments.last() as com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main.ProductListScreenFragment
        app.idleUntil { ProductScreens.isShown(list, R.id._relativeNoProductFound) }
        ProductScreens.afterCheck(app)

        assertTrue(ProductScreens.isShown(list, R.id._relativeNoProductFound))
        assertFalse(ProductScreens.isShown(list, R.id._recyclerProducts))
        assertTrue(app.shownTexts(list.requireView()).contains("No product found"))
        // A search without a match stays out of the history.
        assertTrue(NewSharedPreference.getInstance().searchArrayList.isEmpty())
    }

    @Test
    fun aSearchWhoseFirstPageComesAfterTenSecondsListsItOnceItComes() {
        val main = app.launch()
        // The backend's latency is raised before the search so that its first page comes late;
        // idleFor then moves the main looper 11 s on.
        app.backend.latency = 1000
        ProductScreens.search(app, main, "scarf")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        val list = ProductScreens.shownList(app, main)

        // 3 is the number of scarf matches in the first test; once they are in, neither the
        // progress bar nor the no-match panel may still show.
        assertEquals(3, list.pagginProductAdapter.itemCount)
        assertTrue(ProductScreens.isShown(list, R.id._recyclerProducts))
        assertFalse(ProductScreens.isShown(list, R.id._relativeNoProductFound))
        assertFalse(ProductScreens.isShown(list, R.id._productProgress))
    }
}
