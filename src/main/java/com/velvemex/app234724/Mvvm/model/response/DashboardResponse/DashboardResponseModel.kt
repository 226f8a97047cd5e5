package com.velvemex.app234724.Mvvm.model.response.DashboardResponse

/** A section of the home dashboard; enable is 1 or "1" where it shows. */
data class DashboardResponseModel(
    var item_type: Any? = null,
    var label: Any? = null,
    var position: Any? = null,
    var enable: Any? = null,
    var value: List<Values>? = null,
    var style: Style? = null
) {
    data class Values(
        var id: Any? = null,
        var title: Title? = null,
        var content: Content? = null,
        var link: String = "",
        var date: String = "",
        var slug: String? = null
    )

    data class Title(var rendered: String? = null)
    data class Content(var rendered: Any? = null)

    data class Style(
        var section_button_color: String? = null,
        var section_button_text_color: String? = null,
        var section_heading_color: String? = null,
        var section_bg_color: String? = null
    )
}
