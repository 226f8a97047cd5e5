package com.velvemex.app234724.Mvvm.model.response.CountryDataResponse

/** A country of the store, with its states. */
data class CustomerCountryDataResponse(
    var code: String? = null,
    var name: String? = null,
    var states: List<CountryState>? = null
)

/** A state of a country. */
data class CountryState(
    var code: String? = null,
    var name: String? = null
)
