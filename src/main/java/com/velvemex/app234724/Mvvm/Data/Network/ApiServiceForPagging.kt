package com.velvemex.app234724.Mvvm.Data.Network

import com.velvemex.app234724.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel
import com.velvemex.app234724.Mvvm.model.response.CustomerMyOrders.CustomerMyOrdersPaggerModel
import com.velvemex.app234724.Mvvm.model.response.ProductPaggingViewModel.ProductPaggingResonseModel
import retrofit2.http.GET
import retrofit2.http.Query
import retrofit2.http.Url

/** The site API as the paged lists read it: a page of the list whose path and query come whole. */
interface ApiServiceForPagging {
    @GET
    suspend fun getProducts(
        @Url url: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): List<ProductPaggingResonseModel>

    @GET
    suspend fun getPosts(
        @Url url: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): List<BlogListResponseModel>

    @GET
    suspend fun getOrders(
        @Url url: String,
        @Query("page") page: Int,
        @Query("per_page") perPage: Int
    ): List<CustomerMyOrdersPaggerModel>
}
