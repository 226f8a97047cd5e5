package com.velvemex.app234724.Mvvm.model.response.PortalResponseModel

/** The store's contact e-mail and phone. */
data class AppBusinessDetails(
    var business_contact_email: String? = null,
    var business_contact_phone: String? = null
)
