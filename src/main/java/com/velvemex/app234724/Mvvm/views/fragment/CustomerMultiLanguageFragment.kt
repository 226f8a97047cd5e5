package com.velvemex.app234724.Mvvm.views.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.velvemex.app234724.Mvvm.presenter.SelectMultiLanguage
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.activity.MainActivity.NewMainActivity
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

/**
 * The store's languages (the options, code to name, of its shop setting LANGUAGES), one row each.
 * A chosen language is stored in Constants.languageCode and the main screen starts afresh, so that
 * its screens, which apply the stored language on resume, show it.
 */
class CustomerMultiLanguageFragment : Fragment(), SelectMultiLanguage {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_customer_multi_language, container, false)
        view.findViewById<TextView>(R.id._tootlbarHeading).setText(R.string.language)
        view.findViewById<View>(R.id.relateBack).setOnClickListener { requireActivity().finish() }
        val rows = view.findViewById<LinearLayout>(R.id.linearLanguages)
        val languages = Helper.shopSetting(CustomerSettingsFragment.LANGUAGES)?.options as? Map<*, *>
        for ((code, name) in languages.orEmpty()) {
            val row = inflater.inflate(R.layout.item_language, rows, false) as TextView
            row.text = name.toString()
            row.setOnClickListener { languageClick(code.toString()) }
            rows.addView(row)
        }
        return view
    }

    override fun languageClick(code: String) {
        NewSharedPreference.getInstance().putString(Constants.languageCode, code)
        startActivity(Intent(requireContext(), NewMainActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
    }

    companion object {
        fun newInstance() = CustomerMultiLanguageFragment()
    }
}
