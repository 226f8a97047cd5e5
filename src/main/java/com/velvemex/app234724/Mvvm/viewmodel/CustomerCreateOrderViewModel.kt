/*
 * Submits an order as a JsonObject body, either for a signed-in customer or as a guest, and
 * publishes the server reply through createOrderResponse. getCreateOrder and getCreateGuestOrder
 * each log the body and set loading to true. Each then posts on a new thread to its own stored
 * endpoint, getCreateOrderApi or getCreateGuestOrderApi. Both paths write to the same LiveData, so
 * an observer cannot tell which path produced a reply. Two overlapping calls both deliver there,
 * in whatever order they finish.
 */
package com.velvemex.app234724.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvemex.app234724.Mvvm.model.response.CreateOrderResponse.CustomerCreateOrderResponse
import com.velvemex.app234724.Mvvm.services.AmsServices
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.google.gson.JsonObject

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class CustomerCreateOrderViewModel : ViewModel(){

    /**
     * Shared by the customer and guest paths; the latest successful reply replaces any earlier
     * one.
     */
    val createOrderResponse = MutableLiveData<CustomerCreateOrderResponse>()
    private val services = AmsServices()
    private val disposable = CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()

    fun getCreateOrder(obj: JsonObject){
        // The whole request body is written to the log under isGuest1 before the request is sent.
        Log.e("isGuest1", "$obj")
        getCreateOrderData(obj)
    }

    fun getCreateGuestOrder(obj: JsonObject){
        Log.e("isGuest2", "$obj")
        getCreateGuestOrderData(obj)
    }

    private fun getCreateOrderData(obj_:JsonObject){

        loading.value = true

        // The body is passed through unchanged; this class neither builds nor checks it.
        disposable.addAll(services.getCreateOrder(NewSharedPreference.getInstance().getString(Constants.getCreateOrderApi), obj_)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<CustomerCreateOrderResponse>(){
                    override fun onSuccess(t: CustomerCreateOrderResponse) {
                        try {
                            loading.value = true
                            createOrderResponse.value = t
                            Log.e("CreateOrderApi", "hit")
                        }catch (e:Exception){
                            Log.e("CreateOrderApi", "$e")
                        }
                    }

                    // A failure only clears loading; createOrderResponse keeps any earlier reply.
                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("CreateOrderApiFail", "$e")
                    }
                }))
    }

    private fun getCreateGuestOrderData(obj_:JsonObject){

        loading.value = true

        // Same flow as getCreateOrderData, differing only in the endpoint key and the service
        // call.
        disposable.addAll(services.getCreateGuestOrder(NewSharedPreference.getInstance().getString(Constants.getCreateGuestOrderApi), obj_)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<CustomerCreateOrderResponse>(){
                    override fun onSuccess(t: CustomerCreateOrderResponse) {
                        try {
                            loading.value = true
                            createOrderResponse.value = t
                            Log.e("CreateGuestOrderApi", "hit")
                        }catch (e:Exception){
                            Log.e("CreateGuestOrderApi", "$e")
                        }
                    }

                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("CreateGuestOrderApiFail", "$e")
                    }
                }))
    }

}
