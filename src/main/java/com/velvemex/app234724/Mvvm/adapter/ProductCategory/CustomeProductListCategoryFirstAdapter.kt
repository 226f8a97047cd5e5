/*
 * Flattens a nested category tree into a depth-first list of depth and category pairs so one flat
 * RecyclerView can show it. updateCategories rebuilds the rows, and onBindViewHolder turns each
 * depth into left padding. Taps go to the click lambda.
 */
package com.velvemex.app234724.Mvvm.adapter.ProductCategory

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.Mvvm.model.response.CustomerCategoryResponse.CustomerCategoryResponseModel
import com.velvemex.app234724.R

/** The category tree, each category followed by its sub-categories, indented; a tap hands on the category. */
class CustomeProductListCategoryFirstAdapter(private val click: (CustomerCategoryResponseModel) -> Unit) :
    RecyclerView.Adapter<CustomeProductListCategoryFirstAdapter.CategoryViewHolder>() {

    /**
     * Each row pairs a category with its depth, 0 for the top level.
     */
    private val rows = ArrayList<Pair<Int, CustomerCategoryResponseModel>>()

    class CategoryViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val name: TextView = view.findViewById(R.id._textCategoryName)
        val count: TextView = view.findViewById(R.id._textCategoryCount)
    }

    fun updateCategories(categories: List<CustomerCategoryResponseModel>) {
        rows.clear()
        // Pre-order walk: a category's row comes before its children's, and all of them come
        // before its next sibling. For A with children B and C, and B with child D, the rows are
        // (0,A), (1,B), (2,D), (1,C).
        fun add(list: List<CustomerCategoryResponseModel>, depth: Int) {
            for (category in list) {
                rows.add(depth to category)
                // Null children count as none.
                add(category.children.orEmpty(), depth + 1)
            }
        }
        add(categories, 0)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CategoryViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product_category, parent, false))

    override fun getItemCount() = rows.size

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val (depth, category) = rows[position]
        holder.name.text = category.name
        // Indent is depth times category_indent, so depth 0 gets none and depth 2 twice the
        // dimension; top, right and bottom padding are reset to 0.
        holder.name.setPadding(depth * holder.name.resources.getDimensionPixelSize(R.dimen.category_indent), 0, 0, 0)
        // A null count shows as "(0)".
        holder.count.text = "(${category.count ?: 0})"
        holder.itemView.setOnClickListener { click(category) }
    }
}
