package com.velvemex.app234724.Mvvm.views.activity.PaymentWebview

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Const

/**
 * An order's payment on the site, in a web view: the "extra" bundle's "checkOutUrl" (the order's
 * order-pay page) under the heading "slug"; its callers also put "order_id" and "callingClass".
 */
class CustomerPaymentWebviewActivity : AppCompatActivity() {
    @SuppressLint("SetJavaScriptEnabled")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_payment_webview)
        val extra = intent.getBundleExtra(Const.extra)
        findViewById<TextView>(R.id._tootlbarHeading).text = extra?.getString("slug")
        findViewById<View>(R.id.relateBack).setOnClickListener { finish() }
        val webView = findViewById<WebView>(R.id._webView)
        webView.settings.javaScriptEnabled = true
        webView.webViewClient = WebViewClient()
        webView.loadUrl(extra?.getString("checkOutUrl").orEmpty())
    }
}
