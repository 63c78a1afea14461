/*
 * Covers SettingsActivity opened from home's menu after the seeded driver signs in. The tests
 * check the greeting and clock status, clocking out and in (status, colour and home's restarted
 * GPS request), changes refused once the backend restarts, the language switch restarting home,
 * logout unregistering the device and opening login, closed orders, and a logout that finishes
 * while paused. Checks read the stored session through a UsersLocalSourceImpl over the app's
 * preferences, the chosen segment from the view tree, and alerts from ShadowDialog. openSettings
 * sets url and home, so the tests that use them must call it first.
 */
package com.midenix.driver_android.drivernew.features.settings

import android.Manifest
import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import backend.BackendServer
import com.midenix.driver_android.AppRun
import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.di.NetworkModule
import com.midenix.driver_android.drivernew.di.StorageModule
import com.midenix.driver_android.drivernew.features.corders.ClosedOrdersActivity
import com.midenix.driver_android.drivernew.features.home.HomeActivity
import com.midenix.driver_android.drivernew.features.login.LoginActivity
import com.midenix.driver_android.drivernew.local.users.UsersLocalSourceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class SettingsTest {

    /**
     * A getter, so that each use reads the preferences as they are at that moment.
     */
    private val storage get() = UsersLocalSourceImpl(StorageModule().providesSharedPreferences(AppRun.app), NetworkModule().providesGson())
    /**
     * Re-read on every access, so assertions see the latest stored user and status.
     */
    private val session get() = storage.getSession().blockingGet()

    private lateinit var home: Activity
    private lateinit var url: String

    @After
    fun tearDown() = AppRun.close()

    /** Signs the seeded driver in (in [language]), lets home store the concept and register the device, taps home's menu. */
    private fun openSettings(language: String = "ar"): Activity {
        // AppRun.backend() returns the backend's base URL, kept for the direct DELETE request in
        // the logout test.
        url = AppRun.backend()
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // Stored before sign-in so that home and settings open in this language.
        storage.setLanguage(language).blockingGet()
        home = AppRun.signIn()
        // Waits until home has stored the concept and a registered device id, so settings opens
        // with both in place and logout has a device to unregister.
        AppRun.until { session.let { it.concept != null && it.registerDeviceId != null } }
        home.findViewById<View>(R.id.menu).performClick()
        return AppRun.next().also { assertTrue(it is SettingsActivity) }
    }

    private fun segments() = AppRun.current.findViewById<ViewGroup>(R.id.clockInOrOutSegmented)

    /** The text of the segment shown as chosen. */
    private fun chosen() = segments().let { group ->
        (0 until group.childCount).map { group.getChildAt(it) }.single { it.isSelected }.let { (it as TextView).text.toString() }
    }

    private fun tapSegment(text: String) {
        val group = segments()
        (0 until group.childCount).map { group.getChildAt(it) as TextView }.single { it.text == text }.performClick()
        // Gives the status request and the redraw a second to finish.
        AppRun.settle(1000)
    }

    /**
     * Every dialog shown so far, not only the latest, so an empty list proves that none appeared.
     */
    private fun alerts() = ShadowDialog.getShownDialogs().map { it.findViewById<TextView>(android.R.id.message).text.toString() }

    private fun color(id: Int) = AppRun.app.getColor(id)

    @Test
    fun showsTheDriversNameStatusAndLanguage() {
        val settings = openSettings()
        val screen = AppRun.screen()
        assertTrue(screen, screen.contains("مرحبا، Omar Haddad | أنت الآن داخل الدوام"))
        assertEquals("داخل الدوام", chosen())
        // Clocked in tints the group's background app_orange; clocked out uses ddd, as checked
        // below.
        assertEquals(color(R.color.app_orange), (segments().background as ColorDrawable).color)
        assertEquals("English", settings.findViewById<TextView>(R.id.languageLabel).text)
    }

    @Test
    fun clockingOutAndInChangesTheStatusAndRestartsHomesLocation() {
        openSettings()
        tapSegment("خارج الدوام")
        assertEquals("inactive", session.user!!.attributes.status)
        assertTrue(AppRun.screen().contains("أنت الآن خارج الدوام"))
        assertEquals(color(R.color.ddd), (segments().background as ColorDrawable).color)

        val gps = shadowOf(AppRun.app.getSystemService(Context.LOCATION_SERVICE) as LocationManager)
        // Home's request captured before clocking in; assertNotSame afterwards shows that home
        // registered a new GPS request.
        val before = gps.getLegacyLocationRequests(LocationManager.GPS_PROVIDER).single()
        tapSegment("داخل الدوام")
        assertEquals("active", session.user!!.attributes.status)
        assertTrue(AppRun.screen().contains("أنت الآن داخل الدوام"))
        assertEquals("داخل الدوام", chosen())
        assertNotSame(before, gps.getLegacyLocationRequests(LocationManager.GPS_PROVIDER).single())
        assertTrue(alerts().isEmpty())
    }

    @Test
    fun refusedClockOutShowsTheAlertAndStaysClockedIn() {
        openSettings()
        BackendServer.start() // the backend starts over: the session's token is no longer valid
        tapSegment("خارج الدوام")
        assertEquals(listOf("Unauthenticated"), alerts())
        assertEquals("داخل الدوام", chosen())
        assertEquals(color(R.color.app_orange), (segments().background as ColorDrawable).color)
        assertEquals("active", session.user!!.attributes.status)
    }

    @Test
    fun refusedClockInShowsTheAlertAndStaysClockedOut() {
        openSettings("en")
        // Clocking out happens while the token still holds; only the clock-in after the restart is
        // refused.
        tapSegment("Clocked out")
        BackendServer.start()
        tapSegment("Clocked in")
        assertEquals(listOf("Unauthenticated"), alerts())
        // The selection and colour fall back to clocked out, and the stored status stays inactive.
        assertEquals("Clocked out", chosen())
        assertEquals(color(R.color.ddd), (segments().background as ColorDrawable).color)
        assertEquals("inactive", session.user!!.attributes.status)
    }

    @Test
    fun changingTheLanguageRestartsHomeInIt() {
        val settings = openSettings()
        // From Arabic, the label switches to English: it stores "en", finishes settings and starts
        // a new home.
        settings.findViewById<View>(R.id.languageLabel).performClick()
        val restarted = AppRun.next()
        assertTrue(restarted is HomeActivity)
        assertTrue(settings.isFinishing)
        assertEquals("en", storage.getLanguage().blockingGet())
        // Reads the direction from the content view's first child, which is the root of home's
        // layout.
        assertEquals(View.LAYOUT_DIRECTION_LTR, restarted.findViewById<ViewGroup>(android.R.id.content).getChildAt(0).layoutDirection)
        assertTrue(AppRun.screen(), AppRun.screen().contains("Clocked in"))
    }

    @Test
    fun logoutUnregistersTheDeviceAndOpensLogin() {
        val settings = openSettings()
        // Device id and token are taken before logout clears the session, so the deletion can be
        // checked afterwards.
        val (device, token) = session.let { it.registerDeviceId!! to it.user!!.attributes.token }
        settings.findViewById<View>(R.id.logout).performClick()
        assertTrue(AppRun.next() is LoginActivity)
        assertTrue(settings.isFinishing)
        assertNull(session.user)
        val again = (URL(url + "employees/devices/$device").openConnection() as HttpURLConnection).apply {
            requestMethod = "DELETE"
            setRequestProperty("Authorization", "Bearer $token")
            setRequestProperty("Solo-Concept", "solo-grill")
        }
        // Logout already deleted the device, so a second DELETE with the same token and concept
        // header gets 404.
        assertEquals(404, again.responseCode)
    }

    @Test
    fun logoutWithoutARegisteredDeviceStillOpensLogin() {
        val settings = openSettings()
        // Clearing the stored device id sends logout down the path with no device to unregister;
        // login must still open.
        storage.setSession(session.apply { registerDeviceId = null }).blockingGet()
        settings.findViewById<View>(R.id.logout).performClick()
        assertTrue(AppRun.next() is LoginActivity)
        assertNull(session.user)
    }

    @Test
    fun closedOrdersOpenAndCloseReturnsHome() {
        val settings = openSettings()
        settings.findViewById<View>(R.id.closedOrders).performClick()
        assertTrue(AppRun.next() is ClosedOrdersActivity)
        AppRun.until { AppRun.screen().contains("Sara Ali") }
        // Back from closed orders returns to the same settings instance.
        assertTrue(AppRun.back() === settings)
        settings.findViewById<View>(R.id.close).performClick()
        AppRun.settle()
        assertTrue(settings.isFinishing)
        assertFalse(home.isFinishing)
        // Close finishes settings without starting another screen, and home stays alive.
        assertNull(shadowOf(AppRun.app).nextStartedActivity)
    }

    @Test
    fun logoutThatEndsWhileTheScreenIsPausedOpensLoginOnResume() {
        AppRun.backend()
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        AppRun.signIn()
        AppRun.until { session.let { it.concept != null && it.registerDeviceId != null } }
        // Built by hand so its lifecycle can be paused right after the logout tap.
        val settings = Robolectric.buildActivity(SettingsActivity::class.java).setup()
        AppRun.settle()
        settings.get().findViewById<View>(R.id.logout).performClick()
        // The driver switches away at once: the tap reaches the logout as the screen pauses, so its answers come later.
        settings.pause().stop()
        AppRun.until { session.user == null }
        AppRun.settle()
        // Drains the started intents in order; called twice, it shows none before resume and
        // exactly one login afterwards.
        val started = { generateSequence { shadowOf(AppRun.app).nextStartedActivity }.mapNotNull { it.component?.className }.toList() }
        assertEquals(emptyList<String>(), started())

        settings.restart().resume()
        AppRun.settle()
        assertEquals(listOf(LoginActivity::class.java.name), started())
        settings.pause().stop().destroy()
    }
}
