package com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.ProgressBar

import androidx.recyclerview.widget.RecyclerView

import com.google.gson.Gson
import com.velvemex.app234724.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.R

/**
 * The web_view section: the page at the link of the section's first value, with a progress bar
 * while it loads. On a home with other enabled sections the page shows in _webViewAdpter under
 * DashBoardWebViewProgress (DashBoardWebViewNoStoreProgress where no
 * store is selected, as the first one reads the store's service); on a home whose only enabled
 * section it is, in cmswebviewmain_ under DashBoardWebViewOnlySectionProgress.
 */
class DashBoardWebViewAdapter(
    var sections: ArrayList<DashboardResponseModel>,
    var context: Context
) : RecyclerView.Adapter<DashBoardWebViewAdapter.AppListViewHolder>() {

    /** Replaces the whole list with only the given section. */
    fun updateAppList(newAppList: DashboardResponseModel) {
        sections.clear()
        sections.add(newAppList)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.new_infulate_dashboard_webview, parent, false)
        return AppListViewHolder(view)
    }

    override fun getItemCount(): Int {
        return sections.size
    }

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        val link = sections[position].value?.firstOrNull()?.link.orEmpty()
        holder._progressBarWebView.visibility = View.VISIBLE
        val occurrences = enabledSections()
        if (occurrences == 1) {
            holder._webViewAdpter.visibility = View.GONE
            val page = holder.cmswebviewmain_ as WebView
            page.settings.javaScriptEnabled = true
            page.webViewClient = YourwebView()
            page.webChromeClient = DashBoardWebViewOnlySectionProgress(holder)
            page.loadUrl(link)
        } else {
            holder.cmswebviewmain_.visibility = View.GONE
            holder._webViewAdpter.settings.javaScriptEnabled = true
            holder._webViewAdpter.webViewClient = YourwebView()
            holder._webViewAdpter.webChromeClient =
                if (NewSharedPreference.getInstance().selectedNewStore != null) {
                    DashBoardWebViewProgress(occurrences, holder, this)
                } else {
                    DashBoardWebViewNoStoreProgress(holder)
                }
            holder._webViewAdpter.loadUrl(link)
        }
    }

    /** How many sections of the saved dashboard are enabled ("1"), as the home counts them. */
    private fun enabledSections(): Int {
        return try {
            Gson().fromJson(
                NewSharedPreference.getInstance().getString("responseDashBoardData"),
                Array<DashboardResponseModel>::class.java
            ).count { "${it.enable}" == "1" }
        } catch (e: Exception) {
            0
        }
    }

    /** Keeps the links tapped in the page inside the web view instead of a browser. */
    inner class YourwebView : WebViewClient()

    /** The views of new_infulate_dashboard_webview; cmswebviewmain_ is the page's second web view. */
    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var _webViewAdpter: WebView = view.findViewById(R.id._webViewAdpter)
        var cmswebviewmain_: View = view.findViewById(R.id.cmswebviewmain_)
        var _progressBarWebView: ProgressBar = view.findViewById(R.id._progressBarWebView)
    }
}
