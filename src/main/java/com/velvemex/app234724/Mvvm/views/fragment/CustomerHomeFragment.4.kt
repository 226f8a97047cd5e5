package com.velvemex.app234724.Mvvm.views.fragment

import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.browser.customtabs.CustomTabsIntent
import androidx.fragment.app.Fragment
import com.velvemex.app234724.Mvvm.presenter.BlogClickInterface
import com.velvemex.app234724.Mvvm.presenter.ClickHomeBlog
import com.velvemex.app234724.Mvvm.presenter.ClickHomeBlogCategory
import com.velvemex.app234724.Mvvm.presenter.ClickHomeCart
import com.velvemex.app234724.Mvvm.presenter.ClickHomePageMore
import com.velvemex.app234724.Mvvm.presenter.ClickHomeProductCategory
import com.velvemex.app234724.Mvvm.presenter.ClickHomeSaleProductCategory
import com.velvemex.app234724.Mvvm.presenter.ClickIndividualProductCategory
import com.velvemex.app234724.Mvvm.presenter.PageClickInterface
import com.velvemex.app234724.Mvvm.presenter.WebviewclickAdapter
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import kotlin.jvm.internal.Ref

/**
 * The fragment itself is the listener for its page, blog, category, cart and web view clicks.
 */
class CustomerHomeFragment() : Fragment(), PageClickInterface, BlogClickInterface,
    ClickHomeProductCategory, ClickHomeSaleProductCategory, ClickHomeCart, ClickHomeBlog,
    ClickHomePageMore, ClickHomeBlogCategory, ClickIndividualProductCategory, WebviewclickAdapter {

    // Click handlers that open the store's social links in a Custom Tab.
    private fun openFacebook(fragment: androidx.fragment.app.Fragment, view: View) {
        // A null anywhere along the store, theme, settings and links chain throws here. So does a
        // detached fragment or a device with no app to open the link. The catch turns each of
        // these into a printed stack trace, and nothing opens.
        try {
            val builder = CustomTabsIntent.Builder().build()
            builder.launchUrl(
                fragment.requireActivity(),
                Uri.parse(NewSharedPreference.instance.selectedNewStore!!.theme!!.app_settings!!.app_social_links!!.facebook)
            )
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun openInstagram(
        fragment: androidx.fragment.app.Fragment,
        instagram: Ref.ObjectRef<String>,
        view: View
    ) {
        // The link is read from the holder when clicked, so a value placed in it after the
        // listener was set is the one opened. Any failure is swallowed without a log.
        try {
            var customTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.launchUrl(fragment.requireActivity(), Uri.parse(instagram.element))
        } catch (e: Exception) {

        }
    }

    private fun openTwitter(
        fragment: androidx.fragment.app.Fragment,
        twitter: Ref.ObjectRef<String>,
        view: View
    ) {
        // As with Instagram, the holder is read at click time and failures stay silent.
        try {
            var customTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.launchUrl(fragment.requireActivity(), Uri.parse(twitter.element))
        } catch (e: Exception) {

        }
    }

    private fun openPintrest(
        fragment: androidx.fragment.app.Fragment,
        pintrest: Ref.ObjectRef<String>,
        view: View
    ) {
        try {
            var customTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.launchUrl(fragment.requireActivity(), Uri.parse(pintrest.element))
        } catch (e: Exception) {

        }
    }

    private fun openYoutube(
        fragment: androidx.fragment.app.Fragment,
        youtube: Ref.ObjectRef<String>,
        view: View
    ) {
        try {
            var customTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.launchUrl(fragment.requireActivity(), Uri.parse(youtube.element))
        } catch (e: Exception) {

        }
    }

    private fun openLinkedin(
        fragment: androidx.fragment.app.Fragment,
        linkedin: Ref.ObjectRef<String>,
        view: View
    ) {
        try {
            var customTabsIntent = CustomTabsIntent.Builder().build()
            customTabsIntent.launchUrl(fragment.requireActivity(), Uri.parse(linkedin.element))
        } catch (e: Exception) {
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapters(view)
        initViews(view)
        setUiColor()
    }

}
