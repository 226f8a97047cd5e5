/*
 * Fills the product grids of the home sections; section holders create it empty (e.g. through
 * showProductGrid) and hand it each section's products through updateAppList. A bind shows the
 * first image, the HTML-decoded name and the price as Helper.storePrice formats it. A tap flattens
 * the product into strings and calls the static CustomerHomeFragment._clickNormalProduct with
 * them.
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
import com.velvemex.app234724.Mvvm.views.fragment.CustomerHomeFragment
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

/**
 * The products of a home section (sale, featured, new, recently viewed): image, name and price
 * (in the shop's currency, as the product lists show it).
 * A tap opens the product through CustomerHomeFragment._clickNormalProduct.
 */
class DashBoardSaleProductListAdapter(
    var items: ArrayList<DashboardResponseModel.Values>,
    var context: Context
) : RecyclerView.Adapter<DashBoardSaleProductListAdapter.AppListViewHolder>() {

    /** Replaces the products with the given ones. */
    fun updateAppList(newAppList: List<DashboardResponseModel.Values>) {
        // Clear then add replaces the list the RecyclerView reads; the notify makes every tile
        // rebind.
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
        val product = items[position]
        // Only the first image is used; null or empty images give "", and this same string is the
        // image argument passed on tap.
        val image = product.images?.getOrNull(0)?.src.orEmpty()
        Glide.with(context)
            .load(image)
            .placeholder(R.drawable.image_placeholder)
            .into(holder._itemImage)
        // Decodes entities such as "&amp;"; a null name shows as "".
        holder._itemName.text = Html.fromHtml(product.name?.toString().orEmpty(), 0).toString()
        holder._itemPrice.text = Helper.storePrice(product.price)

        holder.itemView.setOnClickListener {
            // Arguments are positional and must stay in this order, with the image between the
            // discount percentage and the stock quantity. Each field goes through dashboardText,
            // so a whole Double such as stock_quantity 5.0 arrives as "5", a fractional one keeps
            // its decimals, and a null field arrives as the text "null" rather than "".
            CustomerHomeFragment._clickNormalProduct(
                dashboardText(product.id),
                dashboardText(product.sale_price),
                dashboardText(product.price),
                dashboardText(product.on_sale),
                dashboardText(product.tax_status),
                dashboardText(product.manage_stock),
                dashboardText(product.ams_price_to_display),
                dashboardText(product.name),
                dashboardText(product.short_description),
                dashboardText(product.related_ids),
                dashboardText(product.sku),
                dashboardText(product.description),
                dashboardText(product.regular_price),
                dashboardText(product.stock_status),
                dashboardText(product.average_rating),
                dashboardText(product.type),
                dashboardText(product.ams_product_discount_percentage),
                image,
                dashboardText(product.stock_quantity),
                dashboardText(product.backorders),
                dashboardText(product.rating_count)
            )
        }
    }

    /**
     * Same view ids as the category tile holder, since both inflate
     * new_infulate_dashboard_product_item.
     */
    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var _itemImage: ImageView = view.findViewById(R.id._itemImage)
        var _itemName: TextView = view.findViewById(R.id._itemName)
        var _itemPrice: TextView = view.findViewById(R.id._itemPrice)
    }
}
