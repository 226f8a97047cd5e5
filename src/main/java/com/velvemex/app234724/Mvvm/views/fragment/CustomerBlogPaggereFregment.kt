/*
 * Builds a blog-post request URL from the arguments or preferences, stores it under finalUrl, then
 * collects one of two paging flows and hands each emission to submitBlogPosts. The URL is always
 * written before collection starts. Only one branch runs per view: a taxonomy bundle uses
 * termViewModel and returns early, and every other case uses blogViewModel. Views are bound in
 * onCreateView and used in onViewCreated.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.Mvvm.adapter.PostAdapter.PagginPostAdapter
import com.velvemex.app234724.Mvvm.adapter.ProductPagging.LoaderStateAdapter
import com.velvemex.app234724.Mvvm.adapter.ProductPaggingAdapter.PagginProductAdapter
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.viewmodel.BlogPaggingViewModel
import com.velvemex.app234724.Mvvm.viewmodel.PostPaggingViewModel
import com.velvemex.app234724.R
import dagger.hilt.android.AndroidEntryPoint
import java.net.URLEncoder
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

/**
 * The blog's posts page by page: the new ones, the sticky ones (STICKY), a category's
 * (CATEGORIES_ID) or a search's (searchKeyBoard), from the arguments, the host activity's "blogs"
 * bundle (there also a taxonomy's term, "taxonomy" with "object" and "page_id", listed from its
 * post type's "rest_base") or, from a side-menu category item, prefs itemId and item_name.
 */
@AndroidEntryPoint
class CustomerBlogPaggereFregment : Hilt_CustomerBlogPaggereFregment() {

    /**
     * Given to the RecyclerView wrapped with a load-state header and footer, whose retry callbacks
     * both wrap this same adapter.
     */
    @Inject
    lateinit var paggingPostAdapter: PagginPostAdapter

    @Inject
    lateinit var pagginProductAdapter: PagginProductAdapter

    /**
     * Bound in onCreateView, so these are null until the view is inflated.
     */
    var _recyclerPosts: RecyclerView? = null
    var _relativeNoBlogFoundFound: View? = null
    var _floatingMyApps: View? = null
    var _postProgress: View? = null
    /**
     * Starts as "" and is replaced in onViewCreated with the search argument, or "" when there is
     * none.
     */
    var _searchKeyword: String? = ""
    var searchList: ArrayList<String>? = null

    /**
     * Created lazily on first access, which happens only in the non-taxonomy collection, so a
     * taxonomy listing never creates it.
     */
    private val blogViewModel: BlogPaggingViewModel by createViewModelLazy(BlogPaggingViewModel::class,
        CustomerBlogPaggereFregmentViewModelsDefault2(CustomerBlogPaggereFregmentViewModelsDefault1(this))::invoke,
        factoryProducer = CustomerBlogPaggereFregmentViewModelsDefault3(CustomerBlogPaggereFregmentViewModelsDefault1(this), this)::invoke)
    /**
     * Only the taxonomy branch touches this, so only that branch creates it.
     */
    private val termViewModel: PostPaggingViewModel by createViewModelLazy(PostPaggingViewModel::class,
        CustomerBlogPaggereFregmentViewModelsDefault5(CustomerBlogPaggereFregmentViewModelsDefault4(this))::invoke,
        factoryProducer = CustomerBlogPaggereFregmentViewModelsDefault6(CustomerBlogPaggereFregmentViewModelsDefault4(this), this)::invoke)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_customer_posts, container, false)
        // An empty listener makes the root clickable, so taps stop here instead of reaching a
        // fragment underneath it in the same container.
        view.setOnClickListener { }
        _recyclerPosts = view.findViewById(R.id._recyclerPosts)
        _relativeNoBlogFoundFound = view.findViewById(R.id._relativeNoBlogFoundFound)
        _floatingMyApps = view.findViewById(R.id._floatingMyApps)
        _postProgress = view.findViewById(R.id._postProgress)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        themeToolbar(this, view)
        val preferences = NewSharedPreference.getInstance()
        // Fragment arguments win over the activity's "blogs" extra. With neither, args is null,
        // and preferences supply the heading and category.
        val args = arguments ?: activity?.intent?.getBundleExtra("blogs")
        view.findViewById<TextView>(R.id._tootlbarHeading).text =
            args?.getString(Constants.SECTION_NAME_LABEL) ?: preferences.getString(Constants.item_name)
        // toString() on a null chain gives "null", so any style except "list" (including a missing
        // one) gets a 2-column grid.
        val style = preferences.selectedNewStore?.theme?.app_settings?.post_settings?.posts_view_style.toString()
        preferences.putString(Constants.patterType, style)
        _recyclerPosts!!.layoutManager = GridLayoutManager(requireContext(), if (style == "list") 1 else 2)
        _recyclerPosts!!.adapter = paggingPostAdapter.withLoadStateHeaderAndFooter(
            LoaderStateAdapter(PostRetryFirst(paggingPostAdapter)), LoaderStateAdapter(PostRetrySecond(paggingPostAdapter)))
        // For example, getCustomPostApi "A", rest_base "books", object "genre" and page_id "7"
        // give "A/books?&genre=7".
        if (args?.containsKey("taxonomy") == true) {
            preferences.putString(Constants.finalUrl, preferences.getString(Constants.getCustomPostApi) + "/" +
                args.getString("rest_base") + "?&" + args.getString("object") + "=" + args.getString("page_id"))
            // launchWhenStarted on the view's lifecycle pauses collection below STARTED and
            // cancels it when the view is destroyed. collectLatest drops an unfinished submit when
            // a newer value arrives.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted { termViewModel.getAllPostType.collectLatest { submitBlogPosts(it) } }
            return
        }
        // With args present but no CATEGORIES_ID, the category is "" and no categories filter is
        // added.
        val category = if (args == null) preferences.getString(Constants.itemId) else args.getString(Constants.CATEGORIES_ID).orEmpty()
        _searchKeyword = args?.getString(Constants.searchKeyBoard).orEmpty()
        // For example, sticky true, category "12" and keyword "red shoes" give getBlogsApi +
        // "?&sticky=true&categories=12&search=red+shoes". With none of these, the result is just
        // getBlogsApi + "?".
        preferences.putString(Constants.finalUrl, preferences.getString(Constants.getBlogsApi) + "?" +
            (if (args?.getBoolean(Constants.STICKY) == true) "&sticky=true" else "") +
            (if (category.isNotEmpty()) "&categories=$category" else "") +
            (if (_searchKeyword!!.isNotEmpty()) "&search=" + URLEncoder.encode(_searchKeyword, "UTF-8") else ""))
        viewLifecycleOwner.lifecycleScope.launchWhenStarted { blogViewModel.getAllBlogData.collectLatest { submitBlogPosts(it) } }
    }

    override fun onResume() {
        // This is set on every resume, not once, so it points at the current activity after
        // returning from another screen.
        super.onResume()
        // the list's taps open through CustomerPostTypeFregment's, over the list on screen
        CustomerPostTypeFregment.appContext = requireActivity()
    }

    companion object {
        fun newInstance() = CustomerBlogPaggereFregment()

        /**
         * Both helpers pass their arguments unchanged to CustomerPostTypeFregment's functions of
         * the same name.
         */
        fun _clickPostWebViews(link: String) = CustomerPostTypeFregment._clickPostWebViews(link)

        fun _clickNormalPost(link: String, type: String, id: String, body: String, categories: String,
                             title: String, image: String, date: String) =
            CustomerPostTypeFregment._clickNormalPost(link, type, id, body, categories, title, image, date)
    }
}
