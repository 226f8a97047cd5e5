/*
 * An activity that shows a WebView whose page head is built from a markup string passed in the
 * launching intent, beneath a toolbar colored from the selected store's theme. onCreate binds the
 * views, reads the string from the "extra" bundle, configures the WebView, applies theme colors
 * through setUiColor, installs the back-touch and chrome-client handlers, and finally wraps the
 * string in an html head and loads it. The inner client routes link requests back into the same
 * WebView, and setUiColor reads its colors from the store saved in NewSharedPreference.
 */
package com.velvemex.app234724.NewScreens

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.webkit.ConsoleMessage
import android.webkit.WebChromeClient
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.cardview.widget.CardView

import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.DataStore
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.Theme
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

class CustomScripts : AppCompatActivity() {
    /**
     * Every later use dereferences this with !!, so the layout must contain R.id.scripts.
     */
    var scripts: WebView? = null
    var iv_back:ImageView? = null
    var card_toolbar:CardView? = null
    var text_toolbar:TextView? = null
    /**
     * Holds markup, not an address: it is pasted into the page head, so the launching intent must
     * supply it.
     */
    var url: String? = null
    var ll_back:LinearLayout? = null
    private var baseStyle: BaseStyle? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_custom_scripts)
        scripts = findViewById(R.id.scripts)
        iv_back = findViewById(R.id.iv_back)
        ll_back = findViewById(R.id.ll_back)
        card_toolbar = findViewById(R.id.card_toolbar)
        text_toolbar = findViewById(R.id.text_toolbar)
        text_toolbar!!.text = "Chat with us"
        // A missing bundle or key is caught and printed, leaving url null for the html build
        // below.
        try {
            val extras = intent.getBundleExtra("extra")
            url = extras!!.getString("URL")
        } catch (e: Exception) {
            e.printStackTrace()
        }
        scripts!!.settings.setJavaScriptEnabled(true)
        scripts!!.setWebViewClient(CustomWebViewClient())
        scripts!!.setWebChromeClient(WebChromeClient())
        scripts!!.getSettings().setDomStorageEnabled(true)
        scripts!!.getSettings().setAllowFileAccess(true)
        // Together with LOAD_NO_CACHE below, this makes each load fetch resources fresh instead of
        // from the WebView cache.
        scripts!!.clearCache(true)
        scripts!!.getSettings().setDefaultZoom(WebSettings.ZoomDensity.FAR)
        scripts!!.clearFormData()
        scripts!!.clearHistory()
        scripts!!.settings.setCacheMode(WebSettings.LOAD_NO_CACHE)
        scripts!!.setHorizontalScrollBarEnabled(false)
        scripts!!.getSettings().setSupportMultipleWindows(true)
        scripts!!.setVerticalScrollBarEnabled(false)
        scripts!!.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW)
        scripts!!.getSettings().setLoadsImagesAutomatically(true)
        scripts!!.getSettings().setJavaScriptCanOpenWindowsAutomatically(true)
        scripts!!.setOverScrollMode(View.OVER_SCROLL_NEVER)
        // Runs after the toolbar views are bound, because it colors them directly.
        setUiColor()
        ll_back!!.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {


                // Finishing on ACTION_DOWN closes the screen at the first touch, not on release;
                // passing the event on keeps the view's own touch handling.
                if (event?.action==MotionEvent.ACTION_DOWN){
                    finish()
                }
                return v?.onTouchEvent(event) ?: true
            }

        })
        // Replaces the plain WebChromeClient set earlier, so this is the one in effect; it logs
        // console output and load progress under the "JSINTERFACE" tag.
        scripts!!.setWebChromeClient(object : WebChromeClient() {
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                // Forward page console output to logcat
                Log.e("JSINTERFACE", consoleMessage!!.message().toString())
                return super.onConsoleMessage(consoleMessage)
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                Log.e("JSINTERFACE", "Progress is:$newProgress")
            }
        })
        // For an extra of "<script src='a.js'></script>" the page becomes <html><head><script
        // src='a.js'></script></head><body></body></html>.
        val html = "<html><head>" +url!! +"</head><body></body></html>"

        // The base URL gives relative references inside the injected markup something to resolve
        // against.
        scripts!!.loadDataWithBaseURL("http://localhost/android/",html,"text/html","UTF-8",null)
        // Transparent so the layout behind shows through the empty body.
        scripts!!.setBackgroundColor(Color.TRANSPARENT)
    }

    inner class CustomWebViewClient : WebViewClient() {
        /**
         * Reloads each requested link in this same WebView and logs it; returning true tells the
         * WebView the app has handled the navigation.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
            view!!.loadUrl(request!!.url!!.toString())
            Log.e("script", request.url!!.toString())
            return true
        }

        /**
         * This String overload only reports the navigation as handled and loads nothing.
         */
        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return true
        }
    }

    private fun setUiColor() {



        // Requires a selected store with a theme; either being null throws here.
        val store : DataStore = NewSharedPreference.getInstance().getSelectedNewStore()!!
        val theme: Theme = store.theme!!

        baseStyle = theme.base_style


        // With no base_style the layout's default colors stay.
        if (baseStyle != null) {
            card_toolbar!!.setBackgroundColor(Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color)))
            text_toolbar!!.setTextColor(Color.parseColor(Helper.colorcodeverify(baseStyle?.header_secondary_color)));
            // SRC_IN tints the icon's visible pixels with the secondary color while keeping its
            // shape.
            iv_back!!.setColorFilter(Color.parseColor(Helper.colorcodeverify(baseStyle?.header_secondary_color)),
                PorterDuff.Mode.SRC_IN);
            // Setting the status bar color needs the translucent flag cleared and system-bar
            // drawing enabled first.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                val window: Window = window
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
                window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
                window.setStatusBarColor(Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color)));
            }



        }

    }

}
