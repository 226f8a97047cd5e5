/*
 * A callback, CartItemDelete, that reports a status string; its name is capitalised as declared.
 */
package com.velvemex.app234724.Mvvm.presenter

interface CustomerCartItemDeletePresenter {
    fun CartItemDelete(status: String)
}
