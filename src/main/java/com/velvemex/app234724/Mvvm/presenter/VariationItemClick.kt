/*
 * A one-string adapterClick, which differs from the three-argument adapterClick in
 * PageClickInterface.
 */
package com.velvemex.app234724.Mvvm.presenter

interface VariationItemClick {
    fun adapterClick(value: String)

}
