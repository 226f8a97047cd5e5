/*
 * Shows paged blog posts in a RecyclerView, with one inflated row per post holding a list layout
 * and a grid layout, of which only one is visible. PagingDataAdapter supplies the items and the
 * Diff callback matches them by id. Each row's holder reads its settings from the
 * NewSharedPreference singleton at bind time: layout pattern, image source, language and the
 * store's date format. Binding fills both layouts with the same image, title and date, so either
 * pattern shows the same post. Clicks on the row or on the image call static methods on
 * CustomerPostTypeFregment, which open the link in a web view or open a normal post screen.
 */
package com.velvemex.app234724.Mvvm.adapter.PostAdapter

import android.text.Html
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.R
import com.velvemex.app234724.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.utils.loadImage
import com.velvemex.app234724.Mvvm.views.fragment.CustomerBlogPaggereFregment
import com.velvemex.app234724.Mvvm.views.fragment.CustomerPostTypeFregment
import com.velvemex.app234724.Utils.Helper
import javax.inject.Inject

/**
 * Built through an empty injected constructor. The Diff instance lets the paging library work out
 * inserts, moves and changes between page loads.
 */
class PagginPostAdapter @Inject constructor() : PagingDataAdapter<BlogListResponseModel, PagginPostAdapter.DogsViewHolder>(Diff()) {

