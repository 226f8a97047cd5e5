package com.velvemex.app234724.Mvvm.views.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.activity.Chat.CustomerCustomScriptActivity
import com.velvemex.app234724.Mvvm.views.activity.MultiLanguage.CustomerMultilanguageActivity
import com.velvemex.app234724.Mvvm.views.activity.WebViwActivity.CustomerSideMenuWebViewActivity
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper
import io.reactivex.disposables.CompositeDisposable

/**
 * Settings: the app's language, the terms and conditions and the chat, each where the store's
 * shop settings have it (LANGUAGES, TERMS, CHAT), and for a signed-in customer the account's
 * change password, delete account and sign-out entries. Argument (or CustomerSettingsActivity's
 * "extra" bundle) "iv_back": "yes" shows back.
 */
class CustomerSettingsFragment : Fragment() {
    private val disposable = CompositeDisposable()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_customer_settings, container, false)
        view.setOnClickListener { }
        view.findViewById<TextView>(R.id._tootlbarHeading).setText(R.string.settings)
        val args = arguments ?: activity?.intent?.getBundleExtra("extra")
        val back = view.findViewById<View>(R.id.relateBack)
        back.visibility = if (args?.getString("iv_back") == "yes") View.VISIBLE else View.GONE
        themeToolbar(this, view)

        entry(view, R.id.textLanguage, Helper.storeSetting(LANGUAGES)) {
            Intent(requireContext(), CustomerMultilanguageActivity::class.java)
        }
        entry(view, R.id.textTerms, Helper.storeSetting(TERMS)) { link ->
            Intent(requireContext(), CustomerSideMenuWebViewActivity::class.java).putExtra("url", link)
        }
        entry(view, R.id.textChat, Helper.storeSetting(CHAT)) { script ->
            Intent(requireContext(), CustomerCustomScriptActivity::class.java).putExtra("extra", Bundle().apply { putString("URL", script) })
        }
        CustomerMyAccountFragment.customerEntries(this, view, disposable, ::show)
        return view
    }

    /** Shows the entry [id] where the store's [setting] has a value, a tap opening [screen] with it; else hides it. */
    private fun entry(view: View, id: Int, setting: String?, screen: (String) -> Intent) {
        val entry = view.findViewById<View>(id)
        entry.visibility = if (setting.isNullOrEmpty()) View.GONE else View.VISIBLE
        entry.setOnClickListener { startActivity(screen(setting!!)) }
    }

    override fun onResume() {
        super.onResume()
        show()
    }

    /** The customer's entries while one is signed in. */
    private fun show() {
        view?.findViewById<View>(R.id.linearSignedIn)?.visibility =
            if (NewSharedPreference.getInstance().getBoolean(Constants.IS_GUEST)) View.VISIBLE else View.GONE
    }

    override fun onDestroy() {
        disposable.clear()
        super.onDestroy()
    }

    companion object {
        /** The shop settings of the store's languages (options: code to name), terms page link and chat script. */
        const val LANGUAGES = "app_languages"
        const val TERMS = "app_terms_link"
        const val CHAT = "app_chat_script"

        fun newInstance() = CustomerSettingsFragment()
    }
}
