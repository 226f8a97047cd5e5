package com.velvemex.app234724.Mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.velvemex.app234724.Mvvm.model.request.PortalModel.RequestPortalForgetPasswordModel
import com.velvemex.app234724.Mvvm.model.request.PortalModel.RequestSignInModel
import com.velvemex.app234724.Mvvm.model.request.PortalModel.RequestSignUpModel
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.PortalForgetPasswordResponse
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.PortalLogoutResponse
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.SignUpResponse
import com.velvemex.app234724.Mvvm.services.AmsServices
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The demo portal's account: sign-in and sign-up (each keeps the account's session in the prefs
 * IS_PORTAL_SESSION and PORTAL_TOKEN), a forgotten password's reset, and sign-out, which ends the
 * session and forgets the app picked under it (the launcher then writes the app's own client).
 * A failed call leaves the portal's message ("" for none) in defaultLoadError.
 */
class PortalSignInSignUpViewModel : ViewModel() {
    val signInDataModel = MutableLiveData<SignUpResponse>()
    val forgetPasswordDataModel = MutableLiveData<PortalForgetPasswordResponse>()
    val logoutDataModel = MutableLiveData<PortalLogoutResponse>()
    val defaultLoadError = MutableLiveData<String>()
    val loading = MutableLiveData<Boolean>()
    private val disposable = CompositeDisposable()
    private val services = AmsServices()
    private val preferences = NewSharedPreference.getInstance()

    fun signIn(email: String, password: String) =
        load(services.portalSignIn(RequestSignInModel(email, password)).doOnSuccess(::keepSession), signInDataModel)

    fun signUp(name: String, email: String, password: String) =
        load(services.portalSignUp(RequestSignUpModel(name, email, password)).doOnSuccess(::keepSession), signInDataModel)

    fun forgetPassword(email: String) =
        load(services.portalForgetPassword(RequestPortalForgetPasswordModel(email)), forgetPasswordDataModel)

    /** Ends the session on the portal, then forgets it here whatever the portal answered. */
    fun logout() {
        val body = JsonObject().apply { addProperty("token", preferences.getString(Constants.PORTAL_TOKEN)) }
        load(services.portalLogout(body).doOnEvent { _, _ ->
            preferences.putBoolean(Constants.IS_PORTAL_SESSION, false)
            for (key in listOf(Constants.PORTAL_TOKEN, Constants.AMS_CLIENT_ID, Constants.AMS_CLIENT_SECRET, Constants.INTENT_AMS_CLIENT_ID)) {
                preferences.putString(key, "")
            }
        }.onErrorReturnItem(PortalLogoutResponse()), logoutDataModel)
    }

    private fun keepSession(response: SignUpResponse) {
        preferences.putString(Constants.PORTAL_TOKEN, response.data?.token.orEmpty())
        preferences.putBoolean(Constants.IS_PORTAL_SESSION, true)
    }

    private fun <T : Any> load(call: Single<T>, result: MutableLiveData<T>) {
        loading.value = true
        disposable.add(
            call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loading.value = false
                    result.value = it
                }, {
                    loading.value = false
                    defaultLoadError.value = messageOf(it)
                })
        )
    }

    override fun onCleared() {
        disposable.clear()
    }

    companion object {
        /** The message of the portal's error reply ({"message": ...}), "" where it has none. */
        fun messageOf(error: Throwable): String = try {
            val body = (error as HttpException).response()?.errorBody()?.string()
            Gson().fromJson(body, JsonObject::class.java)["message"].asString
        } catch (e: Exception) {
            ""
        }
    }
}
