/*
 * Loads blog, taxonomy, search and page lists through AmsServices as RxJava Singles, each request
 * running on a new thread and its result delivered on the main thread into MutableLiveData fields
 * that the UI observes. Each public fetch method hands off to a private one, which sets loading to
 * true, subscribes, and adds the subscription to one shared CompositeDisposable. On success, most
 * handlers clear loading, some write a flag or JSON into NewSharedPreference, and then they
 * publish the list. Several fetches share a LiveData, so whichever response arrives last is the
 * value observers see. The blog list fetches also turn an HTTP error body into a one-element list
 * on that same LiveData.
 */
package com.velvemex.app234724.Mvvm.views.activity.BlogList

import android.util.Log

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

import com.velvemex.app234724.Mvvm.model.response.BottomSearchListData
import com.velvemex.app234724.Mvvm.model.response.CustomerBlogListResponse.BlogListResponseModel
import com.velvemex.app234724.Mvvm.model.response.Pages.PagesData
import com.velvemex.app234724.Mvvm.model.response.TaxonomyAndPostResponse.CategoriesTaxonomy
import com.velvemex.app234724.Mvvm.services.AmsServices
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.google.gson.Gson
import com.jakewharton.retrofit2.adapter.rxjava2.HttpException

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.observers.DisposableSingleObserver
import io.reactivex.schedulers.Schedulers

import java.io.IOException

class BlogListViewModel:ViewModel()
{
    /**
     * Fed by fetchBlogList, fetchBlogListScroll and fetchRelatedBlogList, and also by one-element
     * lists parsed from HTTP error bodies, so observers can't tell from the value alone which
     * request produced it.
     */
    val blogListResponseModel:MutableLiveData<List<BlogListResponseModel>> = MutableLiveData<List<BlogListResponseModel>>()
    /**
     * Holds the same element type as blogListResponseModel but is filled only by
     * FetchTaxonomyList.
     */
    val taxonomyResponseModel:MutableLiveData<List<BlogListResponseModel>> = MutableLiveData<List<BlogListResponseModel>>()
    val searchListResponseModel:MutableLiveData<List<BottomSearchListData>> = MutableLiveData<List<BottomSearchListData>>()
    /**
     * Set by FetchTaxonomyCategoryList only after the same list has been saved as JSON under
     * "taxonomyData".
     */
    val taxonomyTagsResponseModel:MutableLiveData<List<CategoriesTaxonomy>> = MutableLiveData<List<CategoriesTaxonomy>>()
    /**
     * Both page fetches write here, so if both are in flight the one that completes last decides
     * the value.
     */
    val pagesDataResponseModel:MutableLiveData<List<PagesData>> = MutableLiveData<List<PagesData>>()
    /**
     * Collects every subscription the private fetch methods create.
     */
    private val disposable:CompositeDisposable = CompositeDisposable()
    private val services:AmsServices = AmsServices()
    /**
     * Each fetch sets this true when it starts and most handlers set it false, so with two
     * requests in flight the first to finish turns it off while the other is still running.
     */
    val loading:MutableLiveData<Boolean> = MutableLiveData()
    val defaultLoadError:MutableLiveData<Boolean> = MutableLiveData()

    fun fetchTaxonomyList(value_:String)
    {
        FetchTaxonomyList(value_)
    }
    /**
     * This one calls FetchPagesList, which uses getPagesListList.
     */
    fun fetchPagesList(value_:String)
    {
        FetchPagesList(value_)
    }

    /**
     * This one calls FetchPagesList1, which uses getPagesListList1.
     */
    fun fetchPagesList1(value_:String)
    {
        FetchPagesList1(value_)
    }

    fun fetchSearchList(value_:String)
    {
        FetchSearchListData(value_)
    }

    fun fetchTaxonomyCategoryList(value_:String)
    {
        FetchTaxonomyCategoryList(value_)
    }

    fun fetchBlogList(value_:String)
    {
        FetchBlogList(value_)
    }

    fun fetchBlogListScroll(value_:String)
    {
        FetchBlogListScroll(value_)
    }


    fun fetchRelatedBlogList(value_:String)
    {
        RelatedBlogList(value_)
    }

    fun fetchBlogData(value_:String)
    {
        FetchBlogData(value_)
    }

