/*
 * Downloads the country list, publishes it through countryResponse and stores it as JSON under
 * responseCountryData for later reads. fetchCountryData sets loading to true, runs the request on
 * a new thread and delivers the result on the main thread.
 */
package com.velvemex.app234724.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvemex.app234724.Mvvm.model.response.CountryDataResponse.CustomerCountryDataResponse
import com.velvemex.app234724.Mvvm.services.AmsServices
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class CustomerCountryDataViewModel : ViewModel(){

    /**
     * Holds the last list received; a failed request leaves it untouched.
     */
    val countryResponse = MutableLiveData<List<CustomerCountryDataResponse>?>()
    private val services = AmsServices()
    private val disposable = CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()

    fun fetchCountryData(value_:String){
        countryData(value_)
    }

    private fun countryData(value_:String){

        loading.value = true

        disposable.addAll(services.getCountryData(NewSharedPreference.getInstance().getString(Constants.getCountryApi))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<CustomerCountryDataResponse>>(){
                    override fun onSuccess(t: List<CustomerCountryDataResponse>) {
                        try {
                            // Publishing comes first, so observers react before the cache is
                            // written. If serialization or the write throws, the catch logs it
                            // under CountryApi and the stored JSON keeps its previous content.
                            countryResponse.value = t
                            loading.value = false
                            val gson = Gson()
                            val countryJsonData = gson.toJson(t)
                            NewSharedPreference.getInstance().putString("responseCountryData", countryJsonData)
                            Log.e("CountryApi", "hit")
                        }catch (e:Exception){
                            Log.e("CountryApi", "$e")
                        }
                    }

                    // Only loading is reset here; error is not touched.
                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("CountryApiFail", "$e")
                    }
                }))
    }
}
