/*
 * Wraps the orders list adapter so that invoking this no-argument callback calls its retry() each
 * time.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import com.velvemex.app234724.Mvvm.adapter.MyOrders.MyOrderListPageAdapter

class CustomerMyOrdersOnRecreateFirstRetry(private val adapter:MyOrderListPageAdapter):()->Unit {
    override fun invoke() {
        retryAdapter()
    }

    private fun retryAdapter(){
        // Nothing is cached between calls; every invocation triggers a fresh retry on the held
        // adapter.
        adapter.retry()
    }
}
