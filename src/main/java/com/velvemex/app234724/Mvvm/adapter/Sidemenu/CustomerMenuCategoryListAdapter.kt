/*
 * Lists product categories using the store menu's row holder, so each row shows the category name
 * in the header's secondary colour. A tap sends the name and term id to
 * MenuClickICategoryInterface. updateAppList refills the same list object in place and redraws
 * every row.
 */
package com.velvemex.app234724.Mvvm.adapter.Sidemenu

import android.content.Context
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.Mvvm.adapter.Sidemenu.CustomerMenuListAdapter.MenuRowViewHolder
import com.velvemex.app234724.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuCategoryRespnse
import com.velvemex.app234724.Mvvm.presenter.MenuClickICategoryInterface

/** The product categories of the custom menu; a tap lists the category's products. */
class CustomerMenuCategoryListAdapter(
    var categories: ArrayList<CustomerSideMenuCategoryRespnse>,
    var context: Context,
    val menuClickICategoryInterface: MenuClickICategoryInterface
) : RecyclerView.Adapter<MenuRowViewHolder>() {

    /**
     * If newAppList is the categories list itself, clear empties it first and nothing is added
     * back.
     */
    fun updateAppList(newAppList: List<CustomerSideMenuCategoryRespnse>) {
        categories.clear()
        categories.addAll(newAppList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MenuRowViewHolder.inflate(parent)

    override fun getItemCount(): Int = categories.size

    override fun onBindViewHolder(holder: MenuRowViewHolder, position: Int) {
        val category = categories[position]
        holder.bind(category.name)
        holder.mainLay.setOnClickListener {
            // A null name or term_id reaches the callback as the text "null", because toString is
            // called on the nullable value.
            menuClickICategoryInterface.menuClickCategoryInclude(category.name.toString(), category.term_id.toString())
        }
    }
}
