/*
 * Two view-model observers, for the checkout fields and the countries, each call form, which
 * builds the address inputs only once both lists are present. The first country selection then
 * fetches the shipping methods for that address, while the payment methods are fetched once when
 * the view is created. Taps on either radio group land in the two methodclick callbacks, which
 * fill shippingLine and payment. placeOrder refuses to go on until the form passes its checks and
 * both are set. The order body is built off the main thread from the stored cart rows, and the
 * created-order reply drives ordered.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.content.Intent
import android.os.Bundle
import android.text.InputType
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.velvemex.app234724.Mvvm.model.request.ApplicableShippingMethodsRequest.ShippingMethodsRequest
import com.velvemex.app234724.Mvvm.model.response.CountryDataResponse.CustomerCountryDataResponse
import com.velvemex.app234724.Mvvm.model.response.CreateOrderResponse.CustomerCreateOrderResponse
import com.velvemex.app234724.Mvvm.model.response.CustomCheckout.CheckoutField
import com.velvemex.app234724.Mvvm.presenter.PaymentMethodsClick
import com.velvemex.app234724.Mvvm.presenter.ShippingMethodsClick
import com.velvemex.app234724.Mvvm.services.AmsServices
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.utils.UtilsValidation
import com.velvemex.app234724.Mvvm.viewmodel.CustomerCheckoutFieldsViewModel
import com.velvemex.app234724.Mvvm.viewmodel.CustomerCountryDataViewModel
import com.velvemex.app234724.Mvvm.viewmodel.CustomerCreateOrderViewModel
import com.velvemex.app234724.Mvvm.views.activity.PaymentWebview.CustomerPaymentWebviewActivity
import com.velvemex.app234724.R
import com.velvemex.app234724.RoomDatabase.AppDataBase
import com.velvemex.app234724.Utils.Const
import com.velvemex.app234724.Utils.Helper
import io.reactivex.Completable
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The checkout: the address form that the site's checkout fields make (a country picker less the
 * shop's except-countries, and the chosen country's states), the shipping methods of the country
 * (the chosen one's cost added to the cart's total) and the payment methods; then the order (a
 * guest's where no customer is signed in) of the cart table's rows, after which the cart is
 * cleared and the order paid on the site's order-pay page in CustomerPaymentWebviewActivity.
 * Arguments: the cart's "coupon", "points" and "total" (as the site priced it).
 */
