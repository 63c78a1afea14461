/*
 * Exercises LoginActivity against the local backend. A valid sign-in activates the driver, stores
 * a session with a user and a concept, and opens home. Blank fields and a wrong password raise
 * alerts in the screen's language and store no session. The segmented toggle stores the other
 * language and starts a new login screen. A sign-in that finishes while the screen is paused holds
 * home back until resume. A backend seeded without concepts ends in the generic error. Session and
 * language are read back through a UsersLocalSourceImpl built from the same preferences and Gson
 * providers the app's modules use.
 */
package com.midenix.driver_android.drivernew.features.login

import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import co.ceryle.segmentedbutton.SegmentedButtonGroup
import com.midenix.driver_android.AppRun
import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.di.NetworkModule
import com.midenix.driver_android.drivernew.di.StorageModule
import com.midenix.driver_android.drivernew.features.home.HomeActivity
import com.midenix.driver_android.drivernew.local.users.UsersLocalSourceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File

@RunWith(RobolectricTestRunner::class)
class LoginTest {

    /**
     * A getter, so each read builds a new source over the shared preferences and sees whatever the
     * app has written since the last read.
     */
    private val store get() = UsersLocalSourceImpl(StorageModule().providesSharedPreferences(AppRun.app), NetworkModule().providesGson())

    /** Starts the app past the first-run language pick, up to the login screen. */
    private fun loginFromStart(): LoginActivity {
        AppRun.backend()
        // With the first-run language pick marked done, launch opens login instead of the language
        // screen.
        store.setPreLanguageChangeDone(true)
        AppRun.launch()
        return AppRun.next() as LoginActivity
    }

    /** Fills the form, taps Log in and returns the alert the screen shows. */
    private fun alertFor(login: LoginActivity, username: String, password: String): String {
        login.findViewById<EditText>(R.id.username).setText(username)
        login.findViewById<EditText>(R.id.password).setText(password)
        Thread.sleep(400) // taps are throttled to one per 400 ms
        login.findViewById<View>(R.id.loginButton).performClick()
        // The alert can appear after the click returns, so the helper waits for a showing dialog.
        // Dismissing it before reading its message makes the next call wait for a new dialog
        // rather than find this one.
        AppRun.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        return ShadowDialog.getLatestDialog().run { dismiss(); findViewById<TextView>(android.R.id.message).text.toString() }
    }

    @Test
    fun signInActivatesTheDriverStoresTheSessionAndOpensHome() {
        val login = loginFromStart()
        login.findViewById<EditText>(R.id.username).setText("omar.driver")
        login.findViewById<EditText>(R.id.password).setText("driver-pass")
        // No sleep is needed because this is the first tap on a new screen.
        login.findViewById<View>(R.id.loginButton).performClick()
        // The backend takes PATCH employees/7 only with "Bearer <token>" of this login, so home opens only if it did.
        assertTrue(AppRun.next(10_000) is HomeActivity)
        // The ids are the seeded employee 7 that the PATCH went to and concept 3, read back from
        // the stored session.
        val session = store.getSession().blockingGet()
        assertEquals("7", session.user!!.id)
        assertEquals("active", session.user!!.attributes.status)
        assertEquals("3", session.concept!!.id)
    }

    @Test
    fun emptyFieldsShowTheirAlertInTheScreenLanguage() {
        val login = loginFromStart()
        assertEquals("يرجى إدخال اسم المستخدم", alertFor(login, "", "driver-pass"))
        assertEquals("يرجى إدخال كلمة المرور", alertFor(login, "omar.driver", ""))

        // Changing the stored language and opening a new login screen checks that the alerts
        // follow the stored language without relaunching the app.
        store.setLanguage("en")
        val english = AppRun.open(Intent(AppRun.app, LoginActivity::class.java)) as LoginActivity
        assertEquals("Please enter your username", alertFor(english, "", "driver-pass"))
        assertEquals("Please enter your password", alertFor(english, "omar.driver", ""))
    }

