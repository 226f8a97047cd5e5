/*
 * Passes each value emitted to this RxJava Consumer, cast to a nullable List, to
 * CustomerProductDetailsActivity.onProductsReceived, along with the activity and the ten captured
 * Ref.ObjectRef holders.
 */
package com.velvemex.app234724.Mvvm.views.activity.ProductDetails

import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

class CustomerProductDetailsActivityProductsConsumer(val product: Ref.ObjectRef<*>, val activity: CustomerProductDetailsActivity, val variation: Ref.ObjectRef<*>, val options: Ref.ObjectRef<*>, val quantity: Ref.ObjectRef<*>, val limit: Ref.ObjectRef<*>, val database: Ref.ObjectRef<*>, val image: Ref.ObjectRef<*>, val name: Ref.ObjectRef<*>, val quantityBefore: Ref.ObjectRef<*>) :
    Consumer<Any?> {
    override fun accept(products: Any?) {
        // A null emission arrives as null, but a value that is not a List throws
        // ClassCastException here.
        CustomerProductDetailsActivity.onProductsReceived(
            product,
            activity,
            variation,
            options,
            quantity,
            limit,
            database,
            image,
            name,
            quantityBefore,
            products as List<*>?)
    }
}
