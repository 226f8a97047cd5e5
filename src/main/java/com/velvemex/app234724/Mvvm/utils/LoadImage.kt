package com.velvemex.app234724.Mvvm.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.velvemex.app234724.R

/** Loads the picture at url into the view, the placeholder standing until it comes (or for none). */
fun loadImage(view: ImageView, url: String?) {
    Glide.with(view).load(url).placeholder(R.drawable.image_placeholder).error(R.drawable.image_placeholder).into(view)
}

@JvmName("loadImageInto")
fun ImageView.loadImage(url: String?) = loadImage(this, url)
