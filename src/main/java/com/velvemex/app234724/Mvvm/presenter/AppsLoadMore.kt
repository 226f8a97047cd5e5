/*
 * Declares one callback, _loadmore, that hands an Int to its implementer.
 */
package com.velvemex.app234724.Mvvm.presenter

interface AppsLoadMore{
    fun _loadmore(value: Int)
}
