package com.velvemex.app234724.Mvvm.views.activity.ProductDetails

import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

/**
 * Holds the ten captured references so the stream callback can pass them unchanged to
 * onProductsReceived.
 */
class CustomerProductDetailsActivityProductsConsumer(val ref0: Ref.ObjectRef<*>, val activity: CustomerProductDetailsActivity, val ref1: Ref.ObjectRef<*>, val ref2: Ref.ObjectRef<*>, val ref3: Ref.ObjectRef<*>, val ref4: Ref.ObjectRef<*>, val ref5: Ref.ObjectRef<*>, val ref6: Ref.ObjectRef<*>, val ref7: Ref.ObjectRef<*>, val ref8: Ref.ObjectRef<*>) :
    Consumer<Any?> {
    override fun accept(obj: Any?) {
        // The emitted item is cast to a nullable list, so a non-null item of any other type throws
        // ClassCastException here.
        CustomerProductDetailsActivity.onProductsReceived(
            ref0,
            activity,
            ref1,
            ref2,
            ref3,
            ref4,
            ref5,
            ref6,
            ref7,
            ref8,
            obj as List<*>?)
    }
}
