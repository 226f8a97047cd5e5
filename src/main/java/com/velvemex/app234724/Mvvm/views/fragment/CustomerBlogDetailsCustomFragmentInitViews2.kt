/*
 * Subclass of WebChromeClient with an empty body, so every callback keeps the base behavior.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.webkit.WebChromeClient

public class CustomerBlogDetailsCustomFragmentInitViews2: WebChromeClient() {
}
