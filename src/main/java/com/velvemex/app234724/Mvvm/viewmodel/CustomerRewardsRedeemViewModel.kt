/*
 * Submits a reward redemption as a raw JsonObject and publishes the result list.
 * submitRewardRedeemData forwards to fetchRewardsData, which posts the object to an endpoint read
 * from NewSharedPreference under Constants.getEffectiveDiscountApi. Loading stays true while the
 * call runs. Success and HTTP-error outcomes both arrive in customerRewardRespnse as lists, so
 * observers inspect message and errors to tell them apart.
 */
package com.velvemex.app234724.Mvvm.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvemex.app234724.Mvvm.model.response.RewardRedeem.RewardRedeemResponseModel
import com.velvemex.app234724.Mvvm.services.AmsServices
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.io.IOException

class CustomerRewardsRedeemViewModel : ViewModel() {

    val customerRewardRespnse = MutableLiveData<List<RewardRedeemResponseModel>>()
    private val disposable =  CompositeDisposable()
    private val services = AmsServices()

    val loading = MutableLiveData<Boolean>()
    val defaultLoadError = MutableLiveData<Boolean>()


    /**
     * The JsonObject is sent as the caller built it; no fields are added or checked here.
     */
    fun submitRewardRedeemData(orderObject: JsonObject){
        fetchRewardsData(orderObject)
    }


    private fun fetchRewardsData(orderObject: JsonObject) {
        loading.value = true

        // The endpoint is read from shared preferences on each call; the Single is subscribed on a
        // new thread and observed on the main thread so LiveData can be set directly.
        disposable.addAll(services.reedeemReward(NewSharedPreference.getInstance().getString(Constants.getEffectiveDiscountApi) ,orderObject )
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<RewardRedeemResponseModel>>() {

                // An HTTP error body is parsed as a single RewardRedeemResponseModel and wrapped
                // with listOf. Observers then get a one-element list carrying message and errors.
                // Other failures, such as no connection, set defaultLoadError.
                override fun onError(e: Throwable) {
                    try {
                        Log.e("String", e.toString())

                        //Error conversion
                        if (e is HttpException){
                            val body = e.response()?.errorBody()
                            val gson = Gson()
                            // The adapter targets the element type rather than List, so the error
                            // body is read as one JSON object before being wrapped.
                            val adapter = gson.getAdapter(RewardRedeemResponseModel::class.java)


                            try {
                                //Parse the JSON
                                val d = adapter.fromJson(body?.string())
                                Log.d("test", " code = "+d.message+" message = "+d.errors)
                                customerRewardRespnse.value = listOf(d)
                            }catch (emqwe : IOException)
                            { Log.d("test", " Error in parsing")}
                            // Loading is cleared whether or not the body parsed, and
                            // defaultLoadError stays unset on this path.
                            loading.value = false
                        } else {
                            loading.value = false
                            defaultLoadError.value = true
                        }

                    }
                    catch (e:Exception){
                        Log.e("ttttt", e.toString())
                    }
                }

                // A successful reply is posted as returned, so an empty list reaches observers
                // unchanged.
                override fun onSuccess(t: List<RewardRedeemResponseModel>) {
                    try {
                        // Here loading is cleared before the list is posted, the reverse of the
                        // order in the error path.
                        loading.value = false
                        customerRewardRespnse.value = t
                        Log.e("ttttt", t.toString())
                    }catch (e:Exception){
                        Log.e("resulut", e.toString())

                    }
                }
            })

        )
    }
}
