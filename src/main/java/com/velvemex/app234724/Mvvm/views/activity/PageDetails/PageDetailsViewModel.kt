/*
 * Loads page data through AmsServices and exposes it as LiveData. Each public fetch method
 * forwards to a private one. That method sets loading to true, subscribes to a Single from the
 * service, and on success publishes the list into pagesDataResponseModel. The two paths differ
 * only in which service call they make, and they share the same LiveData, so observers see
 * whichever response arrives last. Every subscription is collected in one CompositeDisposable.
 */
package com.velvemex.app234724.Mvvm.views.activity.PageDetails

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvemex.app234724.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel
import com.velvemex.app234724.Mvvm.services.AmsServices

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class PageDetailsViewModel : ViewModel() {
    /**
     * Both fetch paths write here, and observers receive each new list on the main thread.
     */
    val pagesDataResponseModel = MutableLiveData<List<BlogListResponseModel>>()
    private val disposable = CompositeDisposable()
    private val services: AmsServices = AmsServices()
    val loading = MutableLiveData<Boolean>()
    val loadError = MutableLiveData<Boolean>()

    /**
     * Must be called on the main thread, because loading.value is set synchronously before the
     * request is made.
     */
    fun fetchPageData(value_: String) {
        FetchPageData(value_)
    }

    fun fetchPageData_(value_: String) {
        FetchPageData_(value_)
    }

    private fun FetchPageData_(value_: String) {

        // loading is set to true before the request, and onSuccess and onError set it to false.
        loading.value = true
        // The request runs on a new thread from Schedulers.newThread. Results are delivered on the
        // main thread, which the LiveData value setters in the observer require.
        disposable.addAll(
            services.getPageData_(value_)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<BlogListResponseModel>>() {
                    override fun onSuccess(t: List<BlogListResponseModel>) {

                        // An exception while setting the values is caught and logged here, so it
                        // never reaches onError.
                        try {
                            pagesDataResponseModel.value = t
                            loading.value = false
                            Log.e("PageApi","hit")
                        } catch (e: java.lang.Exception) {
                            Log.e("PageApi1" , "error")
                        }
                    }

                    // Any request failure ends here. loading returns to false, but
                    // pagesDataResponseModel keeps its previous list.
                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("PageApiFail", "fail")
                    }
                })
        )
    }

    private fun FetchPageData(value_: String) {

        loading.value = true
        disposable.addAll(
            services.getPageData(value_)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<List<BlogListResponseModel>>() {
                    override fun onSuccess(t: List<BlogListResponseModel>) {
                        try {
                            // Unlike FetchPageData_, this path clears loading before publishing
                            // the list, so both are already set when the log line below runs.
                            loading.value = false
                            pagesDataResponseModel.value = t

                            // This reads the first item's rendered title only for logging. An
                            // empty list throws IndexOutOfBoundsException and a null title throws
                            // NullPointerException. Both are caught below after the list has
                            // already been published.
                            Log.e("PagesReponse", pagesDataResponseModel.value!![0].title!!.rendered.toString())

                        } catch (e: java.lang.Exception) {
                            Log.e("PagesReponse1", e.toString())
                        }
                    }

                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("PagesReponseError", e.toString())
                    }
                })
        )
    }
}
