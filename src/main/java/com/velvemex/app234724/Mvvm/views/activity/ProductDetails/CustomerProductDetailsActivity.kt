package com.velvemex.app234724.Mvvm.views.activity.ProductDetails

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.ViewModelProvider
import com.velvemex.app234724.Mvvm.views.activity.ProductActivity.VariationListNew
import com.velvemex.app234724.R
import kotlin.jvm.internal.Ref

/**
 * The product that a menu row links to (extra "var_id"; "type" tells where it was opened from).
 * Its options are chosen in VariationListNew.
 */
class CustomerProductDetailsActivity : AppCompatActivity() {
    lateinit var screen: ProductDetailsScreen

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fragment_product_details)
        screen = ProductDetailsScreen(this, this, ViewModelProvider(this), findViewById(android.R.id.content), Companion,
            VariationListNew::class.java, ::finish) {
            CustomerProductDetailsActivityProductsConsumer(it[0], this, it[1], it[2], it[3], it[4], it[5], it[6], it[7], it[8])
        }
        screen.load(intent.getStringExtra("var_id")?.toDoubleOrNull()?.toInt()?.toString().orEmpty())
    }

    /** The options chosen in VariationListNew (set_VariationValue, map). */
    companion object : ProductDetailsScreen.Choices() {
        /** The cart's rows, read for an add: see ProductDetailsScreen.mergeIntoCart. */
        fun onProductsReceived(
            product: Ref.ObjectRef<*>, activity: CustomerProductDetailsActivity, variation: Ref.ObjectRef<*>, options: Ref.ObjectRef<*>,
            quantity: Ref.ObjectRef<*>, limit: Ref.ObjectRef<*>, database: Ref.ObjectRef<*>, image: Ref.ObjectRef<*>,
            name: Ref.ObjectRef<*>, quantityBefore: Ref.ObjectRef<*>, products: List<*>?
        ) = activity.screen.mergeIntoCart(listOf(product, variation, options, quantity, limit, database, image, name, quantityBefore), products)
    }
}
