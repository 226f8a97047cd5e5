/*
 * A callback handing over a category title and its Int category id.
 */
package com.velvemex.app234724.Mvvm.presenter

interface ClickIndividualProductCategory {
    fun clickProductCategory(
        title: String,
        categoryId: Int
    )

}
