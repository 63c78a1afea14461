/*
 * Robolectric tests of where SplashActivity sends the driver, using the AppRun helpers to start
 * the backend, launch the app, pass time and read the next started activity. The first test reuses
 * one app across three launches. With fresh storage the splash waits, then opens the language
 * picker. Once the language flag is stored it opens login. After AppRun.signIn it opens home. The
 * second test checks that a splash whose delay ran out while stopped routes only once it is
 * resumed.
 */
package com.midenix.driver_android.drivernew.features.splash

import com.midenix.driver_android.AppRun
import com.midenix.driver_android.drivernew.di.NetworkModule
import com.midenix.driver_android.drivernew.di.StorageModule
import com.midenix.driver_android.drivernew.features.home.HomeActivity
import com.midenix.driver_android.drivernew.features.languagechange.LanguageChangeActivity
import com.midenix.driver_android.drivernew.features.login.LoginActivity
import com.midenix.driver_android.drivernew.local.users.UsersLocalSourceImpl
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    @Test
    fun routesToTheLanguagePickOnFirstRunThenLoginWithoutUserThenHomeWithOne() {
        AppRun.backend()
        assertTrue(AppRun.launch() is SplashActivity)
        AppRun.settle(1400) // 1.7 s after the start: still the splash
        // No activity has been started yet, so the splash has not routed before its delay ends.
        assertNull(shadowOf(AppRun.app).peekNextStartedActivity())
        assertTrue(AppRun.next() is LanguageChangeActivity)

        // Writes the flag through the same preferences and Gson providers the app uses, so the
        // next launch reads it.
        UsersLocalSourceImpl(StorageModule().providesSharedPreferences(AppRun.app), NetworkModule().providesGson())
            .setPreLanguageChangeDone(true)
        AppRun.launch()
        assertTrue(AppRun.next() is LoginActivity)

        AppRun.signIn()
        AppRun.launch()
        assertTrue(AppRun.next() is HomeActivity)
    }

    @Test
    fun routesOnResumeWhenTheDelayEndedInTheBackground() {
        AppRun.backend()
        // The splash is paused and stopped right after setup, before its delay can end.
        val splash = Robolectric.buildActivity(SplashActivity::class.java).setup().pause().stop()
        AppRun.settle(2500)
        // The delay has passed while the activity was stopped, yet nothing was started.
        assertNull(shadowOf(AppRun.app).peekNextStartedActivity())

        splash.restart().resume()
        AppRun.settle()
        assertEquals(LanguageChangeActivity::class.java.name, shadowOf(AppRun.app).nextStartedActivity?.component?.className)
        splash.pause().stop().destroy()
    }
}
