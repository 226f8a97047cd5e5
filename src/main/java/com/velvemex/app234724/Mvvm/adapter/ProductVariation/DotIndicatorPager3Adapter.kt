package com.velvemex.app234724.Mvvm.adapter.ProductVariation

import android.content.Context
import com.bumptech.glide.Glide
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DotIndicatorPagerAdapter
import java.util.ArrayList

/**
 * A product's pictures, a page each, loaded at most [size] pixels wide and high; a tap on a page
 * calls [page] with its position where one is given.
 */
class DotIndicatorPager3Adapter(
    images: ArrayList<String>?, context: Context, private val size: String,
    private val page: ((Int) -> Unit)? = null
) : DotIndicatorPagerAdapter(images, context) {

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(fragmentContext).load(arrData!![position]).override(size.toInt()).into(holder.blogBannerImage)
        page?.let { tap -> holder.view.setOnClickListener { tap(position) } }
    }
}
