/*
 * Validates the sign-in form on a tap and hands the trimmed e-mail and the password to
 * PortalSignInSignUpViewModel. The answer comes back through observeSignIn, which the sign-up
 * screen shares. observeSignIn drives the progress bar from loading and toasts defaultLoadError.
 * On any signInDataModel value it opens My apps in a cleared task and finishes the calling screen.
 */
package com.velvemex.app234724.Mvvm.views.activity.PortalActivity

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProviders
import com.velvemex.app234724.Mvvm.utils.UtilsValidation
import com.velvemex.app234724.Mvvm.viewmodel.PortalSignInSignUpViewModel
import com.velvemex.app234724.R

/**
 * The demo portal's sign-in (e-mail and password), with the ways to a forgotten password and to
 * sign-up: a signed-in account goes on to its My apps.
 */
class Portal_Login_Activity : AppCompatActivity() {
    private lateinit var viewModel: PortalSignInSignUpViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_activity_portal_login)
        viewModel = ViewModelProviders.of(this).get(PortalSignInSignUpViewModel::class.java)
        val email = findViewById<EditText>(R.id.portalEmail)
        val password = findViewById<EditText>(R.id.portalPassword)
        findViewById<View>(R.id.portalSignIn).setOnClickListener {
            // Checks run in order and stop at the first failure, so a tap shows only one field's
            // error; the e-mail is checked untrimmed but sent trimmed, and the password is sent
            // exactly as typed.
            when {
                !UtilsValidation.isValidEmail(email.text.toString()) -> email.error = getString(R.string._email_empty)
                password.text.isEmpty() -> password.error = getString(R.string.password_empty)
                else -> {
                    UtilsValidation.hideKeyboard(this)
                    viewModel.signIn(email.text.toString().trim(), password.text.toString())
                }
            }
        }
        findViewById<View>(R.id.portalForgetPassword).setOnClickListener {
            startActivity(Intent(this, Portal_ForgetPassword_Activity::class.java))
        }
        findViewById<View>(R.id.portalSignUp).setOnClickListener {
            startActivity(Intent(this, Portal_Signup_Activity::class.java))
        }
        observeSignIn(this, viewModel)
    }

    companion object {
        /** Shows the call's progress and, when it fails, the portal's message; a signed-in account opens My apps. */
        fun observeSignIn(activity: AppCompatActivity, viewModel: PortalSignInSignUpViewModel) {
            val progress = activity.findViewById<View>(R.id.progressBar)
            viewModel.loading.observe(activity) { progress.visibility = if (it) View.VISIBLE else View.GONE }
            viewModel.defaultLoadError.observe(activity) { showError(activity, it) }
            // Clearing the task means back from My apps cannot return to sign-in or sign-up.
            viewModel.signInDataModel.observe(activity) {
                activity.startActivity(Intent(activity, Portal_MyApps_Activity::class.java)
                    .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
                activity.finish()
            }
        }

        /**
         * An empty message falls back to the generic request_failed text; My apps uses this for
         * its load errors too.
         */
        fun showError(activity: Activity, message: String) =
            Toast.makeText(activity, message.ifEmpty { activity.getString(R.string.request_failed) }, Toast.LENGTH_LONG).show()
    }
}
