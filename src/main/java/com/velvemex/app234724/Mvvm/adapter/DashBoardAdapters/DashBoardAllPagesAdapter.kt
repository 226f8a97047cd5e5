package com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velvemex.app234724.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.velvemex.app234724.Mvvm.presenter.ClickHomePageMore
import com.velvemex.app234724.Mvvm.presenter.PageClickInterface
import com.velvemex.app234724.R

/**
 * The new_pages section: its label, a view-all button that opens all pages (clickHomePageMore)
 * and the section's page titles through DashBoardAllPagesDataAdapter, in its `from` mode
 * ("dashboard": the first five pages and a "more" row).
 */
class DashBoardAllPagesAdapter(
    var sections: ArrayList<DashboardResponseModel>,
    var context: Context,
    var from: String,
    var pageClick: PageClickInterface,
    var clickHomePageMore: ClickHomePageMore
) : RecyclerView.Adapter<DashBoardAllPagesAdapter.AppListViewHolder>() {

    /** Replaces the whole list with only the given section. */
    fun updateAppList(newAppList: DashboardResponseModel) {
        sections.clear()
        sections.add(newAppList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.new_infulate_dashboard_features_products, parent, false)
        return AppListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        val section = sections[position]
        val pages = section.value.orEmpty()
        holder.bindSection(section, pages.isNotEmpty())
        // DashBoardAllPagesDataAdapter.updateAppList appends, so each bind gets a fresh list
        holder.pagesdata.adapter = DashBoardAllPagesDataAdapter(ArrayList(pages), context, from, pageClick, clickHomePageMore)
        holder._relativeFeatureProduct.setOnClickListener {
            // "allpages", as the inner list's own "more" row sends
            clickHomePageMore.clickHomePageMore("yes", "allpages")
        }
    }

    class AppListViewHolder(view: View) : DashBoardSectionViewHolder(view) {
        var pagesdata: RecyclerView = view.findViewById(R.id.pagesdata)

        init {
            pagesdata.layoutManager = LinearLayoutManager(view.context)
            pagesdata.isNestedScrollingEnabled = false
        }
    }
}
