package com.velvemex.app234724.Mvvm.model.response.ProductPaggingViewModel

/** A product as the site's product lists give it (prices are strings of numbers). */
data class ProductPaggingResonseModel(
    var id: Int? = null,
    var name: Any? = null,
    var title: Title? = null,
    var images: List<Image>? = null,
    var price: Any? = null,
    var regular_price: Any? = null,
    var sale_price: Any? = null,
    var ams_price_to_display: Any? = null,
    var on_sale: Any? = null,
    var manage_stock: Boolean? = null,
    var stock_status: String? = null,
    var stock_quantity: Any? = null,
    var backorders: String? = null,
    var average_rating: Any? = null,
    var rating_count: Int? = null,
    var type: Any? = null,
    var ams_product_discount_percentage: Any? = null,
    var permalink: Any? = null,
    var tax_status: Any? = null,
    var short_description: Any? = null,
    var related_ids: Any? = null,
    var sku: Any? = null,
    var description: Any? = null,
    var sold_individually: Boolean? = null,
    /** A product's attributes (name, options); a variation's chosen ones (name, option). */
    var attributes: List<Attribute>? = null,
    var default_attributes: List<Attribute>? = null,
    /** A variation's own picture. */
    var image: Image? = null
) {
    /** The rendered title, which stands in for a missing name. */
    data class Title(var rendered: String? = null)

    /** An attribute of a product (its options) or of a variation (the option it stands for). */
    data class Attribute(var name: String? = null, var options: List<String>? = null, var option: String? = null)

    /** One of the product's pictures. */
    data class Image(var src: String? = null)
}
