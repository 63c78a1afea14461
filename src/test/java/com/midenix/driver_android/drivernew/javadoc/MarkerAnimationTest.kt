/*
 * Checks that MarkerAnimation.animateMarker moves a Marker from its current position to a new one
 * along LatLngInterpolator.Linear. Frames are delivered only as Robolectric's main looper clock is
 * advanced, and the position is read partway through and again at the end.
 */
package com.midenix.driver_android.drivernew.javadoc

import android.os.Looper
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class MarkerAnimationTest {

    @Test
    fun driverMarkerGlidesAlongTheLineAndEndsOnTheNewFix() {
        ShadowChoreographer.setPaused(true) // frames only as the clock advances, as on a device
        val start = LatLng(24.70, 46.60)
        val end = LatLng(24.80, 46.70)
        val marker = Marker(null, MarkerOptions().position(start))
        MarkerAnimation.animateMarker(marker, end, LatLngInterpolator.Linear())

        // Advances the clock in 100 ms steps so each step can deliver a frame, for example 500 ms
        // gives five steps.
        fun frames(millis: Long) = repeat((millis / 100).toInt()) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)) }
        frames(500)
        val midway = marker.position
        assertTrue("$midway", midway.latitude > start.latitude && midway.latitude < end.latitude)
        // Start and end differ by 0.10 in both latitude and longitude, so a linear path moves both
        // by the same amount at any fraction, for example +0.04 each at 0.4.
        assertEquals(midway.latitude - start.latitude, midway.longitude - start.longitude, 1e-9)
        frames(1000)
        assertEquals(end, marker.position)
    }
}
