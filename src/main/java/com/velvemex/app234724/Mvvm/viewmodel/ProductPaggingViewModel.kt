package com.velvemex.app234724.Mvvm.viewmodel

import androidx.lifecycle.ViewModel
import androidx.paging.Pager
import androidx.paging.PagingConfig
import com.velvemex.app234724.Mvvm.Data.Network.ApiServiceForPagging
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The product lists' pages: each stream starts anew for each collector, from the URL in pref
 * finalUrl at that time (the list, the sort and the featured list each collect their own).
 */
@HiltViewModel
class ProductPaggingViewModel @Inject constructor(private val apiService: ApiServiceForPagging) : ViewModel() {
    val productPages = pages()
    val productPages1 = pages()
    val productPages2 = pages()

    private fun pages() = Pager(
        PagingConfig(
            pageSize = ProductPagingSource.PAGE_SIZE,
            prefetchDistance = 2,
            initialLoadSize = ProductPagingSource.PAGE_SIZE,
            enablePlaceholders = false
        )
    ) { ProductPagingSource(apiService) }.flow
}
