package com.velvemex.app234724.Mvvm.model

/** A product's star ratings: their average ("4.50"), their number and the number at each star ("5" to "1"). */
data class CustomerProductRatingResponse(
    var average: String? = null,
    var total: Int? = null,
    var stars: Map<String, Int>? = null
)
