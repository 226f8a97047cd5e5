package com.velvemex.app234724.Mvvm.model.request.CustomerLoginSignupRequest

/** The session token that a sign-in gave, for the site to tell whose it is. */
data class CustomerUserVerifyRequest(
    var token: String
)
