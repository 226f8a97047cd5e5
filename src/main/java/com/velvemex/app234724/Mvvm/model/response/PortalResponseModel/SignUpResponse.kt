package com.velvemex.app234724.Mvvm.model.response.PortalResponseModel

/** The reply to a portal sign-in or sign-up: the account's session. */
data class SignUpResponse(
    var data: Data? = null
) {
    data class Data(
        var token: String? = null
    )
}
