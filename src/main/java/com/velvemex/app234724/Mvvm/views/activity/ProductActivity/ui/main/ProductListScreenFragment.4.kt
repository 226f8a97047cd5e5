package com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main

import android.content.Intent
import android.graphics.Color
import android.os.Bundle
import android.util.Log
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentTransaction
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.Mvvm.adapter.ProductPagging.LoaderStateAdapter
import com.velvemex.app234724.Mvvm.presenter.RemoveSearchItemClick
import com.velvemex.app234724.Mvvm.presenter.SearchItemClick
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.activity.Cart.CustomerCartActivity
import com.velvemex.app234724.Mvvm.views.activity.MainActivity.NewMainActivity
import com.velvemex.app234724.Mvvm.views.fragment.CustomerCartFragment
import com.velvemex.app234724.R
import com.velvemex.app234724.Utils.Helper
import dagger.hilt.android.AndroidEntryPoint

// This excerpt shows part of the class ProductListScreenFragment: the click handlers
// for the back, cart, list and grid controls, and the setup of the products recycler.
// Members used here but declared in other parts of the class:
//   val patterType: String
//   fun get_recyclerProducts(): RecyclerView?
//   val pagginProductAdapter: PagginProductAdapter
//   fun getViewAllProducts()
//   private fun _setupFilterAndShorting()
@AndroidEntryPoint
class ProductListScreenFragment : Fragment(), RemoveSearchItemClick, SearchItemClick {
    private var _imageGridBy: ImageView? = null
    private var _imageListBy: ImageView? = null
    private var _recyclerProducts: RecyclerView? = null
    private var _productProgress: ProgressBar? = null

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        view?.findViewById<ImageView>(R.id.iv_back)?.setOnClickListener {

            // If popping the back stack throws, the saved page title is cleared and the activity
            // closes. The handler returns so the tag cleanup below is skipped.
            try {
                parentFragmentManager.popBackStack()
            } catch (e: Exception) {
                NewSharedPreference.instance.putString("pageTitle", "")
                requireActivity().finish()
                return@setOnClickListener
            }
            try {

                val fm =  parentFragmentManager
                val ft = fm.beginTransaction()
                val fragment = fm.findFragmentByTag("mycategory")
                val fragment1 = fm.findFragmentByTag("myorders")
                val fragment1First = fm.findFragmentByTag("myordersfirst")
                val openProductFragment = fm.findFragmentByTag("OpenProduct")
                val showOrderDetailsFragment = fm.findFragmentByTag("FirstFragmentHome")

                // Each removal has its own try, so a tag with no fragment (a null hitting !!)
                // skips only that removal. Failures in the last removal are caught by the outer
                // try instead.
                try {
                    ft.remove(fragment!!)
                } catch (e: Exception) {

                }
                try {
                    ft.remove(fragment1!!)
                } catch (e: Exception) {

                }
                try {
                    ft.remove(fragment1First!!)
                } catch (e: Exception) {

                }
                try {
                    ft.remove(openProductFragment!!)
                } catch (e: Exception) {

                }
                ft.remove(showOrderDetailsFragment!!)
            }catch (e:Exception){}
        }
        view?.findViewById<ImageView>(R.id.iv_cart)?.setOnClickListener {
            try {
                Log.e("isStatusBottom", "true")

                var isBottom = ""
                // isBottom ends as the index of the last bottom-menu item whose type is "cart",
                // and stays "" if there is none. Every non-cart item overwrites "from" with
                // "post", so both keys are written once per item on each pass.
                for (i in 0 until NewSharedPreference.instance.getSelectedNewStore()!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!.size) {

                    if (NewSharedPreference.instance.getSelectedNewStore()!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!![i].item_type.equals(
                            "cart"
                        )
                    ) {
                        NewSharedPreference.instance.putString("FromBottom", "1")
                        isBottom = i.toString()
                        Log.e("isBottom", isBottom)
                    } else {
                        NewSharedPreference.instance.putString("from", "post")
                        Log.e("isBottom", "2")
                    }
                }
                // Only indexes 0 to 4 map to a navigation item. An empty isBottom or a higher
                // index leaves the bottom menu selection unchanged.
                when (isBottom) {
                    "0" -> {
                        (activity as NewMainActivity?)!!.navigationView!!.menu.findItem(R.id.action_home).isChecked =
                            true
                    }
                    "1" -> {
                        (activity as NewMainActivity?)!!.navigationView!!.menu.findItem(R.id.action_search).isChecked =
                            true
                    }
                    "2" -> {
                        (activity as NewMainActivity?)!!.navigationView!!.menu.findItem(R.id.action_category).isChecked =
                            true
                    }
                    "3" -> {
                        (activity as NewMainActivity?)!!.navigationView!!.menu.findItem(R.id.action_cart).isChecked =
                            true
                    }
                    "4" -> {
                        (activity as NewMainActivity?)!!.navigationView!!.menu.findItem(R.id.action_account).isChecked =
                            true
                    }
                }
                // The cart is added on top of homeContainer rather than replacing it. It goes on
                // the back stack, so Back removes it and shows this list again.
                NewSharedPreference.instance.putString("isBottom", "1")
                val bundle = Bundle()
                bundle.putString("iv_back", "yes")
                val fragment: Fragment = CustomerCartFragment()
                val fragmentManager = fragmentManager
                fragment.arguments = bundle
                val fragmentTransaction: FragmentTransaction =
                    fragmentManager!!.beginTransaction()
                fragmentManager.backStackEntryCount
                fragmentTransaction.addToBackStack(null)

                fragmentTransaction.add(R.id.homeContainer, fragment, "FirstFragment")
                fragmentTransaction.commit()

            } catch (e: Exception) {
                // This branch runs when anything above throws, such as a null store or theme, an
                // activity that is not NewMainActivity, or a null fragmentManager. The cart then
                // opens as its own activity, with the arguments bundle nested under "extra".
                try {
                    val intent = Intent(context, CustomerCartActivity::class.java)
                    val bundle = Bundle()
                    bundle.putString("iv_back", "yes")
                    intent.putExtra("extra", bundle)
                    startActivity(intent)
                }catch (e:Exception){
                    try {
                        val intent = Intent(this.context, CustomerCartActivity::class.java)
                        val bundle = Bundle()
                        bundle.putString("iv_back", "yes")
                        intent.putExtra("extra", bundle)
                        startActivity(intent)
                    }catch (e:Exception){}
                }
            }
        }

