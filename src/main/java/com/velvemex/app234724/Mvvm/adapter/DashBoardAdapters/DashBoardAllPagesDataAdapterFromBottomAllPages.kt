/*
 * Shows a list of CMS pages as tappable title rows, laying each title out left-to-right or
 * right-to-left based on the stored language code. Each bind reads the language setting, fills the
 * title from HTML only when the adapter's mode string is "allpages", and attaches a click handler.
 * A row whose text equals the localized "more" string opens the all-pages activity. Any other row
 * first reports the page through the PageClickInterface, then passes its data to
 * CustomerAllPagesFragment's static native-view or web-view opener, chosen by the selected store's
 * CMS setting.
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

import androidx.recyclerview.widget.RecyclerView

import com.velvemex.app234724.Mvvm.model.response.Pages.PagesData
import com.velvemex.app234724.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.velvemex.app234724.Mvvm.presenter.PageClickInterface
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.activity.AllPages.CustomerAllPagesActivity
import com.velvemex.app234724.Mvvm.views.fragment.CustomerAllPagesFragment
import com.velvemex.app234724.R

/**
 * pages backs every position and item count; value_ decides whether bind writes titles, which it
 * does only for "allpages".
 */
class DashBoardAllPagesDataAdapterFromBottomAllPages(var pages: ArrayList<PagesData>,
                                  var context: Context, var value_: String, var pageClick: PageClickInterface)
    : RecyclerView.Adapter<DashBoardAllPagesDataAdapterFromBottomAllPages.AppListViewHolder>(){
    /**
     * first, second and lan are rewritten on every bind; first holds the language part before the
     * dash.
     */
    var first:String? = null
    var second:String? = null
    var lan:String? = null
    lateinit var settingResponse: List<SettingResponse>
    var dashBoardAllPagesDataAdapter: DashBoardAllPagesDataAdapterFromBottomAllPages?= null
    var pageTitle: String? =null
    /**
     * Set to "1" when the "more" row is tapped; nothing in this adapter resets it.
     */
    var clickMore:String=""

    /**
     * Mutates the same ArrayList passed to the constructor, so the caller's list changes too.
     */
    fun updateAppList(newAppList: List<PagesData>) {
        pages.clear()
        pages.addAll(newAppList)
    }

    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var _textPageTitleName: TextView = view.findViewById(R.id._textPageTitleName)
        var _linear1: LinearLayout = view.findViewById(R.id._linear1)
        var arrow: RelativeLayout = view.findViewById(R.id.arrow)
        /**
         * The whole-row tap target that onBindViewHolder wires up.
         */
        var _linearPages: RelativeLayout = view.findViewById(R.id._linearPages)

        fun bind(portaldashboardModel: PagesData, context: Context){
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DashBoardAllPagesDataAdapterFromBottomAllPages.AppListViewHolder {
        // attachToRoot is false because RecyclerView attaches the row view itself.
        val v = LayoutInflater.from(parent.context).inflate(R.layout.new_infulate_dashboard_all_pages_data, parent, false)
        return AppListViewHolder(v)
    }


    override fun getItemCount(): Int {
        return pages.size
    }

    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {

        // For example, "ar-SA" gives first "ar" and second "SA"; "en" has no dash, so get(1)
        // throws and the catch sets first to the whole code "en".
        try {
            lan = NewSharedPreference.getInstance().getString(Constants.languageCode)
            val language= lan!!.split("-")
            first = language.get(0)
            second = language.get(1)
        }catch (e: Exception) {
            first = lan
        }
        // Only "ar" and "fa" produce RTL; every other language code produces LTR.
        if(first!! !="ar") {
            if(first!! !="fa")
            {
                holder._textPageTitleName.textDirection= View.TEXT_DIRECTION_LTR
            }
            else
            {
                holder._textPageTitleName.textDirection= View.TEXT_DIRECTION_RTL
            }
        }
        else
        {
            holder._textPageTitleName.textDirection= View.TEXT_DIRECTION_RTL
        }

        if(value_=="allpages") {

            // fromHtml turns tags and entities in the rendered title into plain text, e.g. "A
            // &amp; B" becomes "A & B". In other modes the view keeps whatever text it already
            // had.
            holder._textPageTitleName.text = Html.fromHtml(pages[position].title?.rendered.toString()).toString()
        }

        // The match is on displayed text, so any page whose title equals the localized "more"
        // string is treated as the "more" row.
        if (holder._textPageTitleName.text.toString() == context.getString(R.string._more)) {
           holder._textPageTitleName.setTextColor(Color.parseColor("#0000FF"))
        }
        holder._linearPages.setOnClickListener {
            if (holder._textPageTitleName.text.toString() == context.getString(R.string._more)) {
                clickMore="1"
                val intent = Intent(context, CustomerAllPagesActivity::class.java)
                val bundle = Bundle()
                // iv_back "yes" travels inside the "all_pages" bundle, not as a top-level extra.
                bundle.putString("iv_back","yes")
                intent.putExtra("all_pages", bundle)
                context.startActivity(intent)
            }
            else
            {
                // The listener is told before any navigation, with the id and title passed as
                // strings.
                pageClick.adapterClick("page", pages[position].id.toString(), pages[position].title!!.rendered.toString())
                // The native view is used unless the web view interface is enabled ("1") or not set
                if(NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.cms_settings!!.enable_web_view_interface_bool!="1"
                    && NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.cms_settings!!.enable_web_view_interface_bool!=null) {
                    // Any exception here, such as a null title or content hitting !!, is
                    // swallowed, so the tap then opens nothing.
                    try {


                        // Both FromMenu branches make the same call with the same arguments.
                        if (NewSharedPreference.getInstance().getString("FromMenu") == "1") {
                            CustomerAllPagesFragment._clickPageEnableNativeview(pages[position].link,
                                pages[position].title!!.rendered.toString(),pages[position].content!!.rendered.toString(),pages[position].date,
                                    pages[position].id.toString())
                        } else {
                            CustomerAllPagesFragment._clickPageEnableNativeview(pages[position].link,
                                pages[position].title!!.rendered.toString(),pages[position].content!!.rendered.toString(),pages[position].date,
                                    pages[position].id.toString())
                        }
                    } catch(e:Exception) {
                    }

                }
                else
                {
                    try {


                        if (NewSharedPreference.getInstance().getString("FromMenu") == "1") {
                            CustomerAllPagesFragment._clickPageEnableWebview(pages[position].link.toString())
                        } else {

                            CustomerAllPagesFragment._clickPageEnableWebview(pages[position].link.toString())
                        }
                    } catch(e:Exception) {
                        // If reading FromMenu throws, the catch still opens the web view with the
                        // page link.
                        CustomerAllPagesFragment._clickPageEnableWebview(pages[position].link.toString())
                    }

                }
            }
        }

        holder.bind(pages[position], context)
    }

}
