/*
 * Picks one of three listings from preference bottomItemType and fetches it through
 * BlogListViewModel. The observers are registered before any fetch. Each list observer calls shown
 * to hide the progress bar and toggle the empty state, then binds a fresh adapter to a copy of the
 * list. A static instance lets _clickTag, called from outside, send a term tap to the listing
 * currently on screen. instance is set in onViewCreated and cleared in onDestroyView. openTerm
 * reuses the posts list for a term's posts and relabels the toolbar.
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
import androidx.fragment.app.createViewModelLazy
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.Mvvm.adapter.BlogList.CustomerRelatedBlogListAdapter
import com.velvemex.app234724.Mvvm.adapter.PostAndTaxonomy.BottomSearchListAdapter
import com.velvemex.app234724.Mvvm.adapter.PostAndTaxonomy.CustomeTagListCategoryAdapter
import com.velvemex.app234724.Mvvm.presenter.BlogClickInterface
import com.velvemex.app234724.Mvvm.presenter.CategoryClickMethod
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.activity.BlogList.BlogListViewModel
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper
import java.net.URLEncoder

/**
 * A side-menu item's listing by prefs bottomItemType: "post_type", the posts of the post type
 * rest_base; "taxonomy", the terms of the taxonomy slug (rest_base), a tap listing the term's
 * posts; "search", a search box over the content of type slug.
 */
class CustomerBottomPostsAndTaxnomyFragment : Fragment(), CategoryClickMethod, BlogClickInterface {

    /**
     * Created lazily at the first observe call in onViewCreated.
     */
    private val viewModel: BlogListViewModel by createViewModelLazy(BlogListViewModel::class,
        CustomerBottomPostsAndTaxnomyFragmentViewModelsDefault2(CustomerBottomPostsAndTaxnomyFragmentViewModelsDefault1(this))::invoke,
        factoryProducer = CustomerBottomPostsAndTaxnomyFragmentViewModelsDefault3(CustomerBottomPostsAndTaxnomyFragmentViewModelsDefault1(this), this)::invoke)

