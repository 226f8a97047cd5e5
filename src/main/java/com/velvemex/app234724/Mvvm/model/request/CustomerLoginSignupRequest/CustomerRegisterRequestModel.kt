package com.velvemex.app234724.Mvvm.model.request.CustomerLoginSignupRequest

/** The body of a customer sign-up, by e-mail or through a social account. */
data class CustomerRegisterRequestModel(
    var first_name: String,
    var password: String,
    var last_name: String,
    var email: String,
    var register_type: String,
    var phone: String,
    var social_id: String,
    var social_access_token: String
)
