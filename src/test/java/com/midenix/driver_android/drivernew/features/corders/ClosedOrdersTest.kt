/*
 * Walks the closed-orders screen, reached from home's menu and then settings, against the test
 * backend. It covers the list of the day's finished orders, its empty state and refresh, and a
 * refresh made while a detail screen is open. It also covers the closed-order details with call,
 * address edit and plus-code copy. Some tests change the backend first, through a rewritten seed
 * file or deskSetsStatus, and then read rows through the RecyclerView. The last test checks
 * statusLabel's badge colours on a bare TextView without any screen.
 */
package com.midenix.driver_android.drivernew.features.corders

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.midenix.driver_android.AppRun
import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.domain.models.order.CurrentStatus
import com.midenix.driver_android.drivernew.ext.statusLabel
import com.midenix.driver_android.drivernew.features.address.UpdateAddressActivity
import com.midenix.driver_android.drivernew.features.detail.close.CloseOrderDetailsActivity
import com.midenix.driver_android.drivernew.features.detail.clipboard
import com.midenix.driver_android.drivernew.features.detail.deskSetsStatus
import com.midenix.driver_android.drivernew.features.detail.olayaCode
import com.midenix.driver_android.drivernew.features.detail.saraCode
import com.midenix.driver_android.drivernew.features.detail.signInInEnglish
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class ClosedOrdersTest {

    @After
    fun tearDown() = AppRun.close()

    /** Home's menu, then the settings' closed orders, as a driver goes there. */
    private fun openClosedOrders(): Activity {
        signInInEnglish().findViewById<View>(R.id.menu).performClick()
        AppRun.settle()
        AppRun.next().findViewById<View>(R.id.closedOrders).performClick()
        AppRun.settle()
        // The screen is returned only after its loading view is hidden, so callers read a loaded
        // list.
        return AppRun.next().also { AppRun.until { !it.findViewById<View>(R.id.loading).isShown } }
    }

    private fun Activity.rows() = findViewById<RecyclerView>(R.id.list)

    @Test
    fun closedOrdersListTodaysClosedOrders() {
        AppRun.backend()
        val closed = openClosedOrders()
        AppRun.until { closed.rows().childCount == 1 }
        val row = closed.rows().getChildAt(0)
        val texts = AppRun.texts(row)
        listOf("Sara Ali", "+966511111111", "Solo Grill", "Olaya St 12", "Delivered").forEach { assertTrue("$it in $texts", it in texts) }
        // Exactly two texts in the row must match the time pattern, for example "09.30 PM, Mon
        // 05".
        assertEquals(2, texts.count { Regex("\\d\\d\\.\\d\\d [AP]M, \\w{3} \\d\\d").matches(it) })
        // A delivered order's status is drawn in app_orange, the same colour the badge test
        // expects for "finished".
        assertEquals(closed.getColor(R.color.app_orange), row.findViewById<TextView>(R.id.status).currentTextColor)
        assertFalse(closed.findViewById<View>(R.id.emptyLayout).isShown)
    }

    @Test
    fun noClosedOrdersShowsTheEmptyStateAndRefreshFindsNewOnes() {
        val seed = File.createTempFile("seed", ".json").apply {
            // Every finished order in the seed becomes arrived-at-customer, so the backend starts
            // with no closed orders.
            writeText(File("stubs/backend/seed.json").readText().replace("\"status\": \"finished\"", "\"status\": \"arrived-at-customer\""))
        }
        // The seed path is set only while AppRun.backend runs. Clearing it in finally keeps later
        // tests on the usual seed even if start-up throws.
        System.setProperty("driver.backend.seed", seed.path)
        try {
            AppRun.backend()
        } finally {
            System.clearProperty("driver.backend.seed")
        }
        val closed = openClosedOrders()
        AppRun.until { closed.findViewById<View>(R.id.emptyLayout).isShown }
        // The adapter must hold zero items, not just zero laid-out children.
        assertEquals(0, closed.rows().adapter!!.itemCount)

        // Order 1000 is finished on the server behind the app's back, and only the refresh button
        // brings it in.
        deskSetsStatus("1000", "finished")
        closed.findViewById<View>(R.id.refreshButton).performClick()
        AppRun.until { closed.rows().childCount == 1 }
        assertFalse(closed.findViewById<View>(R.id.emptyLayout).isShown)
    }

    @Test
    fun ordersRefreshedWhileDetailsAreOpenShowOnReturn() {
        AppRun.backend()
        val closed = openClosedOrders()
        AppRun.until { closed.rows().childCount == 1 }
        // Order 1001 is finished and a refresh is started, then the first row is opened at once,
        // so the refresh result comes in while the details screen is on top.
        deskSetsStatus("1001", "finished")
        closed.findViewById<View>(R.id.refreshButton).performClick()
        closed.rows().getChildAt(0).performClick()
        val details = AppRun.next()
        AppRun.until { "#1000" in AppRun.texts(details.window.decorView) }
        AppRun.settle(1000)
        // Back must land on the same closed-orders instance, which then shows both rows with
        // loading hidden.
        assertSame(closed, AppRun.back())
        AppRun.until { closed.rows().childCount == 2 }
        assertFalse(closed.findViewById<View>(R.id.loading).isShown)
    }

    @Test
    fun closedOrderDetailsShowTheOrderAndCallOrEditAddress() {
        AppRun.backend()
        val closed = openClosedOrders()
        AppRun.until { closed.rows().childCount == 1 }
        closed.rows().getChildAt(0).performClick()
        val details = AppRun.next()
        assertTrue(details is CloseOrderDetailsActivity)
        AppRun.until { AppRun.texts(details.window.decorView).containsAll(listOf(olayaCode, saraCode)) }
        val texts = AppRun.texts(details.window.decorView)
        // The closed order's VAT is inclusive. 6 SAR is the VAT inside 46 SAR, since 46 / 1.15 =
        // 40 and 40 × 0.15 = 6.
        listOf("#1000", "For: Sara Ali", "Card on delivery", "Falafel Wrap x2", "30 SAR", "15% VAT inclusive", "6 SAR", "46 SAR")
            .forEach { assertTrue("$it in $texts", it in texts) }
        // bottomLayout stays hidden for a closed order, whereas the open-order test expects it
        // shown.
        assertFalse(details.findViewById<View>(R.id.bottomLayout).isShown)

        // With CALL_PHONE already granted, callNow starts an ACTION_CALL to the customer's number
        // without a permission request.
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.CALL_PHONE)
        details.findViewById<View>(R.id.callNow).performClick()
        AppRun.settle()
        assertEquals("tel:+966511111111", shadowOf(AppRun.app).nextStartedActivity.also { assertEquals(Intent.ACTION_CALL, it.action) }.dataString)

        // callNow was just tapped. The 400 ms pause clears the safeTap interval so the editThis
        // tap is not dropped.
        Thread.sleep(400)
        details.findViewById<View>(R.id.editThis).performClick()
        AppRun.settle()
        val edit = shadowOf(AppRun.app).nextStartedActivity
        assertEquals(UpdateAddressActivity::class.java.name, edit.component!!.className)
        // The address editor receives the customer's number and the ids 21 and 42 as string
        // extras.
        assertEquals(listOf("+966511111111", "21", "42"), listOf("customerNumber", "customerId", "addressId").map(edit::getStringExtra))

        details.findViewById<View>(R.id.ivGooglePlusCustomer).performClick()
        assertEquals(saraCode, clipboard())
    }

    @Test
    fun closedOrderDetailsLoadedBeforeTheScreenResumesShowOnResume() {
        AppRun.backend()
        val closed = openClosedOrders()
        AppRun.until { closed.rows().childCount == 1 }
        closed.rows().getChildAt(0).performClick()
        AppRun.settle()
        // The screen's user and order arrive while it is only started, as when the driver switches away at once.
        val screen = Robolectric.buildActivity(CloseOrderDetailsActivity::class.java, shadowOf(AppRun.app).nextStartedActivity).create().start()
        AppRun.settle(1000)
        // Resuming and showing the screen must then display the data that came in while it was not
        // resumed.
        val details = screen.resume().visible().get()
        AppRun.until { "#1000" in AppRun.texts(details.window.decorView) }
        assertFalse(details.findViewById<View>(R.id.loading).isShown)
    }

    @Test
    fun failedOrdersBadgeIsGreyLikeACancelledOne() {
        val badge = TextView(AppRun.app)
        // The failed code must give the tundora colour, and the finished code then switches the
        // same view back to app_orange.
        badge.statusLabel(CurrentStatus(code = "order-failed", description = "Failed"))
        assertEquals(AppRun.app.getColor(R.color.tundora), badge.currentTextColor)
        badge.statusLabel(CurrentStatus(code = "finished", description = "Delivered"))
        assertEquals(AppRun.app.getColor(R.color.app_orange), badge.currentTextColor)
    }
}
