package com.velvemex.app234724.Mvvm.model.response.PaymentMethodsResponse

/** A payment method of the shop. */
data class PaymentMethodsResponse(
    var id: String? = null,
    var title: String? = null
)
