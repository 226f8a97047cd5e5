package com.velvemex.app234724.Mvvm.model.response.CreateOrderResponse

/** The order the site made: its id and key, which open its payment page. */
data class CustomerCreateOrderResponse(
    var id: Int? = null,
    var order_key: String? = null
)
