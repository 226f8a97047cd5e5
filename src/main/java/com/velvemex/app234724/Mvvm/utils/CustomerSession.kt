package com.velvemex.app234724.Mvvm.utils

import android.content.Context
import android.widget.Toast
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException
import com.velvemex.app234724.Mvvm.model.response.CustomerLoginRegisterResonse.CustomerUserVerifyReponse
import com.velvemex.app234724.Mvvm.model.response.UserDetails.CustomerUserDetailsModel
import com.velvemex.app234724.Mvvm.services.AmsServices
import com.velvemex.app234724.R
import io.reactivex.Single

/**
 * The signed-in customer as the other screens read it (the prefs name, lname, IS_GUEST, user_id
 * and token, which ApiModule sends), and sign-out.
 */
object CustomerSession {
    fun signedIn(customer: CustomerUserVerifyReponse, token: String) {
        val preferences = NewSharedPreference.getInstance()
        preferences.putString(Constants.token, token)
        preferences.putString(Constants.user_id, customer.id?.toString().orEmpty())
        preferences.putString(Constants.name, customer.first_name.orEmpty())
        preferences.putString(Constants.lname, customer.last_name.orEmpty())
        preferences.putBoolean(Constants.IS_GUEST, true)
    }

    /** Ends the session on the site, then forgets the customer here whatever it answered: a guest again. */
    fun signOut(): Single<CustomerUserDetailsModel> =
        AmsServices().getUserLogout(NewSharedPreference.getInstance().getString(Constants.getLogoutApi))
            .doOnEvent { _, _ ->
                val preferences = NewSharedPreference.getInstance()
                for (key in listOf(Constants.token, Constants.user_id, Constants.name, Constants.lname)) preferences.putString(key, "")
                preferences.putBoolean(Constants.IS_GUEST, false)
            }

    /** Shows the message of the site's error reply ({"message": ...}), a failed request's where it has none. */
    fun showError(context: Context, error: Throwable) {
        val message = try {
            val body = (error as HttpException).response()?.errorBody()?.string()
            Gson().fromJson(body, JsonObject::class.java)["message"].asString
        } catch (e: Exception) {
            context.getString(R.string.request_failed)
        }
        Toast.makeText(context, message, Toast.LENGTH_LONG).show()
    }
}
