package com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main

import android.util.Log
import android.view.View
import androidx.paging.PagingData
import com.velvemex.app234724.Mvvm.model.response.ProductPaggingViewModel.ProductPaggingResonseModel
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference

suspend fun ProductListScreenFragment.submitViewAllProducts(data: PagingData<ProductPaggingResonseModel>){
    // Added ahead of submitData, which suspends while this PagingData stays current; added
    // afterwards, the listener would wait for the next submission.
    // Decide which views to show once the first page has loaded
    pagginProductAdapter.whenFirstPageLoaded {
        updateProductListAfterDelay()
    }
    Log.e("Response", data.toString())
    pagginProductAdapter.submitData(data)
}
private fun ProductListScreenFragment.updateProductListAfterDelay(){
    _productProgress!!.visibility = View.GONE
    if (pagginProductAdapter.itemCount.toString()=="0") {
        _relativeNoProductFound!!.visibility = View.VISIBLE
        _recyclerProducts!!.visibility = View.GONE
        _productProgress!!.visibility = View.GONE
        Log.e("sizeProduct", pagginProductAdapter.itemCount.toString())
    }

    else{
        _relativeNoProductFound!!.visibility = View.GONE
        _recyclerProducts!!.visibility = View.VISIBLE
        _productProgress!!.visibility = View.GONE
        // Remember the keyword in the search history
        if (!_searchKeyWord.equals("")) {
            searchList = NewSharedPreference.getInstance().searchArrayList

            if (!searchList!!.contains(_searchKeyWord.toString())) {
                searchList!!.add(_searchKeyWord.toString())
                NewSharedPreference.getInstance().searchArrayList = searchList!!
            }
        }
    }
}
