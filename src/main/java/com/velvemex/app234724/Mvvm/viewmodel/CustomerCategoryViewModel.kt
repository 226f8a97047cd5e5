/*
 * Fetches the product category list, caches it as JSON in NewSharedPreference and then publishes
 * it through customerCategoryRespnse. categoryLoadData sets loading to true, sends the request on
 * a new thread and handles the reply on the main thread. Loading returns to false on success or
 * failure. Unlike the blog category loader, this one writes the cache before the LiveData is set.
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

class CustomerCategoryViewModel : ViewModel(){

    /**
     * Declared nullable, but this class only assigns the non-null list received in onSuccess.
     */
    val customerCategoryRespnse = MutableLiveData<List<CustomerCategoryResponseModel>?>()
    private val disposable = CompositeDisposable()
    private val services = AmsServices()
    val loading = MutableLiveData<Boolean>()
    val defaultLoadError = MutableLiveData<Boolean>()

    fun categoryLoadData(){
        fetchCategoryMenuData()
    }

    private fun fetchCategoryMenuData(){
        loading.value = true

        val getMenuCatApi = NewSharedPreference.getInstance().getString(Constants.customerGetAllCategoryApi)

        // The query parameter category is appended to the stored endpoint with nothing after the
        // equals sign.
        disposable.addAll(services.getCustomerMenuCatData(getMenuCatApi.plus("?category="))
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<CustomerCategoryResponseModel>>(){
                    override fun onSuccess(value: List<CustomerCategoryResponseModel>) {
                        try {
                            loading.value = false

                            try {
                                val gson = Gson()
                                // The isSucess flag is set to "1" before the list is serialized.
                                // If toJson or the second write throws, the flag stays set while
                                // productCategoryResponse keeps whatever it held before.
                                NewSharedPreference.getInstance().putString("isSucess", "1")

                                val json = gson.toJson(value)
                                NewSharedPreference.getInstance().putString("productCategoryResponse", json)

                            }catch (e:Exception){
                                // A caching failure is only logged; execution goes on and the list
                                // is still published below.
                                Log.e("check1", "$e")
                            }
                            // published once cached, since the category screen reads the cache
                            customerCategoryRespnse.value = value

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
