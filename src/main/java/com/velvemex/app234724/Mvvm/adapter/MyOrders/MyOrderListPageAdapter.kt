/*
 * Shows a customer's orders as a paged RecyclerView list, one card per order, and turns taps into
 * payment or order-detail navigation. Paging hands items to onBindViewHolder, Diff decides by
 * order id which rows changed, onCreateViewHolder inflates my_orders_list_item, and
 * DogsViewHolder.binds fills each card with pay-button theming, a nested product list, order
 * number, date, status label and colour, and a formatted total. binds reads shared state when it
 * binds and when a tap happens: the NewSharedPreference singleton (selected store, settings JSON
 * under "responseSettingData", the "isOrder" flag) and the static
 * CustomerMyOrdersFragment.appContext, which must be set before any row is bound. Pending orders
 * get a pay action that opens a checkout page. Tapping the card or its product button either opens
 * CustomerMyOrderDetailsActivity or passes the same values to CustomerMyOrdersFragment.OrderClick.
 */
package com.velvemex.app234724.Mvvm.adapter.MyOrders

import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.paging.PagingDataAdapter
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.R
import com.velvemex.app234724.Mvvm.model.response.CustomerMyOrders.CustomerMyOrdersPaggerModel
import com.velvemex.app234724.Mvvm.model.response.CustomerMyOrders.Line_itemss
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.Theme
import com.velvemex.app234724.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.activity.MyOrders.CustomerMyOrderDetailsActivity
import com.velvemex.app234724.Mvvm.views.activity.PaymentWebview.CustomerPaymentWebviewActivity
import com.velvemex.app234724.Mvvm.views.fragment.CustomerMyOrdersFragment
import com.velvemex.app234724.Utils.Const
import com.velvemex.app234724.Utils.Helper
import com.google.gson.Gson
import java.text.NumberFormat
import java.util.Locale
import javax.inject.Inject

/**
 * The constructor takes no arguments, so the injector can build the adapter with no bindings. A
 * single Diff instance is given to PagingDataAdapter, which uses it to work out row changes
 * whenever new paged data is submitted.
 */
