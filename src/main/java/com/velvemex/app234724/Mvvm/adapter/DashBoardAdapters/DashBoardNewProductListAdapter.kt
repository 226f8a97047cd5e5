package com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters

import android.content.Context
import com.velvemex.app234724.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.velvemex.app234724.Mvvm.presenter.ClickHomeSaleProductCategory

/**
 * The new_products section: as the featured one, its view-all button opening the new products
 * (clickHomeSaleProduct type "3").
 */
class DashBoardNewProductListAdapter(
    sections: ArrayList<DashboardResponseModel>,
    context: Context, saleProductClick: ClickHomeSaleProductCategory
) : DashBoardFeaturesAdapter(sections, context, saleProductClick, "3")
