/*
 * Zero-argument function object that calls the owner producer on each invoke and returns that
 * owner's ViewModelStore.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.ViewModelStoreOwner
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// androidx.lifecycle.ViewModelStore
class CustomerBlogPaggereFregmentViewModelsDefault2 (private val ownerProducer: Function0<*>
) : Lambda<ViewModelStore>(0), Function0<ViewModelStore>{
            /**
             * The cast throws if the producer returns null or an object that is not a
             * ViewModelStoreOwner.
             */
            override fun invoke(): ViewModelStore =
                (ownerProducer() as ViewModelStoreOwner).viewModelStore
        }
