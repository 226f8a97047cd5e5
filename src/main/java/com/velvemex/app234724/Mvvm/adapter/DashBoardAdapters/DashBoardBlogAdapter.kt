/*
 * Shows a single blog_categories section through one nested, vertical category list per holder.
 * The holder builds its inner adapter once, and each bind only swaps that adapter's items. The
 * view-all button passes the section's label and item_type to clickHomeBlogCategory.
 */
package com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velvemex.app234724.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.velvemex.app234724.Mvvm.presenter.ClickHomeBlogCategory
import com.velvemex.app234724.R

/**
 * The blog_categories section: its label, a view-all button that opens all blog categories
 * (clickHomeBlogCategory) and the names of the section's categories.
 */
class DashBoardBlogAdapter(
    var sections: ArrayList<DashboardResponseModel>,
    var context: Context, var clickHomeBlog: ClickHomeBlogCategory
) : RecyclerView.Adapter<DashBoardBlogAdapter.AppListViewHolder>() {

    /** Replaces the whole list with only the given section. */
    fun updateAppList(newAppList: DashboardResponseModel) {
        // After this call the list holds exactly one section, so getItemCount returns 1.
        sections.clear()
        sections.add(newAppList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.new_infulate_dashboard_features_products, parent, false)
        // The context lets the holder build its inner category adapter once, at creation.
        return AppListViewHolder(view, context)
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        val section = sections[position]
        // A null value list counts as empty, so the section is bound as having no categories.
        val categories = section.value.orEmpty()
        holder.bindSection(section, categories.isNotEmpty())
        // Clear and addAll replace the items, so repeated binds do not pile up rows.
        holder.categories.updateAppList(categories)
        holder._relativeFeatureProduct.setOnClickListener {
            // A null label becomes the text "null", because toString on a nullable value returns
            // "null".
            val label = section.label.toString()
            clickHomeBlog.clickHomeBlogCategory("yes", label, label, section.item_type.toString())
        }
    }

    /**
     * The nested list does not scroll by itself, so its rows scroll with the outer list.
     */
    class AppListViewHolder(view: View, context: Context) : DashBoardSectionViewHolder(view) {
        var pagesdata: RecyclerView = view.findViewById(R.id.pagesdata)
        var categories = DashBoardBlogCategoryListAdapter(ArrayList(), context)

        init {
            pagesdata.layoutManager = LinearLayoutManager(context)
            pagesdata.isNestedScrollingEnabled = false
            pagesdata.adapter = categories
        }
    }
}
