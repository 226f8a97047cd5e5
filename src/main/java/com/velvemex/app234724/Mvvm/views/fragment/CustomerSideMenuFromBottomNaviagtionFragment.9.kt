package com.velvemex.app234724.Mvvm.views.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.AppSettings
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.CMSSettings
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.DataStore
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.Theme
import com.velvemex.app234724.Mvvm.presenter.DefaultMenuClick
import com.velvemex.app234724.Mvvm.presenter.MenuClickICategoryInterface
import com.velvemex.app234724.Mvvm.presenter.MenuClickIncludeInterface
import com.velvemex.app234724.Mvvm.presenter.MenuClickInterface
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.activity.PageDetails.CustomerCustomPageDetailsActivity
import com.velvemex.app234724.Mvvm.views.activity.PageDetails.CustomerPageDetailsActivity
import com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ProductListScreen
import com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main.ProductListScreenFragment
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Const

/**
 * Side menu opened from the bottom navigation; each menu click pushes its detail screen into
 * R.id.homeContainer, or starts an activity if that fails.
 */
class CustomerSideMenuFromBottomNaviagtionFragment : Fragment(), MenuClickInterface,
    MenuClickIncludeInterface, View.OnClickListener, MenuClickICategoryInterface, DefaultMenuClick {

    private fun onBackFragment() {
        try {
            NewSharedPreference.getInstance().putString("isBottom", "0")
            val fragmentManager: FragmentManager = requireFragmentManager()
            fragmentManager.beginTransaction()
            // The primary navigation fragment may be null, in which case nothing is removed.
            val currentFrag = fragmentManager.primaryNavigationFragment
            if (currentFrag != null) {
                requireFragmentManager().beginTransaction().remove(currentFrag).commit()
            }
        }
        catch (e:Exception){
            (context as Activity).finish()

        }
    }

    override fun menuClickInclude(link:String,slug:String,body:String,date:String,page_id:String) {

    // Every level down to the CMS settings must be present; a null throws here, outside the try
    // blocks, so no fallback runs.
    val store: DataStore = NewSharedPreference.getInstance().getSelectedNewStore()!!
    val theme: Theme = store.getTheme()!!
    val app_settings: AppSettings = theme.getApp_settings()!!
    val cms_settings: CMSSettings = app_settings.getCms_settings()!!
    // Only the string "1" picks the link-only custom page; any other value, null included, opens
    // the full page details.
    if (cms_settings.getEnable_web_view_interface_bool() == "1") {

        try {
            // The "isBottom" preference is set before navigating: "1" for page details, "8" for a
            // category list, "0" when leaving.
            NewSharedPreference.getInstance().putString("isBottom", "1")
            val bundle = Bundle()
            bundle.putString("link", link.toString())
            val createFragment = CustomerPageDetailsCustomFragment()
            val fragment = createFragment as Fragment
            val fragmentManager:FragmentManager = this.getFragmentManager()!!
            fragment.arguments = bundle
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentManager.backStackEntryCount
            // The page is added on top rather than replacing this fragment, so popping the back
            // stack returns to the menu.
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.add(R.id.homeContainer, fragment, "OpenBlog")
            fragmentTransaction.commit()
        }
        catch (e:Exception){
            // Fall back to the standalone activity when the fragment cannot be shown
            try {
                // The fallback activity receives the link inside an "extra" bundle instead of as
                // fragment arguments.
                val intent = Intent(requireActivity() as Context, CustomerCustomPageDetailsActivity::class.java)
                val bundle = Bundle()
                bundle.putString("link", link.toString())
                intent.putExtra("extra", bundle)
                val intent2 = Intent(intent)
                ContextCompat.startActivity(requireActivity() as Context, intent2, bundle)
            }
            catch (e:Exception){
                e.printStackTrace()
            }
        }
    }
    else {

        try{
        NewSharedPreference.getInstance().putString("isBottom", "1")
        val bundle = Bundle()
        bundle.putString("link", link)
        bundle.putString("slug", slug)
        bundle.putString("body", body)
        bundle.putString("date", date)
        bundle.putString("page_id", page_id)
        val createFragment = CustomerPageDetailsFragment()
        val fragment = createFragment as Fragment
        val fragmentManager:FragmentManager = this.getFragmentManager()!!
        fragment.arguments = bundle
        val fragmentTransaction = fragmentManager.beginTransaction()
         fragmentManager.backStackEntryCount
        fragmentTransaction.addToBackStack(null)
        fragmentTransaction.add(R.id.homeContainer, fragment, "OpenBlog")
        fragmentTransaction.commit()
        }
        catch (e:Exception){
            // Same five fields as the fragment path, wrapped in an "extra" bundle for the
            // activity.
            val intent = Intent(requireActivity() as Context, CustomerPageDetailsActivity::class.java)
            val bundle = Bundle()
            bundle.putString("link", link)
            bundle.putString("page_id", page_id)
            bundle.putString("slug", slug)
            bundle.putString("date", date)
            bundle.putString("body", body)
            intent.putExtra("extra", bundle)
            val intent2 = Intent(intent)
            this.startActivity(intent2)
        }
    }
    }
    override fun menuClickCategoryInclude(name: String, termId: String) {
        try {
            val bundle = Bundle()
            NewSharedPreference.getInstance().putString("isBottom", "8")
            bundle.putString(Constants.TITLE, name.toString())
            // termId must parse as an Int, e.g. "42" becomes 42; the fallback below parses it the
            // same way.
            bundle.putInt(Constants.CATEGORY_ID, termId.toInt())
            bundle.putString(Constants.SECTION_NAME, "")
            val createFragment = ProductListScreenFragment()
            val fragment = createFragment as Fragment
            val fragmentManager:FragmentManager = this.getFragmentManager()!!
            fragment.arguments = bundle
            val fragmentTransaction = fragmentManager.beginTransaction()
            fragmentManager.backStackEntryCount
            fragmentTransaction.addToBackStack(null)
            fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
            fragmentTransaction.commit()
        }
        catch (e:Exception){
            // The fallback starts the product list as its own screen and finishes the host
            // activity, so it is not left behind.
            val intent = Intent(requireActivity() as Context, ProductListScreen::class.java)
            val bundle = Bundle()
            bundle.putString(Constants.TITLE, name)
            bundle.putInt(Constants.CATEGORY_ID, termId.toInt())
            intent.putExtra(Const.extra, bundle)
            startActivity(intent)
            (requireActivity() as Activity).finish()
        }
    }
}
