/*
 * Shows a chat screen built from script markup passed as the "URL" string in the intent's "extra"
 * bundle. onCreate binds the toolbar, configures the WebView, applies theme colours through
 * setUiColor, and swaps in a chrome client that logs. It then wraps the markup in a minimal HTML
 * page and loads that page under a localhost base URL. Each step runs in its own try block, so
 * later steps still run with whatever earlier ones managed to set. CustomWebViewClient decides how
 * link navigation is handled inside the WebView.
 */
package com.velvemex.app234724.Mvvm.views.activity.Chat

import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

class CustomerCustomScriptActivity : AppCompatActivity() {

    var _imageBack: ImageView? = null
    var relateBack: RelativeLayout? = null
    private var baseStyle: BaseStyle? = null
    var _relativeToolbar: RelativeLayout? = null
    var relateClick: RelativeLayout? = null
    var _tootlbarHeading: TextView? = null
    /**
     * Holds script markup, not a page address; onCreate inserts it into the HTML head.
     */
    var url: String? = null
    var scripts : WebView? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_custom_script)


        _imageBack = findViewById(R.id.image_back)
        relateBack = findViewById(R.id.relate_Back)
        relateBack!!.setOnClickListener { finish() }
        relateClick = findViewById(R.id.relate_click)
        // This screen hides the relate_click area, leaving only the back area and the heading.
        relateClick!!.visibility = View.GONE
        _relativeToolbar = findViewById(R.id.relative_toolbar)
        _tootlbarHeading = findViewById(R.id.toolbar_heading)
        _tootlbarHeading!!.setText(R.string._chatwithus)





        try {
            val bundle = intent.getBundleExtra("extra")
            // If the bundle is missing, `!!` throws, the trace is printed and url stays null. The
            // load step below then throws on `url!!`, and the WebView shows nothing.
            url = bundle!!.getString("URL")
        }catch (e : Exception){
            e.printStackTrace()
        }



        try {
            scripts = findViewById(R.id.scripts)

            scripts!!.getSettings().setJavaScriptEnabled(true)
            // Link clicks inside the page go through CustomWebViewClient.
            scripts!!.setWebViewClient(CustomWebViewClient())
            // This plain chrome client is replaced later in onCreate by the logging one.
            scripts!!.setWebChromeClient(WebChromeClient())
            scripts!!.getSettings().setDomStorageEnabled(true)
            scripts!!.getSettings().setAllowFileAccess(true)
            // Together with LOAD_NO_CACHE below, this makes each load fetch resources from the
            // network rather than reuse cached copies.
            scripts!!.clearCache(true)
            scripts!!.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR)
            scripts!!.clearFormData()
            scripts!!.clearHistory()
            scripts!!.getSettings().setCacheMode(WebSettings.LOAD_NO_CACHE)
            scripts!!.setHorizontalScrollBarEnabled(false)
            scripts!!.getSettings().setSupportMultipleWindows(true)
            scripts!!.setVerticalScrollBarEnabled(false)
            scripts!!.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
            scripts!!.getSettings().setLoadsImagesAutomatically(true)
            scripts!!.getSettings().setJavaScriptCanOpenWindowsAutomatically(true)
            scripts!!.setOverScrollMode(View.OVER_SCROLL_NEVER)


        }catch (e : Exception){
        }



        // Must run after the findViewById calls above, since it writes to the toolbar, the heading
        // and the back icon.
        setUiColor()
        try {
            // Replaces the chrome client set earlier; settings already applied to the WebView are
            // kept.
            scripts!!.setWebChromeClient(object : WebChromeClient() {
                // Forward page console output to Logcat
                override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                    // Every console line is logged at error level under the tag JSINTERFACE, so it
                    // is visible in Logcat at any log filter.
                    Log.e("JSINTERFACE", consoleMessage!!.message()
                        .toString())
                    return super.onConsoleMessage(consoleMessage)
                }

                override fun onProgressChanged(view: WebView?, progress: Int) {
                    super.onProgressChanged(view, progress)
                    // WebView reports progress on a 0 to 100 scale, so a full load logs several
                    // lines ending in "Progress is:100".
                    Log.e("JSINTERFACE", "Progress is:$progress")
                }
            })
        }catch (e : java.lang.Exception){
        }
        try {
            val mimeType = "text/html"
            val encoding = "UTF-8"
            // The received script markup is placed in the page head
            val text =
                "<html><head>" + url!! + "</head><body></body></html>"

            scripts!!.loadDataWithBaseURL("http://localhost/android/", text, mimeType, encoding, null)
            // A transparent background lets the layout behind the WebView show through the empty
            // body.
            scripts!!.setBackgroundColor(Color.TRANSPARENT)



        } catch (e: Exception) {
        }

    }


    private fun setUiColor() {
        try {
            val selectedStore = NewSharedPreference.getInstance().selectedNewStore
            // With no saved store or theme, `!!` throws, and the catch skips all toolbar and
            // status bar theming.
            baseStyle = selectedStore!!.theme!!.base_style
            if(baseStyle!=null) {

                _relativeToolbar!!.setBackgroundColor(
                    Color.parseColor(
                        Helper.colorcodeverify(
                            baseStyle?.header_primary_color
                        )
                    )
                )

                _tootlbarHeading!!.setTextColor(
                    Color.parseColor(
                        Helper.colorcodeverify(
                            baseStyle?.header_secondary_color
                        )
                    )
                )
                // The back arrow is tinted with the secondary colour, matching the heading text.
                _imageBack!!.getDrawable().setTint(
                    Color.parseColor(
                        Helper.colorcodeverify(
                            baseStyle!!.header_secondary_color
                        )
                    )
                )
                val window = window

                // Let the window draw the status bar in the theme's header colour
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.statusBarColor =
                    Color.parseColor(Helper.colorcodeverify(if (baseStyle == null) null else baseStyle?.header_primary_color))

            }
        } catch (e: java.lang.Exception) {

        }
    }


    /**
     * Controls what happens when the page tries to navigate.
     */
    inner class CustomWebViewClient : WebViewClient() {
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            // Returning true stops the WebView's own handling of the request. Calling loadUrl then
            // opens the same address in this view, and the address is logged.
            view!!.loadUrl(request!!.url!!.toString())
            Log.e("script", request.url!!.toString())
            return true

        }

        /**
         * This String overload is used only by older WebView versions. It returns true without
         * loading anything, so link clicks there have no effect.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return true
        }
    }
}
