/*
 * Tests the journal store's menu screens that list the items of a custom post type or taxonomy.
 * One test reads a type's items in order. The other points a taxonomy menu item at a rest base the
 * backend does not serve. It then checks that the screen ends in its empty state with the spinner
 * stopped.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.BlogScreens
import com.velvemex.app234724.R
import com.velvemex.app234724.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomerBottomPostsAndTaxnomyFragmentTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun theMenusCustomTypeItemListsOnlyThatTypesItems() {
        val main = BlogScreens.menuItem(app, "velvet-journal", "Lookbook")
        val posts = BlogScreens.top<CustomerBottomPostsAndTaxnomyFragment>(app, main).requireView().findViewById<RecyclerView>(R.id._recyclerPosts)
        app.idleUntil { posts.childCount > 0 }

        // Each row shows two texts with the title first, so the even indices give the titles in
        // list order.
        assertEquals(listOf("Winter Lookbook", "Evening Edit", "Spring Lookbook"), app.shownTexts(posts).filterIndexed { i, _ -> i % 2 == 0 })
    }

    @Test
    fun aTaxonomyTheSiteLacksStopsTheSpinnerOnTheEmptyState() {
        // Edits the journal store's overrides in the backend before the menu is opened, so the
        // Tags item asks for moods.
        val journal = app.backend.stores["apps"].asJsonArray.map { it.asJsonObject }.first { it["client_id"].asString == "velvet-journal" }
        journal["store_overrides"].asJsonObject["theme"].asJsonObject["app_settings"].asJsonObject["menu"].asJsonObject["custom_pro_menus"]
            .asJsonArray.map { it.asJsonObject }.first { it["item_name"].asString == "Tags" }.addProperty("rest_base", "moods")
        val main = BlogScreens.menuItem(app, "velvet-journal", "Tags")
        val screen = BlogScreens.top<CustomerBottomPostsAndTaxnomyFragment>(app, main).requireView()
        app.idleUntil { screen.findViewById<View>(R.id._postProgress).visibility == View.GONE }

        // The request must go out for the changed rest base.
        assertTrue(app.backend.requests.any { it.startsWith("/site/content/moods") })
        assertEquals(View.GONE, screen.findViewById<View>(R.id._postProgress).visibility)
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id._relativeNoBlogFoundFound).visibility)
    }
}
