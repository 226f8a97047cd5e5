/*
 * Binds cart table rows to item views and turns minus, plus and delete taps into Room writes. Each
 * write runs on the io scheduler, and only after it completes is the presenter called on the main
 * thread. The adapter never edits its own rows after a write, so the quantity shown stays as it
 * was until updateCart supplies a new list.
 */
package com.velvemex.app234724.Mvvm.adapter.Cart

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import com.velvemex.app234724.Mvvm.presenter.CustomerCartItemDeletePresenter
import com.velvemex.app234724.Mvvm.presenter.CustomerCartPresenter
import com.velvemex.app234724.R
import com.velvemex.app234724.RoomDatabase.AppDataBase
import com.velvemex.app234724.RoomDatabase.CartTableEntity
import com.velvemex.app234724.RoomDatabase.RoomDao
import com.velvemex.app234724.Utils.Helper
import io.reactivex.Completable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

/**
 * The cart's rows: picture, name, variation, price, and the quantity with its minus and plus (from
 * 1 up to the stock where the shop counts it; 1 for a product sold alone) and delete. The change
 * is written to the cart table, then told: a quantity to [cartClick] (Cart(row id)), a delete to
 * [deleteClick] (CartItemDelete(row id)).
 */
class CustomerCartListAdapter(
    private val context: Context,
    private val cartClick: CustomerCartPresenter,
    private val deleteClick: CustomerCartItemDeletePresenter
) : RecyclerView.Adapter<CustomerCartListAdapter.CartViewHolder>() {
    /**
     * Replaced whole by updateCart and never changed in place.
     */
    private var rows: List<CartTableEntity> = emptyList()

    fun updateCart(list: List<CartTableEntity>) {
        rows = list
        // Redraws every row, since no diff is computed.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        CartViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_customer_cart, parent, false))

    override fun getItemCount() = rows.size

    override fun onBindViewHolder(holder: CartViewHolder, position: Int) {
        val row = rows[position]
        Glide.with(context).load(row.productImage.orEmpty()).placeholder(R.drawable.image_placeholder).into(holder._productImage)
        holder._textProductName.text = row.productNanme.orEmpty()
        holder._textVariation.text = row.productVariation.orEmpty()
        holder._textVariation.visibility = if (row.productVariation.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder._textPrice.text = Helper.storePrice(row.productPrice)
        // productQuantity must hold an integer string, because change() parses it with toInt.
        holder._textQuantity.text = row.productQuantity
        // The listeners capture the row of this bind, so a tap adds to the quantity from that
        // bind, not from a later write.
        holder._imageMinus.setOnClickListener { change(row, -1) }
        holder._imagePlus.setOnClickListener { change(row, 1) }
        holder._imageDelete.setOnClickListener {
            // The presenter is told only after the delete has completed on the io thread.
            write { dao -> dao.delete(row.id) }.subscribe { deleteClick.CartItemDelete(row.id.toString()) }
        }
    }

    /**
     * The new quantity is the stored one plus by; for example, stock "5.0" gives most = 5, so 4 +
     * 1 passes and 5 + 1 shows the limit toast.
     */
    private fun change(row: CartTableEntity, by: Int) {
        val quantity = row.productQuantity.toInt() + by
        val most = when {
            row.productSoldIndividually == "true" -> 1
            // A missing or non-numeric stock gives 0, so every change that passes the minimum
            // check, even 2 down to 1, fails the limit check.
            row.productManageStock == "true" -> row.stockQuantity?.toDoubleOrNull()?.toInt() ?: 0
            else -> Int.MAX_VALUE
        }
        // This is checked before the limit, so minus at 1 is ignored silently, with no toast; a
        // row can leave the cart only through delete.
        if (quantity < 1) return
        if (quantity > most) {
            Toast.makeText(context, context.getString(R.string.cart_stock_limit, most), Toast.LENGTH_SHORT).show()
            return
        }
        write { dao -> dao.setQuantity(row.id, "$quantity") }.subscribe { cartClick.Cart(row.id.toString()) }
    }

    /**
     * A Completable is cold, so nothing is written until the caller subscribes; the database and
     * DAO are asserted non-null inside the action.
     */
    private fun write(change: (RoomDao) -> Unit) =
        Completable.fromAction { change(AppDataBase.getAppDatabase(context)!!.roomDao()!!) }
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())

    /**
     * Looks up each view once, so rebinding reuses the references.
     */
    class CartViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val _productImage: ImageView = view.findViewById(R.id._productImage)
        val _textProductName: TextView = view.findViewById(R.id._textProductName)
        val _textVariation: TextView = view.findViewById(R.id._textVariation)
        val _textPrice: TextView = view.findViewById(R.id._textPrice)
        val _textQuantity: TextView = view.findViewById(R.id._textQuantity)
        val _imageMinus: View = view.findViewById(R.id._imageMinus)
        val _imagePlus: View = view.findViewById(R.id._imagePlus)
        val _imageDelete: View = view.findViewById(R.id._imageDelete)
    }
}
