/*
 * Robolectric tests of the address update screen against a fresh backend. openUpdate signs in,
 * goes from the home list to an order's details and then to the update screen, and waits until
 * that screen registers its own location listener. It then gives the shadow geocoder one address
 * and sends a GPS fix so the address appears. The tests then either save and check that the
 * details reload the saved values, leave and check that the listener is dropped, or restart the
 * server so the save is refused and its message shown.
 */
package com.midenix.driver_android.drivernew.features.address

import android.Manifest
import android.app.Activity
import android.location.Address
import android.location.Geocoder
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.widget.TextView
import androidx.core.view.children
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.midenix.driver_android.AppRun
import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.util.Locale

@RunWith(RobolectricTestRunner::class)
class UpdateAddressTest {

    @After
    fun tearDown() = AppRun.close()

    /**
     * Signs in, opens Khalid Nasser's order (1002) from its home card, taps "edit this" and, once the screen listens for
     * fixes, lets the first fix, at (24.75, 46.65), be geocoded to King Fahd Rd 100.
     */
    private fun openUpdate(): UpdateAddressActivity {
        AppRun.backend()
        // Fine location is granted up front so that the screens' location requests are allowed.
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val list = AppRun.signIn().findViewById<RecyclerView>(R.id.list)
        AppRun.until { list.childCount > 0 }
        list.children.first { "Khalid Nasser" in AppRun.texts(it) }.findViewById<View>(R.id.moreDetails).performClick()
        val details = AppRun.next() as OpenOrderDetailsActivity
        AppRun.until { details.viewModel.order != null }
        val locations = shadowOf(AppRun.app.getSystemService(LocationManager::class.java))
        // The listeners present before the update screen opens, so the wait below can spot the one
        // that screen adds.
        val listening = locations.locationUpdateListeners.toList()
        details.findViewById<View>(R.id.editThis).performClick()
        val screen = AppRun.next() as UpdateAddressActivity
        AppRun.until { locations.locationUpdateListeners.any { it !in listening } }
        // The view model's private geocoder is read by reflection so its shadow can be told which
        // address to return.
        val geocoder = UpdateAddressViewModel::class.java.getDeclaredField("geocoder")
            .also { it.isAccessible = true }.get(screen.viewModel) as Geocoder
        shadowOf(geocoder).setFromLocation(listOf(Address(Locale.US).apply {
            setAddressLine(0, "King Fahd Rd 100"); locality = "Riyadh"; postalCode = "12250"; countryName = "Saudi Arabia"
        }))
        val location = Location(LocationManager.GPS_PROVIDER).also { it.latitude = 24.75; it.longitude = 46.65 }
        locations.simulateLocation(location)
        // Waits for the fix to pass through the geocoder and reach the address field.
        AppRun.until { screen.findViewById<TextView>(R.id.addressName).text.toString() == "King Fahd Rd 100" }
        return screen
    }

    @Test
    fun updateSavesTheAddressAndTheDetailsReloadIt() {
        val screen = openUpdate()
        screen.findViewById<View>(R.id.addressUpdate).performClick()
        AppRun.until { screen.findViewById<View>(R.id.updateStatusLayout).isShown }
        // The screen gets two seconds of settling after the status layout appears, after which it
        // must be finishing with RESULT_OK.
        AppRun.settle(2000)
        assertTrue(screen.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(screen).resultCode)
        val details = AppRun.back() as OpenOrderDetailsActivity
        AppRun.until { "King Fahd Rd 100" in AppRun.screen() }
        val saved = details.viewModel.order!!.customerAddress!!.attributes!!
        // The fix's coordinates come back as strings, alongside the postal code and city from the
        // geocoded address.
        assertEquals(listOf("24.75", "46.65", "12250", "Riyadh"), listOf(saved.lat, saved.lng, saved.postalCode, saved.city))
    }

    @Test
    fun leavingTheScreenStopsItsFixes() {
        val screen = openUpdate()
        val locations = shadowOf(AppRun.app.getSystemService(LocationManager::class.java))
        // Taken after openUpdate, so this snapshot already includes the update screen's listener.
        val listening = locations.locationUpdateListeners.toList()
        assertTrue(AppRun.back() is OpenOrderDetailsActivity)
        assertTrue(screen.isDestroyed)
        // Exactly one listener, the update screen's, must be gone once that screen is destroyed.
        assertEquals(listening.size - 1, locations.locationUpdateListeners.size)
    }

    @Test
    fun refusedUpdateShowsTheServersMessageAndStays() {
        val screen = openUpdate()
        BackendServer.start() // the server starts over and no longer knows the driver's session
        screen.findViewById<View>(R.id.addressUpdate).performClick()
        AppRun.until { ShadowDialog.getLatestDialog()?.isShowing == true }
        // The dialog shows the server's refusal message as returned.
        assertEquals("غير مصرح", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        AppRun.settle(2000)
        // Even after two seconds, a refused save neither finishes the screen nor shows the status
        // layout.
        assertFalse(screen.isFinishing)
        assertFalse(screen.findViewById<View>(R.id.updateStatusLayout).isShown)
    }
}
