/*
 * Shows the saved keyword history and opens a post list for a submitted keyword. The history is
 * read from preferences in onResume and bound as a new adapter each time. A search adds
 * CustomerBlogPaggereFregment over this fragment and caps this fragment at STARTED. Popping that
 * back-stack entry restores the cap, so onResume runs again and redraws the history. Removing a
 * keyword writes the shortened list back to preferences before redrawing.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.Mvvm.adapter.Search.CustomerSearchAdapter
import com.velvemex.app234724.Mvvm.presenter.RemoveSearchItemClick
import com.velvemex.app234724.Mvvm.presenter.SearchItemClick
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

/**
 * The post search: a search box over the keywords searched before (searchBlogArrayList). A keyword
 * opens the blog list for it, which keeps it in the history when something matched.
 */
class CustomerBlogSearchFragment : Fragment(), SearchItemClick, RemoveSearchItemClick {

    /**
     * Its adapter is replaced as a whole by showHistory and is never updated in place.
     */
    private var history: RecyclerView? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_customer_product_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnClickListener { }
        themeToolbar(this, view)
        view.findViewById<TextView>(R.id._tootlbarHeading).setText(R.string.search_posts)
        history = view.findViewById(R.id.history_recycler)
        history!!.layoutManager = LinearLayoutManager(requireContext())
        val field = view.findViewById<EditText>(R.id.searchEdittext)
        field.setHint(R.string.search_posts)
        // Returning false for other actions or blank text leaves the event to the default
        // handling. Trimmed text is passed as both the keyword and the heading.
        field.setOnEditorActionListener { _, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH || field.text.isBlank()) return@setOnEditorActionListener false
            searchClick(field.text.toString().trim(), field.text.toString().trim())
            true
        }
    }

    override fun onResume() {
        super.onResume()
        // The history is read here rather than in onViewCreated, so it also refreshes when the
        // list above closes.
        showHistory(NewSharedPreference.getInstance().searchBlogArrayList)
    }

    private fun showHistory(keywords: ArrayList<String>) {
        history?.adapter = CustomerSearchAdapter(keywords, this, this)
    }

    /** Lists the posts that match the keyword, over this screen, which resumes (its history read again) when they close. */
    override fun searchClick(value_: String, text: String) {
        Helper.closeKeyboard(requireActivity())
        NewSharedPreference.getInstance().putString("isBottom", "1")
        val list = CustomerBlogPaggereFregment()
        list.arguments = Bundle().apply {
            putString(Constants.SECTION_NAME_LABEL, text)
            putString(Constants.searchKeyBoard, value_)
        }
        // add() into this fragment's own container id keeps this screen underneath.
        // setMaxLifecycle moves it down to STARTED (paused) while the list shows, and popping the
        // back stack reverses both.
        parentFragmentManager.beginTransaction().addToBackStack(null).add(id, list, "OpenBlog")
            .setMaxLifecycle(this, Lifecycle.State.STARTED).commit()
    }

    override fun remove(keyword: String) {
        val keywords = NewSharedPreference.getInstance().searchBlogArrayList
        // ArrayList.remove drops only the first equal entry, and a keyword that is not in the list
        // leaves the list unchanged.
        keywords.remove(keyword)
        // The list is written back, so the change persists before the adapter is rebuilt.
        NewSharedPreference.getInstance().searchBlogArrayList = keywords
        showHistory(keywords)
    }

    companion object {
        fun newInstance() = CustomerBlogSearchFragment()
    }
}
