package com.velvemex.app234724.Mvvm.presenter

/*
variation list item click
*/
interface VariationCondition {
    /**
     * The order is value, position, variationHeading, with position as an Int between two Strings.
     */
    fun selectVariation(
        value: String,
        position: Int,
        variationHeading: String
    )
}
