/*
 * A callback, searchClick, passing value_ and text, both as non-null strings.
 */
package com.velvemex.app234724.Mvvm.presenter

interface SearchItemClick {
    fun  searchClick(value_: String,text : String)
}
