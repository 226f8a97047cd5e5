package com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main

import android.os.Handler
import android.util.Log
import android.view.View
import androidx.paging.PagingData
import com.velvemex.app234724.Mvvm.model.response.ProductPaggingViewModel.ProductPaggingResonseModel
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference

suspend fun ProductListScreenFragment.submitViewAllProducts(data: PagingData<ProductPaggingResonseModel>){
    // Posted ahead of submitData, which suspends while this PagingData stays current; posted
    // afterwards, the callback would wait for the next submission.
    val handler = Handler()
    // Give the first page time to load before deciding which views to show
    handler.postDelayed({
        updateProductListAfterDelay()
    }, 10000)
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
