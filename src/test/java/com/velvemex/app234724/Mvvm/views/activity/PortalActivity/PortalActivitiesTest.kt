/*
 * Drives the demo build's portal: sign-in, sign-up, password reset, the my-apps list with its
 * search, picking an app, and sign-out. IS_DEMO is switched on before each test and off after it,
 * so the flag does not carry into other tests. The portal screens are separate activities, so
 * next() builds whichever activity the app last asked to start, from the intent it sent, and each
 * step chains through it. Results are read from toasts, NewSharedPreference and the portal data
 * that RunningApp's backend records.
 */
package com.velvemex.app234724.Mvvm.views.activity.PortalActivity

import android.app.Activity
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.utils.wacApp
import com.velvemex.app234724.Mvvm.views.activity.MainActivity.NewMainActivity
import com.velvemex.app234724.ProductScreens
import com.velvemex.app234724.R
import com.velvemex.app234724.RunningApp
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The demo build's portal, reached as a demo user reaches it: the heading of the store's home. */
@RunWith(RobolectricTestRunner::class)
class PortalActivitiesTest {
    @get:Rule
    val app = RunningApp()

    private val preferences get() = NewSharedPreference.getInstance()

    @Before
    fun demoBuild() {
        wacApp.IS_DEMO = true
    }

    @After
    fun storeBuild() {
        wacApp.IS_DEMO = false
    }

    /** Shows the screen that the app started last. */
    @Suppress("UNCHECKED_CAST")
    private fun next(): Activity {
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The class comes from the intent's component name, and setup() takes the activity through
        // create, start and resume. The cast to Class<Activity> is unchecked, which is why the
        // warning is suppressed.
        return Robolectric.buildActivity(Class.forName(intent.component!!.className) as Class<Activity>, intent).setup().get()
    }

    private fun portalSignIn(): Activity {
        val main = app.launch()
        // In the demo build the home's toolbar heading opens the portal sign-in, so the test waits
        // until the heading is shown before tapping it.
        app.idleUntil { main.findViewById<View>(R.id._tootlbarHeading)?.isShown == true }
        main.findViewById<View>(R.id._tootlbarHeading).performClick()
        return next()
    }

    private fun fill(screen: Activity, vararg fields: Pair<Int, String>) =
        fields.forEach { (id, text) -> screen.findViewById<EditText>(id).setText(text) }

    private fun signIn(password: String = "portal-pass-1"): Activity {
        val login = portalSignIn()
        // The default password is the one that lets the sign-in tests through. Passing any other
        // drives the refused-password test.
        fill(login, R.id.portalEmail to "dana@velvemex.test", R.id.portalPassword to password)
        login.findViewById<View>(R.id.portalSignIn).performClick()
        return login
    }

    /** Asks the portal's forgotten-password screen, opened from its sign-in, for a reset of [email]. */
    private fun sendReset(email: String): Activity {
        portalSignIn().findViewById<View>(R.id.portalForgetPassword).performClick()
        val forgot = next()
        fill(forgot, R.id.emailforgot to email)
        forgot.findViewById<View>(R.id.forgetSendEmail).performClick()
        return forgot
    }

    /** My apps, once the screen that opens it has finished and the list has loaded. */
    private fun myApps(from: Activity): Portal_MyApps_Activity {
        // The opening screen finishes before my apps is started, so next() is read only after
        // that. The list counts as loaded once the progress bar is GONE.
        app.idleUntil { from.isFinishing }
        val apps = next() as Portal_MyApps_Activity
        app.idleUntil { apps.findViewById<View>(R.id.progressBar).visibility == View.GONE }
        return apps
    }

    private fun rows(apps: Portal_MyApps_Activity): List<View> {
        val list = apps.findViewById<RecyclerView>(R.id.portalAppList)
        // Only laid-out children are returned, so a list longer than the screen would yield fewer
        // rows than items.
        return (0 until list.childCount).map { list.getChildAt(it) }
    }

    private fun names(apps: Portal_MyApps_Activity) = rows(apps).map { it.findViewById<TextView>(R.id._portalappName).text.toString() }

    @Test
    fun signInListsMyAppsAndAPickedAppOpensItsStore() {
        val apps = myApps(signIn())
        assertEquals(listOf("Velvet Shop", "Velvet Members", "Velvet Custom Menu", "Velvet Pro Menu"), names(apps))

        // The row is found by its name, so the list's order does not decide which app is tapped.
        rows(apps)[names(apps).indexOf("Velvet Custom Menu")].performClick()

        // The picked app restarts through a launcher activity, which finishes and then starts
        // NewMainActivity for that store. The store's name appears in the heading, and the client
        // id, its -secret companion and the intent client id are all stored for it.
        val launcher = next()
        app.idleUntil { launcher.isFinishing }
        val main = next() as NewMainActivity
        val heading = main.findViewById<TextView>(R.id._tootlbarHeading)
        app.idleUntil { heading?.text.toString() == "Velvet Custom Menu" }
        assertEquals("Velvet Custom Menu", heading.text.toString())
        assertEquals("velvet-custom-menu", preferences.getString(Constants.AMS_CLIENT_ID))
        assertEquals("velvet-custom-menu-secret", preferences.getString(Constants.AMS_CLIENT_SECRET))
        assertEquals("velvet-custom-menu", preferences.getString(Constants.INTENT_AMS_CLIENT_ID))
    }

