/*
 * A WebChromeClient that hides the holder's progress bar once page loading reaches 100; lower
 * progress values leave every view as it is.
 */
package com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters

import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebView

class DashBoardWebViewNoStoreProgress(val holder: DashBoardWebViewAdapter.AppListViewHolder):WebChromeClient() {
    override fun onProgressChanged(view: WebView, progress: Int) {
        if (progress == 100) {
            try {
                holder._progressBarWebView.visibility = View.GONE
            }catch (e:Exception){

            }

        }
    }

}
