/*
 * Wraps three injected API interfaces behind one facade that builds request paths and hands RxJava
 * Singles back to callers. Most shop calls read an endpoint path from NewSharedPreference when the
 * method runs, append a query string, id or path segment given by the caller, log the result with
 * Log.e and pass it to AmsApi. Other calls take a url the caller has already built and forward it
 * unchanged. Calls that send a body pass the literal "application/json", then the url, then the
 * request object. Portal and social sign-in calls go to PortalAmsApi or PortalSocialApi with only
 * a request model, and no method here subscribes: each returned Single is left for the caller to
 * subscribe to.
 */
package com.velvemex.app234724.Mvvm.services

import android.util.Log

import com.velvemex.app234724.Mvvm.model.CustomerExtraData
import com.velvemex.app234724.Mvvm.model.CustomerProductRatingResponse
import com.velvemex.app234724.Mvvm.model.request.ApplicableShippingMethodsRequest.ShippingMethodsRequest
import com.velvemex.app234724.Mvvm.model.request.CustomerChangePasswordRequest.CustomerChangePasswordRequest
import com.velvemex.app234724.Mvvm.model.request.CustomerLoginSignupRequest.CustomerForgetPaaawordRequestModel
import com.velvemex.app234724.Mvvm.model.request.CustomerLoginSignupRequest.CustomerGoogleLogInRequest
import com.velvemex.app234724.Mvvm.model.request.CustomerLoginSignupRequest.CustomerLoginRegisterRequestModel
import com.velvemex.app234724.Mvvm.model.request.CustomerLoginSignupRequest.CustomerRegisterRequestModel
import com.velvemex.app234724.Mvvm.model.request.CustomerLoginSignupRequest.CustomerUserVerifyRequest
import com.velvemex.app234724.Mvvm.model.request.EditProfile.CustomerEditProfileRequest
import com.velvemex.app234724.Mvvm.model.request.PortalModel.RequestAppListModel
import com.velvemex.app234724.Mvvm.model.request.PortalModel.RequestPortalFaceBookSignUpModel
import com.velvemex.app234724.Mvvm.model.request.PortalModel.RequestPortalForgetPasswordModel
import com.velvemex.app234724.Mvvm.model.request.PortalModel.RequestPortalGoogleSignUpModel
import com.velvemex.app234724.Mvvm.model.request.PortalModel.RequestSignInModel
import com.velvemex.app234724.Mvvm.model.request.PortalModel.RequestSignUpModel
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
import com.velvemex.app234724.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerGoogleLoginResponse
import com.velvemex.app234724.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerLoginResponse
import com.velvemex.app234724.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerRegisterResponse
import com.velvemex.app234724.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerUserVerifyReponse
import com.velvemex.app234724.Mvvm.model.response.CustomerMyOrders.CustomerMyOrdersModel
import com.velvemex.app234724.Mvvm.model.response.CustomerVerifyCart.VerifyCartItem
import com.velvemex.app234724.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.velvemex.app234724.Mvvm.model.response.ForgetPasswordResponse.ForgetResonse
import com.velvemex.app234724.Mvvm.model.response.Pages.PagesData
import com.velvemex.app234724.Mvvm.model.response.PaymentMethodsResponse.PaymentMethodsResponse
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.CheckSignUpResponse
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.DataStore
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.PortalAppListCheckResponseModel
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.PortalAppListResponseModel
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.PortalForgetPasswordResponse
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.PortalLogoutResponse
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.SignUpResponse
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
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main.ReviewModelClass
import com.example.mvvmsamplebypraroop.di.DaggerApiComponent
import com.google.gson.JsonObject

import io.reactivex.Single

import javax.inject.Inject

/**
 * Each instance builds its own Dagger component in init, so the three api fields are filled once
 * construction returns and before any method can be called on the instance.
 */
class AmsServices {

    /**
     * Serves every shop-side call below; being lateinit, reading it before inject ran would throw
     * UninitializedPropertyAccessException, which the init block rules out.
     */
    @Inject
    lateinit var api: AmsApi

