package com.velvemex.app234724.Utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.view.inputmethod.InputMethodManager
import java.text.SimpleDateFormat
import java.util.Locale

/** Colour, date, keyboard and network helpers of the screens. */
object Helper {
    private const val FALLBACK_COLOR = "#000000"
    private val serverDate = SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US)

    /**
     * A colour that Color.parseColor takes: the given one, with "#" added where it lacks one and
     * "#RGB" widened to "#RRGGBB"; black where it is empty or no colour.
     */
    fun colorcodeverify(color: String?): String {
        var code = color?.trim().orEmpty()
        if (code.isEmpty()) return FALLBACK_COLOR
        if (!code.startsWith("#")) code = "#$code"
        if (code.length == 4) code = "#" + code.substring(1).map { "$it$it" }.joinToString("")
        return try {
            Color.parseColor(code)
            code
        } catch (e: IllegalArgumentException) {
            FALLBACK_COLOR
        }
    }

    /**
     * A server date ("yyyy-MM-dd HH:mm:ss") written in the store's date format, whose letters are
     * those of the site (d, j, D, l, m, n, M, F, y, Y); other characters stand as they are.
     */
    fun exactDateFormat(dateFormat: String?, date: String): String {
        val parsed = serverDate.parse(date)!!
        val pattern = StringBuilder()
        for (c in dateFormat!!) {
            pattern.append(
                when (c) {
                    'd' -> "dd"; 'j' -> "d"; 'D' -> "EEE"; 'l' -> "EEEE"
                    'm' -> "MM"; 'n' -> "M"; 'M' -> "MMM"; 'F' -> "MMMM"
                    'y' -> "yy"; 'Y' -> "yyyy"
                    else -> if (c.isLetter()) "'$c'" else c.toString()
                }
            )
        }
        return SimpleDateFormat(pattern.toString(), Locale.getDefault()).format(parsed)
    }

    /** A server date ("yyyy-MM-dd HH:mm:ss") as "MMM dd, yyyy"; the text as it is if it is none. */
    fun ChangeDateToString(date: String): String {
        return try {
            SimpleDateFormat("MMM dd, yyyy", Locale.getDefault()).format(serverDate.parse(date)!!)
        } catch (e: Exception) {
            date
        }
    }

    fun closeKeyboard(activity: Activity) {
        val view = activity.currentFocus ?: return
        (activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(view.windowToken, 0)
    }

    fun isConnected(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        return manager.activeNetworkInfo?.isConnected == true
    }
}
