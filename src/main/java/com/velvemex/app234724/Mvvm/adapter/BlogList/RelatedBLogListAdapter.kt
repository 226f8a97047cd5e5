/*
 * Shows related blog posts in a RecyclerView, one inflated row per item of listBlogs. Each
 * holder's bind fills in the image, the title and the formatted date, and hides the row whose id
 * matches _idBlog. A tap first reports the post to the BlogClickInterface, then opens it through a
 * static call on CustomerBlogDetailsFragment. Whether that call is the web-view path or the normal
 * path is chosen from the selected store's settings, read at tap time. _idBlog starts empty, so no
 * row is hidden until updateAppList supplies an id.
 */
package com.velvemex.app234724.Mvvm.adapter.BlogList

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velvemex.app234724.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.DataStore
import com.velvemex.app234724.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.velvemex.app234724.Mvvm.presenter.BlogClickInterface
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.utils.getProgressDrawable
import com.velvemex.app234724.Mvvm.utils.loadImage
import com.velvemex.app234724.Mvvm.views.fragment.CustomerBlogDetailsFragment
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

/**
 * listBlogs is the same list that updateAppList appends to and onBindViewHolder reads by position,
 * so getItemCount tracks it directly.
 */
class RelatedBLogListAdapter(
    var listBlogs: ArrayList<BlogListResponseModel>,
    var context: Context,
    var patterType: String,
    var adapterClick: BlogClickInterface
) :
    RecyclerView.Adapter<RelatedBLogListAdapter.AppListViewHolder>() {

    var dashBoardAllPagesDataAdapter: RelatedBLogListAdapter? = null
    var pageTitle: String? = null
    lateinit var settingResponse: List<SettingResponse>
    /**
     * Set to an empty string in init, so the non-null assertion in onBindViewHolder holds unless a
     * caller assigns null.
     */
    var _idBlog: String?

    init {
        _idBlog = ""
    }

    /**
     * Appends rather than replaces, so passing the same page twice lists its posts twice. The new
     * id overwrites the old one. No notify method is called here, so rows already on screen change
     * only after the adapter is told to refresh.
     */
    fun updateAppList(newAppList: List<BlogListResponseModel>, _id: String) {
        listBlogs.addAll(newAppList)
        _idBlog = _id
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view =
            inflater.inflate(R.layout.new_infulate_customer_related_blog_list, parent, false)
        return AppListViewHolder(view)
    }

    override fun getItemCount() = listBlogs.size

    /**
     * Every holder gets the adapter's own context, click listener and current hidden id, so
     * changing _idBlog affects rows as they are next bound.
     */
    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        holder.bind(
            post = listBlogs[position],
            context = context,
            adapterClick = adapterClick,
            _idBlog = _idBlog!!
        )
    }

    /**
     * Child views are looked up once per holder and reused each time the holder is rebound to
     * another position.
     */
    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var _blogNames = view.findViewById<TextView>(R.id._blogNames)
        var _blogImages = view.findViewById<ImageView>(R.id._blogImages)
        var _blogDates = view.findViewById<TextView>(R.id._blogDates)
        var _rvRelatedBlog = view.findViewById<RelativeLayout>(R.id._rvRelatedBlog)
        var _rvSecond = view.findViewById<RelativeLayout>(R.id._rvSecond)

        var progressdrawable =
            getProgressDrawable(view.context)

        fun bind(
            post: BlogListResponseModel?, context: Context,
            adapterClick: BlogClickInterface, _idBlog: String
        ) {

            // The blog currently open is not listed among its related blogs
            if (_idBlog == post!!.id.toString()) {
                _rvSecond.visibility = View.GONE
            } else {
                // A recycled holder may have hidden the open blog's row
                _rvSecond.visibility = View.VISIBLE
                // The featured image takes precedence over the medium image. When neither source
                // is usable, no load is started. Any exception from loading is swallowed so the
                // title and date are still bound.
                try {
                    if (post.featured_image_src.toString().isNotEmpty()) {
                        _blogImages.loadImage(
                            post.featured_image_src.toString()
                        )
                    } else if (post.blog_images != null && post.blog_images.medium != "" && post.blog_images.medium != null) {
                        _blogImages.loadImage(
                            post.blog_images.medium.toString()
                        )
                    }
                } catch (e: Exception) {
                }

                // The legacy mode turns HTML entities in the title into plain text.
                _blogNames.text = Html.fromHtml(
                    post.title!!.rendered.toString(),
                    Html.FROM_HTML_MODE_LEGACY
                ).toString()

                // The selected store's date format is used first, after the ISO-style 'T'
                // separator between date and time is turned into a space. If there is no selected
                // store or formatting throws, the catch falls back to Helper.ChangeDateToString on
                // the same string.
                try {
                    val selectedNewStore: DataStore =
                        NewSharedPreference.getInstance().getSelectedNewStore()!!
                    _blogDates.text = Helper.exactDateFormat(
                        selectedNewStore.date_format,
                        (post.date ?: "").replace("T", " ")
                    )
                } catch (e: Exception) {
                    _blogDates.text = Helper.ChangeDateToString(
                        (post.date ?: "").replace("T", " ")
                    )
                }

                // The listener captures this binding's post, so a tap always acts on the post
                // shown when the row was last bound.
                _rvRelatedBlog.setOnClickListener {

                    adapterClick.adapterClickBlog(
                        value = "blog",
                        id = post.id.toString(),
                        title = post.title!!.rendered.toString()
                    )

                    // A value of 1 selects the web-view path, which needs only the post link; any
                    // other value selects the normal detail path, which needs the full post
                    // fields.
                    if (NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.post_settings!!.enable_web_view_interface_bool ==
                        1
                    ) {
                        try {
                            CustomerBlogDetailsFragment._clickPostEnableWebview(
                                post.link.toString(),
                                ""
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                    } else {
                        // Starts as an empty string, so if reading the image source throws, the
                        // empty value is what reaches _clickNormalBlog.
                        var imgSrc: String? = ""
                        try {
                            imgSrc = if (NewSharedPreference.getInstance()
                                    .getString("Image_src") == "1"
                            ) {
                                post.featured_image_src.toString()
                            } else {
                                post.featured_image_src!!.toString()
                            }
                        } catch (e: Exception) {
                        }
                        try {

                            // Passes the link, the fixed type "Blog", the id, the rendered content
                            // and title, the categories as text, the image source and the date.
                            // Failures are only printed, so the row stays usable.
                            CustomerBlogDetailsFragment._clickNormalBlog(
                                post.link.toString(),
                                "Blog", post.id.toString(),
                                post.content!!.rendered.toString(),
                                post.title!!.rendered.toString(),
                                post.categories.toString(),
                                imgSrc!!, post.date.toString()
                            )
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }
            }


        }
    }
}
