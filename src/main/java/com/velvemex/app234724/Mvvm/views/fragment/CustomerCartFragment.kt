package com.velvemex.app234724.Mvvm.views.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.velvemex.app234724.Mvvm.adapter.Cart.CustomerCartListAdapter
import com.velvemex.app234724.Mvvm.model.response.CustomerVerifyCart.VerifyCartItem
import com.velvemex.app234724.Mvvm.model.response.Rewards.RewardRedeem
import com.velvemex.app234724.Mvvm.presenter.CustomerCartItemDeletePresenter
import com.velvemex.app234724.Mvvm.presenter.CustomerCartPresenter
import com.velvemex.app234724.Mvvm.presenter.CustomerCartSetTaxPresenter
import com.velvemex.app234724.Mvvm.presenter.CustomerCartSetTotalFunction
import com.velvemex.app234724.Mvvm.presenter.DeleteCouponAndReward
import com.velvemex.app234724.Mvvm.services.AmsServices
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.CustomerSession
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.utils.UtilsValidation
import com.velvemex.app234724.Mvvm.viewmodel.CustomerRewardsRedeemViewModel
import com.velvemex.app234724.Mvvm.views.activity.Authentication.NewCustomerLoginActivity
import com.velvemex.app234724.R
import com.velvemex.app234724.RoomDatabase.AppDataBase
import com.velvemex.app234724.RoomDatabase.CartTableEntity
import com.velvemex.app234724.Utils.Helper
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

/**
 * The cart: the rows that the product screens keep in the cart table (CustomerCartListAdapter
 * changes a quantity or deletes a row), priced by the site (cart/verify: its prices and stock,
 * written back to the rows, and the totals), less a coupon or the signed-in customer's reward
 * points (one cross takes both off); then the checkout (CustomerCheckoutFragment), after the
 * sign-in where the shop takes no guest orders. Its arguments (or CustomerCartActivity's "extra")
 * hold "iv_back" ("yes" shows the back arrow).
 */
