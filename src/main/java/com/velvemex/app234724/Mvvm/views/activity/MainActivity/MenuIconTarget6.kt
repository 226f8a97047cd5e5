/*
 * Receives a bitmap from a Glide load and sets it as the icon of the given menu item, wrapped in a
 * BitmapDrawable from the activity's resources.
 */
package com.velvemex.app234724.Mvvm.views.activity.MainActivity

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.MenuItem
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class MenuIconTarget6(private val menuItem: MenuItem?, private val activity: NewMainActivity) : SimpleTarget<Bitmap>() {


    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // No icon is set when menuItem is null.
        menuItem?.icon = BitmapDrawable(activity.resources, resource)
    }
}
