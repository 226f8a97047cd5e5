/*
 * A WebChromeClient that sets which of the holder's three views is visible (_webViewAdpter,
 * cmswebviewmain_ or the progress bar) on each progress update. The choice depends on the
 * progress, the selected store's service read from NewSharedPreference, and occurrences. At 100
 * both service branches act the same: occurrences 1 shows cmswebviewmain_, any other count shows
 * _webViewAdpter.
 */
package com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

import com.velvemex.app234724.Mvvm.utils.NewSharedPreference

class DashBoardWebViewProgress(private val occurrences:Int,val holder: DashBoardWebViewAdapter.AppListViewHolder,private val adapter: DashBoardWebViewAdapter):WebChromeClient() {
    override fun onProgressChanged(view: WebView, progress: Int) {

        try {
        // At full load the service value changes nothing: occurrences 1 shows cmswebviewmain_, and
        // any other count shows _webViewAdpter with a new adapter.YourwebView() client.
        if (progress == 100) {
            if (NewSharedPreference.getInstance()
                    .selectedNewStore!!.service == 2){
                if (occurrences==1){
                    holder._webViewAdpter.visibility = View.GONE
                    holder.cmswebviewmain_.visibility = View.VISIBLE
                    holder._progressBarWebView.visibility = View.GONE
                }else{
                    holder._webViewAdpter.visibility = View.VISIBLE
                    holder.cmswebviewmain_.visibility = View.GONE
                    holder._progressBarWebView.visibility = View.GONE
                    // A new client from the adapter is set on every update that reaches this
                    // branch, replacing the one set before.
                    holder._webViewAdpter.webViewClient = adapter.YourwebView()
                }
            }else{
                if (occurrences==1){
                    holder._webViewAdpter.visibility = View.GONE
                    holder.cmswebviewmain_.visibility = View.VISIBLE
                    holder._progressBarWebView.visibility = View.GONE
                }else{
                    holder._webViewAdpter.visibility = View.VISIBLE
                    holder.cmswebviewmain_.visibility = View.GONE
                    holder._progressBarWebView.visibility = View.GONE
                    holder._webViewAdpter.webViewClient = adapter.YourwebView()
                }
            }

        } else {
            // Service 2 shows only the progress bar while loading, whatever occurrences is.
            if (NewSharedPreference.getInstance()
                .selectedNewStore!!.service == 2){
                holder._webViewAdpter.visibility = View.GONE
                holder.cmswebviewmain_.visibility = View.GONE
                holder._progressBarWebView.visibility = View.VISIBLE
            }else{
                // For other services with occurrences 1, all three views stay hidden until
                // progress reaches 100.
                if (occurrences==1){
                    holder._webViewAdpter.visibility = View.GONE
                    holder.cmswebviewmain_.visibility = View.GONE
                    holder._progressBarWebView.visibility = View.GONE
                }else{
                    holder._webViewAdpter.visibility = View.VISIBLE
                    holder.cmswebviewmain_.visibility = View.GONE
                    holder._progressBarWebView.visibility = View.GONE
                    holder._webViewAdpter.webViewClient = adapter.YourwebView()
                }
            }

        }
        }catch (e:Exception){

        }
    }
}
