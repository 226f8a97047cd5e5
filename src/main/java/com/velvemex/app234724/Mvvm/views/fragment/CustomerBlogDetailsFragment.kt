package com.velvemex.app234724.Mvvm.views.fragment

import android.content.Context
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.Mvvm.adapter.BlogList.RelatedBLogListAdapter
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.dashboardText
import com.velvemex.app234724.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel
import com.velvemex.app234724.Mvvm.presenter.BlogClickInterface
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.utils.loadImage
import com.velvemex.app234724.Mvvm.views.activity.BlogDetails.CustomPostViewModel
import com.velvemex.app234724.Mvvm.views.activity.BlogList.BlogListViewModel
import com.velvemex.app234724.Mvvm.views.activity.MainActivity.NewMainActivity
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

/**
 * A post read natively: its image, title, date and body, then the posts of its categories. The
 * post comes in the arguments (a list's or the home's tap), in the host activity's "extra", or,
 * from a side-menu item, as prefs itemId and rest_base, when it is fetched first.
 */
class CustomerBlogDetailsFragment : Fragment(), BlogClickInterface {

    private lateinit var blogViewModel: BlogListViewModel
    private var blogId = ""

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_customer_blog_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnClickListener { }
        themeToolbar(this, view)
        blogViewModel = ViewModelProvider(this)[BlogListViewModel::class.java]
        blogViewModel.blogListResponseModel.observe(viewLifecycleOwner) { showRelated(view, it) }
        val args = arguments ?: activity?.intent?.getBundleExtra("extra") ?: Bundle()
        val title = args.getString("slug")
        blogId = args.getString("_blogId") ?: args.getString("page_id").orEmpty()
        if (title != null) {
            bind(view, title, args.getString("body").orEmpty(),
                args.getString("image"), args.getString("date").orEmpty(), args.getString("categoryId").orEmpty())
            return
        }
        // a menu's post: by its id in the extra (a post type's under "object") or in the prefs
        val preferences = NewSharedPreference.getInstance()
        val path = if (blogId.isNotEmpty()) (args.getString("object") ?: "posts") + "/" + blogId
        else preferences.getString(Constants.rest_base) + "/" + preferences.getString(Constants.itemId).also { blogId = it }
        val postViewModel = ViewModelProvider(this)[CustomPostViewModel::class.java]
        postViewModel.customPostResponseModel.observe(viewLifecycleOwner) { post ->
            bind(view, post.title?.rendered.orEmpty(), post.content?.rendered?.toString().orEmpty(),
                post.featured_image_src, post.date.orEmpty(), dashboardText(post.categories))
        }
        postViewModel.fetCustomPostData(path)
    }

    private fun bind(view: View, title: String, body: String, image: String?, date: String, categories: String) {
        val name = Html.fromHtml(title, Html.FROM_HTML_MODE_LEGACY).toString()
        view.findViewById<TextView>(R.id._tootlbarHeading).text = name
        view.findViewById<TextView>(R.id._blogTitle).text = name
        view.findViewById<ImageView>(R.id._blogImage).loadImage(image)
        view.findViewById<TextView>(R.id._blogDate).text = try {
            Helper.exactDateFormat(NewSharedPreference.getInstance().selectedNewStore!!.date_format, date.replace("T", " "))
        } catch (e: Exception) {
            Helper.ChangeDateToString(date.replace("T", " "))
        }
        view.findViewById<TextView>(R.id._blogBody).text = Html.fromHtml(body, Html.FROM_HTML_MODE_LEGACY).toString().trim()
        // "[31.0, 32.0]" as the list passes it, "31,32" as the site takes it
        val ids = Regex("\\d+").findAll(categories.replace(".0", "")).joinToString(",") { it.value }
        if (ids.isNotEmpty()) blogViewModel.fetchRelatedBlogList(ids)
    }

    private fun showRelated(view: View, posts: List<BlogListResponseModel>) {
        val related = posts.filter { it.message == null }
        view.findViewById<View>(R.id._relatedHeading).visibility =
            if (related.any { dashboardText(it.id) != blogId.removeSuffix(".0") }) View.VISIBLE else View.GONE
        val adapter = RelatedBLogListAdapter(ArrayList(), requireContext(),
            NewSharedPreference.getInstance().getString(Constants.patterType), this)
        adapter.updateAppList(related, related.firstOrNull { dashboardText(it.id) == blogId.removeSuffix(".0") }?.id.toString())
        val recycler = view.findViewById<RecyclerView>(R.id._recyclerRelated)
        recycler.layoutManager = LinearLayoutManager(requireContext())
        recycler.isNestedScrollingEnabled = false
        recycler.adapter = adapter
    }

    override fun onResume() {
        super.onResume()
        appContext = requireActivity()
    }

    /** Tells the site a post was opened, as the home does. */
    override fun adapterClickBlog(value: String, id: String, title: String) {
        if (value == "blog") blogViewModel.fetchBlogData("blog_id=$id&blog_title=$title&include[]=$id")
    }

    companion object {
        /** The activity of the post on screen, whose related posts open over it. */
        var appContext: Context? = null

        fun newInstance() = CustomerBlogDetailsFragment()

        /** Opens a related post's link in the web view, over the post on screen. */
        fun _clickPostEnableWebview(link: String, type: String) = showWeb(top(), link)

        /** Opens a related post natively, over the post on screen. */
        fun _clickNormalBlog(blogs: String, type: String, _blogId: String, body: String, slug: String,
                             categoryId: String, image: String, date: String) =
            show(top(), blogs, type, _blogId, body, slug, categoryId, image, date)

        private fun top() = (appContext as FragmentActivity).supportFragmentManager.fragments.last { it is CustomerBlogDetailsFragment }

        /** Opens a post natively over [over], in its container. */
        internal fun show(over: Fragment, link: String, type: String, id: String, body: String, title: String,
                          categories: String, image: String, date: String) {
            NewSharedPreference.getInstance().putString("isBottom", "1")
            val fragment = CustomerBlogDetailsFragment()
            fragment.arguments = bundleOf("blogs" to link, "type" to type, "_blogId" to id, "body" to body,
                "slug" to title, "categoryId" to categories, "image" to image, "date" to date)
            over.parentFragmentManager.beginTransaction().addToBackStack(null).add(over.id, fragment, "cartp").commit()
        }

        /** Opens a post's link in the web view over [over], in its container. */
        internal fun showWeb(over: Fragment, link: String) {
            NewSharedPreference.getInstance().putString("isBottom", "1")
            NewSharedPreference.getInstance().putString("isClick", "1")
            val fragment = CustomerBlogDetailsCustomFragment()
            fragment.arguments = bundleOf("link" to link)
            over.parentFragmentManager.beginTransaction().addToBackStack(null).add(over.id, fragment, "OpenBlog").commit()
        }
    }
}

/**
 * A screen's toolbar in the store's header colour; its back arrow (as Back) pops the screen, or
 * closes the activity that it alone fills.
 */
internal fun themeToolbar(fragment: Fragment, view: View) {
    try {
        view.findViewById<View>(R.id._relativeToolbar).setBackgroundColor(android.graphics.Color.parseColor(
            Helper.colorcodeverify(NewSharedPreference.getInstance().selectedNewStore!!.theme!!.base_style!!.header_primary_color)))
    } catch (e: Exception) {
    }
    val back = view.findViewById<View>(R.id.relateBack)
    back.setOnClickListener {
        if (fragment.activity is NewMainActivity || fragment.parentFragmentManager.backStackEntryCount > 1)
            fragment.parentFragmentManager.popBackStack()
        else fragment.requireActivity().finish()
    }
    fragment.requireActivity().onBackPressedDispatcher.addCallback(fragment.viewLifecycleOwner) { back.performClick() }
}
