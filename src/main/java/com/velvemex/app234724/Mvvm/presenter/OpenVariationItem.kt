/*
 * A callback passing a heading, a position, a list of options and a default value string.
 */
package com.velvemex.app234724.Mvvm.presenter

import java.util.ArrayList

interface OpenVariationItem {
    fun valueAddVariation(heading: String, position: Int, options: ArrayList<String>, _defaultValue: String)

}
