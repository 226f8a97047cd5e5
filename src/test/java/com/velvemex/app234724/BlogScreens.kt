package com.velvemex.app234724

import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.activity.MainActivity.NewMainActivity
import com.velvemex.app234724.Mvvm.views.fragment.CustomerBlogPaggereFregment

/** The blog screens as a person reaches them in the running app: home's sections, the side menu. */
object BlogScreens {
    /** Taps the view-all of home's section in [slot] (recyclerView<position>). */
    fun homeViewAll(app: RunningApp, main: NewMainActivity, slot: Int) {
        app.idleUntil { main.findViewById<RecyclerView>(slot)?.childCount ?: 0 > 0 }
        main.findViewById<RecyclerView>(slot).findViewById<View>(R.id._relativeFeatureProduct).performClick()
    }

    /** Starts the app as the given client and taps the side menu's item named [name]. */
    fun menuItem(app: RunningApp, client: String, name: String): NewMainActivity {
        NewSharedPreference.getInstance().putString(Constants.AMS_CLIENT_ID, client)
        NewSharedPreference.getInstance().putString(Constants.AMS_CLIENT_SECRET, "$client-secret")
        val main = app.launch()
        app.idleUntil { main.findViewById<View>(R.id.relateHamburger)?.visibility == View.VISIBLE }
        main.findViewById<View>(R.id.relateHamburger).performClick()
        app.idleUntil { main.findViewById<RecyclerView>(R.id._defaultFromrecyclerMenu)?.childCount ?: 0 > 0 }
        val menu = main.findViewById<RecyclerView>(R.id._defaultFromrecyclerMenu)
        (0 until menu.childCount).map { menu.getChildAt(it) }.first { app.shownTexts(it) == listOf(name) }
            .findViewById<View>(R.id._relativeDefault).performClick()
        return main
    }

    /** The screen on top once it is [T] with a view. */
    inline fun <reified T : Fragment> top(app: RunningApp, main: NewMainActivity): T {
        app.idleUntil { (main.supportFragmentManager.fragments.last() as? T)?.view != null }
        return main.supportFragmentManager.fragments.last() as T
    }

    /** The blog list on top, once its first page is in. */
    fun shownList(app: RunningApp, main: NewMainActivity): CustomerBlogPaggereFregment {
        app.idleUntil { (main.supportFragmentManager.fragments.last() as? CustomerBlogPaggereFregment)?.paggingPostAdapter?.itemCount ?: 0 > 0 }
        return main.supportFragmentManager.fragments.last() as CustomerBlogPaggereFregment
    }

    fun titles(list: CustomerBlogPaggereFregment) = list.paggingPostAdapter.snapshot().items.map { it.title!!.rendered!! }

    /** The posts the stand-in holds, newest first, that [keep] keeps. */
    fun posts(app: RunningApp, keep: (JsonObject) -> Boolean = { true }) =
        Gson().fromJson(app.site("posts?per_page=100"), JsonArray::class.java).map { it.asJsonObject }.filter(keep)

    fun title(post: JsonObject): String = post["title"].asJsonObject["rendered"].asString

    /** Types [keyword] into the screen's search box and searches. */
    fun search(fragment: Fragment, keyword: String) {
        val field = fragment.requireView().findViewById<EditText>(R.id.searchEdittext)
        field.setText(keyword)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
    }
}
