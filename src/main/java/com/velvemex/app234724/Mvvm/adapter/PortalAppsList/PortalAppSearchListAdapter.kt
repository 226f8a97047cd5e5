/*
 * Shows portal apps as rows, each with an image and a name, and reports which app was tapped
 * through PortalAppListClick. The rows come from the apps list passed in by the caller.
 * updateAppList changes that list and then redraws every row. onCreateViewHolder inflates each
 * row, and onBindViewHolder fills it through AppListViewHolder.bind and attaches the click
 * listener.
 */
package com.velvemex.app234724.Mvvm.adapter.PortalAppsList

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.PortalAppListResponseModel.Data
import com.velvemex.app234724.Mvvm.presenter.AppsLoadMore
import com.velvemex.app234724.Mvvm.presenter.PortalAppListClick
import com.velvemex.app234724.Mvvm.utils.getProgressDrawable
import com.velvemex.app234724.Mvvm.utils.loadImage
import com.velvemex.app234724.R

/**
 * The adapter keeps apps as its backing list, not a copy, so updateAppList changes the same
 * ArrayList object the caller passed in.
 */
class PortalAppSearchListAdapter(
    var apps: ArrayList<Data>,
    var context: Context,
    appsLoadMore: AppsLoadMore,
    _portalAppClick: PortalAppListClick
) : RecyclerView.Adapter<PortalAppSearchListAdapter.AppListViewHolder>() {

    var _portalAppClick: PortalAppListClick
    var appsLoadMore: AppsLoadMore
    /**
     * When first is 4, the current rows are cleared and newAppList replaces them; any other value
     * appends. For example, with 10 rows and 5 new items, first = 4 leaves 5 rows and first = 2
     * leaves 15. notifyDataSetChanged then rebinds all rows, because no per-item changes are
     * reported.
     */
    fun updateAppList(newAppList: List<Data>, first: Int) {
        if (first == 4) {
            apps.clear()
        }
        apps.addAll(newAppList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        val inflater = LayoutInflater.from(parent.context)
        val view = inflater.inflate(R.layout.new_infulate_portalapplist, parent, false)
        return AppListViewHolder(view)
    }

    override fun getItemCount(): Int {

        return apps.size
    }

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        val app = apps[position]
        holder.bind(app!!)
        // The listener looks up the row in apps using the position captured at bind time. It
        // sends that row's client_id, client_secret and app_name.
        holder.llapplist.setOnClickListener {
            _portalAppClick!!._portalAppListClickListner(
                apps[position].client_id,
                apps[position].client_secret,
                apps[position].app_name
            )
        }
    }

    class AppListViewHolder constructor(view: View) : RecyclerView.ViewHolder(view) {
        var _portalappImage = view.findViewById<ImageView>(R.id._portalappImage)
        var _portalappName = view.findViewById<TextView>(R.id._portalappName)
        var progressdrawable: CircularProgressDrawable
        var llapplist = view.findViewById<LinearLayout>(R.id.llapplist)
        /**
         * Sets only the image and the name; the click listener is attached by the adapter in
         * onBindViewHolder.
         */
        fun bind(portalAppModel: Data) {
            _portalappImage.loadImage(portalAppModel.image)
            _portalappName.text = portalAppModel.app_name
        }

        init {
            progressdrawable = getProgressDrawable(view.context)
        }
    }

    /**
     * The two properties have no initializers, so this block is where they get the constructor
     * arguments.
     */
    init {
        this.appsLoadMore = appsLoadMore
        this._portalAppClick = _portalAppClick
    }
}
