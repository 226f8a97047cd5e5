package com.velvemex.app234724.Mvvm.model.response.CountryDataResponse

/** A country of the store: its code, name and states (none where it has no list of them). */
data class CustomerCountryDataResponse(
    var code: String? = null,
    var name: String? = null,
    var states: List<State>? = null
) {
    data class State(var code: String? = null, var name: String? = null)
}
