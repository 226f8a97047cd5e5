package com.velvemex.app234724.Mvvm.model.response.CustomerChangePasswordResponse

/** The site's answer to a password change: whether it changed it, and its message. */
data class CustomerChangePasswordResponse(
    var status: Boolean? = null,
    var message: String? = null
)
