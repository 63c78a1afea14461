/*
 * Exercises the open-order details screen against the test backend and provides helpers the
 * closed-orders tests share. The helpers give plus codes from fixed coordinates, an English
 * sign-in, opening a home card's details, a desk status change posted over HTTP, and clipboard and
 * text readers. Status changes go through update, which taps the guarded button, picks a row in
 * the StatusAdapter sheet, confirms in the latest dialog and waits for the success layout to show
 * and then hide. Other tests cover the chat service start and stop, request-queue threads, refused
 * and blocked updates, calling, navigation, copying and the VAT label.
 */
package com.midenix.driver_android.drivernew.features.detail

import android.Manifest
import android.app.Activity
import android.content.ClipboardManager
import android.content.ComponentName
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.android.volley.NetworkDispatcher
import com.google.gson.JsonParser
import com.google.openlocationcode.OpenLocationCode
import com.midenix.driver_android.AppRun
import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.di.StorageModule
import com.midenix.driver_android.drivernew.ext.vatRate
import com.midenix.driver_android.drivernew.features.chat.ChatRun
import com.midenix.driver_android.drivernew.features.chat.ChatService
import com.midenix.driver_android.drivernew.features.detail.adapter.StatusAdapter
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
import org.robolectric.shadows.ShadowToast
import java.net.HttpURLConnection
import java.net.URL

/** The branch's and the seeded customers' plus codes, as the plus-code look-up gives them. */
internal val olayaCode: String = OpenLocationCode.encode(24.6948, 46.6853)
/**
 * saraCode is built from 24.7, 46.68, the same pair the navigation test expects in its map
 * intents.
 */
internal val saraCode: String = OpenLocationCode.encode(24.7, 46.68)

/** Signs the seeded driver in with English chosen, as the language screen stores it, and returns home. */
internal fun signInInEnglish(): Activity {
    // commit writes the preference synchronously, so the language is stored before AppRun.signIn
    // starts the app.
    StorageModule().providesSharedPreferences(AppRun.app).edit().putString("LANGUAGE_KEY", "en").commit()
    return AppRun.signIn()
}

/** Taps the home card's "more details" of [customer]'s order and waits for the details and both plus codes. */
internal fun openDetails(home: Activity, customer: String): Activity {
    // The customer's name must be among the list's texts before any card is searched, since first
    // throws if no laid-out card holds it.
    AppRun.until { AppRun.texts(home.findViewById(R.id.list)).contains(customer) }
    val cards = home.findViewById<RecyclerView>(R.id.list)
    (0 until cards.childCount).map(cards::getChildAt).first { customer in AppRun.texts(it) }
        .findViewById<View>(R.id.moreDetails).performClick()
    // The details screen is returned only once both plus-code views are non-empty, so callers can
    // compare against olayaCode and saraCode.
    return AppRun.next().also { details ->
        AppRun.until { listOf(R.id.googlePlusCodeBranch, R.id.googlePlusCodeCustomer).all { details.text(it).isNotEmpty() } }
    }
}

/** The dispatch desk moves [order] to [code] on the backend, as another client of the same server. */
internal fun deskSetsStatus(order: String, code: String) {
    // Posts body to the backend URL read from the system property and returns the response text.
    // Reading inputStream throws on an HTTP error status, so a refused call fails the test.
    fun post(path: String, body: String, token: String = "") =
        (URL(System.getProperty(BackendServer.URL_PROPERTY) + path).openConnection() as HttpURLConnection).run {
            requestMethod = "POST"
            doOutput = true
            setRequestProperty("Authorization", "Bearer $token")
            setRequestProperty("Solo-Concept", "solo-grill")
            outputStream.use { it.write(body.toByteArray()) }
            inputStream.reader().readText()
        }
    val (username, password) = BackendServer.credentials()
    val login = post("login", """{"username":"$username","password":"$password"}""")
    // The token sits at data.attributes.token of the login response.
    val token = JsonParser.parseString(login).asJsonObject.getAsJsonObject("data").getAsJsonObject("attributes")["token"]
    // The app is not told of this post, so its screens see the new status only when they load
    // again.
    post("orders/$order/statuses", """{"order-status":"$code"}""", token.asString)
}

internal fun Activity.text(id: Int) = findViewById<TextView>(id).text.toString()

