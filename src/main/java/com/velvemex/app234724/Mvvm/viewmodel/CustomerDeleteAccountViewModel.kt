/*
 * Asks the server to delete a customer account and publishes the reply, typed as user details,
 * through deleteAccount. fetchDeleteUser sets loading to true, runs the request on a new thread
 * and handles the reply on the main thread. Loading is cleared there on both outcomes.
 */
package com.velvemex.app234724.Mvvm.viewmodel

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvemex.app234724.Mvvm.model.response.UserDetails.CustomerUserDetailsModel
import com.velvemex.app234724.Mvvm.services.AmsServices

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class CustomerDeleteAccountViewModel : ViewModel(){

    /**
     * Set only from onSuccess. A failed request leaves it unchanged, so observers learn the
     * outcome by reading the returned model.
     */
    val deleteAccount = MutableLiveData<CustomerUserDetailsModel>()
    private val services = AmsServices()
    private val disposable = CompositeDisposable()
    val loading = MutableLiveData<Boolean>()
    val defaultError = MutableLiveData<Boolean>()

    fun fetchDeleteUser(value_:String){
        _fetchDeleteUser(value_)
    }

    private fun _fetchDeleteUser(value_:String){
        loading.value = true

        // value_ (the customer's id) goes straight to the service, which puts it after the
        // getAccountDeleteApi endpoint.
        disposable.addAll(services.getAccountDelete(value_)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<CustomerUserDetailsModel>(){
                    override fun onSuccess(t: CustomerUserDetailsModel) {
                        try {
                            // deleteAccount is published before loading is cleared, so its
                            // observers still see loading as true.
                            deleteAccount.value = t
                            loading.value = false
                            Log.e("UserDeleteApi", "hit")
                        }catch (e: Exception){
                            Log.e("UserDeleteApi", "$e")
                        }
                    }

                    override fun onError(e: Throwable) {
                        loading.value = false
                        // Success and failure are logged under the same UserDeleteApi tag, so log
                        // lines differ only by their message.
                        Log.e("UserDeleteApi", "$e")
                    }
                }))
    }
}
