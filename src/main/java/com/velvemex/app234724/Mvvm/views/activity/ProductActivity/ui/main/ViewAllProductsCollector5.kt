/*
 * Submits one PagingData value to the fragment's product adapter and, once the first page arrives,
 * shows either the no-product view or the list by item count. A non-empty result for a non-empty
 * search keyword also adds that keyword to the search history kept in NewSharedPreference.
 */
package com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main

import android.util.Log
import androidx.paging.PagingData
import com.velvemex.app234724.Mvvm.model.response.ProductPaggingViewModel.ProductPaggingResonseModel
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference

class ViewAllProductsCollector5(val fragment: ProductListScreenFragment) {

    suspend fun invoke(data: PagingData<ProductPaggingResonseModel>){
        // Shown before loading, so the list is on screen until the callback may hide it.
        fragment._recyclerProducts!!.visibility = android.view.View.VISIBLE
        // Added before submitData because submitData suspends while this PagingData is collected.
        fragment.pagginProductAdapter.whenFirstPageLoaded {
            showProductState(fragment)
        }
          fragment.pagginProductAdapter.submitData(data)
    }

    // Shows either the "no product" view or the list, and stores the search keyword in the history
    private fun showProductState(fragment: ProductListScreenFragment) {
        // Any exception here, such as a null view field hit by !!, is caught and ignored.
        try {
            // Example: a search matching nothing gives itemCount 0, so the no-product view
            // replaces the list.
            if (fragment.pagginProductAdapter.itemCount.toString() == "0") {
                fragment._productProgress!!.visibility = android.view.View.GONE
                fragment._relativeNoProductFound!!.visibility = android.view.View.VISIBLE
                fragment._recyclerProducts!!.visibility = android.view.View.GONE
                Log.e("sizeProduct", fragment.pagginProductAdapter.itemCount.toString())
            } else {
                fragment._productProgress!!.visibility = android.view.View.GONE
                fragment._relativeNoProductFound!!.visibility = android.view.View.GONE
                fragment._recyclerProducts!!.visibility = android.view.View.VISIBLE
                if (!fragment._searchKeyWord.equals("")) {
                    fragment.searchList = NewSharedPreference.instance.searchArrayList
                    // Added only when absent, so a repeated search keeps one entry; the list is
                    // then written back.
                    if (!fragment.searchList!!.contains(fragment._searchKeyWord.toString())) {
                        fragment.searchList!!.add(fragment._searchKeyWord.toString())
                        NewSharedPreference.instance.searchArrayList = fragment.searchList!!
                    }
                }
            }
        }catch (e: java.lang.Exception){

        }
    }
}
