package com.velvemex.app234724.Utils

/** Intent keys shared between screens. */
object Const {
    /** The key of the bundle that a screen hands to the activity it starts. */
    const val extra = "extra"

    /** The payment web view's "callingClass" where a screen opens it to pay an order. */
    const val FROM_PAYMENT_ACTIVITY = "FROM_PAYMENT_ACTIVITY"
}
