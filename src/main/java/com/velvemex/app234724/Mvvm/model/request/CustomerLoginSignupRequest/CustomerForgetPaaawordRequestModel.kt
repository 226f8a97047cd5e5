package com.velvemex.app234724.Mvvm.model.request.CustomerLoginSignupRequest

/** The e-mail of the account whose password is forgotten. */
data class CustomerForgetPaaawordRequestModel(
    var email: String
)
