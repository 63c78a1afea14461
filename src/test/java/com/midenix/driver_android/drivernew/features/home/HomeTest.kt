/*
 * Drives the home screen against the test backend and the test runner's location manager, map and
 * dialogs. It covers order cards and their markers, card selection, countdowns, simulated GPS
 * locations and the bearings the backend records, and the clocked-in header. It also covers
 * realtime reloads, empty and failed fetches, FCM and concept data kept in the session,
 * remote-config keys, forced update, and the chat push when a second delivery starts. Most tests
 * sign in through home, which grants fine location first and waits until the cards are laid out.
 * Backend changes go through dispatch, realtime messages through publish, and session contents are
 * read back through UsersLocalSourceImpl over the screen's preferences.
 */
package com.midenix.driver_android.drivernew.features.home

import android.Manifest
import android.content.DialogInterface
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.location.LocationManager
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.google.gson.Gson
import com.google.gson.JsonParser
import com.midenix.driver_android.AppRun
import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.ably.Connection
import com.midenix.driver_android.drivernew.ably.interfaces.AblyCallback
import com.midenix.driver_android.drivernew.ext.toPx
import com.midenix.driver_android.drivernew.features.chat.ChatRun
import com.midenix.driver_android.drivernew.features.login.LoginActivity
import com.midenix.driver_android.drivernew.features.settings.SettingsActivity
import com.midenix.driver_android.drivernew.local.users.UsersLocalSourceImpl
import io.ably.lib.realtime.AblyRealtime
import io.ably.lib.realtime.ChannelStateListener
import io.ably.lib.types.ClientOptions
import io.ably.lib.types.Message
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import java.io.File
import java.net.HttpURLConnection
import java.net.URL

@RunWith(RobolectricTestRunner::class)
class HomeTest {

    /**
     * Seconds of simulated time, raised by 61 for each location. JUnit builds a new test instance
     * for each test, so every test starts from 0.
     */
    private var clock = 0L

    /** Signs the seeded driver in with location allowed and waits for today's cards. */
    private fun home(cards: Int = 2): HomeActivity {
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        val home = AppRun.signIn() as HomeActivity
        // Both laid-out children and adapter items must reach the count, so the wait does not end
        // on a half-built list.
        AppRun.until { list(home).childCount == cards && list(home).adapter?.itemCount == cards }
        return home
    }

    private fun list(home: HomeActivity): RecyclerView = home.binding.homeOrdersList.list
    private fun card(home: HomeActivity, position: Int): View = list(home).getChildAt(position)
    private fun names(home: HomeActivity) =
        (0 until list(home).childCount).map { card(home, it).findViewById<TextView>(R.id.customerName).text.toString() }
    /**
     * single fails if no marker, or more than one, carries the tag.
     */
    private fun marker(home: HomeActivity, tag: String) = home.markers!!.single { it.tag == tag }
    private fun store(home: HomeActivity) = UsersLocalSourceImpl(home.sharedPreferences, Gson())
    /**
     * Returns a depth-first list of the view and all its descendants, with the view itself first.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: listOf())
    private fun dialogs() = ShadowDialog.getShownDialogs().filterIsInstance<AlertDialog>()
    private fun message(dialog: AlertDialog) = dialog.findViewById<TextView>(android.R.id.message)!!.text.toString()

    /** A GPS fix a minute after the last one, so that every interval lets it through. */
    private fun fix(lat: Double, lng: Double) {
        // From 0, the first call stamps time 61 000 ms and elapsedRealtimeNanos 61 000 000 000,
        // and the second call 122 000 ms and 122 000 000 000.
        clock += 61
        shadowOf(AppRun.app.getSystemService(LocationManager::class.java)).simulateLocation(
            Location(LocationManager.GPS_PROVIDER).apply {
                latitude = lat; longitude = lng; time = clock * 1000; elapsedRealtimeNanos = clock * 1_000_000_000
            })
    }

