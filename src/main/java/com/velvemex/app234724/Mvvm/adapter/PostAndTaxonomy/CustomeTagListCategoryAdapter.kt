/*
 * Lists CategoriesTaxonomy terms in vertical category rows and reports taps to
 * CustomerBottomPostsAndTaxnomyFragment. Binding hides each row's arrow and picks a label from the
 * term's name, or from its rendered title when the name is empty. The label is HTML-decoded before
 * display, and a click handler is set on the row's parent layout. A tap calls the fragment's
 * static _clickTag with the term's id and name as strings, and any exception from that call is
 * swallowed.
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

import com.velvemex.app234724.Mvvm.model.response.TaxonomyAndPostResponse.CategoriesTaxonomy
import com.velvemex.app234724.Mvvm.presenter.CategoryClickMethod
import com.velvemex.app234724.Mvvm.views.fragment.CustomerBottomPostsAndTaxnomyFragment
import com.velvemex.app234724.R

class CustomeTagListCategoryAdapter(
    var terms: ArrayList<CategoriesTaxonomy>, var context: Context,
    var categoryClickMethod: CategoryClickMethod
) :
    RecyclerView.Adapter<CustomeTagListCategoryAdapter.AppListViewHolder>() {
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

        return terms.size
    }

    /**
     * Appends the given items to the list.
     */
    fun updateAppList(newAppList: List<CategoriesTaxonomy>) {
        terms.addAll(newAppList)
    }

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        // Reset on every bind so a recycled row never shows the arrow.
        holder._dataItemArrow.visibility = View.GONE
        val term = terms[position]
        holder.bind(term, context)


    }

    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var _menuItemName = view.findViewById<TextView>(R.id._menuItemName)
        var _dataItemArrow = view.findViewById<ImageView>(R.id._dataItemArrow)
        var parentLayout = view.findViewById<RelativeLayout>(R.id.parentLayout)
        lateinit var categoryTaxonomy: List<CategoriesTaxonomy>
        var _relativeCategoryClick = view.findViewById<RelativeLayout>(R.id._relativeCategoryClick)


        /**
         * Bind data to UI elements
         */
        fun bind(term: CategoriesTaxonomy, context: Context) {
            // Typed Any? but only ever assigned decoded Strings, which is what lets the cast at
            // the end succeed.
            var displayText: Any? = ""
            try {
                if (term.name.toString().isNotEmpty()) {
                    displayText = Html.fromHtml(term.name.toString()).toString()
                } else {
                    // An empty name falls back to the term's rendered title, decoded the same way.
                    displayText = Html.fromHtml(term.title?.rendered.toString()).toString()
                }
            } catch (e: java.lang.Exception) {
                // Any failure in the name path also falls back to the rendered title. An exception
                // thrown here is not caught and leaves the bind.
                displayText = Html.fromHtml(term.title?.rendered.toString()).toString()
            }
            // Replaced on each bind, so a recycled holder reports the term it currently shows
            // rather than the one it first held.
            parentLayout.setOnClickListener {
                try {
                    // The name is passed undecoded. For example, a name "Tea &amp; Coffee" is
                    // displayed as "Tea & Coffee" but reaches _clickTag still containing "&amp;".
                    CustomerBottomPostsAndTaxnomyFragment._clickTag(
                        term.id.toString(),
                        term.name.toString()
                    )
                } catch (e: Exception) {

                }
            }
            // displayText always holds a String here, so the cast to CharSequence? succeeds.
            _menuItemName.text = displayText as CharSequence?

        }
    }
}
