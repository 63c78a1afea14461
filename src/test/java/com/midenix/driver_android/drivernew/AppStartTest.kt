package com.midenix.driver_android.drivernew

import com.midenix.driver_android.AppRun
import com.midenix.driver_android.drivernew.features.languagechange.LanguageChangeActivity
import com.midenix.driver_android.drivernew.features.splash.SplashActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @Test
    fun startsAtTheSplashThenTheLanguagePick() {
        AppRun.backend()
        assertTrue(AppRun.launch() is SplashActivity)
        assertTrue(AppRun.next() is LanguageChangeActivity)
    }
}
