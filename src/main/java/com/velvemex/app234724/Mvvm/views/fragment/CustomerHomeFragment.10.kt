package com.velvemex.app234724.Mvvm.views.fragment

import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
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
import com.velvemex.app234724.Mvvm.views.activity.BlogList.BlogListViewModel
import com.velvemex.app234724.Mvvm.views.activity.MainActivity.NewMainActivity
import com.velvemex.app234724.Mvvm.views.activity.PageDetails.PageDetailsViewModel
import com.velvemex.app234724.R
import com.velvemex.app234724.RoomDatabase.AppDataBase
import com.velvemex.app234724.RoomDatabase.CartTableEntity
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.Callable

/**
 * Home screen fragment that receives the click callbacks from its adapters and keeps the cart
 * badge in step with the cart table.
 */
class CustomerHomeFragment : Fragment(), PageClickInterface,
    BlogClickInterface,
    ClickHomeProductCategory,
    ClickHomeSaleProductCategory,
    ClickHomeCart,
    ClickHomeBlog,
    ClickHomePageMore,
    ClickHomeBlogCategory,
    ClickIndividualProductCategory,
    WebviewclickAdapter {


    private lateinit var viewModel: PageDetailsViewModel

    private lateinit var blogViewModel: BlogListViewModel

    private var arrCartData: ArrayList<CartTableEntity> = ArrayList()


    /**
     * These fields are shared by every instance of this fragment.
     */
    companion object {
        private var manager: FragmentManager? = null
        private var cartMarker: TextView? = null
    }


    private var blogValue = ""
    private var blogId = ""
    private var blogTitle = ""

    /**
     * Only the "page" value triggers a fetch. For example, id "12" and title "About" give
     * "page_id=12&page_title=About&include[]=12".
     */
    override fun adapterClick(value: String, id: String, title: String) {
        if (value == "page") {

            val queryData =
                "page_id=" + id + "&page_title=" + title + "&include[]=" + id

            viewModel.fetchPageData_(queryData)


        }
    }

    /**
     * The fields are stored before the check, so they change even when value is not "blog".
     */
    override fun adapterClickBlog(value: String, id: String, title: String) {
        blogValue = value
        blogId = id
        blogTitle = title
        if (value == "blog") {

            val queryData =
                "blog_id=" + blogId + "&blog_title=" + blogTitle + "&include[]=" + blogId

            blogViewModel.fetchBlogData(queryData)
        }
    }



    private fun getDataFromCartTable() {
        try {

            // The no-argument Handler binds to the calling thread's looper. doOnNext sits upstream
            // of observeOn, so it runs on the io scheduler, and posting here moves the list and
            // view work to that looper.
            val mHandler = Handler()
            var db: AppDataBase? = null
            db = AppDataBase.getAppDatabase(this.requireActivity())
            // Runs the DAO read off the main thread. If the callable returns null, RxJava emits an
            // error instead of an item, so doOnNext never runs and the badge is not updated.
            Observable.fromCallable<List<CartTableEntity>>(object :
                Callable<List<CartTableEntity>> {
                override fun call(): List<CartTableEntity>? {
                    var allCart: List<CartTableEntity>? = null
                    if (db != null) {
                        val favStoreDao = db!!.roomDao()

                        if (favStoreDao != null) {
                            allCart = favStoreDao.products
                        }
                    }
                    return allCart
                }
            })
                .doOnNext { allData: List<CartTableEntity> ->
                    mHandler.post {
                        // The list is cleared before refilling so repeated reads don't accumulate.
                        // The badge therefore shows the number of cart rows, not the sum of their
                        // quantities.
                        arrCartData.clear()
                        if (!allData.isEmpty()) {
                            for (data: CartTableEntity in allData) {
                                // Each row is copied field by field, so arrCartData holds new
                                // objects rather than the ones the DAO returned.
                                val cartTableEntity = CartTableEntity(

                                    data.id,
                                    data.productID,
                                    data.productVariation,
                                    data.productNanme,
                                    data.productImage,
                                    data.productPrice,
                                    data.productSaleprice,
                                    data.stockQuantity,
                                    data.productManageStock,
                                    data.productSoldIndividually,
                                    data.productStatus,
                                    data.productOnsale,
                                    data.productQuantity,
                                    data.productCategory,
                                    data.productParent_id,
                                    data.productRewards,
                                    data.amsPriceToDisplay,
                                    data.variationId,
                                    data.status,
                                    data.virtual,
                                    data._productType,
                                    data._amsDiscountPercentage,
                                    data.regular_price,
                                    data._productRating,
                                    data._productDefault

                                )
                                Integer.parseInt(data.productQuantity)
                                arrCartData.add(cartTableEntity)
                                Log.e("string", arrCartData.toString())
                            }
                        }
                        // Show the cart badge with the item count, or hide it when the cart is empty
                        if (arrCartData.isEmpty()) {
                            // view is null once the fragment's view is destroyed; the safe calls
                            // then skip the badge update.
                            view?.findViewById<TextView?>(R.id.cartMarker)
                                ?.visibility = View.GONE
                        } else {
                            view?.findViewById<TextView?>(R.id.cartMarker)
                                ?.visibility = View.VISIBLE
                            view?.findViewById<TextView?>(R.id.cartMarker)?.text =
                                arrCartData.size.toString()
                        }
                    }

                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun clickHOmeProductCategory(iv_back: String, dashboard: String) {

        try {
            NewSharedPreference.getInstance().putString("FromBottom", "")
            NewSharedPreference.getInstance().putString(Constants.itemId, "")
            var isBottomText = ""
            Log.e("isStatusBottom", "true")

            // Scans every bottom menu item. The last product-category item with an empty
            // invidual_selected_item_id wins, and its index becomes isBottomText. Any null along
            // the !! chain throws, and the empty catch below then abandons the whole navigation
            // silently.
            for (ids in 0 until NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!.size) {
                if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!![ids].slug == "product_cat" || NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!![ids].item_type == "product_categories") {
                    if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!![ids].invidual_selected_item_id == "") {
                        Log.e("isBottom", ids.toString())
                        isBottomText = ids.toString()
                    }
                } else {
                    Log.e("isBottom", "2")
                }
            }


            // Bottom menu indices 0 to 4 map by position to the five navigation items. A larger
            // index checks nothing but still counts as a bottom-tab match below.
            when (isBottomText) {
                "0" -> (activity as NewMainActivity?)!!.navigationView!!.menu!!.findItem(R.id.action_home).isChecked =
                    true
                "1" -> (activity as NewMainActivity?)!!.navigationView!!.menu!!.findItem(R.id.action_search).isChecked =
                    true
                "2" -> (activity as NewMainActivity?)!!.navigationView!!.menu!!.findItem(R.id.action_category).isChecked =
                    true
                "3" -> (activity as NewMainActivity?)!!.navigationView!!.menu!!.findItem(R.id.action_cart).isChecked =
                    true
                "4" -> (activity as NewMainActivity?)!!.navigationView!!.menu!!.findItem(R.id.action_account).isChecked =
                    true
            }
            // An empty value means no bottom tab matched, so the category screen is opened as
            // coming from home.
            if (isBottomText == "") {
                NewSharedPreference.getInstance().putString("from", "home")
            } else {
                NewSharedPreference.getInstance().putString("from", "")
                NewSharedPreference.getInstance().putString("FromBottom", "1")
            }
            NewSharedPreference.getInstance().putString("isBottom", "1")

            requireFragmentManager().beginTransaction()
            val waitForBackFragment = Bundle()
            waitForBackFragment.putString("iv_back", "yes")
            waitForBackFragment.putString(Constants.SECTION_NAME_LABEL, dashboard)
            val fragment: Fragment = CustomerProductCategoryFragment()
            val fragmentManager: FragmentManager? = fragmentManager
            fragment.arguments = waitForBackFragment
            val fragmentTransaction: FragmentTransaction = fragmentManager!!.beginTransaction()
            val count = fragmentManager.backStackEntryCount
            // The fragment is added on top of homeContainer rather than replacing it, and
            // back-stacked, so Back pops it and the home screen underneath is shown again.
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.add(
                R.id.homeContainer,
                fragment,
                "myordersfirst"
            )
            fragmentTransaction.commit()
        } catch (_: Exception) {
        }
    }


}
