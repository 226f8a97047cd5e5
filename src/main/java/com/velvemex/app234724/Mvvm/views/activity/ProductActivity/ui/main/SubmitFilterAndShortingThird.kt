package com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main

import android.os.Handler
import android.util.Log
import android.view.View
import androidx.paging.PagingData
import com.velvemex.app234724.Mvvm.model.response.ProductPaggingViewModel.ProductPaggingResonseModel
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference

suspend fun ProductListScreenFragment.submitFilterAndShortingThird(data: PagingData<ProductPaggingResonseModel>){
    // Posted first because submitData does not return while this PagingData is current.
    val handler = Handler()
    // Give the first page time to load before deciding which views to show
    handler.postDelayed({
        updateFilterAndShortingViews()
    }, 10000)
    pagginProductAdapter.submitData(data)
}
private fun ProductListScreenFragment.updateFilterAndShortingViews(){
    // This empties the stored filter and sort choices 10 seconds after each submission.
    NewSharedPreference.getInstance().putString(Constants.FILTERSELECTED,"")
    NewSharedPreference.getInstance().putString("shortingValue","")
    // itemCount reflects pages loaded so far, so a first page that takes longer than 10 seconds
    // also reads as zero.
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
