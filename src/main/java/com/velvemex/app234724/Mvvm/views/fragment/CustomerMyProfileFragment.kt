/*
 * Loads the customer's names and billing and shipping addresses, lets the user edit them with a
 * country and state picker per address, and sends them back. Customer details and the country list
 * arrive from two view models in either order. Each answer is stored in a field and calls
 * pickers(), which builds the spinners only once both are present. Each spinner's tag holds the
 * list its adapter shows, at the same positions. save() reads the selected entries back through
 * those tags, so the pickers must exist before a save.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.velvemex.app234724.Mvvm.model.response.CountryDataResponse.CustomerCountryDataResponse
import com.velvemex.app234724.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.velvemex.app234724.Mvvm.model.response.UserDetails.Billing
import com.velvemex.app234724.Mvvm.model.response.UserDetails.CustomerUserDetailsModel
import com.velvemex.app234724.Mvvm.model.response.UserDetails.Shipping
import com.velvemex.app234724.Mvvm.viewmodel.CustomerCountryDataViewModel
import com.velvemex.app234724.Mvvm.viewmodel.CustomerUserDetailsViewModel
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

/**
 * My profile: the customer's names and billing and shipping addresses from the site, each address
 * with a country picker (the countries less the shop's excepted one, the saved country first) and
 * a picker of that country's states; save sends them and shows what the site kept.
 */
