package com.velvemex.app234724.Mvvm.model.response

/** A result of the posts search. */
data class BottomSearchListData(
    var title: Any? = null
)
