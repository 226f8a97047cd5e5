package com.velvemex.app234724.Mvvm.model.request.CustomerLoginSignupRequest

/** The body of a customer's sign-in with e-mail and password. */
data class CustomerLoginRegisterRequestModel(
    var email: String,
    var password: String
)
