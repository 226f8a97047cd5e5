package com.velvemex.app234724.Mvvm.model.response.PortalResponseModel

/** The header's colours, font and name, and the buttons' colours. */
data class BaseStyle(
    var header_primary_color: String? = null,
    var header_secondary_color: String? = null,
    var header_font_name: String? = null,
    var header_app_name: String? = null,
    var button_color: String? = null,
    var button_text_color: String? = null
)
