package com.velvemex.app234724.Mvvm.services

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference

/** The product search's view model: the keywords searched before, as NewSharedPreference keeps them. */
class ProducySearchtViewModel : ViewModel() {
    val history = MutableLiveData<ArrayList<String>>()

    fun loadHistory() {
        history.value = NewSharedPreference.getInstance().searchArrayList
    }

    fun remove(keyword: String) {
        val list = NewSharedPreference.getInstance().searchArrayList
        list.remove(keyword)
        NewSharedPreference.getInstance().searchArrayList = list
        history.value = list
    }
}

/** The product list's name for the search view model. */
typealias ProducytViewModel = ProducySearchtViewModel
