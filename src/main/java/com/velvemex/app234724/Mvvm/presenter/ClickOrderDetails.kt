/*
 * A callback, clickOrderList, that receives a single id string.
 */
package com.velvemex.app234724.Mvvm.presenter

interface ClickOrderDetails {
    fun clickOrderList( id : String)
}