class CustomerCartFragment : Fragment(), CustomerCartPresenter, CustomerCartItemDeletePresenter,
    CustomerCartSetTaxPresenter, CustomerCartSetTotalFunction, DeleteCouponAndReward {
    private val disposable = CompositeDisposable()
    private val services = AmsServices()
    private lateinit var cartAdapter: CustomerCartListAdapter
    private var rows: List<CartTableEntity> = emptyList()
    private var rewards: RewardRedeem? = null
    private var coupon: String? = null
    private var points = 0
    private var total = 0.0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.fragment_customer_cart, container, false)
        view.setOnClickListener { }
        val args = arguments ?: activity?.intent?.getBundleExtra("extra")
        view.findViewById<View>(R.id.relateBack).visibility = if (args?.getString("iv_back") == "yes") View.VISIBLE else View.GONE
        themeToolbar(this, view)
        view.findViewById<TextView>(R.id._tootlbarHeading).setText(R.string.cart)
        cartAdapter = CustomerCartListAdapter(requireContext(), this, this)
        view.findViewById<RecyclerView>(R.id._recyclerCart).apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = cartAdapter
        }
        view.findViewById<View>(R.id._buttonApplyCoupon).setOnClickListener {
            applyCoupon(view.findViewById<EditText>(R.id._editCoupon).text.toString().trim())
        }
        val redeem = ViewModelProvider(this)[CustomerRewardsRedeemViewModel::class.java]
        view.findViewById<View>(R.id._buttonRedeem).setOnClickListener {
            redeem.submitRewardRedeemData(JsonObject().apply { addProperty("points", rewards?.points ?: 0) })
        }
        redeem.customerRewardRespnse.observe(viewLifecycleOwner) { replies ->
            val reply = replies.firstOrNull()
            if (reply?.discount != null) {
                points = reply.points ?: 0
                verify()
            } else {
                view.findViewById<TextView>(R.id._textRewardMessage).text = reply?.message?.toString().orEmpty()
            }
        }
        view.findViewById<View>(R.id._imageCancelDiscount).setOnClickListener { cancelClick() }
        view.findViewById<View>(R.id._buttonCheckout).setOnClickListener { checkout() }
        return view
    }

    override fun onResume() {
        super.onResume()
        load()
        if (NewSharedPreference.getInstance().getBoolean(Constants.IS_GUEST)) {
            disposable.add(services.getRedeemData(REWARDS)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ rewards = it; showDiscounts() }, { e -> Log.e("RewardData", "$e") }))
        }
    }

    private fun dao() = AppDataBase.getAppDatabase(requireContext().applicationContext)!!.roomDao()!!

    /** Reads the cart table, shows its rows and has the site price them. */
    private fun load() {
        val dao = dao()
        disposable.add(Single.fromCallable { dao.products }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ list ->
                show(list)
                verify()
            }, { e -> Log.e("Cart", "$e") }))
    }

    private fun show(list: List<CartTableEntity>) {
        rows = list
        cartAdapter.updateCart(list)
        requireView().findViewById<View>(R.id._textEmptyCart).visibility = if (list.isEmpty()) View.VISIBLE else View.GONE
        requireView().findViewById<View>(R.id._linearCartDetails).visibility = if (list.isEmpty()) View.GONE else View.VISIBLE
    }

    /**
     * Sends the rows (with the coupon and points) to the site, writes its prices, stock and the
     * quantities it allows back to them (a row it has none of goes), and shows its totals.
     */
    private fun verify() {
        if (rows.isEmpty()) return
        val sent = rows
        val dao = dao()
        disposable.add(services.verifyCartItem(VERIFY_CART, cartBody(sent, coupon, points))
            .map { priced ->
                priced.line_items.orEmpty().zip(sent).forEach { (line, row) ->
                    if (line.quantity == 0) dao.delete(row.id)
                    else dao.update(row.copy(productPrice = line.price, stockQuantity = "${line.stock_quantity}",
                        productManageStock = "${line.manage_stock}", productQuantity = "${line.quantity}"))
                }
                priced to dao.products
            }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ (priced, list) -> priced(priced, list) }, { e -> CustomerSession.showError(requireContext(), e) }))
    }

    private fun priced(priced: VerifyCartItem, list: List<CartTableEntity>) {
        show(list)
        showDiscounts()
        amount(R.id._linearCouponDiscount, R.id._textCouponDiscount, priced.discount_total)
        cartSetTotal(priced.subtotal?.toDoubleOrNull() ?: 0.0, priced.reward_discount?.toDoubleOrNull() ?: 0.0)
        setCartTax(priced.total_tax?.toDoubleOrNull() ?: 0.0, priced.total?.toDoubleOrNull() ?: 0.0)
    }

    /** Shows a discount's row where it takes something off. */
    private fun amount(rowId: Int, textId: Int, value: String?) {
        val off = value?.toDoubleOrNull() ?: 0.0
        requireView().findViewById<View>(rowId).visibility = if (off > 0) View.VISIBLE else View.GONE
        requireView().findViewById<TextView>(textId).text = "-" + Helper.storePrice(off)
    }

    /** The customer's points (while none are used) and the coupon and points taken off. */
    private fun showDiscounts() {
        val view = requireView()
        val have = rewards?.points ?: 0
        view.findViewById<View>(R.id._linearRewards).visibility = if (have > 0 && points == 0) View.VISIBLE else View.GONE
        view.findViewById<TextView>(R.id._textRewardPoints).text =
            getString(R.string.reward_points, have, Helper.storePrice(rewards?.points_value))
        val applied = listOfNotNull(coupon?.let { getString(R.string.coupon_applied, it) },
            points.takeIf { it > 0 }?.let { getString(R.string.points_applied, it) })
        view.findViewById<View>(R.id._relateDiscount).visibility = if (applied.isEmpty()) View.GONE else View.VISIBLE
        view.findViewById<TextView>(R.id._textDiscountApplied).text = applied.joinToString(", ")
    }

    /** Asks the site for the coupon [code]: one it takes is applied, else its message shows. */
    private fun applyCoupon(code: String) {
        if (code.isEmpty()) return
        UtilsValidation.hideKeyboard(requireActivity())
        val message = requireView().findViewById<TextView>(R.id._textCouponMessage)
        disposable.add(services.getSubmitCouponData(code)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ coupons ->
                coupon = coupons.first().code
                message.text = ""
                verify()
            }, {
                disposable.add(services.getSubmitCouponValidationmessage(code)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe({ message.text = it.message }, { message.setText(R.string.request_failed) }))
            }))
    }

    /** Opens the checkout over the cart; a guest signs in first where the shop takes no guest orders. */
    private fun checkout() {
        if (rows.isEmpty()) return
        val preferences = NewSharedPreference.getInstance()
        if (!preferences.getBoolean(Constants.IS_GUEST) && Helper.storeSetting("woocommerce_enable_guest_checkout") == "no") {
            preferences.putString(Constants.location, "cart")
            startActivity(Intent(requireContext(), NewCustomerLoginActivity::class.java))
            return
        }
        val fragment = CustomerCheckoutFragment()
        fragment.arguments = Bundle().apply {
            putString("coupon", coupon)
            putInt("points", points)
            putDouble("total", total)
        }
        parentFragmentManager.beginTransaction().addToBackStack(null)
            .add((requireView().parent as ViewGroup).id, fragment, "CheckoutFragment").commit()
    }

    /** A quantity changed: the cart is read and priced again. */
    override fun Cart(id: String) = load()

    /** A row was deleted: the cart is read and priced again. */
    override fun CartItemDelete(status: String) = load()

    override fun setCartTax(tax: Double, total: Double) {
        this.total = total
        requireView().findViewById<TextView>(R.id._textTax).text = Helper.storePrice(tax)
        requireView().findViewById<TextView>(R.id._textTotal).text = Helper.storePrice(total)
    }

    override fun cartSetTotal(db: Double, totalAmountRewards: Double) {
        requireView().findViewById<TextView>(R.id._textSubtotal).text = Helper.storePrice(db)
        amount(R.id._linearRewardDiscount, R.id._textRewardDiscount, "$totalAmountRewards")
    }

    /** Takes the coupon and the reward points off the cart. */
    override fun cancelClick() {
        coupon = null
        points = 0
        showDiscounts()
        verify()
    }

    override fun onDestroyView() {
        disposable.clear()
        super.onDestroyView()
    }

    companion object {
        /** The site's paths (relative to its root) that price the cart and tell a customer's reward points. */
        const val VERIFY_CART = "cart/verify"
        const val REWARDS = "rewards"

        fun newIntance() = CustomerCartFragment()

        /** The cart as the site prices and orders it: line_items, coupon_lines and reward_points. */
        fun cartBody(rows: List<CartTableEntity>, coupon: String?, points: Int) = JsonObject().apply {
            add("line_items", JsonArray().apply {
                for (row in rows) add(JsonObject().apply {
                    addProperty("product_id", row.productID?.toDoubleOrNull()?.toInt())
                    addProperty("variation_id", row.variationId?.toDoubleOrNull()?.toInt() ?: 0)
                    addProperty("quantity", row.productQuantity.toInt())
                })
            })
            if (coupon != null) add("coupon_lines", JsonArray().apply { add(JsonObject().apply { addProperty("code", coupon) }) })
            addProperty("reward_points", points)
        }
    }
}