/**
 * primaryClip!! fails the test when nothing has been copied, and only the first item's text is
 * read.
 */
internal fun clipboard() = (AppRun.app.getSystemService(ClipboardManager::class.java)).primaryClip!!.getItemAt(0).text.toString()

@RunWith(RobolectricTestRunner::class)
class OrderDetailsTest {

    @After
    fun tearDown() = AppRun.close()

    /** Taps a control the app guards with safeTap, which lets one tap through each 400 ms of real time. */
    private fun Activity.tap(id: Int) {
        // The pause comes before the click, so two taps in one test are always at least 400 ms
        // apart.
        Thread.sleep(400)
        findViewById<View>(id).performClick()
        AppRun.settle()
    }

    private fun Activity.statusRows(): RecyclerView {
        // The lambda is evaluated again on each call, so the wait sees the sheet once its
        // DialogFragment has been added.
        val sheets = { (this as AppCompatActivity).supportFragmentManager.fragments.filterIsInstance<DialogFragment>() }
        AppRun.until { sheets().isNotEmpty() }
        // single() requires exactly one open sheet, and the status list is looked up in that
        // sheet's view.
        return sheets().single().requireView().findViewById(R.id.recyclerList)
    }

    private fun RecyclerView.row(status: String): View {
        // The row is found by its description in the adapter's current list and scrolled to so
        // that RecyclerView binds a holder for it. Without the scroll, an off-screen row has no
        // holder and the !! fails.
        val index = (adapter as StatusAdapter).currentList.indexOfFirst { it.statusDescription == status }
        scrollToPosition(index)
        AppRun.settle()
        return findViewHolderForAdapterPosition(index)!!.itemView
    }

    // A status counts as selected when its name is drawn in app_orange.
    private fun RecyclerView.selected(status: String) =
        row(status).findViewById<TextView>(R.id.statusName).currentTextColor == context.getColor(R.color.app_orange)

