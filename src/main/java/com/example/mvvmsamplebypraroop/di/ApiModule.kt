/*
 * Builds the three Retrofit service interfaces the app's Hilt graph hands out, each through
 * retrofit() with its own OkHttp client. The base URL is read from preferences once, when the
 * client is built, so a changed root link needs a new instance. The interceptor reads the token
 * and identity values again on every request, so a token saved after sign-in reaches clients
 * already built. The providers carry no scope annotation, so Dagger builds a fresh client and
 * Retrofit for each injection.
 */
package com.example.mvvmsamplebypraroop.di

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import com.velvemex.app234724.Mvvm.services.AmsApi
import com.velvemex.app234724.Mvvm.services.PortalAmsApi
import com.velvemex.app234724.Mvvm.services.PortalSocialApi
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

/**
 * The clients of the site API (root: pref AMS_WEBSITE_LINK) and of the portal API (root: pref
 * AMS_PORTAL_LINK, its social sign-in under "social/"). Every request carries the app's identity
 * headers, and the signed-in customer's session token (pref token) where there is one.
 */
@Module
@InstallIn(SingletonComponent::class)
object ApiModule {

    /**
     * An empty path makes the base URL the stored site root alone.
     */
    @Provides
    fun provideAmsApi(): AmsApi = retrofit(Constants.AMS_WEBSITE_LINK, "").create(AmsApi::class.java)

    @Provides
    fun providePortalAmsApi(): PortalAmsApi = retrofit(Constants.AMS_PORTAL_LINK, "").create(PortalAmsApi::class.java)

    /**
     * Retrofit requires a base URL ending in "/", so the stored portal root must end in "/" for
     * root plus "social/" to be accepted.
     */
    @Provides
    fun providePortalSocialApi(): PortalSocialApi =
        retrofit(Constants.AMS_PORTAL_LINK, "social/").create(PortalSocialApi::class.java)

    /**
     * rootKey is a preference key, not a URL; path is appended to the stored value as it is.
     */
    internal fun retrofit(rootKey: String, path: String): Retrofit {
        val preferences = NewSharedPreference.getInstance()
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val token = preferences.getString(Constants.token)
            // header() replaces any header of the same name already on the request, so these
            // values win over any a service method sets.
            chain.proceed(
                chain.request().newBuilder()
                    .apply { if (token.isNotEmpty()) header("Authorization", "Bearer $token") }
                    .header("AmsClientID", preferences.getString(Constants.AMS_CLIENT_ID))
                    .header("AmsClientSecret", preferences.getString(Constants.AMS_CLIENT_SECRET))
                    .header("Accept", "application/json")
                    .header("X-App-Device-Type", "Android")
                    .header("X-App-Ver", preferences.getString(Constants.VERSIONNAME))
                    .header("X-App-Code-Ver", Constants.APP_CODE_VERSION)
                    .build()
            )
        }.build()
        // Building throws if the stored root plus path is not a valid http(s) URL ending in "/".
        return Retrofit.Builder()
            .baseUrl(preferences.getString(rootKey) + path)
            .client(client)
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .build()
    }
}
