/*
 * Supplies the given activity's default ViewModel factory on demand, as a no-argument function.
 */
package com.velvemex.app234724.Mvvm.views.activity.PortalActivity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider

class PortalMyAppsFactoryLambda(private val activity: ComponentActivity) :
        Function0<ViewModelProvider.Factory> {

    override fun invoke(): ViewModelProvider.Factory {
        return activity.defaultViewModelProviderFactory
    }
}
