package com.velvemex.app234724.Mvvm.adapter.ProductList

import android.content.Context
import com.velvemex.app234724.Mvvm.model.response.ProductResponse.ProductResonseModel

/**
 * The unpaged product list's settings as the list screen builds them (products, view style and the
 * shop's price and review settings); the screen itself pages through PagginProductAdapter.
 */
class CustomerProductListAdapter(
    val products: ArrayList<ProductResonseModel>,
    val context: Context?,
    val productViewStyle: String,
    val currencyPosition: String?,
    val priceDecimalDigit: String?,
    val taxDisplayInProductPrice: String?,
    val productReviewsOnOff: String?
)
