/*
 * Predicate that is true for each country whose code is not exactly equal to the given code.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import com.velvemex.app234724.Mvvm.model.response.CountryDataResponse.CustomerCountryDataResponse

class CustomerMyProfileBillingCountryCodeNotEqual(private val code:String):Function1<CustomerCountryDataResponse,Boolean>{
    override fun invoke(p1: CustomerCountryDataResponse): Boolean {
       // For example, with code "IN", a country coded "in" still gives true, because the match is
       // case-sensitive.
       return !p1.code.equals(code)
    }

}