    /**
     * Both handlers here only log, so the fetched list is not published to any LiveData.
     */
    private fun FetchBlogData(value_:String) {

        loading.setValue(true)


        // subscribeOn(Schedulers.newThread()) starts a fresh thread for each request, and
        // observeOn(mainThread) is needed because the handlers call setValue, which LiveData only
        // allows on the main thread.
        disposable.addAll(services.getBlogData(value_)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<BlogListResponseModel>>() {
                override fun onSuccess(response: List<BlogListResponseModel>)
                {
                    Log.e("BlogApi","hit")

                }

                override fun onError(e: Throwable) {
                    Log.e("BlogApi","fail")

                }
            })
        )
    }


    private fun FetchTaxonomyList(value_:String) {

        loading.setValue(true)

        disposable.addAll(services.getTaxonomyList(value_)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<BlogListResponseModel>>() {
                override fun onSuccess(response: List<BlogListResponseModel>)
                {
                    // setValue notifies active observers synchronously, so an exception thrown by
                    // an observer comes back here and is logged instead of reaching RxJava.
                    try{

                        loading.setValue(false)
                        // The flag is written before setValue, so an observer reacting to the new
                        // list already sees "isStatus" as "1".
                        NewSharedPreference.getInstance().putString("isStatus","1")
                        taxonomyResponseModel.setValue(response)

                    }
                    catch (e:Exception)
                    {
                        e.printStackTrace()
                        Log.e("TaxonomyResponse1",e.toString())
                    }


                }

                override fun onError(e: Throwable) {
                    loading.setValue(false)
                    Log.e("TaxonomyResponseError",e.toString())


                }
            })
        )
    }

    /**
     * Same flow as FetchPagesList, differing only in the service call, and it publishes into the
     * same pagesDataResponseModel.
     */
    private fun FetchPagesList1(value_:String) {

        loading.setValue(true)

        disposable.addAll(services.getPagesListList1(value_)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<PagesData>>() {
                override fun onSuccess(response: List<PagesData>)
                {
                    try{

                        loading.setValue(false)
                        NewSharedPreference.getInstance().putString("isStatus","1")
                        pagesDataResponseModel.setValue(response)

                    }
                    catch (e:Exception)
                    {
                        e.printStackTrace()
                        Log.e("TaxonomyResponse1",e.toString())
                    }


                }

                override fun onError(e: Throwable) {
                    loading.setValue(false)
                    Log.e("TaxonomyResponseError",e.toString())


                }
            })
        )
    }

    private fun FetchPagesList(value_:String) {

        loading.setValue(true)

        disposable.addAll(services.getPagesListList(value_)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<PagesData>>() {
                override fun onSuccess(response: List<PagesData>)
                {
                    try{

                        loading.setValue(false)
                        NewSharedPreference.getInstance().putString("isStatus","1")
                        pagesDataResponseModel.setValue(response)

                    }
                    catch (e:Exception)
                    {
                        e.printStackTrace()
                        Log.e("TaxonomyResponse1",e.toString())
                    }


                }

                override fun onError(e: Throwable) {
                    loading.setValue(false)
                    Log.e("TaxonomyResponseError",e.toString())


                }
            })
        )
    }

    private fun FetchSearchListData(value_:String) {

        loading.setValue(true)

        disposable.addAll(services.getBottomSearchList(value_)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<BottomSearchListData>>() {
                // Unlike the taxonomy and page fetches, this success path writes no preference
                // flag.
                override fun onSuccess(response: List<BottomSearchListData>)
                {
                    try{

                        loading.setValue(false)
                        searchListResponseModel.setValue(response)

                    }
                    catch (e:Exception)
                    {
                        e.printStackTrace()
                        Log.e("TaxonomyResponse1",e.toString())
                    }


                }

                override fun onError(e: Throwable) {
                    loading.setValue(false)
                    Log.e("TaxonomyResponseError",e.toString())


                }
            })
        )
    }



    private fun FetchTaxonomyCategoryList(value_:String) {

        loading.setValue(true)

        disposable.addAll(services.getTaxonomyCategoryList(value_)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<CategoriesTaxonomy>>() {
                override fun onSuccess(response: List<CategoriesTaxonomy>)
                {
                    try{

                        // The list is serialized to a JSON string and stored before it is
                        // published, so an observer that reads "taxonomyData" during setValue gets
                        // the new data.
                        var gson = Gson().toJson(response)
                        var edit = NewSharedPreference.getInstance()
                        edit.putString("taxonomyData", gson)

                        loading.setValue(false)
                        taxonomyTagsResponseModel.setValue(response)

                    }
                    catch (e:Exception)
                    {
                        e.printStackTrace()
                        Log.e("TaxonomyResponse1",e.toString())
                    }


                }

                override fun onError(e: Throwable) {
                    loading.setValue(false)
                    Log.e("TaxonomyResponseError",e.toString())


                }
            })
        )
    }

    /**
     * Success stores "1" under the key from Constants.isLoadStatus() and then replaces
     * blogListResponseModel with the response.
     */
    private fun FetchBlogList(value:String) {

        loading.setValue(true)

        disposable.addAll(services.getBlogList(value)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<BlogListResponseModel>>() {
                override fun onSuccess(response: List<BlogListResponseModel>)
                {
                    try{
                        NewSharedPreference.getInstance().putString(Constants.isLoadStatus(),"1")
                        loading.setValue(false)

                        this@BlogListViewModel.blogListResponseModel.setValue(response)
                        Log.e("BlogListApi","hit")
                    }
                    catch (e:Exception)
                    {
                        Log.e("BlogListApi",e.toString())
                    }

                }

                override fun onError(error: Throwable)
                {
                    // Every error, HTTP or not, clears loading, as in RelatedBlogList.
                    loading.setValue(false)
                    try
                    {

                        Log.e("String",error.toString())
                        // Only non-2xx HTTP responses are handled. Network failures and other
                        // errors are just logged, and no list is published for them.
                        if (error is HttpException) {
                            var gson = Gson()
                            // errorBody() can be null. A null body reaches fromJson as a null
                            // string, and that throws, so the outer catch swallows it and nothing
                            // is published.
                            val message = error.response()?.errorBody()
                            var adapter =
                                gson.getAdapter(BlogListResponseModel::class.java)
                            // Only IOException is handled here. Any other parse failure falls
                            // through to the empty outer catch, which again leaves the LiveData
                            // unchanged.
                            try {
                                // The error body is read as a single BlogListResponseModel. For
                                // example, a 4xx reply whose JSON carries a message ends up as a
                                // list of one object whose message field observers can inspect.
                                val objError: BlogListResponseModel = adapter.fromJson(
                                    message?.string()
                                ) as BlogListResponseModel
                                Log.d("test", " code = " + objError.message)
                                // Error objects go into the same LiveData as real results, so
                                // observers must tell them apart by their content.
                                this@BlogListViewModel.blogListResponseModel.setValue(listOf(objError))

                            } catch (e: IOException) {
                                // handle failure to read error
                                Log.d("test", " Error in parsing")
                            }
                        }
                    }
                    catch (e:Exception)
                    {

                    }

                }
            })
        )

    }

    /**
     * Makes the same getBlogList request as FetchBlogList and has the same success and error
     * handling. The new response replaces the previous list, since nothing is appended here.
     */
    private fun FetchBlogListScroll(value:String) {

        loading.setValue(true)

        disposable.addAll(services.getBlogList(value)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<BlogListResponseModel>>() {
                override fun onSuccess(response: List<BlogListResponseModel>)
                {
                    try{
                        NewSharedPreference.getInstance().putString(Constants.isLoadStatus(),"1")
                        loading.setValue(false)

                        blogListResponseModel.setValue(response)
                        Log.e("BlogListApi","hit")
                    }
                    catch (e:Exception)
                    {
                        Log.e("BlogListApi",e.toString())
                    }

                }

                override fun onError(error: Throwable)
                {
                    loading.setValue(false)
                    try
                    {

                        Log.e("String",error.toString())
                        // Same error-body parsing as FetchBlogList: an HTTP failure with a
                        // readable body becomes a one-element list, and any other failure only
                        // logs.
                        if (error is HttpException) {
                            var gson = Gson()
                            val message = error.response()?.errorBody()
                            var adapter =
                                gson.getAdapter(BlogListResponseModel::class.java)
                            try {
                                val objError: BlogListResponseModel = adapter.fromJson(
                                    message?.string()
                                ) as BlogListResponseModel
                                Log.d("test", " code = " + objError.message)
                                this@BlogListViewModel.blogListResponseModel.setValue(listOf(objError))

                            } catch (e: IOException) {
                                // handle failure to read error
                                Log.d("test", " Error in parsing")
                            }
                        }
                    }
                    catch (e:Exception)
                    {

                    }

                }
            })
        )

    }



    /**
     * Publishes into blogListResponseModel, replacing any list published by FetchBlogList or
     * FetchBlogListScroll, and writes no preference flag.
     */
    private fun RelatedBlogList(value:String)
    {

        loading.setValue(true)
        disposable.addAll(services.getRelatedBlogList(value)
            .subscribeOn(Schedulers.newThread())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribeWith(object : DisposableSingleObserver<List<BlogListResponseModel>>() {
                override fun onSuccess(response: List<BlogListResponseModel>)
                {
                    try{
                        loading.setValue(false)
                        blogListResponseModel.setValue(response)

                        Log.e("RelatedBlogApi","hit")
                    }
                    catch (e:Exception)
                    {
                        Log.e("RelatedBlogApi",e.toString())
                    }

                }

                // As in the list fetches, every error here, HTTP or not, clears loading.
                override fun onError(e: Throwable) {
                    loading.setValue(false)
                    Log.e("RelatedBlogApi",e.toString())

                }
            })
        )

    }
}
