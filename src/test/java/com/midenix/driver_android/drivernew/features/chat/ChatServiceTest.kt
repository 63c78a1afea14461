/*
 * Drives the chat service through a delivery with Robolectric. The sign-in starts ChatService, and
 * the test builds that service from the recorded start intent. It then posts customer messages
 * through ChatRun and checks the notification, where its tap leads and the stop once the order is
 * finished. The second test changes the channel document after the thread loads and checks that an
 * earlier message is not notified. Both tests wait on service.threadLoaded before sending, so
 * messages go to a thread the service already watches.
 */
package com.midenix.driver_android.drivernew.features.chat

import android.app.Notification
import android.content.Intent
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.SetOptions
import com.midenix.driver_android.AppRun
import com.midenix.driver_android.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** The chat service while a delivery is in progress. */
@RunWith(RobolectricTestRunner::class)
class ChatServiceTest {

    @Test
    fun notifiesTheCustomersMessagesOpeningTheChatAndStopsWhenTheDeliveryEnds() {
        ChatRun.signIn()
        // The sign-in must have asked Android to start the service, and the intent it recorded is
        // reused so the built service gets the same extras.
        val start = shadowOf(AppRun.app).nextStartedService
        assertEquals(ChatService::class.java.name, start.component!!.className)
        val controller = Robolectric.buildService(ChatService::class.java, start).create().startCommand(0, 1)
        val service = controller.get()
        AppRun.until { service.threadLoaded }

        // Two messages, one sent with senderId 7, must end as exactly one notification that shows
        // the later text.
        ChatRun.says("Nearly there", senderId = "7")
        ChatRun.says("Ring twice")
        AppRun.until { ChatRun.notifications().isNotEmpty() }
        AppRun.settle()
        val notification = ChatRun.notifications().single()
        assertEquals(AppRun.app.getString(R.string.customer_message), notification.extras.getString(Notification.EXTRA_TITLE))
        assertEquals("Ring twice", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertEquals(R.drawable.ic_white, notification.smallIcon.resId)
        assertNotNull(notification.getLargeIcon())

        // The saved intent behind the notification's PendingIntent is opened directly, as a tap on
        // the notification would open it.
        val tap = shadowOf(notification.contentIntent).savedIntent
        val chat = AppRun.open(tap)
        assertEquals(ChatActivity::class.java, chat.javaClass)
        AppRun.until { "Ring twice" in AppRun.texts(chat.window.decorView) }
        AppRun.back()

        ChatRun.moveOrder("1001", "finished")
        AppRun.until {
            // nextStoppedService removes one recorded stop per call and returns null when none is
            // left, so the sequence scans every stop recorded so far.
            generateSequence { shadowOf(AppRun.app).nextStoppedService }.any { it.component?.className == ChatService::class.java.name }
        }
        // Stopped, the service goes (as Android destroys it) and so do its notifications.
        controller.destroy()
        ChatRun.says("Are you still coming?")
        AppRun.settle(2000)
        // A message sent after the service is destroyed must leave the count at one.
        assertEquals(1, ChatRun.notifications().size)
    }

    @Test
    fun aLaterChangeOfTheChannelNotifiesNoOlderMessage() {
        ChatRun.signIn { ChatRun.says("Hello") }
        var start: Intent? = null
        // The intent is captured inside the condition because nextStartedService removes what it
        // returns.
        AppRun.until { shadowOf(AppRun.app).nextStartedService?.also { start = it } != null }
        val service = Robolectric.buildService(ChatService::class.java, start).create().get()
        AppRun.until { service.threadLoaded }
        // The customer's app stores its new push token on the channel.
        FirebaseFirestore.getInstance().collection("channels").document("channel-1001")
            .set(mapOf("iosCustomerFcmToken" to "customer-fcm-token-2"), SetOptions.merge())
        ChatRun.says("Ring twice")
        AppRun.until { ChatRun.notifications().isNotEmpty() }
        AppRun.settle(1000)
        assertEquals(listOf("Ring twice"), ChatRun.notifications().map { it.extras.getCharSequence(Notification.EXTRA_TEXT).toString() })
    }
}
