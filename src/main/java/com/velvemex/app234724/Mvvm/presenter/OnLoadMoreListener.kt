/*
 * A parameterless callback, onLoadMore; the implementer decides what a trigger does.
 */
package com.velvemex.app234724.Mvvm.presenter

interface OnLoadMoreListener {
    fun onLoadMore()
}
