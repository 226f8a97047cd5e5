package com.velvemex.app234724.Mvvm.views.fragment

import io.reactivex.functions.Consumer
import kotlin.jvm.internal.Ref

class BottomProductDetailsConsumer(
    val ref: Ref.ObjectRef<*>,
    val fragment: BottomProductDetailsFragment,
    val ref1: Ref.ObjectRef<*>,
    val ref2: Ref.ObjectRef<*>,
    val ref3: Ref.ObjectRef<*>,
    val ref4: Ref.ObjectRef<*>,
    val ref5: Ref.ObjectRef<*>,
    val ref6: Ref.ObjectRef<*>,
    val ref7: Ref.ObjectRef<*>,
    val ref8: Ref.ObjectRef<*>
) : Consumer<Any?> {
    /**
     * Any response that is not a List, including null, throws on the cast. The ObjectRef boxes
     * pass through unchanged, in this order.
     */
    public override fun accept(response: Any?) {
        BottomProductDetailsFragment.handleProductList(ref, fragment, ref1, ref2, ref3, ref4, ref5, ref6, ref7, ref8, response as List<*>)
    }
}
