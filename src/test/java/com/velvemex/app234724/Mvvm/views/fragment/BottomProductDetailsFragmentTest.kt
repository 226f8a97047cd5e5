/*
 * Drives the product details screen end to end on a tall screen configuration. Each test launches
 * the app and reaches a product through a category, a search or home's featured list, then waits
 * in shown() until the details have arrived. The helpers are used in order: open() taps a list
 * row, choose() runs the variation picker as its own activity and returns to the main one, and
 * add() waits for the toast that follows an add. Cart contents are read straight from the Room
 * database with cart(), while prices, stock and badges are read from the views.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.activity.BlogDetails.CustomerProductDetailsActivityByFragment
import com.velvemex.app234724.Mvvm.views.activity.MainActivity.NewMainActivity
import com.velvemex.app234724.Mvvm.views.activity.ProductActivity.VariationListFromBottom
import com.velvemex.app234724.ProductScreens
import com.velvemex.app234724.R
import com.velvemex.app234724.RoomDatabase.AppDataBase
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
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h2400dp")
class BottomProductDetailsFragmentTest {
    @get:Rule
    val app = RunningApp()

    /** The cart table's rows: product id, variation id and quantity. */
    private fun cart(): List<List<String>> {
        // Reads the cart table with plain SQL through Room's open helper, so the test sees the
        // rows as stored. generateSequence stops at the first moveToNext that returns false, and
        // use closes the cursor afterwards.
        val db = AppDataBase.getAppDatabase(RuntimeEnvironment.getApplication())!!.openHelper.readableDatabase
        db.query("SELECT productID, variationId, productQuantity FROM cart").use { row ->
            return generateSequence { if (row.moveToNext()) (0..2).map { row.getString(it).orEmpty() } else null }.toList()
        }
    }

    /** Taps the product named [name] in the list shown, and returns its details once fetched. */
    private fun open(main: NewMainActivity, name: String): BottomProductDetailsFragment {
        // Only rows the RecyclerView has currently laid out are searched, so the product must be
        // among its bound children.
        val list = ProductScreens.shownList(app, main).requireView().findViewById<RecyclerView>(R.id._recyclerProducts)
        (0 until list.childCount).map { list.getChildAt(it) }.first { app.shownTexts(it).contains(name) }
            .findViewById<View>(R.id._linearProductList).performClick()
        return shown(main)
    }

    /** The product on top, once its details are in (their second picture). */
    private fun shown(main: NewMainActivity): BottomProductDetailsFragment {
        // More than one thumbnail is taken as the sign that the details fetch has finished. The
        // fragment is looked up by tag on each check because it may not exist yet when the wait
        // starts.
        app.idleUntil { (main.supportFragmentManager.findFragmentByTag("OpenProduct")?.view?.findViewById<RecyclerView>(R.id._recyclerThumbnails)?.adapter?.itemCount ?: 0) > 1 }
        return main.supportFragmentManager.findFragmentByTag("OpenProduct") as BottomProductDetailsFragment
    }

    /** Picks [option] for the product's first option, in the picker that its row opens. */
    private fun choose(details: BottomProductDetailsFragment, option: String) {
        // The option rows are added only once the product has loaded, so the first row may not
        // exist before this wait.
        app.idleUntil { details.requireView().findViewById<LinearLayout>(R.id._linearVariations).childCount > 0 }
        details.requireView().findViewById<LinearLayout>(R.id._linearVariations).getChildAt(0).performClick()
        // Tapping the row starts VariationListFromBottom by intent. Robolectric records the intent
        // instead of launching it, so the test takes it and builds the picker itself.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The main activity is paused while the picker is up and resumed after it finishes,
        // mirroring the lifecycle that a picker shown on top would cause.
        app.main.pause()
        val picker = Robolectric.buildActivity(VariationListFromBottom::class.java, intent).setup().get()
        val rows = picker.findViewById<RecyclerView>(R.id.recycler_variation)
        app.idleUntil { rows.childCount > 0 }
        (0 until rows.childCount).map { rows.getChildAt(it) as TextView }.first { it.text.endsWith(option) }.performClick()
        // The picker must close itself once a row is tapped; if it stays open the test fails here
        // rather than at a later, less clear step.
        assertTrue(picker.isFinishing)
        app.main.resume()
    }

    private fun texts(details: BottomProductDetailsFragment) = app.shownTexts(details.requireView())

    private fun add(details: BottomProductDetailsFragment) {
        // Counting toasts before the tap lets the wait detect a new toast even when earlier steps
        // in the same test have already shown some.
        val toasts = ShadowToast.shownToastCount()
        details.requireView().findViewById<View>(R.id._buttonAddToCart).performClick()
        app.idleUntil { ShadowToast.shownToastCount() > toasts }
    }

    @Test
    fun aTapInAProductListOpensThatProductWithItsSalePriceAndDiscount() {
        val main = app.launch()
        ProductScreens.openCategory(app, main, "Cushions")
        val details = open(main, "Round Velvet Bolster")

        // The details must come from a backend request for that product's own id.
        assertTrue(app.backend.requests.contains("/site/products/104"))
        val texts = texts(details)
        // $28.00 is the sale price and $35.00 the regular one: (35 − 28) / 35 = 20%, shown as
        // -20%.
        assertTrue(texts.toString(), texts.containsAll(listOf("Round Velvet Bolster", "$28.00", "$35.00", "-20%", "In stock")))
    }

    @Test
    fun addingAProductAndAVariationRaisesTheHomesCartBadge() {
        val main = app.launch()
        val home = main.supportFragmentManager.findFragmentByTag("home") as CustomerHomeFragment
        // Waits until the featured list has bound a row with a name. The name view's parent is the
        // clickable item.
        app.idleUntil { home.view?.findViewById<RecyclerView>(R.id.recyclerView3)?.findViewById<View>(R.id._itemName) != null }
        val featured = home.requireView().findViewById<RecyclerView>(R.id.recyclerView3)
        (featured.findViewById<View>(R.id._itemName).parent as View).performClick()
        val details = shown(main)
        add(details)
        details.requireView().findViewById<View>(R.id.relateBack).performClick()
        // A lambda, so the home fragment and its badge are looked up again on each check, since
        // home's view may be recreated after going back.
        val badge = { (main.supportFragmentManager.findFragmentByTag("home") as CustomerHomeFragment).view?.findViewById<TextView>(R.id.cartMarker) }
        app.idleUntil { badge()?.text.toString() == "1" }
        assertEquals("1", badge()!!.text.toString())

        ProductScreens.search(app, main, "lamp")
        val lamp = open(main, "Brass Table Lamp")
        choose(lamp, "Matt Black")
        add(lamp)
        // Switching to the home tab brings home back on screen so it can show the new count.
        main.navigationView!!.selectedItemId = R.id.action_home
        app.idleUntil { badge()?.text.toString() == "2" }

        assertEquals("2", badge()!!.text.toString())
        // The row for product 1000 carries variation 1011 with a quantity of one, so the option
        // picked in the picker is what was stored.
        assertEquals(listOf("1000", "1011", "1"), cart().first { it[0] == "1000" })
    }

    @Test
    fun aChosenVariationShowsItsOwnPriceAndStock() {
        val main = app.launch()
        ProductScreens.search(app, main, "lamp")
        val lamp = open(main, "Brass Table Lamp")
        // Before any choice the first option shows its default value, with the product's own price
        // and stock.
        app.idleUntil { texts(lamp).contains("Finish: Brass  ›") }
        assertTrue(texts(lamp).containsAll(listOf("$40.00", "In stock")))

        choose(lamp, "Matt Black")

        val texts = texts(lamp)
        assertTrue(texts.toString(), texts.containsAll(listOf("Finish: Matt Black  ›", "$46.00", "Only 2 Left")))
        // The earlier price must be gone, not merely joined by the new one.
        assertFalse(texts.contains("$40.00"))
    }

    @Test
    fun anOutOfStockProductCannotBeAdded() {
        val main = app.launch()
        ProductScreens.openCategory(app, main, "Cushions")
        val details = open(main, "Velvet Cushion Emerald")
        val button = details.requireView().findViewById<TextView>(R.id._buttonAddToCart)

        // Being out of stock disables the button and swaps its label, on top of the stock text
        // shown in the details.
        assertFalse(button.isEnabled)
        assertEquals("Out of stock", button.text.toString())
        assertTrue(texts(details).contains("Out of stock"))
    }

    @Test
    fun aProductSoldIndividuallyStaysAtQuantityOne() {
        val main = app.launch()
        ProductScreens.search(app, main, "gift")
        val card = open(main, "Engraved Gift Card")
        // Plus is tapped before adding; a product sold individually must not go above one.
        card.requireView().findViewById<View>(R.id._textPlus).performClick()
        assertEquals("1", card.requireView().findViewById<TextView>(R.id._textQuantity).text.toString())

        add(card)
        // The second add is refused with a toast. The cart keeps a single row for 1001 at quantity
        // one with no variation id.
        add(card)

        assertEquals("No more of this can go in the cart", ShadowToast.getTextOfLatestToast())
        assertEquals(listOf(listOf("1001", "", "1")), cart().filter { it[0] == "1001" })
    }

    @Test
    fun theMenusProductScreenRecreatedKeepsOneProductAndBackClosesIt() {
        app.launch()
        // The product screen reads its product id from preferences, so the id must be saved before
        // the activity is built.
        NewSharedPreference.getInstance().putString(Constants.itemId, "104")
        val screen = Robolectric.buildActivity(CustomerProductDetailsActivityByFragment::class.java).setup()
        // Recreating must not add a second copy of the fragment: the back stack keeps one entry,
        // and one back press finishes the activity.
        screen.recreate()

        assertEquals(1, screen.get().supportFragmentManager.backStackEntryCount)
        screen.get().onBackPressed()
        assertTrue(screen.get().isFinishing)
    }
}
