/*
 * Tests MyFirebaseMessagingService by calling its callbacks directly on an instance built by
 * Robolectric. A new token must be stored under FIREBASE_TOKEN in the service's sharedPref. A data
 * push with order_id must post a notification whose text is the data body and whose tap intent
 * opens HomeActivity with that id under orderID. A push that carries a notification payload but no
 * order_id must show the notification body, not the data body, and its tap intent must name no
 * activity.
 */
package com.midenix.driver_android.drivernew.firebase

import android.app.Notification
import android.app.NotificationManager
import com.google.firebase.messaging.RemoteMessage
import com.midenix.driver_android.AppRun
import com.midenix.driver_android.drivernew.features.home.HomeActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** Pushes that reach the driver's device. */
@RunWith(RobolectricTestRunner::class)
class MyFirebaseMessagingServiceTest {

    /**
     * JUnit makes a new test instance for each test method, so each test gets its own created
     * service.
     */
    private val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()

    /**
     * single() fails unless exactly one notification is showing, so each test expects one post per
     * push.
     */
    private fun shown(): Notification =
        shadowOf(AppRun.app.getSystemService(NotificationManager::class.java)).allNotifications.single()

    @Test
    fun storesANewTokenAndShowsAnOrderPushThatOpensHome() {
        service.onNewToken("driver-fcm-token")
        assertEquals("driver-fcm-token", service.sharedPref.getString("FIREBASE_TOKEN", null))

        service.onMessageReceived(RemoteMessage.Builder("driver@fcm.googleapis.com")
            .addData("order_id", "1002").addData("body", "New order #1002").addData("sound", "1").build())
        val notification = shown()
        assertEquals("New order #1002", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        val tap = shadowOf(notification.contentIntent).savedIntent
        assertEquals(HomeActivity::class.java.name, tap.component!!.className)
        assertEquals("1002", tap.getStringExtra("orderID"))
    }

    @Test
    fun aPushWithoutAnOrderIdShowsTheNotificationBodyAndOpensNothing() {
        service.onMessageReceived(RemoteMessage.Builder("driver@fcm.googleapis.com")
            .addData("gcm.n.e", "1").addData("gcm.n.body", "Your shift starts at 9").addData("body", "data body").build())
        val notification = shown()
        assertEquals("Your shift starts at 9", notification.extras.getCharSequence(Notification.EXTRA_TEXT).toString())
        assertNull(shadowOf(notification.contentIntent).savedIntent.component)
    }
}
