package com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velvemex.app234724.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.velvemex.app234724.Mvvm.presenter.ClickHomeProductCategory
import com.velvemex.app234724.Mvvm.presenter.ClickIndividualProductCategory
import com.velvemex.app234724.R

/**
 * The product_categories section: its label, a view-all button that opens all product
 * categories (clickHOmeProductCategory) and three-column tiles of the section's categories but
 * "uncategorized".
 */
class DashBoardProductCategoryAdapter(
    var sections: ArrayList<DashboardResponseModel>,
    var context: Context,
    var categoryClick: ClickHomeProductCategory,
    var clickIndividualProductCategory: ClickIndividualProductCategory
) : RecyclerView.Adapter<DashBoardProductCategoryAdapter.AppListViewHolder>() {
    /** The section's label, handed to clickHOmeProductCategory. */
    private var label: String = ""

    /**
     * Replaces the whole list with only the given section. setupHome calls it once for each of
     * the section's categories, so the repeated calls still leave one section.
     */
    fun updateAppList(newAppList: DashboardResponseModel, label: String) {
        this.label = label
        sections.clear()
        sections.add(newAppList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.new_infulate_dashboard_features_products, parent, false)
        return AppListViewHolder(view, context, clickIndividualProductCategory)
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        val section = sections[position]
        val categories = section.value.orEmpty().filter { it.slug != "uncategorized" }
        holder.bindSection(section, categories.isNotEmpty())
        holder.categories.updateAppList(categories)
        holder._relativeFeatureProduct.setOnClickListener {
            categoryClick.clickHOmeProductCategory("yes", label)
        }
    }

    class AppListViewHolder(view: View, context: Context, clickIndividualProductCategory: ClickIndividualProductCategory) :
        DashBoardSectionViewHolder(view) {
        var pagesdata: RecyclerView = view.findViewById(R.id.pagesdata)
        var categories = DashBoardProductCategoryListAdapter(ArrayList(), context, clickIndividualProductCategory)

        init {
            pagesdata.layoutManager = GridLayoutManager(context, 3)
            pagesdata.isNestedScrollingEnabled = false
            pagesdata.adapter = categories
        }
    }
}