    /** Changes an order's status on the backend as the store would, which publishes the change. */
    private fun dispatch(orderId: String, status: String) {
        fun post(path: String, body: String, token: String? = null): String {
            val connection = URL(System.getProperty(BackendServer.URL_PROPERTY) + path).openConnection() as HttpURLConnection
            connection.requestMethod = "POST"
            connection.doOutput = true
            connection.setRequestProperty("Content-Type", "application/json")
            // Only the authorised call carries the bearer token and the Solo-Concept header, and
            // login sends neither.
            token?.let { connection.setRequestProperty("Authorization", "Bearer $it"); connection.setRequestProperty("Solo-Concept", "solo-grill") }
            connection.outputStream.use { it.write(body.toByteArray()) }
            return connection.inputStream.bufferedReader().readText()
        }
        val (username, password) = BackendServer.credentials()
        val login = JsonParser.parseString(post("login", """{"username":"$username","password":"$password"}""")).asJsonObject
        // The token from data.attributes.token of the login reply authorises the status post.
        post("orders/$orderId/statuses", """{"order-status":"$status"}""", login["data"].asJsonObject["attributes"].asJsonObject["token"].asString)
    }

    /**
     * Sends an "order" message with the given data on channel solo-3.
     */
    private fun publish(data: String) =
        AblyRealtime(ClientOptions("")).channels.get("solo-3").publish("order", data)

    @Test
    fun todaysOpenOrdersShowAsCardsAndMarkersAndTheInfoWindowNavigatesToTheSelectedCustomer() {
        AppRun.backend()
        val home = home()
        assertEquals(listOf("Khalid Nasser", "Sara Ali"), names(home))
        val texts = AppRun.texts(card(home, 0))
        assertTrue(texts.toString(), texts.containsAll(listOf("Abu Bakr Rd 9", "Solo Grill Malqa")))
        // Markers come as a customer and then a branch for each order, in card order.
        assertEquals(listOf("customer1002", "branch4", "customer1001", "branch3"), home.markers!!.map { it.tag })
        // Only the first card's pair is visible, with its customer info window open.
        assertTrue(marker(home, "customer1002").isInfoWindowShown)
        assertTrue(marker(home, "branch4").isVisible)
        assertFalse(marker(home, "customer1001").isVisible || marker(home, "branch3").isVisible)

        // The info window listener is called directly, and the started intent must navigate to the
        // first card's customer.
        home.mMap.onInfoWindowClickListener.onInfoWindowClick(marker(home, "customer1002"))
        assertTrue(shadowOf(home).nextStartedActivity.dataString!!.endsWith("daddr=24.79,46.63"))
    }

    @Test
    fun aTappedCardIsHighlightedAndNavigatedToAndTappingItAgainShowsEveryBranch() {
        AppRun.backend()
        val home = home()
        // Tapping the second card moves it to the top and marks it selected.
        card(home, 1).findViewById<View>(R.id.main).performClick()
        AppRun.settle()
        assertEquals(listOf("Sara Ali", "Khalid Nasser"), names(home))
        assertEquals(listOf(true, false), (0..1).map { card(home, it).findViewById<View>(R.id.mainLayout).isSelected })
        assertTrue(marker(home, "customer1001").isInfoWindowShown && marker(home, "branch3").isVisible)
        assertFalse(marker(home, "customer1002").isVisible || marker(home, "branch4").isVisible)
        home.mMap.onInfoWindowClickListener.onInfoWindowClick(marker(home, "customer1001"))
        assertTrue(shadowOf(home).nextStartedActivity.dataString!!.endsWith("daddr=24.7,46.68"))

        // Tapping the selected card again clears every selection and shows both branches without
        // customers.
        card(home, 0).findViewById<View>(R.id.main).performClick()
        AppRun.settle()
        assertEquals(listOf(false, false), (0..1).map { card(home, it).findViewById<View>(R.id.mainLayout).isSelected })
        assertTrue(marker(home, "branch3").isVisible && marker(home, "branch4").isVisible)
        assertFalse(marker(home, "customer1001").isVisible || marker(home, "customer1002").isVisible)
        // The camera centres between the two coordinate pairs: (24.6948 + 24.812) / 2 = 24.7534
        // and (46.6853 + 46.611) / 2 = 46.64815.
        assertEquals(LatLng((24.6948 + 24.812) / 2, (46.6853 + 46.611) / 2).toString(), home.mMap.cameraPosition.target.toString())
    }

