/*
 * A callback passing section name, section label and type, all as strings.
 */
package com.velvemex.app234724.Mvvm.presenter

interface ClickHomeSaleProductCategory {
    fun clickHomeSaleProduct(sectionName: String, sectionLable: String, type: String)
}
