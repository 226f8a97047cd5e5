package com.velvemex.app234724.Mvvm.views.fragment

import android.os.Handler
import android.util.Log
import android.view.View
import androidx.paging.PagingData
import com.velvemex.app234724.Mvvm.model.response.CustomerMyOrders.CustomerMyOrdersPaggerModel

suspend fun CustomerMyOrdersFragment.submitOnRecreateOrders(data:PagingData<CustomerMyOrdersPaggerModel>){
    CustomerMyOrdersFragment.myOrdersRecyclerView!!.visibility=View.VISIBLE
    // Handler() binds to the calling thread's Looper, so this must run on a thread that has one,
    // such as the main thread.
    val handler = Handler()
    // after 5 s, show the empty-state layout if no orders were loaded, and hide the progress bar
    handler.postDelayed(Runnable {
        if (myOrderListPageAdapter.itemCount.toString().equals("0")) {
            CustomerMyOrdersFragment.noOrderLay!!.visibility=View.VISIBLE
            CustomerMyOrdersFragment.progress!!.visibility=View.GONE
        } else {
            CustomerMyOrdersFragment.progress!!.visibility=View.GONE
        }
    }, 5000)
    Log.e("response",data.toString())
    // Kept last, after the check is posted, because submitData suspends while this data is
    // collected.
    myOrderListPageAdapter.submitData(data)
}
