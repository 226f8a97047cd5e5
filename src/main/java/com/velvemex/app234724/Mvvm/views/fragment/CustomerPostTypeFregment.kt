/*
 * Lists the posts or products chosen from a side menu, paged, with settings read from the shared
 * preferences. onViewCreated picks the product or post branch, writes a request URL to the
 * finalUrl pref and sets a one- or two-column grid. It then starts collecting that branch's paging
 * flow into its injected adapter. onResume stores the activity in the companion's appContext. The
 * companion's click handlers find the newest post or product list in that activity and open the
 * tapped item over it, so they only work after onResume has run.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.createViewModelLazy
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.Mvvm.adapter.PostAdapter.PagginPostAdapter
import com.velvemex.app234724.Mvvm.adapter.ProductPagging.LoaderStateAdapter
import com.velvemex.app234724.Mvvm.adapter.ProductPaggingAdapter.PagginProductAdapter
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.viewmodel.PostPaggingViewModel
import com.velvemex.app234724.Mvvm.viewmodel.ProductPaggingViewModel
import com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main.ProductListScreenFragment
import com.velvemex.app234724.R
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

/**
 * The posts of a post type (or the products, for the product type), or of one term of a taxonomy,
 * page by page, as a side-menu item leaves them in the prefs: post_type, slug, rest_base,
 * item_name, and, for a term (bottomItemType "post_type"), its itemId.
 */
@AndroidEntryPoint
class CustomerPostTypeFregment : Hilt_CustomerPostTypeFregment() {

    /**
     * Adapter for posts, shown with loader header and footer in the post branch.
     */
    @Inject
    lateinit var paggingPostAdapter: PagginPostAdapter

    /**
     * Adapter for products, used only when the post type or slug is "product".
     */
    @Inject
    lateinit var pagginProductAdapter: PagginProductAdapter

    /**
     * Set in onCreateView; show() dereferences it with !!, so it must come after.
     */
    var _recyclerPosts: RecyclerView? = null
    var _postProgress: View? = null
    var _relativeNoBlogFoundFound: View? = null

