package com.velvemex.app234724.Mvvm.model.response.CustomerLoginRegisterResonse

/** The reply to a sign-in: the session token, or (also read off an error reply) the message. */
data class CustomerLoginResponse(
    var token: String? = null,
    var message: String? = null
)
