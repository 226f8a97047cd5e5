/*
 * Lets the adapter's retry() be passed wherever a plain () -> Unit callback is expected.
 */
package com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main

import com.velvemex.app234724.Mvvm.adapter.ProductPaggingAdapter.PagginProductAdapter

class InitRecyclerRetry2(val adapter: PagginProductAdapter) : () -> Unit {

    override fun invoke() {
        adapter.retry()
    }
}
