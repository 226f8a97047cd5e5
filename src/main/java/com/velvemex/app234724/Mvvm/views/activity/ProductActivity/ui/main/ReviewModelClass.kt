package com.velvemex.app234724.Mvvm.views.activity.ProductActivity.ui.main

/** A product review of the "all reviews" list; no caller reads its fields yet. */
class ReviewModelClass