    @Test
    fun eachCardsCountdownRefreshesEverySecond() {
        AppRun.backend()
        val home = home()
        val countdown = { card(home, 0).findViewById<TextView>(R.id.promisedTime).text.toString() }
        val first = countdown()
        // Passes once the first card's promisedTime text differs from its first reading.
        AppRun.until { countdown() != first }
    }

    @Test
    fun fixesMoveTheDriverMarkerAndArePostedWhileClockedInAndTheLocationButtonRecentres() {
        AppRun.backend()
        val home = home()
        fix(24.71, 46.67)
        AppRun.settle()
        assertEquals(LatLng(24.71, 46.67), home.driverMarker!!.position)
        // The second card must show 1.50, in either Western or Arabic-Indic digits, once the
        // driver has a position.
        assertTrue(AppRun.texts(card(home, 1)).toString(), AppRun.texts(card(home, 1)).any { it.contains("1.50") || it.contains("١.٥٠") })

        val driver = home.driverMarker
        fix(24.73, 46.69)
        AppRun.settle(1500)
        assertSame(driver, home.driverMarker) // moved, not added again
        assertEquals(LatLng(24.73, 46.69), home.driverMarker!!.position)
        // The camera does not follow the driver's marker by itself.
        assertNotEquals(LatLng(24.73, 46.69), home.mMap.cameraPosition.target)
        AppRun.until { BackendServer.bearings.size == 2 }
        // While clocked in, the backend records one bearing per location, with lat and long read
        // as strings.
        assertEquals(listOf("24.71" to "46.67", "24.73" to "46.69"), BackendServer.bearings.map { it["lat"].asString to it["long"].asString })

        // After the location button is tapped, the next location recentres the camera on it.
        home.binding.locationTap.performClick()
        fix(24.75, 46.7)
        AppRun.settle()
        assertEquals(LatLng(24.75, 46.7), home.mMap.cameraPosition.target)
    }

    @Test
    fun theLocationButtonTappedBeforeLocationIsAllowedWorksOnceItIs() {
        AppRun.backend()
        val home = AppRun.signIn() as HomeActivity
        AppRun.until { list(home).childCount == 2 }
        // The button is tapped before the permission exists, and the grant is then delivered by
        // hand with request code 1.
        home.binding.locationTap.performClick()
        AppRun.settle()
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        home.onRequestPermissionsResult(1, arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), intArrayOf(PackageManager.PERMISSION_GRANTED))
        fix(24.71, 46.67)
        AppRun.settle()
        assertEquals(LatLng(24.71, 46.67), home.driverMarker!!.position)

