/*
 * Tests the journal store's blog search, opened from that store's menu item. A keyword must find
 * matching posts, a miss must show the empty state, and a keyword that found posts must be kept in
 * the search history. The list fragment decides what it holds only some time after its pages
 * arrive, so two tests move the main looper's clock forward before checking.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.view.View
import com.velvemex.app234724.BlogScreens
import com.velvemex.app234724.Mvvm.views.activity.BlogDetails.CustomerBlogDetailsActivity
import com.velvemex.app234724.Mvvm.views.activity.BlogSearch.CustomerBlogSearchActivity
import com.velvemex.app234724.R
import com.velvemex.app234724.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import android.os.Looper
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class CustomerBlogSearchFragmentTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun aWordOfATitleFindsThatPost() {
        val main = BlogScreens.menuItem(app, "velvet-journal", "Search the Journal")
        BlogScreens.search(BlogScreens.top<CustomerBlogSearchFragment>(app, main), "emerald")
        val list = BlogScreens.shownList(app, main)

        assertEquals(listOf("Colour of the Month: Emerald"), BlogScreens.titles(list))
    }

    @Test
    fun theSearchAndPostScreensOpenWithNoStoreSavedYet() {
        // Each activity is built without launch(), so no store is saved, yet each must still show
        // its one screen.
        for (screen in listOf(CustomerBlogSearchActivity::class.java, CustomerBlogDetailsActivity::class.java)) {
            val activity = Robolectric.buildActivity(screen).setup().get()
            app.idleUntil { true }
            // The class name serves as the assertion message, naming the screen that failed.
            assertEquals(screen.simpleName, 1, activity.supportFragmentManager.backStackEntryCount)
        }
    }

    @Test
    fun aKeywordThatFoundPostsShowsInTheHistoryAfterBack() {
        val main = BlogScreens.menuItem(app, "velvet-journal", "Search the Journal")
        val search = BlogScreens.top<CustomerBlogSearchFragment>(app, main)
        BlogScreens.search(search, "emerald")
        val list = BlogScreens.shownList(app, main)
        // the list keeps the keyword when it judges what it holds, 20 s after the pages come
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))

        // Back closes the list and returns to the search screen, whose history is then read.
        list.requireView().findViewById<View>(R.id.relateBack).performClick()
        app.idleUntil { list.view == null }

        // emerald must be the only entry, kept because its search found posts.
        assertEquals(listOf("emerald"), app.shownTexts(search.requireView().findViewById(R.id.history_recycler)))
    }

    @Test
    fun aSearchWithNoMatchShowsTheEmptyState() {
        val main = BlogScreens.menuItem(app, "velvet-journal", "Search the Journal")
        BlogScreens.search(BlogScreens.top<CustomerBlogSearchFragment>(app, main), "zebra")
        val list = BlogScreens.top<CustomerBlogPaggereFregment>(app, main)
        // Waits until the request carrying the keyword has been sent, so the clock is moved only
        // after the search is underway.
        app.idleUntil { app.backend.requests.any { it.startsWith("/site/posts?&search=zebra") } }
        // the list judges what it holds 20 s after the pages come
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(21))

        // No posts arrived, so the no-results view is shown and the list is hidden.
        assertEquals(0, list.paggingPostAdapter.itemCount)
        assertEquals(View.VISIBLE, list.requireView().findViewById<View>(R.id._relativeNoBlogFoundFound).visibility)
        assertEquals(View.GONE, list.requireView().findViewById<View>(R.id._recyclerPosts).visibility)
    }
}
