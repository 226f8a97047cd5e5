/*
 * Predicate that is true for each country whose code differs from the value of the given setting.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import com.velvemex.app234724.Mvvm.model.response.CountryDataResponse.CustomerCountryDataResponse
import com.velvemex.app234724.Mvvm.model.response.SettingResponseModel.SettingResponse

class CustomerMyProfileShippingCountryCodeNotValue(private val wcExceptIT:SettingResponse):Function1<CustomerCountryDataResponse,Boolean>{
    override fun invoke(p1: CustomerCountryDataResponse): Boolean {
       // Throws NullPointerException when the country's code is null; a null setting value matches
       // nothing, so every country passes.
       return !p1.code!!.equals(wcExceptIT?.value)
    }

}
