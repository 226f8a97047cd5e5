package com.velvemex.app234724.Utils

import android.app.Activity
import android.content.Context
import android.graphics.Color
import android.net.ConnectivityManager
import android.view.inputmethod.InputMethodManager
import com.google.gson.Gson
import com.velvemex.app234724.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import java.text.NumberFormat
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

    /**
     * An amount as the product lists show it: the shop's decimals (woocommerce_price_num_decimals,
     * 2 where unset) and the currency symbol at the shop's position (woocommerce_currency_pos:
     * left, right, left_space or right_space); "" where the amount is no number.
     */
    fun storePrice(amount: Any?): String {
        val number = amount?.toString()?.toDoubleOrNull() ?: return ""
        val format = NumberFormat.getNumberInstance(Locale.ENGLISH)
        format.minimumFractionDigits = storeSetting("woocommerce_price_num_decimals")?.toIntOrNull() ?: 2
        format.maximumFractionDigits = format.minimumFractionDigits
        val text = format.format(number)
        val symbol = Constants.currencySymbol
        return when (storeSetting("woocommerce_currency_pos")) {
            "right" -> text + symbol
            "right_space" -> "$text $symbol"
            "left_space" -> "$symbol $text"
            else -> symbol + text
        }
    }

    /** The value of the shop setting [id] that the launcher cached; null where it has none. */
    fun storeSetting(id: String): String? = shopSetting(id)?.value?.toString()

    /** The shop setting [id] (its value and options) that the launcher cached; null where it has none. */
    fun shopSetting(id: String): SettingResponse? = try {
        Gson().fromJson(NewSharedPreference.getInstance().getString("responseSettingData"), Array<SettingResponse>::class.java)
    } catch (e: Exception) {
        null
    }.orEmpty().firstOrNull { it.id == id }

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
