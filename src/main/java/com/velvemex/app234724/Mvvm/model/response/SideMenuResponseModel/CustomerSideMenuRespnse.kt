package com.velvemex.app234724.Mvvm.model.response.SideMenuResponseModel

/**
 * A row of the store's menu: what it links to (object: page, post, category, product_cat...; type:
 * post_type, taxonomy or custom), its link, the linked item's id and content, and its title.
 */
data class CustomerSideMenuRespnse(
    var `object`: String? = null,
    var type: String? = null,
    var url: String? = null,
    var object_id: String? = null,
    var post_content: String? = null,
    var title: String? = null,
    var date: String? = null
)
