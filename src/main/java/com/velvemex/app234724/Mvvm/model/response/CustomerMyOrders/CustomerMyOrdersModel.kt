package com.velvemex.app234724.Mvvm.model.response.CustomerMyOrders

import com.velvemex.app234724.Mvvm.model.response.UserDetails.Billing
import com.velvemex.app234724.Mvvm.model.response.UserDetails.Shipping
import java.io.Serializable

/**
 * An order of the signed-in customer, as the site lists it (getMyOrders, the orders pages) and
 * gives it (orderDetails): amounts are the site's strings, the addresses have every field.
 */
data class CustomerMyOrdersModel(
    var id: Int? = null,
    var status: String? = null,
    var date_created: Any? = null,
    var total: String = "0",
    var order_key: String? = null,
    var payment_method_title: Any? = null,
    var customer_note: Any? = null,
    var discount_tax: Any? = null,
    var discount_total: Any? = null,
    var shipping_tax: Any? = null,
    var shipping_total: Any? = null,
    var cart_tax: Any? = null,
    var total_tax: Any? = null,
    var line_items: List<Line_itemss>? = null,
    var billing: Billing? = null,
    var shipping: Shipping? = null
)

/** An order of the orders pages: the same order. */
typealias CustomerMyOrdersPaggerModel = CustomerMyOrdersModel

/** A line of an order: the product's name, how many, its unit price and the line's total. */
data class Line_itemss(
    var name: String? = null,
    var quantity: Int? = null,
    var price: Any? = null,
    var total: String? = null
) : Serializable
