/*
 * Groups the Android ad settings by page. The dashboard, product categories and blog lists pages
 * each have a toggle and a list of ads, and each ad gives its position and unit id.
 */
package com.velvemex.app234724.Mvvm.model.response.PortalResponseModel

/** The ads of each page (toggle 1 shows them). */
data class AppMonetization(
    var android: Android? = null
) {
    data class Android(
        var dashboard_page_toggle: Int? = null,
        var dashboard_page_ads: List<Ad>? = null,
        var product_categories_page_toggle: Int? = null,
        var product_categories_page_ads: List<Ad>? = null,
        var blog_lists_page_toggle: Int? = null,
        var blog_lists_page_ads: List<Ad>? = null
    )

    data class Ad(var ad_position: String? = null, var ad_unit_id: String? = null)
}
