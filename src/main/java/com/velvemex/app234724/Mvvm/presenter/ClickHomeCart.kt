/*
 * A callback receiving two strings from the caller, iv_back and dashboard.
 */
package com.velvemex.app234724.Mvvm.presenter

interface ClickHomeCart {
    fun clickHomeCart(iv_back: String, dashboard: String)
}