    override fun onBindViewHolder(holder: DogsViewHolder, position: Int) {

        // getItem can return null when the paging source uses placeholders. In that case binds is
        // skipped and the recycled row keeps its previous content.
        getItem(position)?.let { holder.binds(it) }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DogsViewHolder {

        // attachToRoot is false because RecyclerView adds the view to the parent itself. The
        // parent is passed only so the root's layout params are resolved.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.new_infulate_customer_blog_list, parent, false)
        return DogsViewHolder(view)
    }

    /**
     * Looks up every view once at creation. binds then runs on each reuse and must set every view
     * it touches, because rows are recycled between posts.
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


            // Defaults to grid. If the preference singleton is null, the !! throws and the empty
            // catch keeps this default.
            var patterType: String? = "grid"
            try {
                patterType = NewSharedPreference.getInstance()!!.getString(Constants.patterType)
            } catch (e: Exception) {
            }

            // Only an exact, case-sensitive "list" shows the list layout; "grid", null or any
            // other value shows the grid. String?.equals treats null as unequal, so a null from
            // getString falls to the else.
            if (patterType.equals("list", ignoreCase = false)) {
                _linearlist1.visibility = View.VISIBLE
                _linearGrid.visibility = View.GONE
            } else if (patterType.equals("grid", ignoreCase = false)) {
                _linearlist1.visibility = View.GONE
                _linearGrid.visibility = View.VISIBLE
            } else {
                _linearlist1.visibility = View.GONE
                _linearGrid.visibility = View.VISIBLE
            }

            // Picks the image field by the Image_src setting. "1" uses featured_image_src;
            // anything else uses blog_images.large, and falls back to featured_image_src when
            // blog_images is null and the !! throws.
            if (NewSharedPreference.getInstance()!!.getString("Image_src") == "1") {
                loadImage(cBlogImage, post.featured_image_src)
                loadImage(cBlogImage1, post.featured_image_src)

            } else {
                try {
                    loadImage(cBlogImage, post.blog_images!!.large)
                    loadImage(cBlogImage1, post.blog_images!!.large)

                } catch (e: Exception) {
                    try {


                        loadImage(cBlogImage, post.featured_image_src)
                        loadImage(cBlogImage1, post.featured_image_src)

                    } catch (e1: Exception) {

                    }

                }

            }

            // Runs after the block above on the same two views, so for any post whose mime_type
            // isn't video/mp4 these loads are issued last. They use source_url when it is
            // non-empty and featured_image_src when it equals "". Video posts keep the image
            // chosen above.
            try {
                if (post.mime_type != "video/mp4") {
                    if (post.source_url == "") {

                        loadImage(cBlogImage, post.featured_image_src)
                        loadImage(cBlogImage1, post.featured_image_src)

                    } else {

                        loadImage(cBlogImage, post.source_url)
                        loadImage(cBlogImage1, post.source_url)

                    }
                }
            } catch (e: Exception) {

            }

            var textCata: String
            try {
                // Html.fromHtml turns the rendered title's tags and entities into plain text, so
                // &amp; becomes &. A null title makes the !! throw, and the title is left empty.
                textCata = Html.fromHtml(post.title!!.rendered, Html.FROM_HTML_MODE_LEGACY).toString()

            } catch (e1: Exception) {
                textCata = ""
            }
            var language: String? = null
            try {
                // The stored code is cut at hyphens and the part before the first one is kept, so
                // "ar-SA" gives "ar". Reading country[1] throws for a code with no hyphen, but
                // language was already reassigned, so the catch keeps it.
                language = NewSharedPreference.getInstance()!!.getString(Constants.languageCode)
                val country = language!!.split("-")
                language = country[0]
                country[1]
            } catch (e1: Exception) {

            }
            try {
                // Arabic, Persian and the legacy Hebrew code iw are set right to left and
                // right-aligned; every other language is left to right and left-aligned. When
                // language is null the !! throws, and the catch sets only the direction, so
                // gravity keeps whatever the recycled row had.
                if (language!! == "ar" || language == "fa" || language == "iw") {
                    cBlogName.textDirection = TextView.TEXT_DIRECTION_ANY_RTL
                    cBlogName1.textDirection = TextView.TEXT_DIRECTION_ANY_RTL

                    cBlogName.gravity = Gravity.RIGHT
                    cBlogName1.gravity = Gravity.RIGHT
                } else {
                    cBlogName.textDirection = TextView.TEXT_DIRECTION_LTR
                    cBlogName1.textDirection = TextView.TEXT_DIRECTION_LTR

                    cBlogName1.gravity = Gravity.LEFT
                    cBlogName.gravity = Gravity.LEFT
                }
            } catch (e: Exception) {
                try {
                    cBlogName.textDirection = TextView.TEXT_DIRECTION_LTR
                    cBlogName1.textDirection = TextView.TEXT_DIRECTION_LTR
                } catch (e2: Exception) {
                }

            }

            // Both layouts get the same title, so the text is right whichever pattern is visible.
            cBlogName.text = textCata
            cBlogName1.text = textCata

            try {
                // Formats post.date with the selected store's date_format through
                // Helper.exactDateFormat, after the T separator becomes a space. A null store, or
                // any throw from the formatting, jumps to the fallback in the catch.
                val finalDate: String?
                val d = NewSharedPreference.getInstance()!!.selectedNewStore!!.date_format

                val result = (post.date ?: "").replace("T", " ")

                finalDate = Helper.exactDateFormat(d, result)

                // Replace month placeholders (M01..M12) with month names
                var monthFrom: String?
                monthFrom = finalDate
                // Each month token is checked in turn, so a string holding more than one token has
                // all of them replaced. The January and March replacements carry a trailing space;
                // the others do not.
                if (finalDate.contains("M01")) {
                    monthFrom = finalDate.replace("M01", "January ")
                }

                if (monthFrom.contains("M02")) {
                    monthFrom = monthFrom.replace("M02", "February")
                }

                if (monthFrom.contains("M03")) {
                    monthFrom = monthFrom.replace("M03", "March ")
                }

                if (monthFrom.contains("M04")) {
                    monthFrom = monthFrom.replace("M04", "April")
                }

                if (monthFrom.contains("M05")) {
                    monthFrom = monthFrom.replace("M05", "May")
                }

                if (monthFrom.contains("M06")) {
                    monthFrom = monthFrom.replace("M06", "June")
                }

                if (monthFrom.contains("M07")) {
                    monthFrom = monthFrom.replace("M07", "July")
                }

                if (monthFrom.contains("M08")) {
                    monthFrom = monthFrom.replace("M08", "August")
                }

                if (monthFrom.contains("M09")) {
                    monthFrom = monthFrom.replace("M09", "September")
                }

                if (monthFrom.contains("M10")) {
                    monthFrom = monthFrom.replace("M10", "October")
                }

                if (monthFrom.contains("M11")) {
                    monthFrom = monthFrom.replace("M11", "November")
                }

                if (monthFrom.contains("M12")) {
                    monthFrom = monthFrom.replace("M12", "December")
                }

                cBlogDate.text = monthFrom
                cBlogDate1.text = monthFrom
            } catch (e: Exception) {

                // Fallback used when the store format path throws: Helper.ChangeDateToString
                // formats the same space-separated date. Here a null date becomes "". The inner
                // retry uses post.date!!, which throws on null, and that exception is not caught
                // inside binds.
                try {
                    cBlogDate.text = Helper.ChangeDateToString((post.date ?: "").replace("T", " "))
                    cBlogDate1.text = Helper.ChangeDateToString((post.date ?: "").replace("T", " "))
                } catch (e1: Exception) {


                    cBlogDate.text = Helper.ChangeDateToString(post.date!!.replace("T", " "))
                    cBlogDate1.text = Helper.ChangeDateToString(post.date!!.replace("T", " "))

                }

            }

            // Row click. A null anywhere in the selectedNewStore settings chain throws, and the
            // outer catch swallows it, so the click does nothing. If the web view flag equals 1,
            // post.link opens in a web view. Otherwise a post_type of "media" does the same. Any
            // other case opens the post as a normal post.
            ll_mainlayout.setOnClickListener {
                try {

                    if (NewSharedPreference.getInstance()!!.selectedNewStore!!.theme!!.app_settings!!.post_settings!!.enable_web_view_interface_bool != null && NewSharedPreference.getInstance()!!.selectedNewStore!!.theme!!.app_settings!!.post_settings!!.enable_web_view_interface_bool == 1) {

                        CustomerPostTypeFregment._clickPostWebViews(post.link.toString())

                    } else if (NewSharedPreference.getInstance()!!.selectedNewStore!!.theme!!.app_settings!!.post_settings!!.enable_web_view_interface_bool != null && NewSharedPreference.getInstance()!!.selectedNewStore!!.theme!!.app_settings!!.post_settings!!.enable_web_view_interface_bool == 1) {

                        if (NewSharedPreference.getInstance()!!.getString(Constants.post_type) == "media") {
                            try {
                                CustomerPostTypeFregment._clickPostWebViews(post.link.toString())
                            } catch (e: Exception) {

                                e.printStackTrace()
                            }

                        } else {
                            try {
                                CustomerPostTypeFregment._clickPostWebViews(post.link.toString())
                            } catch (e: Exception) {
                                e.printStackTrace()

                            }

                        }

                    } else if (NewSharedPreference.getInstance()!!.getString(Constants.post_type) == "media") {
                        try {
                            CustomerPostTypeFregment._clickPostWebViews(post.link.toString())
                        } catch (e: Exception) {
                            e.printStackTrace()

                        }

                    } else {
                        try {

                            // The image passed on follows the same Image_src rule as the
                            // thumbnail, without the source_url override. If blog_images is null,
                            // the catch leaves img as "", so img!! below does not throw.
                            var img: String? = null
                            try {
                                img = ""

                                if (NewSharedPreference.getInstance()!!.getString("Image_src") == "1") {
                                    img = post.featured_image_src.toString()

                                } else {
                                    img = post.blog_images!!.large.toString()

                                }
                            } catch (e: Exception) {

                            }
                            try {

                                // Passes the link, the fixed label "Blog", the id, the rendered
                                // content and title, the categories' toString and the date.
                                // toString on a null link, id or date yields the text "null"
                                // rather than throwing. A null content or title throws, and the
                                // exception is only printed.
                                CustomerPostTypeFregment._clickNormalPost(post.link.toString(), "Blog", post.id.toString(), post.content!!.rendered.toString(), post.categories.toString(), post.title!!.rendered.toString(), img!!, post.date.toString())
                            } catch (e: Exception) {
                                e.printStackTrace()

                            }
                        } catch (e: Exception) {

                        }

                    }
                } catch (e: Exception) {

                }
            }
            // Routes the same way as the row click. When the CustomerPostTypeFregment call throws,
            // it retries the same action on CustomerBlogPaggereFregment. As there, a null in the
            // settings chain ends in the outer catch, and the click does nothing.
            cBlogImage.setOnClickListener { try {


                if (NewSharedPreference.getInstance()!!.selectedNewStore!!.theme!!.app_settings!!.post_settings!!.enable_web_view_interface_bool != null && NewSharedPreference.getInstance()!!.selectedNewStore!!.theme!!.app_settings!!.post_settings!!.enable_web_view_interface_bool == 1) {


                    if (NewSharedPreference.getInstance()!!.getString(Constants.post_type) == "media") {
                        try {
                            CustomerPostTypeFregment._clickPostWebViews(post.link.toString())
                        } catch (e: Exception) {

                            e.printStackTrace()
                        }

                    } else {
                        try {
                            CustomerPostTypeFregment._clickPostWebViews(post.link.toString())
                        } catch (e: Exception) {
                            e.printStackTrace()

                        }

                    }


                } else if (NewSharedPreference.getInstance()!!.getString(Constants.post_type) == "media") {
                    try {
                        CustomerPostTypeFregment._clickPostWebViews(post.link.toString())
                    } catch (e: Exception) {
                        try {
                            CustomerBlogPaggereFregment._clickPostWebViews(post.link.toString())
                        } catch (e1: Exception) {
                        }
                    }

                } else {
                    try {

                        // Computed once, so the CustomerBlogPaggereFregment retry below receives
                        // the same image as the first attempt.
                        var img: String? = null
                        try {
                            img = ""

                            if (NewSharedPreference.getInstance()!!.getString("Image_src") == "1") {
                                img = post.featured_image_src.toString()

                            } else {
                                img = post.blog_images!!.large.toString()

                            }
                        } catch (e: Exception) {

                        }

                        try {
                            CustomerPostTypeFregment._clickNormalPost(post.link.toString(), "Blog", post.id.toString(), post.content!!.rendered.toString(), post.categories.toString(), post.title!!.rendered.toString(), img!!, post.date.toString())
                        } catch (e: Exception) {


                            try {

                                CustomerBlogPaggereFregment._clickNormalPost(post.link.toString(), "Blog", post.id.toString(), post.content!!.rendered.toString(), post.categories.toString(), post.title!!.rendered.toString(), img!!, post.date.toString())

                            } catch (e: Exception) {

                                e.printStackTrace()
                            }

                        }
                    } catch (e: Exception) {

                    }

                }


            } catch (e: Exception) {
            } }


        }
    }

    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Two posts count as the same item when their ids are equal. Contents are compared with the
     * model's equals.
     */
    class Diff : DiffUtil.ItemCallback<BlogListResponseModel>() {

        override fun areItemsTheSame(oldItem: BlogListResponseModel, newItem: BlogListResponseModel): Boolean {

            // Equal ids with changed fields count as the same item, so DiffUtil reports a change
            // and the row is rebound in place rather than removed and inserted.
            return oldItem.id == newItem.id
        }

        override fun areContentsTheSame(oldItem: BlogListResponseModel, newItem: BlogListResponseModel): Boolean {

            return oldItem == newItem
        }
    }
}
