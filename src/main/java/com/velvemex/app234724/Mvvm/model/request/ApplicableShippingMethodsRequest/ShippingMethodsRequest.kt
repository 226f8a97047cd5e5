package com.velvemex.app234724.Mvvm.model.request.ApplicableShippingMethodsRequest

/** The address that the shipping methods are asked for. */
data class ShippingMethodsRequest(
    var country: String,
    var state: String,
    var postcode: String
)
