/*
 * Robolectric tests of the account screen: signing in from it, editing the billing city, changing
 * the password, signing out and deleting the account. signedInAccount() opens the side menu and
 * the account, which sends a guest to the sign-in activity. signIn() then builds that activity
 * from the recorded intent, fills it in and hands control back to the main activity. open() and
 * changePassword() start the account's follow-on screens in the same way, and toast() waits for
 * and consumes the latest toast. The tests check the screen, the shared preferences and the
 * backend's customer records, which the app changes through its requests.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.content.DialogInterface
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.activity.Authentication.NewCustomerLoginActivity
import com.velvemex.app234724.Mvvm.views.activity.ChangePassword.CustomerChangePasswordActivity
import com.velvemex.app234724.Mvvm.views.activity.MainActivity.NewMainActivity
import com.velvemex.app234724.Mvvm.views.activity.MyProfile.CustomerMyProfileActivity
import com.velvemex.app234724.R
import com.velvemex.app234724.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CustomerMyAccountFragmentTest {
    @get:Rule
    val app = RunningApp()

    /**
     * The getter fetches the singleton again on each access, so reads reflect what the app has
     * just written.
     */
    private val preferences get() = NewSharedPreference.getInstance()
    /**
     * main is set only by signedInAccount(), so account() and the other helpers that use it work
     * only after that call.
     */
    private lateinit var main: NewMainActivity
    /**
     * The record is looked up on each access so that it shows the backend's current data; first()
     * throws once the customer has been deleted.
     */
    private val mara get() = app.backend.customers.customers.first { it["email"].asString == "mara@velvet.example" }

    private fun account() = main.supportFragmentManager.findFragmentByTag("FirstFragment")!!.requireView()

    /**
     * isShown is true only when the view and all of its ancestors are visible and attached.
     */
    private fun shown(view: View, id: Int) = view.findViewById<View>(id).isShown

    /** A guest taps the side menu's user icon: the account opens and sends them to the sign-in, where Mara signs in. */
    private fun signedInAccount(): View {
        main = app.launch()
        app.idleUntil { main.findViewById<View>(R.id.relateHamburger)?.visibility == View.VISIBLE }
        main.findViewById<View>(R.id.relateHamburger).performClick()
        app.idleUntil { main.supportFragmentManager.findFragmentByTag("FirstFragmentHome")?.view != null }
        main.supportFragmentManager.findFragmentByTag("FirstFragmentHome")!!.requireView().findViewById<View>(R.id._imageUser).performClick()
        app.idleUntil { main.supportFragmentManager.findFragmentByTag("FirstFragment")?.view != null }
        // A finishing sign-in activity means the sign-in succeeded; a failed one stays open and
        // shows a toast.
        assertTrue(signIn("mara-pass-1").isFinishing)
        assertEquals("Hi Mara Quill", account().findViewById<TextView>(R.id.textName).text.toString())
        return account()
    }

    /** Signs Mara in on the sign-in screen that the account opened, and comes back to the account. */
    private fun signIn(password: String): NewCustomerLoginActivity {
        // nextStartedActivity consumes the recorded intent, so each started screen is read only
        // once.
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(NewCustomerLoginActivity::class.java.name, next.component!!.className)
        // The main activity is paused while the sign-in screen is in front and resumed after it,
        // so the account refreshes as it would on return.
        app.main.pause()
        val login = Robolectric.buildActivity(NewCustomerLoginActivity::class.java, next).setup().get()
        val form = login.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        form.findViewById<EditText>(R.id.editEmail).setText("mara@velvet.example")
        form.findViewById<EditText>(R.id.editPassword).setText(password)
        // The toast history is cleared so that the wait below ends only on a toast from this
        // attempt.
        ShadowToast.reset()
        form.findViewById<View>(R.id.buttonSignIn).performClick()
        // The wait ends on either result: success finishes the activity, and a refusal shows a
        // toast.
        app.idleUntil { login.isFinishing || ShadowToast.getTextOfLatestToast() != null }
        app.main.resume()
        app.idleUntil { true }
        return login
    }

    /** Taps the account's [entry] and starts the screen that it opens. */
    private fun <T : AppCompatActivity> open(entry: Int, screen: Class<T>): T {
        account().findViewById<View>(entry).performClick()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        // The assertion fails if the tapped entry starts a screen other than the one expected.
        assertEquals(screen.name, next.component!!.className)
        return Robolectric.buildActivity(screen, next).setup().get()
    }

    private fun toast(): String? {
        app.idleUntil { ShadowToast.getTextOfLatestToast() != null }
        // The toast is cleared after it is read, so the next call waits for a new one.
        return ShadowToast.getTextOfLatestToast().also { ShadowToast.reset() }
    }

    private fun billingCity(profile: CustomerMyProfileActivity): EditText {
        val form = profile.supportFragmentManager.findFragmentById(R.id.ContainerProfile)!!.requireView()
        // The Save button turning visible is taken as the sign that the profile has loaded into
        // the form.
        app.idleUntil { form.findViewById<View>(R.id.buttonSave).visibility == View.VISIBLE }
        // Searching inside the billing section picks its city field rather than another field that
        // has the same id elsewhere in the form.
        return form.findViewById<View>(R.id.billing).findViewById(R.id.editCity)
    }

    private fun changePassword(old: String, new: String, confirm: String): CustomerChangePasswordActivity {
        val screen = open(R.id.textChangePassword, CustomerChangePasswordActivity::class.java)
        val form = screen.supportFragmentManager.findFragmentById(R.id.containerChangePassword)!!.requireView()
        // Filling the fields and tapping the button does not wait for anything; callers wait
        // through toast().
        for ((id, text) in listOf(R.id.editOldPassword to old, R.id.editNewPassword to new, R.id.editConfirmPassword to confirm))
            form.findViewById<EditText>(id).setText(text)
        form.findViewById<View>(R.id.buttonChangePassword).performClick()
        return screen
    }

    @Test
    fun editTheBillingCityAndSeeItAfterReopeningTheProfile() {
        signedInAccount()
        val profile = open(R.id.textProfile, CustomerMyProfileActivity::class.java)
        val city = billingCity(profile)
        assertEquals("Leeds", city.text.toString())
        city.setText("York")
        profile.findViewById<View>(R.id.buttonSave).performClick()
        assertEquals(profile.getString(R.string.profile_saved), toast())
        profile.onBackPressed()
        assertTrue(profile.isFinishing)

        // The profile is reopened from the account, so this city comes from a new load and not
        // from the old form.
        assertEquals("York", billingCity(open(R.id.textProfile, CustomerMyProfileActivity::class.java)).text.toString())
        val billing = mara["billing"].asJsonObject
        // Only the city changes; the country and first address line are expected to stay as they
        // were.
        assertEquals(listOf("York", "GB", "12 Loom Street"), listOf("city", "country", "address_1").map { billing[it].asString })
    }

    @Test
    fun changeThePasswordThenSignInWithTheNewOne() {
        signedInAccount()
        val screen = changePassword("mara-pass-1", "mara-pass-2", "mara-pass-2")
        assertEquals("Your password is changed.", toast())
        assertTrue(screen.isFinishing)

        account().findViewById<View>(R.id.textSignOut).performClick()
        app.idleUntil { shown(account(), R.id.textSignIn) }
        // After signing out, IS_GUEST is false rather than true.
        assertFalse(preferences.getBoolean(Constants.IS_GUEST))
        account().findViewById<View>(R.id.textSignIn).performClick()
        assertTrue(signIn("mara-pass-2").isFinishing)
        assertTrue(shown(account(), R.id.textProfile))
        assertEquals("Mara", preferences.getString(Constants.name))
    }

    @Test
    fun deleteTheAccountThenItsSignInIsRefused() {
        signedInAccount()
        account().findViewById<View>(R.id.textDeleteAccount).performClick()
        (ShadowDialog.getLatestDialog() as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        assertEquals(main.getString(R.string.account_deleted), toast())
        assertFalse(preferences.getBoolean(Constants.IS_GUEST))
        // Deleting the account clears the stored token to an empty string.
        assertEquals("", preferences.getString(Constants.token))
        assertTrue(app.backend.customers.customers.none { it["email"].asString == "mara@velvet.example" })
        // The deletion request goes to the user path carrying this customer's id.
        assertTrue(app.backend.requests.any { it == "/site/user/1101" })

        account().findViewById<View>(R.id.textSignIn).performClick()
        val login = signIn("mara-pass-1")
        // The refused sign-in leaves the login screen open, and the message comes from the toast.
        assertFalse(login.isFinishing)
        assertEquals("Unknown e-mail address. Check it or register.", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun aWrongOldPasswordOrAConfirmThatDiffersShowsTheMessageAndChangesNothing() {
        signedInAccount()
        val wrongOld = changePassword("not-hers", "mara-pass-2", "mara-pass-2")
        assertEquals("The old password is incorrect.", toast())
        assertFalse(wrongOld.isFinishing)
        val differs = changePassword("mara-pass-1", "mara-pass-2", "mara-pass-3")
        assertEquals("The new password and its confirmation differ.", toast())
        assertFalse(differs.isFinishing)
        // The stored password is unchanged after both failed attempts.
        assertEquals("mara-pass-1", mara["password"].asString)
    }

    @Test
    fun theChangePasswordScreenOpensWithNoStoreSavedAndKeepsOneFormWhenRecreated() {
        // The screen is built without an intent or saved state, and recreate() then runs it
        // through a configuration change.
        val screen = Robolectric.buildActivity(CustomerChangePasswordActivity::class.java).setup()
        screen.recreate()

        // A single back-stack entry after recreation shows the form was not added a second time,
        // and one back press then finishes the screen.
        assertEquals(1, screen.get().supportFragmentManager.backStackEntryCount)
        screen.get().onBackPressed()
        assertTrue(screen.get().isFinishing)
    }
}
