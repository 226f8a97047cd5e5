package com.velvemex.app234724

import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.Mvvm.views.activity.MainActivity.NewMainActivity
import com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main.ProductListScreenFragment
import com.velvemex.app234724.Mvvm.views.fragment.CustomerProductSearchFragment
import org.robolectric.Shadows.shadowOf
import java.time.Duration

/** The product screens as a person reaches them in the running app: the Shop tab, a category, the list. */
object ProductScreens {
    /** Opens the Shop tab and taps the category named [name]; returns the product list it opens. */
    fun openCategory(app: RunningApp, main: NewMainActivity, name: String): ProductListScreenFragment {
        main.navigationView!!.selectedItemId = R.id.action_search
        app.idleUntil { main.supportFragmentManager.findFragmentByTag("myorders")?.view?.findViewById<RecyclerView>(R.id.category_recycler)?.childCount ?: 0 > 0 }
        val tree = main.supportFragmentManager.findFragmentByTag("myorders")!!.requireView().findViewById<RecyclerView>(R.id.category_recycler)
        (0 until tree.childCount).map { tree.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id._textCategoryName).text.toString() == name }.performClick()
        return shownList(app, main)
    }

    /** Opens the Search tab and searches [keyword]; returns the search screen. */
    fun search(app: RunningApp, main: NewMainActivity, keyword: String): CustomerProductSearchFragment {
        main.navigationView!!.selectedItemId = R.id.action_category
        app.idleUntil { main.supportFragmentManager.findFragmentByTag("FirstFragmentHome")?.view != null }
        val search = main.supportFragmentManager.findFragmentByTag("FirstFragmentHome") as CustomerProductSearchFragment
        val field = search.requireView().findViewById<EditText>(R.id.searchEdittext)
        field.setText(keyword)
        field.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        app.idleUntil { main.supportFragmentManager.fragments.last() is ProductListScreenFragment }
        return search
    }

    /** The product list on top, once its first page is in. */
    fun shownList(app: RunningApp, main: NewMainActivity): ProductListScreenFragment {
        app.idleUntil { (main.supportFragmentManager.fragments.last() as? ProductListScreenFragment)?.pagginProductAdapter?.itemCount ?: 0 > 0 }
        return main.supportFragmentManager.fragments.last() as ProductListScreenFragment
    }

    /** The names of the products the list holds, in its order. */
    fun names(list: ProductListScreenFragment) = list.pagginProductAdapter.snapshot().items.map { it.name.toString() }

    /** Lets 16 s pass, so that what the screen does after a delay has run. */
    fun afterCheck(app: RunningApp) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(16))
        app.idleUntil { true }
    }

    fun heading(list: ProductListScreenFragment) = list.requireView().findViewById<TextView>(R.id._tootlbarHeading).text.toString()

    fun isShown(list: ProductListScreenFragment, id: Int) = list.requireView().findViewById<View>(id).visibility == View.VISIBLE
}
