/*
 * A Robolectric test that opens a post-type item from the side menu and checks that its list shows
 * that type's first page of posts, in order, and that the first page was requested with ten per
 * page.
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
class CustomerPostTypeFregmentTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun theMenusPostTypeItemListsThatTypesPosts() {
        val main = BlogScreens.menuItem(app, "velvet-journal", "Journal")
        val list = BlogScreens.top<CustomerPostTypeFregment>(app, main)
        // Posts arrive through the paging adapter asynchronously, so the test waits for at least
        // one item.
        app.idleUntil { list.paggingPostAdapter.itemCount > 0 }

        assertEquals(BlogScreens.posts(app).take(10).map(BlogScreens::title),
            list.paggingPostAdapter.snapshot().items.map { it.title!!.rendered })
        // The first page is requested with ten posts per page, which matches the ten titles
        // compared above.
        assertTrue(app.backend.requests.any { it.startsWith("/site/content/posts?&page=1&per_page=10") })
    }
}
