/*
 * Shows one order from a bundle of string values: the fragment's arguments if set, otherwise the
 * activity's "extra" bundle, otherwise an empty bundle. Any missing key reads as an empty string.
 * Status, date, addresses, lines, totals and note are each filled from those keys, and the note
 * section is hidden when the note is empty.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.Mvvm.adapter.MyOrders.CustomerOrderDetailsAdapter
import com.velvemex.app234724.Mvvm.model.response.CustomerMyOrders.Line_itemss
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

/**
 * An order's details: its status (in words where the orders list has them), date, payment method,
 * billing and shipping addresses, lines, discount, shipping, tax, total and the customer's note.
 * Its values come as the arguments of CustomerMyOrdersFragment.OrderClick, or as
 * CustomerMyOrderDetailsActivity's "extra" bundle (which has no lines).
 */
class CustomerOrderDetailsFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_customer_order_details, container, false)
        // Arguments win over the activity's extra; the empty Bundle keeps every later lookup from
        // being null.
        val args = arguments ?: activity?.intent?.getBundleExtra("extra") ?: Bundle()
        fun text(key: String) = args.getString(key).orEmpty()
        fun show(id: Int, value: String) {
            view.findViewById<TextView>(id).text = value
        }
        view.findViewById<TextView>(R.id._tootlbarHeading).text = getString(R.string.order_number, text("orderId"))
        themeToolbar(this, view)

        // A status not in STATUS_WORDS, such as "refunded", is shown as the raw value.
        show(R.id._textStatus, STATUS_WORDS[text("status")]?.let(::getString) ?: text("status"))
        // The date is shown in the store's format. Any failure falls back to the raw createdDate,
        // including having no selected store (the !!) or a date that won't parse.
        show(R.id._textDate, try {
            Helper.exactDateFormat(NewSharedPreference.getInstance().selectedNewStore!!.date_format, text("createdDate").replace("T", " "))
        } catch (e: Exception) {
            text("createdDate")
        })
        show(R.id._textPaymentMethod, text("paymentMethod"))
        // lines() drops empty parts and empty comma pieces: "12 Main St, , Apt 4" becomes "12 Main
        // St, Apt 4". Each remaining part goes on its own line.
        show(R.id._textBilling, lines(text("name"), text("billingCompany"), text("_address"), text("_bstate"),
            text("bcountry"), text("bpostcode"), text("_bemail"), text("_bphone")))
        show(R.id._textShippingAddress, lines(text("shippingName"), text("scompany"), text("saddress"), text("sstate"),
            text("scountry"), text("spostCode")))
        @Suppress("UNCHECKED_CAST", "DEPRECATION")
        val items = args.getSerializable("lineItems") as? ArrayList<Line_itemss> ?: ArrayList()
        view.findViewById<RecyclerView>(R.id._recyclerLines).apply {
            layoutManager = LinearLayoutManager(requireActivity())
            adapter = CustomerOrderDetailsAdapter(items, requireActivity(), "1")
        }
        show(R.id._textDiscount, Helper.storePrice(text("discountTotal")))
        show(R.id._textShippingTotal, Helper.storePrice(text("shippingTotal")))
        show(R.id._textTax, Helper.storePrice(text("totalTax")))
        show(R.id._textTotal, Helper.storePrice(text("total")))
        show(R.id._textNote, text("notes"))
        // The note row is hidden whenever "notes" is absent or empty.
        view.findViewById<View>(R.id._linearNote).visibility = if (text("notes").isEmpty()) View.GONE else View.VISIBLE
        return view
    }

    /** The address's parts that it has, a line each (the joined street parts less their empty ones). */
    private fun lines(vararg parts: String) = parts
        .map { part -> part.split(", ").filter { it.isNotBlank() }.joinToString(", ") }
        .filter { it.isNotBlank() }.joinToString("\n")

    companion object {
        // Maps the site's status codes to display strings; any other status falls through to its
        // raw text.
        private val STATUS_WORDS = mapOf(
            "completed" to R.string.completed, "on-hold" to R.string.on_hold, "pending" to R.string.pending,
            "processing" to R.string.processing, "cancelled" to R.string.cancel_capital
        )

        fun newInstance() = CustomerOrderDetailsFragment()
    }
}
