package com.velvemex.app234724.Mvvm.views.fragment

import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.activity.PageDetails.PageDetailsViewModel
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

/**
 * A page of the site read natively: its title, date and body. The page comes in the arguments
 * (or CustomerPageDetailsActivity's "extra"): "slug" (the title), "body", "date", "link",
 * "page_id"; opened without them, from a menu item, it is fetched by the itemId pref.
 */
class CustomerPageDetailsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_customer_page_details, container, false)
        view.setOnClickListener { }
        themeToolbar(this, view)
        val args = arguments ?: activity?.intent?.getBundleExtra("extra")
        if (args?.getString("body") != null) {
            show(view, args.getString("slug"), args.getString("body"), args.getString("date"))
        } else {
            val id = NewSharedPreference.getInstance().getString(Constants.itemId)
            val viewModel = ViewModelProvider(this)[PageDetailsViewModel::class.java]
            viewModel.pagesDataResponseModel.observe(viewLifecycleOwner) { pages ->
                pages.firstOrNull()?.let { show(view, it.title?.rendered, it.content?.rendered?.toString(), it.date) }
            }
            viewModel.fetchPageData("page_id=$id&include[]=$id")
        }
        return view
    }

    private fun show(view: View, title: String?, body: String?, date: String?) {
        view.findViewById<TextView>(R.id._tootlbarHeading).text = Html.fromHtml(title.orEmpty(), 0).toString()
        view.findViewById<TextView>(R.id._textPageBody).text = Html.fromHtml(body.orEmpty(), 0).trim()
        // The site sends "yyyy-MM-ddTHH:mm:ss"; shown in the store's date format where it has one
        val serverDate = date.orEmpty().replace("T", " ")
        view.findViewById<TextView>(R.id._textPageDate).text = try {
            Helper.exactDateFormat(NewSharedPreference.getInstance().selectedNewStore!!.date_format, serverDate)
        } catch (e: Exception) {
            Helper.ChangeDateToString(serverDate)
        }
    }

    companion object {
        fun newInstance(): Fragment = CustomerPageDetailsFragment()
    }
}
