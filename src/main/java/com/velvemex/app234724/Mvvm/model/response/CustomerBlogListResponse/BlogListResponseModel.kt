/*
 * Holds a post, page or media item from the site. Every field is nullable, so the same model also
 * fits an error reply that carries only message. The title and content wrap their text in a
 * rendered field.
 */
package com.velvemex.app234724.Mvvm.model.response.CustomerBlogListResponse

/** A post or page; an error reply carries only its message. */
data class BlogListResponseModel(
    var id: Any? = null,
    var title: Title? = null,
    var content: Content? = null,
    var link: String? = null,
    var date: String? = null,
    var categories: Any? = null,
    var featured_image_src: String? = null,
    val blog_images: BlogImages? = null,
    var mime_type: String? = null,
    var source_url: String? = null,
    var message: String? = null
) {
    data class Title(var rendered: String? = null)
    data class Content(var rendered: Any? = null)
    data class BlogImages(var large: String? = null, var medium: String? = null)
}
