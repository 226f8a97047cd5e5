/*
 * A callback passing two Doubles, db then totalAmountRewards, in that order.
 */
package com.velvemex.app234724.Mvvm.presenter

interface CustomerCartSetTotalFunction {
    fun cartSetTotal(db: Double,totalAmountRewards: Double)

}
