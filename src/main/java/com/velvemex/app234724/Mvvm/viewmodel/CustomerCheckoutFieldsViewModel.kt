/*
 * Fetches the checkout form field definitions from the endpoint stored under getCheckOutFieldApi
 * and publishes them through checkoutFieldsResponse. getCheckoutFields sets loading to true, runs
 * the request on a new thread and switches to the main thread for the result. Loading is cleared
 * there on both outcomes.
 */
package com.velvemex.app234724.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvemex.app234724.Mvvm.model.response.CustomCheckout.CustomerCheckoutFields
import com.velvemex.app234724.Mvvm.services.AmsServices
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class CustomerCheckoutFieldsViewModel : ViewModel(){

    val checkoutFieldsResponse = MutableLiveData<CustomerCheckoutFields>()
    private val services = AmsServices()
    private val disposable = CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()

    fun getCheckoutFields(value_:String){
        getCheckoutFieldsLists(value_)
    }

    private fun getCheckoutFieldsLists(value_:String){

        loading.value = true

        // The URL is looked up on each call, so every request uses whatever endpoint is stored at
        // that moment.
        disposable.addAll(services.getCheckoutFields(NewSharedPreference.getInstance().getString(Constants.getCheckOutFieldApi))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<CustomerCheckoutFields>(){
                    override fun onSuccess(t: CustomerCheckoutFields) {
                        try {
                            // Loading is cleared before the fields are published, so observers of
                            // checkoutFieldsResponse already see loading as false.
                            loading.value = false
                            checkoutFieldsResponse.value = t
                            Log.e("CheckoutFieldsApi", "hit")
                        }catch (e:Exception){
                            Log.e("CheckoutFieldsApi", "$e")
                        }
                    }

                    // On failure checkoutFieldsResponse keeps its earlier value, if any, and only
                    // loading changes.
                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("CheckoutFieldsApiFail", "$e")
                    }
                }))
    }
}
