/*
 * Fetches star-rating data for a given string through AmsServices and publishes it as LiveData for
 * the UI. getStarRatingData starts the request and sets loading to true. The Single's result
 * arrives on the main thread, where loading goes false and the response is posted to
 * starRatingsResponse. A failure clears loading and is only logged.
 */
package com.velvemex.app234724.Mvvm.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvemex.app234724.Mvvm.model.CustomerProductRatingResponse
import com.velvemex.app234724.Mvvm.services.AmsServices
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class CustomerProductRatingsViewModel : ViewModel() {



    val starRatingsResponse = MutableLiveData<CustomerProductRatingResponse>()

    private val services = AmsServices()
    private val disposable = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()


    fun getStarRatingData(values: String){
        getStarRating(values)
    }


    private fun getStarRating(values: String){
        loading.value = true

        // The request runs on a new thread and its callbacks move to the main thread, which
        // setting a MutableLiveData value directly requires; the subscription is held in the
        // composite disposable.
        disposable.addAll(services.getRatingStars(values)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<CustomerProductRatingResponse>() {

                override fun onSuccess(t: CustomerProductRatingResponse) {
                    try {
                        loading.value = false
                        starRatingsResponse.value = t
                        Log.e("StartRatingApi", "hit")

                    }catch (e:Exception){
                        Log.e("StartRatingApi", e.toString())
                    }

                }

                // On failure starRatingsResponse keeps its previous value and only loading
                // changes.
                override fun onError(e: Throwable) {

                    loading.value = false
                    Log.e("StartRatingApiFail", e.toString())


                }
            })

        )
    }
}
