/*
 * Checks that the store configuration fetched by AmsServices().getDefaultData() follows the AMS
 * client id and secret stored in NewSharedPreference. The first test stores the fetched
 * configuration as selectedNewStore, re-initialises the preferences and reads the theme back, so
 * it covers both the fetch and the stored JSON round trip. The second test shows that a different
 * client id and secret select a different store's theme.
 */
package com.velvemex.app234724.Mvvm.services

import com.velvemex.app234724.Mvvm.utils.Constants
import com.velvemex.app234724.Mvvm.utils.NewSharedPreference
import com.velvemex.app234724.R
import com.velvemex.app234724.RunningApp
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class AmsServicesTest {
    @get:Rule
    val app = RunningApp()

    @Test
    fun storeConfigurationIsFetchedAndKeptAsSelectedStore() {
        val context = RuntimeEnvironment.getApplication()
        NewSharedPreference.getInstance().putString(Constants.AMS_CLIENT_ID, context.getString(R.string.ams_client_id))
        NewSharedPreference.getInstance().putString(Constants.AMS_CLIENT_SECRET, context.getString(R.string.ams_client_secret))
        // blockingGet makes the fetch synchronous, so the value is stored before the preferences
        // are initialised again and read.
        NewSharedPreference.getInstance().selectedNewStore = AmsServices().getDefaultData().blockingGet()

        NewSharedPreference.init(RuntimeEnvironment.getApplication()) // read back from the stored JSON
        val theme = NewSharedPreference.getInstance().selectedNewStore!!.theme!!
        assertEquals("#37474F", theme.base_style!!.header_primary_color)
        assertEquals(1, theme.app_settings!!.general_settings!!.guest_browsing_allowed_bool)
        assertEquals(5, theme.app_settings.app_bottom_menu!!.bottom_menu_items!!.size)
        // Unlike guest_browsing_allowed_bool, which is compared as an Int, this flag is compared
        // as the string "0", and it is reached through the getter methods rather than properties.
        assertEquals("0", theme.getApp_settings().getCms_settings().enable_web_view_interface_bool)
    }

    @Test
    fun theClientHeadersSelectTheAppsOwnStore() {
        NewSharedPreference.getInstance().putString(Constants.AMS_CLIENT_ID, "velvet-members")
        NewSharedPreference.getInstance().putString(Constants.AMS_CLIENT_SECRET, "velvet-members-secret")

        val theme = AmsServices().getDefaultData().blockingGet().theme!!
        assertEquals("Velvet Members", theme.base_style!!.header_app_name)
        assertEquals(0, theme.app_settings!!.general_settings!!.guest_browsing_allowed_bool)
    }
}
