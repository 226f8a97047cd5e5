/*
 * Loads one page of products through ProductListService and publishes it through LiveData.
 * getProduct builds the endpoint and header values from stored preferences, awaits the request,
 * and on a non-null body marks the load flag before posting the list. Callers observe getPLive and
 * trigger getProduct from a coroutine.
 */
package com.velvemex.app234724.Mvvm.services

import androidx.lifecycle.MutableLiveData
import com.velvemex.app234724.Mvvm.model.response.ProductResponse.ProductResonseModel
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import retrofit2.Response

/**
 * query is appended after "?" to the stored products endpoint on every call, so it should be a
 * query string without a leading "?".
 */
class ProductRepository(private val ps: ProductListService, private val query: String) {
    private val mutableLiveData: MutableLiveData<List<ProductResonseModel>> = MutableLiveData()
    /**
     * Returns the mutable holder itself, so callers can both observe it and overwrite its value.
     */
    fun getPLive(): MutableLiveData<List<ProductResonseModel>> {
        return mutableLiveData
    }

    /**
     * Has no try/catch, so network and parsing exceptions from the service reach the calling
     * coroutine.
     */
    suspend fun getProduct() {
        // For example, a stored endpoint "products" with query "per_page=10" gives
        // "products?per_page=10".
        val ep = NewSharedPreference.getInstance()
            .getString(Constants.getCustomerProductsApi) + "?" + query
        val clientId =
            NewSharedPreference.getInstance().getString(Constants.AMS_CLIENT_ID)
        val clientSecret =
            NewSharedPreference.getInstance().getString(Constants.AMS_CLIENT_SECRET)
        val appVer =
            NewSharedPreference.getInstance().getString(Constants.VERSIONNAME)
        val codeVer = Constants.APP_CODE_VERSION

        val result: Response<List<ProductResonseModel>>? = ps.getProduct(
            ep,
            "application/json",
            clientId,
            clientSecret,
            "application/json",
            "Android",
            appVer,
            codeVer
        )
        // A null body, which Retrofit gives for non-2xx replies, leaves both the load flag and the
        // LiveData unchanged.
        if (result?.body() != null) {
            // Mark the product list as loaded before publishing it
            NewSharedPreference.getInstance()
                .putString(Constants.isLoadStatus, "1")

            // postValue can be called from any thread. If several values are posted before the
            // main thread runs, observers receive only the last one.
            mutableLiveData.postValue(result.body())
        }
    }
}
