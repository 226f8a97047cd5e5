package com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velvemex.app234724.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.velvemex.app234724.Mvvm.views.fragment.CustomerHomeFragment
import com.velvemex.app234724.R

/**
 * The names of the blog categories of the home, one row each (the page-title row); a tap opens
 * that category's posts through CustomerHomeFragment._clickBlogCategory.
 */
class DashBoardBlogCategoryListAdapter(
    var items: ArrayList<DashboardResponseModel.Values>,
    var context: Context
) : RecyclerView.Adapter<DashBoardBlogCategoryListAdapter.AppListViewHolder>() {

    /** Replaces the categories with the given ones. */
    fun updateAppList(newAppList: List<DashboardResponseModel.Values>) {
        items.clear()
        items.addAll(newAppList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.new_infulate_dashboard_all_pages_data, parent, false)
        return AppListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        val category = items[position]
        val name = Html.fromHtml(category.name?.toString().orEmpty(), 0).toString()
        holder._textPageTitleName.text = name
        holder._linearPages.setOnClickListener {
            CustomerHomeFragment._clickBlogCategory(name, name, dashboardText(category.id), false)
        }
    }

    /** The views of new_infulate_dashboard_all_pages_data that a category row uses. */
    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var _textPageTitleName: TextView = view.findViewById(R.id._textPageTitleName)
        var _linearPages: View = view.findViewById(R.id._linearPages)
    }
}
