/*
 * Fetches one custom post through AmsServices and publishes it to observers as LiveData. A caller
 * passes an identifier string to fetCustomPostData, which forwards it to the private loader. The
 * request runs on a new thread, and its callbacks run on the main thread. The loading flag
 * brackets each request, and the subscription is kept in a CompositeDisposable.
 */
package com.velvemex.app234724.Mvvm.views.activity.BlogDetails

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvemex.app234724.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel
import com.velvemex.app234724.Mvvm.services.AmsServices

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class CustomPostViewModel : ViewModel() {
    val customPostResponseModel = MutableLiveData<BlogListResponseModel>()
    val pagesDataResponseModel = MutableLiveData<List<BlogListResponseModel>>()
    private val disposable = CompositeDisposable()
    private val services = AmsServices()
    val loading = MutableLiveData<Boolean>()
    val errorLoading = MutableLiveData<Boolean>()


    fun fetCustomPostData(value_: String) {
        FetchCustomPostData(value_)
    }

    private fun FetchCustomPostData(value_: String) {
        // Raised before subscribing; each callback below sets it back to false.
        loading.value = true
        disposable.addAll(
            services.getCustomPostData(value_)
                .subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(object : DisposableSingleObserver<BlogListResponseModel>() {
                    // observeOn puts this callback on the main thread, so assigning value directly
                    // is allowed.
                    override fun onSuccess(t: BlogListResponseModel) {
                        try {
                            loading.value = false
                            customPostResponseModel.value = t
                            // If title or rendered is null, the !! throws and the catch below logs
                            // it; loading and the response have already been set by then, so
                            // observers still receive t.
                            Log.e(
                                "CustomPostResponse",
                                "${customPostResponseModel.value!!.title!!.rendered}"
                            )

                        } catch (e: Exception) {
                            Log.e("CustomPostResponse1", "$e")
                        }
                    }

                    // On failure customPostResponseModel keeps whatever value it held before.
                    override fun onError(e: Throwable) {
                        loading.value = false
                        Log.e("CustomPostError", "$e")

                    }

                })
        )
    }
}
