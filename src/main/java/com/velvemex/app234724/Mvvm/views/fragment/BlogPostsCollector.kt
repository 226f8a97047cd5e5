/*
 * Shows the post list, feeds a page stream to the fragment's paging adapter and, 20 seconds later,
 * picks the list or the no-posts view from the adapter's item count. When there are items and a
 * search keyword is set, the keyword is stored once in NewSharedPreference's search list.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.os.Handler
import android.view.View
import androidx.paging.PagingData
import com.velvemex.app234724.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference

internal suspend fun CustomerBlogPaggereFregment.submitBlogPosts(it: PagingData<BlogListResponseModel>) {
    _recyclerPosts!!.visibility = View.VISIBLE

    // After a delay, switch to the empty-state view if nothing was loaded
    val handler = Handler()
    val runnable = Runnable { updateBlogVisibility(this) }
    // This is scheduled before submitData because submitData suspends while it collects the
    // stream. The 20000 ms (20 seconds) are counted from this call, not from when loading
    // finishes.
    handler.postDelayed(runnable, 20000)
    paggingPostAdapter.submitData(it)

}

private fun updateBlogVisibility(fragment: CustomerBlogPaggereFregment) {
    if (fragment.paggingPostAdapter.itemCount.toString() == "0") {
        fragment._relativeNoBlogFoundFound!!.visibility = View.VISIBLE
        fragment._recyclerPosts!!.visibility = View.GONE
        fragment._recyclerPosts!!.visibility = View.GONE
        fragment._floatingMyApps!!.visibility = View.GONE

    } else {
        fragment._relativeNoBlogFoundFound!!.visibility = View.GONE
        fragment._recyclerPosts!!.visibility = View.VISIBLE
        fragment._postProgress!!.visibility = View.GONE




        if (!fragment._searchKeyword.equals("")) {
            try {

                fragment.searchList = NewSharedPreference.getInstance().searchBlogArrayList

                // Keywords already in the list are skipped, so each one is saved at most once.
                if (!fragment.searchList!!.contains(fragment._searchKeyword.toString())) {
                    fragment.searchList!!.add(fragment._searchKeyword.toString())
                    NewSharedPreference.getInstance().searchBlogArrayList =
                        fragment.searchList!!
                }
            } catch (e: Exception) {
            }
        }
    }
}
