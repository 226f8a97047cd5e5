/*
 * Lets a user request a password reset by email. The send button checks the address, shows a
 * spinner and passes the email to PortalSignInSignUpViewModel through observeForgetPassword. An
 * error from the view model's LiveData hides the spinner and goes to
 * Portal_Login_Activity.showError. A response is toasted and closes the screen.
 */
package com.velvemex.app234724.Mvvm.views.activity.PortalActivity

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ProgressBar
import android.widget.TextView
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProviders

import com.velvemex.app234724.Mvvm.utils.UtilsValidation
import com.velvemex.app234724.Mvvm.viewmodel.PortalSignInSignUpViewModel
import com.velvemex.app234724.R

class Portal_ForgetPassword_Activity : AppCompatActivity() {
    lateinit private var viewModel: PortalSignInSignUpViewModel
    var view: View? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_activity_portal_forget_password)
        viewModel = ViewModelProviders.of(this).get(PortalSignInSignUpViewModel::class.java)
        findViewById<TextView>(R.id.loginForgetScreen).setOnClickListener {
            finish()
        }

        findViewById<Button>(R.id.forgetSendEmail).setOnClickListener {
            // Only text accepted by UtilsValidation.isValidEmail starts a request; anything else
            // sets an error on the field and leaves the spinner hidden.
            if (UtilsValidation.isValidEmail(findViewById<EditText>(R.id.emailforgot).text.toString())) {
                findViewById<ProgressBar>(R.id.progressBar).visibility = View.VISIBLE
                UtilsValidation.hideKeyboard(this)
                val email = findViewById<EditText>(R.id.emailforgot).text.toString()
                observeForgetPassword(email)
            } else {
                findViewById<EditText>(R.id.emailforgot).error = getString(R.string._email_empty)
            }
        }
        findViewById<TextView>(R.id.portalRegisterApp).setOnClickListener {
            startActivity(Intent(this, Portal_Signup_Activity::class.java))
            // Finishing here keeps this screen off the back stack behind sign-up.
            finish()
        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }


    private fun observeForgetPassword(email: String) {
        viewModel.forgetPassword(email)
        // The request is sent before the observers attach; LiveData gives a newly active observer
        // its latest value, so a reply that has already arrived is still delivered.
        viewModel.forgetPasswordDataModel.observe(this, Observer {

        })
        viewModel.defaultLoadError.observe(this, Observer {
            findViewById<ProgressBar>(R.id.progressBar).visibility = View.GONE
            Portal_Login_Activity.showError(this, it)
        })
        viewModel.loading.observe(this, Observer {

        })
        viewModel.forgetPasswordDataModel.observe(this, Observer { response ->

            try {
                findViewById<ProgressBar>(R.id.progressBar).visibility=View.GONE
                // Shows whatever response.data prints as. Any exception in this block is only
                // logged under "Testaw" and leaves the screen open.
                Toast.makeText(this, response.data.toString(), Toast.LENGTH_LONG).show()
               finish()
            }
            catch (e:Exception){
                Log.e("Testaw",e.toString())
            }
        })
    }

}
