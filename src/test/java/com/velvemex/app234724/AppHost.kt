package com.velvemex.app234724

import android.graphics.Bitmap
import android.graphics.Canvas
import com.velvemex.app234724.Mvvm.utils.wacApp
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import java.io.File

/**
 * The start command (README): the host's part of starting the app. It runs the stand-in backend,
 * starts the launcher, lets the main looper settle, prints the texts that the screen shows and
 * writes a screenshot to target/screen.png. Not a test: the normal test run leaves it out.
 * With -Ddemo=true it starts the demo build (wacApp.IS_DEMO): the portal's "My apps" entries show.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppHost {
    @get:Rule
    val app = RunningApp()

    @Test
    fun start() {
        wacApp.IS_DEMO = System.getProperty("demo") == "true"
        val activity = app.launch()
        val settle = System.currentTimeMillis() + 3_000
        app.idleUntil { System.currentTimeMillis() > settle }
        val root = activity.window.decorView
        println("Screen: ${activity.javaClass.simpleName}")
        app.shownTexts(root).forEach { println("  $it") }
        val bitmap = Bitmap.createBitmap(root.width, root.height, Bitmap.Config.ARGB_8888)
        root.draw(Canvas(bitmap))
        File("target/screen.png").outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("Screenshot: target/screen.png")
    }
}
