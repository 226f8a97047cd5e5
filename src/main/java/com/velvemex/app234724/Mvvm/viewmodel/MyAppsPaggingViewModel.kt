package com.velvemex.app234724.Mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvemex.app234724.Mvvm.Data.Network.ApiServiceForPagging
import com.velvemex.app234724.Mvvm.model.request.PortalModel.RequestAppListModel
import com.velvemex.app234724.Mvvm.model.response.PortalResponseModel.PortalAppListResponseModel
import com.velvemex.app234724.Mvvm.services.AmsServices
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import dagger.hilt.android.lifecycle.HiltViewModel
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import javax.inject.Inject

/**
 * The apps of the portal account signed in (pref PORTAL_TOKEN) for its My apps list, a page at a
 * time, of those whose name holds [search]: each page comes to appList with its number (1-based),
 * and an empty page ends the list. The apps come from the portal (AmsServices.portalAppList); the
 * kept Hilt factory hands in the site's paged-list client, which the portal's list has no use for.
 */
@HiltViewModel
class MyAppsPaggingViewModel @Inject constructor(apiService: ApiServiceForPagging) : ViewModel() {
    val appList = MutableLiveData<Pair<Int, List<PortalAppListResponseModel.Data>>>()
    val loading = MutableLiveData<Boolean>()
    val defaultLoadError = MutableLiveData<String>()
    var search = ""
    private val disposable = CompositeDisposable()

    fun load(page: Int) {
        if (page == 1) disposable.clear() // a new list: the pages still coming of the last one are dropped
        loading.value = true
        val request = RequestAppListModel(NewSharedPreference.getInstance().getString(Constants.PORTAL_TOKEN), page, search)
        disposable.add(
            AmsServices().portalAppList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({
                    loading.value = false
                    appList.value = page to it.data.orEmpty()
                }, {
                    loading.value = false
                    defaultLoadError.value = PortalSignInSignUpViewModel.messageOf(it)
                })
        )
    }

    override fun onCleared() {
        disposable.clear()
    }
}
