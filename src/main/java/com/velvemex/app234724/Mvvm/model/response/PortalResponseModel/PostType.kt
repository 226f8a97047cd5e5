package com.velvemex.app234724.Mvvm.model.response.PortalResponseModel

/** A post type of the site: its REST base and taxonomies. */
data class PostType(
    var taxonomies: List<String>? = null,
    var rest_base: String = ""
)
