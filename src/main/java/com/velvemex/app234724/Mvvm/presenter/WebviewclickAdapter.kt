/*
 * A callback, _ClickMethod, that receives one string value from the caller.
 */
package com.velvemex.app234724.Mvvm.presenter

interface WebviewclickAdapter {
    fun _ClickMethod(value : String)
}
