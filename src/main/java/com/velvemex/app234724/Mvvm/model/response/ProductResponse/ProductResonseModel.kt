package com.velvemex.app234724.Mvvm.model.response.ProductResponse

import com.velvemex.app234724.Mvvm.model.response.ProductPaggingViewModel.ProductPaggingResonseModel

/** A product as the site's Rx calls give it: the same product the paged lists read. */
typealias ProductResonseModel = ProductPaggingResonseModel
