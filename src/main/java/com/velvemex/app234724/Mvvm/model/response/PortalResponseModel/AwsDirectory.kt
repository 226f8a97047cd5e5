package com.velvemex.app234724.Mvvm.model.response.PortalResponseModel

/** The folders of the menu icons, under DataStore.aws_url. */
data class AwsDirectory(
    var icons: Icons? = null
) {
    data class Icons(var light: String? = null, var regular: String? = null, var bold: String? = null)
}
