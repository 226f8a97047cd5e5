/*
 * RxJava consumer that casts each response to a list and passes it to
 * BottomProductDetailsFragment.handleProductList. The call also gets the fragment and the nine
 * references the consumer was built with.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

class BottomProductDetailsConsumer(
    val product: Ref.ObjectRef<*>,
    val fragment: BottomProductDetailsFragment,
    val variation: Ref.ObjectRef<*>,
    val options: Ref.ObjectRef<*>,
    val quantity: Ref.ObjectRef<*>,
    val limit: Ref.ObjectRef<*>,
    val database: Ref.ObjectRef<*>,
    val image: Ref.ObjectRef<*>,
    val name: Ref.ObjectRef<*>,
    val quantityBefore: Ref.ObjectRef<*>
) : Consumer<Any?> {
    public override fun accept(response: Any?) {
        // A null or non-list response makes this cast throw before handleProductList runs.
        BottomProductDetailsFragment.handleProductList(product, fragment, variation, options, quantity, limit, database, image, name, quantityBefore, response as List<*>)
    }
}
