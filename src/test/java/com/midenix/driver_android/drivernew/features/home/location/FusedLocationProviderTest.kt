/*
 * Checks that FusedLocationProvider, connected with an interval in seconds, asks the
 * LocationManager for GPS updates at that interval in milliseconds and passes fixes to its
 * LocationResultCallback on the main looper. Fixes are simulated through the Robolectric shadow,
 * and the main looper is idled after each one so that any posted callback runs before the next
 * fix. The expected list shows that a fix arriving sooner than the interval is dropped, and that
 * nothing arrives after disconnect.
 */
package com.midenix.driver_android.drivernew.features.home.location

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.Looper
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FusedLocationProviderTest {

    @Test
    fun deliversFixesOnTheMainThreadAtTheRequestedIntervalUntilDisconnected() {
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val manager = shadowOf(app.getSystemService(LocationManager::class.java))
        val received = mutableListOf<String>()
        val provider = FusedLocationProvider(app)
        provider.setLocationResultCallback(object : FusedLocationProvider.LocationResultCallback {
            override fun getNewFusedLocation(location: Location?) {
                // Records the latitude together with the thread check, so one list assertion
                // covers both the value and the thread it was delivered on.
                received += "${location?.latitude} on main: ${Looper.myLooper() == Looper.getMainLooper()}"
            }
        })
        fun fix(latitude: Double, atSecond: Long) {
            manager.simulateLocation(Location(LocationManager.GPS_PROVIDER).apply {
                this.latitude = latitude
                longitude = 46.67
                time = atSecond * 1000
                // Both clocks are set from the same second, so the gaps are the same whichever
                // clock the provider reads: 110 is 10 s after 100 and is dropped, while 130 is 30
                // s after 100 and passes.
                elapsedRealtimeNanos = atSecond * 1_000_000_000
            })
            shadowOf(Looper.getMainLooper()).idle()
        }

        provider.connect(30)
        assertEquals(30_000L, manager.getLocationRequests(LocationManager.GPS_PROVIDER).single().intervalMillis)
        fix(24.70, 100)
        fix(24.71, 110) // sooner than the interval
        fix(24.72, 130)
        provider.disconnect()
        fix(24.73, 160)
        assertEquals(listOf("24.7 on main: true", "24.72 on main: true"), received)
    }
}
