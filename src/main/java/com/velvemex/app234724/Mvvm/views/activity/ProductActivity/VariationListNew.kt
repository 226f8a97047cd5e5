/*
 * Shows one variation's choices and writes the picked value into CustomerProductDetailsActivity's
 * static state. The intent supplies the choice list, the variation position, the heading and the
 * default value. These feed CustomeProductVariationAdapter, with this activity receiving its taps.
 * The toolbar is then themed from the selected store's base style. A tap stores the value through
 * set_VariationValue and in map under the position parsed as Int, then closes the screen. Here
 * only the cross button is visible and wired to close.
 */
package com.velvemex.app234724.Mvvm.views.activity.ProductActivity

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.WindowManager
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.Mvvm.adapter.ProductVariation.CustomeProductVariationAdapter
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.BaseStyle
import com.velvemex.app234724.Mvvm.model.response.ProductResponse.ProductResonseModel
import com.velvemex.app234724.Mvvm.presenter.VariationItemClick
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.activity.ProductDetails.CustomerProductDetailsActivity
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper
import java.util.ArrayList

class VariationListNew : AppCompatActivity(), VariationItemClick {
    var baseStyle: BaseStyle?=null
    lateinit var productResponseModel: ProductResonseModel
    var variationItemClick: VariationItemClick? = null
    lateinit var option:ArrayList<String>
    /**
     * Held as text and turned into the Int map key in adapterClick.
     */
    var _variationPosition:String?=null
    var _heading:String?=null
    var _defaultValue:String?=null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_new_variation_list)
        // Only the cross gets a click listener, since the back button is hidden below.
        findViewById<RelativeLayout>(R.id.relateCross)
            .setOnClickListener { finish() }

        findViewById<RelativeLayout>(R.id.relativeSearch)
            .visibility= View.GONE
        findViewById<RelativeLayout>(R.id.relateBack)
            .visibility= View.GONE
        findViewById<RelativeLayout>(R.id.relateCross)
            .visibility= View.VISIBLE
        findViewById<ImageView>(R.id.imageCartIcon)
            .visibility=View.GONE
        // Must be set before the adapter is created, because it is passed with !!.
        variationItemClick = this

        try {
            // Initializing option to an empty list keeps the lateinit usable if the "option" extra
            // is absent and its !! throws.
            option= ArrayList()
            option=intent.getStringArrayListExtra("option")!!
            // A missing extra throws at its !!, and the remaining fields stay null. A null
            // _defaultValue then makes the adapter step fail.
            _variationPosition=intent.getStringExtra("_variationPosition")!!
            _heading=intent.getStringExtra("_heading")!!
            _defaultValue=intent.getStringExtra("_defaultValue")!!
            findViewById<TextView>(R.id._tootlbarHeading)
                .text=_heading
            Log.e("optionss",option.toString())
            Log.e("optionss",_variationPosition.toString())
        }catch (e:Exception){
            Log.e("options1",e.toString())
            e.printStackTrace()
        }
        try {
            // Failures here are swallowed, leaving the list without an adapter.
            val adapter = CustomeProductVariationAdapter(option, variationItemClick!!,this, _defaultValue!!)

            findViewById<RecyclerView>(R.id.recycler_variation).layoutManager =
                LinearLayoutManager(this, RecyclerView.VERTICAL, false)

            findViewById<RecyclerView>(R.id.recycler_variation).adapter = adapter


        }catch (e:Exception){

        }


        _setUiColor()

    }

    /**
     * Primary color goes to the status bar and toolbar, and secondary color to the cross icon and
     * heading. The font comes from fonts/<header_font_name>.ttf in assets. A failure at any step
     * keeps what was already applied and skips the rest.
     */
    private fun _setUiColor() {
        try{
            baseStyle= NewSharedPreference.getInstance().selectedNewStore!!.theme!!.base_style

            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
            window.statusBarColor=Color.parseColor(Helper!!.colorcodeverify(baseStyle?.header_primary_color));
            findViewById<RelativeLayout>(R.id._relativeToolbar).setBackgroundColor(Color.parseColor(Helper!!.colorcodeverify(baseStyle!!.header_primary_color.toString())))
            findViewById<ImageView>(R.id._imageCross).drawable.setTint(Color.parseColor(Helper!!.colorcodeverify(baseStyle!!.header_secondary_color.toString())))
           findViewById<TextView>(R.id._tootlbarHeading).setTextColor(Color.parseColor(Helper!!.colorcodeverify(baseStyle!!.header_secondary_color.toString())))
            val _fontpath="fonts/"+ NewSharedPreference.getInstance().selectedNewStore!!.theme!!.base_style!!.header_font_name+".ttf"
            val _fontface= Typeface.createFromAsset(assets, _fontpath)
            findViewById<TextView>(R.id._tootlbarHeading).typeface=_fontface




        }catch (e:Exception){

        }
    }

    /**
     * set_VariationValue runs before the map put, so a non-numeric position throws only after it.
     * In that case the activity stays open. Position "0" with value "XL" sets map[0] to "XL",
     * replacing any earlier pick for that position.
     */
    override fun adapterClick(value: String) {
        try{
            Log.e("value",value.toString())
            Log.e("value1",_variationPosition.toString())
          CustomerProductDetailsActivity.set_VariationValue(value)

         CustomerProductDetailsActivity.map.put(_variationPosition!!.toInt(),value!!)
             finish()

        }catch (e:Exception){
            e.printStackTrace()
        }

    }
}
