package com.velvemex.app234724.Mvvm.model.response.PortalResponseModel

/** Login, guest browsing and sharing switches (1 on, 0 off). */
data class GeneralSettings(
    var guest_browsing_allowed_bool: Int? = null,
    var disable_login_signup_module: Int? = null,
    var app_share_allowed_bool: Int? = null,
    var app_share_url: String? = null
)
