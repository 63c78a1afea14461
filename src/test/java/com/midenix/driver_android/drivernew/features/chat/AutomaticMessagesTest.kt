/*
 * Robolectric tests of the chat side of a delivery, built on ChatRun. Before the driver signs in,
 * ChatRun opens channel-1001, hands the app a driver push token and moves order 1001 into
 * delivery. The tests follow the on-the-way and arrived messages written to the thread and pushed
 * to the customer token, as recorded in BackendServer.pushes. They check the seen and unseen chat
 * icons as messages arrive. A last test checks that a remote config with no server keys leaves the
 * chat off. updateStatus drives the details screen's status dialog.
 */
package com.midenix.driver_android.drivernew.features.chat

import android.app.Activity
import android.view.View
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import backend.BackendServer
import com.midenix.driver_android.AppRun
import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.features.detail.openDetails
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.io.File
import java.util.Date

/** The chat badge on home and the order's details, and the automatic messages of a delivery. */
@RunWith(RobolectricTestRunner::class)
class AutomaticMessagesTest {

    @Test
    fun onTheWayAndArrivedAreSentAndPushedAndACustomerMessageMarksTheChatUnseen() {
        val home = ChatRun.signIn()
        val onTheWay = home.getString(R.string.driver_on_the_way)
        val arrived = home.getString(R.string.driver_has_arrived)
        // The first push is the on-the-way message, which the app sends once the signed-in driver
        // has an order in delivery.
        AppRun.until { BackendServer.pushes.size == 1 }
        // The app writes the driver's push token into the channel document.
        assertEquals(ChatRun.DRIVER_TOKEN, ChatRun.channel().androidDriverFcmToken)
        // Sender "7" is the driver's id as the app writes it.
        assertEquals(listOf(onTheWay to "7"), ChatRun.messages().map { it.content to it.senderId })
        assertEquals(ChatRun.CUSTOMER_TOKEN, BackendServer.pushes[0]["to"].asString)
        assertEquals(onTheWay, BackendServer.pushes[0].getAsJsonObject("notification")["body"].asString)
        AppRun.until { home.findViewById<View>(R.id.chatCard).visibility == View.VISIBLE }

        val details = openDetails(home, "Sara Ali")
        // The status row is picked by the label text it shows.
        updateStatus(details, "وصل السائق")
        AppRun.until { BackendServer.pushes.size == 2 }
        assertEquals(listOf(onTheWay, arrived), ChatRun.messages().map { it.content })
        assertEquals(arrived, BackendServer.pushes[1].getAsJsonObject("notification")["body"].asString)
        // Messages the app sent itself leave the icon in its seen state.
        assertEquals(R.drawable.chat_seen, ChatRun.icon(details, R.id.chatIcon))

        // A customer message defaults to sender "customer-21" with no seen date. It must turn the
        // icon unseen on the details screen and, after going back, on home too.
        ChatRun.says("I'm coming down")
        AppRun.until { ChatRun.icon(details, R.id.chatIcon) == R.drawable.chat_unseen }
        AppRun.settle(2000)
        val back = AppRun.back()
        AppRun.until { ChatRun.icon(back, R.id.chatIcon) == R.drawable.chat_unseen }
        assertEquals(View.VISIBLE, back.findViewById<View>(R.id.chatCard).visibility)
    }

    @Test
    fun ownAndSeenMessagesLeaveTheChatSeenAndGetNoAutomaticMessage() {
        // Written before sign-in: one message from the driver and one from the customer that is
        // already seen.
        val home = ChatRun.signIn {
            ChatRun.says("On my way", senderId = "7")
            ChatRun.says("Thanks", seen = Date())
        }
        AppRun.until { home.findViewById<View>(R.id.chatCard).visibility == View.VISIBLE }
        assertEquals(R.drawable.chat_seen, ChatRun.icon(home, R.id.chatIcon))
        assertEquals(listOf("On my way", "Thanks"), ChatRun.messages().map { it.content })
        // With these messages already in the thread, no automatic message is added and nothing is
        // pushed.
        assertTrue(BackendServer.pushes.isEmpty())

        // A new unseen customer message still turns the icon unseen.
        ChatRun.says("Where are you?")
        AppRun.until { ChatRun.icon(home, R.id.chatIcon) == R.drawable.chat_unseen }
    }

    @Test
    fun withoutAServerKeyTheChatStaysOff() {
        // A remote config file with an empty server_keys object, pointed to by a system property.
        val config = File.createTempFile("remote-config", ".json").apply { writeText("""{"server_keys": {}}""") }
        System.setProperty("driver.remoteconfig.file", config.path)
        try {
            val home = ChatRun.signIn()
            AppRun.settle(2000)
            assertEquals(View.GONE, home.findViewById<View>(R.id.chatCard).visibility)
            // Without a key, no service starts, no token is written and nothing is sent or pushed.
            assertNull(shadowOf(AppRun.app).nextStartedService)
            assertNull(ChatRun.channel().androidDriverFcmToken)
            assertTrue(ChatRun.messages().isEmpty())
            assertTrue(BackendServer.pushes.isEmpty())
        } finally {
            System.clearProperty("driver.remoteconfig.file")
            config.delete()
        }
    }

    /** Picks [label] in the details' status dialog and confirms, as the driver does. */
    private fun updateStatus(details: Activity, label: String) {
        details.findViewById<View>(R.id.statusUpdate).performClick()
        // The sheet is looked up by tag on every call, because it may not exist yet right after
        // the click.
        val sheet = { (details as FragmentActivity).supportFragmentManager.findFragmentByTag("StatusUpdateDialog") }
        AppRun.until { sheet() != null }
        val dialog = sheet() as DialogFragment
        val rows = dialog.requireView().findViewById<RecyclerView>(R.id.recyclerList)
        AppRun.until { rows.childCount > 0 }
        (0 until rows.childCount).map(rows::getChildAt).first { label in AppRun.texts(it) }.performClick()
        dialog.requireView().findViewById<View>(R.id.updateNow).performClick()
        AppRun.settle()
    }
}
