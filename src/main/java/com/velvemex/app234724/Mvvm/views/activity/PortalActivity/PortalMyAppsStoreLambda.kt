/*
 * Supplies the given activity's ViewModelStore on demand, as a no-argument function.
 */
package com.velvemex.app234724.Mvvm.views.activity.PortalActivity

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelStore

class PortalMyAppsStoreLambda(private val activity: ComponentActivity) :
        Function0<ViewModelStore> {

    override fun invoke(): ViewModelStore {
        return activity.viewModelStore
    }
}
