/*
 * Shows a vertical list of BottomSearchListData titles in RecyclerView rows that reuse the
 * category row layout. onCreateViewHolder inflates a row and onBindViewHolder hides its arrow. It
 * then passes the item at that position to the holder, whose bind writes the HTML-decoded title
 * into the row's text view. The constructor's list is kept by reference, so updateAppList grows
 * the same list that getItemCount and onBindViewHolder read.
 */
package com.velvemex.app234724.Mvvm.adapter.PostAndTaxonomy

import android.content.Context
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import com.velvemex.app234724.Mvvm.model.response.BottomSearchListData
import com.velvemex.app234724.Mvvm.presenter.CategoryClickMethod
import com.velvemex.app234724.R

class BottomSearchListAdapter(
    var results: ArrayList<BottomSearchListData>, var context: Context,
    var categoryClickMethod: CategoryClickMethod
) :
    RecyclerView.Adapter<BottomSearchListAdapter.AppListViewHolder>() {
    var stringStatus: String? = "2"
    var statusPosition: String? = "0"

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        val itemView: View =
            LayoutInflater.from(parent.context)
                .inflate(
                    R.layout.new_infulate_product_and_blog_category_vertically,
                    parent,
                    false
                )
        return AppListViewHolder(itemView)
    }

    override fun getItemCount(): Int {

        return results.size
    }

    /**
     * Appends the given items to the list.
     */
    fun updateAppList(newAppList: List<BottomSearchListData>) {
        results.addAll(newAppList)
    }

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        // Hidden on every bind, not only when the row is inflated, so a recycled row never shows
        // the arrow.
        holder._dataItemArrow.visibility = View.GONE
        val result = results[position]
        holder.bind(result)


    }

    /**
     * Looks up the row's views once when the holder is created, so each bind only has to set text.
     */
    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var _menuItemName = view.findViewById<TextView>(R.id._menuItemName)
        var _dataItemArrow = view.findViewById<ImageView>(R.id._dataItemArrow)
        var _relativeCategoryClick = view.findViewById<RelativeLayout>(R.id._relativeCategoryClick)


        /**
         * Bind data to UI elements
         */
        fun bind(result: BottomSearchListData) {
            // Starts empty so that both an empty title and any exception while converting or
            // decoding leave the row blank instead of failing the bind.
            var titleText = ""
            try {
                if (result.title.toString().isNotEmpty()) {
                    // Markup is stripped and entities decoded, e.g. "Tea &amp; Coffee" shows as
                    // "Tea & Coffee".
                    titleText = Html.fromHtml(result.title.toString()).toString()
                } else {
                    titleText = ""
                }
            } catch (e: Exception) {
                titleText = ""
            }
            _menuItemName.text = titleText

        }
    }
}
