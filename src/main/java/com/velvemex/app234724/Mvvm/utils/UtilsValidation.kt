package com.velvemex.app234724.Mvvm.utils

import android.app.Activity
import android.content.Context
import android.util.Patterns
import com.velvemex.app234724.Utils.Helper

/** Checks that the screens make before they load or send. */
object UtilsValidation {
    fun isOnline(context: Context): Boolean = Helper.isConnected(context)

    /** Whether [email] is an e-mail address (forms check this before any call). */
    fun isValidEmail(email: String): Boolean = Patterns.EMAIL_ADDRESS.matcher(email.trim()).matches()

    fun hideKeyboard(activity: Activity) = Helper.closeKeyboard(activity)
}
