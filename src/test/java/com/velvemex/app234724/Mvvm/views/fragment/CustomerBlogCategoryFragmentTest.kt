package com.velvemex.app234724.Mvvm.views.fragment

import android.widget.TextView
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
class CustomerBlogCategoryFragmentTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun aCategoryOfHomesTopicsListsOnlyItsPosts() {
        val main = app.launch()
        BlogScreens.homeViewAll(app, main, R.id.recyclerView10)
        val topics = BlogScreens.top<CustomerBlogCategoryFragment>(app, main).requireView().findViewById<RecyclerView>(R.id.category_recycler)
        app.idleUntil { topics.childCount > 0 }
        (0 until topics.childCount).map { topics.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id._textCategoryName).text.toString() == "Style Notes" }.performClick()
        val list = BlogScreens.shownList(app, main)

        val styleNotes = BlogScreens.posts(app) { post -> post["categories"].asJsonArray.any { it.asInt == 32 } }.map(BlogScreens::title)
        assertTrue(styleNotes.size in 2..9)
        assertEquals(styleNotes, BlogScreens.titles(list))
        assertEquals("Style Notes", list.requireView().findViewById<TextView>(R.id._tootlbarHeading).text.toString())
    }
}
