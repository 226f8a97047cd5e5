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
import com.velvemex.app234724.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuCategoryRespnse
import com.velvemex.app234724.Mvvm.presenter.MenuClickICategoryInterface
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

/** The product categories of the custom menu; a tap lists the category's products. */
class CustomerMenuCategoryListAdapter(
    var listCities: ArrayList<CustomerSideMenuCategoryRespnse>,
    var context: Context,
    val menuClickICategoryInterface: MenuClickICategoryInterface
) : RecyclerView.Adapter<CustomerMenuCategoryListAdapter.AppListViewHolder>() {

    fun updateAppList(newAppList: List<CustomerSideMenuCategoryRespnse>) {
        listCities.clear()
        listCities.addAll(newAppList)
        notifyDataSetChanged()
    }

    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val dataItemName: TextView = view.findViewById(R.id._menuItemName)
        val mainLay: RelativeLayout = view.findViewById(R.id.mainLay)
        val ll_sideline: LinearLayout = view.findViewById(R.id.ll_sideline)
        val _dataItemArrow: ImageView = view.findViewById(R.id._dataItemArrow)

        fun bind(category: CustomerSideMenuCategoryRespnse) {
            dataItemName.text = Html.fromHtml(category.name.toString())
            ll_sideline.visibility = View.GONE
            _dataItemArrow.visibility = View.GONE
            try {
                val color = Color.parseColor(Helper.colorcodeverify(NewSharedPreference.getInstance().selectedNewStore!!.theme!!.base_style!!.header_secondary_color))
                dataItemName.setTextColor(color)
            } catch (e: Exception) {
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder =
        AppListViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.new_infulate_menuitem, parent, false))

    override fun getItemCount(): Int = listCities.size

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        val category = listCities[position]
        holder.bind(category)
        holder.mainLay.setOnClickListener {
            menuClickICategoryInterface.menuClickCategoryInclude(category.name.toString(), category.term_id.toString())
        }
    }
}
