package com.velvemex.app234724.Mvvm.model.response.CustomerCategoryResponse

/** A product or blog category, with its sub-categories. */
data class CustomerCategoryResponseModel(
    var term_id: Int? = null,
    var name: String? = null,
    var count: Int? = null,
    var children: List<CustomerCategoryResponseModel>? = null
)
