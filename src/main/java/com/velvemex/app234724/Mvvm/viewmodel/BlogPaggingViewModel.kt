package com.velvemex.app234724.Mvvm.viewmodel

import androidx.lifecycle.ViewModel
import com.velvemex.app234724.Mvvm.Data.Network.ApiServiceForPagging
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The blog list's pages (new, sticky, a category's or a search's posts), from the URL in pref finalUrl. */
@HiltViewModel
class BlogPaggingViewModel @Inject constructor(apiService: ApiServiceForPagging) : ViewModel() {
    val getAllBlogData = PostPagingSource.pages(apiService)
}
