/*
 * Drives the first-run onboarding. Each continue tap should advance the pager and move the
 * selected indicator dot, and the last page relabels the button and opens login. Skip opens login
 * directly. Taps on continue are throttled, so the test sleeps between them.
 */
package com.midenix.driver_android.drivernew.features.landing

import android.content.Intent
import android.view.View
import android.widget.TextView
import com.midenix.driver_android.AppRun
import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.features.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LandingTest {

    /**
     * Selected state of the three dots in page order; for example, [false, true, false] while the
     * second page shows.
     */
    private fun dots(screen: LandingActivity) =
        listOf(R.id.indicator1, R.id.indicator2, R.id.indicator3).map { screen.findViewById<View>(it).isSelected }

    @Test
    fun continueWalksTheThreePagesAndDoneOpensLogin() {
        AppRun.backend()
        AppRun.launch()
        // Launch lands on the language pick, and its continue button leads to the onboarding
        // screen.
        AppRun.next().findViewById<View>(R.id.continueText).performClick()
        val onboarding = AppRun.next() as LandingActivity
        val button = onboarding.findViewById<TextView>(R.id.continueText)
        assertEquals(listOf(true, false, false), dots(onboarding))
        assertTrue(AppRun.screen().contains("متابعة"))

        button.performClick()
        // Lets the page change finish before the pager index and the dots are read.
        AppRun.settle(500)
        assertEquals(1, onboarding.binding.viewPager.currentItem)
        assertEquals(listOf(false, true, false), dots(onboarding))

        Thread.sleep(400) // taps are throttled to one per 400 ms
        button.performClick()
        AppRun.settle(500)
        assertEquals(listOf(false, false, true), dots(onboarding))
        assertEquals("تم", button.text.toString())
        assertTrue(AppRun.screen().contains("ابق على تواصل"))

        // Without this sleep the tap would fall inside the throttle window of the previous tap and
        // login would not open.
        Thread.sleep(400)
        button.performClick()
        assertTrue(AppRun.next() is LoginActivity)
    }

    @Test
    fun skipOpensLogin() {
        AppRun.backend()
        AppRun.open(Intent(AppRun.app, LandingActivity::class.java)).findViewById<View>(R.id.skipText).performClick()
        assertTrue(AppRun.next() is LoginActivity)
    }
}
