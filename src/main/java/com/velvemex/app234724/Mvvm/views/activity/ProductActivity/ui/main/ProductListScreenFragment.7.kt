package com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentTransaction
import com.velvemex.app234724.Mvvm.presenter.RemoveSearchItemClick
import com.velvemex.app234724.Mvvm.presenter.SearchItemClick
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.activity.FilterAndSort.CustomerFilterActivity
import com.velvemex.app234724.Mvvm.views.activity.FilterAndSort.CustomerSortActivity
import com.velvemex.app234724.Mvvm.views.activity.MainActivity.NewMainActivity
import com.velvemex.app234724.Mvvm.views.activity.ProductSearch.CustomerProductSearchActivity
import com.velvemex.app234724.Mvvm.views.fragment.CustomerProductSearchFragment
import com.velvemex.app234724.Mvvm.views.fragment.CustomerSideMenuFromBottomNaviagtionFragment
import com.velvemex.app234724.R
import com.velvemex.app234724.RoomDatabase.AppDataBase
import com.velvemex.app234724.RoomDatabase.CartTableEntity
import com.velvemex.app234724.Utils.Helper
import dagger.hilt.android.AndroidEntryPoint
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers

@AndroidEntryPoint
class ProductListScreenFragment() : BaseFragment(), RemoveSearchItemClick, SearchItemClick {

    /**
     * title and categoryId start as "" so the !! reads in the sort and filter launchers do not
     * fail before they are set.
     */
    private var lan: String? = null
    private var title: String? = ""
    private var categoryId: String? = ""
    private var first_: String? = null
    private var second_: String? = null
    private var sectionName: String = ""
    private var sectionNameLabel: String = ""
    private var arrCartData = ArrayList<CartTableEntity>()

    private fun selectBottomMenuTab(currentFragment: Fragment, view: View) {
        try {
            // position of the "main_menu" entry among the bottom menu items
            var mainMenuPosition = ""
            // There is no break, so if several items have type "main_menu" the last index wins. If
            // none match, the position stays "" and no tab is checked.
            for (i in NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!!.indices) {
                if (NewSharedPreference.getInstance().selectedNewStore!!.theme!!.app_settings!!.app_bottom_menu!!.bottom_menu_items!![i].item_type == "main_menu") {
                    Log.e("isBottom", "$i")
                    mainMenuPosition = "$i"
                } else {
                    Log.e("isBottom", "2")
                }
            }


            // Only indexes 0 to 4 map to a tab. Any higher index leaves the selection unchanged.
            when (mainMenuPosition) {
                "0" -> {
                    (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_home)
                        .isChecked = true
                }
                "1" -> {
                    (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_search)
                        .isChecked = true
                }
                "2" -> {
                    (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_category)
                        .isChecked = true
                }
                "3" -> {
                    (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_cart)
                        .isChecked = true
                }
                "4" -> {
                    (activity as NewMainActivity).navigationView!!.menu.findItem(R.id.action_account)
                        .isChecked = true
                }
            }
        } catch (e: Exception) {
        }

        try {
            // The "isBottom" flag is stored as "1" before each screen this fragment opens.
            NewSharedPreference.getInstance().putString("isBottom", "1")
            val fragment: Fragment = CustomerSideMenuFromBottomNaviagtionFragment()
            val fragmentManager: FragmentManager = (currentFragment.fragmentManager)!!
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            fragmentManager.backStackEntryCount
            transaction.addToBackStack(null)
            // add keeps the current fragment underneath, and the back stack entry lets Back remove
            // the side menu again.
            transaction.add(R.id.homeContainer, fragment, "FirstFragment")
            transaction.commit()
        } catch (e: Exception) {

        }
    }


    private fun openSortScreen(currentFragment: Fragment, view: View) {
        try {
            val intent = Intent(requireActivity(), CustomerSortActivity::class.java)
            startActivity(intent)
        } catch (e: Exception) {
            val intent = Intent(requireActivity(), CustomerSortActivity::class.java)
            startActivity(intent)
        }
    }

