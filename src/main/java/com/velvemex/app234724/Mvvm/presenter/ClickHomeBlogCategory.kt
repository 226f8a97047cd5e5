/*
 * A callback with four string arguments: iv_back, dashboard, section label and name.
 */
package com.velvemex.app234724.Mvvm.presenter

interface ClickHomeBlogCategory {
    fun clickHomeBlogCategory(iv_back: String, dashboard: String, sectionNameLabel: String, sectionName : String)
}
