/*
 * Tests the list of site pages reached from home's view-all, and the page screen it opens.
 * openPages() launches the app and finds home's pages section by the label the dashboard gives to
 * its new_pages item. It then taps that section's view-all and waits for the list to fill. tap()
 * opens one page and returns the view of whichever fragment replaced the list. Expected titles,
 * bodies and links come from the test backend through app.site, so the assertions follow whatever
 * data it serves.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.net.Uri
import android.text.Html
import android.view.View
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.velvemex.app234724.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.velvemex.app234724.Mvvm.model.response.Pages.PagesData
import com.velvemex.app234724.Mvvm.views.activity.PageDetails.CustomerPageDetailsActivity
import com.velvemex.app234724.R
import com.velvemex.app234724.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomerAllPagesFragmentTest {
    @get:Rule
    val app = RunningApp()

    /**
     * Fetches the same page list the app asks for, the first page of up to 50, to use as the
     * expected data.
     */
    private fun sitePages() = Gson().fromJson(app.site("pages?page=1&per_page=50"), Array<PagesData>::class.java).toList()

    /** Launches the app and taps view-all on home's pages section; returns the list it opens. */
    private fun openPages(): RecyclerView {
        val main = app.launch()
        val home = main.supportFragmentManager.findFragmentByTag("home")!!
        // Home's pages section is only laid out once its list is visible.
        app.idleUntil { home.view?.findViewById<View>(R.id.recyclerView1)?.visibility == View.VISIBLE }
        val label = Gson().fromJson(app.site("dashboard"), Array<DashboardResponseModel>::class.java)
            .first { it.item_type == "new_pages" }.label.toString()
        // The label text sits somewhere inside the section. The loop climbs through ancestors
        // until it reaches one that contains the view-all button.
        var section: View = home.requireView().findViewById<View>(R.id.nested).findViewWithText(label)
        while (section.findViewById<View>(R.id._relativeFeatureProduct) == null) section = section.parent as View
        section.findViewById<View>(R.id._relativeFeatureProduct).performClick()
        // The view-all puts CustomerAllPagesFragment on top, and its view must exist before its
        // list can be looked up.
        app.idleUntil { (main.supportFragmentManager.fragments.last() as? CustomerAllPagesFragment)?.view != null }
        val list = main.supportFragmentManager.fragments.last().requireView().findViewById<RecyclerView>(R.id._recyclerPages)
        app.idleUntil { list.childCount > 0 }
        return list
    }

    private fun View.findViewWithText(text: String): View {
        val found = ArrayList<View>()
        findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT)
        // Throws when no view holds the text, failing the test at the step that could not find its
        // target.
        return found.first()
    }

    /** Taps the row of the page titled [title]; returns the screen that it opens. */
    private fun tap(list: RecyclerView, title: String): View {
        (list.findViewWithText(title).parent as View).performClick()
        val manager = app.main.get().supportFragmentManager
        // The list counts as left once any other fragment is last in the manager.
        app.idleUntil { manager.fragments.last() !is CustomerAllPagesFragment }
        return manager.fragments.last().requireView()
    }

    @Test
    fun homesViewAllListsTheSitesPages() {
        // Shown texts must equal the rendered titles in order, so the list shows nothing besides
        // the titles.
        assertEquals(sitePages().map { it.title!!.rendered }, app.shownTexts(openPages()))
    }

    @Test
    fun theBackArrowReturnsToHome() {
        openPages()
        val pages = app.main.get().supportFragmentManager.fragments.last()

        pages.requireView().findViewById<View>(R.id.relateBack).performClick()
        // Once popped, the list fragment has no view. Main must stay open with home on top.
        app.idleUntil { pages.view == null }

        assertFalse(app.main.get().isFinishing)
        assertTrue(app.main.get().supportFragmentManager.fragments.last() is CustomerHomeFragment)
    }

    @Test
    fun aTappedPageShowsItsTitleDateAndBody() {
        val page = sitePages()[1]

        val shown = app.shownTexts(tap(openPages(), page.title!!.rendered!!))

        // Html.fromHtml turns the rendered HTML into the plain text the page shows, and trim drops
        // surrounding whitespace.
        val body = Html.fromHtml(page.content!!.rendered.toString(), 0).toString().trim()
        assertEquals(listOf(page.title!!.rendered, "January 6, 2026", body), shown)
    }

    @Test
    fun withTheWebViewSettingOnATappedPageOpensItsLink() {
        // Turns on the web view setting in the backend's store data before launching, so the app
        // picks it up with the store.
        app.backend.stores["apps"].asJsonArray[0].asJsonObject["store"].asJsonObject["theme"].asJsonObject["app_settings"]
            .asJsonObject["cms_settings"].asJsonObject.addProperty("enable_web_view_interface_bool", "1")
        val page = sitePages()[1]

        val web = tap(openPages(), page.title!!.rendered!!).findViewById<WebView>(R.id._webViewPage)

        // With the setting on, the page's own link is loaded in place of its HTML body.
        assertEquals(page.link, shadowOf(web).lastLoadedUrl)
        // a link tapped in the page: the web view follows it
        val link = object : WebResourceRequest {
            override fun getUrl() = Uri.parse(sitePages()[2].link)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        }
        // A result of false means the web view loads the tapped link itself instead of handing it
        // elsewhere.
        assertFalse(shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, link))
    }

    @Test
    fun aPageScreenOpensWithNoStoreSavedYetAndKeepsOnePageWhenRecreated() {
        // Built without launch(), so no store has been saved yet. The screen must still open and
        // keep one back-stack entry after recreation.
        val screen = Robolectric.buildActivity(CustomerPageDetailsActivity::class.java).setup()
        screen.recreate()

        assertEquals(1, screen.get().supportFragmentManager.backStackEntryCount)
    }
}
