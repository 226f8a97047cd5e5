package com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters

import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.velvemex.app234724.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

/**
 * The heading part shared by the section rows (new_infulate_dashboard_features_products and
 * new_infulate_dashboard_banner): the section's label on its background colour and the styled
 * "view all" button. The section adapters' holders extend it.
 */
open class DashBoardSectionViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    var _relativeSaleProduct: RelativeLayout = view.findViewById(R.id._relativeSaleProduct)
    var _relativeSectionCategory: RelativeLayout = view.findViewById(R.id._relativeSectionCategory)
    var _textCategoryHeading: TextView = view.findViewById(R.id._textCategoryHeading)
    var _relativeFeatureProduct: RelativeLayout = view.findViewById(R.id._relativeFeatureProduct)
    var _viewAllIcons: ImageView = view.findViewById(R.id._viewAllIcons)
    var _textViewAll: TextView = view.findViewById(R.id._textViewAll)

    /**
     * Hides the whole row when the section has nothing to show; otherwise shows the label in
     * section_heading_color on section_bg_color and paints the view-all button with
     * section_button_color and section_button_text_color.
     */
    fun bindSection(section: DashboardResponseModel, hasItems: Boolean) {
        if (!hasItems) {
            _relativeSaleProduct.visibility = View.GONE
            return
        }
        _relativeSaleProduct.visibility = View.VISIBLE
        val style = section.style
        _textCategoryHeading.text = section.label?.toString().orEmpty()
        _textCategoryHeading.setTextColor(Color.parseColor(Helper.colorcodeverify(style?.section_heading_color)))
        _relativeSectionCategory.setBackgroundColor(Color.parseColor(Helper.colorcodeverify(style?.section_bg_color)))

        val buttonBackground = GradientDrawable()
        buttonBackground.shape = GradientDrawable.RECTANGLE
        buttonBackground.cornerRadius = 10f
        buttonBackground.setColor(Color.parseColor(Helper.colorcodeverify(style?.section_button_color)))
        _relativeFeatureProduct.background = buttonBackground
        val buttonText = Color.parseColor(Helper.colorcodeverify(style?.section_button_text_color))
        _textViewAll.setTextColor(buttonText)
        _viewAllIcons.drawable.mutate().setTint(buttonText)
    }
}

/**
 * A value of the dashboard JSON as text. Gson reads the untyped numbers of
 * DashboardResponseModel.Values as Double, so whole numbers lose the ".0" it gives them: an id
 * 12 is "12", not "12.0". Anything else is its toString(), null included ("null").
 */
internal fun dashboardText(value: Any?): String =
    if (value is Double && value % 1.0 == 0.0) value.toLong().toString() else value.toString()

/**
 * Shows products in two columns with divideshape lines between them, as
 * DashBoardSaleProductAdapter does; called once for each holder, so the lines are not added twice.
 */
internal fun showProductGrid(recyclerView: RecyclerView, products: DashBoardSaleProductListAdapter) {
    recyclerView.layoutManager = GridLayoutManager(recyclerView.context, 2)
    recyclerView.isNestedScrollingEnabled = false
    for (orientation in listOf(DividerItemDecoration.HORIZONTAL, DividerItemDecoration.VERTICAL)) {
        val divider = DividerItemDecoration(recyclerView.context, orientation)
        divider.setDrawable(ContextCompat.getDrawable(recyclerView.context, R.drawable.divideshape)!!)
        recyclerView.addItemDecoration(divider)
    }
    recyclerView.adapter = products
}
