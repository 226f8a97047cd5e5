/*
 * Loads the page named by the "url" intent extra into a WebView and hides the progress bar once a
 * page finishes loading.
 */
package com.velvemex.app234724.Mvvm.views.activity.WebViwActivity

import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.widget.ProgressBar
import androidx.appcompat.app.AppCompatActivity
import com.velvemex.app234724.R

class CustomerSideMenuWebViewActivity : AppCompatActivity() {


    var _stringUrl: String? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_terms_and_condition)

        // The extra must be present, because a missing "url" makes the !! on the next load call
        // throw.
        _stringUrl = intent.getStringExtra("url")
        findViewById<WebView>(R.id._webViewCustomerTermsAndCondition).setWebViewClient(WebViewClient())
        findViewById<WebView>(R.id._webViewCustomerTermsAndCondition).loadUrl(_stringUrl!!)
    }


    /**
     * Being inner lets it reach the activity's views, and the WebViewClient() call in onCreate
     * resolves to this class, not the platform one.
     */
    inner class WebViewClient : android.webkit.WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView, url: String): Boolean {
            view.loadUrl(url)
            return false
        }

        override fun onPageFinished(view: WebView, url: String) {
            super.onPageFinished(view, url)
            // Nothing shows the bar again, so it stays hidden after the first page finishes.
            findViewById<ProgressBar>(R.id._progressBarCustomerWebView).visibility = View.GONE
        }
    }

}