    private val postViewModel: PostPaggingViewModel by createViewModelLazy(PostPaggingViewModel::class,
        ViewStoreProvider(FragmentOwnerProvider(this)), factoryProducer = FactoryProvider(FragmentOwnerProvider(this), this))
    private val productViewModel: ProductPaggingViewModel by createViewModelLazy(ProductPaggingViewModel::class,
        ViewStoreProvider2(FragmentOwnerProvider2(this)), factoryProducer = FactoryProvider2(FragmentOwnerProvider2(this), this))

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_customer_posts, container, false)
        view.setOnClickListener { }
        _recyclerPosts = view.findViewById(R.id._recyclerPosts)
        _postProgress = view.findViewById(R.id._postProgress)
        _relativeNoBlogFoundFound = view.findViewById(R.id._relativeNoBlogFoundFound)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        themeToolbar(this, view)
        val preferences = NewSharedPreference.getInstance()
        view.findViewById<TextView>(R.id._tootlbarHeading).text = preferences.getString(Constants.item_name)
        val slug = preferences.getString(Constants.slug)
        val postType = preferences.getString(Constants.post_type)
        // A term applies only when bottomItemType is "post_type" and itemId is non-empty;
        // otherwise the whole type is listed.
        val term = preferences.getString(Constants.itemId).takeIf { preferences.getString(Constants.bottomItemType) == "post_type" && it.isNotEmpty() }
        val settings = preferences.selectedNewStore?.theme?.app_settings
        if (postType == "product" || slug == "product") {
            // With slug "product_cat" and itemId "42" this writes "<products
            // api>?&product_cat=42". Without a term it is the API followed by "?" alone.
            preferences.putString(Constants.finalUrl, preferences.getString(Constants.getCustomerProductsApi) + "?" +
                (term?.let { "&$slug=$it" } ?: ""))
            // Both loader adapters wrap retry helpers around the same product adapter, so either
            // one's retry reaches it.
            show(settings?.product_settings?.product_view_style, pagginProductAdapter.withLoadStateHeaderAndFooter(
                LoaderStateAdapter(ProductRetryFirst(pagginProductAdapter)), LoaderStateAdapter(ProductRetrySecond(pagginProductAdapter))))
            // collectLatest drops a page set still being submitted when a newer one arrives.
            // launchWhenStarted pauses collection while the view is below STARTED.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted { productViewModel.productPages.collectLatest { ProductPagingSubmitter(this@CustomerPostTypeFregment).submit(it) } }
        } else {
            // a term's posts are those of the post type that has its taxonomy
            val restBase = if (term == null) preferences.getString(Constants.rest_base)
            else preferences.selectedNewStore?.post_types.orEmpty().lastOrNull { it.taxonomies.orEmpty().contains(slug) }?.rest_base ?: "posts"
            preferences.putString(Constants.finalUrl, preferences.getString(Constants.getCustomPostApi) + "/" + restBase + "?" +
                (term?.let { "&$slug=$it" } ?: ""))
            // A missing style is stored as the text "null".
            preferences.putString(Constants.patterType, settings?.post_settings?.posts_view_style.toString())
            show(settings?.post_settings?.posts_view_style, paggingPostAdapter.withLoadStateHeaderAndFooter(
                LoaderStateAdapter(PostRetryFirst(paggingPostAdapter)), LoaderStateAdapter(PostRetrySecond(paggingPostAdapter))))
            viewLifecycleOwner.lifecycleScope.launchWhenStarted { postViewModel.getAllPostType.collectLatest { PostPagingSubmitter(this@CustomerPostTypeFregment).submit(it) } }
        }
    }

    /** The list in one column for the "list" style, else two. */
    private fun show(style: String?, adapter: RecyclerView.Adapter<*>) {
        // Only "list" gives one column; any other style, including null, gives two.
        _recyclerPosts!!.layoutManager = GridLayoutManager(requireContext(), if (style == "list") 1 else 2)
        _recyclerPosts!!.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        // Refreshed on every resume so the companion's handlers act on the activity now showing a
        // list.
        appContext = requireActivity()
    }

    companion object {
        fun newInstance() = CustomerPostTypeFregment()

        /** The activity of the post or product list on screen, whose taps open over it. */
        var appContext: Context? = null

        /** The post or product list on screen (this or the blog's). */
        private fun list() = (appContext as FragmentActivity).supportFragmentManager.fragments
            .last { it is CustomerPostTypeFregment || it is CustomerBlogPaggereFregment }

        /**
         * Needs appContext to be a FragmentActivity whose fragments include a post or blog list;
         * otherwise the lookup throws.
         */
        fun _clickPostWebViews(link: String) = CustomerBlogDetailsFragment.showWeb(list(), link)

        fun _clickNormalPost(link: String, type: String, id: String, body: String, categories: String,
                             title: String, image: String, date: String) =
            CustomerBlogDetailsFragment.show(list(), link, type, id, body, title, categories, image, date)

        /** A product's page, as the product list opens it, over this list. */
        fun _clickProductWebViews(link: String) {
            // The product screen is pointed at the list's parent manager first, so the product
            // page opens over this list.
            ProductListScreenFragment.setFragment(list().parentFragmentManager)
            ProductListScreenFragment._clickProductWebView(link)
        }

        /** A product natively, as the product list opens it, over this list. */
        fun _clickNormalProducts(
            id: String, sale_price: String, price: String, on_sale: String,
            tax_status: String, manage_stock: String, ams_price_to_display: String, name: String,
            short_description: String, related_ids: String, sku: String, description: String,
            regular_price: String, stock_status: String, average_rating: String, type: String,
            ams_product_discount_percentage: String, src: String, _stockQty: String,
            _backOrder: String, _ratingCount: String
        ) {
            // As for web views, the manager must be set before the native product opens.
            ProductListScreenFragment.setFragment(list().parentFragmentManager)
            ProductListScreenFragment._clickNormalProduct(id, sale_price, price, on_sale, tax_status, manage_stock,
                ams_price_to_display, name, short_description, related_ids, sku, description, regular_price,
                stock_status, average_rating, type, ams_product_discount_percentage, src, _stockQty, _backOrder, _ratingCount)
        }
    }
}
