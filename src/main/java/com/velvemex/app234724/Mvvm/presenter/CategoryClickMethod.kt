/*
 * A callback passing a category value, name, type code and list position together.
 */
package com.velvemex.app234724.Mvvm.presenter

interface CategoryClickMethod {
    fun _categoryClickMethod(value: Int, name: String, type : Int, position: Int)
}
