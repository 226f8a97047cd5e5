package com.velvemex.app234724.RoomDatabase

import androidx.room.Entity
import androidx.room.PrimaryKey

/** A row of the cart: the product, the chosen variation and quantity, and its prices as shown. */
@Entity(tableName = "cart")
data class CartTableEntity(
    @PrimaryKey(autoGenerate = true) var id: Int,
    var productID: String?,
    var productVariation: String?,
    var productNanme: String?,
    var productImage: String?,
    var productPrice: String?,
    var productSaleprice: String?,
    var stockQuantity: String?,
    var productManageStock: String?,
    var productSoldIndividually: String?,
    var productStatus: String?,
    var productOnsale: String?,
    var productQuantity: String,
    var productCategory: String?,
    var productParent_id: String?,
    var productRewards: String?,
    var amsPriceToDisplay: String?,
    var variationId: String?,
    var status: String?,
    var virtual: String?,
    var _productType: String?,
    var _amsDiscountPercentage: String?,
    var regular_price: String?,
    var _productRating: String?,
    var _productDefault: String?
)
