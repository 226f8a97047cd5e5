package com.velvemex.app234724.Mvvm.model.response.UserDetails

/** A customer of the site as its profile calls answer: the names, e-mail and the two addresses. */
data class CustomerUserDetailsModel(
    var id: Int? = null,
    var email: String? = null,
    var first_name: String? = null,
    var last_name: String? = null,
    var billing: Billing? = null,
    var shipping: Shipping? = null
)
