package com.velvemex.app234724.Mvvm.views.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.velvemex.app234724.Mvvm.presenter.DefaultMenuClick
import com.velvemex.app234724.Mvvm.presenter.MenuClickICategoryInterface
import com.velvemex.app234724.Mvvm.presenter.MenuClickIncludeInterface
import com.velvemex.app234724.Mvvm.presenter.MenuClickInterface
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.activity.MainActivity.NewMainActivity
import com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main.ProductListScreenFragment
import com.velvemex.app234724.R

/**
 * Fragment that handles menu taps. defaultItemMenuClick turns one tapped item into a screen
 * stacked on R.id.homeContainer, using the host's fragment manager.
 */
class CustomerSideMenuFromBottomNaviagtionFragment() : Fragment(), MenuClickInterface, MenuClickIncludeInterface,
    View.OnClickListener,MenuClickICategoryInterface,DefaultMenuClick {


    // Opens the screen for a tapped menu item, chosen by its item type, slug and post type.
    override fun defaultItemMenuClick(
        item_type: String,
        slug: String,
        post_type: String,
        invidual_selected_item_id: String,
        item_title: String,
        rest_base: String,
        item_name: String
    ) {

        // The whole body runs inside one catch-all. Any exception ends the tap silently: no screen
        // opens, but preferences already written stay written. Examples are a null fragmentManager
        // while detached, or a null store or settings in a !! chain.
        try {
            // Cleared on every tap so a value from an earlier tap never carries over. Only the
            // branches that set it again leave it non-empty: profile, product, product_cat and the
            // page listing.
            NewSharedPreference.getInstance().putString("FromBottom", "")

            // Every branch of this first when returns, so these item types never reach the when
            // blocks further down.
            when (item_type) {

                "home" -> {
                    val fragment = CustomerHomeFragment()
                    val fragmentManager = fragmentManager
                    // fragmentManager is null when this fragment is not attached. The !! then
                    // throws, and the outer catch drops the tap.
                    val fragmentTransaction = fragmentManager!!.beginTransaction()
                    // add plus addToBackStack keeps the screen underneath in place. Back pops the
                    // new screen and shows the previous one again. Every branch follows this
                    // pattern except main_menu.
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")

                    fragmentTransaction.commit()
                    return
                }


                "settings" -> {
                    // iv_back "yes" is the only argument this screen receives.
                    val bundle = Bundle()
                    bundle.putString("iv_back", "yes")
                    val fragment = CustomerSettingsFragment()
                    val fragmentManager = fragmentManager
                    fragment.arguments = bundle
                    val fragmentTransaction = fragmentManager!!.beginTransaction()
                    val count = fragmentManager.backStackEntryCount

                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.add(R.id.homeContainer, fragment, "OpenBlog")

                    fragmentTransaction.commit()
                    return
                }


                "post_search" -> {
                    // product_search stores the same three flags and opens the same
                    // CustomerBlogSearchFragment under the same tag as this branch.
                    NewSharedPreference.getInstance().putString("isBottom", "1")
                    NewSharedPreference.getInstance().putString("FromMenu", "1")
                    NewSharedPreference.getInstance().putString("from", "home")

                    var fm: FragmentManager = requireFragmentManager()
                    var ft: FragmentTransaction = fm.beginTransaction()
                    val bundle = Bundle()
                    bundle.putString("iv_back", "yes")
                    val fragment = CustomerBlogSearchFragment()
                    val fragmentManager = getFragmentManager()
                    fragment.arguments = bundle
                    val fragmentTransaction = fragmentManager!!.beginTransaction()
                    val count = fragmentManager.backStackEntryCount

                    fragmentTransaction.addToBackStack(null)

                    fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragmentHome")
                    fragmentTransaction.commit()

                    return
                }



                "post_categories" -> {
                    NewSharedPreference.getInstance().putString("isBottom", "1")

                    val bundle = Bundle()
                    bundle.putString("iv_back", "yes")
                    // SECTION_NAME_LABEL and SECTION_NAME both carry item_name.
                    bundle.putString(Constants.SECTION_NAME_LABEL, item_name)
                    bundle.putString(Constants.SECTION_NAME, item_name)
                    val fragment = CustomerBlogCategoryFragment()
                    val fragmentManager = getFragmentManager()
                    fragment.arguments = bundle
                    val fragmentTransaction = fragmentManager!!.beginTransaction()
                    val count = fragmentManager.backStackEntryCount

                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.add(R.id.homeContainer, fragment, "OpenBlog")
                    fragmentTransaction.commit()


                    return
                }


                "cart" -> {

                    val bundle = Bundle()
                    bundle.putString("iv_back", "yes")
                    val fragment = CustomerCartFragment()
                    val fragmentManager = getFragmentManager()
                    fragment.arguments = bundle
                    val fragmentTransaction = fragmentManager!!.beginTransaction()


                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")

                    fragmentTransaction.commit()
                    return
                }


                "orders" -> {
                    // Only FromMenu is stored. The orders screen gets no arguments bundle.
                    NewSharedPreference.getInstance().putString("FromMenu", "1")
                    val fragment = CustomerMyOrdersFragment()
                    val fragmentManager = getFragmentManager()

                    val fragmentTransaction = fragmentManager!!.beginTransaction()
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")

                    fragmentTransaction.commit()

                    return
                }


                "pages" -> {
                    val bundle = Bundle()
                    NewSharedPreference.getInstance().putString("isBottom", "1")
                    // iv_back is empty here, where the other branches pass "yes". item_name
                    // travels under the "itemname" key.
                    bundle.putString("iv_back", "")
                    bundle.putString("itemname", "${item_name}")
                    val fragment = CustomerAllPagesFragment()
                    val fragmentManager = getFragmentManager()
                    fragment.arguments = bundle
                    val fragmentTransaction = fragmentManager!!.beginTransaction()
                    val count = fragmentManager.backStackEntryCount

                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.add(R.id.homeContainer, fragment, "OpenBlog")
                    fragmentTransaction.commit()
                    return
                }



                "product_search" -> {
                    NewSharedPreference.getInstance().putString("isBottom", "1")
                    NewSharedPreference.getInstance().putString("FromMenu", "1")
                    NewSharedPreference.getInstance().putString("from", "home")
                    var fm: FragmentManager = requireFragmentManager()
                    var ft:FragmentTransaction=fm.beginTransaction()
                    val bundle = Bundle()
                    bundle.putString("iv_back", "yes")
                    val fragment = CustomerBlogSearchFragment()
                    val fragmentManager = getFragmentManager()
                    fragment.arguments = bundle
                    val fragmentTransaction = fragmentManager!!.beginTransaction()
                    val count = fragmentManager.backStackEntryCount

                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragmentHome")
                    fragmentTransaction.commit()
                    return
                }




                "product_categories" -> {

                // "from" and "isBottom" go to preferences. The arguments bundle holds only
                // iv_back.
                NewSharedPreference.getInstance().putString("from", "home")

                    var fm: FragmentManager = requireFragmentManager()
                    var ft:FragmentTransaction=fm.beginTransaction()
                    val bundle = Bundle()
                    bundle.putString("iv_back", "yes")

                    NewSharedPreference.getInstance().putString("isBottom", "1")
                    val fragment =  CustomerProductCategoryFragment()
                    val fragmentManager = getFragmentManager()

                    fragment.arguments = bundle
                    val fragmentTransaction = fragmentManager!!.beginTransaction()
                    val count = fragmentManager.backStackEntryCount

                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.add(R.id.homeContainer, fragment, "myorders")
                    fragmentTransaction.commit()
                    return
                }



                "main_menu" -> {

                    // replace, not add. Every fragment currently in homeContainer, this menu
                    // included, is removed and a fresh menu is shown. Because the transaction is
                    // on the back stack, back restores the removed fragments.
                    val fragment = CustomerSideMenuFromBottomNaviagtionFragment()
                    val fragmentManager = getFragmentManager()
                    val fragmentTransaction = fragmentManager!!.beginTransaction()
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.replace(R.id.homeContainer, fragment, "FirstFragment")

                    fragmentTransaction.commit()
                    return
                }

            }

            // Reached only for item types the first when did not handle. Only "profile" is matched
            // here, and it returns.
            when (item_type) {





                "profile" -> {
                    // Stays empty unless the store's bottom menu has a "profile" item. When one
                    // exists, this holds that item's index as text.
                    var isBottom = ""
                    // The store lookups and the tab highlight have their own catch. A missing
                    // bottom menu, or a host that is not NewMainActivity, only skips the
                    // highlight; the account screen still opens below.
                    try {
                        // Every match overwrites isBottom, so the last "profile" item wins.
                        // Profile items at indexes 1 and 3 give "3".
                        for (i in 0 until (NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!.size)) {

                            if (NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!![i].item_type  ==  "profile"){
                                Log.e("isBottom","${i}")
                                // Only indexes 0 to 4 map to a tab. Profile as the third bottom
                                // item gives "2" and checks action_category. An index of 5 or more
                                // checks no tab but still sets FromBottom.
                                isBottom = i.toString()

                                // Set on each match and not cleared again in this branch, so the
                                // account screen starts with FromBottom "1" whenever profile is a
                                // bottom item.
                                NewSharedPreference.getInstance().putString("FromBottom", "1")
                            }

                            else
                            {
                                Log.e("isBottom","2")

                            }
                            }

                        // Highlight the bottom bar tab that holds the profile item
                        when(isBottom){

                            "0"->{
                                (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_home)
                                    .isChecked = true
                            }
                            "1"->{
                                (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_search)
                                    .isChecked = true

                            }
                            "2"->{
                                (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_category)
                                    .isChecked = true

                            }
                            "3"->{
                                (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_cart)
                                    .isChecked = true

                            }
                            "4"->{
                                (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_account)
                                    .isChecked = true

                            }
                        }

                                            } catch (e: Exception) {

                                         }


                    try {


                        // This stores the literal "1", independent of the local isBottom index
                        // found above.
                        NewSharedPreference.getInstance().putString("isBottom", "1")
                        NewSharedPreference.getInstance().putString("from","sidemenu")

                    } catch (e: Exception) {  }


                    val fragment = CustomerMyAccountFragment()
                    val fragmentManager = fragmentManager

                    val fragmentTransaction = fragmentManager!!.beginTransaction()
                    // iv_back "yes" is passed only when profile is also a bottom tab. Otherwise
                    // the account screen gets no arguments at all.
                    if (isBottom != "") {

                        val bundle = Bundle()
                        bundle.putString("iv_back", "yes")
                        fragment.arguments = bundle
                    }
                    fragmentTransaction.addToBackStack(null)
                    fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                    fragmentTransaction.commit()
                    return

                }


            }






            // Items of type post_type. The inner conditions are tried in order. An item with
            // post_type "product" and slug "post" takes the posts path. One with slug "page" and
            // post_type "product" takes the product path.
            when (item_type) {
                "post_type" -> {

                    when {
                        post_type == "posts" || slug == "post" -> {
                            // 0.0 stands for "no single item". An empty id, text that is not a
                            // number, and "0" all leave it at 0.0 and lead to a listing screen.
                            // "42" gives 42.0 and opens a detail screen.
                            var _itemId=0.0
                            try {
                                if(invidual_selected_item_id!="") {
                                    _itemId=invidual_selected_item_id.toDouble()
                                    Log.e("_itemId","${_itemId}")
                                }
                            }
                            catch (e:Exception){}
                            if(_itemId!=0.0){

                                // The post web-view flag is compared with the number 1, and any
                                // other value picks the native CustomerBlogDetailsFragment. If the
                                // store or post_settings is null, the !! throws and the tap ends
                                // in the outer catch.
                                if(NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.post_settings!!.enable_web_view_interface_bool == 1){


                                    // Item fields are passed through shared preferences, not an
                                    // arguments bundle. The detail fragment is created with no
                                    // arguments.
                                    NewSharedPreference.getInstance().putString("FromBottom", "")
                                    NewSharedPreference.getInstance().putString("FromMenu", "1")
                                    NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                    NewSharedPreference.getInstance().putString(Constants.itemId, invidual_selected_item_id)
                                    NewSharedPreference.getInstance().putString(Constants.item_title,item_title)
                                    NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                    NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                    NewSharedPreference.getInstance().putString(Constants.post_type , post_type)
                                    val fragment = CustomerBlogDetailsCustomFragment()
                                    val fragmentManager = fragmentManager
                                    val fragmentTransaction = fragmentManager!!.beginTransaction()
                                    fragmentTransaction.addToBackStack(null)
                                    fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                                    fragmentTransaction.commit()
                                }
                                else  {
                                    NewSharedPreference.getInstance().putString("FromMenu", "1")
                                    NewSharedPreference.getInstance().putString("FromBottom", "")
                                    NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                    NewSharedPreference.getInstance().putString(Constants.itemId, invidual_selected_item_id)
                                    NewSharedPreference.getInstance().putString(Constants.item_title,item_title)
                                    NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                    NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                    NewSharedPreference.getInstance().putString(Constants.post_type , post_type)
                                    val fragment = CustomerBlogDetailsFragment()
                                    val fragmentManager = fragmentManager
                                    val fragmentTransaction = fragmentManager!!.beginTransaction()
                                    fragmentTransaction.addToBackStack(null)
                                    fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                                    fragmentTransaction.commit()

                                }
                            }
                            else{
                                // This listing path stores no itemId or item_title. Those keys
                                // keep whatever an earlier tap wrote.
                                NewSharedPreference.getInstance().putString("FromBottom", "")
                                NewSharedPreference.getInstance().putString("FromMenu", "1")
                                NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base.toString())
                                NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                NewSharedPreference.getInstance().putString(Constants.post_type , post_type)
                                Log.e("testRestbase1",NewSharedPreference.getInstance().getString(Constants.rest_base))

                                val fregment = CustomerPostTypeFregment()
                                val fragmentManager = fragmentManager
                                val fragmentTransaction = fragmentManager!!.beginTransaction()

                                fragmentTransaction.addToBackStack(null)
                                fragmentTransaction.add(R.id.homeContainer, fregment, "FirstFragment")
                                fragmentTransaction.commit()

                            }

                        }


                        // Same id rule as for posts. Only a parsed non-zero id reaches a detail
                        // screen.
                        post_type == "product" || slug == "product" -> {
                            var _itemId=0.0
                            try {
                                if(invidual_selected_item_id!="") {
                                    _itemId=invidual_selected_item_id.toDouble()
                                    Log.e("_itemId","${_itemId}")
                                }
                            }
                            catch (e:Exception){}
                            if(_itemId!=0.0){
                                // Only the web-view branch below has its own catch. This flag
                                // lookup sits outside it, so a null store or product_settings
                                // still ends in the outer catch.
                                if(NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.product_settings!!.enable_web_view_interface_bool == 1){
                                    try{
                                        NewSharedPreference.getInstance().putString("FromBottom", "")
                                        NewSharedPreference.getInstance().putString("FromMenu", "1")
                                        NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                        NewSharedPreference.getInstance().putString(Constants.itemId, invidual_selected_item_id)
                                        NewSharedPreference.getInstance().putString(Constants.item_title,item_title)
                                        NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                        NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                        NewSharedPreference.getInstance().putString(Constants.post_type , post_type)
                                        val fragment = CustomerBlogDetailsCustomFragment()
                                        val fragmentManager = fragmentManager
                                        val fragmentTransaction = fragmentManager!!.beginTransaction()
                                        fragmentTransaction.addToBackStack(null)
                                        fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                                        fragmentTransaction.commit()}
                                    catch (e: Exception) {
                                        // A failure while opening the web-view product screen is
                                        // printed and the tap ends here. Preferences written
                                        // before the failure remain.
                                        e.printStackTrace()
                                    }
                                }else{

                                    // Native product details get FromBottom "10". The web-view
                                    // path above leaves it empty, and the listing path below sets
                                    // "1".
                                    NewSharedPreference.getInstance().putString("FromBottom", "10")
                                    NewSharedPreference.getInstance().putString("FromMenu", "1")
                                    NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                    NewSharedPreference.getInstance().putString(Constants.itemId, invidual_selected_item_id)
                                    NewSharedPreference.getInstance().putString(Constants.item_title,item_title)
                                    NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                    NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                    NewSharedPreference.getInstance().putString(Constants.post_type , post_type)
                                    val fragment = CustomerProductDetailsFragment()
                                    val fragmentManager = fragmentManager
                                    val fragmentTransaction = fragmentManager!!.beginTransaction()

                                    fragmentTransaction.addToBackStack(null)
                                    fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")

                                    fragmentTransaction.commit()
                                }

                            }
                            else{

                                // As on the post listing path, itemId and item_title are not
                                // stored and keep older values.
                                NewSharedPreference.getInstance().putString("FromMenu", "1")
                                NewSharedPreference.getInstance().putString("FromBottom", "1")
                                NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                NewSharedPreference.getInstance().putString(Constants.post_type , post_type)

                                val fregment = CustomerPostTypeFregment()
                                val fragmentManager = fragmentManager
                                val fragmentTransaction = fragmentManager!!.beginTransaction()

                                fragmentTransaction.addToBackStack(null)
                                fragmentTransaction.add(R.id.homeContainer, fregment, "FirstFragment")
                                fragmentTransaction.commit()

                            }
                        }
                        slug == "page" || post_type == "page" -> {
                            var _itemId=0.0
                            try {
                                if(invidual_selected_item_id!="") {
                                    _itemId=invidual_selected_item_id.toDouble()
                                    Log.e("_itemId","${_itemId}")
                                }
                            }
                            catch (e:Exception){}
                            if(_itemId!=0.0){
                                // The pages flag is compared with the text "1". The post and
                                // product flags are compared with the number 1.
                                if(NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.cms_settings!!.enable_web_view_interface_bool == "1"){
                                    NewSharedPreference.getInstance().putString("FromBottom", "")
                                    NewSharedPreference.getInstance().putString("FromMenu", "1")
                                    NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                    NewSharedPreference.getInstance().putString(Constants.itemId, invidual_selected_item_id)
                                    NewSharedPreference.getInstance().putString(Constants.item_title,item_title)
                                    NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                    NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                    NewSharedPreference.getInstance().putString(Constants.post_type , post_type)
                                    val fragment = CustomerBlogDetailsCustomFragment()
                                    val fragmentManager = fragmentManager
                                    val fragmentTransaction = fragmentManager!!.beginTransaction()
                                    fragmentTransaction.addToBackStack(null)
                                    fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                                    fragmentTransaction.commit()

                                }
                                else{
                                    NewSharedPreference.getInstance().putString("FromBottom", "")
                                    NewSharedPreference.getInstance().putString("FromMenu", "1")
                                    NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                    NewSharedPreference.getInstance().putString(Constants.itemId, invidual_selected_item_id)
                                    NewSharedPreference.getInstance().putString(Constants.item_title,item_title)
                                    NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                    NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                    NewSharedPreference.getInstance().putString(Constants.post_type , post_type)
                                    // Native page details follow the same preference hand-off as
                                    // posts and products, with FromBottom left empty.
                                    val fragment = CustomerPageDetailsFragment()
                                    val fragmentManager = fragmentManager
                                    val fragmentTransaction = fragmentManager!!.beginTransaction()
                                    fragmentTransaction.addToBackStack(null)
                                    fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                                    fragmentTransaction.commit()

                                }
                            }
                            else
                            {
                                NewSharedPreference.getInstance().putString("FromBottom", "")
                                NewSharedPreference.getInstance().putString("FromMenu", "1")
                                NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                NewSharedPreference.getInstance().putString(Constants.post_type , post_type)
                                // The bottom-menu search and the highlight are caught locally. A
                                // failure there still opens the page listing below.
                                try{
                                    var routenameofpage = ""
                                    // Finds the last bottom item with type "post_type" and slug
                                    // "page". Such an item at index 4 gives "4", checks
                                    // action_account, and sets FromBottom to "12".
                                    for (i in 0 until (NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!.size)) {

                                        if (NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!![i].item_type == "post_type" &&
                                            NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!![i].slug == "page")
                                                { Log.e("isBottom","${i}")
                                                      routenameofpage=i.toString()
                                                } else{
                                                    Log.e("isBottom","2")
                                                }
                                    }
                                    // Highlight the bottom bar tab that holds the pages item
                                    when(routenameofpage){

                                        "0"->{
                                            (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_home)
                                                .isChecked = true
                                        }
                                        "1"->{
                                            (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_search)
                                                .isChecked = true
                                        }
                                        "2"->{
                                            (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_category)
                                                .isChecked = true
                                        }
                                        "3"->{
                                            (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_cart)
                                                .isChecked = true
                                        }
                                        "4"->{
                                            (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_account)
                                                .isChecked = true
                                        }
                                    }
                                    // Runs after the highlight. If the NewMainActivity cast
                                    // throws, this is skipped and FromBottom stays empty even when
                                    // the page is a bottom tab.
                                    if (routenameofpage != "") {
                                        NewSharedPreference.getInstance().putString("FromBottom", "12")
                                    } else {
                                        // No matching bottom item: FromBottom is written empty
                                        // again, overriding nothing but the earlier clear.
                                        NewSharedPreference.getInstance().putString("FromBottom", "")
                                    }
                                }
                             catch (e:Exception){}

                                // The page listing is opened with no arguments. It depends only on
                                // the preferences stored above.
                                val fragment = CustomerAllPagesFragment()
                                val fragmentManager = fragmentManager
                                val fragmentTransaction = fragmentManager!!.beginTransaction()
                                fragmentTransaction.addToBackStack(null)
                                fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                                fragmentTransaction.commit()
                            }

                        }
                        else -> {
                            // Any other post type. With an id it always opens the web-view detail
                            // screen; no settings flag is checked here.
                            var _itemId=0.0
                            try {
                                if(invidual_selected_item_id!="") {
                                    _itemId=invidual_selected_item_id.toDouble()
                                    Log.e("_itemId","${_itemId}")
                                }
                            }
                            catch (e:Exception){}
                            if(_itemId!=0.0){
                                        NewSharedPreference.getInstance().putString("FromBottom", "")
                                        NewSharedPreference.getInstance().putString("FromMenu", "1")
                                        NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                            NewSharedPreference.getInstance().putString(Constants.itemId, invidual_selected_item_id)
                                        NewSharedPreference.getInstance().putString(Constants.item_title,item_title)
                                        NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                        NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                        NewSharedPreference.getInstance().putString(Constants.post_type , post_type)
                                        val fragment = CustomerBlogDetailsCustomFragment()
                                        val fragmentManager = fragmentManager
                                        val fragmentTransaction = fragmentManager!!.beginTransaction()
                    fragmentTransaction.addToBackStack(null)
                                        fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                                        fragmentTransaction.commit()

                            }
                            else if(post_type == "media"){
                                // Media without an id opens the post-type listing. It still stores
                                // itemId and item_title, which are empty or unparsable here.
                                NewSharedPreference.getInstance().putString("FromBottom", "")
                                NewSharedPreference.getInstance().putString("FromMenu", "1")
                                NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                NewSharedPreference.getInstance().putString(Constants.itemId, invidual_selected_item_id)
                                NewSharedPreference.getInstance().putString(Constants.item_title,item_title)
                                NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                NewSharedPreference.getInstance().putString(Constants.post_type , post_type)

                                val fregment = CustomerPostTypeFregment()
                                val fragmentManager = fragmentManager
                                val fragmentTransaction = fragmentManager!!.beginTransaction()

                                fragmentTransaction.addToBackStack(null)
                                fragmentTransaction.add(R.id.homeContainer, fregment, "FirstFragment")
                                fragmentTransaction.commit()

                            }
                            else{
                                // bottomItemType is set to the literal "post_type" here, not to
                                // item_type. FromBottom is not written, so it keeps the empty
                                // value from the start of the tap.
                                NewSharedPreference.getInstance().putString(Constants.bottomItemType, "post_type")
                                NewSharedPreference.getInstance().putString("FromMenu", "1")
                                NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                NewSharedPreference.getInstance().putString(Constants.post_type,post_type)
                                Log.e("itemType2",NewSharedPreference.getInstance().getString(Constants.bottomItemType))

                                val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                val fragmentManager = fragmentManager
                                val fragmentTransaction = fragmentManager!!.beginTransaction()
                                fragmentTransaction.addToBackStack(null)
                                fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                                fragmentTransaction.commit()

                            }


                        }}

                }



            }

            // Handles "taxonomy" and "search". Item types matched nowhere fall through every when
            // and open nothing.
            when (item_type) {

                "taxonomy" -> {
                    // For taxonomy items, slug holds the taxonomy name that picks the screen.
                    when(slug){



                        "product_cat" -> {
                            var _itemId=0.0
                            try {
                                if(invidual_selected_item_id!="") {
                                    _itemId=invidual_selected_item_id.toDouble()
                                    Log.e("_itemId","${_itemId}")
                                }
                            }
                            catch (e:Exception){}
                            if(_itemId!=0.0){


                                // Products of one category go to ProductListScreenFragment with
                                // FromBottom "1" and bottomItemType "post_type".
                                NewSharedPreference.getInstance().putString("FromBottom", "1")
                                NewSharedPreference.getInstance().putString("FromMenu", "1")
                                NewSharedPreference.getInstance().putString(Constants.bottomItemType, "post_type")

                                NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                NewSharedPreference.getInstance().putString(Constants.itemId, invidual_selected_item_id)
                                NewSharedPreference.getInstance().putString(Constants.item_title,item_title)
                                NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                NewSharedPreference.getInstance().putString(Constants.post_type , post_type)
                                val fragment = ProductListScreenFragment()
                                val fragmentManager = fragmentManager
                                val fragmentTransaction = fragmentManager!!.beginTransaction()
                    fragmentTransaction.addToBackStack(null)
                                fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                                fragmentTransaction.commit()

                            }
                            else{
                                // Without an id, only the section label travels in the arguments
                                // bundle. SECTION_NAME is not set, while the blog category branch
                                // sets both keys.
                                val bundle = Bundle()
                NewSharedPreference.getInstance().putString("FromMenu", "1")

                                bundle.putString(Constants.SECTION_NAME_LABEL, item_name)
                                val fragment = CustomerProductCategoryFragment()
                                val fragmentManager = fragmentManager
                                fragment.arguments = bundle
                                val fragmentTransaction = fragmentManager!!.beginTransaction()
                    fragmentTransaction.addToBackStack(null)
                                fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                                fragmentTransaction.commit()

                            }

                            // Ends the tap. The other taxonomy branches rely on nothing running
                            // after this when.
                            return
                        }
                        "category" -> {

                            var _itemId=0.0
                            try {
                                if(invidual_selected_item_id!="") {
                                    _itemId=invidual_selected_item_id.toDouble()
                                    Log.e("_itemId","${_itemId}")
                                }
                            }
                            catch (e:Exception){}
                            if(_itemId!=0.0){
                                // bottomItemType is "post_type" even though the item is a category
                                // term.
                                NewSharedPreference.getInstance().putString("FromBottom", "")
                                NewSharedPreference.getInstance().putString("FromMenu", "1")
                                NewSharedPreference.getInstance().putString(Constants.bottomItemType, "post_type")

                                NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                NewSharedPreference.getInstance().putString(Constants.itemId, invidual_selected_item_id)
                                NewSharedPreference.getInstance().putString(Constants.item_title,item_title)
                                NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                NewSharedPreference.getInstance().putString(Constants.post_type , post_type)
                                val fregment = CustomerBlogPaggereFregment()
                                val fragmentManager = fragmentManager
                                val fragmentTransaction = fragmentManager!!.beginTransaction()
                                fragmentTransaction.addToBackStack(null)
                                fragmentTransaction.add(R.id.homeContainer, fregment, "FirstFragment")
                                fragmentTransaction.commit()


                            }
                            else{
                                // With no id, the blog category list gets item_name under both
                                // section keys, and only FromMenu is stored.
                                val bundle = Bundle()
                                NewSharedPreference.getInstance().putString("FromMenu", "1")

                                bundle.putString(Constants.SECTION_NAME_LABEL, item_name)
                                bundle.putString(Constants.SECTION_NAME, item_name)
                                val fragment = CustomerBlogCategoryFragment()
                                fragment.arguments = bundle
                                val fragmentManager = fragmentManager
                                val fragmentTransaction = fragmentManager!!.beginTransaction()
                    fragmentTransaction.addToBackStack(null)
                                fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                                fragmentTransaction.commit()

                            }


                        }
                        "product" -> {

                                val fragment = CustomerProductSearchFragment()

                        }
                        else -> {
                            // Any other taxonomy. Same id rule: a non-zero id opens a screen
                            // chosen by slug, and no id opens the posts-and-taxonomy listing.
                            var _itemId=0.0
                            try {
                                if(invidual_selected_item_id!="") {
                                    _itemId=invidual_selected_item_id.toDouble()
                                    Log.e("_itemId","${_itemId}")
                                }
                            }
                            catch (e:Exception){}
                            if(_itemId!=0.0){
                                NewSharedPreference.getInstance().putString("FromBottom", "")
                                NewSharedPreference.getInstance().putString("FromMenu", "1")

                                NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                NewSharedPreference.getInstance().putString(Constants.itemId, invidual_selected_item_id)
                                NewSharedPreference.getInstance().putString(Constants.item_title,item_title)
                                NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                NewSharedPreference.getInstance().putString(Constants.post_type , post_type)
                                // course_cat, course_topic, product_tag and post_tag all open
                                // CustomerPostTypeFregment with bottomItemType "post_type". Any
                                // other slug falls back to the post detail screens.
                                when(slug) {

                                    "course_cat"->{
                                        NewSharedPreference.getInstance().putString(Constants.bottomItemType, "post_type")

                                        val fregment = CustomerPostTypeFregment()
                                        val fragmentManager = fragmentManager
                                        val fragmentTransaction = fragmentManager!!.beginTransaction()

                                        fragmentTransaction.addToBackStack(null)
                                        fragmentTransaction.add(R.id.homeContainer, fregment, "FirstFragment")
                                        fragmentTransaction.commit()

                                    }"course_topic"->{
                                    NewSharedPreference.getInstance().putString(Constants.bottomItemType, "post_type")


                                    val fregment = CustomerPostTypeFregment()
                                    val fragmentManager = fragmentManager
                                    val fragmentTransaction = fragmentManager!!.beginTransaction()

                                    fragmentTransaction.addToBackStack(null)
                                    fragmentTransaction.add(R.id.homeContainer, fregment, "FirstFragment")
                                    fragmentTransaction.commit()

                                }"product_tag"->{
                                    NewSharedPreference.getInstance().putString(Constants.bottomItemType, "post_type")


                                    val fregment = CustomerPostTypeFregment()
                                    val fragmentManager = fragmentManager
                                    val fragmentTransaction = fragmentManager!!.beginTransaction()

                                    fragmentTransaction.addToBackStack(null)
                                    fragmentTransaction.add(R.id.homeContainer, fregment, "FirstFragment")
                                    fragmentTransaction.commit()

                                }"post_tag"->{
                                    NewSharedPreference.getInstance().putString(Constants.bottomItemType, "post_type")

                                    val fregment = CustomerPostTypeFregment()
                                    val fragmentManager = fragmentManager
                                    val fragmentTransaction = fragmentManager!!.beginTransaction()

                                    fragmentTransaction.addToBackStack(null)
                                    fragmentTransaction.add(R.id.homeContainer, fregment, "FirstFragment")
                                    fragmentTransaction.commit()

                                }
                                    else->{
                                        // Unknown taxonomies use the post web-view flag, the same
                                        // choice as for single posts.
                                        if(NewSharedPreference.getInstance().getSelectedNewStore()!!.theme!!.app_settings!!.post_settings!!.enable_web_view_interface_bool == 1){


                                            NewSharedPreference.getInstance().putString("FromBottom", "")
                                            NewSharedPreference.getInstance().putString("FromMenu", "1")
                                            NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                            NewSharedPreference.getInstance().putString(Constants.itemId, invidual_selected_item_id)
                                            NewSharedPreference.getInstance().putString(Constants.item_title,item_title)
                                            NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                            NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                            NewSharedPreference.getInstance().putString(Constants.post_type , post_type)
                                            val fragment = CustomerBlogDetailsCustomFragment()
                                            val fragmentManager = fragmentManager
                                            val fragmentTransaction = fragmentManager!!.beginTransaction()
                                            fragmentTransaction.addToBackStack(null)
                                            fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                                            fragmentTransaction.commit()
                                        }
                                        else{
                                            NewSharedPreference.getInstance().putString("FromBottom", "")
                                            NewSharedPreference.getInstance().putString("FromMenu", "1")
                                            NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                            NewSharedPreference.getInstance().putString(Constants.itemId, invidual_selected_item_id)
                                            NewSharedPreference.getInstance().putString(Constants.item_title,item_title)
                                            NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                            NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                            NewSharedPreference.getInstance().putString(Constants.post_type , post_type)
                                            val fragment = CustomerBlogDetailsFragment()
                                            val fragmentManager = fragmentManager
                                            val fragmentTransaction = fragmentManager!!.beginTransaction()
                                            fragmentTransaction.addToBackStack(null)
                                            fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                                            fragmentTransaction.commit()}
                                    }


                                }

                            }else{
                                // bottomItemType gets item_type, which is "taxonomy" here. The
                                // post_type fallback writes the literal "post_type" instead. No
                                // itemId or item_title is stored.
                                NewSharedPreference.getInstance().putString(Constants.bottomItemType, item_type)
                                NewSharedPreference.getInstance().putString(Constants.slug, slug)
                                NewSharedPreference.getInstance().putString("FromMenu", "1")
                              NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)
                                NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                                NewSharedPreference.getInstance().putString(Constants.post_type,post_type)
                                Log.e("itemType2",NewSharedPreference.getInstance().getString(Constants.bottomItemType))

                                val fragment = CustomerBottomPostsAndTaxnomyFragment()
                                val fragmentManager = fragmentManager
                                val fragmentTransaction = fragmentManager!!.beginTransaction()
                    fragmentTransaction.addToBackStack(null)
                                fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                                fragmentTransaction.commit()}


                        }
                    }

                }


                "search" -> {
                    // For search items, slug picks what is searched. Known slugs return right
                    // after opening their screen.
                    when(slug){


                        "product_cat" -> {
                            // The product category screen opens here with no arguments. Only
                            // FromMenu is stored.
                            val fragment= CustomerProductCategoryFragment()
                    NewSharedPreference.getInstance().putString("FromMenu", "1")

                            val fragmentManager = fragmentManager
                            val fragmentTransaction = fragmentManager!!.beginTransaction()
                    fragmentTransaction.addToBackStack(null)
                            fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                            fragmentTransaction.commit()

                            return
                        }

                        "product" -> {
                       // Only FromMenu is stored before the product search opens. Slug and item
                       // fields are not written for this path.
                       NewSharedPreference.getInstance().putString("FromMenu", "1")

                            val fragment= CustomerProductSearchFragment()
                            val fragmentManager = fragmentManager
                            val fragmentTransaction = fragmentManager!!.beginTransaction()
                    fragmentTransaction.addToBackStack(null)
                            fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                            fragmentTransaction.commit()
                            return
                        }

                        "post" -> {
                            // Post search opens CustomerBlogSearchFragment directly, without the
                            // isBottom and "from" flags the top-level post_search branch stores.
                            NewSharedPreference.getInstance().putString("FromMenu", "1")

                            val fragment= CustomerBlogSearchFragment()
                            val fragmentManager = fragmentManager
                            val fragmentTransaction = fragmentManager!!.beginTransaction()
                            fragmentTransaction.addToBackStack(null)
                            fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                            fragmentTransaction.commit()
                            return
                        }

                        else -> {
                            // bottomItemType is "search" here. The listing screen tells search
                            // items apart from taxonomy and post_type items by this value.
                            NewSharedPreference.getInstance().putString(Constants.bottomItemType, item_type)
                            NewSharedPreference.getInstance().putString("FromMenu", "1")
                            NewSharedPreference.getInstance().putString(Constants.slug, slug)
                            NewSharedPreference.getInstance().putString(Constants.rest_base,rest_base)

                            NewSharedPreference.getInstance().putString(Constants.item_name,item_name)
                            NewSharedPreference.getInstance().putString(Constants.post_type,post_type)
                            Log.e("itemType2",NewSharedPreference.getInstance().getString(Constants.bottomItemType))
                            val fragment = CustomerBottomPostsAndTaxnomyFragment()
                            val fragmentManager = fragmentManager
                            val fragmentTransaction = fragmentManager!!.beginTransaction()
                            fragmentTransaction.addToBackStack(null)
                            fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                            fragmentTransaction.commit()
                        }

                    }}

            }
        }
        catch (e:Exception){}

    }

    /**
     * Factory for callers that need a Fragment.
     */
    companion object {
        fun newIntance(
        ): Fragment {
            // Returns a new instance with no arguments. Nothing in this class reads arguments.
            return CustomerSideMenuFromBottomNaviagtionFragment()
        }
    }
}
