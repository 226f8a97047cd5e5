package com.velvemex.app234724.Mvvm.views.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DashBoardCartAdapter
import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DashBoardRecentViewAdapter
import com.velvemex.app234724.Mvvm.presenter.BlogClickInterface
import com.velvemex.app234724.Mvvm.presenter.ClickHomeBlog
import com.velvemex.app234724.Mvvm.presenter.ClickHomeBlogCategory
import com.velvemex.app234724.Mvvm.presenter.ClickHomeCart
import com.velvemex.app234724.Mvvm.presenter.ClickHomePageMore
import com.velvemex.app234724.Mvvm.presenter.ClickHomeProductCategory
import com.velvemex.app234724.Mvvm.presenter.ClickHomeSaleProductCategory
import com.velvemex.app234724.Mvvm.presenter.ClickIndividualProductCategory
import com.velvemex.app234724.Mvvm.presenter.PageClickInterface
import com.velvemex.app234724.Mvvm.presenter.WebviewclickAdapter
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.activity.MainActivity.NewMainActivity
import com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ProductListScreen
import com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main.ProductListScreenFragment
import com.velvemex.app234724.R
import com.velvemex.app234724.RoomDatabase.AppDataBase
import com.velvemex.app234724.RoomDatabase.CartTableEntity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.ArrayList
import java.util.TimerTask

