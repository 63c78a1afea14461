/*
 * Drives the map screen from an open order's details. The test signs in, opens the order from its
 * home card, taps an address, and then feeds GPS fixes through the LocationManager shadow. Each
 * fix should move the camera to frame the driver together with the chosen address and post a
 * bearing to the backend. Fixes are paced by the concept's location TTL, and leaving the map
 * removes its location listener. The camera is read by asking the SupportMapFragment for its
 * GoogleMap after the looper settles.
 */
package com.midenix.driver_android.drivernew.features.map

import android.Manifest
import android.location.Location
import android.location.LocationManager
import android.os.SystemClock
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.midenix.driver_android.AppRun
import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MapTest {

    @After
    fun tearDown() = AppRun.close()

    private val locations get() = shadowOf(AppRun.app.getSystemService(LocationManager::class.java))

    /**
     * Signs in, opens Khalid Nasser's order (1002) from its home card, taps [address] on its details and waits until the
     * map screen listens for fixes.
     */
    private fun openMap(address: Int): MapActivity {
        AppRun.backend()
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val list = AppRun.signIn().findViewById<RecyclerView>(R.id.list)
        AppRun.until { list.childCount > 0 }
        list.children.first { "Khalid Nasser" in AppRun.texts(it) }.findViewById<View>(R.id.moreDetails).performClick()
        val details = AppRun.next() as OpenOrderDetailsActivity
        AppRun.until { details.viewModel.order != null }
        // Snapshot of the listeners registered before the tap, so the wait below can tell the
        // map's new listener from those that home and details already hold.
        val listening = locations.locationUpdateListeners.toList()
        details.findViewById<View>(address).performClick()
        val map = AppRun.next() as MapActivity
        // Returns only after the map has registered its listener, so fixes sent afterwards reach
        // it.
        AppRun.until { locations.locationUpdateListeners.any { it !in listening } }
        return map
    }

    private fun fix(latitude: Double, longitude: Double) {
        val location = Location(LocationManager.GPS_PROVIDER).also {
            // Stamped with the current elapsed-realtime clock, so a fix sent after settle(30_000)
            // is 30 s newer than the one before it.
            it.latitude = latitude; it.longitude = longitude; it.elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
        }
        locations.simulateLocation(location)
        AppRun.settle()
    }

    private fun MapActivity.assertCamera(latitude: Double, longitude: Double) {
        var map: GoogleMap? = null
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { map = it }
        AppRun.settle()
        val target: LatLng = map!!.cameraPosition.target
        assertEquals(latitude, target.latitude, 1e-9)
        assertEquals(longitude, target.longitude, 1e-9)
    }

    @Test
    fun customerAddressShowsDriverAndCustomerFollowingEachFix() {
        val map = openMap(R.id.customerAddress)
        assertEquals(map.getString(R.string.customer_address), map.findViewById<TextView>(R.id.title).text)
        // The camera frames the driver and the customer's address (24.79, 46.63) from the first fix on.
        fix(24.71, 46.67)
        // The camera targets the midpoint of the driver and the address: (24.71+24.79)/2 = 24.75
        // and (46.67+46.63)/2 = 46.65.
        map.assertCamera(24.75, 46.65)
        // The first fix is also posted to the backend as a bearing, with lat and long as strings.
        assertTrue(BackendServer.bearings.any { it["lat"].asString == "24.71" && it["long"].asString == "46.67" })
        AppRun.settle(30_000) // the concept's location TTL: one fix each 30 s
        fix(24.75, 46.61)
        // (24.75+24.79)/2 = 24.77 and (46.61+46.63)/2 = 46.62, so the second fix moved the camera.
        map.assertCamera(24.77, 46.62)
        map.findViewById<View>(R.id.closeLayout).performClick()
        assertTrue(AppRun.back() is OpenOrderDetailsActivity)
    }

    @Test
    fun leavingTheMapStopsItsFixes() {
        val map = openMap(R.id.customerAddress)
        val listening = locations.locationUpdateListeners.toList()
        assertTrue(AppRun.back() is OpenOrderDetailsActivity)
        assertTrue(map.isDestroyed)
        // Exactly one listener, the map's, is gone; home and details keep theirs.
        assertEquals(listening.size - 1, locations.locationUpdateListeners.size)
    }

    @Test
    fun storeAddressShowsTheStore() {
        val map = openMap(R.id.storeAddress)
        assertEquals(map.getString(R.string.store_address), map.findViewById<TextView>(R.id.title).text)
        // Solo Grill Malqa stands at (24.812, 46.611).
        fix(24.71, 46.67)
        // Midpoint with the store: (24.71+24.812)/2 = 24.761 and (46.67+46.611)/2 = 46.6405.
        map.assertCamera(24.761, 46.6405)
    }
}
