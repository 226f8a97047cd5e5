/*
 * Returns the ViewModelStore of whatever the producer supplies on each call.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class ViewStoreProvider(private val ownerProducer : () -> Any ): () -> ViewModelStore {

    override fun invoke(): ViewModelStore {

        // The hard cast throws ClassCastException when the produced object is not a
        // ViewModelStoreOwner.
        return (ownerProducer() as ViewModelStoreOwner).viewModelStore

    }
}