class CustomerHomeFragment : Fragment(),
    PageClickInterface,
    BlogClickInterface,
    ClickHomeProductCategory,
    ClickHomeSaleProductCategory,
    ClickHomeCart,
    ClickHomeBlog,
    ClickHomePageMore, ClickHomeBlogCategory, ClickIndividualProductCategory, WebviewclickAdapter {

    /**
     * These are shared by every instance of the fragment. context and manager must be assigned
     * before any click handler or onHiddenChanged uses them.
     */
    companion object {
        private var cartMarker: TextView? = null
        private lateinit var context: Context
        private lateinit var manager: FragmentManager
    }

    private var arrCartData: ArrayList<CartTableEntity>

    var dashBoardCartAdapter: DashBoardCartAdapter? = null
    var dashBoardRecentViewAdapter: DashBoardRecentViewAdapter? = null

    private var timerTask: TimerTask? = null
    val handler = Handler()

    init {
        arrCartData = ArrayList()
    }

    /**
     * Parsed as an integer by the click handlers, where a value of 1 or more selects in-container
     * navigation.
     */
    private var bottomsize: String? = ""

    override fun clickHomePageMore(iv_back: String, dashboard: String) {
        try {
            // A null or non-numeric bottomsize throws here, and the outer catch then opens
            // CustomerAllPagesActivity instead of the in-container fragment.
            val size = bottomsize!!.toInt()
            // A count of at least 1 keeps navigation inside homeContainer. Anything lower launches
            // a separate activity with the same "iv_back" flag.
            if(size>=1) {
                NewSharedPreference.getInstance().putString("isBottom", "1")
                val mBundle = Bundle()
                mBundle.putString("iv_back", "yes")
                val mAdd = CustomerAllPagesFragment()
                val fragmentManager = manager
                mAdd.setArguments(mBundle)
                val transaction = fragmentManager.beginTransaction()
                fragmentManager.getBackStackEntryCount()
                // The fragment is added over home rather than replacing it, so Back pops it and
                // shows home again.
                transaction.addToBackStack(null)
                transaction.add(R.id.homeContainer, mAdd, "OpenBlog");
                transaction.commit()
            }else{
                try {
                    val i = Intent(this.context, com.velvemex.app234724.Mvvm.views.activity.AllPages.CustomerAllPagesActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("iv_back", "yes")
                    i.putExtra("all_pages", bundle)
                    startActivity(i)
                } catch (e: Exception) {
                }
            }
        } catch (e: Exception) {
            try {
                val i = Intent(this.context, com.velvemex.app234724.Mvvm.views.activity.AllPages.CustomerAllPagesActivity::class.java)
                val bundle = Bundle()
                bundle.putString("iv_back", "yes")
                i.putExtra("all_pages", bundle)
                startActivity(i)
            } catch (e: Exception) {
            }
        }
    }

    override fun clickHomeBlogCategory(
        iv_back: String,
        dashboard: String,
        sectionNameLabel:String ,
        sectionName: String
    )
    {
        try {
            val size = bottomsize!!.toInt()
            if(size>=1) {
                Log.e("isStatusBottom", "true")
                var isBottom = ""
                // Any null along this settings chain throws, and the outer catch falls back to
                // CustomerBlogCategoryActivity. If several items have the slug "category", the
                // last matching index wins.
                for (i in NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!.indices) {
                    if (NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!![i].slug == "category") {
                        Log.e("isBottom", i.toString())
                        isBottom = i.toString()
                    } else {
                        Log.e("isBottom", "2")
                    }
                }
                // Only indices 0 to 4 map to bottom-bar items. A higher index, or no "category"
                // item at all, leaves the checked item unchanged.
                when (isBottom) {
                    "0" -> (activity as NewMainActivity?)!!.navigationView!!.menu.findItem(R.id.action_home).isChecked = true
                    "1" -> (activity as NewMainActivity?)!!.navigationView!!.menu.findItem(R.id.action_search).isChecked = true
                    "2" -> (activity as NewMainActivity?)!!.navigationView!!.menu.findItem(R.id.action_category).isChecked = true
                    "3" -> (activity as NewMainActivity?)!!.navigationView!!.menu.findItem(R.id.action_cart).isChecked = true
                    "4" -> (activity as NewMainActivity?)!!.navigationView!!.menu.findItem(R.id.action_account).isChecked = true
                }
                // "from" is "home" only when the bottom menu has no "category" item. Otherwise the
                // category screen is flagged as reached from the bottom bar.
                if (isBottom == "") {
                    NewSharedPreference.getInstance().putString("from", "home")
                } else {
                    NewSharedPreference.getInstance().putString("from", "")
                    NewSharedPreference.getInstance().putString("FromBottom", "1")
                }
                // Set on both the bottom-bar and non-bottom-bar paths before the blog category
                // fragment is added.
                NewSharedPreference.getInstance().putString("isBottom", "1")
                val bundle = Bundle()
                bundle.putString("iv_back", "yes")
                bundle.putString(Constants.SECTION_NAME_LABEL, sectionNameLabel)
                bundle.putString(Constants.SECTION_NAME, sectionName)
                val mAdd = CustomerBlogCategoryFragment()
                val fragmentManager = manager
                mAdd.setArguments(bundle)
                val transaction = fragmentManager.beginTransaction()
                fragmentManager.getBackStackEntryCount()
                transaction.addToBackStack(null)
                transaction.add(R.id.homeContainer, mAdd, "OpenBlog");
                transaction.commit()
            }else{
                try {
                    val i = Intent(this.context, com.velvemex.app234724.Mvvm.views.activity.BlogCategory.CustomerBlogCategoryActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString(Constants.SECTION_NAME_LABEL, sectionNameLabel)
                    bundle.putString(Constants.SECTION_NAME, sectionName)
                    bundle.putString("iv_back", "yes")
                    i.putExtra("categories", bundle)
                    startActivity(i)
                } catch (e: java.lang.Exception) {
                }
            }
        } catch (e: Exception) {
            try {
                val i = Intent(this.context, com.velvemex.app234724.Mvvm.views.activity.BlogCategory.CustomerBlogCategoryActivity::class.java)
                val bundle = Bundle()
                bundle.putString(Constants.SECTION_NAME_LABEL, sectionNameLabel)
                bundle.putString(Constants.SECTION_NAME, sectionName)
                bundle.putString("iv_back", "yes")
                i.putExtra("categories", bundle)
                startActivity(i)
            } catch (e: java.lang.Exception) {
            }
        }
    }
    override fun clickProductCategory(title: String, categoryId: Int) {
        try {
            Log.e("isStatusBottom","true")
            NewSharedPreference.getInstance().putString("isBottom", "1")
            val bundle = Bundle()
            NewSharedPreference.getInstance().putString("FromBottom", "")
            NewSharedPreference.getInstance().putString(Constants.itemId, "")
            NewSharedPreference.getInstance().putString("from", "home")
            val fragmentManager = this.requireFragmentManager()
            fragmentManager.beginTransaction()
            val bundle2 = Bundle();
            bundle2.putString(Constants.TITLE, title)
            bundle2.putInt(Constants.CATEGORY_ID, categoryId)
            bundle2.putString(Constants.SECTION_NAME, "")
            NewSharedPreference.getInstance().putString("isBottom", "1")
            val mAdd = ProductListScreenFragment()
            val fragmentManager2 = getFragmentManager()!!
            mAdd.setArguments(bundle2)
            val transaction = fragmentManager2.beginTransaction()
            fragmentManager2.getBackStackEntryCount()
            transaction.addToBackStack(null)
            transaction.add(R.id.homeContainer, mAdd, "FirstFragment");
            transaction.commit()
        } catch (e: Exception) {
            try {
                val i = Intent(this.context, ProductListScreen::class.java)
                val bundle = Bundle()
                bundle.putString(Constants.TITLE, title)
                bundle.putInt(Constants.CATEGORY_ID, categoryId)
                i.putExtra("extra", bundle)
                startActivity(i)

            } catch (e: Exception) {
            }
        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (!hidden) {
            try {
                // Detaching and attaching forces this fragment to rebuild its view each time it is
                // shown again.
                if (fragmentManager != null) {
                    fragmentManager?.beginTransaction()?.detach(this)
                            ?.attach(this)
                            ?.commit()
                }
                val fragmentManager = manager
                // If no fragment is tagged "home", the !! below throws into the catch. The cart
                // badge refresh is then skipped as well.
                val fragmentById = fragmentManager.findFragmentByTag("home")

                val fragmentManager2 = manager
                val transaction = fragmentManager2.beginTransaction()
                transaction.detach(fragmentById!!)
                transaction.attach(fragmentById)
                transaction.commit()


                // The badge stays hidden unless the cart query returns at least one row.
                cartMarker!!.setVisibility(View.GONE)
                val mHandler = Handler()
                val db = AppDataBase.getAppDatabase(CustomerHomeFragment.context)
                // The Room query runs on the io scheduler. Every view change is posted through
                // mHandler so it runs on the main thread.
                Observable.fromCallable {
                    db?.roomDao()?.getProducts()
                }
                    .doOnNext {
                        mHandler.post(Runnable { //Update UI
                            // The list is rebuilt from scratch on every refresh, so repeated
                            // showings never accumulate duplicates.
                            arrCartData.clear()
                            if (!it!!.isEmpty()) {
                                for (i in it.indices) {
                                    val tableEntity = CartTableEntity(
                                            it[i].id, it[i].productID,
                                        it[i].productVariation,
                                        it[i].productNanme,
                                        it[i].productImage,
                                        it[i].productPrice,
                                        it[i].productSaleprice,
                                        it[i].stockQuantity,
                                        it[i].productManageStock,
                                        it[i].productSoldIndividually,
                                        it[i].productStatus,
                                        it[i].productOnsale,
                                        it[i].productQuantity,
                                        it[i].productCategory,
                                        it[i].productParent_id,
                                        it[i].productRewards,
                                        it[i].amsPriceToDisplay,
                                        it[i].variationId,
                                        it[i].status,
                                        it[i].virtual,
                                        it[i]._productType,
                                        it[i]._amsDiscountPercentage,
                                        it[i].regular_price,
                                        it[i]._productRating,
                                        it[i]._productDefault
                                    )
                                    var quantity = it[i].productQuantity.toInt()
                                    arrCartData.add(tableEntity)
                                    val string = arrCartData.toString()
                                    Log.e("string", string)
                                    if (arrCartData.isEmpty()) {
                                        cartMarker!!.setVisibility(View.GONE)
                                    } else {
                                        cartMarker!!.setVisibility(View.VISIBLE)
                                        // The badge shows the number of cart rows, not the summed
                                        // quantities. For example, two rows with quantity 2 each
                                        // display "2".
                                        cartMarker!!.setText(arrCartData.size.toString())
                                    }
                                }
                            }
                        })

                    }.subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe()

            } catch (e: Exception) {
                e.printStackTrace()
            }
            Log.e("isHidden", "1")
        } else {
            Log.e("isHidden", "2")
        }
    }
    /**
     * The clicked value is passed unchanged as "link" to the blog details fragment. A failure is
     * only logged, so the click does nothing visible.
     */
    override fun _ClickMethod(value: String) {
        try {
            val bundle = Bundle()
            bundle.putString("link", value.toString())
            val mAdd = CustomerBlogDetailsCustomFragment()
            val fragmentManager = getFragmentManager()!!
            mAdd.setArguments(bundle)
            val transaction = fragmentManager.beginTransaction()
            fragmentManager.getBackStackEntryCount()
            transaction.addToBackStack(null)
            transaction.add(R.id.homeContainer, mAdd, "OpenBlog");
            transaction.commit()
        } catch (e: java.lang.Exception) {
            Log.e("crash", e.toString())
        }
    }
    /**
     * we are using timer task to refresh the adapter with the updated value recent view and cart
     */
    fun initializeTimerTask() {
        // This only builds the task. Each run posts its work to the main-thread handler, because
        // adapters must be notified on the UI thread.
        try {
            timerTask = object : TimerTask() {
                override fun run() {
                    handler.post(Runnable {
                        if (NewSharedPreference.getInstance().getString("ProductAdddedInRecent") == "1") {
                            // The flag is reset before notifying, so one "1" write causes exactly
                            // one refresh of both adapters.
                            NewSharedPreference.getInstance().putString("ProductAdddedInRecent", "0")
                            // Both adapters must be assigned before the flag is set to "1". The
                            // try around this method covers only building the task, not its later
                            // runs.
                            dashBoardCartAdapter!!.notifyDataSetChanged()
                            dashBoardRecentViewAdapter!!.notifyDataSetChanged()
                        }
                    })
                }
            }
        } catch (e: java.lang.Exception) {
            Toast.makeText(requireContext(), "Catch", Toast.LENGTH_SHORT).show()
        }

    }
}
