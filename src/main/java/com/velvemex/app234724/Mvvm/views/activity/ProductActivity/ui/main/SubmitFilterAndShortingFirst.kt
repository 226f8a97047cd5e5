package com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main

import android.util.Log
import android.view.View
import androidx.paging.PagingData
import com.velvemex.app234724.Mvvm.model.response.ProductPaggingViewModel.ProductPaggingResonseModel
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference

suspend fun ProductListScreenFragment.submitFilterAndShortingFirst(data: PagingData<ProductPaggingResonseModel>){
    // Added before submitData, which suspends while this PagingData stays current; adding after
    // it would delay the check until a later submission.
    // Decide which views to show once the first page has loaded
    pagginProductAdapter.whenFirstPageLoaded {
        updateFilterAndShortingViews()
    }
    pagginProductAdapter.submitData(data)
}
private fun ProductListScreenFragment.updateFilterAndShortingViews(){
    NewSharedPreference.getInstance().putString(Constants.FILTERSELECTED,"")
    NewSharedPreference.getInstance().putString("shortingValue","")
    // Zero items once the first page has loaded shows the no-product view instead of the list.
    if(pagginProductAdapter.itemCount.toString()=="0") {
        _relativeNoProductFound!!.visibility = View.VISIBLE
        _productProgress!!.visibility = View.GONE
        _recyclerProducts!!.visibility = View.GONE
        Log.e("sizeProduct", pagginProductAdapter.itemCount.toString())
    }
    else {
        _productProgress!!.visibility = View.GONE
        _relativeNoProductFound!!.visibility = View.GONE
        _recyclerProducts!!.visibility = View.VISIBLE
    }
    _productProgress!!.visibility = View.GONE
}
