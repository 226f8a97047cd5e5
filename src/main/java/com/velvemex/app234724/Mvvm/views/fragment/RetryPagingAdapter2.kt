/*
 * Bound, zero-argument callable reference to retry() on a given receiver. Reflection sees it as
 * PagginPostAdapter's retry with the signature retry()V.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import com.velvemex.app234724.Mvvm.adapter.PostAdapter.PagginPostAdapter
import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.FunctionReferenceImpl

internal class RetryPagingAdapter2(receiver: Any): FunctionReferenceImpl(
    0, receiver, PagginPostAdapter::class.java,
    "retry", "retry()V", 0
), Function0<Unit> {
        /**
         * Any receiver that is not a PagginPostAdapter makes this cast throw when invoked.
         */
        override fun invoke() {
            (receiver as PagginPostAdapter).retry()
        }
    }
