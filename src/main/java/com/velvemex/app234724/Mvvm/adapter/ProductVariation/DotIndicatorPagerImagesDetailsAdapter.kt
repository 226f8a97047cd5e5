package com.velvemex.app234724.Mvvm.adapter.ProductVariation

import com.velvemex.app234724.Mvvm.adapter.DashBoardAdapters.DotIndicatorPagerAdapter

/** The gallery's picture pager: the home banner's pager of pictures. */
typealias DotIndicatorPagerImagesDetailsAdapter = DotIndicatorPagerAdapter
