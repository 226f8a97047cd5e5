/*
 * Reads and updates the customer's profile through AmsServices. fetchUserDetails gets the profile
 * from an endpoint read from NewSharedPreference and posts it to userDetails. sendUserDetails
 * builds a CustomerEditProfileRequest and posts the server's reply to userDetails_. The two
 * results go to separate LiveData so a screen can tell a fresh load from an edit reply, while both
 * calls share one loading flag. Only the edit path sets defaultError on failure.
 */
package com.velvemex.app234724.Mvvm.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvemex.app234724.Mvvm.model.request.EditProfile.CustomerEditProfileRequest
import com.velvemex.app234724.Mvvm.model.response.UserDetails.Billing
import com.velvemex.app234724.Mvvm.model.response.UserDetails.CustomerUserDetailsModel
import com.velvemex.app234724.Mvvm.model.response.UserDetails.Shipping
import com.velvemex.app234724.Mvvm.services.AmsServices
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class CustomerUserDetailsViewModel : ViewModel() {

    /**
     * Set only by a successful fetchUserDetails call.
     */
    val userDetails = MutableLiveData<CustomerUserDetailsModel>()
    /**
     * Set only by a successful sendUserDetails call, holding the reply to the edit request.
     */
    val userDetails_ = MutableLiveData<CustomerUserDetailsModel>()

    private val services = AmsServices()
    private val disposable = CompositeDisposable()

    val loading = MutableLiveData<Boolean>()
    val defaultError = MutableLiveData<Boolean>()

    fun fetchUserDetails(value_: String) {
        fetchUserDetails_(value_)
    }


    /**
     * The five values are passed unchanged; mataData goes into the request as a list of strings
     * alongside the billing and shipping objects.
     */
    fun sendUserDetails(
        fName: String, lName: String, biling: Billing, shipping: Shipping, mataData: ArrayList<String>
    ) {
        sendUserDetails_(fName, lName, biling, shipping, mataData)
    }


    private fun sendUserDetails_(
        fName: String, lName: String, biling: Billing, shipping: Shipping, mataData: ArrayList<String>
    ) {
        // The argument order follows the CustomerEditProfileRequest constructor: first name, last
        // name, billing, shipping, then the metadata list.
        val request = CustomerEditProfileRequest(fName, lName, biling, shipping, mataData)

        loading.value = true

        // The endpoint is read from shared preferences under Constants.getUserProfileApi each time
        // an edit is sent.
        disposable.addAll(services.sendProfileData(
            NewSharedPreference.getInstance().getString(Constants.getUserProfileApi),request)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<CustomerUserDetailsModel>() {

                override fun onSuccess(t: CustomerUserDetailsModel) {
                    try {
                        // The reply is posted before loading is cleared, so an observer reacting
                        // to loading going false can read the new userDetails_.
                        userDetails_.value = t
                        loading.value = false
                        Log.e("EditProfileApi", "hit")

                    }catch (e:Exception){
                        Log.e("EditProfileApi", e.toString())
                    }

                }

                // A failed edit leaves userDetails_ unchanged and sets defaultError.
                override fun onError(e: Throwable) {

                    loading.value = false
                    defaultError.value = true
                    Log.e("EditProfileApiFail", e.toString())

                }
            })

        )
    }


    private fun fetchUserDetails_(value_: String) {
        loading.value = true

        // Uses a different key, Constants.getUserProfileDetailsApi, from the edit call, and passes
        // only the endpoint to the service.
        disposable.addAll(services.getUserDetails(NewSharedPreference.getInstance().getString
        (Constants.getUserProfileDetailsApi))
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<CustomerUserDetailsModel>() {

                override fun onSuccess(t: CustomerUserDetailsModel) {
                    try {
                        userDetails.value = t
                        loading.value = false
                        Log.e("UserDetailsApi", "hit")

                    }catch (e:Exception){
                        Log.e("UserDetailsApi", e.toString())
                    }

                }

                // A failed load leaves userDetails unchanged and, unlike the edit path, does not
                // set defaultError.
                override fun onError(e: Throwable) {

                    loading.value = false
                    Log.e("UserDetailsApiFail", e.toString())

                }
            })

        )
    }

}
