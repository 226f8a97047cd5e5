package com.velvemex.app234724.Mvvm.utils

import android.content.Context
import androidx.swiperefreshlayout.widget.CircularProgressDrawable

/** The spinner that image rows show while their picture loads. */
fun getProgressDrawable(context: Context): CircularProgressDrawable =
    CircularProgressDrawable(context).apply {
        strokeWidth = 5f
        centerRadius = 30f
        start()
    }

@JvmName("progressDrawableOf")
fun Context.getProgressDrawable(): CircularProgressDrawable = getProgressDrawable(this)
