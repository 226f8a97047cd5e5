package com.velvemex.app234724.Mvvm.model.response.CustomerLoginRegisterResonse

/** The social account's id and its access token, which the site's register checks. */
data class CustomerGoogleLoginResponse(
    var id: String? = null,
    var access_token: String? = null
)