    /**
     * Used only by the portal and checkportal methods, which send a request model with no url or
     * content-type argument.
     */
    @Inject
    lateinit var apiPortal: PortalAmsApi

    /**
     * Used by changeGoogleLogin alone.
     */
    @Inject
    lateinit var apiPortalGoogle: PortalSocialApi

    init {
        // Must run before any method touches the api fields. Because create() is called per
        // construction, two AmsServices objects each get a component of their own from this line.
        DaggerApiComponent.create().inject(this)
    }

    /**
     * Takes no argument and builds no path here, unlike the preference-based calls below.
     */
    fun getDefaultData(): Single<DataStore> {
        return api.getDefaultData()
    }

    /**
     * The caller-built url is passed through unchanged, so the log line shows exactly what is
     * requested.
     */
    fun getRedeemData(url: String): Single<RewardRedeem> {
        Log.e("RewardData", url.toString())
        return api.getRewardReedemData(url)
    }

    /**
     * Only the relative path from customerSideMenuApi plus "?" plus menuKey is requested;
     * AMS_WEBSITE_LINK appears in the log line alone. For example, menuKey "include=3,7" yields
     * the stored path followed by "?include=3,7", so menuKey must not start with its own "?".
     */
    fun getSideMenuData(menuKey: String): Single<List<CustomerSideMenuRespnse>> {
        Log.e(
            "SideMenuApi",
            NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK) + NewSharedPreference.getInstance().getString(
                Constants.customerSideMenuApi
            ) + "?" + menuKey
        )
        return api.getCustomerSideData(
            NewSharedPreference.getInstance()
                .getString(Constants.customerSideMenuApi) + "?" + menuKey
        )
    }

    /**
     * Forwards the caller's url as is; no preference lookup happens here.
     */
    fun getSideMenuCatData(url: String): Single<List<CustomerSideMenuCategoryRespnse>> {
        Log.e("SideMenuCategoryUrl", url.toString())
        return api.getCustomerSideMenuData(url)
    }

    /**
     * stringvalue is the raw query after "?"; an empty value still leaves a trailing "?" on the
     * path.
     */
    fun getSideMenuPagesData(stringvalue: String): Single<List<CustomerSideMenuIncludeRespnse>> {
        Log.e(
            "SideMenuPagesData",
            NewSharedPreference.getInstance()
                .getString(Constants.customerSideMenuPagesApi) + "?" + stringvalue
        )
        return api.getCustomerSideMenuPagesData(
            NewSharedPreference.getInstance()
                .getString(Constants.customerSideMenuPagesApi) + "?" + stringvalue
        )
    }

    /**
     * The coupon code becomes a path segment after "/", e.g. "SAVE10" gives the couponApi path
     * plus "/SAVE10". getSubmitCouponValidationmessage builds the same url and differs only in the
     * AmsApi method and response type.
     */
    fun getSubmitCouponData(stringvalue: String): Single<List<CouponResponseModel>> {
        Log.e(
            "CouponApi",
            NewSharedPreference.getInstance().getString(Constants.couponApi) + "/" + stringvalue
        )
        return api.getCustomerSubmitCouponData(
            NewSharedPreference.getInstance()
                .getString(Constants.couponApi) + "/" + stringvalue
        )
    }

    fun getSubmitCouponValidationmessage(stringvalue: String): Single<CouponMessageResponseModel> {
        Log.e(
            "CouponApi",
            NewSharedPreference.getInstance().getString(Constants.couponApi) + "/" + stringvalue
        )
        return api.getCustomerSubmitCouponMessage(
            NewSharedPreference.getInstance()
                .getString(Constants.couponApi) + "/" + stringvalue
        )
    }

    /**
     * Page 1 with 50 items is fixed, so stringvalue must start with "&" to add parameters:
     * "&category=12" yields the path plus "?page=1&per_page=50&category=12". No other page can be
     * requested through this method.
     */
    fun getProductList(stringvalue: String): Single<List<ProductResonseModel>> {
        Log.e(
            "ProductSearchApi",
            NewSharedPreference.getInstance()
                .getString(Constants.getCustomerProductsApi) + "?page=1&per_page=50" + stringvalue
        )
        return api.getProductsList(
            NewSharedPreference.getInstance()
                .getString(Constants.getCustomerProductsApi) + "?page=1&per_page=50" + stringvalue
        )
    }

    /**
     * No separator is put between the getCustomPostApi path and stringvalue, so the caller
     * supplies the "/" or "?" and all query text.
     */
    fun getProductFromBotttomList(stringvalue: String): Single<List<ProductResonseModel>> {
        Log.e(
            "BottomProductProduct",
            NewSharedPreference.getInstance().getString(Constants.getCustomPostApi) + stringvalue
        )
        return api.getProductsList(
            NewSharedPreference.getInstance().getString(Constants.getCustomPostApi) + stringvalue
        )
    }

    /**
     * The three strings fill page, per_page and product_id in that order: ("1", "10", "42") gives
     * "?page=1&per_page=10&product_id=42". Values are appended as given, with no encoding in this
     * method.
     */
    fun getProductReviewList(
        pageStartCount: String,
        pageEndCount: String,
        stringvalue: String
    ): Single<List<ReviewModelClass>> {
        Log.e(
            "ProductReviewsApi",
            NewSharedPreference.getInstance()
                .getString(Constants.getCustomerProductReviewApi) + "?page=" + pageStartCount + "&per_page=" + pageEndCount + "&product_id=" + stringvalue
        )
        return api.getProductsReviewsDetailList(
            NewSharedPreference.getInstance()
                .getString(Constants.getCustomerProductReviewApi) + "?page=" + pageStartCount + "&per_page=" + pageEndCount + "&product_id=" + stringvalue
        )
    }

    /**
     * Same shape as getNewProductSearchList but reads getCustomerSearchProductApi; both expect the
     * query without its leading "?".
     */
    fun getProductSearchList(stringvalue: String): Single<List<ProductResonseModel>> {
        Log.e(
            "SearchProductsApi",
            NewSharedPreference.getInstance()
                .getString(Constants.getCustomerSearchProductApi) + "?" + stringvalue
        )
        return api.getProductsList(
            NewSharedPreference.getInstance()
                .getString(Constants.getCustomerSearchProductApi) + "?" + stringvalue
        )
    }

    fun getNewProductSearchList(stringvalue: String): Single<List<ProductResonseModel>> {
        Log.e(
            "ProductsApi",
            NewSharedPreference.getInstance()
                .getString(Constants.getCustomerProductsApi) + "?" + stringvalue
        )
        return api.getProductsList(
            NewSharedPreference.getInstance()
                .getString(Constants.getCustomerProductsApi) + "?" + stringvalue
        )
    }

    /**
     * stringvalue is a product id placed as a path segment, e.g. "42" gives the path plus
     * "/42/variations?per_page=100"; no page number is sent, so one call asks for up to 100
     * variations.
     */
    fun getAttributesProductList(stringvalue: String): Single<List<ProductResonseModel>> {
        Log.e(
            "attributesUrl",
            NewSharedPreference.getInstance()
                .getString(Constants.getCustomerProductsApi) + "/" + stringvalue + "/variations?per_page=100"
        )
        return api.getProductsList(
            NewSharedPreference.getInstance()
                .getString(Constants.getCustomerProductsApi) + "/" + stringvalue + "/variations?per_page=100"
        )
    }

    /**
     * stringvalue follows include=, so a comma list such as "5,9,14" asks for those products in
     * one call.
     */
    fun getCustomerRelatedProductData(stringvalue: String): Single<List<ProductResonseModel>> {
        Log.e(
            "RelatedProduct",
            NewSharedPreference.getInstance()
                .getString(Constants.getCustomerProductsApi) + "?include=" + stringvalue
        )
        return api.getProductsList(
            NewSharedPreference.getInstance()
                .getString(Constants.getCustomerProductsApi) + "?include=" + stringvalue
        )
    }

    /**
     * Returns one model, not a list; the id follows a "/" after the path stored under
     * getCustomerDetailsApi.
     */
    fun getCustomerProductDetailsData(stringvalue: String): Single<ProductResonseModel> {
        Log.e(
            "ProductDetails",
            NewSharedPreference.getInstance()
                .getString(Constants.getCustomerDetailsApi) + "/" + stringvalue
        )
        return api.getProductsDetails(
            NewSharedPreference.getInstance()
                .getString(Constants.getCustomerDetailsApi) + "/" + stringvalue
        )
    }

    /**
     * Same query layout as getProductReviewList but reads getCustomerReviewApi and maps to
     * ProductReviewsResponseModel.
     */
    fun getCustomerReviesProductData(
        page: String,
        perPage: String,
        productId: String
    ): Single<List<ProductReviewsResponseModel>> {
        Log.e(
            "ReviewsUrl",
            NewSharedPreference.getInstance()
                .getString(Constants.getCustomerReviewApi) + "?page=" + page + "&per_page=" + perPage + "&product_id=" + productId
        )
        return api.getProductsReviewsList(
            NewSharedPreference.getInstance()
                .getString(Constants.getCustomerReviewApi) + "?page=" + page + "&per_page=" + perPage + "&product_id=" + productId
        )
    }

    /**
     * stringvalue is the whole query after "?", so it may carry any number of parameters joined by
     * "&".
     */
    fun getBlogList(stringvalue: String): Single<List<BlogListResponseModel>> {
        Log.e(
            "BlogsApi",
            NewSharedPreference.getInstance().getString(Constants.getBlogsApi) + "?" + stringvalue
        )
        return api.getBlogList(
            NewSharedPreference.getInstance().getString(Constants.getBlogsApi) + "?" + stringvalue
        )
    }

    /**
     * stringvalue is the category value, e.g. "4" yields the getBlogsApi path plus
     * "?categories=4"; a comma list passes through in the same way.
     */
    fun getRelatedBlogList(stringvalue: String): Single<List<BlogListResponseModel>> {
        Log.e(
            "BlogsApis",
            NewSharedPreference.getInstance()
                .getString(Constants.getBlogsApi) + "?categories=" + stringvalue
        )
        return api.getBlogList(
            NewSharedPreference.getInstance()
                .getString(Constants.getBlogsApi) + "?categories=" + stringvalue
        )
    }

    /**
     * Builds the same url as getBlogList; only the AmsApi method called differs.
     */
    fun getBlogData(stringvalue: String): Single<List<BlogListResponseModel>> {
        Log.e(
            "BlogData",
            NewSharedPreference.getInstance().getString(Constants.getBlogsApi) + "?" + stringvalue
        )
        return api.getBlogData(
            NewSharedPreference.getInstance().getString(Constants.getBlogsApi) + "?" + stringvalue
        )
    }

    fun getPageData(stringvalue: String): Single<List<BlogListResponseModel>> {
        Log.e(
            "GetPagesData",
            NewSharedPreference.getInstance().getString(Constants.getPagesApi) + "?" + stringvalue
        )
        return api.getPageData(
            NewSharedPreference.getInstance().getString(Constants.getPagesApi) + "?" + stringvalue
        )
    }

    /**
     * Same url as getPageData, sent through a separate AmsApi method.
     */
    fun getPageData_(stringvalue: String): Single<List<BlogListResponseModel>> {
        Log.e(
            "GetPagesData_",
            NewSharedPreference.getInstance().getString(Constants.getPagesApi) + "?" + stringvalue
        )
        return api.getPageData_(
            NewSharedPreference.getInstance().getString(Constants.getPagesApi) + "?" + stringvalue
        )
    }


    /**
     * Fetches one post whose id is appended after "/", hence a single model rather than a list.
     */
    fun getCustomPostData(stringvalue: String): Single<BlogListResponseModel> {
        Log.e(
            "GetCustomPostData",
            NewSharedPreference.getInstance().getString(Constants.getCustomPostApi) + "/" + stringvalue
        )
        return api.getCustomPostData(
            NewSharedPreference.getInstance().getString(Constants.getCustomPostApi) + "/" + stringvalue
        )
    }

    /**
     * Unlike the other preference-based calls, the request itself starts with AMS_WEBSITE_LINK,
     * and no "/" is added, so that stored value must end where "products/reviews/star-ratings" can
     * follow directly.
     */
    fun getRatingStars(stringvalue: String): Single<CustomerProductRatingResponse> {
        Log.e(
            "RatingStartApi",
            NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK) + "products/reviews/star-ratings?" + stringvalue
        )
        return api.getRatingStars(
            NewSharedPreference.getInstance()
                .getString(Constants.AMS_WEBSITE_LINK) + "products/reviews/star-ratings?" + stringvalue
        )
    }

    /**
     * The request adds "/" and then "&page=1&per_page=50" with no "?", so stringvalue must already
     * contain "?" for these to be query parameters: "posts?tags=3" gives the path plus
     * "/posts?tags=3&page=1&per_page=50".
     */
    fun getTaxonomyList(stringvalue: String): Single<List<BlogListResponseModel>> {
        Log.e(
            "TaxonomyList",
            NewSharedPreference.getInstance().getString(Constants.getCustomPostApi) + stringvalue + "&page=1&per_page=50"
        )
        return api.getTaxonomyList(
            NewSharedPreference.getInstance()
                .getString(Constants.getCustomPostApi) + "/" + stringvalue + "&page=1&per_page=50"
        )
    }

    /**
     * Appends "?&page=1&per_page=50", so stringvalue is a bare path segment: "about" gives the
     * path plus "/about?&page=1&per_page=50".
     */
    fun getPagesListList(stringvalue: String): Single<List<PagesData>> {
        Log.e(
            "PagesDataListPage",
            NewSharedPreference.getInstance().getString(Constants.getPagesApi) + stringvalue + "?&page=1&per_page=50"
        )
        return api.getPagesList(
            NewSharedPreference.getInstance()
                .getString(Constants.getPagesApi) + "/" + stringvalue + "?&page=1&per_page=50"
        )
    }

    /**
     * Same list type as getPagesListList but built like getTaxonomyList on getCustomPostApi, so
     * stringvalue must carry its own "?".
     */
    fun getPagesListList1(stringvalue: String): Single<List<PagesData>> {
        Log.e(
            "PagesDataList",
            NewSharedPreference.getInstance().getString(Constants.getCustomPostApi) + stringvalue + "&page=1&per_page=50"
        )
        return api.getPagesList(
            NewSharedPreference.getInstance()
                .getString(Constants.getCustomPostApi) + "/" + stringvalue + "&page=1&per_page=50"
        )
    }

    /**
     * stringvalue follows a "/" and nothing is appended, so any query text must be part of it.
     */
    fun getBottomSearchList(stringvalue: String): Single<List<BottomSearchListData>> {
        Log.e(
            "TaxonomyList",
            NewSharedPreference.getInstance().getString(Constants.getCustomPostApi) + stringvalue
        )
        return api.getSearchList(
            NewSharedPreference.getInstance()
                .getString(Constants.getCustomPostApi) + "/" + stringvalue
        )
    }

    /**
     * stringvalue is a path segment after "/"; the fixed suffix in the request asks for 100 items
     * per page.
     */
    fun getTaxonomyCategoryList(stringvalue: String): Single<List<CategoriesTaxonomy>> {
        Log.e(
            "TaxonomyList",
            NewSharedPreference.getInstance().getString(Constants.getCustomPostApi) + stringvalue + "?=page=1&per_page=50"
        )
        return api.getTagsTaxonomyList(
            NewSharedPreference.getInstance()
                .getString(Constants.getCustomPostApi) + "/" + stringvalue + "?=page=1&per_page=100"
        )
    }

    /**
     * The caller passes the complete url; this method only logs it and forwards it.
     */
    fun getAuthCookies(stringvalue: String): Single<CustomerAuthCookiesResponse> {
        Log.e("AuthCookies", stringvalue)
        return api.getAuthCookies(stringvalue)
    }

    fun getAccountDelete(stringvalue: String): Single<CustomerUserDetailsModel> {
        // The endpoint pref is relative to the site root, as the other calls' are. stringvalue
        // becomes the last path segment, and nothing is logged.
        return api.getAccountDelete(NewSharedPreference.getInstance().getString(Constants.getAccountDeleteApi) + "/" + stringvalue)
    }


    /**
     * Like getAuthCookies, the caller builds the whole url, including any query, and it is logged
     * as is.
     */
    fun getUserDetails(stringvalue: String): Single<CustomerUserDetailsModel> {
        Log.e("UserProfileDetails", stringvalue)
        return api.getUserDetails(stringvalue)
    }

    /**
     * Pass-through url, as with the other caller-built calls.
     */
    fun getCheckoutFields(stringvalue: String): Single<CustomerCheckoutFields> {
        Log.e("CheckOutField", stringvalue)
        return api.getCheckoutFields(stringvalue)
    }

    /**
     * Returns CustomerUserDetailsModel, the same type used by getUserDetails and sendProfileData.
     */
    fun getUserLogout(stringvalue: String): Single<CustomerUserDetailsModel> {
        Log.e("LogoutApi", stringvalue)
        return api.getUserLogout(stringvalue)
    }


    /**
     * Pass-through url; the list it returns is mapped straight to CustomerCountryDataResponse.
     */
    fun getCountryData(stringvalue: String): Single<List<CustomerCountryDataResponse>> {
        Log.e("CountryApi", stringvalue)
        return api.getCountryData(stringvalue)
    }

    fun getMyOrders(stringvalue: String): Single<List<CustomerMyOrdersModel>> {
        Log.e("MyOrder", stringvalue)
        return api.getMyOrders(stringvalue)
    }

    /**
     * Prepends AMS_WEBSITE_LINK directly, so stringvalue must be the rest of the path after the
     * site link, with no separator added.
     */
    fun getAttributes(stringvalue: String): Single<List<CustomerExtraData>> {
        Log.e(
            "AttributesApi",
            NewSharedPreference.getInstance().getString(Constants.AMS_WEBSITE_LINK) + stringvalue
        )
        return api.getAttributes(
            NewSharedPreference.getInstance()
                .getString(Constants.AMS_WEBSITE_LINK) + stringvalue
        )
    }

    /**
     * Pass-through url, logged before the call.
     */
    fun getPaymentMethods(stringvalue: String): Single<List<PaymentMethodsResponse>> {
        Log.e("PaymentOptionApi", stringvalue)
        return api.getPaymentMethods(stringvalue)
    }

    /**
     * The caller supplies the full settings url; nothing is read from preferences.
     */
    fun getSettingData(url: String): Single<List<SettingResponse>> {
        Log.e("SettingApi", url.toString())
        return api.getCustomerSettingData(url)
    }

    /**
     * Pass-through url, mapped to a list of DashboardResponseModel.
     */
    fun getDashboardData(url: String): Single<List<DashboardResponseModel>> {
        Log.e("DashBoardUrl", url.toString())
        return api.getCustomerDashboardData(url)
    }

    /**
     * Logs the url, a dash and the request model's toString, then sends "application/json", the
     * url and the model in that order.
     */
    fun getCustomerForgetPassword(
        url: String,
        customerForgetPaaawordRequestModel: CustomerForgetPaaawordRequestModel
    ): Single<ForgetResonse> {
        Log.e("ForgetPasswordApi", url.toString() + "-" + customerForgetPaaawordRequestModel)
        return api.requestForgetPassword("application/json", url, customerForgetPaaawordRequestModel)
    }

    fun getCustomerRegister(
        url: String,
        customerRegisterRequestModel: CustomerRegisterRequestModel
    ): Single<CustomerRegisterResponse> {
        // The request body carries the password, so only the url is logged
        Log.e("RegisterUrl", url.toString())
        return api.requestCustomerRegister("application/json", url, customerRegisterRequestModel)
    }

    fun getCustomerLogin(
        url: String,
        customerloginRegisterrequestmodel: CustomerLoginRegisterRequestModel
    ): Single<CustomerLoginResponse> {
        // The request body carries the password, so only the url is logged
        Log.e("LoginUrl", url.toString())
        return api.requestLoginCustomer("application/json", url, customerloginRegisterrequestmodel)
    }

    /**
     * createOrderRequest is a Gson JsonObject, so its fields are not checked here; it is logged
     * whole after the url.
     */
    fun getCreateOrder(
        url: String,
        createOrderRequest: JsonObject
    ): Single<CustomerCreateOrderResponse> {
        Log.e("CreateOrder", url.toString() + "-" + createOrderRequest)
        return api.getCreateOrder("application/json", url, createOrderRequest)
    }

    /**
     * Same flow as getCreateOrder but through the guest-order AmsApi method, with the same
     * response type.
     */
    fun getCreateGuestOrder(
        url: String,
        createOrderGuestRequest: JsonObject
    ): Single<CustomerCreateOrderResponse> {
        Log.e("CreateGuestOrder", url.toString() + "-" + createOrderGuestRequest)
        return api.getCreateGuestOrder("application/json", url, createOrderGuestRequest)
    }

    /**
     * Logs the url with the request model, then forwards both with "application/json"; the result
     * is a list of methods.
     */
    fun getApplicableShippingMethods(
        url: String,
        shippingMethodRequest: ShippingMethodsRequest
    ): Single<List<ShippingMethodsResponse>> {
        Log.e("ApplicableShippingRequest", url.toString() + "-" + shippingMethodRequest)
        return api.getApplicableShippingMethods("application/json", url, shippingMethodRequest)
    }

    /**
     * Same url-plus-body flow as the other verify and order calls.
     */
    fun getCustomerUserVerify(
        url: String,
        customerUserVerifyRequest: CustomerUserVerifyRequest
    ): Single<CustomerUserVerifyReponse> {
        Log.e("UserVerify", url.toString() + "-" + customerUserVerifyRequest)
        return api.getCustomerUserVerify("application/json", url, customerUserVerifyRequest)
    }

    /**
     * Portal calls carry no url: the endpoint comes from PortalAmsApi, and nothing is logged.
     */
    fun portalSignUp(requestSignUpModel: RequestSignUpModel): Single<SignUpResponse> {
        return apiPortal.requestPortal(requestSignUpModel)
    }

    /**
     * Sends the review with the "application/json" argument like the other body calls, but logs
     * nothing.
     */
    fun reviewSubmit(
        url: String,
        reviewSubmitModel: ReviewSubmitModel
    ): Single<SubmitReviewSubmitResponse> {
        return api.submitReview("application/json", url, reviewSubmitModel)
    }

    /**
     * Returns SignUpResponse, the same type as portalSignUp and the social sign-up calls.
     */
    fun portalSignIn(requestSignInModel: RequestSignInModel): Single<SignUpResponse> {
        return apiPortal.requestSignInPortal(requestSignInModel)
    }

    /**
     * Same request model as portalSignIn but returns CheckSignUpResponse from a separate
     * PortalAmsApi method.
     */
    fun checkportalSignIn(requestSignInModel: RequestSignInModel): Single<CheckSignUpResponse> {
        return apiPortal.checkrequestSignInPortal(requestSignInModel)
    }

    /**
     * The logout body is a free-form JsonObject built by the caller.
     */
    fun portalLogout(logout: JsonObject): Single<PortalLogoutResponse> {
        return apiPortal.portalLogout(logout)
    }


    fun changePassword(
        url: String,
        chngPass: CustomerChangePasswordRequest
    ): Single<CustomerChangePasswordResponse> {
        // The request body carries the passwords, so only the url is logged
        Log.e("ChangePassword", url.toString())
        return api.changePassword("application/json", url, chngPass)
    }

    /**
     * No url and no logging; the request model alone is sent through apiPortalGoogle.
     */
    fun changeGoogleLogin(
        customerGoogleLogInRequest: CustomerGoogleLogInRequest
    ): Single<CustomerGoogleLoginResponse> {
        return apiPortalGoogle.googleLogin(customerGoogleLogInRequest)
    }

    /**
     * Logs the url and the edit request, then sends them with "application/json"; the response is
     * the updated user details type.
     */
    fun sendProfileData(
        url: String,
        customerEditProfileRequest: CustomerEditProfileRequest
    ): Single<CustomerUserDetailsModel> {
        Log.e("EditProfileData", url.toString() + "-" + customerEditProfileRequest)
        return api.sendProfileData("application/json", url, customerEditProfileRequest)
    }

    /**
     * Facebook sign-up goes through apiPortal, not apiPortalGoogle, and shares SignUpResponse.
     */
    fun portalFaceBookSignUp(requestPortalFaceBookSignUpModel: RequestPortalFaceBookSignUpModel): Single<SignUpResponse> {
        return apiPortal.requestFaceBookSignupPortal(requestPortalFaceBookSignUpModel)
    }

    /**
     * Google sign-up also goes through apiPortal; only changeGoogleLogin uses apiPortalGoogle.
     */
    fun portalGoogleSignUp(requestPortalGoogleSignUpModel: RequestPortalGoogleSignUpModel): Single<SignUpResponse> {
        return apiPortal.requestGoogleSignupPortal(requestPortalGoogleSignUpModel)
    }

    /**
     * Separate from getCustomerForgetPassword, which takes a url and goes through AmsApi.
     */
    fun portalForgetPassword(requestPortalForgetPasswordModel: RequestPortalForgetPasswordModel): Single<PortalForgetPasswordResponse> {
        return apiPortal.requestPortalForgetPassword(requestPortalForgetPasswordModel)
    }

    /**
     * Same request model as checkportalAppList, mapped to a different response type.
     */
    fun portalAppList(requestAppListModel: RequestAppListModel): Single<PortalAppListResponseModel> {
        return apiPortal.requestAppListPortal(requestAppListModel)
    }

    fun checkportalAppList(requestAppListModel: RequestAppListModel): Single<PortalAppListCheckResponseModel> {
        return apiPortal.requestcheckAppListPortal(requestAppListModel)
    }

    /**
     * Pass-through url for shop categories; getCustomerBlogCatData returns the same type through
     * another AmsApi method.
     */
    fun getCustomerMenuCatData(url: String): Single<List<CustomerCategoryResponseModel>> {
        Log.e("CustomerMenuCategoryDate", url.toString())
        return api.getCustomerCategoryData(url)
    }

    fun getCustomerBlogCatData(url: String): Single<List<CustomerCategoryResponseModel>> {
        Log.e("BlogData", url.toString())
        return api.getCustomerBlogCategoryData(url)
    }

    /**
     * Sends one JsonObject body and gets back a list of RewardRedeemResponseModel.
     */
    fun reedeemReward(
        url: String,
        redeemRewardRequest: JsonObject
    ): Single<List<RewardRedeemResponseModel>> {
        Log.e("RedeemRewardApi", url + "-" + redeemRewardRequest)
        return api.reedeemReward("application/json", url, redeemRewardRequest)
    }

    /**
     * The cart body is a free-form JsonObject; it is logged whole after the url.
     */
    fun verifyCartItem(
        url: String,
        verifyCartRequest: JsonObject
    ): Single<VerifyCartItem> {
        Log.e("VerifyCartItems", url + "-" + verifyCartRequest)
        return api.verifyCartItem("application/json", url, verifyCartRequest)
    }

    /**
     * Sends a JsonObject body and gets back one CustomerMyOrdersModel, whereas getMyOrders fetches
     * a list by url alone.
     */
    fun orderDetails(
        url: String,
        orderDetails: JsonObject
    ): Single<CustomerMyOrdersModel> {
        Log.e("OrderDetails", url + "-" + orderDetails)
        return api.orderDetails("application/json", url, orderDetails)
    }
}
