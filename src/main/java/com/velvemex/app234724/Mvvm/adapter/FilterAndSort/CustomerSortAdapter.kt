package com.velvemex.app234724.Mvvm.adapter.FilterAndSort

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.Mvvm.presenter.SortClick
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

/**
 * The sort choices, one row per label of the shop's default-order setting; a tap hands on the
 * choice's key (price, date, rating, popularity, menu_order or price-desc).
 */
class CustomerSortAdapter(private var labels: ArrayList<String>, private val sortClick: SortClick) :
    RecyclerView.Adapter<CustomerSortAdapter.SortViewHolder>() {

    class SortViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val label: TextView = view.findViewById(R.id._textSortLabel)
    }

    fun updateSortList(list: ArrayList<String>) {
        labels = list
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SortViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_customer_sort, parent, false))

    override fun getItemCount() = labels.size

    override fun onBindViewHolder(holder: SortViewHolder, position: Int) {
        val label = labels[position].trim()
        holder.label.text = label
        holder.itemView.setOnClickListener { sortClick.sortClick(keyOf(label)) }
    }

    /** The key whose label this is in the setting's options; the added "(desc)" label is price-desc. */
    private fun keyOf(label: String): String {
        if (label == "Sort by price (desc)") return "price-desc"
        val options = Helper.shopSetting("woocommerce_default_catalog_orderby")!!.options as Map<*, *>
        return options.entries.first { it.value.toString().trim() == label }.key.toString()
    }
}
