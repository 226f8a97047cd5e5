/*
 * A callback, _clickProduct, that passes one Int value to the implementing class.
 */
package com.velvemex.app234724.Mvvm.presenter

interface ClickProductDetailsPage {
    fun _clickProduct(value: Int)
}
