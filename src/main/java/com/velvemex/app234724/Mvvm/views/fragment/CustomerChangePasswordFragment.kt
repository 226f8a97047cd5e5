/*
 * Each tap of the change button sends the three password fields to
 * CustomerChangePasswordViewModel. The fragment then reacts to two LiveData streams, both observed
 * with the view's lifecycle. The reply stream hides the progress, toasts the site's message and
 * finishes the host activity only on success. The loading stream hides the progress whenever
 * loading ends. The progress bar is shown by the tap and hidden only by these two observers.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.velvemex.app234724.Mvvm.viewmodel.CustomerChangePasswordViewModel
import com.velvemex.app234724.R

/**
 * Change password: the old, the new and its confirmation go to the site, which checks them; its
 * message is shown, and the screen closes once the password is changed.
 */
class CustomerChangePasswordFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_customer_change_password, container, false)
        view.findViewById<TextView>(R.id._tootlbarHeading).setText(R.string.change_password)
        themeToolbar(this, view)
        val progress = view.findViewById<View>(R.id.progressBar)
        val viewModel = ViewModelProvider(this)[CustomerChangePasswordViewModel::class.java]
        // Runs for each reply the view model posts; a failed reply leaves the screen open so the
        // fields can be corrected and sent again.
        viewModel.passwordResponse.observe(viewLifecycleOwner) { reply ->
            progress.visibility = View.GONE
            Toast.makeText(requireContext(), reply.message, Toast.LENGTH_LONG).show()
            // A null status counts as failure, so only an explicit true closes the activity.
            if (reply.status == true) requireActivity().finish()
        }
        // Hides the progress as soon as the view model reports loading has stopped, separately
        // from the reply observer.
        viewModel.loading.observe(viewLifecycleOwner) { if (!it) progress.visibility = View.GONE }
        // Reads the current text at tap time, untrimmed; an empty field is sent as an empty
        // string.
        fun text(id: Int) = view.findViewById<EditText>(id).text.toString()
        view.findViewById<View>(R.id.buttonChangePassword).setOnClickListener {
            progress.visibility = View.VISIBLE
            viewModel.fetchChngPassResponse(text(R.id.editOldPassword), text(R.id.editNewPassword), text(R.id.editConfirmPassword))
        }
        return view
    }

    companion object {
        fun newInstance() = CustomerChangePasswordFragment()
    }
}
