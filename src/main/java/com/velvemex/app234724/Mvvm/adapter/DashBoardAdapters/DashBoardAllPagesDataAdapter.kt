/*
 * Shows a list of dashboard pages as title rows and opens the chosen page. Each bind reads the
 * stored language code to set the text direction. It then picks which rows are visible from
 * value_: home mode shows five titles and a "more" row, while "allpages" mode shows every row but
 * the last. A tap on the "more" row goes to clickHomePageMore. A tap on any other row reports the
 * page to pageClick and then opens it through CustomerHomeFragment, as a web view or a native view
 * depending on the selected store's CMS setting.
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

import com.velvemex.app234724.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.velvemex.app234724.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.velvemex.app234724.Mvvm.presenter.ClickHomePageMore
import com.velvemex.app234724.Mvvm.presenter.PageClickInterface
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.fragment.CustomerHomeFragment
import com.velvemex.app234724.R
import com.velvemex.app234724.Mvvm.views.activity.PageDetails.CustomerPageDetailsActivity

/**
 * value_ picks the display mode, and only the exact text "allpages" turns on the full list; pages
 * is the list that is shown and that updateAppList grows.
 */
class DashBoardAllPagesDataAdapter(
    var pages: ArrayList<DashboardResponseModel.Values>,
    var context: Context,var value_:String,var pageClick: PageClickInterface,var clickHomePageMore: ClickHomePageMore
) : RecyclerView.Adapter<DashBoardAllPagesDataAdapter.AppListViewHolder>() {
    var clickMore:String=""
    /**
     * first and second hold the parts of the language code from the most recent bind, and all rows
     * share them.
     */
    var first: String? = null
    var second: String? = null
    var lan: String? = null
    var dashBoardAllPagesDataAdapter: DashBoardAllPagesDataAdapter? = null
    var pageTitle: String? = null
    lateinit var settingResponse: List<SettingResponse>
    /**
     * Appends to the existing list in place and does not notify the adapter, so new rows appear
     * only after a notify call made elsewhere.
     */
    fun updateAppList(newAppList: List<DashboardResponseModel.Values>) {
        pages.addAll(newAppList)
    }



    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        val itemView =
            LayoutInflater.from(parent.context).inflate(R.layout.new_infulate_dashboard_all_pages_data, parent, false)
        return AppListViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return pages.size
    }

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        // Language code is stored as "<language>-<region>"
        try {
            lan = NewSharedPreference.getInstance().getString(Constants.languageCode)

            // For "ar-SA" this yields first "ar" and second "SA"; a code with no hyphen makes
            // separated[1] throw, and the catch keeps the whole code in first, so "fa" gives first
            // "fa".
            val separated = lan!!.split("-")
            first = separated[0]
            second = separated[1]
        } catch (e: Exception) {
            first = lan
        }


        // Arabic and Persian codes get right-to-left titles; every other language gets
        // left-to-right.
        if (first!! != "ar" && first!! != "fa"){
            holder._textPageTitleName.textDirection = View.TEXT_DIRECTION_LTR
        }
        else{
            holder._textPageTitleName.textDirection = View.TEXT_DIRECTION_RTL
        }

        if(value_!="allpages") {
            // Home view: first five pages, then a "more" entry, the rest hidden
            if (position < 5) {
                holder._linear1.visibility = View.VISIBLE
                // Html.fromHtml strips markup from the rendered title; a null title or rendered
                // value reaches it as the text "null".
                holder._textPageTitleName.text =
                    Html.fromHtml(pages.get(position).title?.rendered.toString()).toString()
            } else if (position == 5) {
                holder._linear1.visibility = View.VISIBLE
                holder._textPageTitleName.text = context.getString(R.string._more)
                holder.arrow.visibility = View.VISIBLE
            } else if (position >= 6) {
                holder._linear1.visibility = View.GONE
            }
        }
        else
        {
                // In "allpages" mode the last row is hidden, so with three pages only rows 0 and 1
                // show; the title is still set on every row.
                if (position == pages.size-1){
                    holder._linear1.visibility = View.GONE
                }
                else {
                holder._linear1.visibility = View.VISIBLE
                }
            holder._textPageTitleName.text =
                Html.fromHtml(pages.get(position).title?.rendered.toString()).toString()
        }

        // The "more" row is found by comparing the shown text with the string resource, so any row
        // whose text matches is colored blue and handled as "more" when tapped.
        if(holder._textPageTitleName.text.toString()==context.getString(R.string._more))
        {
            holder._textPageTitleName.setTextColor(Color.parseColor("#0000FF"))
        }
        // The listener captures the position from this bind and uses it to index pages when
        // tapped.
        holder._linearPages.setOnClickListener{
            try {
                if (holder._textPageTitleName.text.toString()==context.getString(R.string._more))
                {

                    // Asks the host to switch to the full page list.
                    clickHomePageMore.clickHomePageMore("yes","allpages")
                }
                else {
                    // The page is reported to pageClick before it is opened, whichever way it is
                    // opened.
                    pageClick.adapterClick("page", pages[position].id.toString(),pages[position].title!!.rendered.toString())
                    // A flag of "1" or null opens the page link in the web view; any other value
                    // opens the native view with link, title, content, date and id.
                    if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.cms_settings!!.enable_web_view_interface_bool =="1") {
                        CustomerHomeFragment._clickPageEnableWebview(
                            pages[position].link.toString()
                        )
                    } else {
                        if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.cms_settings!!.enable_web_view_interface_bool ==null) {
                            CustomerHomeFragment._clickPageEnableWebview(
                                pages[position].link.toString()
                            )
                        } else {
                            try {
                                CustomerHomeFragment._clickPageEnableNativeview(
                                    pages[position].link,
                                    pages[position].title!!.rendered.toString(),
                                    pages[position].content!!.rendered.toString(),
                                    pages[position].date,
                                    pages[position].id.toString()
                                )
                            } catch (e: Exception) {
                                // Fall back to opening the page details screen directly
                                try {

                                    // Used only when the native view call throws, this starts the
                                    // page details screen with the same data under the keys link,
                                    // slug, body, date and page_id, where slug carries the
                                    // rendered title.
                                    var intent = Intent(context, CustomerPageDetailsActivity::class.java)
                                    var mBundle = Bundle()
                                    mBundle.putString(
                                        "link",
                                        pages[position].link
                                    )

                                    mBundle.putString("slug",pages[position].title!!.rendered.toString())
                                    mBundle.putString("body",pages[position].content!!.rendered.toString())
                                    mBundle.putString("date",pages[position].date)
                                    mBundle.putString("page_id",pages[position].id.toString())
                                    // The bundle goes under "extra" and is also passed as the
                                    // options argument of startActivity.
                                    intent.putExtra("extra", mBundle)
                                    ContextCompat.startActivity(
                                        context,
                                        Intent(intent),
                                        mBundle
                                    )
                                } catch (e: Exception) {
                                    try {
                                        // The outer catch quietly drops any failure in the click
                                        // path, such as a null in the store settings chain.
                                        e.printStackTrace()
                                    } catch (e: Exception) {
                                    }
                                }
                            }
                        }

                    }
                }

            } catch (e: Exception) {
            }
        }
        // bind has an empty body, so all the row setup happens in onBindViewHolder.
        holder.bind(pages[position],context)


    }
    /**
     * Looks up the row's views once per holder, so each bind reuses them.
     */
    class AppListViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        var _textPageTitleName=itemView.findViewById<TextView>(R.id._textPageTitleName)
        var _linear1=itemView.findViewById<LinearLayout>(R.id._linear1)
        var arrow=itemView.findViewById<RelativeLayout>(R.id.arrow)
        var _linearPages=itemView.findViewById<RelativeLayout>(R.id._linearPages)
        fun bind(portaldashboardModel: DashboardResponseModel.Values?, context: Context) {

        }
    }

}
