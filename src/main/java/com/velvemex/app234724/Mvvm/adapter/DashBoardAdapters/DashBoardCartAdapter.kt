package com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velvemex.app234724.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.velvemex.app234724.Mvvm.presenter.BlogClickInterface
import com.velvemex.app234724.Mvvm.presenter.ClickHomeCart
import com.velvemex.app234724.R
import com.velvemex.app234724.RoomDatabase.AppDataBase
import com.velvemex.app234724.RoomDatabase.CartTableEntity

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The cart section: its label, a view-all button that opens the cart (clickHomeCart) and the
 * rows of the local cart table, read again on each bind (the home notifies this adapter on
 * resume and when a product is added). The row takes no space while the cart is empty.
 */
class DashBoardCartAdapter(
    var sections: ArrayList<DashboardResponseModel>,
    var context: Context, var blogClick: BlogClickInterface, var cartCLick: ClickHomeCart
) : RecyclerView.Adapter<DashBoardCartAdapter.AppListViewHolder>() {

    /** Replaces the whole list with only the given section. */
    fun updateAppList(newAppList: DashboardResponseModel) {
        sections.clear()
        sections.add(newAppList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.new_infulate_dashboard_features_products, parent, false)
        return AppListViewHolder(view, context)
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        val section = sections[position]
        holder.bindSection(section, holder.cartRows.itemCount > 0)
        holder._relativeFeatureProduct.setOnClickListener {
            cartCLick.clickHomeCart("yes", section.label.toString())
        }
        // The cart table is read off the main thread and shown on it
        Observable.fromCallable<List<CartTableEntity>> {
            AppDataBase.getAppDatabase(context)?.roomDao()?.getProducts() ?: emptyList()
        }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ rows ->
                holder.cartRows.updateAppList(rows)
                holder.bindSection(section, rows.isNotEmpty())
            }, { e -> e.printStackTrace() })
    }

    class AppListViewHolder(view: View, context: Context) : DashBoardSectionViewHolder(view) {
        var pagesdata: RecyclerView = view.findViewById(R.id.pagesdata)
        var cartRows = DashBoardCartListAdapter(ArrayList(), context)

        init {
            pagesdata.layoutManager = LinearLayoutManager(context)
            pagesdata.isNestedScrollingEnabled = false
            pagesdata.adapter = cartRows
        }
    }
}
