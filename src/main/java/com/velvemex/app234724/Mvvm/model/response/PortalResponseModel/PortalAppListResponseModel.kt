package com.velvemex.app234724.Mvvm.model.response.PortalResponseModel

/** A page of the portal user's apps. */
data class PortalAppListResponseModel(
    var data: List<Data>? = null
) {
    data class Data(
        var client_id: String,
        var client_secret: String,
        var app_name: String,
        var image: String? = null
    )
}
