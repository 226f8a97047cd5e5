package com.velvemex.app234724

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.velvemex.app234724.Mvvm.views.activity.MainActivity.NewMainActivity
import com.velvemex.app234724.Mvvm.views.fragment.CustomerCartFragment
import com.velvemex.app234724.Mvvm.views.fragment.CustomerCheckoutFragment
import com.velvemex.app234724.RoomDatabase.AppDataBase
import org.robolectric.RuntimeEnvironment

/** The cart and checkout as a person reaches them in the running app: the home's cart icon, then Checkout. */
object CartScreens {
    /** Puts rows in the cart table as the product screens store them: product id, name, price, stock, whether it is counted, quantity. */
    fun fill(vararg rows: List<String>) {
        for (row in rows) db().execSQL("INSERT INTO cart (productID, productNanme, productPrice, stockQuantity, productManageStock, " +
            "productQuantity) VALUES (?, ?, ?, ?, ?, ?)", row.toTypedArray())
    }

    /** The cart table's quantities, by product id. */
    fun quantities() = db().query("SELECT productID, productQuantity FROM cart").use { rows ->
        generateSequence { if (rows.moveToNext()) rows.getString(0) to rows.getString(1) else null }.toMap()
    }

    /** Launches the app and taps the home's cart icon; returns the cart once the site has priced it. */
    fun openCart(app: RunningApp): CustomerCartFragment {
        val main = app.launch()
        app.idleUntil { main.supportFragmentManager.findFragmentByTag("home")?.view != null }
        main.supportFragmentManager.findFragmentByTag("home")!!.requireView().findViewById<View>(R.id.relateCart).performClick()
        app.idleUntil { text(cart(main), R.id._textTotal).isNotEmpty() }
        return cart(main)!!
    }

    /** Opens the checkout from the cart; returns it once its form is laid out. */
    fun openCheckout(app: RunningApp, cart: CustomerCartFragment): CustomerCheckoutFragment {
        cart.requireView().findViewById<TextView>(R.id._buttonCheckout).performClick()
        val main = cart.requireActivity() as NewMainActivity
        app.idleUntil { (main.supportFragmentManager.findFragmentByTag("CheckoutFragment")?.view?.findViewById<ViewGroup>(R.id._linearCheckoutFields)?.childCount ?: 0) > 0 }
        return main.supportFragmentManager.findFragmentByTag("CheckoutFragment") as CustomerCheckoutFragment
    }

    private fun db() = AppDataBase.getAppDatabase(RuntimeEnvironment.getApplication())!!.openHelper.writableDatabase

    private fun cart(main: NewMainActivity) = main.supportFragmentManager.fragments.filterIsInstance<CustomerCartFragment>().lastOrNull()

    fun text(fragment: Fragment?, id: Int) = fragment?.view?.findViewById<TextView>(id)?.text?.toString().orEmpty()
}
