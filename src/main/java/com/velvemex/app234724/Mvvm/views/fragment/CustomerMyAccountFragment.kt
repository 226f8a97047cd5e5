package com.velvemex.app234724.Mvvm.views.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.CustomerSession
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.viewmodel.CustomerDeleteAccountViewModel
import com.velvemex.app234724.Mvvm.views.activity.Authentication.NewCustomerLoginActivity
import com.velvemex.app234724.Mvvm.views.activity.ChangePassword.CustomerChangePasswordActivity
import com.velvemex.app234724.Mvvm.views.activity.MyOrders.CustomerMyOrdersActivity
import com.velvemex.app234724.Mvvm.views.activity.MyProfile.CustomerMyProfileActivity
import com.velvemex.app234724.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * My account: the signed-in customer's name and the entries for the profile, the orders, the
 * password, deleting the account (after a confirmation; the customer is then signed out) and
 * signing out. A guest is sent to the sign-in first (pref location "account": its sign-in and its
 * Back return here), and then sees the sign-in entry. Argument (or CustomerMyAccountActivity's
 * "extra" bundle) "iv_back": "yes" shows back.
 */
class CustomerMyAccountFragment : Fragment() {
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState == null && !NewSharedPreference.getInstance().getBoolean(Constants.IS_GUEST)) signIn()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_customer_my_account, container, false)
        view.setOnClickListener { }
        view.findViewById<TextView>(R.id._tootlbarHeading).setText(R.string.myAccount)
        val args = arguments ?: activity?.intent?.getBundleExtra("extra")
        val back = view.findViewById<View>(R.id.relateBack)
        back.visibility = if (args?.getString("iv_back") == "yes") View.VISIBLE else View.GONE
        themeToolbar(this, view)

        view.findViewById<View>(R.id.textSignIn).setOnClickListener { signIn() }
        view.findViewById<View>(R.id.textProfile).setOnClickListener { open(CustomerMyProfileActivity::class.java) }
        view.findViewById<View>(R.id.textOrders).setOnClickListener {
            open(CustomerMyOrdersActivity::class.java)
        }
        customerEntries(this, view, disposable, ::show)
        return view
    }

    override fun onResume() {
        super.onResume()
        show()
    }

    /** The customer's entries and name while one is signed in, else the sign-in entry. */
    private fun show() {
        val view = view ?: return
        val preferences = NewSharedPreference.getInstance()
        val signedIn = preferences.getBoolean(Constants.IS_GUEST)
        view.findViewById<TextView>(R.id.textName).text =
            if (signedIn) "${getString(R.string.hi)} ${preferences.getString(Constants.name)} ${preferences.getString(Constants.lname)}".trim() else ""
        view.findViewById<View>(R.id.linearSignedIn).visibility = if (signedIn) View.VISIBLE else View.GONE
        view.findViewById<View>(R.id.textSignIn).visibility = if (signedIn) View.GONE else View.VISIBLE
    }

    private fun open(screen: Class<*>) = startActivity(Intent(requireContext(), screen))

    private fun signIn() {
        NewSharedPreference.getInstance().putString(Constants.location, "account")
        open(NewCustomerLoginActivity::class.java)
    }

    override fun onDestroy() {
        disposable.clear()
        super.onDestroy()
    }

    companion object {
        fun newInstance() = CustomerMyAccountFragment()

        /**
         * Wires the signed-in customer's entries of [view] (textChangePassword, textDeleteAccount
         * after a confirmation, textSignOut) for [fragment], the account's and the settings'.
         * Signing out (also after the deletion) forgets the customer here whatever the site
         * answers; then [show] redraws the fragment's entries.
         */
        fun customerEntries(fragment: Fragment, view: View, disposable: CompositeDisposable, show: () -> Unit) {
            fun signOut(message: Int?) {
                disposable.add(CustomerSession.signOut()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe { _, _ ->
                        if (message != null) Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_LONG).show()
                        show()
                    })
            }
            view.findViewById<View>(R.id.textChangePassword).setOnClickListener {
                fragment.startActivity(Intent(fragment.requireContext(), CustomerChangePasswordActivity::class.java))
            }
            view.findViewById<View>(R.id.textSignOut).setOnClickListener { signOut(null) }

            val deleteAccount = ViewModelProvider(fragment)[CustomerDeleteAccountViewModel::class.java]
            deleteAccount.deleteAccount.observe(fragment.viewLifecycleOwner) { signOut(R.string.account_deleted) }
            view.findViewById<View>(R.id.textDeleteAccount).setOnClickListener {
                AlertDialog.Builder(fragment.requireContext())
                    .setMessage(R.string.delete_account_confirm)
                    .setPositiveButton(R.string.delete_account) { _, _ ->
                        deleteAccount.fetchDeleteUser(NewSharedPreference.getInstance().getString(Constants.user_id))
                    }
                    .setNegativeButton(R.string.cancel, null)
                    .show()
            }
        }
    }
}
