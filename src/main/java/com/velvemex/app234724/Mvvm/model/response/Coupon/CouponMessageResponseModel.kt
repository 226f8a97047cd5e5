package com.velvemex.app234724.Mvvm.model.response.Coupon

/** The site's answer to a code that is no coupon it takes: why. */
data class CouponMessageResponseModel(
    var message: String? = null
)
