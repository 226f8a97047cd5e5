/*
 * Declares a single Retrofit call that POSTs a Google login request to a "token" path and parses
 * the reply as a Google login response.
 */
package com.velvemex.app234724.Mvvm.services

import com.velvemex.app234724.Mvvm.model.request.CustomerLoginSignupRequest.CustomerGoogleLogInRequest
import com.velvemex.app234724.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerGoogleLoginResponse
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

interface PortalSocialApi {

    /**
     * The relative path resolves against the base URL of whichever Retrofit instance builds this
     * interface.
     */
    @POST("token")
    fun googleLogin(
        @Body customerGoogleLogInRequest: CustomerGoogleLogInRequest

    ): Single<CustomerGoogleLoginResponse>

}
