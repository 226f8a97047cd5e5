package com.velvemex.app234724.Mvvm.views.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.velvemex.app234724.Mvvm.presenter.DefaultMenuClick
import com.velvemex.app234724.Mvvm.presenter.MenuClickICategoryInterface
import com.velvemex.app234724.Mvvm.presenter.MenuClickIncludeInterface
import com.velvemex.app234724.Mvvm.presenter.MenuClickInterface
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.activity.BlogDetails.CustomerBlogDetailsActivity
import com.velvemex.app234724.Mvvm.views.activity.BlogDetails.CustomerCustomBlogDetailsActivity
import com.velvemex.app234724.Mvvm.views.activity.BlogList.BlogListViewModel
import com.velvemex.app234724.Mvvm.views.activity.BlogList.CustomerBlogListActivity
import com.velvemex.app234724.Mvvm.views.activity.PageDetails.CustomerCustomPageDetailsActivity
import com.velvemex.app234724.Mvvm.views.activity.PageDetails.CustomerPageDetailsActivity
import com.velvemex.app234724.Mvvm.views.activity.PageDetails.PageDetailsViewModel
import com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ProductListScreen
import com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main.ProductListScreenFragment
import com.velvemex.app234724.Mvvm.views.activity.ProductDetails.CustomerProductDetailsActivity
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Const

/**
 * Handles menu clicks: it picks a destination from the object and type strings
 * and opens a page, post, product, category or custom link, either as a
 * fragment or as an activity.
 */
