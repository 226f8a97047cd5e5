/*
 * Robolectric tests of the My orders list: paging, row contents, order details, status labels, the
 * Pay button and the empty state. openMyOrders() signs a customer in from the account screen and
 * opens My orders, leaving its fragment in orders. row() scrolls the list so that a row is bound
 * before it is read. The expected data comes from the backend's order records, which the tests may
 * edit or clear before opening the screen.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.Mvvm.views.activity.Authentication.NewCustomerLoginActivity
import com.velvemex.app234724.Mvvm.views.activity.MyOrders.CustomerMyOrdersActivity
import com.velvemex.app234724.Mvvm.views.activity.PaymentWebview.CustomerPaymentWebviewActivity
import com.velvemex.app234724.R
import com.velvemex.app234724.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CustomerMyOrdersFragmentTest {
    @get:Rule
    val app = RunningApp()

    private lateinit var orders: CustomerMyOrdersFragment
    /**
     * The getter looks the view up on each access and needs orders to have been set by
     * openMyOrders().
     */
    private val recycler get() = orders.requireView().findViewById<RecyclerView>(R.id._recyclerOrders)

    /** Mara's orders in the stand-in, newest first. */
    private val maras
        get() = app.backend.orders.orders.filter { it["customer_id"].asInt == 1101 }.sortedByDescending { it["date_created"].asString }

    /**
     * Each call consumes the most recently recorded activity intent.
     */
    private fun next() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity

    /** A guest taps the side menu's user icon, signs in as Mara from the account screen, then taps My orders. */
    private fun openMyOrders() {
        val main = app.launch()
        app.idleUntil { main.findViewById<View>(R.id.relateHamburger)?.visibility == View.VISIBLE }
        main.findViewById<View>(R.id.relateHamburger).performClick()
        app.idleUntil { main.supportFragmentManager.findFragmentByTag("FirstFragmentHome")?.view != null }
        main.supportFragmentManager.findFragmentByTag("FirstFragmentHome")!!.requireView().findViewById<View>(R.id._imageUser).performClick()
        app.idleUntil { main.supportFragmentManager.findFragmentByTag("FirstFragment")?.view != null }
        // The main activity stays paused while the sign-in activity runs and is resumed once that
        // activity finishes.
        app.main.pause()
        val login = Robolectric.buildActivity(NewCustomerLoginActivity::class.java, next()).setup().get()
        val form = login.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        form.findViewById<EditText>(R.id.editEmail).setText("mara@velvet.example")
        form.findViewById<EditText>(R.id.editPassword).setText("mara-pass-1")
        form.findViewById<View>(R.id.buttonSignIn).performClick()
        app.idleUntil { login.isFinishing }
        app.main.resume()
        main.supportFragmentManager.findFragmentByTag("FirstFragment")!!.requireView().findViewById<View>(R.id.textOrders).performClick()
        val screen = Robolectric.buildActivity(CustomerMyOrdersActivity::class.java, next()).setup().get()
        // The orders fragment is found by its tag in the My orders activity.
        orders = screen.supportFragmentManager.findFragmentByTag("MyOrders") as CustomerMyOrdersFragment
    }

    /** The row of the [i]th order, scrolled into view. */
    private fun row(i: Int): View {
        // RecyclerView binds only the rows near the viewport, so findViewHolderForAdapterPosition
        // returns null until the list has scrolled and laid out that position.
        recycler.scrollToPosition(i)
        app.idleUntil { recycler.findViewHolderForAdapterPosition(i) != null }
        return recycler.findViewHolderForAdapterPosition(i)!!.itemView
    }

    /**
     * The item count reaches the full total only after the paging adapter has loaded every page.
     */
    private fun loaded(count: Int) = app.idleUntil { orders.myOrderListPageAdapter.itemCount == count }

    @Test
    fun myOrdersListsTheCustomersOrdersPageByPage() {
        // a total in the millions, which a Float holds only to the nearest quarter
        maras[1].addProperty("total", "2345678.90")
        openMyOrders()
        // Twelve orders at ten per page take exactly two requests, page 1 and page 2.
        loaded(12)
        assertFalse(orders.requireView().findViewById<View>(R.id._progressOrders).isShown)

        assertEquals(maras.map { it["id"].asInt }, orders.myOrderListPageAdapter.snapshot().items.map { it.id })
        assertEquals(listOf("/site/orders?page=1&per_page=10", "/site/orders?page=2&per_page=10"),
            app.backend.requests.filter { it.startsWith("/site/orders") })
        // The newest order is pending, so its row ends with Pay; the oldest row, which is
        // completed, ends at Details.
        assertEquals(listOf("#1212", "Pending payment", "December 5, 2025", "$19.80", "Velvet Infinity Scarf × 1", "Details", "Pay"),
            app.shownTexts(row(0)))
        assertEquals(listOf("#1201", "Completed", "January 8, 2025", "$26.40", "Velvet Throw Midnight × 1", "Details"),
            app.shownTexts(row(11)))
        // The total shows with thousands grouping and to the exact cent.
        assertEquals("$2,345,678.90", row(1).findViewById<TextView>(R.id.totalPrice).text.toString())
    }

    @Test
    fun aTappedOrderShowsItsDetails() {
        openMyOrders()
        loaded(12)

        row(1).findViewById<View>(R.id._linearOrderList).performClick()
        app.idleUntil { orders.parentFragmentManager.findFragmentByTag("OrderDetailsFragment")?.view != null }

        val details = orders.parentFragmentManager.findFragmentByTag("OrderDetailsFragment")!!.requireView()
        // The wait lasts until both product lines are bound.
        app.idleUntil { details.findViewById<RecyclerView>(R.id._recyclerLines).childCount == 2 }
        // 56.00 + 12.00 = 68.00, less a 5.00 discount is 63.00, plus 15.00 shipping is 78.00, and
        // with 6.30 tax the total is 84.30.
        assertEquals(listOf("Order #1211", "Pending payment", "November 20, 2025", "Direct bank transfer",
            "Billing address", "Mara Quill\n12 Loom Street, Leeds\nGB\nLS1 4AP\nmara@velvet.example\n0113 496 0000",
            "Shipping address", "Mara Quill\n12 Loom Street, Leeds\nGB\nLS1 4AP",
            "Products", "Round Velvet Bolster × 2", "$56.00", "Silk Sleep Mask × 1", "$12.00",
            "Discount", "$5.00", "Shipping", "$15.00", "Tax", "$6.30", "Total", "$84.30", "Note", "Please gift wrap."),
            app.shownTexts(details))
    }

    @Test
    fun eachStatusShowsInWordsOrAsTheSiteGivesIt() {
        openMyOrders()
        loaded(12)

        val shown = (0 until 12).map { row(it).findViewById<TextView>(R.id.orderStatus).text.toString() }

        // Known statuses show in words, such as pending as Pending payment, while shipped, failed
        // and refunded show as the site sends them.
        assertEquals(listOf("Pending payment", "Pending payment", "shipped", "Processing", "On hold", "Completed", "failed",
            "Cancelled", "Completed", "refunded", "Completed", "Completed"), shown)
    }

    @Test
    fun onlyAPendingOrderOffersPayWhichOpensItsPaymentPage() {
        openMyOrders()
        loaded(12)

        // These are the indices of the rows whose Pay button is shown, which must equal the
        // indices of the pending orders.
        val offered = (0 until 12).filter { row(it).findViewById<View>(R.id.payButton).isShown }
        assertEquals(maras.indices.filter { maras[it]["status"].asString == "pending" }, offered)

        row(1).findViewById<View>(R.id.payButton).performClick()
        val payment = next()
        assertEquals(CustomerPaymentWebviewActivity::class.java.name, payment.component!!.className)
        val order = maras[1]
        // The payment screen receives the order-pay URL under "checkOutUrl" in the bundle extra
        // "extra".
        assertEquals(app.backend.siteRoot + "checkout/order-pay/${order["id"].asInt}/?pay_for_order=true&key=${order["order_key"].asString}",
            payment.getBundleExtra("extra")!!.getString("checkOutUrl"))
    }

    @Test
    fun noOrdersShowsTheEmptyState() {
        // Every order is removed before the screen opens, so the first page comes back empty.
        app.backend.orders.orders.clear()
        openMyOrders()
        app.idleUntil { orders.requireView().findViewById<View>(R.id._relativeNoOrders).isShown }

        // Only the title and the empty message should be shown.
        assertEquals(listOf("My orders", "You have no orders yet."), app.shownTexts(orders.requireView()))
    }
}
