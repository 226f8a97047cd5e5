/*
 * Supplies a ViewModelProvider.Factory, preferring the owner's default factory and otherwise using
 * the fragment's default.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class CustomerMyOrdersViewModelsFactory(private val ownerProducer: () -> Any?,private val fragment:Fragment):()-> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The owner is produced anew on each call; a null owner, or one lacking
        // HasDefaultViewModelProviderFactory, falls back to the fragment.
        return ownerProducer().let {
            if (it is HasDefaultViewModelProviderFactory) it.defaultViewModelProviderFactory else null
        } ?: fragment.defaultViewModelProviderFactory
    }
}
