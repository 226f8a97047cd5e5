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
import com.velvemex.app234724.Mvvm.presenter.DefaultMenuClick
import com.velvemex.app234724.Mvvm.presenter.MenuClickICategoryInterface
import com.velvemex.app234724.Mvvm.presenter.MenuClickIncludeInterface
import com.velvemex.app234724.Mvvm.presenter.MenuClickInterface
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.viewmodel.SideMenuViewModel

/**
 * Fills three lists: menu entries, categories and included custom pages. Each list is fed by its
 * own view-model LiveData.
 */
class CustomerSideMenuFromBottomNaviagtionFragment : Fragment() ,MenuClickInterface,MenuClickIncludeInterface,View.OnClickListener, MenuClickICategoryInterface,
    DefaultMenuClick {
    private lateinit var viewModel: SideMenuViewModel

    var _progressBar: ProgressBar? = null
    var _recyclerMenu: RecyclerView? = null
    var _recyclerMenuCategory: RecyclerView? = null
    var _recyclerMenuData: RecyclerView? = null
    var customerMenuCategoryIncludeListAdapter: CustomerMenuIncludeListAdapter? = null
    var customerMenuCategoryListAdapter: CustomerMenuCategoryListAdapter? = null
    var customerMenuListAdapter: CustomerMenuListAdapter? = null

    /**
     * Holds the "include[]=...&" query parts built from the store's custom menu pages.
     */
    private var finalvalue: String = ""

    companion object {
        fun newIntance(): Fragment {
            return CustomerSideMenuFromBottomNaviagtionFragment()
        }
    }

    private fun observeLoadMenuData(menuValue: String) {
        viewModel.menuLoadData(menuValue)
        // The activity is the lifecycle owner, so these observers outlive the fragment's view, and
        // each call to this method adds a further set.
        viewModel.customeSideMenuResponseModel.observe(requireActivity()) {
            it?.let {
                try {
                    _progressBar!!.visibility = View.VISIBLE
                    // Any exception here, such as an unset adapter, is swallowed without a log.
                    customerMenuListAdapter!!.updateAppList(it)
                } catch (e: Exception) {

                }
            }
        }
        viewModel.defaultLoadError.observe(requireActivity()) { isError ->
            isError?.let { show ->

            }
        }

        viewModel.loading.observe(requireActivity()) { isLoading ->
            isLoading?.let {
                if (it.equals(false)) {

                } else {

                }
            }
        }
        // Observers run in the order they were added, so the adapter is updated before it is
        // attached here. The earlier VISIBLE is overwritten by GONE on each emission.
        viewModel.customeSideMenuResponseModel.observe(requireActivity()) {
            try {
                _progressBar!!.visibility = View.GONE
                if (_recyclerMenu != null) {
                    _progressBar!!.visibility = View.GONE
                    _recyclerMenu!!.layoutManager = LinearLayoutManager(requireActivity())
                    // Each emission adds another divider decoration to the same RecyclerView.
                    _recyclerMenu!!.addItemDecoration(
                        DividerItemDecoration(
                            _recyclerMenu!!.context,
                            DividerItemDecoration.HORIZONTAL
                        )
                    )
                    _recyclerMenu!!.layoutManager = LinearLayoutManager(
                        requireActivity(),
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    _recyclerMenu!!.isNestedScrollingEnabled = true
                    // Only the last layoutManager assignment takes effect, so the list lays out as
                    // a one-column grid.
                    _recyclerMenu!!.layoutManager = GridLayoutManager(requireActivity(), 1)
                    _recyclerMenu!!.adapter = customerMenuListAdapter
                }

            } catch (e: Exception) {
                Log.e("Testaw", e.toString())

            }
        }
    }

    private fun observeSideMenuCategoryLoadData() {
        // The category list is requested with an empty argument.
        viewModel.sideMenuCatgeGoryData("")
        viewModel.customerSideMenuCategoryRespnse.observe(requireActivity()) {
            try {
                it?.let {
                    customerMenuCategoryListAdapter!!.updateAppList(it)

                }

            } catch (e: Exception) {

            }
        }
        viewModel.defaultLoadError.observe(requireActivity()) { isError ->
            isError?.let { show ->
            }
        }

        viewModel.loading.observe(requireActivity()) { isLoading ->
            isLoading?.let {
                if (it.equals(false)) {

                } else {

                }
            }
        }

        viewModel.customerSideMenuCategoryRespnse.observe(requireActivity()) {
            // This runs outside the try, so _progressBar must be set before the category response
            // arrives.
            _progressBar!!.visibility = View.GONE

            try {
                if (_recyclerMenuCategory != null) {
                    _recyclerMenuCategory!!.layoutManager = LinearLayoutManager(requireActivity())
                    _recyclerMenuCategory!!.addItemDecoration(
                        DividerItemDecoration(
                            _recyclerMenuCategory!!.context,
                            DividerItemDecoration.HORIZONTAL
                        )
                    )
                    _recyclerMenuCategory!!.layoutManager = LinearLayoutManager(
                        requireActivity(),
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    _recyclerMenuCategory!!.isNestedScrollingEnabled = true
                    _recyclerMenuCategory!!.layoutManager = GridLayoutManager(requireActivity(), 1)
                    _recyclerMenuCategory!!.adapter = customerMenuCategoryListAdapter
                }
                // Append an "include[]=<page>&" query part for each configured custom menu page
                val getData = NewSharedPreference.getInstance().getSelectedNewStore()
                // The include list's text form is stripped of its brackets and split on commas, so
                // a list printed as "[12, 34]" yields "12" and " 34", the second keeping its
                // leading space. An empty list prints as "[]", which splits into one empty string.
                val include = getData!!.theme!!.app_settings!!.menu!!.custom_menu_pages!!.include!!.toString().replace("[","").replace("]","").split(",")
                Log.e("StringArray",include.toString())
               for (i in include.indices) {
                    val strValue = "include[]=" + include[i] + "&"
                    // For "[12, 34]" this builds "include[]=12&include[]= 34&", and an empty list
                    // adds one "include[]=&". Nothing in this class clears finalvalue, so every
                    // category emission appends again to what is already there.
                    finalvalue = finalvalue + strValue
                }

            } catch (e: Exception) {
                Log.e("Testaw", e.toString())

            }
        }
    }

    private fun observeSideMenuPagesLoadData(finalvalues: String) {
        viewModel.sideMenuIncludeData(finalvalues)
        viewModel.customerSideMenuIncludeRespnse.observe(requireActivity()) {
            try {
                it?.let {
                    customerMenuCategoryIncludeListAdapter!!.updateAppList(it)

                }

            } catch (e: Exception) {

            }
        }
        viewModel.defaultLoadError.observe(requireActivity()) { isError ->
            isError?.let { show ->



            }
        }

        viewModel.loading.observe(requireActivity()) { isLoading ->
            isLoading?.let {
                if (it.equals(false)) {

                } else {

                }
            }
        }

        viewModel.customerSideMenuIncludeRespnse.observe(requireActivity()) {
            try {

                _progressBar!!.visibility = View.GONE
                if (_recyclerMenuData != null) {
                    _recyclerMenuData!!.layoutManager = LinearLayoutManager(requireActivity())
                    _recyclerMenuData!!.addItemDecoration(
                        DividerItemDecoration(
                            _recyclerMenuData!!.context,
                            DividerItemDecoration.HORIZONTAL
                        )
                    )
                    _recyclerMenuData!!.layoutManager = LinearLayoutManager(
                        requireActivity(),
                        LinearLayoutManager.VERTICAL,
                        false
                    )
                    _recyclerMenuData!!.isNestedScrollingEnabled = true
                    _recyclerMenuData!!.layoutManager = GridLayoutManager(requireActivity(), 1)
                    _recyclerMenuData!!.adapter = customerMenuCategoryIncludeListAdapter
                }

            } catch (e: Exception) {
                Log.e("Testaw", e.toString())

            }
        }
    }
}
