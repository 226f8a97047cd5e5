package com.velvemex.app234724.Mvvm.model.response.CustomerLoginRegisterResonse

/** The customer that a session token belongs to. */
data class CustomerUserVerifyReponse(
    var id: Int? = null,
    var email: String? = null,
    var first_name: String? = null,
    var last_name: String? = null
)
