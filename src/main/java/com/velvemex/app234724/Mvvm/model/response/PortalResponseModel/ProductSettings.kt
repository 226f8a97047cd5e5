package com.velvemex.app234724.Mvvm.model.response.PortalResponseModel

/** How products open and show, and their badges. */
data class ProductSettings(
    var product_view_style: String? = null,
    var show_product_filter_and_sorting_bool: Int? = null,
    var show_product_search_bool: Int? = null,
    var show_out_of_stock_bool: Int? = null,
    var enable_cart_badge: Int? = null,
    var enable_web_view_interface_bool: Int? = null,
    var enable_discount_badge: Int? = null,
    var show_discount_percentage_bool: Int? = null,
    var cart_badge_counter_bg_colour: String? = null,
    var cart_badge_counter_text_colour: String? = null,
    var discount_badge_text_colour: String? = null,
    var discount_badge_bg_colour: String? = null
)
