package com.velvemex.app234724.Mvvm.model.response.UserDetails

/** A billing address: all fields Any?, as in Shipping. */
data class Billing(
    var first_name: Any? = null,
    var last_name: Any? = null,
    var company: Any? = null,
    var address_1: Any? = null,
    var address_2: Any? = null,
    var city: Any? = null,
    var postcode: Any? = null,
    var country: Any? = null,
    var state: Any? = null,
    var email: Any? = null,
    var phone: Any? = null
)
