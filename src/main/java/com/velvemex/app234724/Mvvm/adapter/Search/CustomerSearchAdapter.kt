/*
 * Binds each stored search keyword to a row whose body and cross icon report back through two
 * separate callbacks. The list is held by reference, and the adapter never changes it or notifies
 * itself. A removed keyword's row goes away only if the remove handler changes this same list and
 * notifies the adapter.
 */
package com.velvemex.app234724.Mvvm.adapter.Search

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.Mvvm.presenter.RemoveSearchItemClick
import com.velvemex.app234724.Mvvm.presenter.SearchItemClick
import com.velvemex.app234724.R

/** The search history: a tap searches the keyword again, the cross removes it. */
class CustomerSearchAdapter(
    private val history: MutableList<String>,
    private val searchItemClick: SearchItemClick,
    private val removeSearchItemClick: RemoveSearchItemClick
) : RecyclerView.Adapter<CustomerSearchAdapter.SearchViewHolder>() {

    class SearchViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val keyword: TextView = view.findViewById(R.id._textSearchKeyword)
        val remove: ImageView = view.findViewById(R.id._imageRemoveSearch)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SearchViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_search_history, parent, false))

    override fun getItemCount() = history.size

    override fun onBindViewHolder(holder: SearchViewHolder, position: Int) {
        val keyword = history[position]
        holder.keyword.text = keyword
        // The keyword is passed as both arguments of searchClick.
        holder.itemView.setOnClickListener { searchItemClick.searchClick(keyword, keyword) }
        // Both listeners capture the keyword string, not the position, so a tap reports the text
        // that was shown even if the list has shifted since binding.
        holder.remove.setOnClickListener { removeSearchItemClick.remove(keyword) }
    }
}
