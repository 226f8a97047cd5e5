package com.velvemex.app234724.Mvvm.views.fragment

import android.util.Log
import android.view.View
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.Mvvm.adapter.Sidemenu.CustomerMenuCategoryListAdapter
import com.velvemex.app234724.Mvvm.adapter.Sidemenu.CustomerMenuIncludeListAdapter
import com.velvemex.app234724.Mvvm.adapter.Sidemenu.CustomerMenuListAdapter
import com.velvemex.app234724.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuCategoryRespnse
import com.velvemex.app234724.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuIncludeRespnse
import com.velvemex.app234724.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuRespnse
import com.velvemex.app234724.Mvvm.presenter.DefaultMenuClick
import com.velvemex.app234724.Mvvm.presenter.MenuClickICategoryInterface
import com.velvemex.app234724.Mvvm.presenter.MenuClickIncludeInterface
import com.velvemex.app234724.Mvvm.presenter.MenuClickInterface
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference

/**
 * Side menu opened from the bottom navigation. Builds the side menu lists
 * (main menu, categories and includes) and the include query string.
 */
class CustomerSideMenuFromBottomNaviagtionFragment : Fragment(), MenuClickInterface,
    MenuClickIncludeInterface, View.OnClickListener, MenuClickICategoryInterface, DefaultMenuClick {


    /**
     * Built as a sequence of "include[]=value&" pairs.
     */
    private var finalvalue: String = ""
    private var _recyclerMenu: RecyclerView? = null
    private var _progressBar: ProgressBar? = null
    private var _recyclerMenuData: RecyclerView? = null
    private var _recyclerMenuCategory: RecyclerView? = null
    private var customerMenuListAdapter: CustomerMenuListAdapter? = null
    private var customerMenuCategoryListAdapter: CustomerMenuCategoryListAdapter? = null
    private var customerMenuCategoryIncludeListAdapter: CustomerMenuIncludeListAdapter? = null
    /**
     * Reading any of these lateinit lists before assignment throws
     * UninitializedPropertyAccessException.
     */
    lateinit var customerSideMenuCategoryRespnse: List<CustomerSideMenuCategoryRespnse>
    lateinit var customerSideIncludeRespnse: List<CustomerSideMenuIncludeRespnse>
    lateinit var customerSideRespnse: List<CustomerSideMenuRespnse>



    private fun setupMenuData(
        list: List<CustomerSideMenuRespnse>
    ) {
        try {

            // This runs before the null-checked block, so a null progress bar throws and the menu
            // list is not set up.
            _progressBar!!.visibility = View.GONE
            _recyclerMenu?.let {
                get_progressBar()!!.visibility = View.GONE
                get_recyclerMenu()!!.layoutManager = LinearLayoutManager(requireActivity())
                get_recyclerMenu()!!.addItemDecoration(
                    DividerItemDecoration(
                        _recyclerMenu!!.context,
                        DividerItemDecoration.HORIZONTAL
                    )
                )
                get_recyclerMenu()!!.layoutManager = LinearLayoutManager(
                    requireActivity(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
                get_recyclerMenu()!!.isNestedScrollingEnabled = true

                // The last layout manager assigned wins, so the list is a one-column grid. The
                // earlier linear managers only take effect until this line, and the divider
                // decoration stays.
                _recyclerMenu!!.layoutManager = GridLayoutManager(requireActivity(), 1)
                // The adapter's data is updated before the adapter is attached to the list.
                getCustomerMenuListAdapter()!!.updateAppList(list)
                _recyclerMenu!!.adapter = getCustomerMenuListAdapter()

            }


        } catch (ex: Exception) {
            Log.e("Testaw", ex.toString())
        }
    }



    private fun setUpLoadData(
        list: List<CustomerSideMenuIncludeRespnse>
    ) {
        try {


            _recyclerMenuData?.let {
                get_recyclerMenuData()!!.layoutManager = LinearLayoutManager(requireActivity())
                get_recyclerMenuData()!!.addItemDecoration(
                    DividerItemDecoration(
                        _recyclerMenuData!!.context,
                        DividerItemDecoration.HORIZONTAL
                    )
                )
                get_recyclerMenuData()!!.layoutManager = LinearLayoutManager(
                    requireActivity(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
                get_recyclerMenuData()!!.isNestedScrollingEnabled = true

                _recyclerMenuData!!.layoutManager = GridLayoutManager(requireActivity(), 1)
                getCustomerMenuCategoryIncludeListAdapter()!!.updateAppList(list)
                _recyclerMenuData!!.adapter = getCustomerMenuCategoryIncludeListAdapter()

            }


        } catch (ex: Exception) {
        }
    }

    private fun setUpMenu(
        list: List<CustomerSideMenuCategoryRespnse>
    ) {
        try {


            _recyclerMenuCategory?.let {
                get_recyclerMenuCategory()!!.layoutManager = LinearLayoutManager(requireActivity())
                get_recyclerMenuCategory()!!.addItemDecoration(
                    DividerItemDecoration(
                        _recyclerMenuCategory!!.context,
                        DividerItemDecoration.HORIZONTAL
                    )
                )
                get_recyclerMenuCategory()!!.layoutManager = LinearLayoutManager(
                    requireActivity(),
                    LinearLayoutManager.VERTICAL,
                    false
                )
                get_recyclerMenuCategory()!!.isNestedScrollingEnabled = true

                _recyclerMenuCategory!!.layoutManager = GridLayoutManager(requireActivity(), 1)
                getCustomerMenuCategoryListAdapter()!!.updateAppList(list)
                _recyclerMenuCategory!!.adapter = getCustomerMenuCategoryListAdapter()

            }


        } catch (ex: Exception) {
            Log.e("Testaw", ex.toString())
            // If the category list setup throws, the include string is not built at all.
            return
        }

        try {

            // A null anywhere in this chain throws, the catch below swallows it, and finalvalue
            // stays as it was.
            var strrr = NewSharedPreference.getInstance()
                .selectedNewStore!!.theme!!.app_settings!!.menu!!.custom_menu_pages!!.include

            // Strips the brackets and splits on commas without trimming, so for "[a, b]" the
            // second item keeps its leading space. An empty value still yields one empty item,
            // giving "include[]=&".
            val StringArray = strrr!!.toString()
                .replace("[", "")
                .replace("]", "")
                .split(",")
            Log.e("StringArray", StringArray.toString())

            var includeParam = ""

// looping array
            for (index in StringArray) {
                // Each entry ends with "&" and is appended to finalvalue, which is never reset
                // here, so repeated calls keep adding. For "[a,b]" the result is
                // "include[]=a&include[]=b&".
                includeParam = "include[]=$index&"
                finalvalue += includeParam

            }
        } catch (ex: Exception) {

        }
    }



}
