/*
 * Once Glide hands over a loaded bitmap, it becomes the icon of the given menu item as a
 * BitmapDrawable tied to the activity's resources.
 */
package com.velvemex.app234724.Mvvm.views.activity.MainActivity

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.view.MenuItem
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition

class MenuIconTarget3(private val menuItem: MenuItem?, private val activity: NewMainActivity) : SimpleTarget<Bitmap>() {


    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
        // A null menuItem leaves the assignment skipped.
        menuItem?.icon = BitmapDrawable(activity.resources, resource)
    }
}
