/*
 * Shows a screen of blog posts, with an optional banner ad above or below it. On view creation the
 * fragment reads the monetization settings of the selected store to place the ad. It then reads a
 * "blogs" bundle from the host activity's intent and sets up a paged RecyclerView. For sticky
 * requests, that RecyclerView is fed by collecting the PagingData flow of PostPaggingViewModel
 * into the injected PagginPostAdapter. The observe helpers fetch through BlogListViewModel and
 * push LiveData results into CustomerBlogListAdapter. They only apply a result while the shared
 * preference isLoadStatus is "1", and they record the current search keyword in the stored search
 * history. remove rebuilds that history list, and adapterClickBlog fetches a single blog.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.Mvvm.adapter.BlogList.CustomerBlogListAdapter
import com.velvemex.app234724.Mvvm.adapter.PostAdapter.PagginPostAdapter
import com.velvemex.app234724.Mvvm.adapter.ProductPagging.LoaderStateAdapter
import com.velvemex.app234724.Mvvm.adapter.Search.CustomerSearchAdapter
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.PostSettings
import com.velvemex.app234724.Mvvm.presenter.AppsLoadMore
import com.velvemex.app234724.Mvvm.presenter.BlogClickInterface
import com.velvemex.app234724.Mvvm.presenter.RemoveSearchItemClick
import com.velvemex.app234724.Mvvm.presenter.SearchItemClick
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.utils.NoInternetActivityNew
import com.velvemex.app234724.Mvvm.utils.Progress
import com.velvemex.app234724.Mvvm.utils.RecyclerViewLoadMoreScroll
import com.velvemex.app234724.Mvvm.viewmodel.PostPaggingViewModel
import com.velvemex.app234724.Mvvm.views.activity.BlogList.BlogListViewModel
import com.velvemex.app234724.R
import com.velvemex.app234724.RoomDatabase.CartTableEntity
import com.velvemex.app234724.Utils.Helper
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.AdSize
import com.google.android.gms.ads.AdView
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.flow.collectLatest

/**
 * Hilt injects this fragment's fields, and the fragment implements four callback interfaces so it
 * can pass itself as a listener; remove hands this to CustomerSearchAdapter for two of them.
 */
@AndroidEntryPoint
class CustomerBlogListFragment : Hilt_CustomerBlogListFragment(), BlogClickInterface, RemoveSearchItemClick,SearchItemClick, AppsLoadMore {
     var recycler: RecyclerView? = null
    var adapterClick: BlogClickInterface? = null
    var removeSearch: RemoveSearchItemClick? = null
    var loadMore: AppsLoadMore? = null
    var searchItemClick: SearchItemClick? = null
    /**
     * Scratch list that remove rebuilds on each call to hold the stored search history without the
     * removed keyword.
     */
    var justArrayList: ArrayList<String>? = ArrayList()
    var searchSelect: ArrayList<String>? = null
    var searchList: ArrayList<String>? = null
    var bundle:Bundle?=null
     var customerBlogListAdapter:CustomerBlogListAdapter?=null
    lateinit var mLayoutManager: RecyclerView.LayoutManager
    /**
     * Read by the observe helpers through setLoaded; reading it before assignment throws
     * UninitializedPropertyAccessException, which their surrounding try blocks catch.
     */
    lateinit var scrollListener: RecyclerViewLoadMoreScroll
    var arrCartData:ArrayList<CartTableEntity> = arrayListOf()
    var recyclerPost: RecyclerView? = null

    /**
     * Holds the posts_view_style value as a string; initViews gives one column only for "list" and
     * two for any other value.
     */
    var patterType: String = "list"
    var blogValue = ""
    var blogId = ""
    var blogTitle = ""
    internal var PAGE = 1
    internal var PER_PAGE = 20
    var page_id:String?=""
    var rest_base:String?=""
    var object_:String?=""
    private var baseStyle:BaseStyle?=null
     var searchKeyword: String? = null
    var title:String?="";
    var CATEGORIES_ID:String?=""
    var STICKY:Boolean?=false
    /**
     * Set back to true once a load-more page has been applied to the list.
     */
    var isLoading:Boolean?=true
    var currentItems:Int?=0
    var totalItems:Int?=0
    var scrollOutItems:Int?=0
    /**
     * Scoped to this fragment through viewModels(); its getAllPostType flow is the paging source
     * collected in initViews.
     */
    private val mainViewModel:PostPaggingViewModel by viewModels()

