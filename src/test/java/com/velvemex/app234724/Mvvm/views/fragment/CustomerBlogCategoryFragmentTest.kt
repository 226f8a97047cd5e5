/*
 * Covers the blog topic screens. A topic picked from home's topics section must list exactly its
 * own posts. Each blog activity must also survive recreation with a single back-stack entry.
 * Expected posts come from the backend's post data through BlogScreens, in the order it serves
 * them.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.BlogScreens
import com.velvemex.app234724.Mvvm.views.activity.BlogCategory.CustomerBlogCategoryActivity
import com.velvemex.app234724.Mvvm.views.activity.BlogDetails.CustomerBlogDetailsActivity
import com.velvemex.app234724.Mvvm.views.activity.BlogDetails.CustomerCustomBlogDetailsActivity
import com.velvemex.app234724.Mvvm.views.activity.BlogList.CustomerBlogListActivity
import com.velvemex.app234724.Mvvm.views.activity.BlogSearch.CustomerBlogSearchActivity
import com.velvemex.app234724.R
import com.velvemex.app234724.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CustomerBlogCategoryFragmentTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun aCategoryOfHomesTopicsListsOnlyItsPosts() {
        val main = app.launch()
        // recyclerView10 is the home section whose view-all opens the topic list.
        BlogScreens.homeViewAll(app, main, R.id.recyclerView10)
        val topics = BlogScreens.top<CustomerBlogCategoryFragment>(app, main).requireView().findViewById<RecyclerView>(R.id.category_recycler)
        app.idleUntil { topics.childCount > 0 }
        (0 until topics.childCount).map { topics.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id._textCategoryName).text.toString() == "Style Notes" }.performClick()
        val list = BlogScreens.shownList(app, main)

        // Posts whose categories include id 32, the id this test takes for Style Notes, form the
        // expected list in backend order.
        val styleNotes = BlogScreens.posts(app) { post -> post["categories"].asJsonArray.any { it.asInt == 32 } }.map(BlogScreens::title)
        // At least two, so that order is tested, and below ten, so that all of them fit in the
        // list's first page of ten.
        assertTrue(styleNotes.size in 2..9)
        assertEquals(styleNotes, BlogScreens.titles(list))
        assertEquals("Style Notes", list.requireView().findViewById<TextView>(R.id._tootlbarHeading).text.toString())
    }

    @Test
    fun aRecreatedBlogActivityKeepsItsOneScreenAndBackClosesIt() {
        app.launch()
        val screens = listOf(CustomerBlogCategoryActivity::class.java, CustomerBlogListActivity::class.java,
            CustomerBlogSearchActivity::class.java, CustomerBlogDetailsActivity::class.java, CustomerCustomBlogDetailsActivity::class.java)
        val recreated = screens.map { screen ->
            val controller = Robolectric.buildActivity(screen).setup()
            app.idleUntil { true }
            controller.recreate()
            app.idleUntil { true }
            controller.get()
        }

        // Every screen must hold exactly one entry after recreation, meaning the fragment is
        // reused rather than added again.
        assertEquals(screens.map { 1 }, recreated.map { it.supportFragmentManager.backStackEntryCount })
        // With that single entry, one back press must finish each activity.
        recreated.forEach { it.onBackPressed() }
        assertTrue(recreated.all { it.isFinishing })
    }
}
