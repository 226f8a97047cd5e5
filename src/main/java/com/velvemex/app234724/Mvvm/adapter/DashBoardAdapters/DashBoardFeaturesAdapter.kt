/*
 * Shows a single product section as a grid, using an inner product adapter that the holder builds
 * once and refills on each bind. The class is open and takes viewAllType as a parameter, so the
 * same code can serve another product section with a different view-all type. The view-all click
 * passes the section's item_type, its label and that type.
 */
package com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.velvemex.app234724.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.velvemex.app234724.Mvvm.presenter.ClickHomeSaleProductCategory
import com.velvemex.app234724.R

/**
 * The featured_products section: its label, a view-all button that opens the featured products
 * (clickHomeSaleProduct type "2", or [viewAllType]) and a two-column grid of the section's
 * products.
 */
open class DashBoardFeaturesAdapter(
    var sections: ArrayList<DashboardResponseModel>,
    var context: Context, var saleProductClick: ClickHomeSaleProductCategory,
    private val viewAllType: String = "2"
) : RecyclerView.Adapter<DashBoardFeaturesAdapter.AppListViewHolder>() {

    /** Replaces the whole list with only the given section. */
    fun updateAppList(newAppList: DashboardResponseModel) {
        // After this call the list holds exactly one section, so getItemCount returns 1.
        sections.clear()
        sections.add(newAppList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.new_infulate_dashboard_features_products, parent, false)
        return AppListViewHolder(view, context)
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        val section = sections[position]
        val products = section.value.orEmpty()
        // A null value list counts as empty, so the section is bound as having no products.
        holder.bindSection(section, products.isNotEmpty())
        // Replaces the inner adapter's products on each bind rather than building a new adapter.
        holder.products.updateAppList(products)
        holder._relativeFeatureProduct.setOnClickListener {
            // Null item_type or label values are sent as the text "null".
            saleProductClick.clickHomeSaleProduct(section.item_type.toString(), section.label.toString(), viewAllType)
        }
    }

    class AppListViewHolder(view: View, context: Context) : DashBoardSectionViewHolder(view) {
        var pagesdata: RecyclerView = view.findViewById(R.id.pagesdata)
        /**
         * One product adapter per holder, reused across binds.
         */
        var products = DashBoardSaleProductListAdapter(ArrayList(), context)

        init {
            showProductGrid(pagesdata, products)
        }
    }
}
