/*
 * Follows the language screen shown on first launch. It opens in Arabic, laid out right to left.
 * Tapping English relabels it, flips the layout and swaps the check marks before anything is
 * confirmed. Continue stores the choice, so the onboarding and a later launch both come up in
 * English. The second launch goes straight to login, which shows that the language pick is not
 * shown again once it is done.
 */
package com.midenix.driver_android.drivernew.features.languagechange

import android.view.View
import android.widget.TextView
import com.midenix.driver_android.AppRun
import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.features.landing.LandingActivity
import com.midenix.driver_android.drivernew.features.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LanguageChangeTest {

    @Test
    fun englishIsPreviewedThenStoredAndTheOnboardingOpensInIt() {
        AppRun.backend()
        AppRun.launch()
        val pick = AppRun.next() as LanguageChangeActivity
        val title = pick.findViewById<TextView>(R.id.title1)
        assertEquals("يرجى اختيار اللغة", title.text.toString())
        assertEquals(View.LAYOUT_DIRECTION_RTL, pick.binding.root.layoutDirection)
        // Pairs the visibility of the Arabic and English marks so one assertion checks both;
        // Arabic is the marked one on first show.
        assertEquals(View.VISIBLE to View.GONE, pick.findViewById<View>(R.id.imageAR).visibility to pick.findViewById<View>(R.id.imageEng).visibility)

        pick.findViewById<View>(R.id.english).performClick()
        // Preview step: the texts and the layout direction change here, before continue stores
        // anything.
        AppRun.settle()
        assertEquals("Please pick a language", title.text.toString())
        assertEquals("Proceed", pick.findViewById<TextView>(R.id.continueText).text.toString())
        assertEquals(View.LAYOUT_DIRECTION_LTR, pick.binding.root.layoutDirection)
        assertEquals(View.GONE to View.VISIBLE, pick.findViewById<View>(R.id.imageAR).visibility to pick.findViewById<View>(R.id.imageEng).visibility)

        pick.findViewById<View>(R.id.continueText).performClick()
        val onboarding = AppRun.next() as LandingActivity
        assertEquals(View.LAYOUT_DIRECTION_LTR, onboarding.binding.root.layoutDirection)
        assertEquals("CONTINUE", onboarding.findViewById<TextView>(R.id.continueText).text.toString())

        // A second launch in the same process reads the stored language and the finished first
        // run, so it opens login in English.
        AppRun.launch()
        assertTrue(AppRun.next() is LoginActivity)
        assertTrue(AppRun.screen().contains("Log in"))
    }
}
