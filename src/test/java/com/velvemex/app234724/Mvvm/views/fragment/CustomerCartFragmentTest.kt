/*
 * Tests the cart screen using rows written straight into the cart by CartScreens.fill, each row a
 * list of strings with values such as id, name, price, stock and quantity. openCart shows the cart
 * once the site has priced it. Totals use the site's prices plus 10% tax, so each expected figure
 * can be worked out from the rows.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.CartScreens
import com.velvemex.app234724.CartScreens.text
import com.velvemex.app234724.R
import com.velvemex.app234724.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CustomerCartFragmentTest {
    @get:Rule
    val app = RunningApp()

    /**
     * Taps plus on the row at that position among the list's laid-out children.
     */
    private fun tapPlus(cart: CustomerCartFragment, row: Int) =
        cart.requireView().findViewById<RecyclerView>(R.id._recyclerCart).getChildAt(row).findViewById<View>(R.id._imagePlus).performClick()

    @Test
    fun aQuantityChangedInTheCartChangesItsTotal() {
        // the row keeps an old price: the site's (28.00) stands, with 10% tax
        CartScreens.fill(listOf("104", "Round Velvet Bolster", "35.00", "8", "true", "1"))
        val cart = CartScreens.openCart(app)
        // 28.00 × 1.10 = 30.80; the 35.00 stored in the row plays no part.
        assertEquals("$30.80", text(cart, R.id._textTotal))

        tapPlus(cart, 0)
        app.idleUntil { text(cart, R.id._textTotal) != "$30.80" }

        // Two at 28.00 make a 56.00 subtotal, and 56.00 × 1.10 = 61.60.
        assertEquals("$61.60", text(cart, R.id._textTotal))
        assertEquals("$56.00", text(cart, R.id._textSubtotal))
        assertEquals(mapOf("104" to "2"), CartScreens.quantities())
    }

    @Test
    fun theBackArrowReturnsToHome() {
        CartScreens.fill(listOf("104", "Round Velvet Bolster", "28.00", "8", "true", "1"))
        val cart = CartScreens.openCart(app)

        cart.requireView().findViewById<View>(R.id.relateBack).performClick()
        app.idleUntil { cart.view == null }

        assertFalse(app.main.get().isFinishing)
        assertTrue(app.main.get().supportFragmentManager.fragments.last() is CustomerHomeFragment)
    }

    @Test
    fun aQuantityCannotPassTheStock() {
        // 102 has 2 in stock; a row of 5 of 103, which has 3, is held to 3 by the site
        CartScreens.fill(listOf("102", "Velvet Cushion Ruby", "18.00", "2", "true", "2"), listOf("103", "Pleated Velvet Cushion", "18.00", "3", "true", "5"))
        val cart = CartScreens.openCart(app)
        // Waits until the site has held 103 to its stock of 3.
        app.idleUntil { CartScreens.quantities()["103"] == "3" }
        val total = text(cart, R.id._textTotal)

        tapPlus(cart, 0)
        app.idleUntil { ShadowToast.getTextOfLatestToast() != null }

        assertEquals("Only 2 of this can be ordered.", ShadowToast.getTextOfLatestToast())
        assertEquals(mapOf("102" to "2", "103" to "3"), CartScreens.quantities())
        // After the cap the total is 2 × 18 + 3 × 18 = 90, and 90 × 1.10 = 99.00. The refused plus
        // must leave it unchanged.
        assertEquals("$99.00", total)
        assertEquals(total, text(cart, R.id._textTotal))
    }

    @Test
    fun aCouponTheSiteRefusesLeavesTheTotalAndShowsWhy() {
        CartScreens.fill(listOf("104", "Round Velvet Bolster", "28.00", "8", "true", "1"))
        val cart = CartScreens.openCart(app)
        val code = cart.requireView().findViewById<EditText>(R.id._editCoupon)

        code.setText("summer24")
        cart.requireView().findViewById<View>(R.id._buttonApplyCoupon).performClick()
        app.idleUntil { text(cart, R.id._textCouponMessage).isNotEmpty() }
        assertEquals("This coupon has expired.", text(cart, R.id._textCouponMessage))
        // A refused coupon shows the site's reason and leaves the total at 30.80.
        assertEquals("$30.80", text(cart, R.id._textTotal))

        code.setText("SAVE10")
        cart.requireView().findViewById<View>(R.id._buttonApplyCoupon).performClick()
        app.idleUntil { text(cart, R.id._textTotal) != "$30.80" }
        assertEquals("", text(cart, R.id._textCouponMessage))
        assertEquals("-$2.80", text(cart, R.id._textCouponDiscount))
        // SAVE10 takes 10% of 28.00, which is 2.80, and (28.00 − 2.80) × 1.10 = 27.72. The coupon
        // message is cleared as well.
        assertEquals("$27.72", text(cart, R.id._textTotal))
    }
}
