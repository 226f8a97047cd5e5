/*
 * A callback receiving a section label, a sticky flag and a type string.
 */
package com.velvemex.app234724.Mvvm.presenter

interface ClickHomeBlog {
    fun clickHomeBlog(sectionNameLbel: String, sticky: Boolean, type: String)

}
