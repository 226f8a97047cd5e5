package com.velvemex.app234724.Mvvm.model.response.CustomerLoginRegisterResonse

/** The reply to a sign-up, also read off an error reply. */
data class CustomerRegisterResponse(
    var message: Any? = null,
    var error: Any? = null
)
