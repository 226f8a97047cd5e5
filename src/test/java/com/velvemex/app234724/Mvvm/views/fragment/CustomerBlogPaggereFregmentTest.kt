/*
 * Checks the paged post list opened from home's view-all sections. The newest-posts list loads ten
 * at a time and pulls later pages as it is scrolled. The sticky section holds only sticky posts,
 * in backend order.
 */
package com.velvemex.app234724.Mvvm.views.fragment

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
class CustomerBlogPaggereFregmentTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun homesBlogViewAllListsEveryPostNewestFirstAcrossPages() {
        val main = app.launch()
        BlogScreens.homeViewAll(app, main, R.id.recyclerView8)
        val list = BlogScreens.shownList(app, main)
        // Only the first page of ten has arrived before any scrolling.
        assertEquals(10, list.paggingPostAdapter.itemCount)

        val recycler = list.requireView().findViewById<RecyclerView>(R.id._recyclerPosts)
        // Scrolling to the last row makes the list load the next page. The wait then runs until
        // every post is in.
        recycler.scrollToPosition(recycler.adapter!!.itemCount - 1)
        val all = BlogScreens.posts(app).map(BlogScreens::title)
        app.idleUntil { list.paggingPostAdapter.itemCount == all.size }

        assertTrue(all.size > 10)
        assertEquals(all, BlogScreens.titles(list))
        // The second page must be requested with the same page size of ten.
        assertTrue(app.backend.requests.any { it.startsWith("/site/posts?&page=2&per_page=10") })
    }

    @Test
    fun theStickyViewAllHoldsOnlyTheStickyPosts() {
        val main = app.launch()
        BlogScreens.homeViewAll(app, main, R.id.recyclerView9)
        val list = BlogScreens.shownList(app, main)

        val sticky = BlogScreens.posts(app) { it["sticky"].asBoolean }.map(BlogScreens::title)
        assertEquals(3, sticky.size)
        assertEquals(sticky, BlogScreens.titles(list))
    }
}