class CustomerSideMenuFromBottomNaviagtionFragment : Fragment(), MenuClickInterface,
    MenuClickIncludeInterface, View.OnClickListener, MenuClickICategoryInterface,
    DefaultMenuClick {

    /**
     * Both view models are lateinit. Opening a page or post link before they are assigned throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewModelPost: BlogListViewModel
    private lateinit var viewModelPages: PageDetailsViewModel

    override fun menuClick(
        objects: String,
        type: String,
        url: String,
        id: String,
        body: String,
        title: String,
        date: String
    ) {
        // Only "custom", "taxonomy" and "post_type" are handled. Any other type string does
        // nothing.
        when (type) {
            "custom" -> {
                try {
                    // "isBottom" is written before the transaction starts, so it is set even when
                    // the fragment path fails and the activity fallback runs.
                    NewSharedPreference.getInstance().putString("isBottom", "1")
                    val bundle = Bundle()
                    bundle.putString("link", url)
                    val fr: Fragment = CustomerPageDetailsCustomFragment()
                    // The !! throws when the fragment has no FragmentManager, for example when it
                    // is detached. The surrounding catch then falls back to opening the matching
                    // activity instead of a fragment.
                    val fm: FragmentManager = fragmentManager!!
                    (fr as CustomerPageDetailsCustomFragment).arguments = bundle
                    val transaction = fm.beginTransaction()
                    val count: Int = fm.backStackEntryCount
                    // The fragment is added over homeContainer rather than replacing it, and it
                    // goes on the back stack. Back therefore pops it and shows what was
                    // underneath. The same pattern repeats in every fragment branch.
                    transaction.addToBackStack(null)
                    transaction.add(R.id.homeContainer, fr, "OpenBlog")
                    transaction.commit()
                } catch (e: Exception) {
                    // If the activity fallback also fails, the error is only logged and the click
                    // has no visible effect.
                    try {
                        val intent = Intent(
                            requireActivity(),
                            CustomerCustomPageDetailsActivity::class.java
                        )
                        val b = Bundle()
                        b.putString("link", url)
                        intent.putExtra("extra", b)
                        // The same bundle goes in twice: as the "extra" intent extra and as the
                        // options argument of ContextCompat.startActivity. The target activity
                        // reads the link from "extra".
                        ContextCompat.startActivity(
                            requireActivity(),
                            intent,
                            b
                        )
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            "taxonomy" -> {
                // For taxonomy links, "category" opens the blog pager fragment and "product_cat"
                // opens the product list fragment. Every other taxonomy opens the blog list
                // activity and never tries a fragment.
                when (objects) {
                    "category" -> {
                        try {
                            NewSharedPreference.getInstance().putString("isBottom", "1")
                            0
                            val bundle = Bundle()
                            bundle.putString(Constants.SECTION_NAME, title)
                            bundle.putString(Constants.SECTION_NAME_LABEL, title)
                            bundle.putString(Constants.CATEGORIES_ID, id.toString())
                            // STICKY is false, so the pager lists regular posts for this category.
                            bundle.putBoolean(Constants.STICKY, false)

                            val fr: Fragment = CustomerBlogPaggereFregment()
                            val fm: FragmentManager = fragmentManager!!
                            (fr as CustomerBlogPaggereFregment).arguments = bundle
                            val transaction = fm.beginTransaction()
                            val count: Int = fm.backStackEntryCount
                            transaction.addToBackStack(null)
                            transaction.add(R.id.homeContainer, fr, "OpenBlog")
                            transaction.commit()
                        } catch (e: Exception) {
                        }
                    }
                    "product_cat" -> {
                        try {
                            // This path stores "8" under "isBottom", unlike the "1" stored by
                            // every other branch in this method.
                            NewSharedPreference.getInstance().putString("isBottom", "8")
                            0
                            val CATEGORY_ID = id.toString()
                            val bundle = Bundle()
                            bundle.putString(Constants.TITLE, title.toString())
                            // Precondition: id must parse as an Int. Otherwise parseInt throws
                            // NumberFormatException and control goes to the catch. The catch
                            // parses the same id again and is not itself wrapped in a try.
                            bundle.putInt(Constants.CATEGORY_ID, Integer.parseInt(CATEGORY_ID))
                            // SECTION_NAME is set to an empty string, while the title travels
                            // under TITLE.
                            bundle.putString(Constants.SECTION_NAME, "")

                            val fr: Fragment = ProductListScreenFragment()
                            val fm: FragmentManager = fragmentManager!!
                            (fr as ProductListScreenFragment).arguments = bundle
                            val transaction = fm.beginTransaction()
                            val count: Int = fm.backStackEntryCount
                            transaction.addToBackStack(null)
                            transaction.add(R.id.homeContainer, fr, "FirstFragment")
                            transaction.commit()
                        } catch (e: Exception) {
                            val intent =
                                Intent(requireActivity(), ProductListScreen::class.java)
                            val b = Bundle()
                            val CATEGORY_ID = id.toString()
                            b.putString(Constants.TITLE, title)
                            // This is the same parse as the fragment path, so a non-numeric id
                            // throws here too.
                            b.putInt(Constants.CATEGORY_ID, Integer.parseInt(CATEGORY_ID))
                            intent.putExtra(Const.extra, b)
                            startActivity(intent)
                        }
                    }
                    else -> {
                        // Rest base of the post type that owns this taxonomy
                        var rest_base = ""
                        // Finds the post type whose taxonomies list contains this object. If
                        // several match, the last one wins. If none match, rest_base stays empty.
                        // The !! operators throw NullPointerException when there is no selected
                        // store or a post type has null taxonomies. This loop sits outside any
                        // try, so that exception leaves menuClick.
                        for (dataStore in NewSharedPreference.getInstance().selectedNewStore!!.post_types) {
                            if (dataStore.taxonomies!!.contains(objects)) {
                                rest_base = dataStore.rest_base
                            }
                        }
                        try {
                            // A failure to store "Image_src" is only logged, and the blog list
                            // still opens.
                            NewSharedPreference.getInstance().putString("Image_src", "1")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }

                        val intent = Intent(
                            requireActivity(),
                            CustomerBlogListActivity::class.java
                        )
                        val bundle = Bundle()
                        bundle.putString(Constants.SECTION_NAME, title)
                        bundle.putString(Constants.SECTION_NAME_LABEL, title)
                        // id is sent twice, under CATEGORIES_ID and under "page_id". url travels
                        // under the "taxonomy" key, not "link".
                        bundle.putString(Constants.CATEGORIES_ID, id.toString())
                        bundle.putBoolean(Constants.STICKY, false)
                        bundle.putString("taxonomy", url)
                        bundle.putString("page_id", id)
                        // rest_base may be empty when no post type owns this taxonomy.
                        bundle.putString("rest_base", rest_base)
                        bundle.putString("object", objects)
                        bundle.putString("body", body)
                        intent.putExtra("blogs", bundle)
                        startActivity(intent)
                    }
                }
            }
            "post_type" -> {
                when (objects) {
                    "page" -> {
                        // The page fetch runs before the branch, so it happens whichever screen
                        // opens. For example, id 42 and title About give
                        // "page_id=42&page_title=About&include[]=42". The title is concatenated as
                        // is.
                        viewModelPages.fetchPageData_("page_id=" + id + "&page_title=" + title + "&include[]=" + id)
                        // The page branch is chosen by comparing the CMS web-view setting with the
                        // string "0". A true result opens the native page details fragment with
                        // link, slug, body, date and page_id. Any other result opens the
                        // custom-link fragment with only the link.
                        when (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.cms_settings!!.enable_web_view_interface_bool.equals(
                            "0"
                        )) {
                            true -> {
                                try {
                                    NewSharedPreference.getInstance().putString("isBottom", "1")
                                    val bundle = Bundle()
                                    bundle.putString("link", url)
                                    bundle.putString("slug", title)
                                    bundle.putString("body", body)
                                    bundle.putString("date", date)
                                    bundle.putString("page_id", id.toString())

                                    val fr: Fragment = CustomerPageDetailsFragment()
                                    val fm: FragmentManager = fragmentManager!!
                                    (fr as CustomerPageDetailsFragment).arguments = bundle
                                    val transaction = fm.beginTransaction()
                                    val count: Int = fm.backStackEntryCount
                                    transaction.addToBackStack(null)
                                    transaction.add(R.id.homeContainer, fr, "FirstFragment")
                                    transaction.commit()
                                } catch (e: Exception) {
                                    val intent = Intent(
                                        requireActivity(),
                                        CustomerPageDetailsActivity::class.java
                                    )
                                    val b = Bundle()
                                    b.putString("link", url)
                                    b.putString("page_id", id.toString())
                                    b.putString("slug", title)
                                    b.putString("date", date)
                                    b.putString("body", body)
                                    intent.putExtra("extra", b)
                                    startActivity(intent)
                                }
                            }
                            false -> {
                                try {
                                    NewSharedPreference.getInstance().putString("isBottom", "1")
                                    val bundle = Bundle()
                                    bundle.putString("link", url)


                                    val fr: Fragment = CustomerPageDetailsCustomFragment()
                                    val fm: FragmentManager = fragmentManager!!
                                    (fr as CustomerPageDetailsCustomFragment).arguments = bundle
                                    val transaction = fm.beginTransaction()
                                    val count: Int = fm.backStackEntryCount
                                    transaction.addToBackStack(null)
                                    transaction.add(R.id.homeContainer, fr, "OpenBlog")
                                    transaction.commit()
                                } catch (e: Exception) {
                                    val intent = Intent(
                                        requireActivity(),
                                        CustomerCustomPageDetailsActivity::class.java
                                    )
                                    val b = Bundle()
                                    b.putString("link", url)
                                    intent.putExtra("extra", b)
                                    ContextCompat.startActivity(
                                        requireActivity(),
                                        intent,
                                        b
                                    )
                                }
                            }
                        }
                    }
                    "post" -> {
                        // Same query shape as for pages, with blog_ prefixes. For example, id 7
                        // and title News give "blog_id=7&blog_title=News&include[]=7".
                        viewModelPost.fetchBlogData("blog_id=" + id + "&blog_title=" + title + "&include[]=" + id)
                        // 0 opens the native details screen, anything else the web view
                        when (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.post_settings!!.enable_web_view_interface_bool) {
                            0 -> {
                                val intent = Intent(
                                    requireActivity(),
                                    CustomerBlogDetailsActivity::class.java
                                )
                                val b = Bundle()
                                // The url goes under "blogs" here, while the custom-link screens
                                // read "link".
                                b.putString("blogs", url)
                                b.putString("page_id", id.toString())
                                b.putString("body", body)
                                intent.putExtra("extra", b)
                                startActivity(intent)
                            }
                            else -> {
                                try {
                                    NewSharedPreference.getInstance().putString("isBottom", "1")
                                    val bundle = Bundle()
                                    bundle.putString("link", url)
                                    val fr: Fragment = CustomerPageDetailsCustomFragment()
                                    val fm: FragmentManager = fragmentManager!!
                                    (fr as CustomerPageDetailsCustomFragment).arguments = bundle
                                    val transaction = fm.beginTransaction()
                                    val count: Int = fm.backStackEntryCount
                                    transaction.addToBackStack(null)
                                    transaction.add(R.id.homeContainer, fr, "OpenBlog")
                                    transaction.commit()
                                } catch (e: Exception) {
                                    try {
                                        val intent = Intent(
                                            requireActivity(),
                                            CustomerCustomBlogDetailsActivity::class.java
                                        )
                                        val b = Bundle()
                                        b.putString("link", url)
                                        intent.putExtra("extra", b)
                                        // Failures here are swallowed without logging.
                                        ContextCompat.startActivity(
                                            requireActivity(),
                                            intent,
                                            b
                                        )
                                    } catch (e: java.lang.Exception) {
                                    }
                                }
                            }
                        }
                    }
                    "product" -> {
                        // Product links use the product settings flag. A value of 0 opens the
                        // native product details screen, keyed by "var_id". Any other value opens
                        // the link in the custom blog details activity. No fragment is tried in
                        // either case.
                        when (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.product_settings!!.enable_web_view_interface_bool) {
                            0 -> {
                                val intent = Intent(
                                    requireActivity(),
                                    CustomerProductDetailsActivity::class.java
                                )
                                // The extras are strings. If putting them throws, the exception is
                                // only logged and the activity still starts without them.
                                try {
                                    intent.putExtra("var_id", id.toString())
                                    // The value "menu" is passed under "type", which tells the
                                    // details screen where it was opened from.
                                    intent.putExtra("type", "menu")
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                                startActivity(intent)
                            }
                            else -> {
                                try {
                                    val intent = Intent(
                                        requireActivity(),
                                        CustomerCustomBlogDetailsActivity::class.java
                                    )
                                    val b = Bundle()
                                    b.putString("link", url)
                                    intent.putExtra("extra", b)
                                    ContextCompat.startActivity(
                                        requireActivity(),
                                        intent,
                                        b
                                    )
                                } catch (e: java.lang.Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                    else -> when (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.post_settings!!.enable_web_view_interface_bool) {
                        0 -> {
                            val intent = Intent(
                                requireActivity(),
                                CustomerBlogDetailsActivity::class.java
                            )
                            val b = Bundle()
                            // The key differs from the "post" branch, which uses "blogs".
                            b.putString("custom_post", url)
                            b.putString("page_id", id.toString())
                            b.putString("object", objects)
                            b.putString("body", body)
                            intent.putExtra("extra", b)
                            startActivity(intent)
                        }
                        else -> {
                            try {
                                NewSharedPreference.getInstance().putString("isBottom", "1")
                                val bundle = Bundle()
                                bundle.putString("link", url)
                                val fr: Fragment = CustomerPageDetailsCustomFragment()
                                val fm: FragmentManager = fragmentManager!!
                                (fr as CustomerPageDetailsCustomFragment).arguments = bundle
                                val transaction = fm.beginTransaction()
                                val count: Int = fm.backStackEntryCount
                                transaction.addToBackStack(null)
                                transaction.add(R.id.homeContainer, fr, "OpenBlog")
                                transaction.commit()
                            } catch (e: Exception) {
                                try {
                                    val intent = Intent(
                                        requireActivity(),
                                        CustomerCustomBlogDetailsActivity::class.java
                                    )
                                    val b = Bundle()
                                    b.putString("link", url)
                                    intent.putExtra("extra", b)
                                    ContextCompat.startActivity(
                                        requireActivity(),
                                        intent,
                                        b
                                    )
                                } catch (e: java.lang.Exception) {
                                }
                            }
                        }
                    }
                }
            }

        }
    }

}
