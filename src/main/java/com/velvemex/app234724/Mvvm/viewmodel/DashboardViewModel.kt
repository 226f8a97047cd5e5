/*
 * Fetches the dashboard sections on the io scheduler and hands them to the main thread. There a
 * success first stores them as JSON and then publishes them, while loading and defaultLoadError
 * report the call's state to the observing screen. Each call to fetchDashBoardData adds one more
 * subscription to the shared CompositeDisposable, which onCleared empties.
 */
package com.velvemex.app234724.Mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.velvemex.app234724.Mvvm.model.response.DashboardResponse.DashboardResponseModel
import com.velvemex.app234724.Mvvm.services.AmsServices
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * Loads the home dashboard's sections and caches them as JSON under the "responseDashBoardData"
 * pref, where the home screen reads them.
 */
class DashboardViewModel : ViewModel() {

    val dashboardResponseModel = MutableLiveData<List<DashboardResponseModel>>()
    val loading = MutableLiveData<Boolean>()
    val defaultLoadError = MutableLiveData<Boolean>()
    private val disposable = CompositeDisposable()
    private val services = AmsServices()

    fun fetchDashBoardData() {
        loading.value = true
        disposable.add(
            services.getDashboardData(DASHBOARD)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<DashboardResponseModel>>() {
                    override fun onSuccess(value: List<DashboardResponseModel>) {
                        // Cached before dashboardResponseModel changes, so an observer that reads
                        // the pref on that change already finds the new sections.
                        NewSharedPreference.getInstance().putString("responseDashBoardData", Gson().toJson(value))
                        loading.value = false
                        defaultLoadError.value = false
                        dashboardResponseModel.value = value
                    }

                    // A failure leaves the cached JSON and dashboardResponseModel at their last
                    // values; only the two flags change.
                    override fun onError(e: Throwable) {
                        loading.value = false
                        defaultLoadError.value = true
                    }
                })
        )
    }

    override fun onCleared() {
        // clear() disposes every call still running, so no callback writes to these LiveData after
        // the ViewModel is gone.
        disposable.clear()
    }

    companion object {
        /** The dashboard's path, relative to the site root. */
        const val DASHBOARD = "dashboard"
    }
}
