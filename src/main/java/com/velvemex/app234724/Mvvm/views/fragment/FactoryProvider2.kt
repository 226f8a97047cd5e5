/*
 * Hands out a ViewModelProvider.Factory from a zero-argument function, preferring the owner's
 * default factory.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import androidx.fragment.app.Fragment
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModelProvider

class FactoryProvider2(private val ownerProducer : () -> Any,private val viewModelsFragment : Fragment): () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // The safe cast means an owner without a default factory falls back to the fragment's own
        // factory instead of throwing.
        return (ownerProducer() as? HasDefaultViewModelProviderFactory)?.defaultViewModelProviderFactory ?: viewModelsFragment.defaultViewModelProviderFactory

    }
}
