/*
 * Declares the portal-side account endpoints: sign-up through email, Facebook or Google, login,
 * app list lookup, logout and password reset. Each method POSTs a body to a fixed relative path
 * resolved against the base URL this interface is built with. Unlike AmsApi, no headers or full
 * paths are taken per call. Some paths are shared by two methods that parse the reply into
 * different types.
 */
package com.velvemex.app234724.Mvvm.services

import com.velvemex.app234724.Mvvm.model.request.PortalModel.RequestAppListModel
import com.velvemex.app234724.Mvvm.model.request.PortalModel.RequestPortalFaceBookSignUpModel
import com.velvemex.app234724.Mvvm.model.request.PortalModel.RequestPortalForgetPasswordModel
import com.velvemex.app234724.Mvvm.model.request.PortalModel.RequestPortalGoogleSignUpModel
import com.velvemex.app234724.Mvvm.model.request.PortalModel.RequestSignInModel
import com.velvemex.app234724.Mvvm.model.request.PortalModel.RequestSignUpModel
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.CheckSignUpResponse
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.PortalAppListCheckResponseModel
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.PortalAppListResponseModel
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.PortalForgetPasswordResponse
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.PortalLogoutResponse
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.SignUpResponse
import com.google.gson.JsonObject
import io.reactivex.Single
import retrofit2.http.Body
import retrofit2.http.POST

/**
 * Every call returns a Single that sends the POST on subscription and emits one parsed reply or an
 * error.
 */
interface PortalAmsApi {

    /**
     * Sends the same RequestAppListModel as requestAppListPortal but to "token", with the reply
     * parsed as the same app list type.
     */
    @POST("token")
    fun requestAppGoogleListPortal(
        @Body requestAppListModel: RequestAppListModel
    ): Single<PortalAppListResponseModel>

    /**
     * Email sign-up. The Facebook, Google and login calls below all parse their replies into this
     * same SignUpResponse.
     */
    @POST("signup")
    fun requestPortal(
        @Body requestSignUpModel: RequestSignUpModel
    ): Single<SignUpResponse>

    @POST("facebook")
    fun requestFaceBookSignupPortal(
        @Body requestPortalFaceBookSignUpModel: RequestPortalFaceBookSignUpModel
    ): Single<SignUpResponse>

    @POST("google")
    fun requestGoogleSignupPortal(
        @Body requestPortalGoogleSignUpModel: RequestPortalGoogleSignUpModel
    ): Single<SignUpResponse>

    /**
     * Also used by checkrequestSignInPortal, which posts the same model to the same path but reads
     * the reply as CheckSignUpResponse.
     */
    @POST("login")
    fun requestSignInPortal(
        @Body requestSignInModel: RequestSignInModel
    ): Single<SignUpResponse>

    @POST("login")
    fun checkrequestSignInPortal(
        @Body requestSignInModel: RequestSignInModel
    ): Single<CheckSignUpResponse>


    /**
     * requestcheckAppListPortal hits the same "user-app" path with the same body, differing only
     * in the response type it parses.
     */
    @POST("user-app")
    fun requestAppListPortal(
        @Body requestAppListModel: RequestAppListModel
    ): Single<PortalAppListResponseModel>

    /**
     * The logout body is a caller-built JsonObject, so which fields identify the session is
     * decided by the caller.
     */
    @POST("logout")
    fun portalLogout(
        @Body logout: JsonObject
    ): Single<PortalLogoutResponse>

    @POST("user-app")
    fun requestcheckAppListPortal(
        @Body requestAppListModel: RequestAppListModel
    ): Single<PortalAppListCheckResponseModel>

    /**
     * Password reset request. The reply type is separate from the sign-up responses.
     */
    @POST("forgot-password")
    fun requestPortalForgetPassword(
        @Body requestPortalForgetPasswordModel: RequestPortalForgetPasswordModel
    ): Single<PortalForgetPasswordResponse>

}
