/*
 * Sends a customer sign-up request and publishes the outcome as LiveData. _customerRegister
 * forwards the eight string fields to a private method. That method builds a
 * CustomerRegisterRequestModel, sets loading and posts the model to an endpoint read from
 * NewSharedPreference under Constants.getRegisterApi. A successful response and, for HTTP errors,
 * the parsed error body both land in customerRegisterResponse, so observers read one stream for
 * both outcomes. Loading is cleared on success and in both error branches.
 */
package com.velvemex.app234724.Mvvm.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvemex.app234724.Mvvm.model.request.CustomerLoginSignupRequest.CustomerRegisterRequestModel
import com.velvemex.app234724.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerRegisterResponse
import com.velvemex.app234724.Mvvm.services.AmsServices
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers
import java.io.IOException

class CustomerRegisterViewModel : ViewModel() {

    val customerRegisterResponse = MutableLiveData<CustomerRegisterResponse>()
    private val disposable =  CompositeDisposable()
    private val services = AmsServices()

    val loading = MutableLiveData<Boolean>()
    val defaultLoadError = MutableLiveData<Boolean>()


    /**
     * Public entry point: the arguments are passed through unchanged and in the same order, and no
     * field is checked for emptiness here.
     */
    fun _customerRegister(first_name: String, password: String, last_name: String, email: String, register_type: String, phone: String, social_id: String, social_access_token: String)
    {
        _customerRegisters(first_name, password , last_name, email , register_type, phone , social_id, social_access_token)
    }

    private fun _customerRegisters(first_name: String, password: String, last_name: String, email: String
                                   ,   register_type: String,
                                   phone: String,
                                   social_id: String, social_access_token: String) {

        // The argument order must match the CustomerRegisterRequestModel constructor; all eight
        // parameters are strings, so swapping two would still compile.
        val model = CustomerRegisterRequestModel(first_name , password , last_name , email ,  register_type , phone , social_id , social_access_token)


        loading.value = true

        // The endpoint path is read from shared preferences each time a request starts, not when
        // the view model is created.
        disposable.addAll(services.getCustomerRegister(NewSharedPreference.getInstance().getString(Constants.getRegisterApi),model)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())

            .subscribeWith(object : DisposableSingleObserver<CustomerRegisterResponse>() {

                override fun onSuccess(value: CustomerRegisterResponse) {
                    try {
                        // The response is posted before loading is cleared, so an observer
                        // reacting to loading going false can already read the new
                        // customerRegisterResponse.
                        customerRegisterResponse.value = value
                        loading.value = false
                        Log.e("SignUpApi", customerRegisterResponse.toString())
                    }catch (e:Exception){
                        Log.e("SignUpApi", e.toString())

                    }

                }

                // Only HTTP errors reach observers: the error body is parsed into the same
                // response type, and observers tell failure from success by its message and error
                // fields. Network and other failures only clear loading.
                override fun onError(e: Throwable) {
                    try {
                        Log.e("String", e.toString())

                        //Error conversion
                        if (e is HttpException){
                            // The body is read with string(), which consumes it, so the error body
                            // is parsed exactly once here.
                            val body = e.response()?.errorBody()
                            val gson = Gson()
                            // A TypeAdapter for the success type is used so the error JSON fills
                            // the same fields, message and error, that observers already check.
                            val adapter = gson.getAdapter(CustomerRegisterResponse::class.java)


                            try {
                                //Parse the JSON
                                val d = adapter.fromJson(body?.string())
                                Log.d("test", " code = "+d.message+" message = "+d.error)
                                customerRegisterResponse.value = d

                            }catch (emqwe : IOException)
                            { Log.d("test", " Error in parsing")}
                            // Loading is cleared after the parse attempt whether or not the parse
                            // succeeded.
                            loading.value = false
                        } else {
                            loading.value = false
                        }

                    }
                    catch (e:Exception){
                        Log.e("ttttt", e.toString())
                    }
                }
            })

        )
    }
}
