package com.velvemex.app234724.Utils

/** Intent keys shared between screens. */
object Const {
    /** The key of the bundle that a screen hands to the activity it starts. */
    const val extra = "extra"
}
