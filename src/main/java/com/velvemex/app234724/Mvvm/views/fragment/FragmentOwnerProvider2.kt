/*
 * Wraps a fragment as a zero-argument function that returns that same fragment on every call.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import androidx.fragment.app.Fragment

class FragmentOwnerProvider2(private val viewModelsFragment : Fragment): () -> Fragment {
    override fun invoke(): Fragment {

        return viewModelsFragment

    }
}
