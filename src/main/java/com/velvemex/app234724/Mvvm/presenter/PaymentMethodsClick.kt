/*
 * A callback, methodclick, passing an id and a title string.
 */
package com.velvemex.app234724.Mvvm.presenter

interface PaymentMethodsClick {
    fun methodclick(id: String, title: String)
}
