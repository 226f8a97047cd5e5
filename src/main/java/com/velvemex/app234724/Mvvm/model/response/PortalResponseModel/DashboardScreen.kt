package com.velvemex.app234724.Mvvm.model.response.PortalResponseModel

/** The home screen's header and search switches (1 on, 0 off). */
data class DashboardScreen(
    var is_enable_header: Int? = null,
    var is_enable_products_search: Int? = null,
    var is_enable_posts_search: Int? = null,
    var show_web_view_header_footer: Int? = null
)
