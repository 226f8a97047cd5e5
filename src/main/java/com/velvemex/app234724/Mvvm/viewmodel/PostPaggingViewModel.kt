package com.velvemex.app234724.Mvvm.viewmodel

import androidx.lifecycle.ViewModel
import com.velvemex.app234724.Mvvm.Data.Network.ApiServiceForPagging
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/** The pages of a post type's or a taxonomy term's posts, from the URL in pref finalUrl. */
@HiltViewModel
class PostPaggingViewModel @Inject constructor(apiService: ApiServiceForPagging) : ViewModel() {
    val getAllPostType = PostPagingSource.pages(apiService)
}
