/*
 * Shows a web page in a full-screen WebView, taking its address from the "link" string inside the
 * "extra" bundle of the starting Intent. A back row closes the activity. onCreate wires the views,
 * turns on JavaScript and DOM storage, turns off caching, attaches CustomWebViewClient and loads
 * the link last. The inner client shares the activity's progress field, swapping spinner for page
 * when loading ends, and offers each clicked link to other installed apps first.
 */
package com.velvemex.app234724.Mvvm.views.activity.PortalActivity

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.webkit.ClientCertRequest
import android.webkit.RenderProcessGoneDetail
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.LinearLayout
import android.widget.ProgressBar

import androidx.appcompat.app.AppCompatActivity

import com.velvemex.app234724.R

import java.net.URISyntaxException

class Customer_TermsAndCondition : AppCompatActivity() {
    var ll_back : LinearLayout? = null
    var progress : ProgressBar? = null
    var webView : WebView? = null
    internal var extras: Bundle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.new_activity_portal_terms_and_condition)
        ll_back=findViewById(R.id.ll_back)
        progress=findViewById(R.id.progress)
        webView=findViewById(R.id.webView)
        ll_back!!.setOnClickListener {
            finish()
        }

        webView!!.settings.javaScriptEnabled = true
        webView!!.settings.domStorageEnabled = true
        // Wiping the cache here, together with LOAD_NO_CACHE below, makes each opening fetch the
        // page from the network.
        webView!!.clearCache(true)
        webView!!.settings.defaultZoom = WebSettings.ZoomDensity.FAR
        webView!!.clearFormData()
        webView!!.clearHistory()
        // Set before loadUrl so the first page's finish callback already hides the progress bar.
        webView!!.webViewClient = CustomWebViewClient()

        webView!!.settings.cacheMode = WebSettings.LOAD_NO_CACHE
        webView!!.isHorizontalScrollBarEnabled = false
        webView!!.settings.setSupportMultipleWindows(true)
        webView!!.isVerticalScrollBarEnabled = false
        webView!!.settings.mixedContentMode = WebSettings.MIXED_CONTENT_ALWAYS_ALLOW
        webView!!.settings.loadsImagesAutomatically = true
        webView!!.settings.javaScriptCanOpenWindowsAutomatically = true
        webView!!.overScrollMode = View.OVER_SCROLL_NEVER

        extras = intent.getBundleExtra("extra")
        // A missing bundle makes extras!! throw, and the catch swallows it, so nothing loads and
        // the spinner stays up. A missing "link" becomes the text "null" through the +""
        // concatenation.
        try {
            webView!!.loadUrl(extras!!.getString("link")+"")
        }
        catch (e:Exception){}

    }
    inner class CustomWebViewClient : WebViewClient(){
        override fun onLoadResource(view: WebView?, url: String?) {
            super.onLoadResource(view, url)
        }

        override fun onReceivedClientCertRequest(view: WebView?, request: ClientCertRequest?) {
            super.onReceivedClientCertRequest(view, request)
        }

        override fun onRenderProcessGone(
                view: WebView?,
                detail: RenderProcessGoneDetail?
        ): Boolean {
            return super.onRenderProcessGone(view, detail)
        }

        override fun onPageFinished(view: WebView, url: String) {
            view.visibility = View.VISIBLE
            // Runs after every finished page, not only the first; progress!! relies on onCreate
            // having assigned it.
            progress!!.visibility = View.GONE
            super.onPageFinished(view, url)
        }

        /**
         * Platforms that call only this older overload let the WebView load every address itself.
         */
        override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
            return false
        }
        override fun shouldOverrideUrlLoading(
                webview: WebView,
                request: WebResourceRequest
        ): Boolean {

            // Hand the link to an installed app when one can open it
            val uri = Uri.parse(request.url.toString())
            val pm = this@Customer_TermsAndCondition.getPackageManager()
            val appStoreIntent = Intent(Intent.ACTION_VIEW).setData(uri)
            // When any installed activity resolves a VIEW intent for this URI, that app takes the
            // link, and returning true keeps the WebView from loading it.
            if (appStoreIntent.resolveActivity(pm) != null) {
                this@Customer_TermsAndCondition.startActivity(appStoreIntent)
                return true
            }

            // For intent: links, fall back to the browser URL they carry
            if (request.url.toString().startsWith("intent:")) {
                try {
                    val intent = Intent.parseUri(request.url.toString(), Intent.URI_INTENT_SCHEME)
                    val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                    val fallbackScheme = fallbackUrl?.let { Uri.parse(it).scheme }

                    // The scheme match ignores case, so "HTTPS" passes. A null scheme fails both
                    // equals checks, and a URISyntaxException is swallowed, so those cases drop
                    // through to the plain load below.
                    if (fallbackUrl != null && (fallbackScheme.equals("http", true) || fallbackScheme.equals("https", true))) {
                        webView!!.loadUrl(fallbackUrl)
                        return true
                    }


                } catch (e: URISyntaxException) {
                }

            }

            // Reached when no app claims the link and there is no usable web fallback; returning
            // false also lets the WebView proceed with the request.
            webview.loadUrl(request.url.toString())
            return false
        }

    }

}
