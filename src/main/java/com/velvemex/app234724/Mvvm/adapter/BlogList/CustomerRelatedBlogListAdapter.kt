/*
 * A RecyclerView adapter that shows blog posts as rows with an image, a title decoded from HTML
 * and a formatted date. Tapping a row's image reports the click to the BlogClickInterface and then
 * opens one of two details activities. Both choices come from the NewSharedPreference singleton,
 * which the adapter reads on every bind and click. Its "Image_src" value picks the image field,
 * and the selected store's post settings pick the details screen.
 */
package com.velvemex.app234724.Mvvm.adapter.BlogList

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable
import com.velvemex.app234724.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel
import com.velvemex.app234724.Mvvm.presenter.BlogClickInterface
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.utils.getProgressDrawable
import com.velvemex.app234724.Mvvm.utils.loadImage
import com.velvemex.app234724.Mvvm.views.activity.BlogDetails.CustomerBlogDetailsActivity
import com.velvemex.app234724.Mvvm.views.activity.BlogDetails.CustomerCustomBlogDetailsActivity
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

/**
 * listBlogs is the only backing data: getItemCount and every bind read it directly, so changes to
 * it show up only after a notify call.
 */
class CustomerRelatedBlogListAdapter(
    var listBlogs: ArrayList<BlogListResponseModel>,
    var context: Context, var adapterClick: BlogClickInterface) :
    RecyclerView.Adapter<CustomerRelatedBlogListAdapter.BlogListViewHolder>() {
  internal var mImage: String? = ""
    /**
     * Appends rather than replaces, so successive pages build up in listBlogs.
     */
    fun updateBlogList(newBlogList: List<BlogListResponseModel>) {
        listBlogs.addAll(newBlogList)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BlogListViewHolder {
        val view =
            LayoutInflater.from(parent.context).inflate(R.layout.new_infulate_customer_blog_list, parent, false)
        return BlogListViewHolder(view)
    }

    override fun onBindViewHolder(holder: BlogListViewHolder, position: Int) {
        holder.bind(this.listBlogs[position], context)
        // Only the exact string "1" uses featured_image_src; any other value, including an unset
        // one, uses blog_images.large. The click handler repeats the same test, so the details
        // screen gets the picture shown in the row.
        if (NewSharedPreference.getInstance()
                .getString("Image_src") == "1"
        ) {
            holder.blogImage.loadImage(listBlogs[position].featured_image_src)
        } else {
            holder.blogImage.loadImage(listBlogs[position].blog_images!!.large)

        }
        // Titles arrive as HTML, so "Tea &amp; Cake" is shown as "Tea & Cake".
        val blogName = Html.fromHtml(this.listBlogs[position].title!!.rendered).toString()
        holder.blogName.text = blogName

        // The selected store's date_format is tried first. If there is no selected store or
        // formatting throws, Helper.ChangeDateToString is used instead. Both formatters receive
        // the date with its "T" separator replaced by a space.
        try {
            holder.blogDate.text=Helper.exactDateFormat(NewSharedPreference.getInstance().selectedNewStore!!.date_format,this.listBlogs[position].date!!.replace("T"," "))
        }
        catch (c:Exception){
            holder.blogDate.text=Helper.ChangeDateToString(this.listBlogs[position].date!!.replace("T"," "))
        }
        // Opens the web-view details screen or the native one, depending on the store's post settings
        holder.blogImage.setOnClickListener {
            // The click is reported before any navigation, with the type "blog", the id as a
            // string and the raw rendered title, not the HTML-decoded text shown in the row.
            adapterClick.adapterClickBlog("blog",this.listBlogs[position].id.toString(),this.listBlogs[position].title!!.rendered.toString())
            // Only a value of exactly 1 selects the web-view screen; null or any other value falls
            // through to the native screen.
            if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.post_settings!!.enable_web_view_interface_bool != null && NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.post_settings!!.enable_web_view_interface_bool == 1) {
                try {
                    val intent = Intent(context, CustomerCustomBlogDetailsActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("link",listBlogs[position].link.toString())
                    intent.putExtra("extra",bundle)
                    // The context passed in may not be an Activity, and starting an activity from
                    // a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    // The bundle travels under the "extra" key and is also passed as the start
                    // options. A launch failure is printed and swallowed, so the user stays on the
                    // list.
                    ContextCompat.startActivity(context,Intent(intent),bundle)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            } else {
                try {
                    val intent = Intent(context, CustomerBlogDetailsActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("blogs",listBlogs[position].link)
                    bundle.putString("type","Blog")
                    bundle.putString("body",this.listBlogs[position].content!!.rendered.toString())
                    // categories is sent in its toString form, so the details screen receives text
                    // rather than a list.
                    bundle.putString("categoryId",this.listBlogs[position].categories.toString())
                    bundle.putString("slug",this.listBlogs[position].title!!.rendered.toString())
                    if (NewSharedPreference.getInstance()
                            .getString("Image_src") == "1"
                    ) {
                        bundle.putString("image",this.listBlogs[position].featured_image_src.toString())
                    } else {
                        bundle.putString("image",this.listBlogs[position].blog_images!!.large.toString())
                    }
                    bundle.putString("date",this.listBlogs[position].date)
                    intent.putExtra("extra",bundle)
                    intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    ContextCompat.startActivity(context,intent,bundle)
                }catch (e:Exception){
                    e.printStackTrace()
                }
            }
        }
    }

    /**
     * Clears the list and signals a full refresh, so every row disappears at once.
     */
    fun removeAll(){
        this.listBlogs.clear()
        notifyDataSetChanged()
    }
    override fun getItemCount() = listBlogs.size

    class BlogListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        var blogImage = itemView.findViewById<ImageView>(R.id.cBlogImage)
        var blogName = itemView.findViewById<TextView>(R.id.cBlogName)
        var blogDate = itemView.findViewById<TextView>(R.id.cBlogDate)
       lateinit var progressdrawable:CircularProgressDrawable
        init {
            // Each holder builds its own progress drawable from its item view's context.
            progressdrawable= getProgressDrawable(itemView.context)
        }
        /**
         * bind has no body, so all row binding happens in onBindViewHolder.
         */
        fun bind(blogListItem: BlogListResponseModel, context: Context) {
        }
    }
}
