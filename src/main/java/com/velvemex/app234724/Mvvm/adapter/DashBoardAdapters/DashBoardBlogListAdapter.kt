package com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.velvemex.app234724.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.velvemex.app234724.Mvvm.presenter.BlogClickInterface
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.fragment.CustomerHomeFragment
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

/**
 * The posts of a home blog section (new_blogs, sticky_blogs): featured image, title and date.
 * A tap is reported through adapterClickBlog("blog", id, title) and opens the post: in the web
 * view when the store's post settings ask for it, natively otherwise.
 */
class DashBoardBlogListAdapter(
    var items: ArrayList<DashboardResponseModel.Values>,
    var context: Context, var blogClick: BlogClickInterface
) : RecyclerView.Adapter<DashBoardBlogListAdapter.AppListViewHolder>() {

    /** Replaces the posts with the given ones. */
    fun updateAppList(newAppList: List<DashboardResponseModel.Values>) {
        items.clear()
        items.addAll(newAppList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.new_infulate_dashboard_list_row, parent, false)
        return AppListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        val post = items[position]
        val title = post.title?.rendered.orEmpty()
        Glide.with(context)
            .load(post.featured_image_src.orEmpty())
            .placeholder(R.drawable.image_placeholder)
            .into(holder._rowImage)
        holder._rowTitle.text = Html.fromHtml(title, 0).toString()
        // The site sends "yyyy-MM-ddTHH:mm:ss"; shown in the store's date format where it has one
        val date = post.date.replace("T", " ")
        holder._rowSubtitle.text = try {
            Helper.exactDateFormat(NewSharedPreference.getInstance().selectedNewStore!!.date_format, date)
        } catch (e: Exception) {
            Helper.ChangeDateToString(date)
        }

        holder.itemView.setOnClickListener {
            val id = dashboardText(post.id)
            blogClick.adapterClickBlog("blog", id, title)
            val postSettings = NewSharedPreference.getInstance().selectedNewStore?.theme?.app_settings?.post_settings
            if (postSettings?.enable_web_view_interface_bool == 1) {
                // Any type but "1" opens the link as a post
                CustomerHomeFragment._clickPostEnableWebview(post.link, "")
            } else {
                CustomerHomeFragment._clickNormalBlog(
                    post.link, "Blog", id,
                    post.content?.rendered.toString(),
                    title,
                    dashboardText(post.categories),
                    post.featured_image_src.orEmpty(),
                    post.date
                )
            }
        }
    }

    /** The views of new_infulate_dashboard_list_row. */
    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var _rowImage: ImageView = view.findViewById(R.id._rowImage)
        var _rowTitle: TextView = view.findViewById(R.id._rowTitle)
        var _rowSubtitle: TextView = view.findViewById(R.id._rowSubtitle)
    }
}
