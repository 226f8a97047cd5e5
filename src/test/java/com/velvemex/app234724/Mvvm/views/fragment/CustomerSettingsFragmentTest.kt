/*
 * Opens the settings screen through the side menu of the running app and checks what it lists for
 * a guest and for a signed-in customer, and where each entry leads. Chat loads the store's script
 * into a WebView, a language choice stores a code and restarts the main screen, and both terms
 * links load the store's terms URL. Robolectric only records the Intent that a click starts, so
 * tap checks that Intent's target and then builds the activity from it by hand.
 */
package com.velvemex.app234724.Mvvm.views.fragment

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.EditText
import com.google.gson.Gson
import com.velvemex.app234724.Mvvm.model.response.SettingResponseModel.SettingResponse
import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.Mvvm.views.activity.Authentication.NewCustomerLoginActivity
import com.velvemex.app234724.Mvvm.views.activity.Chat.CustomerCustomScriptActivity
import com.velvemex.app234724.Mvvm.views.activity.MainActivity.NewMainActivity
import com.velvemex.app234724.Mvvm.views.activity.MultiLanguage.CustomerMultilanguageActivity
import com.velvemex.app234724.Mvvm.views.activity.PortalActivity.Customer_TermsAndCondition
import com.velvemex.app234724.Mvvm.views.activity.Splash.SplashActivity
import com.velvemex.app234724.Mvvm.views.activity.WebViwActivity.CustomerSideMenuWebViewActivity
import com.velvemex.app234724.R
import com.velvemex.app234724.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class CustomerSettingsFragmentTest {
    @get:Rule
    val app = RunningApp()

    private val preferences get() = NewSharedPreference.getInstance()

    /**
     * Fetches the settings as the app's own client gets them, parses them with Gson and picks the
     * one with [id]; first throws when none matches, which fails the test.
     */
    private fun setting(id: String) = Gson().fromJson(app.site("settings"), Array<SettingResponse>::class.java).first { it.id == id }

    /** Taps the side menu's settings icon on [main]; returns the settings screen that it opens. */
    private fun openSettings(main: NewMainActivity): View {
        // The hamburger must exist and be visible before the click. The side menu then comes up
        // under the tag FirstFragmentHome, and its settings icon puts CustomerSettingsFragment
        // last among the fragments.
        app.idleUntil { main.findViewById<View>(R.id.relateHamburger)?.visibility == View.VISIBLE }
        main.findViewById<View>(R.id.relateHamburger).performClick()
        app.idleUntil { main.supportFragmentManager.findFragmentByTag("FirstFragmentHome")?.view != null }
        main.supportFragmentManager.findFragmentByTag("FirstFragmentHome")!!.requireView().findViewById<View>(R.id._imageSetting).performClick()
        app.idleUntil { (main.supportFragmentManager.fragments.last() as? CustomerSettingsFragment)?.view != null }
        return main.supportFragmentManager.fragments.last().requireView()
    }

    /** Taps [entry] of [screen] and starts the [next] screen that it opens. */
    private fun <T : Activity> tap(screen: View, entry: Int, next: Class<T>): T {
        screen.findViewById<View>(entry).performClick()
        // The Intent is taken from the application's queue of started activities, so only the most
        // recent start that is not yet read is seen here.
        val intent = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(next.name, intent.component!!.className)
        return Robolectric.buildActivity(next, intent).setup().get()
    }

    /** Starts the members' app, which lets no guest browse: the launcher opens the sign-in. */
    private fun membersSignIn(): NewCustomerLoginActivity {
        // The client id and secret are stored before the splash screen is built, so the app starts
        // as this client and not as its own.
        preferences.putString(Constants.AMS_CLIENT_ID, "velvet-members")
        preferences.putString(Constants.AMS_CLIENT_SECRET, "velvet-members-secret")
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().get()
        app.idleUntil { splash.isFinishing }
        // The sign-in Intent is read from the splash activity's own queue, whereas launch() reads
        // the application's.
        return Robolectric.buildActivity(NewCustomerLoginActivity::class.java, shadowOf(splash).nextStartedActivity).setup().get()
    }

    @Test
    fun aGuestsSettingsListTheStoresEntriesAndChatShowsItsScript() {
        val settings = openSettings(app.launch())

        // shownTexts skips views that are not shown, so this is the guest's list, without the
        // account entries.
        assertEquals(listOf("Settings", "Language", "Terms and conditions", "Chat with us"), app.shownTexts(settings))
        val chat = tap(settings, R.id.textChat, CustomerCustomScriptActivity::class.java).findViewById<WebView>(R.id.scripts)
        // The chat screen must put the CHAT setting's value inside <head> of the HTML that it
        // loads with a base URL.
        assertTrue(shadowOf(chat).lastLoadDataWithBaseURL.data.contains("<head>" + setting(CustomerSettingsFragment.CHAT).value + "</head>"))
    }

    @Test
    fun aSignedInCustomerAlsoSeesHerAccountsEntriesUntilSheSignsOut() {
        // Sign-in goes through the login form itself; once the login activity finishes, the main
        // screen is built from the Intent it started.
        val login = membersSignIn()
        val form = login.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()
        form.findViewById<EditText>(R.id.editEmail).setText("tomas@velvet.example")
        form.findViewById<EditText>(R.id.editPassword).setText("tomas-pass-1")
        form.findViewById<View>(R.id.buttonSignIn).performClick()
        app.idleUntil { login.isFinishing }
        val main = Robolectric.buildActivity(NewMainActivity::class.java, shadowOf(login).nextStartedActivity).setup().get()

        val settings = openSettings(main)
        assertEquals(listOf("Settings", "Language", "Terms and conditions", "Chat with us", "Change password", "Delete account", "Sign out"),
            app.shownTexts(settings))
        // Sign-out must hide the account entries on the same open screen and leave the backend
        // with no sessions.
        settings.findViewById<View>(R.id.textSignOut).performClick()
        app.idleUntil { !settings.findViewById<View>(R.id.textSignOut).isShown }
        assertEquals(listOf("Settings", "Language", "Terms and conditions", "Chat with us"), app.shownTexts(settings))
        assertTrue(app.backend.customers.sessions.isEmpty())
    }

    @Test
    fun choosingALanguageStoresItAndHomeShowsItsTextsAfterResume() {
        val languages = tap(openSettings(app.launch()), R.id.textLanguage, CustomerMultilanguageActivity::class.java)
        val list = languages.findViewById<ViewGroup>(R.id.linearLanguages)
        assertEquals(listOf("English", "Français"), app.shownTexts(list))

        // The second row is Français. Picking it must store fr under languageCode and restart the
        // main screen with exactly NEW_TASK and CLEAR_TASK set.
        list.getChildAt(1).performClick()
        assertEquals("fr", preferences.getString(Constants.languageCode))
        val restart = shadowOf(languages).nextStartedActivity
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK, restart.flags)
        val main = Robolectric.buildActivity(NewMainActivity::class.java, restart).setup().get()
        val home = main.supportFragmentManager.findFragmentByTag("home")!!
        // Home's texts are read only once recyclerView1 is visible; Voir tout in place of View all
        // shows that the French texts are in use.
        app.idleUntil { home.view?.findViewById<View>(R.id.recyclerView1)?.visibility == View.VISIBLE }
        val shown = app.shownTexts(home.requireView())
        assertTrue(shown.contains("Voir tout"))
        assertTrue(!shown.contains("View all"))
    }

    @Test
    fun termsShowTheStoresTermsPageInTheWebView() {
        val link = setting(CustomerSettingsFragment.TERMS).value.toString()
        // The link is fetched directly first, so the WebView check below compares against a URL
        // that is known to serve the terms page.
        assertTrue(URL(link).readText().contains("<h1>Terms and Conditions</h1>"))

        val terms = tap(openSettings(app.launch()), R.id.textTerms, CustomerSideMenuWebViewActivity::class.java)
        assertEquals(link, shadowOf(terms.findViewById<WebView>(R.id._webViewCustomerTermsAndCondition)).lastLoadedUrl)
    }

    @Test
    fun theSignUpsTermsLinkShowsTheStoresTermsPage() {
        val login = membersSignIn()
        // textRegister puts the register form into the login activity's container; its terms link
        // opens Customer_TermsAndCondition, not the activity that the settings' terms entry opens.
        login.supportFragmentManager.findFragmentById(R.id.container)!!.requireView().findViewById<View>(R.id.textRegister).performClick()
        app.idleUntil { login.supportFragmentManager.findFragmentById(R.id.container) is CustomerRegisterFragment }
        val register = login.supportFragmentManager.findFragmentById(R.id.container)!!.requireView()

        val terms = tap(register, R.id.textTerms, Customer_TermsAndCondition::class.java)
        assertEquals(setting(CustomerSettingsFragment.TERMS).value, shadowOf(terms.findViewById<WebView>(R.id.webView)).lastLoadedUrl)
    }
}
