package com.velvemex.app234724.Mvvm.views.fragment

import android.content.Intent
import android.os.Bundle
import android.util.Log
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
import com.velvemex.app234724.Mvvm.views.activity.BlogList.CustomerBlogListActivity
import com.velvemex.app234724.Mvvm.views.activity.Cart.CustomerCartActivity
import com.velvemex.app234724.Mvvm.views.activity.MainActivity.NewMainActivity
import com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ProductListScreen
import com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main.ProductListScreenFragment
import com.velvemex.app234724.R

/**
 * Home screen host for the dashboard click callbacks. Each handler either stacks a new fragment on
 * R.id.homeContainer, or, when that path throws or is switched off, starts a standalone activity
 * that receives the same section data.
 */
class CustomerHomeFragment : Fragment(), PageClickInterface, BlogClickInterface,
    ClickHomeProductCategory, ClickHomeSaleProductCategory, ClickHomeCart, ClickHomeBlog,
    ClickHomePageMore, ClickHomeBlogCategory, ClickIndividualProductCategory,
    WebviewclickAdapter {
    companion object {
        private var manager: FragmentManager? = null
    }

    private var clickHomeBlog: ClickHomeBlogCategory? = null
    private var bottomsize: String? = ""
    /**
     * Opens the product list for a home section. Only type "1", "2" and "3" do anything, and any
     * other value falls through the when with no effect.
     */
    override fun clickHomeSaleProduct(
        sectionName: String,
        sectionLable: String,
        type: String,
    ) {
        when (type) {
            "1" -> {
                // Every exception in this block, including a null fragmentManager hitting !! or
                // requireFragmentManager() on a detached fragment, lands in the catch. The catch
                // then opens ProductListScreen as an activity instead.
                try {
                    // FromBottom and itemId are cleared before navigating, so the product list
                    // does not pick up values left by a bottom-menu or single-item visit.
                    NewSharedPreference.getInstance().putString("FromBottom", "")
                    NewSharedPreference.getInstance().putString(Constants.itemId, "")
                    Log.e("isStatusBottom", "true")
                    NewSharedPreference.getInstance().putString(
                        "_productClickOnDashBoard",
                        "_saleproduct"
                    )
                    // isBottom "1" is written only on the fragment path. The activity fallbacks
                    // leave it untouched.
                    NewSharedPreference.getInstance().putString("isBottom", "1")
                    val arguments = Bundle()
                    arguments.putString(Constants.sectionName, sectionName.toString())
                    arguments.putString(
                        Constants.SECTION_NAME_LABEL,
                        sectionLable.toString()
                    )
                    NewSharedPreference.getInstance().putString("from", "home")
                    // requireFragmentManager() throws IllegalStateException when the fragment is
                    // not attached, which sends this branch to the activity fallback.
                    val myManagers =
                        requireFragmentManager()

                    val transaction: FragmentTransaction = myManagers.beginTransaction()

                    val bundle = Bundle()
                    bundle.putString(Constants.sectionName, sectionName.toString())
                    bundle.putString(
                        Constants.SECTION_NAME_LABEL,
                        sectionLable.toString()
                    )
                    val productListScreenFragment = ProductListScreenFragment()

                    val manager = fragmentManager
                    // Arguments are set before commit so the new fragment has the section name and
                    // label when it is created.
                    productListScreenFragment.arguments = bundle
                    val transaction1 = manager!!.beginTransaction()
                    val count = manager.getBackStackEntryCount()

                    // add() with addToBackStack(null) keeps this fragment alive underneath. Back
                    // pops the product list and returns here without rebuilding home.
                    transaction1.addToBackStack(null)
                    transaction1.add(
                        R.id.homeContainer,
                        productListScreenFragment,
                        "FirstFragment"
                    )
                    transaction1.commit()


                } catch (e: Exception) {
                    // The fallback bundle is stored under Constants.DASHBOARD and keys the section
                    // name with Constants.SECTION_NAME, while the fragment path uses
                    // Constants.sectionName.
                    val intent = Intent(context, ProductListScreen::class.java)
                    NewSharedPreference.getInstance().putString(
                        "_productClickOnDashBoard",
                        "_saleproduct"
                    )
                    val bundle = Bundle()
                    bundle.putString(Constants.SECTION_NAME, sectionName)
                    bundle.putString(Constants.SECTION_NAME_LABEL, sectionLable)
                    intent.putExtra(Constants.DASHBOARD, bundle)
                    startActivity(intent)
                }

            }
            "2" -> {
                try {
                    NewSharedPreference.getInstance().putString("FromBottom", "")
                    NewSharedPreference.getInstance().putString(Constants.itemId, "")
                    // bottomsize must parse as an integer. A non-numeric value, including "",
                    // makes toInt() throw NumberFormatException, which jumps to the catch and
                    // starts the activity. A parsed value of 0 or more takes the fragment path,
                    // and a negative value takes the else branch.
                    if (bottomsize!!.toInt() >= 0) {
                        Log.e("isStatusBottom", "true")
                        NewSharedPreference.getInstance().putString(
                            "_productClickOnDashBoard",
                            "featuresProduct"
                        )
                        NewSharedPreference.getInstance().putString("isBottom", "1")
                        val bundle = Bundle()
                        bundle.putString(Constants.sectionName, sectionName.toString())
                        bundle.putString(
                            Constants.SECTION_NAME_LABEL,
                            sectionLable.toString()
                        )
                        val fragment = ProductListScreenFragment()


                        fragment.arguments = bundle
                        val manager = fragmentManager
                        val transaction = manager!!.beginTransaction()
                        val count = manager.getBackStackEntryCount()

                        transaction.addToBackStack(null)
                        transaction.add(R.id.homeContainer, fragment, "FirstFragment")
                        transaction.commit()

                    } else {
                        val intent = Intent(context, ProductListScreen::class.java)
                        NewSharedPreference.getInstance().putString(
                            "_productClickOnDashBoard",
                            "featuresProduct"
                        )
                        val bundle = Bundle()
                        bundle.putString(Constants.SECTION_NAME, sectionName.toString())
                        bundle.putString(Constants.SECTION_NAME_LABEL, sectionLable)
                        intent.putExtra(Constants.DASHBOARD, bundle)
                        startActivity(intent)
                    }

                } catch (e: Exception) {
                    val intent = Intent(context, ProductListScreen::class.java)
                    NewSharedPreference.getInstance().putString(
                        "_productClickOnDashBoard",
                        "featuresProduct"
                    )
                    val bundle = Bundle()
                    bundle.putString(Constants.SECTION_NAME, sectionName.toString())
                    bundle.putString(Constants.SECTION_NAME_LABEL, sectionLable)
                    intent.putExtra(Constants.DASHBOARD, bundle)
                    startActivity(intent)
                }
            }
            "3" -> {
                try {
                    NewSharedPreference.getInstance().putString("FromBottom", "")
                    NewSharedPreference.getInstance().putString(Constants.itemId, "")
                    // Same threshold as type "2". On this type the fragment path writes
                    // "featuresProduct", while the else branch and the catch write "_saleproduct".
                    if (bottomsize!!.toInt() >= 0) {
                        Log.e("isStatusBottom", "true")
                        NewSharedPreference.getInstance().putString(
                            "_productClickOnDashBoard",
                            "featuresProduct"
                        )
                        NewSharedPreference.getInstance().putString("isBottom", "1")
                        val bundle = Bundle()
                        bundle.putString(Constants.sectionName, sectionName.toString())
                        bundle.putString(Constants.SECTION_NAME_LABEL, sectionLable.toString())
                        val fragment = ProductListScreenFragment()


                        fragment.arguments = bundle
                        val manager = fragmentManager
                        val transaction = manager!!.beginTransaction()
                        val count = manager.getBackStackEntryCount()

                        transaction.addToBackStack(null)
                        transaction.add(R.id.homeContainer, fragment, "FirstFragment")
                        transaction.commit()

                    } else {
                        val intent = Intent(context, ProductListScreen::class.java)
                        NewSharedPreference.getInstance().putString(
                            "_productClickOnDashBoard",
                            "_saleproduct"
                        )
                        val bundle = Bundle()
                        bundle.putString(Constants.SECTION_NAME, sectionName.toString())
                        bundle.putString(Constants.SECTION_NAME_LABEL, sectionLable.toString())
                        intent.putExtra(Constants.DASHBOARD, bundle)
                        startActivity(intent)
                    }


                } catch (e: Exception) {
                    val intent = Intent(context, ProductListScreen::class.java)
                    NewSharedPreference.getInstance().putString(
                        "_productClickOnDashBoard",
                        "_saleproduct"
                    )
                    val bundle = Bundle()
                    bundle.putString(Constants.SECTION_NAME, sectionName.toString())
                    bundle.putString(Constants.SECTION_NAME_LABEL, sectionLable.toString())
                    intent.putExtra(Constants.DASHBOARD, bundle)
                    startActivity(intent)
                }


            }
        }
    }

    /**
     * Opens the cart. Here the fragment path needs bottomsize to parse to 1 or more, not 0 as in
     * the product handlers. A value of 0 or below starts CustomerCartActivity.
     */
    override fun clickHomeCart(iv_back: String, dashboard: String) {
        // Unlike the other handlers, the catch here is empty. A non-numeric bottomsize, a null
        // anywhere in the selectedNewStore chain, or a missing activity, navigationView or
        // fragmentManager means the tap does nothing at all.
        try {
            if (bottomsize!!.toInt() >= 1) {
                Log.e("isStatusBottom", "true")
                var bottom_position : String= ""
                // Find the bottom menu position that holds the cart
                for (i in NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!.indices) {
                    // The whole list is scanned without breaking out early, so when more than one
                    // item has item_type "cart", the last index wins. FromBottom is set to "1"
                    // once for each match.
                    if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!![i].item_type == "cart") {
                        Log.e("isBottom", "$i")
                        NewSharedPreference.getInstance().putString("FromBottom", "1")
                        bottom_position = i.toString()

                    } else {
                        Log.e("isBottom", "2")

                    }

                }
                // The index found above is mapped to a bottom navigation item so the bar shows the
                // cart slot as selected. Only indices 0 to 4 are mapped. With no cart item,
                // bottom_position stays "", and with an index of 5 or more nothing is checked, but
                // the cart fragment still opens.
                when (bottom_position) {
                    "0" -> {
                        // The cast assumes the host is NewMainActivity. A different host makes the
                        // cast throw, and the empty catch swallows it.
                        val activity = activity as NewMainActivity?
                        activity!!.navigationView!!.menu.findItem(R.id.action_home).isChecked = true
                    }
                    "1" -> {
                        val activity = activity as NewMainActivity?
                        activity!!.navigationView!!.menu.findItem(R.id.action_search).isChecked = true
                    }
                    "2" -> {
                        val activity = activity as NewMainActivity?
                        activity!!.navigationView!!.menu.findItem(R.id.action_category).isChecked = true
                    }
                    "3" -> {
                        val activity = activity as NewMainActivity?
                        activity!!.navigationView!!.menu.findItem(R.id.action_cart).isChecked = true
                    }
                    "4" -> {
                        val activity = activity as NewMainActivity?
                        activity!!.navigationView!!.menu.findItem(R.id.action_account).isChecked = true
                    }
                }

                NewSharedPreference.getInstance().putString("isBottom", "1")
                val bundle = Bundle()
                // iv_back "yes" is passed to the cart on both paths. The iv_back and dashboard
                // parameters of this method are not read.
                bundle.putString("iv_back", "yes")
                val fragment = CustomerCartFragment()
                fragment.arguments = bundle
                val manager = fragmentManager
                val transaction = manager!!.beginTransaction()
                val count = manager.getBackStackEntryCount()

                transaction.addToBackStack(null)
                // The "FirstFragment" tag is shared with the product-list fragments added by
                // clickHomeSaleProduct.
                transaction.add(R.id.homeContainer, fragment, "FirstFragment")
                transaction.commit()

            } else {
                val intent = Intent(context, CustomerCartActivity::class.java)
                val bundle = Bundle()
                bundle.putString("iv_back", "yes")
                intent.putExtra("extra", bundle)
                startActivity(intent)
            }
        } catch (e: Exception) {

        }
    }

    /**
     * Opens the blog pager for a home blog section. Types "1" to "3" build the same fragment, and
     * the activity fallbacks differ only in the _blogClickOnDashBoard value: "_newBlog",
     * "_popularBlog", or not written for type "3". Other type values do nothing.
     */
    override fun clickHomeBlog(
        sectionNameLbel: String,
        sticky: Boolean,
        type: String,
    ) {
        when (type) {
            "1" -> {
                try {
                    NewSharedPreference.getInstance().putString("FromBottom", "")
                    NewSharedPreference.getInstance().putString(Constants.itemId, "")
                    Log.e("isStatusBottom", "true")
                    NewSharedPreference.getInstance().putString("isBottom", "1")
                    val bundle = Bundle()
                    bundle.putString(Constants.SECTION_NAME_LABEL, sectionNameLbel)
                    bundle.putBoolean(Constants.STICKY, sticky)
                    NewSharedPreference.getInstance().putString("from", "home")
                    // The fragment receives the label and sticky flag under the same keys that the
                    // activity fallback puts in its "blogs" bundle.
                    val fragment = CustomerBlogPaggereFregment()


                    val manager = fragmentManager
                    fragment.arguments = bundle
                    val transaction = manager!!.beginTransaction()
                    val count = manager.getBackStackEntryCount()

                    transaction.addToBackStack(null)
                    // The "mycategory" tag is used for blog fragments.
                    transaction.add(R.id.homeContainer, fragment, "mycategory")
                    transaction.commit()
                } catch (e: Exception) {
                    // The fallback sits in its own try, so if startActivity fails too, for example
                    // because context is null, the tap is dropped silently.
                    try {
                        // Image_src "0" is written only on the activity path, before
                        // CustomerBlogListActivity starts.
                        NewSharedPreference.getInstance().putString("Image_src", "0")
                        val intent = Intent(context, CustomerBlogListActivity::class.java)
                        NewSharedPreference.getInstance().putString(
                            "_blogClickOnDashBoard",
                            "_newBlog"
                        )
                        val bundle = Bundle()
                        bundle.putString(Constants.SECTION_NAME_LABEL, sectionNameLbel)
                        bundle.putBoolean(Constants.STICKY, sticky)
                        intent.putExtra("blogs", bundle)
                        startActivity(intent)

                    } catch (e: Exception) {
                    }
                }

            }
            "2" -> {
                try {
                    NewSharedPreference.getInstance().putString("FromBottom", "")
                    NewSharedPreference.getInstance().putString(Constants.itemId, "")
                    Log.e("isStatusBottom", "true")
                    NewSharedPreference.getInstance().putString("isBottom", "1")
                    val bundle = Bundle()
                    bundle.putString(Constants.SECTION_NAME_LABEL, sectionNameLbel)
                    bundle.putBoolean(Constants.STICKY, sticky)
                    NewSharedPreference.getInstance().putString("from", "home")
                    // Writing "from" twice stores the same value, so the result matches a single
                    // write.
                    NewSharedPreference.getInstance().putString("from", "home")
                    val fragment = CustomerBlogPaggereFregment()


                    val manager = fragmentManager
                    fragment.arguments = bundle
                    val transaction = manager!!.beginTransaction()
                    val count = manager.getBackStackEntryCount()

                    transaction.addToBackStack(null)
                    transaction.add(R.id.homeContainer, fragment, "mycategory")
                    transaction.commit()
                } catch (e: Exception) {
                    try {
                        NewSharedPreference.getInstance().putString("Image_src", "0")
                        val intent = Intent(context, CustomerBlogListActivity::class.java)
                        NewSharedPreference.getInstance().putString(
                            "_blogClickOnDashBoard",
                            "_popularBlog"
                        )
                        val bundle = Bundle()
                        bundle.putString(Constants.SECTION_NAME_LABEL, sectionNameLbel)
                        bundle.putBoolean(Constants.STICKY, sticky)
                        intent.putExtra("blogs", bundle)
                        startActivity(intent)

                    } catch (e: Exception) {
                    }
                }
            }
            "3" -> {
                try {
                    NewSharedPreference.getInstance().putString("FromBottom", "")
                    NewSharedPreference.getInstance().putString(Constants.itemId, "")
                    Log.e("isStatusBottom", "true")
                    NewSharedPreference.getInstance().putString("isBottom", "1")
                    val bundle = Bundle()
                    bundle.putString(Constants.SECTION_NAME_LABEL, sectionNameLbel)
                    bundle.putBoolean(Constants.STICKY, sticky)
                    NewSharedPreference.getInstance().putString("from", "home")
                    NewSharedPreference.getInstance().putString("from", "home")
                    val fragment = CustomerBlogPaggereFregment()


                    val manager = fragmentManager
                    fragment.arguments = bundle
                    val transaction = manager!!.beginTransaction()
                    val count = manager.getBackStackEntryCount()

                    transaction.addToBackStack(null)
                    transaction.add(R.id.homeContainer, fragment, "mycategory")
                    transaction.commit()
                } catch (e: Exception) {
                    try {
                        NewSharedPreference.getInstance().putString("Image_src", "0")
                        // This fallback leaves _blogClickOnDashBoard as it was, so the list
                        // activity sees the value from an earlier blog tap, if there was one.
                        val intent = Intent(context, CustomerBlogListActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString(Constants.SECTION_NAME_LABEL, sectionNameLbel)
                        bundle.putBoolean(Constants.STICKY, sticky)
                        intent.putExtra("blogs", bundle)
                        startActivity(intent)

                    } catch (e: Exception) {
                    }
                }
            }
        }
    }

}
