package com.velvemex.app234724.Mvvm.model.response.CustomerVerifyCart

/**
 * The cart as the site prices it: its lines (in the order sent) with the site's price and stock,
 * and the amounts (money as strings, e.g. "28.00").
 */
data class VerifyCartItem(
    var line_items: List<VerifyCartLine>? = null,
    var subtotal: String? = null,
    var discount_total: String? = null,
    var reward_discount: String? = null,
    var total_tax: String? = null,
    var total: String? = null
)

/** A line of the priced cart: its quantity (held to the stock), price and stock. */
data class VerifyCartLine(
    var quantity: Int? = null,
    var price: String? = null,
    var manage_stock: Boolean? = null,
    var stock_quantity: Int? = null
)
