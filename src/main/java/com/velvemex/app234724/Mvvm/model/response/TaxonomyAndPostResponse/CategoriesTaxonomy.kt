package com.velvemex.app234724.Mvvm.model.response.TaxonomyAndPostResponse

/** A term of a taxonomy. */
data class CategoriesTaxonomy(
    var id: Any? = null,
    var name: Any? = null,
    var title: Title? = null
) {
    data class Title(var rendered: Any? = null)
}
