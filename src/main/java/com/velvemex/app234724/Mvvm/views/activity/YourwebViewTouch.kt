/*
 * A WebViewClient that hides page chrome and decides which tapped links the WebView follows. When
 * a page finishes and the selected store's dashboard screen has show_web_view_header_footer set to
 * 0, onPageFinished loads a series of javascript: URLs. Each one removes or hides one candidate
 * header, footer or sidebar element, and each runs as its own script. Link handling has two
 * overloads: the String one, which WebView calls only on older platform versions, lets every URL
 * load. The WebResourceRequest one limits in-view loading to http and https.
 */
package com.velvemex.app234724.Mvvm.views.activity

import android.content.Intent
import android.util.Log
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.DashboardScreen
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.Theme
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference

import java.net.URISyntaxException

class YourwebViewTouch : WebViewClient() {

    /**
     * Any failure reading the theme is swallowed and the page stays as loaded. This includes a
     * missing store, theme or dashboard screen failing a !! check.
     */
    override fun onPageFinished(view_: WebView, url: String) {
        try {
            Log.e("1234567890", "1")

            val sp = NewSharedPreference.getInstance()
            val dataStoreModel = sp.selectedNewStore
            val theme: Theme = dataStoreModel!!.theme!!
            val dashboardScreen: DashboardScreen = theme.dashboard_screen!!

            // A null setting keeps the header and footer; only an explicit 0 starts the removals.
            if (dashboardScreen.show_web_view_header_footer != null && dashboardScreen.show_web_view_header_footer == 0) {
                //not show header and footer
                view_.loadUrl("javascript:(function() { var slides = document.getElementsByClassName(MagicZoom);for(var i = 0; i < slides.length; i++){var old_element = slides.item(i);old_element.href = '#';                var new_element = old_element.cloneNode(true);told_element.parentNode.replaceChild(new_element, old_element);          }})()");

                // Each removal takes only the first match ([0]), so a page with several header or
                // footer tags keeps the later ones.
                view_.loadUrl("javascript:(function() { var head = document.getElementsByTagName('header')[0];head.parentNode.removeChild(head);})()");
                view_.loadUrl("javascript:(function() { var head = document.getElementsByTagName('footer')[0];head.parentNode.removeChild(head);})()");

                view_.loadUrl("javascript:(function() { var head = document.getElementsById('sidebar')[0];head.parentNode.removeChild(head);})()");
                view_.loadUrl("javascript:(function() { var head = document.getElementsById('header')[0];head.parentNode.removeChild(head);})()");
                view_.loadUrl("javascript:(function() { var head = document.getElementsByClassName('header')[0];head.parentNode.removeChild(head);})()");
                view_.loadUrl("javascript:(function() { var head = document.getElementsById('footer')[0];head.parentNode.removeChild(head);})()");
                view_.loadUrl("javascript:(function() { var head = document.getElementsByClassName('footer')[0];head.parentNode.removeChild(head);})()");


                view_.loadUrl("javascript:(function() { var head = document.getElementsById('.header')[0];head.parentNode.removeChild(head);})()");
                view_.loadUrl("javascript:(function() { var head = document.getElementsByClassName('.header')[0];head.parentNode.removeChild(head);})()");
                view_.loadUrl("javascript:(function() { var head = document.getElementsByClassName('footer')[0]element.parentNode.removeChild(head);})()");
                view_.loadUrl("javascript:(function() { var head = document.getElementsById('.footer')[0];head.parentNode.removeChild(head);})()");
                view_.loadUrl("javascript:(function() { var head = document.getElementsByClassName('.footer')[0];head.parentNode.removeChild(head);})()");


                view_.loadUrl("javascript:(function() { var head = document.getElementsById('#header')[0];head.parentNode.removeChild(head);})()");
                view_.loadUrl("javascript:(function() { var head = document.getElementsByClassName('#header')[0];head.parentNode.removeChild(head);})()");
                view_.loadUrl("javascript:(function() { var head = document.getElementsById('#footer')[0];head.parentNode.removeChild(head);})()");
                view_.loadUrl("javascript:(function() { var head = document.getElementsByClassName('#footer')[0];head.parentNode.removeChild(head);})()");


                // Sidebars are hidden with display none and stay in the DOM, unlike the headers
                // and footers above.
                view_.loadUrl("javascript:(function() { document.getElementsByClassName('sidebar')[0].style.display='none'; })()");
                view_.loadUrl("javascript:(function() { document.getElementById('sidebar').style.display='none';})()");

                // Not wrapped in a function, so its var declarations land in the page's global
                // scope.
                view_.loadUrl("javascript:var footer = document.getElementById(\"footer\"); footer.parentNode.removeChild(footer); var header = document.getElementById(\"header-full\"); header.parentNode.removeChild(header);");

                view_.loadUrl("javascript:(function() { document.getElementsByClassName('.sidebar')[0].style.display='none'; })()");
                view_.loadUrl("javascript:(function() { document.getElementById('.sidebar').style.display='none';})()");

                view_.loadUrl("javascript:(function() { document.getElementsByClassName('#sidebar')[0].style.display='none'; })()");
                view_.loadUrl("javascript:(function() { document.getElementById('#sidebar').style.display='none';})()");
            }
        } catch (e: Exception) {

        }

    }

    /**
     * Always returns false, so the WebView loads every URL passed to this overload itself; the
     * method only logs.
     */
    override fun shouldOverrideUrlLoading(webView: WebView, url: String): Boolean {
        Log.e("1234567890", "1")
        Log.e("URL_OVERRIDE1", "String$url")
        Log.e("URL_OVERRIDE1", "YES First")
        Log.e("Yes", "Its fake")
        return false
    }

    /**
     * The WebView follows a tapped http or https link itself (false); other links are held back
     * (true), and of those only an intent: link carrying a browser_fallback_url loads anything,
     * through loadUrl.
     */
    override fun shouldOverrideUrlLoading(webview: WebView, request: WebResourceRequest): Boolean {
        Log.e("1234567890", "1")
        var urls = request.url.toString()
        if (!urls.contains("www")) {
            urls = ""
            try {
                val start = request.url.toString()
                val f: String = start.substring(0, 8)
                var s: String = start.substring(8, start.length)
                s = "www.$s"
                urls = f + s
            } catch (err: Exception) {

            }
        } else {
            urls = request.url.toString()
        }

        val url = urls.replace("en", "")

        if (url.endsWith("/")) {
            url.substring(0, url.length - 1)
        }
        Log.e("1234567890", "1")

        // Intent.parseUri with URI_INTENT_SCHEME reads the extras written into the link. The
        // fallback URL then loads in this WebView instead of going to another app. A malformed
        // link, or one with no fallback, goes on to the check below and is held back.
        if (request.url.toString().startsWith("intent:")) {
            try {
                val intent = Intent.parseUri(request.url.toString(), Intent.URI_INTENT_SCHEME)
                val fallbackUrl = intent.getStringExtra("browser_fallback_url")
                if (fallbackUrl != null) {
                    webview.loadUrl(fallbackUrl)
                    return true
                }
            } catch (e: URISyntaxException) {

            }

        }


        // Example: an https link returns false and loads in place, while a tel: or mailto: link
        // returns true and nothing opens.
        return request.url.scheme != "http" && request.url.scheme != "https"
    }
}
