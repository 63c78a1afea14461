package com.midenix.driver_android

import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/**
 * The app's start (README): the Application from the manifest, the launcher activity from its MAIN/LAUNCHER intent and
 * each screen it opens, against the backend stand-in, until the screen settles; then prints that screen. Not a test:
 * the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner::class)
class AppStart {

    @Test
    fun start() {
        println("backend stand-in at " + AppRun.backend())
        AppRun.launch()
        println("screen: " + AppRun.screen())
        while (runCatching { AppRun.next() }.isSuccess) println("screen: " + AppRun.screen())
    }
}