        // The pause clears the 400 ms tap guard described in the details tests, so the second tap
        // on the same button counts.
        Thread.sleep(400)
        home.binding.locationTap.performClick()
        AppRun.settle()
        fix(24.75, 46.7)
        AppRun.settle()
        assertEquals(LatLng(24.75, 46.7), home.mMap.cameraPosition.target)
    }

    @Test
    fun aHomeLeftByBackTakesNoMoreFixes() {
        AppRun.backend()
        home()
        val locations = shadowOf(AppRun.app.getSystemService(LocationManager::class.java))
        // Snapshot of the listeners the first home registered.
        val listening = locations.locationUpdateListeners.toList()
        val again = AppRun.open(Intent(AppRun.app, HomeActivity::class.java))
        AppRun.until { locations.locationUpdateListeners.size == listening.size + 1 }
        AppRun.back()
        assertTrue(again.isDestroyed)
        // Back destroys the second home and removes its listener, leaving exactly the first home's
        // listeners.
        assertEquals(listening, locations.locationUpdateListeners)
    }

    @Test
    fun homeOpenedAfterSignOutClosesCleanly() {
        AppRun.backend()
        // Home is opened above Login without a sign-in in this test, and it must close on back and
        // be destroyed.
        AppRun.open(Intent(AppRun.app, LoginActivity::class.java))
        val home = AppRun.open(Intent(AppRun.app, HomeActivity::class.java))
        AppRun.settle(1000)
        assertTrue(AppRun.back() is LoginActivity)
        assertTrue(home.isDestroyed)
    }

    @Test
    fun aCustomerMarkerTappedShutAndOpenAgainStillNavigates() {
        AppRun.backend()
        val home = home()
        fix(24.71, 46.67)
        AppRun.settle()
        // GoogleMap's onMarkerClickListener is read from its private field by reflection, so the
        // test can call it directly.
        val click = GoogleMap::class.java.getDeclaredField("onMarkerClickListener")
            .also { it.isAccessible = true }.get(home.mMap) as GoogleMap.OnMarkerClickListener
        val customer = marker(home, "customer1002")
        click.onMarkerClick(customer)
        // A tap on the marker whose info window is open closes that window, and a second tap
        // reopens it.
        assertFalse(customer.isInfoWindowShown)
        click.onMarkerClick(customer)
        assertTrue(customer.isInfoWindowShown)
        home.mMap.onInfoWindowClickListener.onInfoWindowClick(customer)
        assertTrue(shadowOf(home).nextStartedActivity.dataString!!.endsWith("daddr=24.79,46.63"))
    }

    @Test
    fun theHeaderFollowsTheStoredStatusAndFixesArePostedOnlyWhileClockedIn() {
        AppRun.backend()
        val home = home()
        // The header is taken as the only non-empty TextView in the map layout, and single fails
        // if there are more.
        val header = { views(home.binding.mapLayout).filterIsInstance<TextView>().single { it.text.isNotEmpty() } }
        assertEquals(home.getString(R.string.clocked_in), header().text.toString())
        assertEquals(home.getColor(R.color.app_orange), header().currentTextColor)

        home.binding.menu.performClick()
        val settings = AppRun.next()
        // The second segment clocks out, and the wait ends when the stored session's user status
        // is inactive.
        settings.findViewById<ViewGroup>(R.id.clockInOrOutSegmented).getChildAt(1).performClick()
        AppRun.until { store(home).getSession().blockingGet().user!!.attributes.status == "inactive" }
        AppRun.back()
        AppRun.settle()
        assertEquals(home.getString(R.string.clocked_out), header().text.toString())
        assertEquals(home.getColor(R.color.silver_chalice), header().currentTextColor)

        fix(24.71, 46.67)
        AppRun.settle(1000)
        assertEquals(LatLng(24.71, 46.67), home.driverMarker!!.position)
        // While clocked out, the marker still moves but no bearing reaches the backend.
        assertTrue(BackendServer.bearings.isEmpty())
    }

    @Test
    fun theMenuOpensSettingsAndBackLeavesHome() {
        AppRun.backend()
        val home = home()
        home.binding.menu.performClick()
        assertTrue(AppRun.next() is SettingsActivity)
        assertSame(home, AppRun.back())
        AppRun.back()
        // The second back finishes home itself.
        assertTrue(home.isFinishing)
    }

    @Test
    fun onlyARealtimeMessageCarryingAnOrderReloadsTheList() {
        AppRun.backend()
        val home = home()
        val markers = home.markers
        // A message without an order leaves the markers list as the same object, so no reload took
        // place.
        publish("{}")
        AppRun.settle()
        assertSame(markers, home.markers)

        // Finishing order 1002 on the backend publishes the change. The reload leaves one card,
        // builds a new markers list and shows no dialog.
        dispatch("1002", "finished")
        AppRun.until { names(home) == listOf("Sara Ali") }
        assertNotSame(markers, home.markers)
        assertTrue(dialogs().isEmpty())
    }

    @Test
    fun unsubscribingStopsTheRealtimeListenersOfEveryInit() {
        val received = mutableListOf<String>()
        fun callback(name: String) = object : AblyCallback {
            override fun onAttach(stateChange: ChannelStateListener.ChannelStateChange?) {}
            override fun onMessageReceived(message: Message?) { received += name }
            override fun onError(e: Exception?) {}
        }
        Connection.instance.init(callback("first home"), "3")
        // After two inits for the same id and one unSubscribe, neither callback may receive the
        // next message.
        Connection.instance.init(callback("second home"), "3")
        Connection.instance.unSubscribe()
        publish("{}")
        AppRun.settle()
        assertEquals(emptyList<String>(), received)
    }

    @Test
    fun withNoOpenOrdersTheEmptyStateShows() {
        AppRun.backend()
        dispatch("1001", "finished")
        dispatch("1002", "finished")
        val home = home(cards = 0)
        AppRun.until { home.binding.homeOrdersList.emptyState.isShown }
        // With no cards, the sliding panel's height equals 212 converted by toPx for this screen.
        assertEquals(212.toPx(home), home.binding.slidingPanel.panelHeight)
        assertFalse(home.binding.chatCard.isShown)
    }

    @Test
    fun aFailedFetchKeepsTheCardsSilentlyOrShowsTheEmptyStateAndAnErrorAgainOnRefresh() {
        AppRun.backend()
        val home = home()
        BackendServer.start() // the server forgets the app's sign-in
        // An order message now makes home fetch again with a sign-in the server no longer knows.
        // The cards stay and no dialog shows.
        publish("""{"order":{"id":"1002"}}""")
        AppRun.settle(1000)
        assertEquals(listOf("Khalid Nasser", "Sara Ali"), names(home))
        assertTrue(dialogs().isEmpty())

        // A fresh home whose first fetch fails shows one generic_error dialog and the empty state.
        val again = AppRun.open(Intent(AppRun.app, HomeActivity::class.java)) as HomeActivity
        AppRun.until { dialogs().size == 1 }
        assertEquals(again.getString(R.string.generic_error), message(dialogs()[0]))
        assertTrue(again.binding.homeOrdersList.emptyState.isShown)
        dialogs()[0].dismiss()
        // The refresh fails again and adds a second dialog.
        again.findViewById<View>(R.id.refreshButton).performClick()
        AppRun.until { dialogs().size == 2 }
    }

    @Test
    fun theFcmTokenIsRegisteredAndTheDeviceIdKeptInTheSession() {
        AppRun.backend()
        val home = home()
        AppRun.until { store(home).getSession().blockingGet().registerDeviceId != null }
    }

    @Test
    fun theConceptIsRefreshedIntoTheSessionAndSetsTheNextLocationInterval() {
        AppRun.backend()
        val home = home()
        AppRun.until { store(home).getSession().blockingGet().registerDeviceId != null }
        // The concept is cleared from the stored session, so the next Home must fetch it again.
        val session = store(home).getSession().blockingGet().apply { concept = null }
        store(home).setSession(session)
        val manager = shadowOf(AppRun.app.getSystemService(LocationManager::class.java))
        val intervals = { manager.getLocationRequests(LocationManager.GPS_PROVIDER).map { it.intervalMillis } }

        AppRun.open(Intent(AppRun.app, HomeActivity::class.java))
        AppRun.until { store(home).getSession().blockingGet().concept?.attributes?.defaultDriverLocationTTL == 30 }
        // The requests so far are 30 000 ms, then 60 000 ms from the Home opened while the concept
        // was cleared. The refreshed TTL therefore applies only to the Home after that one.
        assertEquals(listOf(30_000L, 60_000L), intervals())
        AppRun.open(Intent(AppRun.app, HomeActivity::class.java))
        AppRun.until { intervals().size == 3 }
        // The third Home's request is 30 000 ms, the refreshed TTL of 30 times 1000.
        assertEquals(30_000L, intervals()[2])
    }

    @Test
    fun withNoServerKeysInRemoteConfigHomeGoesOn() {
        val config = File.createTempFile("remote-config", ".json")
        // Every line naming server_keys is dropped from the config before the backend starts.
        config.writeText(File("stubs/remote-config.json").readLines().filterNot { "\"server_keys\"" in it }.joinToString("\n"))
        System.setProperty("driver.remoteconfig.file", config.path)
        try {
            AppRun.backend()
            val home = home()
            // Statuses still reach the store without the server keys.
            AppRun.until { store(home).getStatuses().blockingGet().size == 10 }
            home.binding.menu.performClick()
            AppRun.next()
            assertSame(home, AppRun.back())
            AppRun.settle(1000)
            // After the settings round trip, both cards are still listed.
            assertEquals(listOf("Khalid Nasser", "Sara Ali"), names(home))
        } finally {
            System.clearProperty("driver.remoteconfig.file")
            config.delete()
        }
    }

    @Test
    fun aSecondDeliveryTakesOverTheChat() {
        ChatRun.signIn()
        // The first push is recorded after sign-in.
        AppRun.until { BackendServer.pushes.size == 1 }
        // Channel 1002 gets the customer token that the second push must be sent to.
        FirebaseFirestore.getInstance().collection("channels").document("channel-1002")
            .set(mapOf("orderId" to "1002", "iosCustomerFcmToken" to "khalid-fcm-token"), SetOptions.merge())
        ChatRun.moveOrder("1002", "delivery-in-progress")
        AppRun.until { BackendServer.pushes.size == 2 }
        // The second push is addressed to the new channel's token in its to field.
        assertEquals("khalid-fcm-token", BackendServer.pushes[1]["to"].asString)
    }

    @Test
    fun remoteConfigStoresTheConceptsServerKeyAndTheOrderStatuses() {
        AppRun.backend()
        val home = home()
        // The server key and ten statuses come from the remote config the backend serves.
        AppRun.until { store(home).getServerKey().blockingGet() == "solo-grill-fcm-server-key" }
        assertEquals(10, store(home).getStatuses().blockingGet().size)
    }

    @Test
    fun aForcedUpdateAsksAndBothAnswersCloseTheAppAfterYesOpensTheStore() {
        val config = File.createTempFile("remote-config", ".json")
        // The config is rewritten with force_update_prod set to true and the quoted 12 replaced by
        // 13.
        config.writeText(File("stubs/remote-config.json").readText()
            .replace("\"force_update_prod\": false", "\"force_update_prod\": true").replace("\"12\"", "\"13\""))
        System.setProperty("driver.remoteconfig.file", config.path)
        try {
            AppRun.backend()
            val home = home()
            AppRun.until { dialogs().isNotEmpty() }
            assertEquals(home.getString(R.string.force_update_message), message(dialogs().last()))
            dialogs().last().getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            AppRun.settle()
            // Yes opens the app's Play Store page and finishes home.
            assertEquals("https://play.google.com/store/apps/details?id=com.midenix.driver_android", shadowOf(home).nextStartedActivity.dataString)
            assertTrue(home.isFinishing)

            val again = AppRun.open(Intent(AppRun.app, HomeActivity::class.java))
            AppRun.until { dialogs().size == 2 }
            // No on the second Home's dialog finishes that Home without starting any activity.
            dialogs().last().getButton(DialogInterface.BUTTON_NEGATIVE).performClick()
            AppRun.settle()
            assertEquals(null, shadowOf(again).nextStartedActivity)
            assertTrue(again.isFinishing)
        } finally {
            // The property is cleared and the file deleted even when an assertion fails.
            System.clearProperty("driver.remoteconfig.file")
            config.delete()
        }
    }
}
