/*
 * A class implementing both this and CancelClick gets two cancelClick overloads, one with no
 * arguments.
 */
package com.velvemex.app234724.Mvvm.presenter

interface DeleteCouponAndReward {

    fun cancelClick()
}
