/*
 * Shows dashboard pages in a RecyclerView, one row each, with the title decoded from HTML and its
 * text direction set from the stored language code. Taps go one of two ways. A row whose text
 * equals the localized "_more" string opens the all-pages screen. Any other row first reports the
 * page to the PageClickInterface and then opens it as a web view or a native page, following the
 * selected store's CMS setting. If the static CustomerHomeFragment call throws, a details activity
 * is started instead. Rows are added by appending to the list the caller passed in.
 */
package com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters

import android.annotation.SuppressLint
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

import com.velvemex.app234724.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.velvemex.app234724.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.velvemex.app234724.Mvvm.presenter.PageClickInterface
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.activity.AllPages.CustomerAllPagesActivity
import com.velvemex.app234724.Mvvm.views.activity.PageDetails.CustomerCustomPageDetailsActivity
import com.velvemex.app234724.Mvvm.views.activity.PageDetails.CustomerPageDetailsActivity
import com.velvemex.app234724.Mvvm.views.fragment.CustomerHomeFragment
import com.velvemex.app234724.R

import java.util.ArrayList

// adpater to show list of all DashBoardAllPagesDataAdapterAllPages
class DashBoardAllPagesDataAdapterAllPages(
    var pages: ArrayList<DashboardResponseModel.Values>,
    var context: Context, value_: String,pageClick:PageClickInterface
) :
    RecyclerView.Adapter<DashBoardAllPagesDataAdapterAllPages.AppListViewHolder>() {
    /**
     * Only the value "allpages" makes onBindViewHolder fill in the title, so with any other value
     * a row keeps whatever text its layout or recycled view already holds.
     */
    var value_: String = value_
    var pageClick:PageClickInterface = pageClick
    /**
     * Holds the language part of the stored code, for example "ar" from "ar-SA". It is overwritten
     * on every bind.
     */
    var first: String? = null
    lateinit var settingResponse: List<SettingResponse>

    var dashBoardAllPagesDataAdapter: DashBoardAllPagesDataAdapterAllPages? =
        null
    /**
     * Appends to the list in place and keeps duplicates. It does not notify the RecyclerView, so
     * new rows appear only after a notify call made elsewhere.
     */
    fun updateAppList(newAppList: List<DashboardResponseModel.Values>) {
        pages.addAll(newAppList)

    }

    /**
     * The onCreateViewHolder() method is called by RecylerView a ViewHolder is needed. This happens when the RecyclerView is in the process of laying out items.
     */
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AppListViewHolder {
        // The view is inflated with attachToRoot set to false because RecyclerView attaches item
        // views itself.
        val v = LayoutInflater.from(parent.context)


            .inflate(
                R.layout.new_infulate_dashboard_all_pages_data,
                parent,
                false

            )
        return AppListViewHolder(
            v
        )
    }

    /**
     * The getItemCount() method should return the number of items in the data set managed by the adapter
     */
    override fun getItemCount(): Int {
        return pages.size
    }

    /**
     * This method is called by RecyclerView to display the data at the specified position. This method should update the contents of the ViewHolder.itemView to reflect the item at the given position.
     */

    var second: String? = null
    /**
     * Holds the raw language code read from preferences during the last bind.
     */
    var lan: String? = null
    /**
     * Set to "1" once the "More" row has been tapped.
     */
    var clickMore: String = ""
    var pageTitle :String?=null

    @SuppressLint("RtlHardcoded")
    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {


        try {
            // "en-US" splits into first "en" and second "US". A bare "ar" has no index 1, so
            // list[1] throws and the catch sets first to the whole code "ar".
            lan = NewSharedPreference.getInstance().getString(Constants.languageCode)
            var list = lan!!.split("-")
            first = list[0]
            second = list[1]
        } catch (e: Exception) {
            first = lan
        }
        // Arabic and Persian titles read right to left and every other language reads left to
        // right. The direction is set on each bind, so a recycled row never keeps an earlier
        // direction.
        if (first!! == "ar" || first!! == "fa") {
            holder._textPageTitleName.textDirection = TextView.TEXT_DIRECTION_RTL
        } else {
            holder._textPageTitleName.textDirection = TextView.TEXT_DIRECTION_LTR
        }
        if (value_ == "allpages") {
            // fromHtml decodes entities and drops tags, so "A &amp; B" shows as "A & B".
            holder._textPageTitleName.text =
                Html.fromHtml((pages[position].title?.rendered.toString())).toString()
        }

        // The "More" row has no flag of its own. It is recognised by its displayed text matching
        // the localized _more string and is then coloured blue.
        if(holder._textPageTitleName.text.toString()==context.getString(R.string._more)){
            holder._textPageTitleName.setTextColor(Color.parseColor("#0000FF"))
        }


        // The row text is read when the tap happens, but position is the value captured when the
        // row was bound.
        holder._linearPages.setOnClickListener {


            if (holder._textPageTitleName.text.toString() == context.getString(R.string._more)) {
                // The bundle is passed under the "all_pages" key with iv_back "yes".
                clickMore = "1"
                var intent = Intent(context, CustomerAllPagesActivity::class.java)
                var extra = Bundle()
                extra.putString("iv_back", "yes")
                intent.putExtra("all_pages", extra)
                context.startActivity(intent)
            } else {
                // The listener receives the kind "page", the id and the raw title before any
                // navigation starts.
                pageClick.adapterClick("page",pages[position].id.toString(),pages[position].title!!.rendered.toString())

                // A setting of "1" selects the web view path. The link goes to the fragment's
                // static handler, and if that throws, CustomerCustomPageDetailsActivity is started
                // with the link in the "extra" bundle.
                if (NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.cms_settings!!.enable_web_view_interface_bool == "1") {
                    try {
                        CustomerHomeFragment._clickPageEnableWebview(pages[position].link.toString())
                    } catch (e: Exception) {
                        try {
                            var intent =
                                Intent(context, CustomerCustomPageDetailsActivity::class.java)
                            var extra = Bundle()
                            extra.putString("link", pages[position].link.toString())
                            intent.putExtra("extra", extra)
                            ContextCompat.startActivity(context, Intent(intent), extra)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                } else {


                    // Any other non-null setting selects the native page. Link, title, content,
                    // date and id go to the fragment's static handler.
                    if (NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.cms_settings!!.enable_web_view_interface_bool != null) {
                        try {
                            CustomerHomeFragment._clickPageEnableNativeview(
                                pages[position].link,
                                pages[position].title!!.rendered.toString(),
                                pages[position].content!!.rendered.toString(),
                                pages[position].date,
                                pages[position].id.toString()
                            )
                        } catch (e: Exception) {
                            try {
                                // The fallback passes the same fields to
                                // CustomerPageDetailsActivity under the keys link, slug, body,
                                // date and page_id. The title travels under the key slug.
                                var intent = Intent(context, CustomerPageDetailsActivity::class.java)
                                var extra = Bundle()
                                extra.putString("link", pages[position].link)
                                extra.putString(
                                    "slug",
                                    pages[position].title!!.rendered.toString()
                                )
                                extra.putString("body", pages[position].content!!.rendered.toString())
                                extra.putString("date", pages[position].date)
                                extra.putString("page_id", pages[position].id.toString())
                                intent.putExtra("extra", extra)
                                ContextCompat.startActivity(context, Intent(intent), extra)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    } else {
                        // A null setting takes the same web view route as "1".
                        try {
                            CustomerHomeFragment._clickPageEnableWebview(pages[position].link.toString())
                        } catch (e: Exception) {
                            try {
                                var intent = Intent(context, CustomerCustomPageDetailsActivity::class.java)
                                var extra = Bundle()
                                extra.putString("link", pages[position].link.toString())
                                intent.putExtra("extra", extra)
                                ContextCompat.startActivity(context, Intent(intent), extra)
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                    }

                }

            }


        }

        holder.bind(
            pages[position], context
        )

    }

    /**
     * The RecyclerView.ViewHolder describes an item view and metadata about its place within the RecyclerView.
     */
    class AppListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        /**
         * Each child view is looked up once when the holder is created, not on every bind.
         */
        var _textPageTitleName = itemView.findViewById<TextView>(R.id._textPageTitleName)

        var _linear1 = itemView.findViewById<LinearLayout>(R.id._linear1)

        var arrow = itemView.findViewById<RelativeLayout>(R.id.arrow)

        var _linearPages = itemView.findViewById<RelativeLayout>(R.id._linearPages)
        fun bind(portaldashboardModel: DashboardResponseModel.Values?, context: Context) {

        }
    }
}
