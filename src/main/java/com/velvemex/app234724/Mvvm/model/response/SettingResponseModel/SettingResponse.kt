package com.velvemex.app234724.Mvvm.model.response.SettingResponseModel

/** A setting of the shop: its id, value and options. */
data class SettingResponse(
    var id: String? = null,
    var value: Any? = null,
    var options: Any? = null
)
