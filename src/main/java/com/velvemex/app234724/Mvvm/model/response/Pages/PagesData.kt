/*
 * Holds a site page. Its title and content each wrap their text in a rendered field, and every
 * field is nullable.
 */
package com.velvemex.app234724.Mvvm.model.response.Pages

/** A page of the site. */
data class PagesData(
    var id: Any? = null,
    var title: Title? = null,
    var content: Content? = null,
    var link: String? = null,
    var date: String? = null
) {
    data class Title(var rendered: String? = null)
    data class Content(var rendered: Any? = null)
}
