package com.velvemex.app234724.Mvvm.model.response.Coupon

/** A coupon of the site, found by its code. */
data class CouponResponseModel(
    var code: String? = null
)
