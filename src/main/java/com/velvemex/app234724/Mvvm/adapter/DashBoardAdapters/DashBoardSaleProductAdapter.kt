/*
 * Renders the dashboard's sale-product sections in a RecyclerView, one item per
 * DashboardResponseModel, each with a heading, a view-all button and a nested grid of products.
 * onBindViewHolder colours the heading and background from the section's style and hides the
 * product container when the section has no products. It then builds a fresh
 * DashBoardSaleProductListAdapter as a two-column grid and fills it with that section's products.
 * Finally the holder's bind connects the view-all button to ClickHomeSaleProductCategory.
 * updateAppList replaces all sections with a single one.
 */
package com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velvemex.app234724.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.velvemex.app234724.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.velvemex.app234724.Mvvm.presenter.ClickHomeSaleProductCategory
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

/**
 * Each element of sections binds to one section with a heading, a styled view-all button and a
 * two-column grid of products.
 */
class DashBoardSaleProductAdapter(
    var sections: ArrayList<DashboardResponseModel>,
    var context: Context, var saleProductClick: ClickHomeSaleProductCategory) : RecyclerView.Adapter<DashBoardSaleProductAdapter.AppListViewHolder>() {
    var pageTitle:String?=null
    lateinit var settingResponse : List<SettingResponse>
    /**
     * Holds the inner adapter made by the latest onBindViewHolder call, so after several binds it
     * refers only to the grid of the section bound last.
     */
    var dashBoardSaleProductListAdapter: DashBoardSaleProductListAdapter?=null

    /**
     * Replaces every section with the one given model, so getItemCount then returns 1; for
     * example, three sections before the call leave one after it.
     */
    fun updateAppList(newAppList: DashboardResponseModel) {
        sections.clear()
        sections.addAll(listOf(newAppList))
        Log.e("checksize", sections.toString())

    }

    // Override onCreateViewHolder, onBindViewHolder, and getItemCount methods to implement the adapter
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        // Every section inflates the same layout whatever the viewType.
        val view = LayoutInflater.from(parent.context).inflate(R.layout.new_infulate_dashboard_features_products, parent, false)
        return AppListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        try {
            // value is the section's product list; an empty list hides the whole sale-product
            // container and skips the button styling below.
            val value = sections[position].value!!
            if (value.isEmpty()){
                holder._relativeSaleProduct.visibility=View.GONE
            }else{
                holder._relativeSaleProduct.visibility=View.VISIBLE
                // The button background is built anew on each bind from this section's button
                // colour, so a recycled holder does not keep an earlier section's fill.
                val gradientDrawable = GradientDrawable()
                gradientDrawable.shape = GradientDrawable.OVAL
                gradientDrawable.cornerRadius = 10f

// Set the background color using the hex code with or without alpha
                gradientDrawable.setColor(Color.parseColor("${sections[position].style!!.section_button_color}"))
                holder._relativeFeatureProduct.background = gradientDrawable
                val drawable = holder._viewAllIcons.drawable

                // This colour also tints the view-all icon; a malformed colour string, or a null
                // one that the template turns into "null", makes parseColor throw and ends this
                // branch before the tint.
                val textColor = Color.parseColor("${sections[position].style!!.section_button_text_color}")

// Tint the view-all icon with the button text color
                drawable.setTint(textColor)
            }
        }catch (e:Exception){}

        // These lines sit outside the try; a section without a style takes colorcodeverify's
        // fallback colour.
        holder._textCategoryHeading.text="${sections[position].label}"
        holder._textCategoryHeading.setTextColor(Color.parseColor(Helper.colorcodeverify(sections[position].style?.section_heading_color)))
        holder._relativeSectionCategory.setBackgroundColor(Color.parseColor(Helper.colorcodeverify(sections[position].style?.section_bg_color)))
        // Each bind makes a new inner adapter with an empty list and fills it from this section's
        // products at the end, so no grid data carries over between sections.
        dashBoardSaleProductListAdapter= DashBoardSaleProductListAdapter(ArrayList(),context)
        val recyclerView = holder.pagesdata
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.layoutManager =
            LinearLayoutManager(recyclerView.context, LinearLayoutManager.VERTICAL, false)
        recyclerView.setNestedScrollingEnabled(false)
        // A recycled holder's list keeps the dividers of its first bind, so they are added once.
        if (recyclerView.itemDecorationCount == 0) {
            val horizontalDecoration = DividerItemDecoration(recyclerView.context, DividerItemDecoration.HORIZONTAL)
            val horizontalDivider = ContextCompat.getDrawable(recyclerView.context, R.drawable.divideshape)
            horizontalDecoration.setDrawable(horizontalDivider!!)
            recyclerView.addItemDecoration(horizontalDecoration)

// Create and set the vertical DividerItemDecoration
            val verticalDecoration = DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL)
            val verticalDivider = ContextCompat.getDrawable(recyclerView.context, R.drawable.divideshape)
            verticalDecoration.setDrawable(verticalDivider!!)
            recyclerView.addItemDecoration(verticalDecoration)
        }
        // This grid manager is the one that stays; it replaces the linear managers set above and
        // lays products out two per row.
        recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
        recyclerView.adapter = dashBoardSaleProductListAdapter
        // Hands this section's product list to the inner grid; value must be non-null here, since
        // this line sits outside the try.
        dashBoardSaleProductListAdapter!!.updateAppList(sections[position].value!!)

        // bind runs last and sets the click listener from this section, replacing any listener
        // from an earlier bind of the same holder.
        holder.bind( sections[position],
           context, saleProductClick)
    }


    /**
     * Looks up each child view once when the item layout is inflated, so later binds reuse the
     * same references.
     */
    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var pagesdata: RecyclerView = view.findViewById(R.id.pagesdata)
        var _viewAllIcons: ImageView = view.findViewById(R.id._viewAllIcons)
        var _textCategoryHeading: TextView = view.findViewById(R.id._textCategoryHeading)
        var _relativeFeatureProduct: RelativeLayout = view.findViewById(R.id._relativeFeatureProduct)
        var _relativeSectionCategory:RelativeLayout= view.findViewById(R.id._relativeSectionCategory)
        var _relativeSaleProduct:RelativeLayout= view.findViewById(R.id._relativeSaleProduct)


        fun bind(
            portaldashboardModel: DashboardResponseModel,
            context: Context, saleProductClick: ClickHomeSaleProductCategory) {
            // A click passes item_type and label as text plus the fixed "1"; a null field is sent
            // as the text "null" because of the string templates.
            _relativeFeatureProduct!!.setOnClickListener {
                    saleProductClick.clickHomeSaleProduct("${portaldashboardModel.item_type}","${portaldashboardModel.label}","1")
                }
            }
        }

    }
