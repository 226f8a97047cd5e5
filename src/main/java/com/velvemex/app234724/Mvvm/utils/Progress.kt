package com.velvemex.app234724.Mvvm.utils

import android.app.Dialog
import android.widget.ProgressBar
import androidx.fragment.app.FragmentActivity

/** A loading dialog: a spinner over the screen. */
class Progress(activity: FragmentActivity) : Dialog(activity) {
    init {
        setContentView(ProgressBar(activity))
        window?.setBackgroundDrawableResource(android.R.color.transparent)
    }
}