class CustomerMyProfileFragment : Fragment() {
    /**
     * Its userDetails carries the loaded customer and userDetails_ the customer returned after a
     * save; both feed show().
     */
    private lateinit var viewModel: CustomerUserDetailsViewModel
    /**
     * Null until the first customer arrives; pickers() waits on it.
     */
    private var details: CustomerUserDetailsModel? = null
    /**
     * Null until the country list arrives; pickers() waits on it too.
     */
    private var countries: List<CustomerCountryDataResponse>? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_customer_my_profile, container, false)
        view.findViewById<TextView>(R.id._tootlbarHeading).setText(R.string.my_profile)
        themeToolbar(this, view)
        viewModel = ViewModelProvider(this)[CustomerUserDetailsViewModel::class.java]
        viewModel.userDetails.observe(viewLifecycleOwner) { show(it) }
        viewModel.userDetails_.observe(viewLifecycleOwner) {
            Toast.makeText(requireContext(), R.string.profile_saved, Toast.LENGTH_LONG).show()
            show(it)
        }
        val countryData = ViewModelProvider(this)[CustomerCountryDataViewModel::class.java]
        countryData.countryResponse.observe(viewLifecycleOwner) {
            countries = it
            pickers()
        }
        view.findViewById<View>(R.id.buttonSave).setOnClickListener { save() }
        viewModel.fetchUserDetails("")
        countryData.fetchCountryData("")
        return view
    }

    /**
     * Billing and shipping reuse the same field and spinner ids, so every lookup must be scoped to
     * one address block.
     */
    private fun block(id: Int) = requireView().findViewById<View>(id)

    private fun show(customer: CustomerUserDetailsModel) {
        details = customer
        requireView().findViewById<EditText>(R.id.editFirstName).setText(customer.first_name.orEmpty())
        requireView().findViewById<EditText>(R.id.editLastName).setText(customer.last_name.orEmpty())
        val gson = Gson()
        for ((id, address) in listOf(R.id.billing to customer.billing, R.id.shipping to customer.shipping)) {
            // A null address becomes an empty object, so every field in that block is cleared
            // rather than left as it was.
            val fields = gson.toJsonTree(address ?: JsonObject()).asJsonObject
            // Only JSON primitives are shown; a missing, null or nested value clears the field.
            for ((key, field) in FIELDS) block(id).findViewById<EditText>(field)
                .setText(fields[key]?.takeIf { it.isJsonPrimitive }?.asString.orEmpty())
        }
        // This also runs after a save, so the pickers rebuild with the newly saved country and
        // state placed first.
        pickers()
    }

    /** Once both the customer and the countries are in: each address's pickers, and save. */
    private fun pickers() {
        // Returns until both answers are in; whichever arrives second builds the pickers.
        val customer = details ?: return
        val all = countries ?: return
        val except = Helper.shopSetting("woocommerce_all_except_countries")
        // the setting holds one code, or (as the site gives it) a list of them
        fun allowed(notValue: (SettingResponse) -> (CustomerCountryDataResponse) -> Boolean,
                    notEqual: (String) -> (CustomerCountryDataResponse) -> Boolean) = when (val codes = except?.value) {
            // With no setting value, every country is offered.
            null -> all
            is List<*> -> codes.fold(all) { kept, code -> kept.filter(notEqual(code.toString())) }
            else -> all.filter(notValue(except!!))
        }
        countryPicker(block(R.id.billing), allowed(::CustomerMyProfileBillingCountryCodeNotValue, ::CustomerMyProfileBillingCountryCodeNotEqual),
            customer.billing?.country, customer.billing?.state, ::CustomerMyProfileBillingCountryCodeNotEqual)
        countryPicker(block(R.id.shipping), allowed(::CustomerMyProfileShippingCountryCodeNotValue, ::CustomerMyProfileShippingCountryCodeNotEqual),
            customer.shipping?.country, customer.shipping?.state, ::CustomerMyProfileShippingCountryCodeNotEqual)
        // The save button appears only now, because address() casts the spinner tags that only
        // countryPicker and statePicker set.
        requireView().findViewById<View>(R.id.progressBar).visibility = View.GONE
        requireView().findViewById<View>(R.id.buttonSave).visibility = View.VISIBLE
    }

    private fun countryPicker(block: View, allowed: List<CustomerCountryDataResponse>, saved: Any?, savedState: Any?,
                              notEqual: (String) -> (CustomerCountryDataResponse) -> Boolean) {
        // A null saved country gives an empty code, which matches no country, so the placeholder
        // comes first.
        val code = saved?.toString().orEmpty()
        // If saved "IN" is among the allowed countries, the list is [IN, …the rest]. Otherwise a
        // placeholder with an empty code takes position 0, followed by the countries notEqual lets
        // through.
        val list = listOf(allowed.firstOrNull { it.code == code } ?: CustomerCountryDataResponse("", getString(R.string.select_country))) +
            allowed.filter(notEqual(code))
        val spinner = block.findViewById<Spinner>(R.id.spinnerCountry)
        // The tag maps selectedItemPosition back to a country when address() runs.
        spinner.tag = list
        spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, list.map { it.name })
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            // Only position 0 (the saved country) keeps the saved state; any other country starts
            // at the state placeholder.
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) =
                statePicker(block, list[position], savedState.takeIf { position == 0 })
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        // Builds the state picker for the first entry at once, without waiting for a selection
        // event.
        statePicker(block, list[0], savedState)
    }

    /** The country's states, the saved one first; no picker where the country has no states. */
    private fun statePicker(block: View, country: CustomerCountryDataResponse, saved: Any?) {
        val states = country.states.orEmpty()
        val code = saved?.toString().orEmpty()
        // This is the same saved-first ordering as the countries: a matching state leads,
        // otherwise a placeholder with an empty code does.
        val list = listOf(states.firstOrNull { it.code == code } ?: CustomerCountryDataResponse.State("", getString(R.string.select_state))) +
            states.filter { it.code != code }
        val spinner = block.findViewById<Spinner>(R.id.spinnerState)
        spinner.visibility = if (states.isEmpty()) View.GONE else View.VISIBLE
        // A country with no states stores an empty tag, so address() finds no entry and sends an
        // empty state.
        spinner.tag = if (states.isEmpty()) emptyList() else list
        spinner.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_spinner_dropdown_item, list.map { it.name })
    }

    /** An address as its fields and pickers stand, in the site's names. */
    private fun address(block: View) = JsonObject().apply {
        for ((key, field) in FIELDS) addProperty(key, block.findViewById<EditText>(field).text.toString().trim())
        val country = block.findViewById<Spinner>(R.id.spinnerCountry)
        // The placeholder at position 0 sends its empty code as the country.
        addProperty("country", ((country.tag as List<*>)[country.selectedItemPosition] as CustomerCountryDataResponse).code)
        val state = block.findViewById<Spinner>(R.id.spinnerState)
        // getOrNull covers the empty tag set for countries without states.
        addProperty("state", ((state.tag as List<*>).getOrNull(state.selectedItemPosition) as CustomerCountryDataResponse.State?)?.code.orEmpty())
    }

    private fun save() {
        val gson = Gson()
        // The progress bar is hidden again by pickers() once userDetails_ answers and show() runs.
        requireView().findViewById<View>(R.id.progressBar).visibility = View.VISIBLE
        viewModel.sendUserDetails(
            requireView().findViewById<EditText>(R.id.editFirstName).text.toString().trim(),
            requireView().findViewById<EditText>(R.id.editLastName).text.toString().trim(),
            gson.fromJson(address(block(R.id.billing)), Billing::class.java),
            gson.fromJson(address(block(R.id.shipping)), Shipping::class.java),
            ArrayList()
        )
    }

    companion object {
        /** The address fields typed in, by their names on the site. */
        private val FIELDS = listOf(
            "first_name" to R.id.editAddressFirstName, "last_name" to R.id.editAddressLastName, "company" to R.id.editCompany,
            "address_1" to R.id.editAddress1, "address_2" to R.id.editAddress2, "city" to R.id.editCity,
            "postcode" to R.id.editPostcode, "email" to R.id.editAddressEmail, "phone" to R.id.editPhone
        )

        fun newInstance() = CustomerMyProfileFragment()
    }
}
