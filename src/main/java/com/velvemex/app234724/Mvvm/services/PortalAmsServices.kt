/*
 * Wraps the portal sign-up call behind a class that obtains its PortalAmsApi from a Dagger
 * component during construction.
 */
package com.velvemex.app234724.Mvvm.services

import com.velvemex.app234724.Mvvm.model.request.PortalModel.RequestSignUpModel
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.SignUpResponse
import com.example.mvvmsamplebypraroop.di.DaggerApiComponent
import io.reactivex.Single
import javax.inject.Inject

class PortalAmsServices {

    /**
     * Filled in by injects(this) in init. Because init runs in the constructor, api is set before
     * any method can be called.
     */
    @Inject
    lateinit var api: PortalAmsApi

    init {
        // Builds a new component for every instance rather than sharing one.
        DaggerApiComponent.create().injects(this)
    }

    /**
     * Returns the Single unsubscribed, so no request is sent until the caller subscribes.
     */
    fun portalSignUp(requestSignUpModel: RequestSignUpModel): Single<SignUpResponse> =
        api.requestPortal(requestSignUpModel)

}
