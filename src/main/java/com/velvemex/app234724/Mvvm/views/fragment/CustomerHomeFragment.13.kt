package com.velvemex.app234724.Mvvm.views.fragment

import android.content.Context
import android.os.Bundle
import android.util.Log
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
import com.velvemex.app234724.R

/**
 * Implements the home-screen click interfaces, but all navigation lives in static companion
 * helpers that callers reach without holding a fragment instance.
 */
class CustomerHomeFragment : Fragment(), PageClickInterface, BlogClickInterface,
    ClickHomeProductCategory, ClickHomeSaleProductCategory, ClickHomeCart, ClickHomeBlog, ClickHomePageMore,
    ClickHomeBlogCategory,ClickIndividualProductCategory,WebviewclickAdapter {

    companion object {

        var cartMarker: TextView? = null


        /**
         * Must be set through setContext before getAppContext is called; reading it earlier throws
         * UninitializedPropertyAccessException.
         */
        private lateinit var context: Context
        /**
         * Every navigation helper depends on this being set through setFragment first. If it is
         * unset, the access throws inside the helper's try, the catch absorbs it, and nothing
         * opens.
         */
        private lateinit var manager: FragmentManager

        fun setContext(con: Context) {
            context = con;

        }

        fun setFragment(manager: FragmentManager) {
            CustomerHomeFragment.manager=manager
        }

        fun getAppContext(): Context {
            return context;

        }

        fun newInstance(): Fragment {
            return CustomerHomeFragment()
        }

        /**
         * Every product field is passed as a String and copied into the destination's arguments
         * under fixed "_"-prefixed keys. Those keys must match what BottomProductDetailsFragment
         * reads.
         */
        fun _clickNormalProduct(id: String, sale_price: String, price: String,
                                on_sale: String, tax_status: String,
                                manage_stock: String, ams_price_to_display: String,
                                name: String,short_description:String,related_ids:String,sku:String,
                                description:String,regular_price:String,stock_status:String,average_rating:String,
                                type:String,ams_product_discount_percentage:String,src:String,_stockQty: String,_backOrder: String,_ratingCount:String) {
            try {
                // Each helper writes these three preference values before building its fragment.
                // They are written even if the transaction later fails, so they reflect the latest
                // click attempt, not the latest screen shown.
                NewSharedPreference.getInstance().putString("FromBottom", "")
                NewSharedPreference.getInstance().putString(Constants.itemId, "")
                NewSharedPreference.getInstance().putString("isBottom", "1")
                val fr = BottomProductDetailsFragment()
                val cr = CustomerHomeFragment()
                val mBundle = Bundle()
                try {
                    mBundle.putString("_productId", id)
                } catch (e: Exception) {
                    mBundle.putString("_productId", id)
                }
                mBundle.putString("_productSalePrice", sale_price)
                mBundle.putString("_productPrice", price)
                mBundle.putString("_taxStatus", tax_status)
                mBundle.putString("_onSale", on_sale)
                mBundle.putString("_manageStock", manage_stock)
                mBundle.putString("_productAmsPrice", ams_price_to_display)
                mBundle.putString("_productName", name)
                mBundle.putString("_productShortDescription", short_description)
                mBundle.putString("_relatedProductId", related_ids)
                mBundle.putString("_skuCode", sku)
                mBundle.putString("_mainDescription", description)
                mBundle.putString("_regularPrice", regular_price)
                mBundle.putString("_stockStatus", stock_status)
                mBundle.putString("_rating", average_rating)
                mBundle.putString("_productType", type)
                mBundle.putString("_amsDiscountPercent", ams_product_discount_percentage)
                mBundle.putString("_productAmsPrice", ams_price_to_display)
                try {
                    mBundle.putString("_stockQty", _stockQty)
                    mBundle.putString("_backorder", _backOrder)


                } catch (e:java.lang.Exception){

                }
                try {
                    mBundle.putString("_ratingCount", _ratingCount)
                }
                catch (e: Exception) {
                    mBundle.putString("_ratingCount", "")
                }
                try {
                    mBundle.putString("_productImage", src)
                }catch (e:java.lang.Exception){
                    mBundle.putString("_productImage", "")

                }
                val sh=NewSharedPreference.getInstance()
                // Only the product path writes this key, so it keeps "homepro" after a later blog
                // or page navigation.
                sh.putString("from","homepro")
                fr.arguments = mBundle

                // commit() only schedules the transaction. Committing after the host's state is
                // saved throws IllegalStateException, which the outer catch absorbs, so the click
                // is dropped without notice.
                val transaction: FragmentTransaction = manager.beginTransaction()
                manager.backStackEntryCount
                // A back press pops this entry and removes the detail fragment. Because it is
                // added rather than replaced, whatever sits below in homeContainer shows again.
                transaction.addToBackStack(null)

                transaction.hide(cr);

                // Tagged "OpenProduct", separate from the "OpenBlog" tag used by the page and blog
                // helpers.
                transaction.add(R.id.homeContainer, fr,"OpenProduct")
                transaction.commit()


            }catch (e: Exception){

            }


        }



        fun _clickNormalBlog(blogs: String, type: String,_blogId:String,
                             body: String,slug:String,categoryId:String,image:String,date:String) {
            try {
                NewSharedPreference.getInstance().putString("FromBottom", "")
                NewSharedPreference.getInstance().putString(Constants.itemId, "")
                NewSharedPreference.getInstance().putString("isBottom", "1")
                val fr = CustomerBlogDetailsFragment()
                val mBundle = Bundle()
                mBundle.putString("blogs", blogs)
                mBundle.putString("type", type)
                mBundle.putString("_blogId", _blogId)
                mBundle.putString("body", body)
                mBundle.putString("slug", slug)
                mBundle.putString("categoryId", categoryId)
                mBundle.putString("image", image)
                mBundle.putString("date", date)
                fr.arguments = mBundle

                val transaction: FragmentTransaction = manager.beginTransaction()
                manager.backStackEntryCount
                transaction.addToBackStack(null)

                // Uses the tag "cartp" even though this opens a blog detail screen. A lookup by
                // that tag finds this fragment.
                transaction.add(R.id.homeContainer, fr,"cartp")
                transaction.commit()

            }catch (e: Exception){

            }


        }

        /**
         * Always opens CustomerPageDetailsCustomFragment with only the link, unlike
         * _clickPostEnableWebview, which picks a fragment by type.
         */
        fun _clickPageEnableWebview(link : String){
            try {
                NewSharedPreference.getInstance().putString("FromBottom", "")
                NewSharedPreference.getInstance().putString(Constants.itemId, "")
                NewSharedPreference.getInstance().putString("isBottom", "1")
                val fr = CustomerPageDetailsCustomFragment()
                val mBundle = Bundle()
                mBundle.putString("link", link)


                fr.arguments = mBundle

                val transaction: FragmentTransaction = manager.beginTransaction()
                manager.backStackEntryCount
                transaction.addToBackStack(null)

                transaction.add(R.id.homeContainer, fr,"OpenBlog")
                transaction.commit()

            }catch (e: Exception){

            }
        }

        fun _clickPostEnableWebview(link : String,type:String){
            try {
                NewSharedPreference.getInstance().putString("FromBottom", "")
                NewSharedPreference.getInstance().putString(Constants.itemId, "")
                // Only the exact string "1" opens the page view. Any other value, including an
                // empty string, takes the blog branch.
                if (type == "1") {
                    NewSharedPreference.getInstance().putString("isBottom", "1")

                    val fr = CustomerPageDetailsCustomFragment()
                    val mBundle = Bundle()
                    mBundle.putString("link", link)


                    fr.arguments = mBundle

                    val transaction: FragmentTransaction = manager.beginTransaction()
                    manager.backStackEntryCount
                    transaction.addToBackStack(null)

                    // Several helpers share the "OpenBlog" tag, and findFragmentByTag returns the
                    // most recently added match.
                    transaction.add(R.id.homeContainer, fr,"OpenBlog")
                    transaction.commit()
                }else{
                    NewSharedPreference.getInstance().putString("isBottom", "1")

                    // Only the blog branch sets this flag. The page branch leaves whatever value
                    // was stored before.
                    NewSharedPreference.getInstance().putString("isClick", "1")



                    val fr = CustomerBlogDetailsCustomFragment()
                    val mBundle = Bundle()
                    mBundle.putString("link", link)


                    fr.arguments = mBundle

                    val transaction: FragmentTransaction = manager.beginTransaction()
                    manager.backStackEntryCount
                    transaction.addToBackStack(null)

                    transaction.add(R.id.homeContainer, fr,"OpenBlog")
                    transaction.commit()


                }

            }catch (e: Exception){

            }
        }

        /**
         * The title is stored under "slug" and the content under "body", so the page screen reads
         * them by those keys.
         */
        fun _clickPageEnableNativeview(link : String,title:String,content:String,date: String,id:String){
            try {
                NewSharedPreference.getInstance().putString("FromBottom", "")
                NewSharedPreference.getInstance().putString(Constants.itemId, "")
                NewSharedPreference.getInstance().putString("isBottom", "1")
                val fr = CustomerPageDetailsFragment()
                val mBundle = Bundle()
                mBundle.putString("link", link)
                mBundle.putString("slug", title)
                mBundle.putString("body", content)
                mBundle.putString("date", date)
                mBundle.putString("page_id",id)


                fr.arguments = mBundle

                val transaction: FragmentTransaction = manager.beginTransaction()
                manager.backStackEntryCount
                transaction.addToBackStack(null)

                transaction.add(R.id.homeContainer, fr,"OpenBlog")
                transaction.commit()

            }catch (e: Exception){

            }
        }

        /**
         * The sticky flag is passed as a Boolean. The other values are Strings under Constants
         * keys shared with CustomerBlogPaggereFregment.
         */
        fun _clickBlogCategory(sectionName: String, sectionNameLable: String,categoriesId:String,sticky:Boolean) {
            try {
                NewSharedPreference.getInstance().putString("FromBottom", "")
                NewSharedPreference.getInstance().putString(Constants.itemId, "")
                Log.e("isStatusBottom","true")
                NewSharedPreference.getInstance().putString("isBottom", "1")
                val fr = CustomerBlogPaggereFregment()
                val mBundle = Bundle()
                mBundle.putString(Constants.SECTION_NAME_LABEL, sectionNameLable)
                mBundle.putString(Constants.SECTION_NAME, sectionName)
                mBundle.putBoolean(Constants.STICKY,sticky)
                mBundle.putString(Constants.CATEGORIES_ID,categoriesId)
                fr.arguments = mBundle
                val transaction: FragmentTransaction = manager.beginTransaction()
                manager.backStackEntryCount
                transaction.addToBackStack(null)

                transaction.add(R.id.homeContainer, fr,"OpenBlog")
                transaction.commit()

            }catch (e: Exception){

            }


        }

    }

}
