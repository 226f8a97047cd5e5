/*
 * Each tap of the send button validates the e-mail, then calls the forgot-password endpoint whose
 * path is read from preferences. Any reply is toasted, and the screen is swapped for the sign-in.
 * An error hides the progress and leaves the form in place. The request is held in a
 * CompositeDisposable that is cleared when the fragment is destroyed.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import com.velvemex.app234724.Mvvm.model.request.CustomerLoginSignupRequest.CustomerForgetPaaawordRequestModel
import com.velvemex.app234724.Mvvm.services.AmsServices
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.CustomerSession
import com.velvemex.app234724.Mvvm.utils.NewConstants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.utils.UtilsValidation
import com.velvemex.app234724.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The forgotten password: the e-mail, checked before the site is asked to send a reset to it; the
 * site's answer is shown, and the sign-in follows once it sent one.
 */
class CustomerForgotPasswordFragment : Fragment() {
    /**
     * Holds the forgot-password request until the fragment is destroyed.
     */
    private val disposable = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_customer_forgot_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val email = view.findViewById<EditText>(R.id.editEmail)
        val progress = view.findViewById<View>(R.id.progressBar)
        view.findViewById<View>(R.id.buttonSend).setOnClickListener {
            // An invalid address stops here with an inline error, and no request is made.
            if (!UtilsValidation.isValidEmail(email.text.toString())) {
                email.error = getString(R.string._email_empty)
                return@setOnClickListener
            }
            UtilsValidation.hideKeyboard(requireActivity())
            progress.visibility = View.VISIBLE
            // The endpoint path is looked up in preferences on each tap, and the address is sent
            // trimmed.
            disposable.add(AmsServices().getCustomerForgetPassword(NewSharedPreference.getInstance().getString(Constants.getForgetPasswordApi),
                CustomerForgetPaaawordRequestModel(email.text.toString().trim()))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ reply ->
                    Toast.makeText(requireContext(), reply.message, Toast.LENGTH_LONG).show()
                    // The progress is not hidden on success, because the sign-in screen replaces
                    // this one.
                    parentFragmentManager.beginTransaction()
                        .replace(R.id.container, CustomerSigninFragment.newInstance(), NewConstants.customerSignInFrag).commit()
                }, { error ->
                    progress.visibility = View.GONE
                    // On error the screen stays, so the address can be corrected and sent again.
                    CustomerSession.showError(requireContext(), error)
                })
            )
        }
    }

    override fun onDestroy() {
        disposable.clear()
        super.onDestroy()
    }
}
