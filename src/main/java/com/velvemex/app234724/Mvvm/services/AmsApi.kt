/*
 * Declares the Retrofit endpoints for the main store backend: catalogue, menus, content pages,
 * account, cart, coupons, rewards, reviews and order creation. Each method returns an RxJava
 * Single, which sends its request once subscribed and emits one parsed body or an error. Most
 * methods take the whole request path through @Url, so the caller builds the endpoint and any
 * query string before calling. A few use fixed relative paths resolved against the Retrofit base
 * URL. POST methods also take the Content-Type header from the caller and send either a typed
 * model or a Gson JsonObject as the body.
 */
package com.velvemex.app234724.Mvvm.services

import com.velvemex.app234724.Mvvm.model.CustomerExtraData
import com.velvemex.app234724.Mvvm.model.CustomerProductRatingResponse
import com.velvemex.app234724.Mvvm.model.request.ApplicableShippingMethodsRequest.ShippingMethodsRequest
import com.velvemex.app234724.Mvvm.model.request.CustomerChangePasswordRequest.CustomerChangePasswordRequest
import com.velvemex.app234724.Mvvm.model.request.CustomerLoginSignupRequest.CustomerForgetPaaawordRequestModel
import com.velvemex.app234724.Mvvm.model.request.CustomerLoginSignupRequest.CustomerLoginRegisterRequestModel
import com.velvemex.app234724.Mvvm.model.request.CustomerLoginSignupRequest.CustomerRegisterRequestModel
import com.velvemex.app234724.Mvvm.model.request.CustomerLoginSignupRequest.CustomerUserVerifyRequest
import com.velvemex.app234724.Mvvm.model.request.EditProfile.CustomerEditProfileRequest
import com.velvemex.app234724.Mvvm.model.request.ReviewSubmit.ReviewSubmitModel
import com.velvemex.app234724.Mvvm.model.response.ApplicableShippingMethodsResponse.ShippingMethodsResponse
import com.velvemex.app234724.Mvvm.model.response.BottomSearchListData
import com.velvemex.app234724.Mvvm.model.response.CountryDataResponse.CustomerCountryDataResponse
import com.velvemex.app234724.Mvvm.model.response.Coupon.CouponMessageResponseModel
import com.velvemex.app234724.Mvvm.model.response.Coupon.CouponResponseModel
import com.velvemex.app234724.Mvvm.model.response.CreateOrderResponse.CustomerCreateOrderResponse
import com.velvemex.app234724.Mvvm.model.response.CustomCheckout.CustomerCheckoutFields
import com.velvemex.app234724.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel
import com.velvemex.app234724.Mvvm.model.response.CustomerCategoryResponse.CustomerCategoryResponseModel
import com.velvemex.app234724.Mvvm.model.response.CustomerChangePasswordResponse.CustomerChangePasswordResponse
import com.velvemex.app234724.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerAuthCookiesResponse
import com.velvemex.app234724.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerLoginResponse
import com.velvemex.app234724.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerRegisterResponse
import com.velvemex.app234724.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerUserVerifyReponse
import com.velvemex.app234724.Mvvm.model.response.CustomerMyOrders.CustomerMyOrdersModel
import com.velvemex.app234724.Mvvm.model.response.CustomerVerifyCart.VerifyCartItem
import com.velvemex.app234724.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.velvemex.app234724.Mvvm.model.response.ForgetPasswordResponse.ForgetResonse
import com.velvemex.app234724.Mvvm.model.response.Pages.PagesData
import com.velvemex.app234724.Mvvm.model.response.PaymentMethodsResponse.PaymentMethodsResponse
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.DataStore
import com.velvemex.app234724.Mvvm.model.response.ProductResponse.ProductResonseModel
import com.velvemex.app234724.Mvvm.model.response.ProductResponse.ProductReviewsResponseModel
import com.velvemex.app234724.Mvvm.model.response.ReviewSubmit.SubmitReviewSubmitResponse
import com.velvemex.app234724.Mvvm.model.response.RewardRedeem.RewardRedeemResponseModel
import com.velvemex.app234724.Mvvm.model.response.Rewards.RewardRedeem
import com.velvemex.app234724.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.velvemex.app234724.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuCategoryRespnse
import com.velvemex.app234724.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuIncludeRespnse
import com.velvemex.app234724.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuRespnse
import com.velvemex.app234724.Mvvm.model.response.TaxonomyAndPostResponse.CategoriesTaxonomy
import com.velvemex.app234724.Mvvm.model.response.UserDetails.CustomerUserDetailsModel
import com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main.ReviewModelClass
import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Url

interface AmsApi {

