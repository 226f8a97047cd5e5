/*
 * Tests the post screen reached from home's newest posts. By default it shows the plain details
 * fragment, with the post body and a related list drawn from the post's first category. When the
 * store's post setting asks for it, a web view fragment loads the post's link instead.
 * tapFirstPost() launches the app, opens the view-all for recyclerView8 and taps the first post
 * row.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.view.View
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.BlogScreens
import com.velvemex.app234724.Mvvm.adapter.BlogList.RelatedBLogListAdapter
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

@RunWith(RobolectricTestRunner::class)
class CustomerBlogDetailsFragmentTest {
    @get:Rule
    val app = RunningApp()

    /** Opens home's newest posts and taps the first. */
    private fun tapFirstPost() = app.launch().also { main ->
        BlogScreens.homeViewAll(app, main, R.id.recyclerView8)
        // Rows are matched by their root layout's id, skipping any other child views the list
        // holds.
        val posts = BlogScreens.shownList(app, main).requireView().findViewById<RecyclerView>(R.id._recyclerPosts)
        (0 until posts.childCount).map { posts.getChildAt(it) }.first { it.id == R.id.ll_mainlayout }.performClick()
    }

    @Test
    fun aTappedPostShowsItsBodyAndThePostsOfItsCategory() {
        val main = tapFirstPost()
        val post = BlogScreens.top<CustomerBlogDetailsFragment>(app, main)
        val related = post.requireView().findViewById<RecyclerView>(R.id._recyclerRelated)
        app.idleUntil { related.childCount > 0 }

        val newest = BlogScreens.posts(app).first()
        // Related posts are those sharing the open post's first category.
        val category = newest["categories"].asJsonArray[0].asInt
        val texts = app.shownTexts(post.requireView())
        assertTrue(texts.contains(BlogScreens.title(newest)))
        // The body is the rendered content with its single wrapping paragraph tag removed.
        assertTrue(texts.contains(newest["content"].asJsonObject["rendered"].asString.removePrefix("<p>").removeSuffix("</p>")))
        val others = BlogScreens.posts(app) { p -> p != newest && p["categories"].asJsonArray.any { it.asInt == category } }
            .map(BlogScreens::title)
        // Each related row shows two texts with the title first, so the even indices are the
        // titles.
        assertEquals(others, app.shownTexts(related).filterIndexed { i, _ -> i % 2 == 0 })
        assertFalse(app.shownTexts(related).contains(BlogScreens.title(newest)))

        // the row that hid the open post, recycled for another related post, shows that one
        val adapter = related.adapter as RelatedBLogListAdapter
        // The adapter hides the open post's row by setting it to GONE rather than dropping it from
        // its data.
        val hidden = (0 until related.childCount).map { related.getChildViewHolder(related.getChildAt(it)) as RelatedBLogListAdapter.AppListViewHolder }
            .first { it.itemView.visibility == View.GONE }
        // Binds the hidden holder to the next position, wrapping to 0 at the end. The adapter must
        // make the row visible again rather than keep the earlier GONE.
        adapter.bindViewHolder(hidden, (hidden.bindingAdapterPosition + 1) % adapter.itemCount)
        assertEquals(View.VISIBLE, hidden.itemView.visibility)
    }

    @Test
    fun theStoresWebViewSettingOpensThePostsLinkInTheWebView() {
        // The flag is set as the number 1, before launch.
        app.backend.stores["apps"].asJsonArray[0].asJsonObject["store"].asJsonObject["theme"].asJsonObject["app_settings"]
            .asJsonObject["post_settings"].asJsonObject.addProperty("enable_web_view_interface_bool", 1)
        val main = tapFirstPost()
        val page = BlogScreens.top<CustomerBlogDetailsCustomFragment>(app, main)

        val webView = page.requireView().findViewById<WebView>(R.id._webView)
        assertEquals(BlogScreens.posts(app).first()["link"].asString, shadowOf(webView).lastLoadedUrl)
        // The web view fragment takes the place of the plain one rather than sitting over it.
        assertFalse(main.supportFragmentManager.fragments.any { it is CustomerBlogDetailsFragment })
    }
}
