package com.velvemex.app234724.Mvvm.model.request.CustomerLoginSignupRequest

/**
 * The social sign-in's token request: the account to sign in with (the e-mail typed on the
 * sign-in form, as this build has no device account picker) and its provider.
 */
data class CustomerGoogleLogInRequest(
    var email: String,
    var provider: String = "google"
)
