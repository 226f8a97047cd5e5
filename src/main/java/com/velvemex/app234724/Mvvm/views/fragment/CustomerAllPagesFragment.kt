package com.velvemex.app234724.Mvvm.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DashBoardAllPagesDataAdapterFromBottomAllPages
import com.velvemex.app234724.Mvvm.presenter.PageClickInterface
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.activity.BlogList.BlogListViewModel
import com.velvemex.app234724.Mvvm.views.activity.PageDetails.PageDetailsViewModel
import com.velvemex.app234724.R

/**
 * The site's pages by title (BlogListViewModel.fetchPagesList); a tap opens the page natively or
 * in a web view, as the store's cms_settings say (DashBoardAllPagesDataAdapterFromBottomAllPages).
 * Arguments (or CustomerAllPagesActivity's "all_pages" extra): "iv_back" ("yes" shows back) and
 * "itemname" (the heading); opened without any, from a menu item, the heading is the item_name
 * pref.
 */
class CustomerAllPagesFragment : Fragment(), PageClickInterface {
    private lateinit var pageViewModel: PageDetailsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_customer_all_pages, container, false)
        view.setOnClickListener { }
        manager = parentFragmentManager
        containerId = container?.id ?: 0
        val args = arguments ?: activity?.intent?.getBundleExtra("all_pages")
        val name = if (args == null) NewSharedPreference.getInstance().getString(Constants.item_name) else args.getString("itemname").orEmpty()
        view.findViewById<TextView>(R.id._tootlbarHeading).text = name.ifEmpty { getString(R.string.pages) }
        val back = view.findViewById<View>(R.id.relateBack)
        back.visibility = if (args?.getString("iv_back") == "yes") View.VISIBLE else View.GONE
        themeToolbar(this, view)

        val adapter = DashBoardAllPagesDataAdapterFromBottomAllPages(ArrayList(), requireContext(), "allpages", this)
        val recycler = view.findViewById<RecyclerView>(R.id._recyclerPages)
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.adapter = adapter
        val progress = view.findViewById<View>(R.id._progressBar)

        pageViewModel = ViewModelProvider(this)[PageDetailsViewModel::class.java]
        val viewModel = ViewModelProvider(this)[BlogListViewModel::class.java]
        viewModel.pagesDataResponseModel.observe(viewLifecycleOwner) {
            progress.visibility = View.GONE
            adapter.updateAppList(it)
            adapter.notifyDataSetChanged()
        }
        viewModel.loading.observe(viewLifecycleOwner) { if (!it) progress.visibility = View.GONE }
        viewModel.fetchPagesList("")
        return view
    }

    /** As home's page rows: tells the site which page was opened. */
    override fun adapterClick(value: String, id: String, title: String) {
        if (value == "page") pageViewModel.fetchPageData_("page_id=$id&page_title=$title&include[]=$id")
    }

    companion object {
        /** The manager and container of the list last shown; the pages open over it. */
        private lateinit var manager: FragmentManager
        private var containerId = 0

        fun newInstance(): Fragment = CustomerAllPagesFragment()

        /** The page's title, body and date (CustomerPageDetailsFragment), over the list. */
        fun _clickPageEnableNativeview(link: String?, title: String, content: String, date: String?, id: String) {
            open(CustomerPageDetailsFragment(), Bundle().apply {
                putString("link", link)
                putString("slug", title)
                putString("body", content)
                putString("date", date)
                putString("page_id", id)
            })
        }

        /** The page's link in a web view (CustomerPageDetailsCustomFragment), over the list. */
        fun _clickPageEnableWebview(link: String) {
            open(CustomerPageDetailsCustomFragment(), Bundle().apply { putString("link", link) })
        }

        private fun open(fragment: Fragment, args: Bundle) {
            NewSharedPreference.getInstance().putString("isBottom", "1")
            fragment.arguments = args
            manager.beginTransaction().addToBackStack(null).add(containerId, fragment, "OpenBlog").commit()
        }
    }
}
