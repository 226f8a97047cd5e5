/*
 * A RecyclerView adapter that shows one banner image per URL in arrData. Each page inflates
 * custom_blog_banner and loads its URL into the ImageView with Glide. It also implements Observer,
 * but update only writes a log line and leaves the pages unchanged.
 */
package com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.velvemex.app234724.R

import java.util.ArrayList
import java.util.Observable
import java.util.Observer

open class DotIndicatorPagerAdapter(val arrData:ArrayList<String>?,var fragmentContext: Context):RecyclerView.Adapter<DotIndicatorPagerAdapter.ViewHolder>(),
    Observer {

    override fun update(observable: Observable?, arg: Any?) {
        Log.e("CA","CA")
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        // thumbnail(0.1f) first shows a copy at a tenth of the size while the full image loads.
        Glide.with(fragmentContext)
            .load(arrData!![position].toString())
            .thumbnail(0.1f)
            .into(holder.blogBannerImage)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        var view=LayoutInflater.from(parent.context).inflate(R.layout.custom_blog_banner,parent,false)
        return ViewHolder(view)
    }

    /**
     * One page per image URL.
     */
    override fun getItemCount(): Int {
        // A null list gives zero pages, so onBindViewHolder's non-null assertion is never reached
        // with a null list.
        return arrData?.size ?: 0
    }

    class ViewHolder(val view: View):RecyclerView.ViewHolder(view){
        var blogBannerImage: ImageView =view.findViewById(
         R.id.blogBannerImage)
    }

}
