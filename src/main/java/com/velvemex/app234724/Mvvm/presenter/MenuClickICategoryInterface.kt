/*
 * A callback passing a category name and its term id as strings.
 */
package com.velvemex.app234724.Mvvm.presenter

interface MenuClickICategoryInterface {
    fun menuClickCategoryInclude(
        name: String,
        termId: String
    )
}
