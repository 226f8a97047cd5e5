package com.velvemex.app234724.Mvvm.model.response.ApplicableShippingMethodsResponse

/** A shipping method of the address's zone: its id, the method's id, title and cost. */
data class ShippingMethodsResponse(
    var id: String? = null,
    var method_id: String? = null,
    var title: String? = null,
    var cost: String? = null
)
