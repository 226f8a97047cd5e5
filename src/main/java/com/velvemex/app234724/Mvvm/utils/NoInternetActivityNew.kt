package com.velvemex.app234724.Mvvm.utils

import android.os.Bundle
import android.view.Gravity
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.velvemex.app234724.R

/** Shown when a screen finds no connection: says so; back returns to the screen. */
class NoInternetActivityNew : AppCompatActivity() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(TextView(this).apply {
            gravity = Gravity.CENTER
            setText(R.string.no_internet)
        })
    }
}