    /**
     * The reply is parsed as a list, so the endpoint at path must return an array of country
     * records.
     */
    @GET
    fun getCountryData(@Url path: String): Single<List<CustomerCountryDataResponse>>

    /**
     * Shares its element type with getCustomerBlogCategoryData. The two differ only in the path
     * the caller supplies.
     */
    @GET
    fun getCustomerCategoryData(@Url path: String): Single<List<CustomerCategoryResponseModel>>

    @GET
    fun getCustomerBlogCategoryData(@Url path: String): Single<List<CustomerCategoryResponseModel>>

    /**
     * Takes no arguments, so the request and its result depend only on the base URL.
     */
    @GET("products/all-categories")
    fun getCustomerCategorySideData(): Single<List<CustomerSideMenuCategoryRespnse>>

    /**
     * Requests the same path and parses the same type as getCustomerCategorySideData, so both emit
     * the same data for a given server state.
     */
    @GET("products/all-categories")
    fun getProductList(): Single<List<CustomerSideMenuCategoryRespnse>>

    @GET
    fun getCustomerSideMenuPagesData(@Url path: String): Single<List<CustomerSideMenuIncludeRespnse>>

    /**
     * Unlike the side-menu calls, the reply is parsed as one object, not an array.
     */
    @GET
    fun getRewardReedemData(@Url path: String): Single<RewardRedeem>

    @GET
    fun getCustomerSideMenuData(@Url path: String): Single<List<CustomerSideMenuCategoryRespnse>>

    @GET
    fun getCustomerSideData(@Url path: String): Single<List<CustomerSideMenuRespnse>>

    @GET
    fun getCustomerDashboardData(@Url path: String): Single<List<DashboardResponseModel>>

    @GET
    fun getBlogList(@Url path: String): Single<List<BlogListResponseModel>>

    @GET
    fun getCustomerSettingData(@Url path: String): Single<List<SettingResponse>>

    @GET
    fun getTagsTaxonomyList(@Url path: String): Single<List<CategoriesTaxonomy>>

    @GET
    fun getSearchList(@Url path: String): Single<List<BottomSearchListData>>

    @GET
    fun getBlogData(@Url path: String): Single<List<BlogListResponseModel>>

    /**
     * Has the same signature as getPageData: both GET the caller's path and parse a list of
     * BlogListResponseModel.
     */
    @GET
    fun getPageData_(@Url path: String): Single<List<BlogListResponseModel>>

    /**
     * Logout is a plain GET with no body. Anything identifying the session must be inside the
     * path, and the reply is parsed as user details.
     */
    @GET
    fun getUserLogout(@Url path: String): Single<CustomerUserDetailsModel>

    @GET
    fun getTaxonomyList(@Url path: String): Single<List<BlogListResponseModel>>

    /**
     * Expects one post object, while getBlogData and getTaxonomyList parse the same model as a
     * list.
     */
    @GET
    fun getCustomPostData(@Url path: String): Single<BlogListResponseModel>

    @GET
    fun getProductsList(@Url path: String): Single<List<ProductResonseModel>>

    /**
     * Suspend variant with no Single, so it must be called from a coroutine. A non-2xx reply
     * throws HttpException and a network failure throws IOException, instead of being emitted as
     * an error.
     */
    @GET
    suspend fun getProductsListDemo(@Url path: String): List<ProductResonseModel>

    @GET
    fun getRatingStars(@Url path: String): Single<CustomerProductRatingResponse>

    @GET
    fun getAttributes(@Url path: String): Single<List<CustomerExtraData>>

    /**
     * Parses one product object, whereas getProductsList parses the same model as an array.
     */
    @GET
    fun getProductsDetails(@Url path: String): Single<ProductResonseModel>

    @GET
    fun getPageData(@Url path: String): Single<List<BlogListResponseModel>>

    @GET
    fun getPaymentMethods(@Url path: String): Single<List<PaymentMethodsResponse>>

    /**
     * The request model is serialised by the converter this Retrofit instance was built with, and
     * the header value is whatever the caller passes.
     */
    @POST
    fun getApplicableShippingMethods(
        @Header("Content-Type") content_type: String,
        @Url path: String,
        @Body shippingMethodRequest: ShippingMethodsRequest
    ): Single<List<ShippingMethodsResponse>>


    /**
     * The order body is a caller-built JsonObject, so its fields are not checked against any model
     * here.
     */
    @POST
    fun getCreateOrder(
        @Header("Content-Type") content_type: String,
        @Url path: String,
        @Body createOrderRequest: JsonObject
    ): Single<CustomerCreateOrderResponse>