    @Test
    fun wrongPasswordShowsTheBackendDetailAndStoresNoSession() {
        val login = loginFromStart()
        // The alert carries the backend's detail text, so it is in Arabic here, and the screen
        // stays on login.
        assertEquals("اسم المستخدم أو كلمة المرور غير صحيحة", alertFor(login, "omar.driver", "wrong"))
        assertTrue(AppRun.current is LoginActivity)
        assertNull(store.getSession().blockingGet().user)
    }

    @Test
    fun languageToggleStartsAtTheCurrentLanguageAndRestartsTheScreenInTheOther() {
        val arabic = loginFromStart()
        val segments = arabic.findViewById<SegmentedButtonGroup>(R.id.clockInOrOutSegmented)
        assertEquals(View.LAYOUT_DIRECTION_RTL, arabic.binding.root.layoutDirection)
        // The first segment shows the current language and is selected; lines further down expect
        // English first after the switch, so the segments are ordered current language first.
        assertEquals("عربي" to true, (segments.getChildAt(0) as TextView).let { it.text.toString() to it.isSelected })
        assertTrue(AppRun.screen().contains("تسجيل الدخول"))

        // The second segment holds the other language; tapping it stores "en" and starts a new
        // LoginActivity.
        segments.getChildAt(1).performClick()
        val english = AppRun.next() as LoginActivity
        assertEquals("en", store.getLanguage().blockingGet())
        assertEquals(View.LAYOUT_DIRECTION_LTR, english.binding.root.layoutDirection)
        val first = english.findViewById<ViewGroup>(R.id.clockInOrOutSegmented).getChildAt(0) as TextView
        assertEquals("English" to true, first.text.toString() to first.isSelected)
        assertTrue(AppRun.screen().contains("Log in"))
    }

    @Test
    fun aSignInThatEndsWhileTheScreenIsPausedOpensHomeOnResume() {
        AppRun.backend()
        // Built with Robolectric's controller so pause, stop, restart and resume can be driven by
        // hand.
        val screen = Robolectric.buildActivity(LoginActivity::class.java).setup()
        val login = screen.get()
        login.findViewById<EditText>(R.id.username).setText("omar.driver")
        login.findViewById<EditText>(R.id.password).setText("driver-pass")
        login.findViewById<View>(R.id.loginButton).performClick()
        // The driver switches away at once: the tap reaches the sign-in as the screen pauses, so its answers come later.
        screen.pause().stop()
        // The session is written while the screen is stopped; settling afterwards confirms that
        // nothing was started in the meantime.
        AppRun.until { store.getSession().blockingGet().user != null }
        AppRun.settle()
        assertNull(shadowOf(AppRun.app).peekNextStartedActivity())

        screen.restart().resume()
        AppRun.settle()
        assertEquals(HomeActivity::class.java.name, shadowOf(AppRun.app).nextStartedActivity?.component?.className)
        // The loading view is hidden once home has been started on resume.
        assertFalse(login.findViewById<View>(R.id.loading).isShown)
        screen.pause().stop().destroy()
    }

    @Test
    fun aDriverWithoutAConceptGetsTheErrorAlertAndStaysOnLogin() {
        val seed = File.createTempFile("seed", ".json").apply {
            writeText(File("stubs/backend/seed.json").readText()
                .replace("\"concepts\": [{\"id\": \"3\", \"label\": \"Solo Grill\", \"key\": \"solo-grill\"}]", "\"concepts\": []"))
        }
        // The property is set only around loginFromStart, which starts the backend; finally clears
        // it, so later tests get the default seed even if start-up throws.
        System.setProperty("driver.backend.seed", seed.path)
        val login = try {
            loginFromStart()
        } finally {
            System.clearProperty("driver.backend.seed")
        }
        // Without a concept, the sign-in ends in the app's generic error string rather than a
        // backend detail, and no user is stored.
        assertEquals(login.getString(R.string.generic_error), alertFor(login, "omar.driver", "driver-pass"))
        assertTrue(AppRun.current is LoginActivity)
        assertNull(store.getSession().blockingGet().user)
    }
}
