/*
 * Loads the blog category list from an endpoint URL kept in NewSharedPreference, publishes it
 * through customerCategoryRespnse and caches it as JSON under blogCategoryResponse.
 * categoryLoadData sets loading to true, runs the request on a new thread and handles the reply on
 * the main thread. Loading returns to false on both success and failure.
 */
package com.velvemex.app234724.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvemex.app234724.Mvvm.model.response.CustomerCategoryResponse.CustomerCategoryResponseModel
import com.velvemex.app234724.Mvvm.services.AmsServices
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.google.gson.Gson

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class CustomerBlogCategoryViewModel : ViewModel(){

    /**
     * Holds the last list that arrived in onSuccess; a failed request leaves it unchanged.
     */
    val customerCategoryRespnse = MutableLiveData<List<CustomerCategoryResponseModel>>()
    private val disposable = CompositeDisposable()
    private val services = AmsServices()
    val loading = MutableLiveData<Boolean>()
    val defaultLoadError = MutableLiveData<Boolean>()

    fun categoryLoadData(){
        fetchCategoryMenuData()
    }

    private fun fetchCategoryMenuData(){
        loading.value = true

        // The endpoint is read on every call, so the next load picks up any URL stored after this
        // view model was created.
        val getMenuCatApi = NewSharedPreference.getInstance().getString(Constants.getAllBlogCategoryApi)

        // observeOn(mainThread) is needed because the callbacks assign LiveData values directly,
        // which LiveData only allows on the main thread. The same applies to categoryLoadData,
        // since it sets loading before subscribing.
        disposable.addAll(services.getCustomerBlogCatData(getMenuCatApi)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<CustomerCategoryResponseModel>>(){
                    override fun onSuccess(value: List<CustomerCategoryResponseModel>) {
                        try {
                            loading.value = false
                            customerCategoryRespnse.value = value

                            // The inner try keeps a serialization or storage failure from reaching
                            // the check2 handler. By then the list is already published, so
                            // observers still get their data.
                            try {
                                val gson = Gson()
                                val json = gson.toJson(value)
                                NewSharedPreference.getInstance().putString("blogCategoryResponse", json)

                            }catch (e:Exception){
                                Log.e("check1", "$e")
                            }

                        }catch (e : java.lang.Exception){
                            Log.e("check2", "$e")
                        }

                    }

                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("check3", "$e")
                    }
                }))

    }

}
