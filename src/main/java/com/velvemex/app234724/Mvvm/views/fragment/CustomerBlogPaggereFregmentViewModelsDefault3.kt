/*
 * Zero-argument function object that yields a ViewModelProvider.Factory, preferring the default
 * factory of whatever the owner producer returns.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// kotlin.jvm.functions.Function0<androidx.lifecycle.ViewModelProvider.Factory>
class CustomerBlogPaggereFregmentViewModelsDefault3 (private val ownerProducer: Function0<*>,
                private val thisViewModels: Fragment) : Lambda<ViewModelProvider.Factory>(0), Function0<ViewModelProvider.Factory> {
            override fun invoke(): ViewModelProvider.Factory {
                val ownerProducer = ownerProducer()
                // The as? cast gives null when the owner does not implement
                // HasDefaultViewModelProviderFactory, for example a bare ViewModelStoreOwner, so
                // the fragment's own factory is used instead. A Fragment owner supplies its own
                // factory here.
                val factoryPromise = (ownerProducer as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory
                return factoryPromise ?: thisViewModels.defaultViewModelProviderFactory
            }
        }
