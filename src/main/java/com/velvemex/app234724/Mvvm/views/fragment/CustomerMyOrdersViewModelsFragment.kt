/*
 * Producer that hands back, on every call, the same fragment it was constructed with.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import androidx.fragment.app.Fragment

class CustomerMyOrdersViewModelsFragment(private val fragment:Fragment) :()-> Fragment {
    override fun invoke(): Fragment {
        return fragment
    }
}
