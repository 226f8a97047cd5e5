/*
 * Hosts a ProductDetailsScreen in this fragment's view. onViewCreated builds the screen, draws it
 * at once from the string arguments, and then asks it to load the full product by id. The
 * companion is also the screen's Choices holder, and its handleProductList forwards to the screen
 * of the given fragment, so that fragment must have run onViewCreated first.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import com.velvemex.app234724.Mvvm.model.response.ProductPaggingViewModel.ProductPaggingResonseModel
import com.velvemex.app234724.Mvvm.views.activity.ProductActivity.VariationListFromBottom
import com.velvemex.app234724.Mvvm.views.activity.ProductDetails.ProductDetailsScreen
import com.velvemex.app234724.R
import kotlin.jvm.internal.Ref

/**
 * A product opened from a product list or from home (tag "OpenProduct"): shown at once from the
 * "_"-prefixed arguments that the tap hands over, then as its id fetches it. Its options are
 * chosen in VariationListFromBottom.
 */
class BottomProductDetailsFragment : Fragment() {
    /**
     * Set in onViewCreated; handleProductList reads it through the fragment passed in.
     */
    lateinit var screen: ProductDetailsScreen

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_product_details, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The screen's close action pops this fragment off the parent back stack.
        screen = ProductDetailsScreen(requireActivity(), viewLifecycleOwner, ViewModelProvider(this), view, Companion,
            VariationListFromBottom::class.java, { parentFragmentManager.popBackStack() }) {
            // The consumer takes the nine elements of the list by position, 0 to 8, so the order
            // in which the screen builds that list matters.
            BottomProductDetailsConsumer(it[0], this, it[1], it[2], it[3], it[4], it[5], it[6], it[7], it[8])
        }
        val args = requireArguments()
        // Missing, empty and the literal "null" are all treated as absent, so "_productId" =
        // "null" yields a null id.
        fun arg(key: String) = args.getString(key)?.takeIf { it.isNotEmpty() && it != "null" }
        screen.show(ProductPaggingResonseModel(
            id = arg("_productId")?.toDoubleOrNull()?.toInt(), name = arg("_productName"), price = arg("_productPrice"),
            regular_price = arg("_regularPrice"), sale_price = arg("_productSalePrice"), ams_price_to_display = arg("_productAmsPrice"),
            on_sale = arg("_onSale"), manage_stock = arg("_manageStock")?.toBoolean(), stock_status = arg("_stockStatus"),
            stock_quantity = arg("_stockQty"), backorders = arg("_backorder"), average_rating = arg("_rating"),
            rating_count = arg("_ratingCount")?.toDoubleOrNull()?.toInt(), type = arg("_productType"),
            ams_product_discount_percentage = arg("_amsDiscountPercent"), tax_status = arg("_taxStatus"),
            short_description = arg("_productShortDescription"), sku = arg("_skuCode"), description = arg("_mainDescription"),
            images = listOfNotNull(arg("_productImage")?.let { ProductPaggingResonseModel.Image(it) })))
        // Loads by the raw id string, or by "" when it is absent.
        screen.load(arg("_productId").orEmpty())
    }

    /** The options chosen in VariationListFromBottom (set_VariationValue, map). */
    companion object : ProductDetailsScreen.Choices() {
        /** The cart's rows, read for an add: see ProductDetailsScreen.mergeIntoCart. */
        fun handleProductList(
            product: Ref.ObjectRef<*>, fragment: BottomProductDetailsFragment, variation: Ref.ObjectRef<*>, options: Ref.ObjectRef<*>,
            quantity: Ref.ObjectRef<*>, limit: Ref.ObjectRef<*>, database: Ref.ObjectRef<*>, image: Ref.ObjectRef<*>,
            name: Ref.ObjectRef<*>, quantityBefore: Ref.ObjectRef<*>, list: List<*>
        ) = fragment.screen.mergeIntoCart(listOf(product, variation, options, quantity, limit, database, image, name, quantityBefore), list)
    }
}
