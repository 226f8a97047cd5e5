/*
 * Supplies the ViewModelStore of whatever owner the producer returns at call time.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner

class CustomerMyOrdersViewModelsStore(private val ownerProducer: () -> Any?):()-> ViewModelStore {
    override fun invoke(): ViewModelStore {
       // The cast throws when the produced owner is null or is not a ViewModelStoreOwner.
       return (ownerProducer() as ViewModelStoreOwner).viewModelStore
    }
}
