/*
 * A callback, methodclick, passing id, method_id, a Float cost and a title.
 */
package com.velvemex.app234724.Mvvm.presenter

interface ShippingMethodsClick {
    fun methodclick(id: String, method_id : String, cost: Float, title: String)
}
