package com.velvemex.app234724.Mvvm.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.fragment.app.Fragment
import com.velvemex.app234724.Mvvm.views.activity.YourwebViewTouch
import com.velvemex.app234724.R

/**
 * A page of the site in a web view: its "link" argument (or CustomerCustomPageDetailsActivity's
 * "extra"), loaded through YourwebViewTouch, which hides the site's header and footer where the
 * store asks.
 */
class CustomerPageDetailsCustomFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_customer_page_details_custom, container, false)
        view.setOnClickListener { }
        themeToolbar(this, view)
        val args = arguments ?: activity?.intent?.getBundleExtra("extra")
        val webView = view.findViewById<WebView>(R.id._webViewPage)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = YourwebViewTouch()
        webView.loadUrl(args?.getString("link").orEmpty())
        return view
    }

    companion object {
        fun newInstance(): Fragment = CustomerPageDetailsCustomFragment()
    }
}
