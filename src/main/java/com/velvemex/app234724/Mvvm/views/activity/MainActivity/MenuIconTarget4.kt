/*
 * Turns a bitmap that Glide has delivered into a BitmapDrawable, using the activity's resources,
 * and installs it as the icon of the menu item passed in.
 */
package com.velvemex.app234724.Mvvm.views.activity.MainActivity

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.MenuItem
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class MenuIconTarget4(private val menuItem: MenuItem?, private val activity: NewMainActivity) : SimpleTarget<Bitmap>() {


    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // Nothing changes if menuItem is null.
        menuItem?.icon = BitmapDrawable(activity.resources, resource)
    }
}
