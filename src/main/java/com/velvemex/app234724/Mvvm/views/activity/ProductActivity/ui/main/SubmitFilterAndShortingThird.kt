package com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main

import android.util.Log
import android.view.View
import androidx.paging.PagingData
import com.velvemex.app234724.Mvvm.model.response.ProductPaggingViewModel.ProductPaggingResonseModel
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference

suspend fun ProductListScreenFragment.submitFilterAndShortingThird(data: PagingData<ProductPaggingResonseModel>){
    // Added first because submitData does not return while this PagingData is current.
    // Decide which views to show once the first page has loaded
    pagginProductAdapter.whenFirstPageLoaded {
        updateFilterAndShortingViews()
    }
    pagginProductAdapter.submitData(data)
}
private fun ProductListScreenFragment.updateFilterAndShortingViews(){
    // This empties the stored filter and sort choices once each submission's first page has loaded.
    NewSharedPreference.getInstance().putString(Constants.FILTERSELECTED,"")
    NewSharedPreference.getInstance().putString("shortingValue","")
    // The first page has loaded (or failed) by now, so zero items means there are none.
    if(pagginProductAdapter.itemCount.toString()== "0"){
        _relativeNoProductFound!!.visibility = View.VISIBLE
        _recyclerProducts!!.visibility = View.GONE
        _productProgress!!.visibility = View.GONE
        Log.e("sizeProduct", pagginProductAdapter.itemCount.toString())
    }
    else {
        _productProgress!!.visibility = View.GONE
        _relativeNoProductFound!!.visibility = View.GONE
        _recyclerProducts!!.visibility = View.VISIBLE
    }
    _productProgress!!.visibility = View.GONE
}
