/*
 * Robolectric tests that drive the checkout screen from a one-row cart through to a placed order,
 * then check the order the backend records, the total shown and the payment page that opens.
 * checkout() fills the cart and opens checkout on top of it. pickCountry() and choose() work on
 * the form's country spinner and its two radio groups, and each waits for options that load
 * asynchronously before it acts. The first test has to fill the fields and pick a country,
 * shipping and payment before it taps Place order. The order found at the backend and the payment
 * activity are then checked in turn.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.Spinner
import android.webkit.WebView
import com.velvemex.app234724.CartScreens
import com.velvemex.app234724.CartScreens.text
import com.velvemex.app234724.Mvvm.views.activity.PaymentWebview.CustomerPaymentWebviewActivity
import com.velvemex.app234724.R
import com.velvemex.app234724.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class CustomerCheckoutFragmentTest {
    @get:Rule
    val app = RunningApp()

    private fun checkout(): CustomerCheckoutFragment {
        // The totals asserted below depend on this row: two units at 28.00 come to 56.00 before
        // tax and shipping.
        CartScreens.fill(listOf("104", "Round Velvet Bolster", "28.00", "8", "true", "2"))
        return CartScreens.openCheckout(app, CartScreens.openCart(app))
    }

    /**
     * Only direct children of the checkout form are searched, and the first Spinner among them is
     * taken as the country picker; first() throws if there is none.
     */
    private fun countries(checkout: CustomerCheckoutFragment): Spinner =
        checkout.requireView().findViewById<LinearLayout>(R.id._linearCheckoutFields).let { form ->
            (0 until form.childCount).map { form.getChildAt(it) }.filterIsInstance<Spinner>().first()
        }

    /** Picks the country named [name], then waits for the shipping methods of its zone. */
    private fun pickCountry(checkout: CustomerCheckoutFragment, name: String) {
        val spinner = countries(checkout)
        val group = checkout.requireView().findViewById<RadioGroup>(R.id._radioShipping)
        // The labels are captured before the selection changes, so the wait below ends only when
        // the new country's shipping options have replaced the old ones.
        val before = options(group)
        // This selects the first position whose item equals name; first() throws
        // NoSuchElementException if the country is not in the list.
        spinner.setSelection((0 until spinner.count).first { spinner.getItemAtPosition(it) == name })
        app.idleUntil { options(group).isNotEmpty() && options(group) != before }
    }

    /**
     * Every child is cast to RadioButton, so any other kind of child in the group throws
     * ClassCastException.
     */
    private fun options(group: RadioGroup) = (0 until group.childCount).map { (group.getChildAt(it) as RadioButton).text.toString() }

    private fun choose(checkout: CustomerCheckoutFragment, groupId: Int, label: String) {
        val group = checkout.requireView().findViewById<RadioGroup>(groupId)
        // The options fill in asynchronously, so this waits for one that matches before clicking;
        // matching by prefix also finds a label with more text after the given words.
        app.idleUntil { options(group).any { it.startsWith(label) } }
        (0 until group.childCount).map { group.getChildAt(it) }.first { (it as RadioButton).text.startsWith(label) }.performClick()
    }

    @Test
    fun aCartCheckedOutIsAnOrderOfTheSiteThatItsPaymentPagePays() {
        val checkout = checkout()
        val form = checkout.requireView().findViewById<LinearLayout>(R.id._linearCheckoutFields)
        val fields = (0 until form.childCount).map { form.getChildAt(it) }.filterIsInstance<EditText>()
        // zip pairs the values with the form's EditTexts in layout order and stops at the shorter
        // list; the empty string leaves the sixth field blank.
        listOf("Ada", "Lind", "1 Loom Street", "Springfield", "62701", "", "ada@example.com").zip(fields).forEach { (value, field) -> field.setText(value) }
        pickCountry(checkout, "United States (US)")
        choose(checkout, R.id._radioShipping, "Flat rate")
        choose(checkout, R.id._radioPayment, "Cash on delivery")

        checkout.requireView().findViewById<View>(R.id._buttonPlaceOrder).performClick()
        val application = shadowOf(RuntimeEnvironment.getApplication())
        // peekNextStartedActivity does not consume the intent, so nextStartedActivity further down
        // still finds it.
        app.idleUntil { application.peekNextStartedActivity() != null }

        // 2 x 28.00, 10% tax, 5.00 shipping: a guest's order, pending until paid
        val order = app.backend.orders.orders.single { it["customer_id"].asInt == 0 }
        // 2 × 28.00 = 56.00, plus 10% tax of 5.60 gives 61.60, and 5.00 of flat-rate shipping
        // makes 66.60.
        assertEquals("66.60", order["total"].asString)
        assertEquals(0, order["customer_id"].asInt)
        assertEquals("US", order["billing"].asJsonObject["country"].asString)
        assertEquals("pending", order["status"].asString)
        // Placing the order is expected to empty the cart, but that happens asynchronously, so the
        // test waits for it.
        app.idleUntil { CartScreens.quantities().isEmpty() }
        assertTrue(CartScreens.quantities().isEmpty())

        val payment = Robolectric.buildActivity(CustomerPaymentWebviewActivity::class.java, application.nextStartedActivity).setup().get()
        val page = shadowOf(payment.findViewById<WebView>(R.id._webView)).lastLoadedUrl
        // The payment page is the site's order-pay URL for this order id, with pay_for_order=true
        // and the order's key.
        assertEquals(app.backend.siteRoot + "checkout/order-pay/${order["id"].asInt}/?pay_for_order=true&key=${order["order_key"].asString}", page)
        // This fetches the page over the network, and the next assertion expects that fetch to
        // leave the order's status as processing.
        URL(page).readText()
        assertEquals("processing", order["status"].asString)
    }

    @Test
    fun theChosenShippingCostIsInTheTotal() {
        val checkout = checkout()
        pickCountry(checkout, "United States (US)")
        // Before any shipping is chosen, the total is the items plus tax: 56.00 + 5.60 = 61.60.
        assertEquals("$61.60", text(checkout, R.id._textTotal))

        choose(checkout, R.id._radioShipping, "Flat rate")
        // Flat rate adds 5.00, giving 66.60, and Local pickup below adds nothing, which returns
        // the total to 61.60.
        assertEquals("$66.60", text(checkout, R.id._textTotal))
        choose(checkout, R.id._radioShipping, "Local pickup")
        assertEquals("$61.60", text(checkout, R.id._textTotal))

        pickCountry(checkout, "Canada")
        choose(checkout, R.id._radioShipping, "International shipping")
        // The Canadian zone's International shipping adds 15.00: 61.60 + 15.00 = 76.60.
        assertEquals("$76.60", text(checkout, R.id._textTotal))
    }

    @Test
    fun theCountryListLeavesOutTheExceptCountries() {
        val spinner = countries(checkout())

        val names = (0 until spinner.count).map { spinner.getItemAtPosition(it).toString() }

        // The comparison is against the exact list, so both the order and the absence of any other
        // country are checked.
        assertEquals(listOf("Australia", "Canada", "Germany", "United Kingdom (UK)", "United States (US)"), names)
    }
}
