package com.velvemex.app234724.Mvvm.model.request.PortalModel

/** The body of a portal sign-in with e-mail and password. */
data class RequestSignInModel(
    var email: String,
    var password: String
)
