package com.velvemex.app234724.Mvvm.utils

import android.content.Context
import com.velvemex.app234724.Utils.Helper

/** Checks that the screens make before they load. */
object UtilsValidation {
    fun isOnline(context: Context): Boolean = Helper.isConnected(context)
}
