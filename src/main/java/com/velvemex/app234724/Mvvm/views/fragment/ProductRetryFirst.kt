/*
 * Exposes the product adapter's retry as a no-argument callback, which re-runs the failed page
 * load.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import com.velvemex.app234724.Mvvm.adapter.ProductPaggingAdapter.PagginProductAdapter

internal class ProductRetryFirst( val adapter: PagginProductAdapter ) : () -> Unit {
    override fun invoke() {
        adapter.retry()
    }
}
