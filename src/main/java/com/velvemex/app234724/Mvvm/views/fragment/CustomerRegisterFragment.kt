/*
 * Creates a customer account either by e-mail and password or through a Google token fetched for
 * the typed e-mail. Both buttons end in the view model's _customerRegister, whose LiveData reply
 * is handled by the observer set up in onViewCreated. That observer hides the progress bar and
 * decides whether to move on to sign-in. The Google path first calls the portal service through a
 * CompositeDisposable that is cleared when the fragment is destroyed.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.velvemex.app234724.Mvvm.model.request.CustomerLoginSignupRequest.CustomerGoogleLogInRequest
import com.velvemex.app234724.Mvvm.services.AmsServices
import com.velvemex.app234724.Mvvm.utils.CustomerSession
import com.velvemex.app234724.Mvvm.utils.NewConstants
import com.velvemex.app234724.Mvvm.utils.UtilsValidation
import com.velvemex.app234724.Mvvm.viewmodel.CustomerRegisterViewModel
import com.velvemex.app234724.Mvvm.views.activity.PortalActivity.Customer_TermsAndCondition
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * Register: names, e-mail and password, or the e-mail's Google account (the portal's social token
 * call, whose account id and token the site's register checks), and the store's terms a tap away
 * (its shop setting CustomerSettingsFragment.TERMS). The site's answer is shown: on success the
 * sign-in follows; an error reply shows the error that the view model parsed from it.
 */
class CustomerRegisterFragment : Fragment() {
    private val disposable = CompositeDisposable()
    private lateinit var viewModel: CustomerRegisterViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_customer_register, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[CustomerRegisterViewModel::class.java]
        val first = view.findViewById<EditText>(R.id.editFirstName)
        val last = view.findViewById<EditText>(R.id.editLastName)
        val email = view.findViewById<EditText>(R.id.editEmail)
        val password = view.findViewById<EditText>(R.id.editPassword)
        val progress = view.findViewById<View>(R.id.progressBar)
        // The toast shows the reply's error when it has one, else its message. Only a reply with
        // no error swaps the container to the sign-in fragment, without a back stack entry.
        viewModel.customerRegisterResponse.observe(viewLifecycleOwner) { reply ->
            progress.visibility = View.GONE
            Toast.makeText(requireContext(), (reply.error ?: reply.message).toString(), Toast.LENGTH_LONG).show()
            if (reply.error == null) parentFragmentManager.beginTransaction()
                .replace(R.id.container, CustomerSigninFragment.newInstance(), NewConstants.customerSignInFrag).commit()
        }
        val terms = view.findViewById<View>(R.id.textTerms)
        val link = Helper.storeSetting(CustomerSettingsFragment.TERMS)
        // The terms entry is hidden when the store has no terms link, so a tap always carries a
        // non-empty link.
        terms.visibility = if (link.isNullOrEmpty()) View.GONE else View.VISIBLE
        terms.setOnClickListener {
            // The link travels in a bundle under "extra" with the key "link".
            startActivity(Intent(requireContext(), Customer_TermsAndCondition::class.java).putExtra("extra", Bundle().apply { putString("link", link) }))
        }
        view.findViewById<View>(R.id.buttonRegister).setOnClickListener {
            // Checks run in order and stop at the first failure, so a bad e-mail hides any
            // password error. Names are sent trimmed and may be empty, while the password is sent
            // untrimmed.
            when {
                !UtilsValidation.isValidEmail(email.text.toString()) -> email.error = getString(R.string._email_empty)
                password.text.isEmpty() -> password.error = getString(R.string.password_empty)
                else -> {
                    progress.visibility = View.VISIBLE
                    viewModel._customerRegister(first.text.toString().trim(), password.text.toString(), last.text.toString().trim(),
                        email.text.toString().trim(), "email", "", "", "")
                }
            }
        }
        view.findViewById<View>(R.id.buttonGoogle).setOnClickListener {
            // Only the e-mail is checked here; the Google path sends an empty password.
            if (!UtilsValidation.isValidEmail(email.text.toString())) email.error = getString(R.string._email_empty)
            else {
                progress.visibility = View.VISIBLE
                // The token request runs on the io scheduler and answers on the main thread. Its
                // id and access token, "" where missing, go into the same register call, so the
                // outcome reaches the observer above. A failed token request hides the progress
                // bar and shows the error.
                disposable.add(AmsServices().changeGoogleLogin(CustomerGoogleLogInRequest(email.text.toString().trim()))
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ social ->
                        viewModel._customerRegister(first.text.toString().trim(), "", last.text.toString().trim(),
                            email.text.toString().trim(), "google", "", social.id.orEmpty(), social.access_token.orEmpty())
                    }, { error ->
                        progress.visibility = View.GONE
                        CustomerSession.showError(requireContext(), error)
                    })
                )
            }
        }
    }

    override fun onDestroy() {
        // Disposing on destroy drops a pending token request, so its callbacks don't run on a
        // destroyed fragment.
        disposable.clear()
        super.onDestroy()
    }
}
