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
    /**
     * An item of a section: a page or post (title, content, link, date, images), a product
     * (name, images, prices, stock, rating) or a category (name, slug, image).
     */
    data class Values(
        var id: Any? = null,
        var title: Title? = null,
        var content: Content? = null,
        var link: String = "",
        var date: String = "",
        var slug: String? = null,
        var name: Any? = null,
        var image: Image? = null,
        var images: List<Image>? = null,
        var featured_image_src: String? = null,
        var categories: Any? = null,
        var price: Any? = null,
        var regular_price: Any? = null,
        var sale_price: Any? = null,
        var ams_price_to_display: Any? = null,
        var ams_product_discount_percentage: Any? = null,
        var on_sale: Any? = null,
        var type: Any? = null,
        var tax_status: Any? = null,
        var manage_stock: Any? = null,
        var stock_status: Any? = null,
        var stock_quantity: Any? = null,
        var backorders: Any? = null,
        var average_rating: Any? = null,
        var rating_count: Any? = null,
        var short_description: Any? = null,
        var description: Any? = null,
        var related_ids: Any? = null,
        var sku: Any? = null
    )

    data class Image(var src: String? = null)

    data class Title(var rendered: String? = null)
    data class Content(var rendered: Any? = null)

    data class Style(
        var section_button_color: String? = null,
        var section_button_text_color: String? = null,
        var section_heading_color: String? = null,
        var section_bg_color: String? = null
    )
}
