/*
 * Shows image strings from the intent's imageArray extra in a ViewPager2, with a horizontal
 * thumbnail RecyclerView, a dots indicator and a TabLayout bound to the same pager. Selecting a
 * page scrolls the thumbnail strip and passes the position to its adapter. A thumbnail tap comes
 * back through _clickProduct, which moves the pager and fires the same page callback. The shared
 * preference isSkip holds "1" while this screen is open, and the skip button and back press set it
 * to "0".
 */
package com.velvemex.app234724.Mvvm.views.activity.ProductDetails

import android.graphics.Color
import android.graphics.PorterDuff
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import com.velvemex.app234724.Mvvm.adapter.ProductVariation.DotIndicatorPager3Adapter
import com.velvemex.app234724.Mvvm.adapter.ProductVariation.DotIndicatorPagerImagesDetailsAdapter
import com.velvemex.app234724.Mvvm.adapter.ProductVariation.ProductDetailsAdapter
import com.velvemex.app234724.Mvvm.presenter.ClickProductDetailsPage
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.tbuonomo.viewpagerdotsindicator.SpringDotsIndicator

class ProductImageDetails : AppCompatActivity(), ClickProductDetailsPage {
    var view_pagerIMageDetails: ViewPager2? = null
    var tab_layout: TabLayout? = null
    var dots_indicatordetails: SpringDotsIndicator? = null
    private var myStrings: ArrayList<String>? = null
    private var _relativebottom: RecyclerView?=null
    private var _relateSkipImageDetails: RelativeLayout?=null
    var clickProductDetailsPage: ClickProductDetailsPage? = null
    fun get_relateSkipImageDetails(): RelativeLayout? {
        return _relateSkipImageDetails;
    }

    fun set_relateSkipImageDetails(value: RelativeLayout?) {
        _relateSkipImageDetails = value;
    }

    fun get_relativebottom(): RecyclerView? {
        return _relativebottom;
    }

    fun set_relativebottom(value: RecyclerView?) {
        _relativebottom = value;
    }
    var productDetailsAdapter: ProductDetailsAdapter? = null
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_image_details)
        // Set before anything else so the flag reads "1" for the whole time the screen is shown.
        NewSharedPreference.getInstance().putString("isSkip", "1")
        clickProductDetailsPage = this
        view_pagerIMageDetails = findViewById(R.id.view_pagerIMageDetails)
        dots_indicatordetails = findViewById(R.id.dots_indicatordetails)
        tab_layout = findViewById(R.id.tab_layout)
        // This is null if the extra is missing, and the same list is handed to both adapters.
        myStrings = intent.getStringArrayListExtra("imageArray")
        _relativebottom = findViewById<RecyclerView>(R.id._relativebottom)
        _relativebottom!!.visibility = View.VISIBLE
        productDetailsAdapter = ProductDetailsAdapter(myStrings, this ,"0",clickProductDetailsPage!!)
        _relativebottom?.let { recyclerview ->
            recyclerview.layoutManager =
                    LinearLayoutManager(this)
            // This replaces the vertical manager set just above, so the strip scrolls
            // horizontally.
            recyclerview.layoutManager =
                    LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false)
            recyclerview.isNestedScrollingEnabled = true
            recyclerview.adapter = productDetailsAdapter
        }
        // Keeps the thumbnail strip in step with the pager. Swiping to page 3, for example,
        // scrolls the strip to item 3 and marks it in the adapter.
        view_pagerIMageDetails!!.registerOnPageChangeCallback(object :
                ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                Log.e("positions", position.toString())
                _relativebottom!!.smoothScrollToPosition(position)
                productDetailsAdapter!!.updateAppList(position)
                // The whole list is redrawn so the old and new selected thumbnails both refresh.
                productDetailsAdapter!!.notifyDataSetChanged()

            }
        })
        val pager3Adapter = DotIndicatorPager3Adapter(myStrings,this,"1000")
        view_pagerIMageDetails!!.setCurrentItem(4)
        view_pagerIMageDetails!!.adapter = pager3Adapter
        Log.e("imageArray", myStrings.toString())

        try {
            DotIndicatorPagerImagesDetailsAdapter(myStrings, this)
            // Runs after the pager adapter is set, because the indicator reads the page count from
            // that adapter.
            dots_indicatordetails!!.setViewPager2(view_pagerIMageDetails!!)
            // the tabs are only attached when the dots indicator was set up
            try {
                // TabLayoutMediator.attach throws IllegalStateException if the pager has no
                // adapter, and that error is swallowed by the inner catch.
                TabLayoutMediator(tab_layout!!, view_pagerIMageDetails!!) { tab, _ ->
                    // tabs are left unconfigured
                }.attach()
            } catch (ex: Exception) {
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            Log.e("exception", Unit.toString())
        }
        _relateSkipImageDetails = findViewById(R.id._relateSkipImageDetails)
        val drawable = resources.getDrawable(R.drawable.roundedclose)
        // mutate gives this drawable its own state, so the color filter does not change other uses
        // of roundedclose.
        drawable.mutate()
                .setColorFilter(Color.parseColor(Helper.colorcodeverify("#F2F2F2")), PorterDuff.Mode.SRC_IN)
        _relateSkipImageDetails!!.setBackground(drawable)
        _relateSkipImageDetails!!.setOnClickListener {
            // Resets the flag before closing, matching the back press path.
            NewSharedPreference.getInstance().putString("isSkip", "0")
            finish()

        }
    }

    override fun onBackPressed() {
        super.onBackPressed()
        NewSharedPreference.getInstance().putString("isSkip", "0")
        finish()

    }

    /**
     * The thumbnail adapter was given this activity as its ClickProductDetailsPage. A smooth jump
     * to the value triggers onPageSelected, which then updates the strip, and any exception, such
     * as a null pager, is ignored.
     */
    override fun _clickProduct(value : Int) {
        try {
            view_pagerIMageDetails!!.setCurrentItem(value, true)

        } catch (e: Exception) {
        }

    }

}
