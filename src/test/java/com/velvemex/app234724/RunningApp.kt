package com.velvemex.app234724

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.activity.MainActivity.NewMainActivity
import com.velvemex.app234724.Mvvm.views.activity.Splash.SplashActivity
import com.velvemex.app234724.RoomDatabase.AppDataBase
import org.junit.rules.ExternalResource
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import standin.StandInBackend
import java.net.URL

/**
 * The app as its host runs it: the stand-in backend on this machine, the app's root settings
 * pointed at it, and the launcher started as the launcher icon starts it.
 */
class RunningApp : ExternalResource() {
    lateinit var backend: StandInBackend

    /** The main screen's controller, to pause and resume it as another screen comes and goes. */
    lateinit var main: ActivityController<NewMainActivity>

    override fun before() {
        backend = StandInBackend.start()
        NewSharedPreference.getInstance().putString(Constants.AMS_WEBSITE_LINK, backend.siteRoot)
        NewSharedPreference.getInstance().putString(Constants.AMS_PORTAL_LINK, backend.portalRoot)
        // as on a fresh install, the cart is empty (its database, held in a static, outlives a test)
        AppDataBase.getAppDatabase(RuntimeEnvironment.getApplication())!!.openHelper.writableDatabase.execSQL("DELETE FROM cart")
    }

    override fun after() = backend.close()

    /** Runs the main looper until [done] holds, for 10 s at most (network calls run elsewhere). */
    fun idleUntil(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 10_000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The texts that [view] shows, in the order of the view tree. */
    fun shownTexts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { shownTexts(view.getChildAt(it)) }
        else -> emptyList()
    }

    /** What the site stand-in answers on [path] to the app's own client, as the app asks it. */
    fun site(path: String): String {
        val app = RuntimeEnvironment.getApplication()
        val connection = URL(backend.siteRoot + path).openConnection()
        connection.setRequestProperty("AmsClientID", app.getString(R.string.ams_client_id))
        connection.setRequestProperty("AmsClientSecret", app.getString(R.string.ams_client_secret))
        return connection.getInputStream().reader().readText()
    }

    /** Starts the launcher and the main screen that it opens. */
    fun launch(): NewMainActivity {
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        idleUntil { splash.isFinishing }
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        main = Robolectric.buildActivity(NewMainActivity::class.java, next).setup()
        return main.get()
    }
}
