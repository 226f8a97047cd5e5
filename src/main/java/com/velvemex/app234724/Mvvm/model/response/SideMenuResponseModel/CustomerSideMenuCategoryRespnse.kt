package com.velvemex.app234724.Mvvm.model.response.SideMenuResponseModel

/** A product category of the custom menu, with its sub-categories. */
data class CustomerSideMenuCategoryRespnse(
    var name: String? = null,
    var term_id: String? = null,
    var children: List<CustomerSideMenuCategoryRespnse>? = null
)