    /**
     * These are assigned in onViewCreated before any observer is registered, so shown and openTerm
     * can use them.
     */
    private lateinit var posts: RecyclerView
    private lateinit var empty: View
    private lateinit var progress: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_customer_posts, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnClickListener { }
        themeToolbar(this, view)
        // Each new view claims instance, so _clickTag reaches the newest listing.
        instance = this
        val preferences = NewSharedPreference.getInstance()
        view.findViewById<TextView>(R.id._tootlbarHeading).text = preferences.getString(Constants.item_name)
        posts = view.findViewById(R.id._recyclerPosts)
        posts.layoutManager = LinearLayoutManager(requireContext())
        empty = view.findViewById(R.id._relativeNoBlogFoundFound)
        progress = view.findViewById(R.id._postProgress)
        // an ended request shows the empty state until its list, if any, comes (observed first, so
        // a new view gets the list after the flag)
        viewModel.loading.observe(viewLifecycleOwner) { if (!it) shown(true) }
        viewModel.taxonomyResponseModel.observe(viewLifecycleOwner) {
            shown(it.isEmpty())
            // The adapter gets a copy of the list, so it never holds the LiveData's own list.
            posts.adapter = CustomerRelatedBlogListAdapter(ArrayList(it), requireContext(), this)
        }
        viewModel.searchListResponseModel.observe(viewLifecycleOwner) {
            shown(it.isEmpty())
            posts.adapter = BottomSearchListAdapter(ArrayList(it), requireContext(), this)
        }
        // slug is the fallback taxonomy path and also the search subtype.
        val slug = preferences.getString(Constants.slug)
        when (preferences.getString(Constants.bottomItemType)) {
            "taxonomy" -> {
                val terms = view.findViewById<RecyclerView>(R.id._recyclerTags)
                terms.visibility = View.VISIBLE
                terms.layoutManager = LinearLayoutManager(requireContext())
                viewModel.taxonomyTagsResponseModel.observe(viewLifecycleOwner) {
                    shown(it.isEmpty())
                    terms.adapter = CustomeTagListCategoryAdapter(ArrayList(it), requireContext(), this)
                }
                // ifEmpty uses slug only when rest_base is "", so rest_base "" with slug "genre"
                // fetches "genre".
                viewModel.fetchTaxonomyCategoryList(preferences.getString(Constants.rest_base).ifEmpty { slug })
            }
            "search" -> {
                // Nothing is requested until the user searches, so the progress bar starts hidden.
                progress.visibility = View.GONE
                val field = view.findViewById<EditText>(R.id.searchEdittext)
                field.visibility = View.VISIBLE
                field.setOnEditorActionListener { _, actionId, _ ->
                    if (actionId != EditorInfo.IME_ACTION_SEARCH || field.text.isBlank()) return@setOnEditorActionListener false
                    Helper.closeKeyboard(requireActivity())
                    progress.visibility = View.VISIBLE
                    // For example, "red shoes" with slug "page" requests
                    // "search?search=red+shoes&subtype=page".
                    viewModel.fetchSearchList("search?search=" + URLEncoder.encode(field.text.toString().trim(), "UTF-8") + "&subtype=" + slug)
                    true
                }
            }
            else -> viewModel.fetchTaxonomyList(preferences.getString(Constants.rest_base) + "?")
        }
    }

    /** The answer is in: the list, or the empty state when it holds nothing. */
    private fun shown(nothing: Boolean) {
        progress.visibility = View.GONE
        empty.visibility = if (nothing) View.VISIBLE else View.GONE
    }

    /** Lists the posts of a term of the taxonomy (slug), of the post type that has that taxonomy. */
    private fun openTerm(id: String, name: String) {
        val preferences = NewSharedPreference.getInstance()
        val slug = preferences.getString(Constants.slug)
        // The last post type listing slug among its taxonomies wins. With types A [category] and B
        // [category, genre] and slug "category", B's rest_base is used. With no match, "posts" is
        // used.
        val restBase = preferences.selectedNewStore?.post_types.orEmpty()
            .lastOrNull { it.taxonomies.orEmpty().contains(slug) }?.rest_base ?: "posts"
        requireView().findViewById<TextView>(R.id._tootlbarHeading).text = name
        progress.visibility = View.VISIBLE
        // removeSuffix turns a string id such as "7.0" into "7". With restBase "books" and slug
        // "genre", that gives "books?genre=7". Ids from _categoryClickMethod are Int strings and
        // pass through unchanged.
        viewModel.fetchTaxonomyList(restBase + "?" + slug + "=" + id.removeSuffix(".0"))
    }

    /**
     * The Int term id becomes a string, then follows the same path as _clickTag.
     */
    override fun _categoryClickMethod(value: Int, name: String, type: Int, position: Int) = openTerm(value.toString(), name)

    /** Tells the site a post was opened, as the home does. */
    override fun adapterClickBlog(value: String, id: String, title: String) {
        // Any value other than "blog" is ignored. For example, id "5" and title "Hi" send
        // "blog_id=5&blog_title=Hi&include[]=5".
        if (value == "blog") viewModel.fetchBlogData("blog_id=$id&blog_title=$title&include[]=$id")
    }

    override fun onDestroyView() {
        // The identity check keeps an older listing's teardown from clearing a newer listing that
        // already replaced it.
        if (instance === this) instance = null
        super.onDestroyView()
    }

    companion object {
        /** The listing on screen, whose terms' taps list their posts. */
        private var instance: CustomerBottomPostsAndTaxnomyFragment? = null

        fun _clickTag(id: String, name: String) {
            // This may only be called while a listing's view exists. Otherwise instance is null
            // and !! throws.
            instance!!.openTerm(id, name)
        }
    }
}
