package com.velvemex.app234724.Mvvm.viewmodel

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.velvemex.app234724.Mvvm.Data.Network.ApiServiceForPagging
import com.velvemex.app234724.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference

/** Pages through the post list whose URL the screens leave in pref finalUrl; an empty page ends it. */
class PostPagingSource(private val apiService: ApiServiceForPagging) : PagingSource<Int, BlogListResponseModel>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, BlogListResponseModel> {
        val page = params.key ?: 1
        return try {
            val posts = apiService.getPosts(NewSharedPreference.getInstance().getString(Constants.finalUrl), page, PAGE_SIZE)
            LoadResult.Page(posts, if (page == 1) null else page - 1, if (posts.isEmpty()) null else page + 1)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, BlogListResponseModel>): Int? = null

    companion object {
        const val PAGE_SIZE = 10

        /** A stream of pages that starts anew for each collector, from finalUrl at that time. */
        fun pages(apiService: ApiServiceForPagging) = Pager(
            PagingConfig(pageSize = PAGE_SIZE, prefetchDistance = 2, initialLoadSize = PAGE_SIZE, enablePlaceholders = false)
        ) { PostPagingSource(apiService) }.flow
    }
}
