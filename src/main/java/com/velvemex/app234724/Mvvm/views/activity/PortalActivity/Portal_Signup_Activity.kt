/*
 * Validates name, e-mail and password in that order and shows only the first failing field's
 * error. It then hands the trimmed name and e-mail and the untrimmed password to the view model's
 * signUp. Portal_Login_Activity.observeSignIn handles the answer, so a successful sign-up opens My
 * apps in a cleared task just as a sign-in does.
 */
package com.velvemex.app234724.Mvvm.views.activity.PortalActivity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.utils.UtilsValidation
import com.velvemex.app234724.Mvvm.viewmodel.PortalSignInSignUpViewModel
import com.velvemex.app234724.R

/**
 * The demo portal's sign-up (name, e-mail and password; the portal's terms a tap away): the new
 * account is signed in and goes on to its My apps. "Sign in" goes back to the sign-in below.
 */
class Portal_Signup_Activity : AppCompatActivity() {
    private lateinit var viewModel: PortalSignInSignUpViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_activity_portal_signup)
        viewModel = ViewModelProviders.of(this).get(PortalSignInSignUpViewModel::class.java)
        val name = findViewById<EditText>(R.id.portalName)
        val email = findViewById<EditText>(R.id.portalEmail)
        val password = findViewById<EditText>(R.id.portalPassword)
        findViewById<View>(R.id.portalSignUp).setOnClickListener {
            when {
                // isBlank rejects a name of only spaces, while the password check uses isEmpty, so
                // a password of spaces passes.
                name.text.isBlank() -> name.error = getString(R.string.name_empty)
                !UtilsValidation.isValidEmail(email.text.toString()) -> email.error = getString(R.string._email_empty)
                password.text.isEmpty() -> password.error = getString(R.string.password_empty)
                else -> {
                    UtilsValidation.hideKeyboard(this)
                    viewModel.signUp(name.text.toString().trim(), email.text.toString().trim(), password.text.toString())
                }
            }
        }
        findViewById<View>(R.id.portalTerms).setOnClickListener {
            // The stored portal link and TERMS are joined with nothing between them, so the stored
            // link must end in its own separator for the page to resolve.
            val link = NewSharedPreference.getInstance().getString(Constants.AMS_PORTAL_LINK) + TERMS
            // The link travels inside a bundle under "extra", keyed "link".
            startActivity(Intent(this, Portal_TermsAndCondition::class.java).putExtra("extra", Bundle().apply { putString("link", link) }))
        }
        // Finishing returns to the screen beneath, which is the sign-in when sign-up was opened
        // from there.
        findViewById<View>(R.id.portalSignIn).setOnClickListener { finish() }
        Portal_Login_Activity.observeSignIn(this, viewModel)
    }

    companion object {
        /** The portal's terms page, relative to the portal root. */
        const val TERMS = "terms"
    }
}
