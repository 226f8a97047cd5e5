package com.velvemex.app234724.Mvvm.utils

/** Tags of the screens' fragments. */
object NewConstants {
    const val customerSignInFrag = "customerSignInFrag"
}
