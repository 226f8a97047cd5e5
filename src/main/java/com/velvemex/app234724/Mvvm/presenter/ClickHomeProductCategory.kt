/*
 * Implementers must override clickHOmeProductCategory with that exact casing; it takes two
 * strings.
 */
package com.velvemex.app234724.Mvvm.presenter

interface ClickHomeProductCategory {
    fun clickHOmeProductCategory(iv_back: String, dashboard: String)
}