class CustomerCheckoutFragment : Fragment(), ShippingMethodsClick, PaymentMethodsClick {
    /**
     * Holds the shipping, payment, cart-read and cart-clear subscriptions; clear() in
     * onDestroyView drops them but leaves the container usable for a recreated view.
     */
    private val disposable = CompositeDisposable()
    private val services = AmsServices()
    /**
     * Assigned in onCreateView before the place-order button is wired, so placeOrder and its async
     * callback always find it set.
     */
    private lateinit var orders: CustomerCreateOrderViewModel
    /**
     * Null until the site's checkout fields arrive; a reply with no billing list becomes an empty
     * list, which gives an empty form and an empty billing object.
     */
    private var fields: List<CheckoutField>? = null
    private var countries: List<CustomerCountryDataResponse>? = null
    /**
     * Maps each field key to its input, in the fields' order; two fields with the same key (or two
     * without one, both stored under "") keep only the last input.
     */
    private val inputs = LinkedHashMap<String, View>()
    /**
     * The spinners of the country and state fields, which placeOrder recognises by identity; they
     * stay null if no field has those types.
     */
    private var country: Spinner? = null
    private var state: Spinner? = null
    /**
     * The shipping line sent with the order; null until a shipping method is tapped and reset on
     * every country pick, so a method must be chosen again for the new country.
     */
    private var shippingLine: JsonObject? = null
    /**
     * Added to the cart total in showTotal; zero while no method is chosen.
     */
    private var shippingCost = 0.0
    /**
     * Id and title of the last tapped payment option.
     */
    private var payment: Pair<String, String>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_customer_checkout, container, false)
        // An empty listener makes the root clickable, so taps on blank areas stop here instead of
        // reaching views below.
        view.setOnClickListener { }
        themeToolbar(this, view)
        view.findViewById<TextView>(R.id._tootlbarHeading).setText(R.string.checkout)
        val checkoutFields = ViewModelProvider(this)[CustomerCheckoutFieldsViewModel::class.java]
        checkoutFields.checkoutFieldsResponse.observe(viewLifecycleOwner) {
            fields = it.billing.orEmpty()
            // Either list may arrive first; form returns early until both are present.
            form()
        }
        checkoutFields.getCheckoutFields("")
        val countryData = ViewModelProvider(this)[CustomerCountryDataViewModel::class.java]
        countryData.countryResponse.observe(viewLifecycleOwner) {
            countries = allowed(it.orEmpty())
            form()
        }
        countryData.fetchCountryData("")
        // Payment options do not depend on the address, so they are fetched once; a failure is
        // only logged and leaves the group empty, which keeps placeOrder from going past its
        // method check.
        disposable.add(services.getPaymentMethods(PAYMENT_METHODS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ methods ->
                options(R.id._radioPayment, methods.map { it.title.orEmpty() }) { methodclick(methods[it].id!!, methods[it].title!!) }
            }, { e -> Log.e("PaymentOptionApi", "$e") }))
        orders = ViewModelProvider(this)[CustomerCreateOrderViewModel::class.java]
        orders.createOrderResponse.observe(viewLifecycleOwner) { ordered(it) }
        orders.loading.observe(viewLifecycleOwner) { loading ->
            if (loading == false) {
                view.findViewById<View>(R.id.progressBar).visibility = View.GONE
                Toast.makeText(requireContext(), R.string.order_failed, Toast.LENGTH_LONG).show()
            }
        }
        view.findViewById<View>(R.id._buttonPlaceOrder).setOnClickListener { placeOrder() }
        // Before any shipping is chosen, this shows a shipping cost of zero and the argument total
        // as the total.
        showTotal(view)
        return view
    }

    /** The countries less the shop's except-countries (its setting holds one code or a list of them). */
    private fun allowed(list: List<CustomerCountryDataResponse>): List<CustomerCountryDataResponse> {
        // No such setting means no exclusion, and the list is returned unchanged.
        val except = Helper.shopSetting("woocommerce_all_except_countries") ?: return list
        // A value that is not a list goes whole to the single-value predicate; a list value is
        // applied code by code below.
        val codes = except.value as? List<*> ?: return list.filter(CustomerMyAddressCountryCodeNotValue(except))
        // Each code narrows the previous result: with codes [A, B], the list is filtered once by A
        // and the survivors again by B.
        return codes.fold(list) { kept, code -> kept.filter(CustomerMyAddressCountryCodeNotEqual(code.toString())) }
    }

    /** Lays out the form once the fields and the countries are in: a label and an input for each field. */
    private fun form() {
        // Both observers call here; whichever arrives first finds the other list still null and
        // returns.
        val fields = fields ?: return
        val countries = countries ?: return
        val form = requireView().findViewById<LinearLayout>(R.id._linearCheckoutFields)
        // Keeps the form from being built twice when an observer fires again after the inputs
        // exist.
        if (form.childCount > 0) return
        val preferences = NewSharedPreference.getInstance()
        for (field in fields) {
            val input: View = when (field.type) {
                "country" -> Spinner(requireContext()).also { spinner ->
                    country = spinner
                    // Spinner positions match indices in countries, which picked and placeOrder
                    // both rely on.
                    spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, countries.map { it.name })
                    spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                        // Fires on each selection, including the spinner's initial selection of
                        // its first item, so the first country's states and shipping load without
                        // a tap.
                        override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = picked(countries[position])
                        override fun onNothingSelected(parent: AdapterView<*>?) {}
                    }
                }
                "state" -> Spinner(requireContext()).also { state = it }
                else -> EditText(requireContext()).apply {
                    inputType = when (field.type) {
                        "email" -> InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_EMAIL_ADDRESS
                        "tel" -> InputType.TYPE_CLASS_PHONE
                        else -> InputType.TYPE_CLASS_TEXT
                    }
                    // When the IS_GUEST preference is true, the stored first and last names are
                    // prefilled; every other field starts blank.
                    if (preferences.getBoolean(Constants.IS_GUEST)) when (field.key) {
                        "first_name" -> setText(preferences.getString(Constants.name))
                        "last_name" -> setText(preferences.getString(Constants.lname))
                    }
                }
            }
            // Required fields get a trailing asterisk after their label.
            form.addView(TextView(requireContext()).apply { text = field.label + if (field.required == true) " *" else "" })
            form.addView(input)
            inputs[field.key.orEmpty()] = input
        }
    }

    /** A country picked: its states to pick from, and the shipping methods of its zone. */
    private fun picked(chosen: CustomerCountryDataResponse) {
        val states = chosen.states.orEmpty()
        // Replaces the state list; placeOrder reads the state by the same index into
        // chosen.states.
        state?.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, states.map { it.name })
        // An earlier shipping choice belonged to the previous country, so it is dropped and the
        // total falls back to the cart total until a new method is tapped.
        shippingLine = null
        shippingCost = 0.0
        showTotal(requireView())
        // Reads the postcode as typed at the moment of the pick; later edits do not fetch shipping
        // again.
        val postcode = (inputs["postcode"] as? EditText)?.text?.toString().orEmpty()
        // The request uses the country's first state (or an empty code), not whatever the state
        // spinner is later set to.
        disposable.add(services.getApplicableShippingMethods(SHIPPING_METHODS,
            ShippingMethodsRequest(chosen.code.orEmpty(), states.firstOrNull()?.code.orEmpty(), postcode))
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ methods ->
                options(R.id._radioShipping, methods.map { it.title + ": " + Helper.storePrice(it.cost) }) {
                    // Button i stands for methods[i], whose id, method id, cost and title are all
                    // required.
                    val method = methods[it]
                    methodclick(method.id!!, method.method_id!!, method.cost!!.toFloat(), method.title!!)
                }
            }, { e -> Log.e("ApplicableShipping", "$e") }))
    }

    /** Fills the radio group [id] with one button a label; a tap on one picks it. */
    private fun options(id: Int, labels: List<String>, pick: (Int) -> Unit) {
        val group = requireView().findViewById<RadioGroup>(id)
        // Clearing first lets a new country's shipping methods replace the old buttons instead of
        // piling up.
        group.removeAllViews()
        labels.forEachIndexed { i, label ->
            group.addView(RadioButton(requireContext()).apply {
                text = label
                // The RadioGroup keeps its buttons exclusive; the listener only reports the index
                // to the caller.
                setOnClickListener { pick(i) }
            })
        }
    }

    /**
     * Shipping callback, the four-argument overload; the cost goes into the line as a string under
     * total.
     */
    override fun methodclick(id: String, method_id: String, cost: Float, title: String) {
        shippingLine = JsonObject().apply {
            addProperty("method_id", method_id)
            addProperty("instance_id", id)
            addProperty("method_title", title)
            addProperty("total", "$cost")
        }
        // Going through the string keeps the printed float: 4.1f becomes "4.1" and then 4.1,
        // whereas widening the float directly gives 4.099999904632568.
        shippingCost = "$cost".toDouble()
        showTotal(requireView())
    }

    /**
     * Payment callback; only the last tapped option is kept.
     */
    override fun methodclick(id: String, title: String) {
        payment = id to title
    }

    /** The cart's total with the chosen shipping's cost. */
    private fun showTotal(view: View) {
        view.findViewById<TextView>(R.id._textShipping).text = Helper.storePrice(shippingCost)
        // Example: a total argument of 20.0 and a shipping cost of 4.5 show 24.5 in the store's
        // price format.
        view.findViewById<TextView>(R.id._textTotal).text = Helper.storePrice(requireArguments().getDouble("total") + shippingCost)
    }

    /** Checks the form and the methods, then orders the cart table's rows: the customer's order, or a guest's. */
    private fun placeOrder() {
        val billing = JsonObject()
        for (field in fields.orEmpty()) {
            // Spinners are matched by identity against the remembered country and state fields;
            // any other input that is not an EditText yields null, which is sent as an empty
            // string.
            val value = when (val input = inputs[field.key]) {
                country -> countries!![country!!.selectedItemPosition].code
                // The state's code comes from the selected country's list at the state spinner's
                // index; an empty list or an index out of range gives null.
                state -> countries!![country!!.selectedItemPosition].states?.getOrNull(state!!.selectedItemPosition)?.code
                is EditText -> input.text.toString().trim().also {
                    // Because && binds tighter than ||, the check fails for a required field left
                    // empty, or for an email field whose text is not a valid address even when it
                    // is optional; the first failing field gets the error and focus and stops the
                    // order.
                    if (field.required == true && it.isEmpty() || field.type == "email" && !UtilsValidation.isValidEmail(it)) {
                        input.error = getString(R.string.field_required)
                        input.requestFocus()
                        return
                    }
                }
                else -> null
            }
            billing.addProperty(field.key, value.orEmpty())
        }
        // A local copy lets the later lambda use the pair as non-null after the check below.
        val payment = payment
        // The form is checked before the methods, so field errors are shown first.
        if (shippingLine == null || payment == null) {
            Toast.makeText(requireContext(), R.string.choose_methods, Toast.LENGTH_LONG).show()
            return
        }
        // Shown here and hidden by the loading observer.
        requireView().findViewById<View>(R.id.progressBar).visibility = View.VISIBLE
        val args = requireArguments()
        val dao = AppDataBase.getAppDatabase(requireContext().applicationContext)!!.roomDao()!!
        // The cart rows are read from the Room table on an io thread; the order is then built and
        // sent on the main thread.
        disposable.add(Single.fromCallable { dao.products }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { rows ->
                val preferences = NewSharedPreference.getInstance()
                // The body starts from the cart's request body with the coupon and points the cart
                // passed in; points default to 0 when the argument is absent.
                val order = CustomerCartFragment.cartBody(rows, args.getString("coupon"), args.getInt("points")).apply {
                    addProperty("payment_method", payment.first)
                    addProperty("payment_method_title", payment.second)
                    // Left unpaid, because payment happens on the site's order-pay page that
                    // ordered opens.
                    addProperty("set_paid", false)
                    // A user id that is not a number gives customer id 0.
                    addProperty("customer_id", preferences.getString(Constants.user_id).toIntOrNull() ?: 0)
                    add("billing", billing)
                    // The shipping address is the billing address without email and phone;
                    // deepCopy keeps those removals from touching billing.
                    add("shipping", billing.deepCopy().apply { remove("email"); remove("phone") })
                    add("shipping_lines", JsonArray().apply { add(shippingLine) })
                }
                // The IS_GUEST flag picks the request: true sends the customer's order, false the
                // guest order.
                if (preferences.getBoolean(Constants.IS_GUEST)) orders.getCreateOrder(order) else orders.getCreateGuestOrder(order)
            })
    }

    /** The order is made: the cart is cleared, and the order's payment page opens. */
    private fun ordered(order: CustomerCreateOrderResponse) {
        val dao = AppDataBase.getAppDatabase(requireContext().applicationContext)!!.roomDao()!!
        // The cart is cleared in the background without waiting, and the payment page opens at
        // once.
        disposable.add(Completable.fromAction { dao.deleteAll() }.subscribeOn(Schedulers.io()).subscribe())
        val site = NewSharedPreference.getInstance().selectedNewStore!!.site_url
        val extra = Bundle().apply {
            // For order 57 with key k, the page is the site's checkout/order-pay/57/ path, with
            // pay_for_order=true and key=k as its query.
            putString("checkOutUrl", "$site/checkout/order-pay/${order.id}/?pay_for_order=true&key=${order.order_key}")
            putString("slug", getString(R.string.onlyPayment))
            putString("order_id", order.id.toString())
            putString("callingClass", Const.FROM_PAYMENT_ACTIVITY)
        }
        startActivity(Intent(requireContext(), CustomerPaymentWebviewActivity::class.java).putExtra(Const.extra, extra))
        // Leaves the checkout, so Back from the payment screen does not return to a finished form.
        parentFragmentManager.popBackStack()
    }

    override fun onDestroyView() {
        // Clears the subscriptions so that no callback touches the destroyed view.
        disposable.clear()
        super.onDestroyView()
    }

    companion object {
        /** The site's paths (relative to its root) of the shipping methods of an address and of the payment methods. */
        const val SHIPPING_METHODS = "shipping-methods"
        const val PAYMENT_METHODS = "payment-methods"
    }
}
