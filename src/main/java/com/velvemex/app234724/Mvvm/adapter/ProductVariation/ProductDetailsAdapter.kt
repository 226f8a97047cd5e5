/*
 * Shows a strip of product thumbnails, loaded through Glide at 200 pixels, with the selected index
 * backed by the accent colour. A tap only reports the position to ClickProductDetailsPage. The
 * frame moves when updateAppList is called, which rebinds every row so the old frame is cleared.
 */
package com.velvemex.app234724.Mvvm.adapter.ProductVariation

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvemex.app234724.Mvvm.presenter.ClickProductDetailsPage
import com.velvemex.app234724.R
import java.util.ArrayList

/** A strip of a product's pictures, the [selected] one framed; a tap hands its position to [click]. */
class ProductDetailsAdapter(
    private val images: ArrayList<String>?, private val context: Context, selected: String,
    private val click: ClickProductDetailsPage
) : RecyclerView.Adapter<ProductDetailsAdapter.ViewHolder>() {
    /**
     * The starting index arrives as text, e.g. "0"; a non-numeric string makes toInt throw while
     * the adapter is being built.
     */
    private var selected = selected.toInt()

    /** Frames the picture at [position] instead. */
    fun updateAppList(position: Int) {
        selected = position
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_product_thumbnail, parent, false))

    /**
     * Null images give zero rows, so the images!! in binding is never reached in that case.
     */
    override fun getItemCount() = images?.size ?: 0

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        Glide.with(context).load(images!![position]).override(200).into(holder.image)
        holder.itemView.setBackgroundColor(if (position == selected) ContextCompat.getColor(context, R.color.colorAccent) else Color.TRANSPARENT)
        holder.itemView.setOnClickListener { click._clickProduct(position) }
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id._imageThumbnail)
    }
}