    private fun openSortWithExtras(currentFragment: Fragment, view: View) {
        try {
            var bundle = Bundle()
            bundle.putString(Constants.TITLE, title!!.toString())
            try {
                // A blank, null or non-numeric categoryId fails to parse and is sent as 0.
                bundle.putInt(Constants.CATEGORY_ID, categoryId!!.toInt())
            } catch (e: Exception) {
                bundle.putInt(Constants.CATEGORY_ID, 0)
            }
            try {
                bundle.putString(Constants.sectionName, sectionName)
                bundle.putString(Constants.SECTION_NAME_LABEL, sectionNameLabel)
            } catch (e: Exception) {
            }
            NewSharedPreference.getInstance().putString("isBottom", "1")
            val intent = Intent(requireActivity(), CustomerSortActivity::class.java)
            intent.putExtra("extra", bundle)
            startActivity(intent)
        } catch (e: Exception) {
            val intent = Intent(requireActivity(), CustomerSortActivity::class.java)
            var bundle = Bundle()
            bundle.putString(Constants.TITLE, title!!.toString())
            try {
                bundle.putInt(Constants.CATEGORY_ID, categoryId!!.toInt())
            } catch (e: Exception) {
                bundle.putInt(Constants.CATEGORY_ID, 0)
            }
            try {
                bundle.putString(Constants.sectionName, sectionName)
            } catch (e: Exception) {
            }
            intent.putExtra("extra", bundle)
            startActivity(intent)
            requireActivity().finish()
        }

    }

    private fun openFilterScreen(currentFragment: Fragment, view: View) {
        val intent = Intent(requireActivity(), CustomerFilterActivity::class.java)
        startActivity(intent)
    }

    private fun openFilterWithExtras(currentFragment: Fragment, view: View) {
        val bundle = Bundle()
        bundle.putString(Constants.TITLE, title!!.toString())
        // An empty title is replaced by the section name, so the filter screen always gets a
        // heading.
        if (title == "") {
            bundle.putString(Constants.TITLE, sectionName)
        }
        try {
            bundle.putInt(Constants.CATEGORY_ID, categoryId!!.toInt())
        } catch (e: Exception) {
            bundle.putInt(Constants.CATEGORY_ID, 0)
        }
        try {
            bundle.putString(Constants.SECTION_NAME_LABEL, sectionNameLabel)
        } catch (e: Exception) {
            bundle.putString(Constants.SECTION_NAME_LABEL, "0")
        }

        try {
            NewSharedPreference.getInstance().putString("isBottom", "1")
            val intent = Intent(requireActivity(), CustomerFilterActivity::class.java)
            intent.putExtra("extra", bundle)
            startActivity(intent)
        } catch (e: Exception) {
        }

    }

    private fun openProductSearch(currentFragment: Fragment, view: View) {
        try {
            Log.e("isStatusBottom", "true")
            NewSharedPreference.getInstance().putString("isBottom", "1")

            val bundle1val = Bundle()
            bundle1val.putString("iv_back", "yes")
            // The search screen is first added as a fragment over homeContainer. If that throws,
            // the catch below launches it as an activity with the same "iv_back" argument under
            // "extra".
            val fragment: Fragment = CustomerProductSearchFragment()
            val fragmentManager: FragmentManager = (currentFragment.fragmentManager)!!
            fragment.arguments = bundle1val
            val transaction: FragmentTransaction = fragmentManager.beginTransaction()
            fragmentManager.backStackEntryCount
            transaction.addToBackStack(null)
            transaction.add(R.id.homeContainer, fragment, "Porductcart")
            transaction.commit()


        } catch (e: Exception) {
            try {
                val intent = Intent(requireActivity(), CustomerProductSearchActivity::class.java)
                val bundle = Bundle()
                bundle.putString("iv_back", "yes")
                intent.putExtra("extra", bundle)
                startActivity(intent)
                // The keyboard is closed after the activity launch so it does not stay open over
                // the search screen.
                Helper.closeKeyboard(requireActivity())
            } catch (e: Exception) {
            }
        }
    }

