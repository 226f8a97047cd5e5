/*
 * A WebChromeClient that shows the holder's progress bar on each progress update below 100; at 100
 * it hides the bar and reveals cmswebviewmain_.
 */
package com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

class DashBoardWebViewOnlySectionProgress(val holder: DashBoardWebViewAdapter.AppListViewHolder):WebChromeClient() {

    override fun onProgressChanged(view: WebView, progress: Int) {
        holder._progressBarWebView.visibility = View.VISIBLE
        if (progress == 100) {
            try {
                holder._progressBarWebView.visibility = View.GONE
                holder.cmswebviewmain_.visibility = View.VISIBLE
            }catch (e:Exception){

            }
        }
    }

}
