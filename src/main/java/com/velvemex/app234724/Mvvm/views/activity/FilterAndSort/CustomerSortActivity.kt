/*
 * Shows a list of product sort options and records the one the user picks. onCreate reads the
 * "extra" bundle, then initView builds the option labels from settings JSON cached in
 * NewSharedPreference and hands them to CustomerSortAdapter. setUiColor then colours the status
 * bar and toolbar from the selected store's base style. The activity is its own SortClick
 * listener, so a tapped row calls back into sortClick, which writes the choice to shared
 * preferences and closes the screen. initView must run before setUiColor, because setUiColor uses
 * the views that initView looks up.
 */
package com.velvemex.app234724.Mvvm.views.activity.FilterAndSort

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.text.Html
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.R
import com.velvemex.app234724.Mvvm.adapter.FilterAndSort.CustomerSortAdapter
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.velvemex.app234724.Mvvm.presenter.SortClick
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.viewmodel.ProductPaggingViewModel
import com.velvemex.app234724.Utils.Helper
import com.google.gson.Gson
import dagger.hilt.android.AndroidEntryPoint
import java.util.Collections
import kotlinx.coroutines.flow.collectLatest

@AndroidEntryPoint
class CustomerSortActivity : Hilt_CustomerSortActivity(), SortClick {

    var _relativeToolbar: RelativeLayout? = null
    var _imageCross: ImageView? = null
    var _tootlbarHeading: TextView? = null

    var adapter: CustomerSortAdapter? = null

    private lateinit var sort_recycler: RecyclerView

    var sortClick: SortClick? = null

    var relateBack: RelativeLayout? = null
    var relateCross: RelativeLayout? = null
    var relateCart: RelativeLayout? = null
    var imageCartIcon: ImageView? = null
    /**
     * Labels shown in the list; rebuilt from settings in initView and sorted before reaching the
     * adapter.
     */
    internal var sortTypeArrayList = ArrayList<String>()

    var b: Bundle? = null
    private var title: String = ""
    private var sectionName: String? = ""

    private val mainViewModel: ProductPaggingViewModel by viewModels()
    var baseStyle: BaseStyle? = null

