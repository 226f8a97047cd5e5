package com.velvemex.app234724.Mvvm.model.request.PortalModel

/** The body of a page (1-based) of the portal account's apps whose name holds search ("" for all). */
data class RequestAppListModel(
    var token: String,
    var page: Int,
    var search: String
)
