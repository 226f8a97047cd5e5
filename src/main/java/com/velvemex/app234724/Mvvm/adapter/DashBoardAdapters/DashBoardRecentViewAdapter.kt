package com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson

import com.velvemex.app234724.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.velvemex.app234724.Mvvm.presenter.BlogClickInterface
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.R

/**
 * The recently_viewed_products section: its label and a two-column grid of the products viewed on
 * this device, latest first (the home notifies this adapter on resume and when a product is
 * viewed); no view-all button. The row takes no space while there are no products.
 */
class DashBoardRecentViewAdapter(
    var sections: ArrayList<DashboardResponseModel>,
    var context: Context, var blogClick: BlogClickInterface
) : RecyclerView.Adapter<DashBoardRecentViewAdapter.AppListViewHolder>() {

    /** Replaces the whole list with only the given section. */
    fun updateAppList(newAppList: DashboardResponseModel) {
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
        // the products viewed on this device (the product screens keep them), read again on each bind
        val gson = Gson()
        val products = NewSharedPreference.getInstance().recentlyViewedArrayList
            .map { gson.fromJson(it, DashboardResponseModel.Values::class.java) }
        holder.bindSection(section, products.isNotEmpty())
        holder._relativeFeatureProduct.visibility = View.GONE
        holder.products.updateAppList(products)
    }

    class AppListViewHolder(view: View, context: Context) : DashBoardSectionViewHolder(view) {
        var pagesdata: RecyclerView = view.findViewById(R.id.pagesdata)
        var products = DashBoardSaleProductListAdapter(ArrayList(), context)

        init {
            showProductGrid(pagesdata, products)
        }
    }
}
