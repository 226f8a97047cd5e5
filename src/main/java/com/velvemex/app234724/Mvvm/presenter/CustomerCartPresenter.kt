/*
 * A callback, Cart, that receives one id string; its name starts with a capital.
 */
package com.velvemex.app234724.Mvvm.presenter

interface CustomerCartPresenter {

fun Cart(id :String)

}
