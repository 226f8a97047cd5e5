/*
 * Puts a bitmap that Glide has finished loading onto one menu item as its icon, wrapped in a
 * BitmapDrawable built from the activity's resources.
 */
package com.velvemex.app234724.Mvvm.views.activity.MainActivity

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.MenuItem
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class MenuIconTarget2(private val menuItem: MenuItem?, private val activity: NewMainActivity) : SimpleTarget<Bitmap>() {


    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // When menuItem is null, there is no item to update.
        menuItem?.icon = BitmapDrawable(activity.resources, resource)
    }
}
