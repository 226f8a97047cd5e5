/*
 * Shows the category list of the home's product-category section as tiles built from the same item
 * layout as the product tiles. DashBoardProductCategoryAdapter's holder creates it with an empty
 * list and pushes the section's filtered categories in through updateAppList. Each bind decodes
 * the HTML name, loads the image with Glide, hides the price view and wires the tap. The tap hands
 * the decoded name and a numeric id to the click interface.
 */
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
import com.velvemex.app234724.Mvvm.presenter.ClickIndividualProductCategory
import com.velvemex.app234724.R

/**
 * The product categories of the home as tiles (the product tile without a price): image and
 * name; a tap opens the category's products through clickProductCategory(name, id).
 */
class DashBoardProductCategoryListAdapter(
    var items: ArrayList<DashboardResponseModel.Values>,
    var context: Context, var clickIndividualProductCategory: ClickIndividualProductCategory
) : RecyclerView.Adapter<DashBoardProductCategoryListAdapter.AppListViewHolder>() {

    /** Replaces the categories with the given ones. */
    fun updateAppList(newAppList: List<DashboardResponseModel.Values>) {
        // Clearing before adding makes each call a replacement, not an append; RecyclerView reads
        // this same list, so the notify below is what makes it redraw.
        items.clear()
        items.addAll(newAppList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.new_infulate_dashboard_product_item, parent, false)
        return AppListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        val category = items[position]
        // Html.fromHtml with flags 0 turns entities such as "&amp;" into "&"; a null name becomes
        // "". The same decoded text is passed on tap.
        val name = Html.fromHtml(category.name?.toString().orEmpty(), 0).toString()
        // A missing image or src loads "", and the placeholder shows while Glide loads.
        Glide.with(context)
            .load(category.image?.src.orEmpty())
            .placeholder(R.drawable.image_placeholder)
            .into(holder._itemImage)
        holder._itemName.text = name
        // The shared layout has a price view, so it is hidden on every bind.
        holder._itemPrice.visibility = View.GONE
        holder.itemView.setOnClickListener {
            // dashboardText turns Gson's whole Double id, e.g. 12.0, into "12" so toInt parses it;
            // a null id gives "null" and a fractional id such as 12.5 stays "12.5", and toInt
            // throws NumberFormatException on either.
            clickIndividualProductCategory.clickProductCategory(name, dashboardText(category.id).toInt())
        }
    }

    /** The views of new_infulate_dashboard_product_item; a category has no price. */
    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var _itemImage: ImageView = view.findViewById(R.id._itemImage)
        var _itemName: TextView = view.findViewById(R.id._itemName)
        var _itemPrice: TextView = view.findViewById(R.id._itemPrice)
    }
}
