/*
 * A callback, sortClick, that receives a single id string.
 */
package com.velvemex.app234724.Mvvm.presenter

interface SortClick {

fun sortClick(id : String)

}
