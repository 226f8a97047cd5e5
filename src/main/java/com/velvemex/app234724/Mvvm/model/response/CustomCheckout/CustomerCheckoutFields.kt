package com.velvemex.app234724.Mvvm.model.response.CustomCheckout

/** The fields of the checkout's address form. */
data class CustomerCheckoutFields(
    var billing: List<CheckoutField>? = null
)

/** A field of the form: its key in the order's address, label, type (text, email, tel, country, state) and whether it must be filled. */
data class CheckoutField(
    var key: String? = null,
    var label: String? = null,
    var type: String? = null,
    var required: Boolean? = null
)
