/*
 * Describes the bottom bar as a list of items. In each item, only item_type is non-nullable with
 * no default; the other six fields may be null.
 */
package com.velvemex.app234724.Mvvm.model.response.PortalResponseModel

/** The bottom bar's items, in order. */
data class AppBottomMenu(
    var bottom_menu_items: List<BottomMenuItem>? = null
) {
    data class BottomMenuItem(
        var item_type: String,
        var slug: String? = null,
        var invidual_selected_item_id: String? = null,
        var status: Int? = null,
        var item_name: String? = null,
        var item_icon: String? = null,
        var item_icon_type: String? = null
    )
}