    /**
     * Same shape as getCreateOrder. The caller picks between them by path and by the fields it
     * puts in the JsonObject.
     */
    @POST
    fun getCreateGuestOrder(
        @Header("Content-Type") content_type: String,
        @Url path: String,
        @Body createOrderGuestRequest: JsonObject
    ): Single<CustomerCreateOrderResponse>


    @GET
    fun getAuthCookies(@Url path: String): Single<CustomerAuthCookiesResponse>

    @GET
    fun getPagesList(@Url path: String): Single<List<PagesData>>

    @GET
    fun getCheckoutFields(@Url path: String): Single<CustomerCheckoutFields>

    @POST
    fun requestLoginCustomer(
        @Header("Content-Type") content_type: String,
        @Url path: String,
        @Body customerLoginRegisterRequestModel: CustomerLoginRegisterRequestModel
    ): Single<CustomerLoginResponse>

    @GET
    fun getUserDetails(@Url path: String): Single<CustomerUserDetailsModel>

    @POST
    fun sendProfileData(
        @Header("Content-Type") content_type: String,
        @Url path: String,
        @Body customerEditProfileRequest: CustomerEditProfileRequest
    ): Single<CustomerUserDetailsModel>


    /**
     * Returns the full order list. orderDetails instead POSTs a JsonObject and parses a single
     * CustomerMyOrdersModel.
     */
    @GET
    fun getMyOrders(@Url path: String): Single<List<CustomerMyOrdersModel>>


    @POST
    fun requestForgetPassword(
        @Header("Content-Type") content_type: String,
        @Url path: String,
        @Body requestForgetModel: CustomerForgetPaaawordRequestModel
    ): Single<ForgetResonse>


    @POST
    fun requestCustomerRegister(
        @Header("Content-Type") content_type: String,
        @Url path: String,
        @Body customerRegisterRequestModel: CustomerRegisterRequestModel
    ): Single<CustomerRegisterResponse>


    @POST
    fun getCustomerUserVerify(
        @Header("Content-Type") content_type: String,
        @Url path: String,
        @Body customerUserVerifyRequest: CustomerUserVerifyRequest
    ): Single<CustomerUserVerifyReponse>

    @POST
    fun orderDetails(
        @Header("Content-Type") content_type: String,
        @Url path: String,
        @Body orderDetails: JsonObject
    ): Single<CustomerMyOrdersModel>

    /**
     * Both coupon calls are GETs, so the coupon data travels in the path. This one parses a list
     * of coupons, and getCustomerSubmitCouponMessage parses one message object.
     */
    @GET
    fun getCustomerSubmitCouponData(@Url path: String): Single<List<CouponResponseModel>>

    @GET
    fun getCustomerSubmitCouponMessage(@Url path: String): Single<CouponMessageResponseModel>


    @POST
    fun changePassword(
        @Header("Content-Type") content_type: String,
        @Url path: String,
        @Body requestChngPass: CustomerChangePasswordRequest
    ): Single<CustomerChangePasswordResponse>


    @POST
    fun submitReview(
        @Header("Content-Type") content_type: String,
        @Url path: String,
        @Body reviewSubmitModel: ReviewSubmitModel
    ): Single<SubmitReviewSubmitResponse>


    /**
     * POSTs a caller-built JsonObject and expects an array back, while getRewardReedemData reads a
     * single RewardRedeem object.
     */
    @POST
    fun reedeemReward(
        @Header("Content-Type") content_type: String,
        @Url path: String,
        @Body redeemRewardRequest: JsonObject
    ): Single<List<RewardRedeemResponseModel>>


    /**
     * Sends HTTP DELETE with no body, so the path alone identifies what is removed. The reply is
     * parsed as user details.
     */
    @DELETE
    fun getAccountDelete(@Url path: String): Single<CustomerUserDetailsModel>

    /**
     * The cart contents go as a raw JsonObject, and the verdict comes back as one VerifyCartItem.
     */
    @POST
    fun verifyCartItem(
        @Header("Content-Type") content_type: String,
        @Url path: String,
        @Body verifyCartRequest: JsonObject
    ): Single<VerifyCartItem>

    /**
     * A fixed path with no arguments, as the two category calls above. It resolves against the
     * base URL.
     */
    @GET("default")
    fun getDefaultData(): Single<DataStore>

    /**
     * This review list parses ProductReviewsResponseModel. getProductsReviewsDetailList parses
     * ReviewModelClass from the views package instead.
     */
    @GET
    fun getProductsReviewsList(@Url path: String): Single<List<ProductReviewsResponseModel>>

    @GET
    fun getProductsReviewsDetailList(@Url path: String): Single<List<ReviewModelClass>>

}
