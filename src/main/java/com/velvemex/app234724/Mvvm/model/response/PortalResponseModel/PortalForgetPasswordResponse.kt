package com.velvemex.app234724.Mvvm.model.response.PortalResponseModel

/** The reply to a portal password reset. */
data class PortalForgetPasswordResponse(
    var data: Any? = null
)
