/*
 * Loads one page of products per call and reads the list URL from finalUrl each time, so pages
 * fetched after a screen changes that pref come from the new URL. A failed call comes back as
 * LoadResult.Error, which Paging reports as a failed load.
 */
package com.velvemex.app234724.Mvvm.viewmodel

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.velvemex.app234724.Mvvm.Data.Network.ApiServiceForPagging
import com.velvemex.app234724.Mvvm.model.response.ProductPaggingViewModel.ProductPaggingResonseModel
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference

/** Pages through the product list whose URL the screens leave in pref finalUrl; an empty page ends it. */
class ProductPagingSource(private val apiService: ApiServiceForPagging) :
    PagingSource<Int, ProductPaggingResonseModel>() {

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, ProductPaggingResonseModel> {
        val page = params.key ?: 1
        return try {
            val url = NewSharedPreference.getInstance().getString(Constants.finalUrl)
            val products = apiService.getProducts(url, page, PAGE_SIZE)
            // Unlike the orders list, a short page does not end this one; only an empty page does.
            // For example, page 3 with any products gives next key 4.
            LoadResult.Page(products, if (page == 1) null else page - 1, if (products.isEmpty()) null else page + 1)
        } catch (e: Exception) {
            LoadResult.Error(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, ProductPaggingResonseModel>): Int? = null

    companion object {
        const val PAGE_SIZE = 10
    }
}
