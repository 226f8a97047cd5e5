/*
 * Feeds a stream of blog posts into the fragment's paging adapter, and later shows an empty-state
 * view in place of the list if no posts arrived.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.os.Handler
import android.view.View
import androidx.paging.PagingData
import com.velvemex.app234724.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel

internal class PostPagingSubmitter(val fragment: CustomerPostTypeFregment) {
    suspend fun submit(data: PagingData<BlogListResponseModel>) {
        fragment._recyclerPosts!!.visibility = View.VISIBLE
        val handler = Handler()
        // After 10000 ms the adapter's itemCount is checked: 0 shows the no-blog view and hides
        // the list, and any other count shows the list.
        handler.postDelayed(Runnable {
            if (fragment.paggingPostAdapter.itemCount.toString() == "0") {
                fragment._postProgress!!.visibility = View.GONE
                fragment._relativeNoBlogFoundFound!!.visibility = View.VISIBLE
                fragment._recyclerPosts!!.visibility = View.GONE
            } else {
                fragment._postProgress!!.visibility = View.GONE
                fragment._recyclerPosts!!.visibility = View.VISIBLE
                fragment._relativeNoBlogFoundFound!!.visibility = View.GONE
            }
            fragment._postProgress!!.visibility = View.GONE
        }, 10000)
        // submitData suspends while this stream is in use, so the line below runs only after it
        // returns.
        fragment.paggingPostAdapter.submitData(data)
        fragment._postProgress!!.visibility = View.GONE
    }
}
