/*
 * Gives the order list a Paging 3 stream. Pager asks OrderPagingSource for one page at a time by
 * 1-based page number. Each load reads the endpoint from the prefs at that moment and asks for
 * PAGE_SIZE orders, whatever load size Paging requests.
 */
package com.velvemex.app234724.Mvvm.viewmodel

import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.velvemex.app234724.Mvvm.Data.Network.ApiServiceForPagging
import com.velvemex.app234724.Mvvm.model.response.CustomerMyOrders.CustomerMyOrdersPaggerModel
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The signed-in customer's orders (endpoint pref getMyOrdersApi; the session token that every call
 * carries tells the site whose), in the site's order, PAGE_SIZE a page; a short page ends them.
 */
@HiltViewModel
class MyOrderPaggingViewModel @Inject constructor(private val apiService: ApiServiceForPagging) : ViewModel() {
    val orders = Pager(PagingConfig(pageSize = PAGE_SIZE, enablePlaceholders = false)) { OrderPagingSource() }.flow

    private inner class OrderPagingSource : PagingSource<Int, CustomerMyOrdersPaggerModel>() {
        override suspend fun load(params: LoadParams<Int>): LoadResult<Int, CustomerMyOrdersPaggerModel> {
            val page = params.key ?: 1
            return try {
                val url = NewSharedPreference.getInstance().getString(Constants.getMyOrdersApi)
                val orders = apiService.getOrders(url, page, PAGE_SIZE)
                // There is no key before page 1, and a next key only follows a full page. For
                // example, 10 orders on page 2 give next key 3, and 7 orders end the list. A last
                // page of exactly 10 ends it only when the following call comes back short.
                LoadResult.Page(orders, if (page == 1) null else page - 1, if (orders.size < PAGE_SIZE) null else page + 1)
            } catch (e: Exception) {
                LoadResult.Error(e)
            }
        }

        /**
         * With null, a refresh starts again from page 1.
         */
        override fun getRefreshKey(state: PagingState<Int, CustomerMyOrdersPaggerModel>): Int? = null
    }

    companion object {
        const val PAGE_SIZE = 10
    }
}
