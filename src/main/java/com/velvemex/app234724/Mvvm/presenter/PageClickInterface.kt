/*
 * A callback, adapterClick, taking value, id and title strings, the same shape as
 * BlogClickInterface.
 */
package com.velvemex.app234724.Mvvm.presenter

interface PageClickInterface {
    fun adapterClick(value : String, id : String, title: String )
}
