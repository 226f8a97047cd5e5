package com.velvemex.app234724.Mvvm.model.request.PortalModel

/** The body of a portal sign-up: the new account's name, e-mail and password. */
data class RequestSignUpModel(
    var name: String,
    var email: String,
    var password: String
)
