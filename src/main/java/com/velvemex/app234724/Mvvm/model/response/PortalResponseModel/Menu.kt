package com.velvemex.app234724.Mvvm.model.response.PortalResponseModel

/** The side menu: its type and the lists that each type shows. */
data class Menu(
    var menu_type: String? = null,
    var default_menus: List<String>? = null,
    var custom_pro_menus: ArrayList<custom_pro_menus>? = null,
    var custom_menu_categories: Section? = null,
    var custom_menu_pages: Section? = null,
    var custom_menu_blogs: Section? = null
) {
    data class Section(var enable: Boolean? = null, var include: List<Any>? = null)
}