    private fun clearSearchText(currentFragment: Fragment, view: View) {
        val searchTerm: EditText = requireView().findViewById(R.id.searchEdittext)
        searchTerm.setText("")
    }

    private fun getDataFromCartTable() {
        try {
            // Handler() binds to the looper of the calling thread; this is called from onResume,
            // so posted blocks run on the main thread.
            var mainHandler = Handler()
            val database = AppDataBase.getAppDatabase(requireActivity())
            val observable = Observable.fromCallable {
                return@fromCallable database?.roomDao()?.getProducts()
            }.doOnNext {
                // doOnNext runs on the io thread (it sits before observeOn), so the list and badge
                // updates are posted through mainHandler to the main thread.
                mainHandler?.post {
                    // Cleared first so the badge counts only the rows from this query and does not
                    // add to the previous resume's count.
                    arrCartData.clear()
                    if (it!!.isNotEmpty()) {
                        for (i in it) {
                            val cartTable = CartTableEntity(
                                i.id,
                                i.productID,
                                i.productVariation,
                                i.productNanme,
                                i.productImage,
                                i.productPrice,
                                i.productSaleprice,
                                i.stockQuantity,
                                i.productManageStock,
                                i.productSoldIndividually,
                                i.productStatus,
                                i.productOnsale,
                                i.productQuantity,
                                i.productCategory,
                                i.productParent_id,
                                i.productRewards,
                                i.amsPriceToDisplay,
                                i.variationId,
                                i.status,
                                i.virtual,
                                i._productType,
                                i._amsDiscountPercentage,
                                i.regular_price,
                                i._productRating,
                                i._productDefault
                            )
                            arrCartData.add(cartTable)
                        }
                    }
                    if (arrCartData.isEmpty()) {
                        // The posted block can run after the view is gone, so this branch uses a
                        // null-safe lookup instead of requireView.
                        view?.findViewById<TextView>(R.id.cartMarker)
                            ?.setVisibility(View.GONE)
                    } else {
                        try {
                            requireView().findViewById<TextView>(R.id.cartMarker)
                                .setVisibility(View.VISIBLE)
                            // The badge shows the number of cart rows, not the summed product
                            // quantities. Three rows with quantity 2 each show "3".
                            requireView().findViewById<TextView>(R.id.cartMarker)
                                .setText("${arrCartData.size}")
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }

                }
            }
            // subscribe() takes no consumer because each emission is already handled in doOnNext.
            observable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    override fun onResume() {
        super.onResume()
        Log.e("isResume", "1")

        try {
            // Both branches do the same thing: filtering and sorting are reapplied when either a
            // stored sort value or a stored filter selection is non-empty.
            if (NewSharedPreference.getInstance()
                    .getString("shortingValue") != ""
            ) {
                _setupFilterAndShorting()
            } else if (NewSharedPreference.getInstance()
                    .getString(Constants.FILTERSELECTED) != ""
            ) {
                _setupFilterAndShorting()
            }

        } catch (e: Exception) {

        }

        // Runs on every resume so cart changes made on other screens show up in the badge.
        getDataFromCartTable()
        // language code is stored as "<language>-<region>"
        try {
            lan = NewSharedPreference.getInstance().getString(Constants.languageCode)
            // For example, "en-US" gives first_ = "en" and second_ = "US". With no "-" present,
            // list[1] throws and first_ becomes the whole code, such as "en".
            val list = lan!!.split("-");
            first_ = list[0]
            second_ = list[1]
        } catch (e: Exception) {
            first_ = lan
        }
        applyLanguage(requireActivity(), first_!!)
    }


}