class MyOrderListPageAdapter @Inject constructor() :
    PagingDataAdapter<CustomerMyOrdersPaggerModel, MyOrderListPageAdapter.DogsViewHolder>(Diff()) {

    /**
     * getItem returns null for placeholder positions. In that case binds is skipped, so a recycled
     * holder keeps showing whatever order it last displayed until a real item is bound at that
     * position.
     */
    override fun onBindViewHolder(holder: DogsViewHolder, position: Int) {
        val getProduct = getItem(position)
        if (getProduct != null) {
            holder.binds(getProduct)
        }
    }

    /**
     * Row identity is the order id, and row content is the model's equality. Paging uses both to
     * choose between moving, rebinding or leaving a row as it is.
     */
    class Diff : DiffUtil.ItemCallback<CustomerMyOrdersPaggerModel>() {
        override fun areItemsTheSame(
            oldItem: CustomerMyOrdersPaggerModel,
            newItem: CustomerMyOrdersPaggerModel
        ): Boolean {
            // Both ids are force-unwrapped, so an order with a null id throws here during diffing
            // rather than comparing as unequal. Two orders with the same id are treated as the
            // same row.
            return oldItem.id!! == newItem.id!!
        }

        override fun areContentsTheSame(
            oldItem: CustomerMyOrdersPaggerModel,
            newItem: CustomerMyOrdersPaggerModel
        ): Boolean {
            // Relies on CustomerMyOrdersPaggerModel's equals. Whether that compares fields or only
            // references depends on how that model is declared. If it is false, the row is rebound
            // even when the id matches.
            return oldItem == newItem
        }
    }

    /**
     * Looks up every child view once, when the row is inflated. binds then runs again on each
     * reuse, so any view property binds does not set on a given path keeps the value from the
     * previous order.
     */
    class DogsViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Replaced with a new nested adapter on every bind, so it only ever holds the line items
         * of the order most recently bound to this holder.
         */
        var adapter: CustomerOrderDetailsAdapter? = null

        var orderId = itemView.findViewById<TextView>(R.id.orderId)
        var _linearOrderList = itemView.findViewById<LinearLayout>(R.id._linearOrderList)
        var orderStatus = itemView.findViewById<TextView>(R.id.orderStatus)
        var totalPrice = itemView.findViewById<TextView>(R.id.totalPrice)
        var payButton = itemView.findViewById<TextView>(R.id.payButton)
        /**
         * Hidden at the start of every bind and never shown by any status branch below.
         */
        var cancelButton = itemView.findViewById<TextView>(R.id.cancleButton)
        var orderDate = itemView.findViewById<TextView>(R.id.orderDate)
        var _recuclerProduct = itemView.findViewById<RecyclerView>(R.id._recuclerProduct)
        var _linearMainClick = itemView.findViewById<LinearLayout>(R.id._linearMainClick)
        /**
         * findViewById casts to Button here, so the view with this id in my_orders_list_item must
         * be a Button or a subclass of it, or creating the holder fails.
         */
        var _linearproduct = itemView.findViewById<Button>(R.id._linearproduct)

        /**
         * Fills the card from one order in a fixed order: theme, nested products, id, date,
         * status, total, then click listeners. The theme, products, date and settings steps each
         * sit in their own try, so one failure does not stop the later steps. Those failures are
         * swallowed silently.
         */
        fun binds(order: CustomerMyOrdersPaggerModel) {

            //Get selected Theme
            try {
                // Any missing store, theme or base_style fails at one of these force-unwraps and
                // jumps to the catch. The pay button then keeps the background and text colour
                // from its layout, or from an earlier bind of this recycled holder.
                val selectedNewStore = NewSharedPreference.getInstance().selectedNewStore!!
                val theme: Theme = selectedNewStore.theme!!
                val baseStyle: BaseStyle = theme.base_style!!

                val drawable = GradientDrawable()
                drawable.shape = GradientDrawable.RECTANGLE
                // Color.parseColor throws on a null or malformed colour string. If button_color
                // parses but button_text_color does not, the rounded background is already applied
                // and only the text colour is skipped.
                drawable.setColor(Color.parseColor(baseStyle.button_color))
                // GradientDrawable takes the corner radius in pixels, so the visible rounding
                // varies with screen density.
                drawable.cornerRadius = 10.0f
                payButton.background = drawable
                payButton.setTextColor(Color.parseColor(baseStyle.button_text_color))
            } catch (ignored: Exception) {
            }


            try {
                // The nested adapter starts with an empty list and receives the real items through
                // updateOrdersDetails. If line_items is null, the force-unwrap throws after the
                // adapter is attached, and the nested list stays empty for this order.
                val productList = ArrayList<Line_itemss>()
                adapter = CustomerOrderDetailsAdapter(
                    productList,
                    CustomerMyOrdersFragment.appContext!!, "0"
                )
                // The nested list is vertical and not reversed, so line items appear top to bottom
                // in the order updateOrdersDetails keeps them.
                val productListLayoutManager =
                    LinearLayoutManager(
                        CustomerMyOrdersFragment.appContext!!,
                        LinearLayoutManager.VERTICAL,
                        false
                    )

                _recuclerProduct.layoutManager = productListLayoutManager
                _recuclerProduct.adapter = adapter
                adapter!!.updateOrdersDetails(order.line_items!!)

            } catch (ignored: Exception) {
            }
            // Prefixes the id with "#", so id 1234 shows "#1234". A null id shows "#null" because
            // string concatenation turns null into that text.
            orderId.text = "#" + order.id


            // Reset before the status switch, because the processing branch below does not touch
            // this button and relies on this value.
            cancelButton.visibility = View.GONE
            try {
                // Replaces "T" with a space so an ISO-style value with a T between date and time
                // becomes space-separated before Helper.exactDateFormat applies the store's
                // date_format. Every "T" is replaced, not only the separator. If formatting
                // throws, the date text keeps what this recycled row showed before.
                orderDate.text =
                    Helper.exactDateFormat(NewSharedPreference.getInstance().selectedNewStore!!.date_format
                        , order.date_created.toString().replace("T", " "))
            } catch (ignored: Exception) {
            }

            // Chooses label, colour and pay-button visibility per status. completed, on-hold,
            // pending, processing and cancelled use string resources. failed, refunded, any and
            // trash show the raw status in red. Only pending makes the pay button visible. Status
            // matching is exact and case-sensitive, so "Pending" falls to else.
            when (order.status) {
                "completed" -> {
                    orderStatus.text =
                        CustomerMyOrdersFragment.appContext!!.getString(
                            R.string.completed
                        )
                    orderStatus.setTextColor(
                        ContextCompat.getColor(
                            CustomerMyOrdersFragment.appContext!!, R.color.stock
                        )
                    )
                    payButton.visibility = View.GONE
                    cancelButton.visibility = View.GONE
                }

                "on-hold" -> {
                    orderStatus.text =
                        CustomerMyOrdersFragment.appContext!!.getString(
                            R.string.on_hold
                        )
                    orderStatus.setTextColor(
                        ContextCompat.getColor(
                            CustomerMyOrdersFragment.appContext!!, R.color.red
                        )
                    )
                    payButton.visibility = View.GONE
                    cancelButton.visibility = View.GONE
                }

                "failed" -> {
                    orderStatus.text = order.status
                    orderStatus.setTextColor(
                        ContextCompat.getColor(
                            CustomerMyOrdersFragment.appContext!!, R.color.red
                        )
                    )
                    payButton.visibility = View.GONE
                    cancelButton.visibility = View.GONE
                }

                "refunded" -> {
                    orderStatus.text = order.status
                    orderStatus.setTextColor(
                        ContextCompat.getColor(
                            CustomerMyOrdersFragment.appContext!!, R.color.red
                        )
                    )
                    payButton.visibility = View.GONE
                    cancelButton.visibility = View.GONE
                }

                "pending" -> {
                    orderStatus.text =
                        CustomerMyOrdersFragment.appContext!!.getString(
                            R.string.pending
                        )
                    orderStatus.setTextColor(
                        ContextCompat.getColor(
                            CustomerMyOrdersFragment.appContext!!, R.color.red
                        )
                    )
                    // This is the only branch that shows the pay button. It matches the later
                    // check that attaches the pay listener only for "pending".
                    payButton.visibility = View.VISIBLE
                    cancelButton.visibility = View.GONE
                }

                "any" -> {
                    orderStatus.text = order.status
                    orderStatus.setTextColor(
                        ContextCompat.getColor(
                            CustomerMyOrdersFragment.appContext!!, R.color.red
                        )
                    )
                    payButton.visibility = View.GONE
                    cancelButton.visibility = View.GONE
                }

                "trash" -> {
                    orderStatus.text = order.status
                    orderStatus.setTextColor(
                        ContextCompat.getColor(
                            CustomerMyOrdersFragment.appContext!!, R.color.red
                        )
                    )
                    payButton.visibility = View.GONE
                    cancelButton.visibility = View.GONE
                }

                "processing" -> {
                    orderStatus.text =
                        CustomerMyOrdersFragment.appContext!!.getString(
                            R.string.processing
                        )
                    orderStatus.setTextColor(
                        ContextCompat.getColor(
                            CustomerMyOrdersFragment.appContext!!,
                            R.color.processing
                        )
                    )
                    // cancelButton is not set here. It stays GONE from the reset before this
                    // switch.
                    payButton.visibility = View.GONE

                }

                "cancelled" -> {
                    orderStatus.text =
                        CustomerMyOrdersFragment.appContext!!.getString(
                            R.string.cancel_capital
                        )
                    orderStatus.setTextColor(
                        ContextCompat.getColor(
                            CustomerMyOrdersFragment.appContext!!,
                            R.color.red
                        )
                    )
                    payButton.visibility = View.GONE
                    cancelButton.visibility = View.GONE
                }

                else -> {
                    // Unknown statuses show the raw text, but no text colour is set. A recycled
                    // row therefore keeps the colour left by the previous order bound to it. A
                    // null status leaves the label empty.
                    orderStatus.text = order.status
                    payButton.visibility = View.GONE
                    cancelButton.visibility = View.GONE
                }
            }


            // Locale.ENGLISH fixes the separators: comma for grouping and dot for decimals,
            // whatever the device locale. The defaults, symbol on the left with two decimals,
            // apply when the stored settings lack these entries. For example, total "1234.5" with
            // two decimals formats as "1,234.50".
            val format: NumberFormat = NumberFormat.getNumberInstance(Locale.ENGLISH)
            var currencyPosition = "left"
            var decimalPlaces = 2
            try {
                // Parses the settings array stored under "responseSettingData". If that value is
                // missing or not valid JSON for this array, the parse or the following toList
                // throws. The catch then skips both lookups and the fraction-digit setup.
                val responseSetting =
                    Gson().fromJson<Array<SettingResponse>>(
                        NewSharedPreference.getInstance().getString("responseSettingData"),
                        Array<SettingResponse>::class.java
                    )
                // Scans every setting for the currency-position id. Only String values are used,
                // and if the id appears more than once, the last matching entry wins.
                var myList = responseSetting.toList()
                for (item in myList) {
                    if (item.id == "woocommerce_currency_pos") {

                        if (item.value is String)
                            currencyPosition = (item.value as String).lowercase(Locale.ROOT)
                    }
                }
                // A second pass over the same parsed array, this time for the decimal-places
                // setting. The same last-match-wins rule applies.
                myList = responseSetting.toList()
                for (item in myList) {
                    if (item.id == "woocommerce_price_num_decimals") {

                        if (item.value is String)
                            // toInt throws for a value such as "two" or "2.0". In that case the
                            // fraction digits are never set, and the number format keeps its
                            // defaults (no minimum, at most three fraction digits), so "12.5"
                            // prints as "12.5". A currency position found in the first pass is
                            // kept.
                            decimalPlaces = (item.value as String).lowercase(Locale.ROOT).toInt()
                    }
                }
                // Setting minimum and maximum to the same value fixes the digit count. With 0,
                // total "19.99" is rounded to "20". With 3, "5" becomes "5.000".
                format.minimumFractionDigits = decimalPlaces
                format.maximumFractionDigits = decimalPlaces
            } catch (ignored: java.lang.Exception) {

            }

            when (currencyPosition) {
                "left_space" -> totalPrice.text =
                    Constants.currencySymbol + " " + format.format(
                        order.total.toDouble()
                    )

                "right_space" -> totalPrice.text =
                    format.format(order.total.toDouble()) + " " + Constants.currencySymbol

                "left" -> totalPrice.text =
                    Constants.currencySymbol + format.format(order.total.toDouble())

                "right" -> totalPrice.text =
                    format.format(order.total.toDouble()) + Constants.currencySymbol

                else -> {
                    totalPrice.text =
                        Constants.currencySymbol + format.format(order.total.toDouble())
                }
            }

            // The listener is attached only for pending orders and is never cleared. On a recycled
            // row, a listener left from an earlier pending order stays on the button, but the
            // status switch has hidden the button for every other status.
            if (order.status == "pending") {
                payButton.setOnClickListener {
                    val orderId = order.id
                    val bundle = Bundle()
                    bundle.putString("order_id", order.id.toString())
                    bundle.putString("order_key", order.order_key)
                    bundle.putString("total_amount", order.total)
                    // A null line_items list makes this force-unwrap throw, which aborts the click
                    // before the payment screen is started.
                    bundle.putString("total_item", "" + order.line_items!!.size)
                    bundle.putString("calling_class", "myOrder")

                    val orderKey = order.order_key
                    val url = NewSharedPreference.getInstance().selectedNewStore!!.site_url
                    // Builds the pay-for-order page address from the store's site_url, the order
                    // id and its order key. With site_url U, order 42 and key K it becomes
                    // U/checkout/order-pay/42/?pay_for_order=true&key=K.
                    val checkOutUrl = "$url/checkout/order-pay/$orderId/?pay_for_order=true&key=$orderKey"
                    val newIntent = Intent(
                        CustomerMyOrdersFragment.appContext!!, CustomerPaymentWebviewActivity::class.java
                    )
                    // The payment screen receives its values in this nested Bundle, stored under
                    // the "extra" key: the checkout URL, a slug from the onlyPayment string
                    // resource, the order id and the Const.FROM_PAYMENT_ACTIVITY marker.
                    val strCheckOutUrlBundle = Bundle()
                    strCheckOutUrlBundle.putString("checkOutUrl", checkOutUrl)
                    strCheckOutUrlBundle.putString(
                        "slug", CustomerMyOrdersFragment.appContext!!.getString(R.string.onlyPayment)
                    )
                    strCheckOutUrlBundle.putString(
                        "order_id", orderId.toString()
                    )
                    strCheckOutUrlBundle.putString(
                        "callingClass",
                        Const.FROM_PAYMENT_ACTIVITY
                    )
                    newIntent.putExtra("extra", strCheckOutUrlBundle)
                    // NEW_TASK lets the start work outside an existing task. CLEAR_TOP finishes
                    // any activities above an existing instance of the payment screen in its task.
                    // The start casts appContext to Activity, so appContext must hold an Activity
                    // at tap time.
                    newIntent.flags = Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TOP
                    (CustomerMyOrdersFragment.appContext as Activity).startActivity(newIntent)
                }
            }


            // Tapping the order card opens its details. Every value is read from the order
            // captured at bind time, so a tap always reflects the order this row was last bound
            // to.
            _linearOrderList.setOnClickListener {
                // Adds each line item's price once, with no quantity factor. Prices 10.0 and 5.5
                // give 15.5. If a price does not parse, the loop stops there and the sum keeps
                // only the items before it, so a failure on the second of three items leaves the
                // first price alone.
                var _totalprice = 0.0
                try {
                    for (i in 0 until order.line_items!!.size) {
                        _totalprice += order.line_items!![i].price.toString().toDouble()
                    }
                    Log.e("_totalprice", _totalprice.toString())
                } catch (ee: Exception) {
                }
                val bundle = Bundle()
                try {
                    // Only the exact stored value "1" opens the details activity. Any other value,
                    // including a missing one, hands the data to
                    // CustomerMyOrdersFragment.OrderClick instead.
                    if (NewSharedPreference.getInstance().getString("isOrder") == "1") {
                        val intent = Intent(
                            CustomerMyOrdersFragment.appContext!!, CustomerMyOrderDetailsActivity::class.java
                        )

                        bundle.putString(
                            "orderId",
                            order.id.toString()
                        )
                        bundle.putString(
                            "orderId",
                            order.id.toString()
                        )
                        bundle.putString(
                            "status", order.status.toString()
                        )
                        bundle.putString(
                            "createdDate",
                            order.date_created.toString()
                        )
                        // Billing, shipping and the money fields below are force-unwrapped. If any
                        // of them is null, the outer catch swallows the exception and the tap does
                        // nothing.
                        bundle.putString(
                            "email",
                            order.billing!!.email.toString()
                        )
                        bundle.putString(
                            "paymentMethod",
                            order.payment_method_title.toString()
                        )
                        bundle.putString(
                            "name",
                            order.billing!!.first_name.toString() + " " + order.billing!!.last_name
                        )
                        bundle.putString(
                            "billingCompany",
                            order.billing!!.company.toString()
                        )

                        bundle.putString(
                            "_bemail",
                            order.billing!!.email.toString()
                        )
                        bundle.putString(
                            "_bphone",
                            order.billing!!.phone.toString()
                        )
                        // Address parts are joined with ", " after toString, so a null part
                        // appears as literal text. A missing address_2 gives "A, null, City". The
                        // name keys work the same way, with a space between the two parts.
                        bundle.putString(
                            "_address",
                            order.billing!!.address_1.toString() + ", " + order.billing!!.address_2.toString() + ", " + order.billing!!.city
                        )
                        bundle.putString(
                            "_bstate",
                            order.billing!!.state.toString()
                        )
                        bundle.putString(
                            "bcountry",
                            order.billing!!.country.toString()
                        )
                        bundle.putString(
                            "bpostcode",
                            order.billing!!.postcode.toString()
                        )

                        //Shipping Address
                        bundle.putString(
                            "shippingName",
                            order.shipping!!.first_name.toString() + " " + order.shipping!!.last_name
                        )
                        bundle.putString(
                            "scompany",
                            order.shipping!!.company.toString()
                        )
                        bundle.putString(
                            "saddress",
                            order.shipping!!.address_1.toString() + ", " + order.shipping!!.address_2.toString() + ", " + order.shipping!!.city
                        )
                        bundle.putString(
                            "sstate",
                            order.shipping!!.state.toString()
                        )
                        bundle.putString(
                            "scountry",
                            order.shipping!!.country.toString()
                        )
                        bundle.putString(
                            "spostCode",
                            order.shipping!!.postcode.toString()
                        )

                        //ProductPrice Details Calculation...
                        bundle.putString(
                            "discountTax",
                            order.discount_tax!!.toString()
                        )
                        bundle.putString(
                            "discountTotal",
                            order.discount_total!!.toString()
                        )
                        bundle.putString(
                            "shippingTax",
                            order.shipping_tax!!.toString()
                        )
                        bundle.putString(
                            "shippingTotal",
                            order.shipping_total!!.toString()
                        )
                        bundle.putString(
                            "cartTax",
                            order.cart_tax!!.toString()
                        )
                        bundle.putString(
                            "totalTax",
                            order.total_tax!!.toString()
                        )
                        bundle.putString(
                            "total",
                            order.total!!.toString()
                        )
                        // Stored as a Double, unlike every other value here, which is a String. It
                        // holds the line-item price sum computed when the tap began.
                        bundle.putDouble("_totalprice", _totalprice)
                        bundle.putString(
                            "notes",
                            order.customer_note!!.toString()
                        )
                        intent.putExtra("extra", bundle)
                        // Uses appContext directly with no task flags, so that context must still
                        // be alive when the card is tapped.
                        CustomerMyOrdersFragment.appContext!!.startActivity(intent)

                    } else {

                        // Recomputes the same price sum into a local that shadows the outer one.
                        // Both loops read the same line_items, so the value passed on equals the
                        // outer result.
                        var _totalprice = 0.0
                        try {
                            for (i in 0 until order.line_items!!.size) {
                                _totalprice += order.line_items!![i].price.toString().toDouble()
                            }
                            Log.e("_totalprice", _totalprice.toString())
                        } catch (ee: Exception) {
                        }
                        // Every argument except line_items and the price sum is a String passed by
                        // position. Swapping two of them still compiles, so the order must match
                        // OrderClick's parameter list exactly. The derived strings are built the
                        // same way as the Bundle values above.
                        CustomerMyOrdersFragment.OrderClick(
                            order.id
                                .toString(),
                            order.status
                                .toString(),
                            order.date_created.toString(),
                            order.billing!!.email
                                .toString(),
                            order.payment_method_title.toString(),
                            order.line_items,
                            order.billing!!.first_name
                                .toString() + " " + order.billing!!.last_name,
                            order.billing!!.company
                                .toString(),
                            order.billing!!.email
                                .toString(),
                            order.billing!!.phone
                                .toString(),
                            order.billing!!.address_1
                                .toString() + ", " + order.billing!!.address_2
                                .toString() + ", " + order.billing!!.city
                                .toString(),
                            order.billing!!.state
                                .toString(),
                            order.billing!!.country
                                .toString(),
                            order.billing!!.postcode
                                .toString(),
                            order.shipping!!.first_name
                                .toString() + " " + order.shipping!!.last_name
                                .toString(),
                            order.shipping!!.company
                                .toString(),
                            order.shipping!!.address_1
                                .toString() + ", " + order.shipping!!.address_2
                                .toString() + ", " + order.shipping!!.city
                                .toString(),
                            order.shipping!!.state
                                .toString(),
                            order.shipping!!.country
                                .toString(),
                            order.shipping!!.postcode
                                .toString(),
                            order.discount_tax!!
                                .toString(),
                            order.discount_total!!
                                .toString(),
                            order.shipping_tax!!
                                .toString(),
                            order.shipping_total!!
                                .toString(),
                            order.cart_tax!!.toString(),
                            order.total_tax!!.toString(),
                            order.total!!
                                .toString(),
                            _totalprice,
                            order.customer_note!!
                                .toString()
                        )

                    }
                } catch (e: Exception) {

                }

            }


            // The product button repeats the card listener step for step. A change to the details
            // payload or to the "isOrder" routing has to be made in both listeners, or the two
            // taps will open different data.
            _linearproduct.setOnClickListener {
                var _totalprice = 0.0
                try {
                    for (i in 0 until order.line_items!!.size) {
                        _totalprice += order.line_items!![i].price.toString().toDouble()
                    }
                    Log.e("_totalprice", _totalprice.toString())
                } catch (ee: Exception) {
                }
                val bundle = Bundle()
                try {
                    // The same "isOrder" switch as the card listener. Only "1" opens the details
                    // activity, and anything else goes to the fragment callback.
                    if (NewSharedPreference.getInstance().getString("isOrder") == "1") {
                        val intent = Intent(
                            CustomerMyOrdersFragment.appContext!!, CustomerMyOrderDetailsActivity::class.java
                        )

                        bundle.putString(
                            "orderId",
                            order.id.toString()
                        )
                        bundle.putString(
                            "orderId",
                            order.id.toString()
                        )
                        bundle.putString(
                            "status", order.status.toString()
                        )
                        bundle.putString(
                            "createdDate",
                            order.date_created.toString()
                        )
                        bundle.putString(
                            "email",
                            order.billing!!.email.toString()
                        )
                        bundle.putString(
                            "paymentMethod",
                            order.payment_method_title.toString()
                        )
                        bundle.putString(
                            "name",
                            order.billing!!.first_name.toString() + " " + order.billing!!.last_name
                        )
                        bundle.putString(
                            "billingCompany",
                            order.billing!!.company.toString()
                        )

                        bundle.putString(
                            "_bemail",
                            order.billing!!.email.toString()
                        )
                        bundle.putString(
                            "_bphone",
                            order.billing!!.phone.toString()
                        )
                        bundle.putString(
                            "_address",
                            order.billing!!.address_1.toString() + ", " + order.billing!!.address_2.toString() + ", " + order.billing!!.city
                        )
                        bundle.putString(
                            "_bstate",
                            order.billing!!.state.toString()
                        )
                        bundle.putString(
                            "bcountry",
                            order.billing!!.country.toString()
                        )
                        bundle.putString(
                            "bpostcode",
                            order.billing!!.postcode.toString()
                        )

                        //Shipping Address
                        bundle.putString(
                            "shippingName",
                            order.shipping!!.first_name.toString() + " " + order.shipping!!.last_name
                        )
                        bundle.putString(
                            "scompany",
                            order.shipping!!.company.toString()
                        )
                        bundle.putString(
                            "saddress",
                            order.shipping!!.address_1.toString() + ", " + order.shipping!!.address_2.toString() + ", " + order.shipping!!.city
                        )
                        bundle.putString(
                            "sstate",
                            order.shipping!!.state.toString()
                        )
                        bundle.putString(
                            "scountry",
                            order.shipping!!.country.toString()
                        )
                        bundle.putString(
                            "spostCode",
                            order.shipping!!.postcode.toString()
                        )

                        //ProductPrice Details Calculation...
                        bundle.putString(
                            "discountTax",
                            order.discount_tax!!.toString()
                        )
                        bundle.putString(
                            "discountTotal",
                            order.discount_total!!.toString()
                        )
                        bundle.putString(
                            "shippingTax",
                            order.shipping_tax!!.toString()
                        )
                        bundle.putString(
                            "shippingTotal",
                            order.shipping_total!!.toString()
                        )
                        bundle.putString(
                            "cartTax",
                            order.cart_tax!!.toString()
                        )
                        bundle.putString(
                            "totalTax",
                            order.total_tax!!.toString()
                        )
                        bundle.putString(
                            "total",
                            order.total!!.toString()
                        )
                        // The price sum computed at the start of this listener, with the same
                        // partial-sum behaviour when a line-item price does not parse.
                        bundle.putDouble("_totalprice", _totalprice)
                        bundle.putString(
                            "notes",
                            order.customer_note!!.toString()
                        )
                        intent.putExtra("extra", bundle)
                        CustomerMyOrdersFragment.appContext!!.startActivity(intent)

                    } else {

                        var _totalprice = 0.0
                        try {
                            for (i in 0 until order.line_items!!.size) {
                                _totalprice += order.line_items!![i].price.toString().toDouble()
                            }
                            Log.e("_totalprice", _totalprice.toString())
                        } catch (ee: Exception) {
                        }
                        // The same positional argument list as the card listener's callback. Both
                        // calls must change together when OrderClick's parameters change.
                        CustomerMyOrdersFragment.OrderClick(
                            order.id
                                .toString(),
                            order.status
                                .toString(),
                            order.date_created.toString(),
                            order.billing!!.email
                                .toString(),
                            order.payment_method_title.toString(),
                            order.line_items,
                            order.billing!!.first_name
                                .toString() + " " + order.billing!!.last_name,
                            order.billing!!.company
                                .toString(),
                            order.billing!!.email
                                .toString(),
                            order.billing!!.phone
                                .toString(),
                            order.billing!!.address_1
                                .toString() + ", " + order.billing!!.address_2
                                .toString() + ", " + order.billing!!.city
                                .toString(),
                            order.billing!!.state
                                .toString(),
                            order.billing!!.country
                                .toString(),
                            order.billing!!.postcode
                                .toString(),
                            order.shipping!!.first_name
                                .toString() + " " + order.shipping!!.last_name
                                .toString(),
                            order.shipping!!.company
                                .toString(),
                            order.shipping!!.address_1
                                .toString() + ", " + order.shipping!!.address_2
                                .toString() + ", " + order.shipping!!.city
                                .toString(),
                            order.shipping!!.state
                                .toString(),
                            order.shipping!!.country
                                .toString(),
                            order.shipping!!.postcode
                                .toString(),
                            order.discount_tax!!
                                .toString(),
                            order.discount_total!!
                                .toString(),
                            order.shipping_tax!!
                                .toString(),
                            order.shipping_total!!
                                .toString(),
                            order.cart_tax!!.toString(),
                            order.total_tax!!.toString(),
                            order.total!!
                                .toString(),
                            _totalprice,
                            order.customer_note!!
                                .toString()
                        )

                    }
                } catch (e: Exception) {

                }

            }

        }
    }


    /**
     * Inflates with the parent so the card gets the RecyclerView's layout params, but attachToRoot
     * is false because RecyclerView attaches the view itself.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DogsViewHolder {
        return DogsViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.my_orders_list_item, parent, false)
        )
    }

    class AppListViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Calls inside binds are qualified with CustomerMyOrdersFragment, so they reach that class's
     * OrderClick, not the function declared in this companion object.
     */
    companion object {
        fun OrderClick(id: String) {
        }
    }
}
