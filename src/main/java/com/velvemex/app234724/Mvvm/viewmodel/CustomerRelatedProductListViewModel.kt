/*
 * Loads two product lists for the UI: products related to a given product id, and a page of
 * reviews for a product. Each public entry forwards to a private fetch. That fetch sets loading,
 * runs the AmsServices Single on a new thread and delivers the list on the main thread to its own
 * LiveData. Both fetches share one loading flag, so if both run at once the first to finish sets
 * it false while the other is still pending. apiStatus turns true only after reviews load.
 */
package com.velvemex.app234724.Mvvm.viewmodel

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.velvemex.app234724.Mvvm.model.response.ProductResponse.ProductResonseModel
import com.velvemex.app234724.Mvvm.model.response.ProductResponse.ProductReviewsResponseModel
import com.velvemex.app234724.Mvvm.services.AmsServices
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

class CustomerRelatedProductListViewModel : ViewModel()  {


    /**
     * Holds the latest related-product list; each successful fetch replaces it rather than
     * appending to it.
     */
    val _relatedProductResponseViewModel = MutableLiveData<List<ProductResonseModel>>()
    /**
     * Holds only the latest page of reviews, because each call overwrites it; callers that page
     * through reviews keep earlier pages themselves.
     */
    val _reviewsProductResponseViewModel = MutableLiveData<List<ProductReviewsResponseModel>>()
    private val disposable = CompositeDisposable()
    private val services = AmsServices()

    val loading = MutableLiveData<Boolean>()
    val apiStatus = MutableLiveData<Boolean>()
    val defaultLoadError = MutableLiveData<Boolean>()

    fun _relatedProductLoadData(_relatedProductId:String){
        fetchCategoryRelatedProductData(_relatedProductId)
    }

    /**
     * page and perPage are passed to the service call as strings, without parsing or range checks.
     */
    fun _reviewsProductLoadData(page: String, perPage: String, productId: String){
        fetchProductReviesData(page, perPage, productId )
    }

    private fun fetchCategoryRelatedProductData(_relatedProductId:String) {
        loading.value = true
        disposable.addAll(services.getCustomerRelatedProductData(_relatedProductId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<ProductResonseModel>>() {
                override fun onSuccess(value: List<ProductResonseModel>) {
                    try {
                        loading.value = false
                        try {
                            // The inner try covers only the LiveData write and log; the outer one
                            // covers clearing loading.
                            _relatedProductResponseViewModel.value = value
                            Log.e("checkProduct", _relatedProductResponseViewModel.toString())
                        } catch (e: Exception){
                            Log.e("checkProduct1", e.toString())
                        }

                    }catch (e:Exception){
                        Log.e("checkProduct2", e.toString())
                    }

                }

                // On failure the previous related list stays in place and only loading changes.
                override fun onError(e: Throwable) {
                    loading.value = false
                    Log.e("checkProduct3", e.toString())
                }
            })

        )
    }



    private fun fetchProductReviesData(page: String, perPage: String, productId: String) {
        loading.value = true
        disposable.addAll(services.getCustomerReviesProductData(page, perPage , productId)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<ProductReviewsResponseModel>>() {
                override fun onSuccess(value: List<ProductReviewsResponseModel>) {
                    try {
                        loading.value = false
                        // apiStatus is set to true before the list is posted, and nothing in this
                        // class sets it back to false, so it stays true after the first successful
                        // review load.
                        apiStatus.value = true
                        try {
                            _reviewsProductResponseViewModel.value = value
                            Log.e("checkProductReviews", _reviewsProductResponseViewModel.toString())
                        } catch (e: Exception){
                            Log.e("checkProduct1", e.toString())
                        }

                    }catch (e:Exception){
                        Log.e("checkProduct2", e.toString())
                    }

                }

                // A failed reviews fetch leaves apiStatus and the review list as they were.
                override fun onError(e: Throwable) {
                    loading.value = false
                    Log.e("checkProduct3", e.toString())
                }
            })

        )
    }

}
