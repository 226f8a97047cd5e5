/*
 * Shows the blog's category tree. The adapter is built and the view model's LiveData observed
 * before categoryLoadData runs, so no reply can arrive unobserved. A tap goes to openCategory,
 * which bundles the category's name, id and STICKY = false. Inside NewMainActivity it adds a
 * post-list fragment over this screen; elsewhere it starts a separate list activity.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.Mvvm.adapter.ProductCategory.CustomeProductListCategoryFirstAdapter
import com.velvemex.app234724.Mvvm.model.response.CustomerCategoryResponse.CustomerCategoryResponseModel
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.viewmodel.CustomerBlogCategoryViewModel
import com.velvemex.app234724.Mvvm.views.activity.BlogList.CustomerBlogListActivity
import com.velvemex.app234724.Mvvm.views.activity.MainActivity.NewMainActivity
import com.velvemex.app234724.R

/**
 * The blog's categories as a tree (the view model loads them and caches them as
 * "blogCategoryResponse"); a tap lists the category's posts.
 */
class CustomerBlogCategoryFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_customer_product_category, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The empty listener takes taps on this screen, so they do not fall through to a screen
        // beneath it, since screens are added over one another.
        view.setOnClickListener { }
        themeToolbar(this, view)
        // The heading comes from the arguments or, when there are none, from the host's
        // "categories" extra; without a label the default string is shown.
        view.findViewById<TextView>(R.id._tootlbarHeading).text =
            (arguments ?: activity?.intent?.getBundleExtra("categories"))?.getString(Constants.SECTION_NAME_LABEL)
                ?: getString(R.string.categories)
        val adapter = CustomeProductListCategoryFirstAdapter { openCategory(it) }
        val recycler = view.findViewById<RecyclerView>(R.id.category_recycler)
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = adapter
        val viewModel = ViewModelProvider(this)[CustomerBlogCategoryViewModel::class.java]
        // Each emission passes the whole list to the adapter.
        viewModel.customerCategoryRespnse.observe(viewLifecycleOwner) { adapter.updateCategories(it) }
        viewModel.categoryLoadData()
    }

    /** Lists the category's posts over this screen (in a blog list screen outside the main one). */
    private fun openCategory(category: CustomerCategoryResponseModel) {
        val bundle = Bundle().apply {
            putString(Constants.SECTION_NAME, category.name)
            putString(Constants.SECTION_NAME_LABEL, category.name)
            putString(Constants.CATEGORIES_ID, category.term_id.toString())
            putBoolean(Constants.STICKY, false)
        }
        // Outside NewMainActivity the bundle goes to a new activity under "blogs", and the return
        // skips the fragment transaction.
        if (activity !is NewMainActivity) {
            startActivity(Intent(requireContext(), CustomerBlogListActivity::class.java).putExtra("blogs", bundle))
            return
        }
        // Sets the same "isBottom" flag that the other openers set before they add a screen.
        NewSharedPreference.getInstance().putString("isBottom", "1")
        val fragment = CustomerBlogPaggereFregment()
        fragment.arguments = bundle
        // The list is added into this fragment's own container, on top of it, and kept on the back
        // stack so Back removes it.
        parentFragmentManager.beginTransaction().addToBackStack(null).add(id, fragment, "OpenBlog").commit()
    }

    companion object {
        fun newInstance() = CustomerBlogCategoryFragment()
    }
}
