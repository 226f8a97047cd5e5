package com.velvemex.app234724.Mvvm.utils

import dagger.hilt.android.HiltAndroidApp

/** The application: Hilt's application component, and the preferences that every screen reads. */
@HiltAndroidApp
class wacApp : Hilt_wacApp() {

    override fun onCreate() {
        super.onCreate()
        NewSharedPreference.init(this)
    }

    companion object {
        /**
         * The demo build shows the portal's "My Apps" entry points; the store's own app does not.
         * Off by default; the host's start command turns it on (README).
         */
        var IS_DEMO = false
    }
}
