package com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main

import com.velvemex.app234724.Mvvm.model.response.ProductResponse.ProductReviewsResponseModel

/** A product review of the "all reviews" list: the same review the product screen pages through. */
typealias ReviewModelClass = ProductReviewsResponseModel
