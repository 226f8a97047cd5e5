/*
 * Sends a change-password request and publishes the server's reply through passwordResponse.
 * fetchChngPassResponse wraps the three strings in a CustomerChangePasswordRequest and sets
 * loading to true. It then posts the request on a new thread to the endpoint stored under
 * getUserChangePasswordApi, and the reply is handled on the main thread.
 */
package com.velvemex.app234724.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvemex.app234724.Mvvm.model.request.CustomerChangePasswordRequest.CustomerChangePasswordRequest
import com.velvemex.app234724.Mvvm.model.response.CustomerChangePasswordResponse.CustomerChangePasswordResponse
import com.velvemex.app234724.Mvvm.services.AmsServices
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class CustomerChangePasswordViewModel : ViewModel(){

    /**
     * Set for any reply delivered to onSuccess; a failed request leaves it unchanged.
     */
    val passwordResponse = MutableLiveData<CustomerChangePasswordResponse>()
    private val services = AmsServices()
    private val disposable = CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()

    fun fetchChngPassResponse(old_pass:String, new_pass:String, cnfrm_pass:String){
        changePass(old_pass, new_pass, cnfrm_pass)
    }

    private fun changePass(old_pass:String, new_pass:String, cnfrm_pass:String){
        // The old, new and confirmation passwords are passed to the request model by position, so
        // the argument order must match.
        val obj = CustomerChangePasswordRequest(old_pass, new_pass, cnfrm_pass)
        loading.value = true

        disposable.addAll(services.changePassword(NewSharedPreference.getInstance().getString(Constants.getUserChangePasswordApi), obj)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<CustomerChangePasswordResponse>(){
                override fun onSuccess(t: CustomerChangePasswordResponse) {
                    try {
                        // The response is published before loading turns false, so an observer of
                        // passwordResponse runs while loading still reads true.
                        passwordResponse.value = t
                        loading.value = false
                        Log.e("ChangePassApi", "hit")
                    }catch (e:Exception){
                        Log.e("ChangePassApi", "$e")
                    }
                }

                // error is not set on failure; the only visible signal is loading returning to
                // false.
                override fun onError(e: Throwable) {
                    loading.value = false
                    Log.e("ChangePassApiFail", "$e")
                }
            }))
    }
}
