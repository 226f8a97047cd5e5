package com.velvemex.app234724.Mvvm.views.fragment

import android.util.Log
import android.view.View
import androidx.paging.PagingData
import com.velvemex.app234724.Mvvm.model.response.CustomerMyOrders.CustomerMyOrdersPaggerModel
import com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main.whenFirstPageLoaded

suspend fun CustomerMyOrdersFragment.submitOnRecreateOrders(data:PagingData<CustomerMyOrdersPaggerModel>){
    CustomerMyOrdersFragment.myOrdersRecyclerView!!.visibility=View.VISIBLE
    // once the first page has loaded, show the empty-state layout if it held no orders, and hide
    // the progress bar
    myOrderListPageAdapter.whenFirstPageLoaded {
        if (myOrderListPageAdapter.itemCount.toString().equals("0")) {
            CustomerMyOrdersFragment.noOrderLay!!.visibility=View.VISIBLE
            CustomerMyOrdersFragment.progress!!.visibility=View.GONE
        } else {
            CustomerMyOrdersFragment.progress!!.visibility=View.GONE
        }
    }
    Log.e("response",data.toString())
    // Kept last, after the check is added, because submitData suspends while this data is
    // collected.
    myOrderListPageAdapter.submitData(data)
}
