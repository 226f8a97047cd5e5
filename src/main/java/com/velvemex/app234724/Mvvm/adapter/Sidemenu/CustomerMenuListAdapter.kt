/*
 * Renders store menu entries with a row holder that the category list also uses. Binding shows the
 * HTML-decoded title, hides the side line and the arrow, and tints the text with the selected
 * store theme's header secondary colour. A tap passes seven of the entry's fields as strings to
 * MenuClickInterface. updateAppList swaps the list's contents in place and redraws everything.
 */
package com.velvemex.app234724.Mvvm.adapter.Sidemenu

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuRespnse
import com.velvemex.app234724.Mvvm.presenter.MenuClickInterface
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

/** The rows of the store's menu; a tap hands the row's kind, link and content to the menu. */
class CustomerMenuListAdapter(
    var menuItems: ArrayList<CustomerSideMenuRespnse>,
    var context: Context,
    val menuClickInterface: MenuClickInterface
) : RecyclerView.Adapter<CustomerMenuListAdapter.MenuRowViewHolder>() {

    fun updateAppList(newAppList: List<CustomerSideMenuRespnse>) {
        menuItems.clear()
        menuItems.addAll(newAppList)
        notifyDataSetChanged()
    }

    /** A row of a menu list (new_infulate_menuitem): its name, in the header's secondary colour. */
    class MenuRowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dataItemName: TextView = view.findViewById(R.id._menuItemName)
        val mainLay: RelativeLayout = view.findViewById(R.id.mainLay)
        val ll_sideline: LinearLayout = view.findViewById(R.id.ll_sideline)
        val _dataItemArrow: ImageView = view.findViewById(R.id._dataItemArrow)

        fun bind(name: String?) {
            // Html.fromHtml renders markup and entities in the title; a null name shows as the
            // literal text "null".
            dataItemName.text = Html.fromHtml(name.toString())
            ll_sideline.visibility = View.GONE
            _dataItemArrow.visibility = View.GONE
            // A missing store, theme or style, or a colour string that parseColor rejects, throws
            // here. The exception is swallowed, so the row keeps the layout's own text colour.
            try {
                val color = Color.parseColor(Helper.colorcodeverify(NewSharedPreference.getInstance().selectedNewStore!!.theme!!.base_style!!.header_secondary_color))
                dataItemName.setTextColor(color)
            } catch (e: Exception) {
            }
        }

        companion object {
            /**
             * Shared by both menu adapters, so their rows inflate the same layout.
             */
            fun inflate(parent: ViewGroup) =
                MenuRowViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.new_infulate_menuitem, parent, false))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = MenuRowViewHolder.inflate(parent)

    override fun getItemCount(): Int = menuItems.size

    override fun onBindViewHolder(holder: MenuRowViewHolder, position: Int) {
        val item = menuItems[position]
        holder.bind(item.title)
        holder.mainLay.setOnClickListener {
            // Every field goes through toString, so null fields are sent as "null" rather than as
            // empty text.
            menuClickInterface.menuClick(
                item.`object`.toString(), item.type.toString(), item.url.toString(), item.object_id.toString(),
                item.post_content.toString(), item.title.toString(), item.date.toString()
            )
        }
    }
}
