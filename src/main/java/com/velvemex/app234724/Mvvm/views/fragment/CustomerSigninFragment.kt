/*
 * Signs a customer in through two chained network calls, then leaves the activity. The login and
 * user-verify endpoints are read from preferences at each attempt; the login token feeds the
 * verify request, and the pair goes to CustomerSession.signedIn. On success, the stored location
 * markers decide whether the main screen starts before this activity finishes. Register and
 * forgot-password replace this fragment in the same container.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.velvemex.app234724.Mvvm.model.request.CustomerLoginSignupRequest.CustomerLoginRegisterRequestModel
import com.velvemex.app234724.Mvvm.model.request.CustomerLoginSignupRequest.CustomerUserVerifyRequest
import com.velvemex.app234724.Mvvm.services.AmsServices
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.CustomerSession
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.utils.UtilsValidation
import com.velvemex.app234724.Mvvm.views.activity.MainActivity.NewMainActivity
import com.velvemex.app234724.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Sign-in with e-mail and password: the site's login gives a session token, its user-verify the
 * customer it belongs to, who is then kept (CustomerSession). Then back to the screen that asked
 * for a customer (pref location, or "bottom"), else on to the main screen. Links to register and
 * to the forgotten password.
 */
class CustomerSigninFragment : Fragment() {
    private val disposable = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_customer_signin, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val email = view.findViewById<EditText>(R.id.editEmail)
        val password = view.findViewById<EditText>(R.id.editPassword)
        // Validation stops at the first failing field, e-mail before password; the password is
        // sent untrimmed.
        view.findViewById<View>(R.id.buttonSignIn).setOnClickListener {
            when {
                !UtilsValidation.isValidEmail(email.text.toString()) -> email.error = getString(R.string._email_empty)
                password.text.isEmpty() -> password.error = getString(R.string.password_empty)
                else -> signIn(email.text.toString().trim(), password.text.toString())
            }
        }
        view.findViewById<View>(R.id.textRegister).setOnClickListener { show(CustomerRegisterFragment()) }
        view.findViewById<View>(R.id.textForgotPassword).setOnClickListener { show(CustomerForgotPasswordFragment()) }
    }

    /**
     * The replacement is not added to the back stack.
     */
    private fun show(fragment: Fragment) = parentFragmentManager.beginTransaction().replace(R.id.container, fragment).commit()

    private fun signIn(email: String, password: String) {
        val preferences = NewSharedPreference.getInstance()
        val services = AmsServices()
        UtilsValidation.hideKeyboard(requireActivity())
        requireView().findViewById<View>(R.id.progressBar).visibility = View.VISIBLE
        // A login reply without a token throws at !!, which sends the chain to the error branch.
        // The verify call starts only after login answers; the chain is subscribed on the io
        // scheduler and its result is handled on the main thread.
        disposable.add(services.getCustomerLogin(preferences.getString(Constants.getLoginApi), CustomerLoginRegisterRequestModel(email, password))
            .flatMap { login ->
                services.getCustomerUserVerify(preferences.getString(Constants.getUserVerifyApi), CustomerUserVerifyRequest(login.token!!))
                    .map { customer -> CustomerSession.signedIn(customer, login.token!!) }
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({
                // caller is true when location is "cart" or "account", or when the "bottom" pref
                // reads "bottom". For example, location "cart" only finishes this activity without
                // starting the main screen, while an empty location starts NewMainActivity first.
                val caller = preferences.getString(Constants.location) in listOf("cart", "account") || preferences.getString("bottom") == "bottom"
                // Both markers are cleared before navigating, so a later sign-in is not routed by
                // stale values.
                preferences.putString(Constants.location, "")
                preferences.putString("bottom", "")
                if (!caller) startActivity(Intent(requireContext(), NewMainActivity::class.java))
                requireActivity().finish()
            }, { error ->
                requireView().findViewById<View>(R.id.progressBar).visibility = View.GONE
                CustomerSession.showError(requireContext(), error)
            })
        )
    }

    override fun onDestroy() {
        disposable.clear()
        super.onDestroy()
    }

    companion object {
        fun newInstance() = CustomerSigninFragment()
    }
}
