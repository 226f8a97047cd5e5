package com.velvemex.app234724.Mvvm.di

import com.example.mvvmsamplebypraroop.di.ApiModule
import com.velvemex.app234724.Mvvm.Data.Network.ApiServiceForPagging
import com.velvemex.app234724.Mvvm.utils.Constants
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

/** The paged lists' client of the site API (root: pref AMS_WEBSITE_LINK, as ApiModule's). */
@Module
@InstallIn(SingletonComponent::class)
object ProductAppModule {

    @Provides
    fun providesApiService(): ApiServiceForPagging =
        ApiModule.retrofit(Constants.AMS_WEBSITE_LINK, "").create(ApiServiceForPagging::class.java)
}
