/*
 * Drives the customer sign-in screens of NewCustomerLoginActivity: registration, Google
 * registration, password reset, a refused password, email checks, and where back or a finished
 * sign-in leads. Most tests begin with launchMembers, which runs the splash for a store that lets
 * no guest browse and then builds the login from the intent the splash started. The helpers act on
 * whichever fragment fills R.id.container at that moment, so a tap can swap the screen under them.
 * Outcomes are read from toasts, the stored preferences and what RunningApp's backend records.
 */
package com.velvemex.app234724.Mvvm.views.activity.Authentication

import android.view.View
import android.widget.EditText
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.CustomerSession
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.activity.MainActivity.NewMainActivity
import com.velvemex.app234724.Mvvm.views.activity.Splash.SplashActivity
import com.velvemex.app234724.Mvvm.views.fragment.CustomerRegisterFragment
import com.velvemex.app234724.Mvvm.views.fragment.CustomerSigninFragment
import com.velvemex.app234724.R
import com.velvemex.app234724.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class NewCustomerLoginActivityTest {
    @get:Rule
    val app = RunningApp()

    /**
     * A getter, so each use calls NewSharedPreference.getInstance() again instead of keeping one
     * instance.
     */
    private val preferences get() = NewSharedPreference.getInstance()
    private lateinit var login: NewCustomerLoginActivity

    /** Starts the members' app, which lets no guest browse: the launcher opens the sign-in. */
    private fun launchMembers() {
        preferences.putString(Constants.AMS_CLIENT_ID, "velvet-members")
        preferences.putString(Constants.AMS_CLIENT_SECRET, "velvet-members-secret")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        app.idleUntil { splash.isFinishing }
        // The login is built from the very intent the splash started, so any extras the splash put
        // on it reach the activity under test.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(NewCustomerLoginActivity::class.java.name, next.component!!.className)
        login = Robolectric.buildActivity(NewCustomerLoginActivity::class.java, next).setup().get()
        assertTrue(shown() is CustomerSigninFragment)
    }

    /**
     * The !! fails the test at once if nothing is in the container.
     */
    private fun shown() = login.supportFragmentManager.findFragmentById(R.id.container)!!

    private fun field(id: Int) = shown().requireView().findViewById<EditText>(id)

    private fun type(vararg entries: Pair<Int, String>) = entries.forEach { (id, text) -> field(id).setText(text) }

    private fun tap(id: Int) {
        shown().requireView().findViewById<View>(id).performClick()
        // The condition holds at once, so this call only lets RunningApp make its waiting pass
        // after the click, before the caller reads the screen.
        app.idleUntil { true }
    }

    private fun toast(): String? {
        // ShadowToast keeps the latest toast, so an earlier toast in the same test would also
        // satisfy this wait and be the text returned.
        app.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        return ShadowToast.getTextOfLatestToast()
    }

    @Test
    fun registerThenSignInWithThatAccountThenSignOut() {
        launchMembers()
        tap(R.id.textRegister)
        type(R.id.editFirstName to "Ines", R.id.editLastName to "Vale", R.id.editEmail to "ines@velvet.example", R.id.editPassword to "ines-pass-1")
        tap(R.id.buttonRegister)
        app.idleUntil { shown() is CustomerSigninFragment }
        assertEquals("Your account is registered. Sign in to continue.", toast())

        type(R.id.editEmail to "ines@velvet.example", R.id.editPassword to "ines-pass-1")
        tap(R.id.buttonSignIn)
        app.idleUntil { login.isFinishing }
        assertEquals(NewMainActivity::class.java.name, shadowOf(login).nextStartedActivity.component!!.className)
        // The token the app stored is the key of the backend's session map, and that session's
        // customer supplies the email and id that the app copied into preferences.
        val customer = app.backend.customers.sessions[preferences.getString(Constants.token)]!!
        assertEquals("ines@velvet.example", customer["email"].asString)
        assertEquals(customer["id"].asString, preferences.getString(Constants.user_id))
        assertEquals(listOf("Ines", "Vale"), listOf(preferences.getString(Constants.name), preferences.getString(Constants.lname)))
        assertTrue(preferences.getBoolean(Constants.IS_GUEST))
        // With a signed-in customer stored, a fresh splash goes straight to NewMainActivity
        // instead of the sign-in that launchMembers saw.
        val relaunch = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        app.idleUntil { relaunch.isFinishing }
        assertEquals(NewMainActivity::class.java.name, shadowOf(relaunch).nextStartedActivity.component!!.className)

        // blockingGet waits for the sign-out to finish. After that the backend holds no session,
        // and the stored token, user id and name are empty strings.
        CustomerSession.signOut().blockingGet()
        assertTrue(app.backend.customers.sessions.isEmpty())
        assertFalse(preferences.getBoolean(Constants.IS_GUEST))
        assertEquals(listOf("", "", ""), listOf(Constants.token, Constants.user_id, Constants.name).map { preferences.getString(it) })
    }

    @Test
    fun aForgottenPasswordSendsAResetToAKnownEmail() {
        launchMembers()
        tap(R.id.textForgotPassword)
        type(R.id.editEmail to "tomas@velvet.example")
        tap(R.id.buttonSend)
        assertEquals("A password reset link has been sent to tomas@velvet.example.", toast())
        assertEquals(listOf("tomas@velvet.example"), app.backend.customers.resets)
        assertTrue(shown() is CustomerSigninFragment)
    }

    @Test
    fun registerWithGoogleRegistersTheEmailThroughTheSocialToken() {
        launchMembers()
        tap(R.id.textRegister)
        type(R.id.editEmail to "lena@velvet.example")
        // Only the email is typed. The Google path registers through a /portal/social/token
        // request, and the newest backend customer carries register_type google.
        tap(R.id.buttonGoogle)
        assertEquals("Your account is registered. Sign in to continue.", toast())
        assertTrue(app.backend.requests.contains("/portal/social/token"))
        val customer = app.backend.customers.customers.last()
        assertEquals(listOf("lena@velvet.example", "google"), listOf(customer["email"].asString, customer["register_type"].asString))
    }

    @Test
    fun aWrongPasswordShowsTheSitesMessageAndSignsNobodyIn() {
        launchMembers()
        type(R.id.editEmail to "tomas@velvet.example", R.id.editPassword to "not-his")
        tap(R.id.buttonSignIn)
        assertEquals("The password you entered for tomas@velvet.example is incorrect.", toast())
        // The login stays open, the backend has no session, and neither a token nor the IS_GUEST
        // flag is stored.
        assertFalse(login.isFinishing)
        assertTrue(app.backend.customers.sessions.isEmpty())
        assertFalse(preferences.getBoolean(Constants.IS_GUEST))
        assertEquals("", preferences.getString(Constants.token))
    }

    @Test
    fun anInvalidEmailIsRefusedBeforeAnyCall() {
        launchMembers()
        val refused = login.getString(R.string._email_empty)
        // The three bad emails lack, in turn, the at sign, the dot in the domain and the local
        // part. Every form shows the same _email_empty error.
        type(R.id.editEmail to "tomas.velvet.example", R.id.editPassword to "tomas-pass-1")
        tap(R.id.buttonSignIn)
        assertEquals(refused, field(R.id.editEmail).error)
        tap(R.id.textForgotPassword)
        type(R.id.editEmail to "tomas@velvet")
        tap(R.id.buttonSend)
        assertEquals(refused, field(R.id.editEmail).error)
        login.onBackPressed()
        app.idleUntil { true }
        tap(R.id.textRegister)
        type(R.id.editEmail to "@velvet.example", R.id.editPassword to "a-pass")
        tap(R.id.buttonRegister)
        tap(R.id.buttonGoogle)
        assertEquals(refused, field(R.id.editEmail).error)
        // None of the refused forms may have sent a customer or portal request.
        assertTrue(app.backend.requests.none { it.startsWith("/site/customer/") || it.startsWith("/portal/") })
    }

    @Test
    fun aTakenEmailOnRegisterShowsTheParsedError() {
        launchMembers()
        tap(R.id.textRegister)
        // This email differs from an existing account only in case and is still refused. The
        // register screen stays and the backend's customer count remains at two.
        type(R.id.editEmail to "TOMAS@velvet.example", R.id.editPassword to "another-pass")
        tap(R.id.buttonRegister)
        assertEquals("An account is already registered with your e-mail address.", toast())
        assertTrue(shown() is CustomerRegisterFragment)
        assertEquals(2, app.backend.customers.customers.size)
    }

    @Test
    fun signInAndBackReturnToTheScreenThatAskedForACustomerElseBackOpensTheMainScreenWhereGuestsMayBrowse() {
        app.launch()
        preferences.putString(Constants.location, "account")
        // Each login here is built directly, with no intent from the splash, so the stored
        // location alone decides where it goes.
        val fromAccount = Robolectric.buildActivity(NewCustomerLoginActivity::class.java).setup().get()
        fromAccount.onBackPressed()
        // With location set to account, back only finishes the login: it starts nothing and clears
        // location.
        assertTrue(fromAccount.isFinishing)
        assertNull(shadowOf(fromAccount).nextStartedActivity)
        assertEquals("", preferences.getString(Constants.location))

        preferences.putString(Constants.location, "cart")
        login = Robolectric.buildActivity(NewCustomerLoginActivity::class.java).setup().get()
        type(R.id.editEmail to "mara@velvet.example", R.id.editPassword to "mara-pass-1")
        tap(R.id.buttonSignIn)
        // With location set to cart, a sign-in likewise finishes without starting anything and
        // clears location.
        app.idleUntil { login.isFinishing }
        assertNull(shadowOf(login).nextStartedActivity)
        assertEquals(listOf("", "Mara"), listOf(preferences.getString(Constants.location), preferences.getString(Constants.name)))

        val fromNowhere = Robolectric.buildActivity(NewCustomerLoginActivity::class.java).setup().get()
        fromNowhere.onBackPressed()
        // With no location stored, back opens NewMainActivity.
        assertEquals(NewMainActivity::class.java.name, shadowOf(fromNowhere).nextStartedActivity.component!!.className)
    }
}