    /** Opens the status sheet, picks [status], taps Update and waits out the success animation. */
    private fun update(details: Activity, status: String) {
        details.tap(R.id.statusUpdate)
        details.statusRows().row(status).performClick()
        AppRun.settle()
        // updateNow sits in the confirmation dialog the row click opens, so the latest dialog is
        // used.
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.updateNow).performClick()
        val success = details.findViewById<View>(R.id.updateStatusLayout)
        AppRun.until { success.isShown }
        // Waiting for both the show and the hide keeps the next update from starting during the
        // success animation.
        AppRun.until { !success.isShown }
    }

    @Test
    fun openOrderDetailsShowTheWholeOrder() {
        AppRun.backend()
        val details = openDetails(signInInEnglish(), "Sara Ali")
        assertTrue(details is OpenOrderDetailsActivity)
        val texts = AppRun.texts(details.window.decorView)
        // The VAT-exclusive figures agree: 12.3 is 15% of 82, and 94.3 is 82 + 12.3.
        listOf(
            "#1001", "For: Sara Ali", "+966511111111", "Second floor", "Cash", "Olaya St 12", "Tahlia St 40",
            olayaCode, saraCode, "Mixed Grill Plate x2", "60 SAR", "Extra Garlic Sauce x2", "4 SAR", "10% Discount", "8 SAR", "10 SAR", "15% VAT exclusive", "12.3 SAR", "94.3 SAR"
        ).forEach { assertTrue("$it in $texts", it in texts) }
        // Item sizes such as Large or Medium must not show up as separate lines.
        assertFalse("sizes are not items", texts.any { it.startsWith("Large") || it.startsWith("Medium") })
        assertTrue(details.findViewById<View>(R.id.bottomLayout).isShown)
    }

    /** The request queues' network threads now running. */
    private fun dispatchers() = Thread.getAllStackTraces().keys.filter { it is NetworkDispatcher && it.isAlive }.toSet()

    @Test
    fun statusUpdatesFollowTheSequenceToTheEnd() {
        AppRun.backend()
        // The chat channel is opened here, while the sibling test without it checks that updates
        // still go on.
        ChatRun.openChannel()
        val home = signInInEnglish()
        // The snapshot of Volley's live NetworkDispatcher threads taken before the details open
        // separates the screen's own queue threads from earlier ones.
        val before = dispatchers()
        val details = openDetails(home, "Sara Ali")
        // screens holds the dispatcher threads that appeared when the details screen opened.
        val screens = dispatchers() - before
        val chatService = ComponentName(AppRun.app, ChatService::class.java)
        // Each lambda drains the recorded service starts or stops, because nextStartedService and
        // nextStoppedService remove what they return. A later call therefore sees only newer ones.
        val started = { generateSequence { shadowOf(AppRun.app).nextStartedService }.map { it.component }.toList() }
        val stopped = { generateSequence { shadowOf(AppRun.app).nextStoppedService }.map { it.component }.toList() }
        update(details, "On the way")
        AppRun.until { details.findViewById<View>(R.id.chatLayout).isShown }
        assertEquals(listOf(chatService), started())

        update(details, "Arrived")
        // Stops recorded up to Arrived are drained and dropped, so the check after Delivered
        // counts only the stop that Delivered causes.
        stopped()
        update(details, "Delivered")
        AppRun.until { !details.findViewById<View>(R.id.bottomLayout).isShown }
        assertEquals(listOf(chatService), stopped())
        // Each reload looks the plus codes up again through the screen's one request queue.
        assertEquals(screens, dispatchers() - before)

        AppRun.back()
        // Leaving after delivery returns RESULT_OK, and home then drops the delivered order while
        // keeping the other.
        assertEquals(Activity.RESULT_OK, shadowOf(details).resultCode)
        AppRun.until { AppRun.texts(home.findViewById(R.id.list)).let { "Sara Ali" !in it && "Khalid Nasser" in it } }
        // Closing the screen must end every dispatcher thread its queue started.
        AppRun.until { (dispatchers() intersect screens).isEmpty() }
    }

    @Test
    fun statusUpdatesGoOnForAnOrderWithoutAChatChannel() {
        AppRun.backend()
        // No chat channel is opened in this test, yet all three updates must finish.
        val details = openDetails(signInInEnglish(), "Khalid Nasser")
        update(details, "On the way")
        update(details, "Arrived")
        update(details, "Delivered")
        AppRun.until { !details.findViewById<View>(R.id.bottomLayout).isShown }
    }

    @Test
    fun aStatusSheetRecreatedWithTheScreenClosesAndTheButtonOpensANewOne() {
        AppRun.backend()
        openDetails(signInInEnglish(), "Khalid Nasser").tap(R.id.statusUpdate)
        // The screen is recreated while its status sheet is open, and the sheet must not come back
        // with it.
        val details = AppRun.recreate()
        assertTrue((details as AppCompatActivity).supportFragmentManager.fragments.none { it is DialogFragment })
        details.tap(R.id.statusUpdate)
        assertTrue(details.statusRows().adapter!!.itemCount > 0)
    }

    @Test
    fun statusesAroundAnOrderBelowOnTheWay() {
        AppRun.backend()
        val details = openDetails(signInInEnglish(), "Khalid Nasser")
        details.tap(R.id.statusUpdate)
        val rows = details.statusRows()
        // Each status is tapped in turn, and only those marked true may take the orange selection.
        mapOf("Dispatched" to false, "Accepted" to false, "In kitchen" to true, "On the way" to true).forEach { (status, allowed) ->
            rows.row(status).performClick()
            assertEquals(status, allowed, rows.selected(status))
        }
    }

    @Test
    fun refusedStatusUpdateShowsTheServersReason() {
        AppRun.backend()
        val details = openDetails(signInInEnglish(), "Sara Ali")
        // The server closes order 1001 after the screen has loaded, so the update request is
        // refused.
        deskSetsStatus("1001", "finished")
        details.tap(R.id.statusUpdate)
        details.statusRows().row("On the way").performClick()
        ShadowDialog.getLatestDialog().findViewById<View>(R.id.updateNow).performClick()
        AppRun.until { ShadowDialog.getLatestDialog()?.findViewById<TextView>(android.R.id.message) != null }
        // The dialog text must be the server's reason word for word.
        assertEquals("The order is already closed", ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        assertFalse(details.findViewById<View>(R.id.updateStatusLayout).isShown)
    }

    @Test
    fun anotherOrdersDeliveryBlocksTheStatusButton() {
        AppRun.backend()
        // With order 1001 in delivery, the other order's status button shows no_update_message
        // instead of opening a sheet.
        deskSetsStatus("1001", "delivery-in-progress")
        val details = openDetails(signInInEnglish(), "Khalid Nasser")
        details.tap(R.id.statusUpdate)
        assertEquals(details.getString(R.string.no_update_message),
            ShadowDialog.getLatestDialog().findViewById<TextView>(android.R.id.message).text.toString())
        assertTrue((details as AppCompatActivity).supportFragmentManager.fragments.none { it is DialogFragment })
    }

    @Test
    fun callAsksForThePhonePermissionThenDialsTheCustomer() {
        AppRun.backend()
        val details = openDetails(signInInEnglish(), "Khalid Nasser")
        assertTrue(AppRun.texts(details.window.decorView).containsAll(listOf("+966522222222", "No note to the driver")))
        details.tap(R.id.callNow)
        assertEquals(Manifest.permission.CALL_PHONE, shadowOf(details).lastRequestedPermission.requestedPermissions.single())

        shadowOf(AppRun.app).grantPermissions(Manifest.permission.CALL_PHONE)
        // The permission result is delivered by hand with request code 103, since the test runner
        // shows no system prompt. The screen then dials.
        details.onRequestPermissionsResult(103, arrayOf(Manifest.permission.CALL_PHONE), intArrayOf(PackageManager.PERMISSION_GRANTED))
        val call = shadowOf(AppRun.app).nextStartedActivity
        assertEquals(Intent.ACTION_CALL, call.action)
        assertEquals("tel:+966522222222", call.dataString)
    }

    @Test
    fun navigateOpensGoogleMapsOrTheWebMap() {
        AppRun.backend()
        val details = openDetails(signInInEnglish(), "Sara Ali")
        details.tap(R.id.googleMaps)
        // With no app for google.navigation, the button opens the web map from My Location to
        // 24.7,46.68.
        assertEquals("https://www.google.com/maps?saddr=My+Location&daddr=24.7,46.68", shadowOf(AppRun.app).nextStartedActivity.dataString)

        val maps = ComponentName("com.google.android.apps.maps", "com.google.android.maps.MapsActivity")
        // Registering a maps activity with a google.navigation VIEW filter makes that intent
        // resolvable, so the same tap switches to it.
        shadowOf(AppRun.app.packageManager).addActivityIfNotPresent(maps)
        shadowOf(AppRun.app.packageManager).addIntentFilterForActivity(maps,
            IntentFilter(Intent.ACTION_VIEW).apply { addCategory(Intent.CATEGORY_DEFAULT); addDataScheme("google.navigation") })
        details.tap(R.id.googleMaps)
        val navigation = shadowOf(AppRun.app).nextStartedActivity
        assertEquals("google.navigation:q=24.7, 46.68", navigation.dataString)
        // The navigation intent is pinned to the maps package.
        assertEquals(maps.packageName, navigation.`package`)
    }

    @Test
    fun copyPutsAddressesAndPlusCodesOnTheClipboard() {
        AppRun.backend()
        val details = openDetails(signInInEnglish(), "Sara Ali")
        mapOf(
            R.id.ivBranchAddressCopy to "Olaya St 12", R.id.ivcCustomerAddressCopy to "Tahlia St 40",
            R.id.ivGooglePlusBranch to olayaCode, R.id.ivGooglePlusBranchCopy to olayaCode, R.id.googlePlusCodeBranch to olayaCode,
            R.id.ivGooglePlusCustomer to saraCode, R.id.ivGooglePlusCustomerCopy to saraCode, R.id.googlePlusCodeCustomer to saraCode
        ).forEach { (control, copied) ->
            ShadowToast.reset()
            // Toasts are reset before each click, so the Copied toast checked must come from that
            // click.
            details.findViewById<View>(control).performClick()
            assertEquals(copied, clipboard())
            assertEquals("Copied", ShadowToast.getTextOfLatestToast())
        }
    }

    @Test
    fun vatLabelNamesInclusiveExclusiveOrPlainVat() {
        val label = TextView(AppRun.app)
        assertEquals(listOf("15% VAT inclusive", "15% VAT exclusive", "15% VAT"), listOf("1", "2", null).map {
            // "1" gives an inclusive label, "2" an exclusive one and null a plain VAT label, each
            // with the 15 rate printed.
            label.vatRate(15f, it, "en")
            label.text.toString()
        })
    }
}
