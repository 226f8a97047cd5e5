/*
 * Shows a list of page titles in a RecyclerView and opens a page screen when a row is tapped. Each
 * bind reads the stored language code to set the title's text direction. When value_ is
 * "allpages", it also fills the title from HTML and hides _linear1 on the last row. Tapping a row
 * titled with the "more" string opens the all-pages activity. Any other tap notifies pageClick,
 * then opens either the link-only custom page screen or the full page details screen, chosen by
 * the selected store's CMS web view setting.
 */
package com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import com.velvemex.app234724.Mvvm.model.response.DashboardResponse.DashboardResponseModel.Values
import com.velvemex.app234724.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.velvemex.app234724.Mvvm.presenter.PageClickInterface
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.activity.AllPages.CustomerAllPagesActivity
import com.velvemex.app234724.Mvvm.views.activity.PageDetails.CustomerCustomPageDetailsActivity
import com.velvemex.app234724.Mvvm.views.activity.PageDetails.CustomerPageDetailsActivity
import com.velvemex.app234724.R

class DashBoardAllPagesDataAdapterForAll(
    var pages: ArrayList<Values>,
    var context: Context,
    var value_: String,
    var pageClick: PageClickInterface
) :
    RecyclerView.Adapter<DashBoardAllPagesDataAdapterForAll.AppListViewHolder>() {
    var dashBoardAllPagesDataAdapter: DashBoardAllPagesDataAdapterForAll? = null

    /**
     * Overwritten on every bind. first holds the language part before "-" and decides the text
     * direction.
     */
    var lan: String? = null
    var first: String? = null
    lateinit var settingResponse: List<SettingResponse>
    var second: String? = null
    var pageTitle: String? = null
    /**
     * Set to "1" when the "more" row is tapped.
     */
    var clickMore:String = ""


    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var _textPageTitleName = view.findViewById<TextView>(R.id._textPageTitleName)
        var _linear1 = view.findViewById<LinearLayout>(R.id._linear1)
        var arrow = view.findViewById<RelativeLayout>(R.id.arrow)
        var _linearPages = view.findViewById<RelativeLayout>(R.id._linearPages)

        fun bind(portaldashboardModel: Values?, context: Context) {

        }

    }

    /**
     * Inflating with attachToRoot false leaves attaching the row to the RecyclerView.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        val v = LayoutInflater.from(parent.context)
            .inflate(R.layout.new_infulate_dashboard_all_pages_data, parent, false)
        return AppListViewHolder(v)
    }

    override fun getItemCount(): Int {

        return pages.size
    }


    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        // For "en-US", first becomes "en" and second "US". For "ar", which has no "-", split[1]
        // throws and the catch sets first to the whole code "ar".
        try {
            lan = NewSharedPreference.getInstance().getString(Constants.languageCode)
            var split = lan!!.split("-")
            first = split[0]
            second = split[1]
        } catch (e: Exception) {
            first = lan
        }
        // Arabic and Farsi titles are laid out right-to-left; every other language left-to-right.
        if (first!! == "ar" || first!! == "fa") {
            holder._textPageTitleName.textDirection = View.TEXT_DIRECTION_RTL
        } else {
            holder._textPageTitleName.textDirection = View.TEXT_DIRECTION_LTR
        }
        if (value_ == "allpages") {
            // On the last row _linear1 is hidden; with 3 pages, positions 0 and 1 show it and
            // position 2 does not.
            if (position == pages.size - 1) {
                holder._linear1.visibility = View.GONE
            } else {
                holder._linear1.visibility = View.VISIBLE
            }
            // fromHtml turns entities and tags in the rendered title into plain text before
            // display.
            holder._textPageTitleName.text =
                Html.fromHtml(pages[position].title?.rendered.toString()).toString()
        }


        // The "more" entry is recognised only by its displayed text matching the localized string.
        if (holder._textPageTitleName.text.toString() == context.getString(R.string._more)) {
            holder._textPageTitleName.setTextColor(Color.parseColor("#0000FF"))
        }
        holder._linearPages.setOnClickListener {

            // The text is read again at tap time, so the action follows whatever title the row
            // shows then.
            if (holder._textPageTitleName.text.toString() == context.getString(R.string._more)) {
                clickMore = "1"
                val intent = Intent(context, CustomerAllPagesActivity::class.java)
                val bundle = Bundle()
                // The flag travels inside a nested bundle under "all_pages", not as a top-level
                // extra.
                bundle.putString("iv_back", "yes")
                intent.putExtra("all_pages", bundle)
                context.startActivity(intent)
            } else {

            // The listener is told about the tap before any navigation starts.
            pageClick.adapterClick(
                "page",
                pages[position].id.toString(),
                pages[position].title!!.rendered.toString()
            )
            // Web view interface enabled ("1") or unset opens the custom page screen
            if (NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.cms_settings!!.enable_web_view_interface_bool == "1" || NewSharedPreference.getInstance()
                    .getSelectedNewStore()!!.theme!!.app_settings!!.cms_settings!!.enable_web_view_interface_bool == null
            ) {
                try {
                    val intent =
                        Intent(context, CustomerCustomPageDetailsActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("link", pages[position].link.toString())
                    intent.putExtra("extra", bundle)
                    // The bundle is sent twice: as the "extra" extra and as the activity options
                    // argument.
                    ContextCompat.startActivity(context, Intent(intent), bundle)
                } catch (e: Exception) {
                    e.printStackTrace()

                }


            } else {
                try {
                    val intent = Intent(context, CustomerPageDetailsActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("link", pages[position].link)
                    // "slug" carries the rendered title rather than a separate slug field.
                    bundle.putString("slug", pages[position].title!!.rendered.toString())
                    bundle.putString("body", pages[position].content!!.rendered.toString())
                    bundle.putString("date", pages[position].date)
                    bundle.putString("page_id", pages[position].id.toString())
                    intent.putExtra("extra", bundle)
                    ContextCompat.startActivity(context, Intent(intent), bundle)


                } catch (e: Exception) {
                    e.printStackTrace()

                }
            }
            }
        }


        // bind has an empty body, so it has no effect on the row.
        holder.bind(pages[position], context)
    }

    /**
     * Appends to the existing list without calling any notify method, though getItemCount reports
     * the new size immediately.
     */
    fun updateAppList(newAppList: List<Values>) {
        pages.addAll(newAppList)
    }
}
