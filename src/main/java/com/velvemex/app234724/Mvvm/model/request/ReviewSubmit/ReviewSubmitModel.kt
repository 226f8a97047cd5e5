package com.velvemex.app234724.Mvvm.model.request.ReviewSubmit

/** A review to post on a product: its text, the reviewer's name and e-mail, and 1-5 stars. */
data class ReviewSubmitModel(
    var product_id: String,
    var review: String,
    var reviewer: String,
    var reviewer_email: String,
    var rating: Int
)
