package com.velvemex.app234724.Mvvm.model.response.PortalResponseModel

/** The store's social links ("" hides one). */
data class AppSocialLinks(
    var facebook: String? = null,
    var google: String? = null,
    var twitter: String? = null,
    var instagram: String? = null,
    var pintrest: String? = null,
    var youtube: String? = null,
    var linkedin: String? = null
)
