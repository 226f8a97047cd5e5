/*
 * Builds the screen from its layout, colours the toolbar from the selected store's theme, and on
 * Apply turns the fields into a query string kept in the prefs. Closing with the cross writes
 * nothing, so the last applied filter stays.
 */
package com.velvemex.app234724.Mvvm.views.activity.FilterAndSort

import android.graphics.Color
import android.os.Bundle
import android.text.Html
import android.widget.Button
import android.widget.CheckBox
import android.widget.EditText
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper

/**
 * The product filter: a price range, in stock only and on sale only. Apply leaves the choice as a
 * query (pref FILTERSELECTED, e.g. "min_price=10&stock_status=instock") that the list adds to its URL.
 */
class CustomerFilterActivity : AppCompatActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_filter)
        // The title comes from TITLE in the "extra" bundle, with HTML turned into plain text;
        // without one, the screen falls back to the filterBy string.
        val heading = intent.getBundleExtra("extra")?.getString(Constants.TITLE).orEmpty()
        findViewById<TextView>(R.id._tootlbarHeading).text =
            if (heading.isEmpty()) getString(R.string.filterBy) else Html.fromHtml(heading, Html.FROM_HTML_MODE_LEGACY).toString()
        try {
            // Any missing part of the theme, or a colour that parseColor rejects, lands in the
            // catch and leaves the layout's own colours.
            val baseStyle = NewSharedPreference.getInstance().selectedNewStore!!.theme!!.base_style!!
            findViewById<RelativeLayout>(R.id._relativeToolbar)
                .setBackgroundColor(Color.parseColor(Helper.colorcodeverify(baseStyle.header_primary_color)))
            findViewById<TextView>(R.id._tootlbarHeading)
                .setTextColor(Color.parseColor(Helper.colorcodeverify(baseStyle.header_secondary_color)))
        } catch (e: Exception) {
        }
        findViewById<RelativeLayout>(R.id.relateCross).setOnClickListener { finish() }
        findViewById<Button>(R.id._buttonApplyFilter).setOnClickListener {
            // Only filled or ticked fields add a term, in the order min, max, stock, sale. With
            // nothing chosen, the pref becomes an empty string, which drops any earlier filter.
            val query = ArrayList<String>()
            val min = findViewById<EditText>(R.id._editMinPrice).text.toString().trim()
            val max = findViewById<EditText>(R.id._editMaxPrice).text.toString().trim()
            if (min.isNotEmpty()) query.add("min_price=$min")
            if (max.isNotEmpty()) query.add("max_price=$max")
            if (findViewById<CheckBox>(R.id._checkInStock).isChecked) query.add("stock_status=instock")
            if (findViewById<CheckBox>(R.id._checkOnSale).isChecked) query.add("on_sale=1")
            NewSharedPreference.getInstance().putString(Constants.FILTERSELECTED, query.joinToString("&"))
            finish()
        }
    }
}