    /**
     * Hilt injects this field when the fragment attaches, so it is already set by the time
     * onViewCreated calls initViews.
     */
    @Inject
    lateinit var paggingPostAdapter:PagginPostAdapter

    /**
     * Assigned in onViewCreated, so adapterClickBlog and observeTaxonomyListData and
     * observeBlogListData depend on the view having been created.
     */
    private lateinit var viewModel: BlogListViewModel
    private lateinit var viewModelBlogSearch: BlogListViewModel
    var mprogress: Progress? = null

    companion object {
        /**
         * Takes no arguments; the fragment's input comes from the host activity's intent, not from
         * fragment arguments.
         */
        fun newInstance(): Fragment {
            return CustomerBlogListFragment()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        return inflater.inflate(R.layout.fragment_customer_blog_list,container,false)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
         // Clears the stored PatternType value every time the view is created.
         NewSharedPreference.getInstance().putString("PatternType","")
        // Any null in the monetization chain makes a !! throw here; the catch then skips the ad,
        // and bundle reading and list setup still run.
        try {
            if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!
                    .app_monetization != null) {
                if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!
                        .app_monetization!!.android!!.blog_lists_page_toggle == 1 ) {
                    if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!
                            .app_monetization!!.android!!.blog_lists_page_ads!![0].ad_position.equals("top")) {

                        // A position of "top" puts the banner in adViewTop, "bottom" puts it in
                        // adViewBottom, and any other value adds no ad.
                        val adView = AdView(requireActivity())
                        adView.setAdSize(AdSize.BANNER)
                        // The unit id is set before loadAd, which AdView requires before a
                        // request.
                        adView.setAdUnitId(
                            NewSharedPreference.getInstance().selectedNewStore!!.theme!!
                                .app_monetization!!.android!!.blog_lists_page_ads!![0].ad_unit_id!!
                        )
                        view.findViewById<RelativeLayout>(R.id.adViewTop).addView(adView)
                        val adRequest = AdRequest.Builder().build()
                        adView.loadAd(adRequest)

                    } else if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!
                            .app_monetization!!.android!!.blog_lists_page_ads!![0].ad_position.equals("bottom")
                    ) {
                        val adView = AdView(requireActivity())
                        adView.setAdSize(AdSize.BANNER)
                        adView.setAdUnitId(
                            NewSharedPreference.getInstance().selectedNewStore!!.theme!!
                                .app_monetization!!.android!!.blog_lists_page_ads!![0].ad_unit_id!!
                        )
                        view.findViewById<RelativeLayout>(R.id.adViewBottom).addView(adView)
                        val adRequest = AdRequest.Builder().build()
                        adView.loadAd(adRequest)
                    }
                }
            }
        }catch (e:Exception){
            e.printStackTrace()
        }

        // A missing "blogs" extra leaves bundle null and the fields at their defaults, but
        // initViews dereferences bundle with !!, so this extra is effectively required.
        bundle = requireActivity().intent!!.getBundleExtra("blogs")
        if (bundle!= null) {
            title = bundle!!.getString(Constants.SECTION_NAME_LABEL)
            CATEGORIES_ID = bundle!!.getString(Constants.CATEGORIES_ID)
            // getBoolean returns false when the key is absent, so STICKY is never null after this
            // line.
            STICKY = bundle!!.getBoolean(Constants.STICKY)
            page_id= bundle!!.getString("page_id")
            rest_base= bundle!!.getString("rest_base")
            object_= bundle!!.getString("object")

        }
        // Scoped to this fragment, so it is recreated whenever the fragment is.
        viewModel = ViewModelProvider(this)[BlogListViewModel::class.java]
        mprogress = Progress(requireActivity())
        // This must run after the bundle fields are set, because initViews reads bundle and STICKY.
        initViews(view)
        setUiColor()
    }

    /**
     * Tints the grid and list toggle icons so the active style is dark and the other is grey; for
     * example, "grid" makes the grid icon #000000 and the list icon #8f98a3, each colour passed
     * through Helper.colorcodeverify before parsing.
     */
    private fun _setCategoryListAdapter() {
        if (patterType == "grid") {
            view?.findViewById<ImageView>(R.id._imageGridByBlog)!!.drawable.setTint(Color.parseColor(
                Helper.colorcodeverify("#000000")))
            view?.findViewById<ImageView>(R.id._imageListByBlog)!!.drawable.setTint(Color.parseColor(Helper.colorcodeverify("#8f98a3")))
        } else {
            view?.findViewById<ImageView>(R.id._imageGridByBlog)!!.drawable.setTint(Color.parseColor(Helper.colorcodeverify("#8f98a3")))
            view?.findViewById<ImageView>(R.id._imageListByBlog)!!.drawable.setTint(Color.parseColor(Helper.colorcodeverify("#000000")))
        }
    }

    /**
     * Reads the post view style, wires the paged adapter, and then picks one of three paths from
     * the bundle.
     */
    private fun initViews(view: View) {
        recycler = view.findViewById(R.id.recycler)
        // The !! chain throws if the selected store, theme, app settings or post settings are
        // null, and nothing here catches it.
        val appSettingsModel: PostSettings =
            NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.post_settings!!
        patterType = appSettingsModel.posts_view_style.toString()
        recyclerPost = view.findViewById(R.id._recyclerPosts)
        // setHasFixedSize tells RecyclerView that adapter changes do not alter its own size, which
        // saves a layout pass on each page.
        recyclerPost!!.setHasFixedSize(true)
        recyclerPost!!.layoutManager=
            if (patterType=="list"){
                GridLayoutManager(requireActivity(),1)
            }else{
                GridLayoutManager(requireActivity(),2)
            }
        // withLoadStateHeaderAndFooter wraps the adapter in a ConcatAdapter that adds loader rows
        // at both ends; the retry on either row calls the adapter's retry.
        recyclerPost!!.adapter = paggingPostAdapter.withLoadStateHeaderAndFooter(
            LoaderStateAdapter(paggingPostAdapter::retry),
            LoaderStateAdapter(paggingPostAdapter::retry)
        )
        // Resets the load flag; the observe helpers apply a result only when this flag reads "1".
        NewSharedPreference.getInstance().putString(Constants.isLoadStatus, "0")
        // A "taxonomy" key only shows the progress dialog, a sticky bundle starts paging, and
        // every other bundle leaves the paged list empty.
        if (bundle!!.containsKey("taxonomy")) {
            mprogress!!.show()
        } else if (STICKY!!) {
            // If getBlogsApi stores a base X, finalUrl becomes X + "/?&sticky=true", because
            // STICKY is true on this branch.
            NewSharedPreference.getInstance().putString(Constants.finalUrl,NewSharedPreference.getInstance().getString(Constants.getBlogsApi)+"/?&sticky="+STICKY)
            Log.e("FINALURL",NewSharedPreference.getInstance().getString(Constants.finalUrl))

            // Collection runs only while the fragment's view is at least STARTED, and ends with
            // it. collectLatest cancels work on the previous PagingData when a new one arrives,
            // which matters because submitData suspends.
            viewLifecycleOwner.lifecycleScope.launchWhenStarted {
                mainViewModel.getAllPostType.collectLatest { data ->
                    recyclerPost!!.visibility=View.VISIBLE
                    // A no-argument Handler binds to the current thread's looper, which is the
                    // main thread here; the view is made visible again 3000 ms later.
                    val handler = Handler()
                    handler.postDelayed(Runnable {
                        recyclerPost!!.visibility=View.VISIBLE
                    }, 3000)
                    // submitData suspends while this PagingData is active, which is why each new
                    // emission must cancel the previous collection.
                    paggingPostAdapter.submitData(data)
                }
            }

        }
    }

    /**
     * Starts a taxonomy fetch and registers observers bound to the host activity's lifecycle, so
     * they outlive this fragment's view, and each call adds another set.
     */
    private fun observeTaxonomyListData(value_:String) {
        viewModel.fetchTaxonomyList(value_)

        // Two observers on taxonomyResponseModel run on every emission: this one updates the
        // adapter's data, and the later one sets the layout and attaches the adapter.
        viewModel.taxonomyResponseModel.observe(requireActivity(), androidx.lifecycle.Observer {
            try {
                customerBlogListAdapter!!.updateBlogList(it)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        })
        viewModel.defaultLoadError.observe(requireActivity(), androidx.lifecycle.Observer {
        })
        viewModel.loading.observe(requireActivity(), androidx.lifecycle.Observer {
        })
        viewModel.taxonomyResponseModel.observe(requireActivity(), androidx.lifecycle.Observer {
            try {
                mprogress!!.hide()
                // Later assignments replace these two, so only the layout manager chosen from
                // patterType takes effect.
                recycler!!.layoutManager = LinearLayoutManager(requireActivity())
                recycler!!.layoutManager = LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
                recycler!!.isNestedScrollingEnabled =  true
                val appSettingsModel: PostSettings =
                    NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.post_settings!!
                patterType = appSettingsModel.posts_view_style.toString()
                // Here "grid" and any unknown style both give two columns, and only "list" gives
                // one.
                if (patterType == "list") {
                    recycler!!.layoutManager = GridLayoutManager(requireActivity(), 1)
                } else if (patterType == "grid") {
                    recycler!!.layoutManager = GridLayoutManager(requireActivity(), 2)

                } else {
                    recycler!!.layoutManager = GridLayoutManager(requireActivity(), 2)
                }
                // The adapter is attached only after its data was updated by the earlier observer,
                // because that observer was registered first.
                recycler!!.adapter = customerBlogListAdapter

            } catch (e: Exception) {
                e.printStackTrace()
                Log.e("BlogAdapterError", e.toString())


            }

        })
    }
    /**
     * Fetches a blog page and applies it only as a load-more result, which is gated by
     * isLoadStatus.
     */
    private fun observeBlogListData( value_: String) {
        viewModel.fetchBlogList(value_)
        // Several observers are registered on the same LiveData; the empty ones run without
        // effect, and only the later observer acts on each value.
        viewModel.blogListResponseModel.observe(requireActivity(), androidx.lifecycle.Observer {
        })
        viewModel.defaultLoadError.observe(requireActivity(), androidx.lifecycle.Observer {
        })
        viewModel.loading.observe(requireActivity(), androidx.lifecycle.Observer {
        })
        viewModel.blogListResponseModel.observe(requireActivity(), androidx.lifecycle.Observer {
            try {
                mprogress!!.hide()
               if (recycler!=null) {
                   // The flag is reset to "0" right away, so another delivery of the same value,
                   // such as a redelivery to a new observer, does not apply the list again.
                   if (NewSharedPreference.getInstance()
                           .getString(Constants.isLoadStatus).equals("1")
                   ) {
                       NewSharedPreference.getInstance().putString(Constants.isLoadStatus, "0")
                       isLoading = true
                       view!!.findViewById<ImageView>(R.id._progressBarLoadMoreBlog).visibility =
                           View.GONE
                       customerBlogListAdapter!!.updateBlogList(it)
                       customerBlogListAdapter!!.notifyDataSetChanged()
                       recycler!!.isNestedScrollingEnabled = true

                   }
               }
            } catch (e: Exception) {
                mprogress!!.hide()
                view!!.findViewById<ImageView>(R.id._progressBarLoadMoreBlog).visibility =
                    View.GONE
            }
            // This is a separate try, so hiding the progress bar and saving the search history
            // still happen when the block above fails.
            try {
                view!!.findViewById<ProgressBar>(R.id.progressBar).visibility =
                    View.GONE
                scrollListener.setLoaded()
                customerBlogListAdapter!!.notifyDataSetChanged()
                // A null keyword also passes this check, because the String? equals extension
                // returns false for null compared with ""; toString then yields "null".
                if (!searchKeyword.equals("")){
                    searchList = NewSharedPreference.getInstance().searchBlogArrayList
                    // Adds a keyword only once, then writes the list back so the preference store
                    // keeps the change.
                    if (!searchList!!.contains(searchKeyword.toString())){
                        searchList!!.add(searchKeyword.toString())
                        NewSharedPreference.getInstance().searchBlogArrayList =searchList!!
                    }
                }
            }catch (e:Exception){
                e.printStackTrace()
                Log.e("BlogAdapterError",e.toString())
            }

        })
    }
    /**
     * Works like observeBlogListData, but goes through viewModelBlogSearch and its scroll fetch;
     * the results reach the same adapter and use the same isLoadStatus gate.
     */
    private fun observeBlogListScrollData( value_: String) {
        viewModelBlogSearch.fetchBlogListScroll(value_)
        viewModelBlogSearch.blogListResponseModel.observe(requireActivity(), androidx.lifecycle.Observer {
        })
        viewModelBlogSearch.defaultLoadError.observe(requireActivity(), androidx.lifecycle.Observer {
        })
        viewModelBlogSearch.loading.observe(requireActivity(), androidx.lifecycle.Observer {
        })
        // This observer repeats the load-more and history logic of observeBlogListData for the
        // search view model's results.
        viewModelBlogSearch.blogListResponseModel.observe(requireActivity(), androidx.lifecycle.Observer {
            try {
                mprogress!!.hide()
                if (recycler!=null) {
                if (NewSharedPreference.getInstance()
                        .getString(Constants.isLoadStatus).equals("1")
                ) {
                    NewSharedPreference.getInstance().putString(Constants.isLoadStatus, "0")
                    isLoading = true
                    view!!.findViewById<ImageView>(R.id._progressBarLoadMoreBlog).visibility =
                        View.GONE
                    customerBlogListAdapter!!.updateBlogList(it)
                    customerBlogListAdapter!!.notifyDataSetChanged()
                    recycler!!.isNestedScrollingEnabled = true

                }
                }
            } catch (e: Exception) {
                mprogress!!.hide()
                view!!.findViewById<ImageView>(R.id._progressBarLoadMoreBlog).visibility =
                    View.GONE
            }
            try {
                view!!.findViewById<ProgressBar>(R.id.progressBar).visibility =
                    View.GONE
                scrollListener.setLoaded()
                customerBlogListAdapter!!.notifyDataSetChanged()
                if (!searchKeyword.equals("")){
                    searchList = NewSharedPreference.getInstance().searchBlogArrayList
                    if (!searchList!!.contains(searchKeyword.toString())){
                        searchList!!.add(searchKeyword.toString())
                        NewSharedPreference.getInstance().searchBlogArrayList =searchList!!
                    }
                }

            }catch (e:Exception){
                e.printStackTrace()
                Log.e("BlogAdapterError",e.toString())
            }

        })
    }


    /**
     * Saves the clicked values in fields, and acts only when value is "blog"; for example, blogId
     * "7" and title "News" produce the query "blog_id=7&blog_title=News&include[]=7".
     */
    override fun adapterClickBlog(value: String, blogId: String, title: String) {
        blogValue = value
        this.blogId = blogId
        blogTitle = title
        if (value == "blog") {
           if (Helper.isConnected(requireActivity())) {
               viewModel.fetchBlogData("blog_id=" + this.blogId + "&blog_title=" + blogTitle + "&include[]=" + this.blogId)

           } else {
                // With no connection, the fragment opens the no-internet screen instead of
                // fetching.
                startActivity(Intent(requireActivity(), NoInternetActivityNew::class.java))
            }

        }
    }

    /**
     * Rebuilds the search history list without the given keyword and shows it again in
     * history_recycler.
     */
    override fun remove(keyword: String) {
        try {
            justArrayList!!.clear()
            searchSelect = NewSharedPreference.getInstance().searchBlogArrayList
            // The size is taken before the loop while searchSelect shrinks inside it; for history
            // [a, k, b] and keyword k, i=0 adds a, i=1 adds b, and i=2 goes out of bounds, which
            // the inner catch absorbs, leaving [a, b].
            val size: Int = NewSharedPreference.getInstance().searchBlogArrayList.size
            for (i in 0 until size) {
                try {
                    justArrayList!!.add(searchSelect!![i])
                    justArrayList!!.remove(keyword)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
                // Each pass removes the keyword from searchSelect and writes that list back, so
                // the stored history loses the keyword as well.
                searchSelect!!.remove(keyword)
                NewSharedPreference.getInstance().searchBlogArrayList = searchSelect!!
            }
            justArrayList!!.distinct()
            // The HashSet drops duplicates, and its iteration order, not the history order, sets
            // the order in which items are shown.
            val set: Set<String> = HashSet(justArrayList!!)
            val listWithoutDuplicates: MutableList<String> = ArrayList(set)
            // The fragment is passed as both the remove listener and the search click listener.
            val bookmarkedAdapter = CustomerSearchAdapter(listWithoutDuplicates, this, this)
            // The context is cast to Activity for the layout manager, which throws if the fragment
            // is not attached.
            view?.findViewById<RecyclerView>(R.id.history_recycler)!!.layoutManager =
                LinearLayoutManager(
                    context as Activity,
                    RecyclerView.VERTICAL,
                    false
                )
            view?.findViewById<RecyclerView>(R.id.history_recycler)!!.adapter = bookmarkedAdapter
        } catch (e: Exception) {
        }

    }

    override fun searchClick(value_: String, text: String) {

    }
    fun setUiColor(){
    }

    override fun _loadmore(value: Int) {
    }

    /**
     * Calls getDataFromCartTable every time the fragment returns to the foreground.
     */
    override fun onResume() {
        super.onResume()
        getDataFromCartTable()
    }

    private fun getDataFromCartTable() {
       }


}
