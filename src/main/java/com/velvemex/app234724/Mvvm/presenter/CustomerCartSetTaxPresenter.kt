/*
 * A callback passing tax and total as Double values, with tax first.
 */
package com.velvemex.app234724.Mvvm.presenter

interface CustomerCartSetTaxPresenter {
fun setCartTax(tax: Double,total : Double)
}
