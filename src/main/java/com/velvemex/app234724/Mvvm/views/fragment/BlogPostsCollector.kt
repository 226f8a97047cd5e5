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
    // Posted once: the check runs 20000 ms (20 s) later, whatever the load state.
    handler.postDelayed(runnable, 20000)
    // submitData suspends while the data is collected, so the timer must be posted before it.
    paggingPostAdapter.submitData(it)

}

private fun updateBlogVisibility(blogAfterFilter: CustomerBlogPaggereFregment) {
    if (blogAfterFilter.paggingPostAdapter.itemCount.toString() == "0") {
        blogAfterFilter._relativeNoBlogFoundFound!!.visibility = View.VISIBLE
        blogAfterFilter._recyclerPosts!!.visibility = View.GONE
        blogAfterFilter._recyclerPosts!!.visibility = View.GONE
        blogAfterFilter._floatingMyApps!!.visibility = View.GONE

    } else {
        blogAfterFilter._relativeNoBlogFoundFound!!.visibility = View.GONE
        blogAfterFilter._recyclerPosts!!.visibility = View.VISIBLE
        blogAfterFilter._postProgress!!.visibility = View.GONE




        // Only a non-empty keyword is added to the stored search history.
        if (!blogAfterFilter._searchKeyword.equals("")) {
            try {

                blogAfterFilter.searchList = NewSharedPreference.getInstance().searchBlogArrayList

                // Skips keywords already stored, keeping the history free of duplicates;
                // exceptions are swallowed.
                if (!blogAfterFilter.searchList!!.contains(blogAfterFilter._searchKeyword.toString())) {
                    blogAfterFilter.searchList!!.add(blogAfterFilter._searchKeyword.toString())
                    NewSharedPreference.getInstance().searchBlogArrayList =
                        blogAfterFilter.searchList!!
                }
            } catch (e: Exception) {
            }
        }
    }
}
