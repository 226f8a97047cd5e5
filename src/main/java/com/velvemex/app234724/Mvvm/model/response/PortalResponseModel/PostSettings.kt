package com.velvemex.app234724.Mvvm.model.response.PortalResponseModel

/** How posts open (web view 1) and show ("list" or "grid"). */
data class PostSettings(
    var enable_web_view_interface_bool: Int? = null,
    var posts_view_style: String? = null
)
