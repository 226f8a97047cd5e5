/*
 * Declares coroutine-based product list requests where the caller passes the endpoint and every
 * header value on each call. Both methods return the raw Retrofit Response, so HTTP errors do not
 * throw and the caller decides what to do with the status and body.
 */
package com.velvemex.app234724.Mvvm.services

import com.velvemex.app234724.Mvvm.model.response.ProductResponse.ProductResonseModel
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.Url

interface ProductListService {
    /**
     * Wrapping the list in Response means a non-2xx reply still returns normally, with a null
     * body. Only network or parsing failures throw.
     */
    @GET
    suspend fun getProduct(
        @Url endpoint: String,
        @Header("Content-Type") contentType: String,
        @Header("AmsClientID") amsClientId: String,
        @Header("AmsClientSecret") amsClientSecret: String,
        @Header("Accept") accept: String,
        @Header("X-App-Device-Type") xAppDeviceType: String,
        @Header("X-App-Ver") xAppVer: String,
        @Header("X-App-Code-Ver") xAppCodeVer: String
    ): Response<List<ProductResonseModel>>

    /**
     * Its signature and annotations match getProduct, so the two send identical requests for the
     * same arguments. The endpoint string alone decides what is searched.
     */
    @GET
    suspend fun getProductSearch(
        @Url endpoint: String,
        @Header("Content-Type") contentType: String,
        @Header("AmsClientID") amsClientId: String,
        @Header("AmsClientSecret") amsClientSecret: String,
        @Header("Accept") accept: String,
        @Header("X-App-Device-Type") xAppDeviceType: String,
        @Header("X-App-Ver") xAppVer: String,
        @Header("X-App-Code-Ver") xAppCodeVer: String
    ): Response<List<ProductResonseModel>>
}
