/*
 * Shows cart rows that the home cart section hands over: image, name and quantity. The adapter has
 * no click handling and reads no storage itself. Its items list is the ArrayList from the
 * constructor, changed in place by updateAppList.
 */
package com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.velvemex.app234724.R
import com.velvemex.app234724.RoomDatabase.CartTableEntity

/** The rows of the local cart on the home: product image, name and quantity. */
class DashBoardCartListAdapter(
    var items: ArrayList<CartTableEntity>,
    var context: Context
) : RecyclerView.Adapter<DashBoardCartListAdapter.AppListViewHolder>() {

    /** Replaces the rows with the given ones. */
    fun updateAppList(newAppList: List<CartTableEntity>) {
        // Clear and addAll copy the given rows into this adapter's own list, so later changes to
        // the caller's list do not show until the next update.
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
        val row = items[position]
        // A null image is passed as an empty string, so Glide always gets a non-null model and
        // falls back to the placeholder.
        Glide.with(context)
            .load(row.productImage.orEmpty())
            .placeholder(R.drawable.image_placeholder)
            .into(holder._rowImage)
        holder._rowTitle.text = row.productNanme.orEmpty()
        // The stored quantity string is placed into the cart_quantity resource as its format
        // argument, with no parsing.
        holder._rowSubtitle.text = context.getString(R.string.cart_quantity, row.productQuantity)
    }

    /** The views of new_infulate_dashboard_list_row. */
    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var _rowImage: ImageView = view.findViewById(R.id._rowImage)
        var _rowTitle: TextView = view.findViewById(R.id._rowTitle)
        var _rowSubtitle: TextView = view.findViewById(R.id._rowSubtitle)
    }
}
