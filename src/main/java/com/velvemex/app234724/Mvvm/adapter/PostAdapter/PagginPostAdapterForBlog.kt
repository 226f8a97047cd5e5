/*
 * Binds paged blog posts into rows that show a title, a date and an image. Each row has a list
 * block and a grid block, and only one of them is visible. PagingDataAdapter supplies the items,
 * and Diff decides by id and by equality which rows changed. DogsViewHolder.binds fills a row: it
 * picks an image source, turns the HTML title into plain text and formats the date, falling back
 * when a step throws.
 */
package com.velvemex.app234724.Mvvm.adapter.PostAdapter

import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView

import com.velvemex.app234724.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.utils.loadImage
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

import javax.inject.Inject

class PagginPostAdapterForBlog @Inject constructor() :
    PagingDataAdapter<BlogListResponseModel, PagginPostAdapterForBlog.DogsViewHolder>(Diff()) {


    /**
     * getItem returns null for a placeholder row whose page has not loaded yet; such a row is not
     * bound.
     */
    override fun onBindViewHolder(holder: DogsViewHolder, position: Int) {
        val post = getItem(position)
        if (post != null) {
            holder.binds(post)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DogsViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view =
            inflater.inflate(R.layout.new_infulate_customer_blog_list, parent, false)
        return DogsViewHolder(view)
    }

    /**
     * Every value is written to two sets of views, one without and one with a trailing 1, so the
     * visible block shows the same data either way.
     */
    class DogsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var cBlogName = view.findViewById<TextView>(R.id.cBlogName)
        var _linearlist1 = view.findViewById<LinearLayout>(R.id._linearlist1)
        var _linearGrid = view.findViewById<LinearLayout>(R.id._linearGrid)
        var cBlogDate = view.findViewById<TextView>(R.id.cBlogDate)
        var cBlogImage1 = view.findViewById<ImageView>(R.id.cBlogImage1)
        var cBlogImage = view.findViewById<ImageView>(R.id.cBlogImage)
        var cBlogName1 = view.findViewById<TextView>(R.id.cBlogName1)
        var cBlogDate1 = view.findViewById<TextView>(R.id.cBlogDate1)
        var ll_mainlayout = view.findViewById<LinearLayout>(R.id.ll_mainlayout)

        fun binds(post: BlogListResponseModel) {
            var _categoryTitle = ""
            // This value runs the grid branch, which hides the list block and shows the grid
            // block. Any value other than list also shows the grid block.
            val selectedLayoutPreference = "grid"
            if (selectedLayoutPreference.equals("list", ignoreCase = false)) {
                _linearlist1.visibility = View.VISIBLE
                _linearGrid.visibility = View.GONE
            } else if (selectedLayoutPreference.equals("grid", ignoreCase = false)) {
                _linearlist1.visibility = View.GONE
                _linearGrid.visibility = View.VISIBLE
            } else {
                _linearlist1.visibility = View.GONE
                _linearGrid.visibility = View.VISIBLE

            }

            // When the stored Image_src setting is "1", the featured image is loaded. Otherwise
            // the large size from blog_images is tried. If blog_images is null, the !! throws and
            // the featured image is loaded instead.
            if (NewSharedPreference.getInstance()
                    .getString("Image_src") == "1"
            ) {
                cBlogImage.loadImage(post.featured_image_src)
                cBlogImage1.loadImage(post.featured_image_src)
            } else {

                try {
                    cBlogImage.loadImage(post.blog_images!!.large)
                    cBlogImage1.loadImage(post.blog_images!!.large)
                } catch (e: Exception) {


                    try {
                        cBlogImage.loadImage(post.featured_image_src)
                        cBlogImage1.loadImage(post.featured_image_src)
                    } catch (e: Exception) {
                    }
                }
            }

            // This step runs after the image choice above and replaces it for any post whose
            // mime_type is not video/mp4. An empty source_url loads the featured image, and any
            // other value loads source_url. For a video/mp4 post, the earlier image stays.
            // Exceptions in this step are ignored.
            try {
                if (!post.mime_type.equals("video/mp4")) {

                    if (post.source_url.equals("")) {
                        cBlogImage.loadImage(post.featured_image_src)
                        cBlogImage1.loadImage(post.featured_image_src)
                    } else {
                        cBlogImage.loadImage(post.source_url)
                        cBlogImage1.loadImage(post.source_url)
                    }
                }
            } catch (e: Exception) {
            }

            try {
                // FROM_HTML_MODE_LEGACY turns tags and entities in the rendered title into plain
                // text. If title is null, the !! throws and both names are set to an empty string.
                _categoryTitle = Html.fromHtml(post.title!!.rendered, Html.FROM_HTML_MODE_LEGACY)
                    .toString()
            } catch (e: Exception) {
            }
            cBlogName.text = _categoryTitle
            cBlogName1.text = _categoryTitle
            // The T between date and time is replaced with a space before formatting. If there is
            // no selected store or date, or its formatter throws, the fallback below is used; a
            // null date becomes an empty string there.
            try {
                cBlogDate.text =
                    Helper.exactDateFormat(
                        NewSharedPreference.getInstance().selectedNewStore!!.date_format,
                        post.date!!.replace(
                            "T",
                            " ",
                            false
                        )
                    )

                cBlogDate1.text =
                    Helper.exactDateFormat(
                        NewSharedPreference.getInstance().selectedNewStore!!.date_format,
                        post.date!!.replace(
                            "T",
                            " ",
                            false
                        )
                    )
            } catch (e: Exception) {

                cBlogDate.text = Helper.ChangeDateToString(
                        (post.date ?: "").replace(
                                "T",
                                " ",
                                false
                        )
                )
                cBlogDate1.text = Helper.ChangeDateToString(
                        (post.date ?: "").replace(
                                "T",
                                " ",
                                false
                        )
                )
            }
        }

    }

    class Diff : DiffUtil.ItemCallback<BlogListResponseModel>() {
        /**
         * Two posts with the same id count as the same item.
         */
        override fun areItemsTheSame(
            oldItem: BlogListResponseModel,
            newItem: BlogListResponseModel
        ): Boolean {
            return oldItem.id == newItem.id
        }

        /**
         * Uses BlogListResponseModel's equals. When it returns false for two items with the same
         * id, the row is rebound in place rather than treated as a new item.
         */
        override fun areContentsTheSame(
            oldItem: BlogListResponseModel,
            newItem: BlogListResponseModel
        ): Boolean {
            return oldItem == newItem
        }
    }

    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view)

}
