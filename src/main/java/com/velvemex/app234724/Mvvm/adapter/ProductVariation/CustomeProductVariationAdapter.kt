/*
 * Lists a product attribute's options as text rows, marking the one equal to the chosen string
 * with a check mark, bold type and the accent colour. Each bind sets text, typeface and colour
 * alike for marked and unmarked rows, so a recycled row never keeps an earlier marking. A tap
 * passes the option's string to the VariationItemClick callback.
 */
package com.velvemex.app234724.Mvvm.adapter.ProductVariation

import android.content.Context
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.Mvvm.presenter.VariationItemClick
import com.velvemex.app234724.R
import java.util.ArrayList

/** The options of a product's attribute, the [chosen] one marked; a tap hands the option to [click]. */
class CustomeProductVariationAdapter(
    private val options: ArrayList<String>, private val click: VariationItemClick,
    private val context: Context, private val chosen: String
) : RecyclerView.Adapter<CustomeProductVariationAdapter.ViewHolder>() {

    /**
     * The row layout's root must itself be a TextView; any other root makes this cast throw.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product_detail_row, parent, false) as TextView)

    override fun getItemCount() = options.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val option = options[position]
        // Matching is by exact string, so every equal entry is marked: two "Red" options would
        // both get the check.
        val isChosen = option == chosen
        holder.text.text = if (isChosen) "✓ $option" else option
        holder.text.setTypeface(null, if (isChosen) Typeface.BOLD else Typeface.NORMAL)
        holder.text.setTextColor(ContextCompat.getColor(context, if (isChosen) R.color.colorAccent else R.color.text))
        holder.text.setOnClickListener { click.adapterClick(option) }
    }

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
