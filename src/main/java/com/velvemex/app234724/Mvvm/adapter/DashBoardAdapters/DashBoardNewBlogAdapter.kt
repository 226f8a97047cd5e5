/*
 * Shows a single blog section as a vertical list of posts, using an inner DashBoardBlogListAdapter
 * that the holder builds once and refills on each bind. The class is open, and sticky and
 * viewAllType have defaults, so the same code can serve another blog section by passing other
 * values. Post taps go to blogClick through the inner adapter, while the view-all button goes to
 * blogListCLick.
 */
package com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velvemex.app234724.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.velvemex.app234724.Mvvm.presenter.BlogClickInterface
import com.velvemex.app234724.Mvvm.presenter.ClickHomeBlog
import com.velvemex.app234724.R

/**
 * The new_blogs section: its label, a view-all button that opens the latest posts
 * (clickHomeBlog, not sticky, type "1"; or [sticky] and [viewAllType]) and the section's posts.
 */
open class DashBoardNewBlogAdapter(
    var sections: ArrayList<DashboardResponseModel>,
    var context: Context, var blogClick: BlogClickInterface, var blogListCLick: ClickHomeBlog,
    private val sticky: Boolean = false, private val viewAllType: String = "1"
) : RecyclerView.Adapter<DashBoardNewBlogAdapter.AppListViewHolder>() {

    /** Replaces the whole list with only the given section. */
    fun updateAppList(newAppList: DashboardResponseModel) {
        // After this call the list holds exactly one section, so getItemCount returns 1.
        sections.clear()
        sections.add(newAppList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.new_infulate_dashboard_features_products, parent, false)
        // blogClick goes into the holder so the inner post adapter reports taps to the same
        // interface.
        return AppListViewHolder(view, context, blogClick)
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        val section = sections[position]
        val posts = section.value.orEmpty()
        // A null value list counts as empty, so the section is bound as having no posts.
        holder.bindSection(section, posts.isNotEmpty())
        // Replaces the inner adapter's posts on each bind, so rebinding does not duplicate rows.
        holder.posts.updateAppList(posts)
        holder._relativeFeatureProduct.setOnClickListener {
            // Sends the label, with a null label as the text "null", and the sticky flag and type
            // given at construction.
            blogListCLick.clickHomeBlog(section.label.toString(), sticky, viewAllType)
        }
    }

    class AppListViewHolder(view: View, context: Context, blogClick: BlogClickInterface) : DashBoardSectionViewHolder(view) {
        var pagesdata: RecyclerView = view.findViewById(R.id.pagesdata)
        var posts = DashBoardBlogListAdapter(ArrayList(), context, blogClick)

        /**
         * The nested list does not scroll by itself, so its rows scroll with the home list.
         */
        init {
            pagesdata.layoutManager = LinearLayoutManager(context)
            pagesdata.isNestedScrollingEnabled = false
            pagesdata.adapter = posts
        }
    }
}
