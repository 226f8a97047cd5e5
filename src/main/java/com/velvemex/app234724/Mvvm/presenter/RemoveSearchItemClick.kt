/*
 * A callback, remove, that receives the keyword string to act on.
 */
package com.velvemex.app234724.Mvvm.presenter

interface RemoveSearchItemClick {
    fun  remove(keyword: String)
}