    private var categoryId: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_customer_sort)

        try {
            lifecycleScope.launchWhenStarted {
                mainViewModel.productPages1.collectLatest {

                }
            }
        } catch (ex: Exception) {
        }

        // If the "extra" bundle is absent, title and categoryId keep their empty defaults.
        b = intent.getBundleExtra("extra")
        if (b != null) {
            title = Html.fromHtml(b!!.getString(Constants.TITLE), Html.FROM_HTML_MODE_LEGACY).toString()
            // Bundle.getInt returns 0 for a missing key, so categoryId becomes "0" rather than
            // empty.
            categoryId = b!!.getInt(Constants.CATEGORY_ID).toString()
        }
        try {
            // The b!! throws when there is no bundle; the catch leaves sectionName as "".
            sectionName = b!!.getString(Constants.sectionName)
        } catch (ex: Exception) {
        }
        initView()
        setUiColor()
    }

    fun initView() {

        sortClick = this
        // The adapter starts empty and receives the real labels through updateSortList at the end
        // of initView.
        adapter =
            CustomerSortAdapter(ArrayList<String>(), sortClick!!)

        _relativeToolbar = findViewById(R.id._relativeToolbar)
        relateBack = findViewById(R.id.relateBack)
        relateCross = findViewById(R.id.relateCross)
        relateCart = findViewById(R.id.relateCart)
        _imageCross = findViewById(R.id._imageCross)
        imageCartIcon = findViewById(R.id.imageCartIcon)
        _tootlbarHeading = findViewById(R.id._tootlbarHeading)

        sort_recycler = findViewById(R.id.sort_recycler)

        relateBack!!.visibility = View.VISIBLE
        relateCross!!.visibility = View.VISIBLE
        _imageCross!!.visibility = View.GONE

        _tootlbarHeading!!.text = getString(R.string.sortBy)

        relateCross!!.setOnClickListener {
            finish()
        }

        try {

            val responseData = NewSharedPreference.getInstance().getString("responseSettingData")

            val gson = Gson()
            val settingResponse = gson.fromJson(responseData, Array<SettingResponse>::class.java)
            val settingList = settingResponse.toList()
            for (item in settingList) {
                // Only the setting with this id supplies sort labels; if none matches, the list
                // stays empty.
                if (item.id == "woocommerce_default_catalog_orderby") {
                    sortTypeArrayList.clear()
                    // options arrive as "{key=label, key=label, ...}"; keep only the labels
                    val data = item.options.toString().replace("{", "").replace("}", "")

                    // Splitting on "," keeps the space after each comma, so for "{price=A,
                    // date=B}" the second entry is " date=B" and becomes " B" with a leading
                    // space.
                    val list = data.split(",")

                    // The indexes assume at least five entries, in the order price, date, rating,
                    // popularity, menu_order. With fewer, the IndexOutOfBounds exception is caught
                    // after the clear, so no labels are added.
                    val list0 = list[0].replace("price=", "")
                    val list1 = list[1].replace("date=", "")
                    val list2 = list[2].replace("rating=", "")
                    val list3 = list[3].replace("popularity=", "")
                    val list4 = list[4].replace("menu_order=", "")

                    sortTypeArrayList.add(list0)
                    sortTypeArrayList.add(list1)
                    sortTypeArrayList.add(list2)
                    sortTypeArrayList.add(list3)
                    sortTypeArrayList.add(list4)
                    // This extra label is appended without a matching settings entry.
                    sortTypeArrayList.add("Sort by price (desc)")
                }
            }

        } catch (ex: Exception) {
        }

        sort_recycler.layoutManager = LinearLayoutManager(this)
        sort_recycler.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        // Sorting case-insensitively discards the settings order. Labels carrying a leading space
        // sort before those without, because a space orders before letters.
        Collections.sort(sortTypeArrayList, String.CASE_INSENSITIVE_ORDER)

        sort_recycler.adapter = adapter
        adapter!!.updateSortList(sortTypeArrayList)

    }


    fun setUiColor() {

        // A missing store or theme throws here, outside any try, unlike the font lookup below.
        val selectedStoreData = NewSharedPreference.getInstance().selectedNewStore!!

        val theme = selectedStoreData.theme!!

        baseStyle = theme.base_style

        val window = this.window
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        // Color.parseColor throws IllegalArgumentException on a string it cannot parse.
        window.statusBarColor =
            Color.parseColor(Helper.colorcodeverify(baseStyle?.header_primary_color.toString()))


        _relativeToolbar!!.setBackgroundColor(Color.parseColor(Helper.colorcodeverify(baseStyle!!.header_primary_color.toString())))


        // The cross icon was hidden in initView but is still tinted.
        _imageCross!!.drawable.setTint(
            Color.parseColor(
                Helper.colorcodeverify(
                    baseStyle!!.header_secondary_color.toString()
                )
            )
        )


        findViewById<ImageView>(R.id._imageBack).drawable.setTint(
            Color.parseColor(
                Helper.colorcodeverify(
                    baseStyle!!.header_secondary_color.toString()
                )
            )
        )
        _tootlbarHeading!!.setTextColor(
            Color.parseColor(
                Helper.colorcodeverify(
                    baseStyle!!.header_secondary_color.toString()
                )
            )
        )

        try {
            val selectedStoreData1 = NewSharedPreference.getInstance().selectedNewStore!!

            val themeData = selectedStoreData1.theme!!
            val base_style = themeData.base_style!!
            // The font file is "fonts/<header_font_name>.ttf" in the app assets. If the name or
            // file is missing, the exception is caught and the heading keeps its default typeface.
            val fontNameBase: String = base_style.header_font_name.toString() + ".ttf"

            val font_family = Typeface.createFromAsset(assets, "fonts/$fontNameBase")

            _tootlbarHeading!!.typeface = font_family


        } catch (ex: Exception) {

        }
    }


    /**
     * The id passed by the adapter is stored under "shortingValue". No result intent is set, so
     * the choice is left only in shared preferences.
     */
    override fun sortClick(id: String) {
        // flip the "isSecond" flag between "1" and "2" on every selection
        try {
            // Any value other than "1", including a missing one, results in "1" being stored.
            if (NewSharedPreference.getInstance().getString("isSecond") == "1") {
                NewSharedPreference.getInstance()
                    .putString("isSecond", "2")
            } else {
                NewSharedPreference.getInstance()
                    .putString("isSecond", "1")
            }

        } catch (ex: Exception) {

        }
        NewSharedPreference.getInstance().putString("shortingValue", id)
        Log.e("shotingvalue", NewSharedPreference.getInstance().getString("shortingValue").toString())
        finish()
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // super.onBackPressed normally closes the activity already, so this finish adds nothing in
        // that case.
        finish()
    }

}
