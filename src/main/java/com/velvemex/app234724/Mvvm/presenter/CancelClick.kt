/*
 * A single callback, cancelClick, that carries an order id as a String.
 */
package com.velvemex.app234724.Mvvm.presenter

interface CancelClick {
    fun cancelClick(orderId : String)
}
