package com.velvemex.app234724.Mvvm.views.fragment

import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.BlogScreens
import com.velvemex.app234724.R
import com.velvemex.app234724.RunningApp
import org.junit.Assert.assertEquals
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

        assertEquals(listOf("Winter Lookbook", "Evening Edit", "Spring Lookbook"), app.shownTexts(posts).filterIndexed { i, _ -> i % 2 == 0 })
    }
}