    @Test
    fun signUpMakesAnAccountAndOpensItsEmptyApps() {
        portalSignIn().findViewById<View>(R.id.portalSignUp).performClick()
        val signUp = next()
        fill(signUp, R.id.portalName to "Sam Shopper", R.id.portalEmail to "sam@velvemex.test", R.id.portalPassword to "sam-pass-2")
        signUp.findViewById<View>(R.id.portalSignUp).performClick()

        val apps = myApps(signUp)
        // Sign-up alone opens a portal session and stores the account with its password in the
        // backend. A new account has no apps, so the empty view is visible.
        assertTrue(preferences.getBoolean(Constants.IS_PORTAL_SESSION))
        assertTrue(app.backend.portal.accounts.any { it["email"].asString == "sam@velvemex.test" && it["password"].asString == "sam-pass-2" })
        assertEquals(View.VISIBLE, apps.findViewById<View>(R.id.portalNoApps).visibility)
    }

    @Test
    fun forgottenPasswordSendsAResetAndSaysSo() {
        val forgot = sendReset("dana@velvemex.test")

        app.idleUntil { forgot.isFinishing }
        // The backend records the reset for that email, and the toast confirms it to the user.
        assertEquals(listOf("dana@velvemex.test"), app.backend.portal.resets)
        assertEquals("A link to reset your password was sent to dana@velvemex.test.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aForgottenPasswordForAnUnknownEmailShowsThePortalsMessage() {
        val forgot = sendReset("nobody@velvemex.test")

        app.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("No portal account uses nobody@velvemex.test.", ShadowToast.getTextOfLatestToast())
        // For an unknown email the progress bar is hidden again and the screen stays open for
        // another try.
        assertEquals(View.GONE, forgot.findViewById<View>(R.id.progressBar).visibility)
        assertFalse(forgot.isFinishing)
    }

    @Test
    fun signOutEndsThePortalSessionAndForgetsThePickedApp() {
        val apps = myApps(signIn())
        // A client id is stored first so the test can see sign-out clear it to an empty string.
        preferences.putString(Constants.AMS_CLIENT_ID, "velvet-members")

        apps.findViewById<View>(R.id.portalLogout).performClick()

        app.idleUntil { apps.isFinishing }
        assertTrue(next() is Portal_Login_Activity)
        assertTrue(app.backend.portal.sessions.isEmpty())
        assertFalse(preferences.getBoolean(Constants.IS_PORTAL_SESSION))
        assertEquals("", preferences.getString(Constants.AMS_CLIENT_ID))
    }

    @Test
    fun aWrongPasswordShowsThePortalsMessageAndStaysOnSignIn() {
        val login = signIn(password = "not-the-password")

        app.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        assertEquals("The password is incorrect.", ShadowToast.getTextOfLatestToast())
        assertFalse(login.isFinishing)
        assertFalse(preferences.getBoolean(Constants.IS_PORTAL_SESSION))
    }

    @Test
    fun searchShowsTheMatchingAppsOrTheEmptyState() {
        val apps = myApps(signIn())
        val search = apps.findViewById<EditText>(R.id.portalSearch)
        val empty = apps.findViewById<View>(R.id.portalNoApps)

        // Only setText is used, with no submit, so the list filters as the text changes; "menu"
        // also matches names written with a capital M. A query that matches nothing shows the
        // empty view and no rows.
        search.setText("menu")
        app.idleUntil { names(apps) == listOf("Velvet Custom Menu", "Velvet Pro Menu") }
        assertEquals(listOf("Velvet Custom Menu", "Velvet Pro Menu"), names(apps))
        assertEquals(View.GONE, empty.visibility)

        search.setText("outlet")
        app.idleUntil { empty.visibility == View.VISIBLE }
        assertEquals(View.VISIBLE, empty.visibility)
        assertEquals(emptyList<String>(), names(apps))
    }

    @Test
    fun myAppsEntriesOpenMyAppsInAPortalSessionElseTheSignIn() {
        // tapShown asserts that the view is on screen before clicking it, so a hidden entry fails
        // the test instead of being clicked unseen.
        fun tapShown(view: View) = view.also { assertTrue(it.isShown) }.performClick()
        fun started() = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity.component!!.className

        // Without a portal session, the category list's floating my-apps button opens the portal
        // sign-in.
        val list = ProductScreens.openCategory(app, app.launch(), "Cushions")
        tapShown(list.requireView().findViewById(R.id._floatingMyApps))
        assertEquals(Portal_Login_Activity::class.java.name, started())

        // With IS_PORTAL_SESSION set, the side menu's my-apps icon opens my apps directly.
        preferences.putBoolean(Constants.IS_PORTAL_SESSION, true)
        val main = app.launch()
        app.idleUntil { main.findViewById<View>(R.id.relateHamburger)?.visibility == View.VISIBLE }
        main.findViewById<View>(R.id.relateHamburger).performClick()
        app.idleUntil { main.findViewById<View>(R.id._imageMyApps)?.isShown == true }
        tapShown(main.findViewById(R.id._imageMyApps))
        assertEquals(Portal_MyApps_Activity::class.java.name, started())
    }
}
