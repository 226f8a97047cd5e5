/*
 * Exposes the post adapter's retry as a no-argument callback, which re-runs the failed page load.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import com.velvemex.app234724.Mvvm.adapter.PostAdapter.PagginPostAdapter

internal class PostRetryFirst(val adapter: PagginPostAdapter):()-> Unit {
        override fun invoke() {
            adapter.retry()
        }
}
