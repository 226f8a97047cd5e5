package com.velvemex.app234724.Mvvm.model.response.SideMenuResponseModel

/** A page that the custom side menu includes. */
data class CustomerSideMenuIncludeRespnse(
    var id: String,
    var link: String,
    var date: String,
    var content: Content,
    var title: Title
) {
    data class Title(var rendered: String? = null)
    data class Content(var rendered: String)
}
