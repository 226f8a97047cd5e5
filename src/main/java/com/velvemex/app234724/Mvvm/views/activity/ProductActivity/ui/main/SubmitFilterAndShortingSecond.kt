package com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main

import android.util.Log
import android.view.View
import androidx.paging.PagingData
import com.velvemex.app234724.Mvvm.model.response.ProductPaggingViewModel.ProductPaggingResonseModel
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference

suspend fun ProductListScreenFragment.submitFilterAndShortingSecond(data: PagingData<ProductPaggingResonseModel>){
    // Must be added before submitData, because that call suspends for as long as this PagingData
    // is current.
    // Decide which views to show once the first page has loaded
    pagginProductAdapter.whenFirstPageLoaded {
        updateFilterAndShortingViews()
    }
    pagginProductAdapter.submitData(data)
}
private fun ProductListScreenFragment.updateFilterAndShortingViews(){
    // Filter and sort selections are reset to empty once the check fires, when the first page
    // has loaded.
    NewSharedPreference.getInstance().putString(Constants.FILTERSELECTED,"")
    NewSharedPreference.getInstance().putString("shortingValue","")
    // Zero items once the first page has loaded means the no-product view.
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
