package com.velvemex.app234724.Mvvm.model.response.CountryDataResponse

/** A country of the store. */
data class CustomerCountryDataResponse(
    var code: String? = null
)
