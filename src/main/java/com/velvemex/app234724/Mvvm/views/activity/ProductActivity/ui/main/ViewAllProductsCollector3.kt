package com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main

import android.util.Log
import androidx.paging.PagingData
import com.velvemex.app234724.Mvvm.model.response.ProductPaggingViewModel.ProductPaggingResonseModel
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference

class ViewAllProductsCollector3(val fragment: ProductListScreenFragment) {

    suspend fun invoke(data: PagingData<ProductPaggingResonseModel>){
        // Added before submitData because submitData suspends while this PagingData is collected,
        // so later code would not run in time.
        fragment.pagginProductAdapter.whenFirstPageLoaded {
            // Runs once the first page has loaded (or failed), and judges the item count then.
            showProductState(fragment)
        }
          fragment.pagginProductAdapter.submitData(data)
    }

    // Shows either the "no product" view or the list, and stores the search keyword in the history
    private fun showProductState(fragment: ProductListScreenFragment) {
        if (fragment.pagginProductAdapter.itemCount.toString() == "0") {
            fragment._relativeNoProductFound!!.visibility = android.view.View.VISIBLE
            fragment._recyclerProducts!!.visibility = android.view.View.GONE
            fragment._productProgress!!.visibility = android.view.View.GONE
            Log.e("sizeProduct", fragment.pagginProductAdapter.itemCount.toString())
        } else {
            fragment._relativeNoProductFound!!.visibility = android.view.View.GONE
            fragment._productProgress!!.visibility = android.view.View.GONE
            fragment._recyclerProducts!!.visibility = android.view.View.VISIBLE
            // Only a non-empty keyword is saved, and the contains check keeps duplicates out of
            // the stored history.
            if (!fragment._searchKeyWord.equals("")) {
                fragment.searchList = NewSharedPreference.instance.searchArrayList
                if (!fragment.searchList!!.contains(fragment._searchKeyWord.toString())) {
                    fragment.searchList!!.add(fragment._searchKeyWord.toString())
                    NewSharedPreference.instance.searchArrayList = fragment.searchList!!
                }
            }
        }
        // Hides the progress view on both branches.
        fragment._productProgress!!.visibility = android.view.View.GONE
    }
}
