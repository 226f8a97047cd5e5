package com.velvemex.app234724.Mvvm.model.request.PortalModel

/** The body of a portal password reset: the account's e-mail. */
data class RequestPortalForgetPasswordModel(
    var email: String
)
