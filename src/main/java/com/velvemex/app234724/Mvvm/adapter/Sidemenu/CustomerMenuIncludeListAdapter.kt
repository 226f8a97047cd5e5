/*
 * Shows side-menu include pages as rows in a RecyclerView and reports which page the user taps.
 * The list held in pages backs both getItemCount and binding, and updateAppList refills it in
 * place. Each row's bind sets the title text from the page's HTML, colours the title and arrow
 * from the selected store's theme, sets the font, and hides the sideline and arrow. A tap on the
 * row's main layout hands that page's link, title, content, date and id to
 * MenuClickIncludeInterface.
 */
package com.velvemex.app234724.Mvvm.adapter.Sidemenu

import android.content.Context
import android.graphics.Color
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

import com.velvemex.app234724.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuIncludeRespnse
import com.velvemex.app234724.Mvvm.presenter.MenuClickIncludeInterface
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.utils.getProgressDrawable
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

class CustomerMenuIncludeListAdapter(
    var pages: ArrayList<CustomerSideMenuIncludeRespnse>,
    var context: Context,
    val menuClickIncludeInterface: MenuClickIncludeInterface
) : RecyclerView.Adapter<CustomerMenuIncludeListAdapter.AppListViewHolder>() {
    var customerMenuSecondListAdapter: CustomerMenuSecondListAdapter? = null
    var stringStatus: String? = "2"
    var statusPosition: String? = "0"


    /**
     * Clears and refills the same list object, so pages keeps its identity. The adapter is not
     * notified here, so rows only change once the caller triggers a refresh.
     */
    fun updateAppList(newAppList: List<CustomerSideMenuIncludeRespnse>) {
        pages.clear()
        pages.addAll(newAppList)
    }

    /**
     * Looks up each child view once, when the row is inflated, and reuses the references on every
     * rebind of that recycled row.
     */
    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        var dataItemName: TextView? = view.findViewById(R.id._menuItemName)
        var _recyclerMenu: RecyclerView? = view.findViewById(R.id._recyclerMenu)
        var mainLay: RelativeLayout? = view.findViewById(R.id.mainLay)
        var ll_sideline: LinearLayout? = view.findViewById(R.id.ll_sideline)
        var _dataItemArrow: ImageView? = view.findViewById(R.id._dataItemArrow)
        var _portalappName: TextView? = view.findViewById(R.id._portalappName)
        var progressdrawable: CircularProgressDrawable = view.context.getProgressDrawable()
        /**
         * Any exception in here is swallowed, so a null title leaves the row partly bound. A
         * missing store theme or an unparsable colour takes colorcodeverify's fallback colour.
         */
        fun bind(page: CustomerSideMenuIncludeRespnse, context: Context) {
            try {
                // The theme colour is read from the selected store on every bind, and the same
                // value tints both the title text and the arrow.
                dataItemName!!.setTextColor(Color.parseColor(Helper.colorcodeverify(NewSharedPreference.getInstance().getSelectedNewStore()?.theme?.base_style?.header_secondary_color)))
                _dataItemArrow!!.setColorFilter(Color.parseColor(Helper.colorcodeverify(NewSharedPreference.getInstance().getSelectedNewStore()?.theme?.base_style?.header_secondary_color)))
                // Html.fromHtml turns the rendered title's markup and entities into styled display
                // text.
                dataItemName!!.text = Html.fromHtml(page.title!!.rendered.toString())
                val font = ResourcesCompat.getFont(
                    context,
                    R.font.poppinssemibold
                )
                dataItemName!!.setTypeface(font)

                // Both are hidden for every row, so these rows never show the sideline or the
                // arrow.
                ll_sideline!!.visibility = View.GONE
                _dataItemArrow!!.visibility = View.GONE

            } catch (e: java.lang.Exception) {

            }
        }

    }


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppListViewHolder {
        // Passing parent with attachToRoot false gives the row the parent's layout params while
        // leaving the RecyclerView to attach it.
        val itemView =
            LayoutInflater.from(parent.context)
                .inflate(R.layout.new_infulate_menuitem, parent, false)
        return AppListViewHolder(itemView)
    }

    override fun getItemCount(): Int {
        return pages.size
    }


    override fun onBindViewHolder(holder: AppListViewHolder, position: Int) {
        holder.bind(pages[position], context)
        // The item is read from pages when the row is tapped, not when it is bound, using the
        // position captured here.
        holder.mainLay!!.setOnClickListener(View.OnClickListener {
            // Arguments go in the order link, title, content, date and id. The title and content
            // are forced non-null here, outside bind's try block.
            menuClickIncludeInterface!!.menuClickInclude(
                pages[position].link, pages[position].title!!.rendered!!,pages[position].content!!.rendered,pages[position].date,pages[position].id
            )
        })

    }


}