        // The layout follows the stored patterType, not which icon was tapped. "list" gives one
        // column and anything else gives two, with the two icons tinted in opposite grey and
        // black.
        view?.findViewById<ImageView>(R.id.imageGridBy)?.setOnClickListener {
            NewSharedPreference.instance.putString(Constants.patterType, "list")
            if (NewSharedPreference.instance.getString(Constants.patterType) == "list") {
                _imageGridBy!!.drawable.setTint(
                    Color.parseColor(
                        Helper.colorcodeverify(
                            "#8f98a3"
                        )
                    )
                )

                _imageListBy!!.drawable.setTint(
                    Color.parseColor(
                        Helper.colorcodeverify(
                            "#000000"
                        )
                    )
                )
                _recyclerProducts!!.layoutManager =
                    GridLayoutManager(requireActivity(), 1)
            } else {

                _imageGridBy!!.drawable.setTint(
                    Color.parseColor(
                        Helper.colorcodeverify(
                            "#000000"
                        )
                    )
                )

                _imageListBy!!.drawable.setTint(
                    Color.parseColor(
                        Helper.colorcodeverify(
                            "#8f98a3"
                        )
                    )
                )
                _recyclerProducts!!.layoutManager =
                    GridLayoutManager(requireActivity(), 2)
            }
            // Items are rebound so existing rows are laid out again for the new column count.
            pagginProductAdapter.notifyDataSetChanged()
        }

        view?.findViewById<ImageView>(R.id.imageListBY)?.setOnClickListener {
            NewSharedPreference.instance.putString(Constants.patterType, "grid")
            if (NewSharedPreference.instance.getString(Constants.patterType) == "list") {
                _imageGridBy!!.drawable.setTint(
                    Color.parseColor(
                        Helper.colorcodeverify(
                            "#8f98a3"
                        )
                    )
                )

                _imageListBy!!.drawable.setTint(
                    Color.parseColor(
                        Helper.colorcodeverify(
                            "#000000"
                        )
                    )
                )
                _recyclerProducts!!.layoutManager =
                    GridLayoutManager(requireActivity(), 1)
            } else {

                _imageGridBy!!.drawable.setTint(
                    Color.parseColor(
                        Helper.colorcodeverify(
                            "#000000"
                        )
                    )
                )

                _imageListBy!!.drawable.setTint(
                    Color.parseColor(
                        Helper.colorcodeverify(
                            "#8f98a3"
                        )
                    )
                )
                _recyclerProducts!!.layoutManager =
                    GridLayoutManager(requireActivity(), 2)
            }
            pagginProductAdapter.notifyDataSetChanged()
        }
    }

    private fun initRecyclerview() {

        // Only the last layoutManager assignment below takes effect: a GridLayoutManager with span
        // 1 for "list", else span 2.
        _recyclerProducts!!.layoutManager = LinearLayoutManager(requireActivity())
        _recyclerProducts!!.layoutManager =
            LinearLayoutManager(requireActivity(), RecyclerView.VERTICAL, false)
        // With this off, scrolling the recycler is not passed on to a nested-scrolling parent.
        _recyclerProducts!!.isNestedScrollingEnabled = false
        _recyclerProducts!!.visibility = View.VISIBLE
        // This tells RecyclerView that adapter changes never resize the view itself, so it can
        // skip re-measuring on item updates.
        _recyclerProducts!!.setHasFixedSize(true)

        if (patterType.equals("list")) {
            get_recyclerProducts()!!
                .layoutManager = GridLayoutManager(requireActivity(), 1)
        } else {
            get_recyclerProducts()!!
                .layoutManager = GridLayoutManager(requireActivity(), 2)
        }

        // The header and footer show paging load state, and both retry the failed page load on the
        // same adapter.
        _recyclerProducts!!.adapter =
            pagginProductAdapter.withLoadStateHeaderAndFooter(
                header = LoaderStateAdapter { pagginProductAdapter.retry() },
                footer = LoaderStateAdapter { pagginProductAdapter.retry() }
            )

        _productProgress!!.visibility = View.VISIBLE
        try {
            // A stored sort value or a stored filter selection sends the load through the filter
            // and sort setup. When both are empty, or reading them throws, the unfiltered product
            // list is loaded.
            if (!NewSharedPreference.instance.getString("shortingValue").equals("")) {
                _setupFilterAndShorting()
            } else {
                if (!NewSharedPreference.instance.getString(Constants.FILTERSELECTED)
                        .equals("")
                ) {
                    _setupFilterAndShorting()
                } else {
                    getViewAllProducts()
                }
            }
        } catch (e: Exception) {
            getViewAllProducts()
        }
    }

}
