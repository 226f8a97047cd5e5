package com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main

import android.os.Handler
import android.util.Log
import android.view.View
import androidx.paging.PagingData
import com.velvemex.app234724.Mvvm.model.response.ProductPaggingViewModel.ProductPaggingResonseModel
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference

suspend fun ProductListScreenFragment.submitFilterAndShortingFirst(data: PagingData<ProductPaggingResonseModel>){
    // Posted before submitData, which suspends while this PagingData stays current; posting after
    // it would delay the check until a later submission.
    val handler = Handler()
    // Give the first page time to load before deciding which views to show
    handler.postDelayed({
        updateFilterAndShortingViews()
    }, 10000)
    pagginProductAdapter.submitData(data)
}
private fun ProductListScreenFragment.updateFilterAndShortingViews(){
    NewSharedPreference.getInstance().putString(Constants.FILTERSELECTED,"")
    NewSharedPreference.getInstance().putString("shortingValue","")
    // Zero loaded items after 10 seconds shows the no-product view instead of the list.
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
