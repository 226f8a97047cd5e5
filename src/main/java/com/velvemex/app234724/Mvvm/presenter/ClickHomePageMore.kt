/*
 * A callback with the same two-string shape as ClickHomeCart, iv_back then dashboard.
 */
package com.velvemex.app234724.Mvvm.presenter

interface ClickHomePageMore {
    fun clickHomePageMore(iv_back: String, dashboard: String)
}
