/*
 * Shows a post in a WebView with JavaScript on. When a link is given, it loads at once with one
 * chrome client. Otherwise it shows the item_title pref as the heading, fetches the post at
 * rest_base/itemId, and when the post arrives replaces the heading and loads the post's link with
 * a second chrome client.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.activity.BlogDetails.CustomPostViewModel
import com.velvemex.app234724.Mvvm.views.activity.YourwebViewTouch
import com.velvemex.app234724.R

/**
 * A post's page in a web view, without the site's header and footer when the store asks
 * (YourwebViewTouch). The link comes as argument "link", in the host activity's "extra", or,
 * from a side-menu item, as the post of prefs rest_base and itemId, fetched first.
 */
class CustomerBlogDetailsCustomFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_customer_blog_details_custom, container, false)

    @SuppressLint("SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.setOnClickListener { }
        themeToolbar(this, view)
        val webView = view.findViewById<WebView>(R.id._webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = YourwebViewTouch()
        // The activity's "extra" is read only when this fragment has no arguments at all.
        val link = (arguments ?: activity?.intent?.getBundleExtra("extra"))?.getString("link")
        if (link != null) {
            webView.webChromeClient = CustomerBlogDetailsCustomFragmentInitViews1()
            webView.loadUrl(link)
            // Returning here skips the heading and the fetch used for side-menu items.
            return
        }
        val preferences = NewSharedPreference.getInstance()
        val heading = view.findViewById<TextView>(R.id._tootlbarHeading)
        heading.text = preferences.getString(Constants.item_title)
        webView.webChromeClient = CustomerBlogDetailsCustomFragmentInitViews2()
        val viewModel = ViewModelProvider(this)[CustomPostViewModel::class.java]
        viewModel.customPostResponseModel.observe(viewLifecycleOwner) { post ->
            heading.text = Html.fromHtml(post.title?.rendered.orEmpty(), Html.FROM_HTML_MODE_LEGACY).toString()
            webView.loadUrl(post.link.orEmpty())
        }
        // With rest_base "posts" and itemId "42", the path is "posts/42".
        viewModel.fetCustomPostData(preferences.getString(Constants.rest_base) + "/" + preferences.getString(Constants.itemId))
    }

    companion object {
        fun newInstance() = CustomerBlogDetailsCustomFragment()
    }
}
