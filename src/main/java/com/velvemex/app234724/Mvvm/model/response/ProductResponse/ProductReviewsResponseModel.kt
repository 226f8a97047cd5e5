package com.velvemex.app234724.Mvvm.model.response.ProductResponse

/** A review of a product: who wrote it, its text (HTML), its stars (1-5) and date. */
data class ProductReviewsResponseModel(
    var id: Int? = null,
    var reviewer: String? = null,
    var review: String? = null,
    var rating: Int? = null,
    var date_created: String? = null
)
