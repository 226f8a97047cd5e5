/*
 * Feeds a stream of products into the fragment's paging adapter, reusing the post views, and later
 * swaps to the empty-state view if the product adapter stays empty.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.os.Handler
import android.view.View
import androidx.paging.PagingData
import com.velvemex.app234724.Mvvm.model.response.ProductPaggingViewModel.ProductPaggingResonseModel

internal class ProductPagingSubmitter(val fragment: CustomerPostTypeFregment) {
    suspend fun submit(data: PagingData<ProductPaggingResonseModel>) {
        fragment._recyclerPosts!!.visibility = View.VISIBLE
        val handler = Handler()
        // After 10000 ms the product adapter's itemCount is checked: 0 shows the no-blog view, and
        // any other count keeps the list.
        handler.postDelayed(Runnable {
            if (fragment.pagginProductAdapter.itemCount.toString() == "0") {
                fragment._postProgress!!.visibility = View.GONE
                fragment._relativeNoBlogFoundFound!!.visibility = View.VISIBLE
                fragment._recyclerPosts!!.visibility = View.GONE
            } else {
                fragment._recyclerPosts!!.visibility = View.VISIBLE
                fragment._postProgress!!.visibility = View.GONE
                fragment._relativeNoBlogFoundFound!!.visibility = View.GONE
            }
            fragment._postProgress!!.visibility = View.GONE
        }, 10000)
        // submitData suspends while this stream is in use, and nothing after it changes
        // visibility.
        fragment.pagginProductAdapter.submitData(data)

    }
}
