/*
 * All three loaders share one private load routine. Each call runs on the io scheduler. On the
 * main thread, a success writes the list as JSON under its own pref key and then publishes it to
 * its LiveData, while a failure only sets the flags. The category call builds its URL from the
 * pref customerGetAllCategoryApi plus "?category=" and the argument, so an empty category leaves
 * the URL ending in "?category=".
 */
package com.velvemex.app234724.Mvvm.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.google.gson.Gson
import com.velvemex.app234724.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuCategoryRespnse
import com.velvemex.app234724.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuIncludeRespnse
import com.velvemex.app234724.Mvvm.model.response.SideMenuResponseModel.CustomerSideMenuRespnse
import com.velvemex.app234724.Mvvm.services.AmsServices
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import io.reactivex.Single
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

/**
 * Loads the side menu's lists: the store's menu, its product categories and its included pages,
 * each cached as JSON under the pref that the menu reads ("_menuData", "_menuCategoryData",
 * "_menuIncludeData").
 */
class SideMenuViewModel : ViewModel() {

    /**
     * There is one LiveData per list, and each is set only on a successful load of that list.
     */
    val customeSideMenuResponseModel = MutableLiveData<List<CustomerSideMenuRespnse>>()
    val customerSideMenuCategoryRespnse = MutableLiveData<List<CustomerSideMenuCategoryRespnse>>()
    val customerSideMenuIncludeRespnse = MutableLiveData<List<CustomerSideMenuIncludeRespnse>>()
    /**
     * These flags are shared by all three loads, so when several run at once they show whichever
     * finished last.
     */
    val loading = MutableLiveData<Boolean>()
    val defaultLoadError = MutableLiveData<Boolean>()
    private val disposable = CompositeDisposable()
    private val services = AmsServices()

    /** The menu named by [menuKey] ("menu_name=..."). */
    fun menuLoadData(menuKey: String) = load(services.getSideMenuData(menuKey), "_menuData", customeSideMenuResponseModel)

    /** The product categories under [category] ("" for all). */
    fun sideMenuCatgeGoryData(category: String) = load(
        services.getSideMenuCatData(
            NewSharedPreference.getInstance().getString(Constants.customerGetAllCategoryApi) + "?category=" + category
        ), "_menuCategoryData", customerSideMenuCategoryRespnse
    )

    /** The pages that [include] names ("include[]=2&include[]=3&"). */
    fun sideMenuIncludeData(include: String) =
        load(services.getSideMenuPagesData(include), "_menuIncludeData", customerSideMenuIncludeRespnse)

    private fun <T> load(call: Single<List<T>>, cacheKey: String, result: MutableLiveData<List<T>>) {
        loading.value = true
        disposable.add(
            call.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<T>>() {
                    override fun onSuccess(value: List<T>) {
                        // Written before result is set, so an observer that reads the cached JSON
                        // on that change sees this list.
                        NewSharedPreference.getInstance().putString(cacheKey, Gson().toJson(value))
                        loading.value = false
                        defaultLoadError.value = false
                        result.value = value
                    }

                    // On failure, neither the cache nor the list's LiveData changes.
                    override fun onError(e: Throwable) {
                        loading.value = false
                        defaultLoadError.value = true
                    }
                })
        )
    }

    override fun onCleared() {
        // Disposes every pending load, so no callback reaches the LiveData after the ViewModel is
        // cleared.
        disposable.clear()
    }
}
