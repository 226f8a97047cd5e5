/*
 * Opens the Cushions category, taps its filter button and runs the CustomerFilterActivity that the
 * list started, keeping the main activity paused and stopped while the filter is in front.
 * Applying a price range of 20 to 50 with in-stock only finishes the filter. Once main resumes,
 * the list must show a single product and the backend must have seen one request carrying all
 * three filter values.
 */
package com.velvemex.app234724.Mvvm.views.activity.FilterAndSort

import android.widget.CheckBox
import android.widget.EditText
import com.velvemex.app234724.ProductScreens
import com.velvemex.app234724.R
import com.velvemex.app234724.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1600dp")
class CustomerFilterActivityTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun aPriceRangeAndInStockOnlyNarrowTheList() {
        val main = app.launch()
        val list = ProductScreens.openCategory(app, main, "Cushions")
        list.requireView().findViewById<android.view.View>(R.id.filterLay).performClick()
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // Main is stopped before the filter is built and started again only after the filter
        // finishes, which matches the lifecycle of an activity hidden behind another.
        app.main.pause().stop()
        val filter = Robolectric.buildActivity(CustomerFilterActivity::class.java, intent).setup().get()

        filter.findViewById<EditText>(R.id._editMinPrice).setText("20")
        filter.findViewById<EditText>(R.id._editMaxPrice).setText("50")
        filter.findViewById<CheckBox>(R.id._checkInStock).isChecked = true
        filter.findViewById<android.view.View>(R.id._buttonApplyFilter).performClick()
        assertTrue(filter.isFinishing)
        app.main.start().resume()
        app.idleUntil { ProductScreens.names(list) == listOf("Round Velvet Bolster") }
        // the filtered list is in: no progress left showing
        assertFalse(ProductScreens.isShown(list, R.id._productProgress))
        ProductScreens.afterCheck(app)

        // The three values must appear together, in this order, in one query string of a recorded
        // request.
        assertTrue(app.backend.requests.any { it.contains("min_price=20&max_price=50&stock_status=instock") })
        assertEquals(listOf("Round Velvet Bolster"), ProductScreens.names(list))
    }
}
