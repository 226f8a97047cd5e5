/*
 * Fills in preferences with defaults before any network call, then chains two RxJava requests and
 * picks the next screen. The website and portal links and the client id and secret come from
 * string resources only when none is stored yet, but the endpoint paths and the version name are
 * rewritten on every launch. The store from getDefaultData is saved as selectedNewStore before the
 * settings request starts, because the routing step reads it back from there. On success the
 * settings are cached as JSON and the currency symbol is set before routing; on failure a toast is
 * shown and the activity closes.
 */
package com.velvemex.app234724.Mvvm.views.activity.Splash

import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.widget.ProgressBar
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.Gson
import com.velvemex.app234724.BuildConfig
import com.velvemex.app234724.Mvvm.services.AmsServices
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.activity.Authentication.NewCustomerLoginActivity
import com.velvemex.app234724.Mvvm.views.activity.MainActivity.NewMainActivity
import com.velvemex.app234724.R
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers
import java.util.Locale

/**
 * The launcher: writes the site's endpoint paths and the app's client id and secret where a
 * portal pick has not set them, loads the store's configuration and the shop
 * settings, keeps them, and opens the main screen (the sign-in where the store allows no guests
 * and no customer is signed in).
 */
class SplashActivity : AppCompatActivity() {
    /**
     * Holds the request chain so that onDestroy can dispose of it.
     */
    private val disposable = CompositeDisposable()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A bare ProgressBar is the whole content while loading, so no layout is inflated.
        setContentView(ProgressBar(this))
        val preferences = NewSharedPreference.getInstance()
        // Only the website link is tested, but the portal link is written with it, so the pair
        // comes from resources together or not at all.
        if (preferences.getString(Constants.AMS_WEBSITE_LINK).isEmpty()) {
            preferences.putString(Constants.AMS_WEBSITE_LINK, getString(R.string.ams_website_link))
            preferences.putString(Constants.AMS_PORTAL_LINK, getString(R.string.ams_portal_link))
        }
        // The id and secret likewise stay as a pair, and a stored pair is never overwritten here.
        if (preferences.getString(Constants.AMS_CLIENT_ID).isEmpty()) {
            preferences.putString(Constants.AMS_CLIENT_ID, getString(R.string.ams_client_id))
            preferences.putString(Constants.AMS_CLIENT_SECRET, getString(R.string.ams_client_secret))
        }
        // Unlike the values above, the endpoint paths are written every time, so the stored paths
        // always match ENDPOINTS.
        ENDPOINTS.forEach { (key, path) -> preferences.putString(key, path) }
        preferences.putString(Constants.VERSIONNAME, BuildConfig.VERSION_NAME)
        // The locale tag is lowercased, so "en-US" is stored as "en-us"; a code that is already
        // stored is left alone.
        if (preferences.getString(Constants.languageCode).isEmpty()) {
            preferences.putString(Constants.languageCode, Locale.getDefault().toLanguageTag().lowercase())
        }

        val services = AmsServices()
        // flatMap starts the settings request only after the store arrives; an error in either
        // request goes to the single error callback.
        disposable.add(
            services.getDefaultData()
                .flatMap { store ->
                    preferences.selectedNewStore = store
                    services.getSettingData(SETTINGS)
                }
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe({ settings ->
                    preferences.putString("responseSettingData", Gson().toJson(settings))
                    // the currency's symbol is the bracketed end of its label, e.g. "United States (US) dollar ($)"
                    Constants.currencySymbol = settings.firstOrNull { it.id == "woocommerce_currency" }
                        ?.let { (it.options as? Map<*, *>)?.get(it.value)?.toString() }
                        ?.substringAfterLast('(')?.substringBefore(')').orEmpty()
                    // a store that keeps its shop to customers opens on the sign-in until one signs in
                    val guests = preferences.selectedNewStore?.theme?.app_settings?.general_settings?.guest_browsing_allowed_bool == 1
                    // A guest_browsing_allowed_bool that is null or 0 counts as not allowed; if
                    // IS_GUEST is also false, the sign-in screen opens.
                    val next = if (guests || preferences.getBoolean(Constants.IS_GUEST)) NewMainActivity::class.java
                        else NewCustomerLoginActivity::class.java
                    startActivity(Intent(this, next))
                    // Finishing keeps Back on the next screen from returning to this loader.
                    finish()
                }, { error ->
                    Log.e("SplashActivity", "store configuration", error)
                    // On failure neither screen opens; the activity just closes after the toast.
                    Toast.makeText(this, R.string.store_load_failed, Toast.LENGTH_LONG).show()
                    finish()
                })
        )
    }

    override fun onDestroy() {
        // Clearing disposes of the pending chain, so a late reply cannot start a screen after this
        // activity is gone.
        disposable.clear()
        super.onDestroy()
    }

    /**
     * Several keys share a path, for example "products" for both the product list and the details,
     * and "orders" for creating and listing orders.
     */
    companion object {
        /** The shop settings, relative to the site root. */
        const val SETTINGS = "settings"

        /** The endpoint prefs that the services and screens read, relative to the site root. */
        val ENDPOINTS = mapOf(
            Constants.getCustomerProductsApi to "products",
            Constants.getCustomerSearchProductApi to "products/search",
            Constants.getCustomerDetailsApi to "products",
            Constants.getCustomerReviewApi to "products/reviews",
            Constants.getCustomerProductReviewApi to "products/reviews",
            Constants.customerGetAllCategoryApi to "products/categories",
            Constants.getCustomPostApi to "content",
            Constants.getBlogsApi to "posts",
            Constants.getAllBlogCategoryApi to "posts/categories",
            Constants.getPagesApi to "pages",
            Constants.customerSideMenuApi to "menus",
            Constants.customerSideMenuPagesApi to "menus/pages",
            Constants.couponApi to "coupons",
            Constants.getCountryApi to "countries",
            Constants.getCheckOutFieldApi to "checkout/fields",
            Constants.getCreateOrderApi to "orders",
            Constants.getCreateGuestOrderApi to "orders/guest",
            Constants.getMyOrdersApi to "orders",
            Constants.getUserProfileApi to "customer/profile",
            Constants.getUserProfileDetailsApi to "customer/profile",
            Constants.getUserChangePasswordApi to "customer/password",
            Constants.getRegisterApi to "customer/register",
            Constants.getLoginApi to "customer/login",
            Constants.getUserVerifyApi to "customer/verify",
            Constants.getForgetPasswordApi to "customer/forgot-password",
            Constants.getLogoutApi to "customer/logout",
            Constants.getAccountDeleteApi to "user",
            Constants.getEffectiveDiscountApi to "rewards/discount"
        )
    }
}
