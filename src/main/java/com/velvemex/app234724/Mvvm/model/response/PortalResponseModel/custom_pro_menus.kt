package com.velvemex.app234724.Mvvm.model.response.PortalResponseModel

/** A row of the custom-pro side menu. */
data class custom_pro_menus(
    var item_type: String,
    var item_title: String,
    var rest_base: String,
    var slug: String? = null,
    var post_type: String? = null,
    var individual_selected_item_id: String? = null,
    var item_name: String? = null,
    var item_icon_type: String? = null,
    var item_icon: Any? = null,
    var status: String? = null
)
