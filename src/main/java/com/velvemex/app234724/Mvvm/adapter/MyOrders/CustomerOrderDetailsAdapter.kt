/*
 * Lists an order's line items, one row each. The caller fills it through updateOrdersDetails,
 * which swaps the contents of the list given to the constructor in place. from only decides
 * whether the total view shows.
 */
package com.velvemex.app234724.Mvvm.adapter.MyOrders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.Mvvm.model.response.CustomerMyOrders.Line_itemss
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

/**
 * An order's lines: the product's name and how many; the line's total too, except in the orders
 * list ([from] "0"), whose row shows the order's total.
 */
class CustomerOrderDetailsAdapter(
    private val lines: ArrayList<Line_itemss>,
    private val context: Context,
    private val from: String
) : RecyclerView.Adapter<CustomerOrderDetailsAdapter.LineHolder>() {

    class LineHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id._textLineName)
        val total: TextView = view.findViewById(R.id._textLineTotal)
    }

    /**
     * Clearing first makes this a replacement, not an append, of the constructor's list.
     */
    fun updateOrdersDetails(lines: List<Line_itemss>) {
        this.lines.clear()
        this.lines.addAll(lines)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        LineHolder(LayoutInflater.from(context).inflate(R.layout.item_order_line, parent, false))

    override fun onBindViewHolder(holder: LineHolder, position: Int) {
        val line = lines[position]
        // The order_line string resource receives the name, with null becoming "", and the
        // quantity, with null becoming 0; their layout in the text comes from that resource.
        holder.name.text = context.getString(R.string.order_line, line.name.orEmpty(), line.quantity ?: 0)
        holder.total.text = Helper.storePrice(line.total)
        // Only exactly "0" hides the total; the text is still set above, so a hidden total keeps
        // its value.
        holder.total.visibility = if (from == "0") View.GONE else View.VISIBLE
    }

    override fun getItemCount() = lines.size
}
