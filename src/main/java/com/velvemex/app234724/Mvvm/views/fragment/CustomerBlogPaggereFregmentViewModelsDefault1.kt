/*
 * Zero-argument function object that returns the Fragment it was built with. A Fragment is a
 * ViewModelStoreOwner, so it can serve as the owner producer for store and factory lookups.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import androidx.fragment.app.Fragment
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

// kotlin.jvm.functions.Function0<androidx.fragment.app.Fragment>
class CustomerBlogPaggereFregmentViewModelsDefault1 (private val thisViewModels: Fragment
) : Lambda<Fragment>(0), Function0<Fragment>{
            override fun invoke() = thisViewModels
        }
