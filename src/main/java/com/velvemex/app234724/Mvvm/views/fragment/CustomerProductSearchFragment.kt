/*
 * Lists past search keywords and starts a search from the box or from a history row. The view
 * model's history LiveData drives the list: loadHistory is called after the observer is attached,
 * and each emission installs a new adapter that reports taps and removals back to this fragment.
 * Every search goes through searchClick, which stacks a product list fragment on top of this one
 * in the same container.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.addCallback
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.Mvvm.adapter.Search.CustomerSearchAdapter
import com.velvemex.app234724.Mvvm.presenter.RemoveSearchItemClick
import com.velvemex.app234724.Mvvm.presenter.SearchItemClick
import com.velvemex.app234724.Mvvm.services.ProducySearchtViewModel
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main.ProductListScreenFragment
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

/**
 * The product search: a search box over the keywords searched before. A keyword opens the product
 * list for it, which keeps it in the history when something matched.
 */
class CustomerProductSearchFragment : Fragment(), SearchItemClick, RemoveSearchItemClick {

    private lateinit var viewModel: ProducySearchtViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_customer_product_search, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A click listener makes the root clickable, so taps are consumed here rather than
        // reaching a screen drawn underneath.
        view.setOnClickListener { }
        // Any missing link in the store's theme chain throws at a !!. The exception is swallowed,
        // and the toolbar keeps its layout colour.
        try {
            val baseStyle = NewSharedPreference.getInstance().selectedNewStore!!.theme!!.base_style!!
            view.findViewById<RelativeLayout>(R.id._relativeToolbar)
                .setBackgroundColor(Color.parseColor(Helper.colorcodeverify(baseStyle.header_primary_color)))
        } catch (e: Exception) {
        }
        val back = view.findViewById<RelativeLayout>(R.id.relateBack)
        back.visibility = if (arguments?.getString("iv_back") == "yes") View.VISIBLE else View.GONE
        back.setOnClickListener { parentFragmentManager.popBackStack() }
        // System back is routed to the back button's click, which pops the back stack even while
        // that button is hidden. The callback goes away with this view's lifecycle.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner) { back.performClick() }
        val history = view.findViewById<RecyclerView>(R.id.history_recycler)
        history.layoutManager = LinearLayoutManager(requireContext())
        viewModel = ViewModelProvider(this)[ProducySearchtViewModel::class.java]
        viewModel.history.observe(viewLifecycleOwner) { history.adapter = CustomerSearchAdapter(it, this, this) }
        viewModel.loadHistory()
        // Only the keyboard's search action with non-blank text starts a search; otherwise
        // returning false leaves the action to the default handling. The trimmed text serves as
        // both keyword and title, so "  shoes " searches "shoes".
        view.findViewById<EditText>(R.id.searchEdittext).setOnEditorActionListener { field, actionId, _ ->
            if (actionId != EditorInfo.IME_ACTION_SEARCH || field.text.isBlank()) return@setOnEditorActionListener false
            searchClick(field.text.toString().trim(), field.text.toString().trim())
            true
        }
    }

    /** Opens the product list for the keyword, over this screen. */
    override fun searchClick(value_: String, text: String) {
        Helper.closeKeyboard(requireActivity())
        NewSharedPreference.getInstance().putString("isBottom", "1")
        val list = ProductListScreenFragment()
        list.arguments = Bundle().apply {
            putString(Constants.TITLE, text)
            putString(Constants.searchKeyBoard, value_)
        }
        // Using add rather than replace keeps this fragment, and its history, under the list. Here
        // id is the container this fragment sits in, and the back stack entry lets back return to
        // this screen.
        parentFragmentManager.beginTransaction().addToBackStack(null).add(id, list, "FirstFragment").commit()
    }

    override fun remove(keyword: String) = viewModel.remove(keyword)

    companion object {
        fun newInstance() = CustomerProductSearchFragment()
    }
}
