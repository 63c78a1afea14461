package com.midenix.driver_android.drivernew.features.chat

import android.Manifest
import android.app.Activity
import android.app.Notification
import android.app.NotificationManager
import android.widget.ImageView
import backend.BackendServer
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QueryDocumentSnapshot
import com.google.firebase.firestore.SetOptions
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.midenix.driver_android.AppRun
import com.midenix.driver_android.drivernew.firebase.MyFirebaseMessagingService
import com.midenix.driver_android.drivernew.network.features.firebase.models.Channel
import com.midenix.driver_android.drivernew.network.features.firebase.models.Message
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import java.util.Date
import java.util.concurrent.Executor

/**
 * The customer's side of the chat on the Firestore stand-in the app reads (channel "channel-1001" for order 1001, with
 * the customer's push token), and the seeded driver signed in with order 1001 in delivery.
 */
object ChatRun {
    const val CUSTOMER_TOKEN = "customer-fcm-token"
    const val DRIVER_TOKEN = "driver-fcm-token"

    private val channels get() = FirebaseFirestore.getInstance().collection("channels")
    val thread get() = channels.document("channel-1001").collection("thread")

    /**
     * Fresh backend and chat store, the device's push token handed to the app as FCM does, order 1001 moved to
     * "delivery-in-progress" by the backend's status POST as the app makes it (unless [inDelivery] is false), [before]
     * written to the thread, then the driver signs in; returns the home screen.
     */
    fun signIn(inDelivery: Boolean = true, before: () -> Unit = {}): Activity {
        AppRun.backend()
        shadowOf(AppRun.app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.CALL_PHONE)
        openChannel()
        Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get().onNewToken(DRIVER_TOKEN)
        if (inDelivery) moveOrder("1001", "delivery-in-progress")
        before()
        return AppRun.signIn()
    }

    /** Empties the store (one per process, so earlier tests' documents and listeners go) and opens the channel. */
    fun openChannel() {
        for (name in listOf("COLLECTIONS", "LISTENERS")) {
            val store = FirebaseFirestore::class.java.getDeclaredField(name).apply { isAccessible = true }.get(null)
            (store as? MutableMap<*, *>)?.clear() ?: (store as MutableList<*>).clear()
        }
        channels.document("channel-1001").set(mapOf("orderId" to "1001", "iosCustomerFcmToken" to CUSTOMER_TOKEN), SetOptions.merge())
    }

    /** Adds a message to the thread as the customer's app does (or as the driver's, with sender "7"). */
    fun says(content: String, senderId: String = "customer-21", seen: Date? = null) {
        thread.add(Message().also { it.content = content; it.senderId = senderId; it.seen = seen })
    }

    fun channel(): Channel = read(channels).single().toObject(Channel::class.java)

    fun messages(): List<Message> =
        read(thread.orderBy("created", Query.Direction.ASCENDING)).map { it.toObject(Message::class.java).apply { id = it.id } }

    private fun read(query: Query) = mutableListOf<QueryDocumentSnapshot>().also { documents ->
        query.addSnapshotListener(Executor { it.run() }) { snapshot, _ -> documents.addAll(snapshot!!) }.remove()
    }

    /** Moves an order by the backend's status POST, with the headers and body the app sends. */
    fun moveOrder(orderId: String, status: String) {
        val (username, password) = BackendServer.credentials()
        val login = call("login", """{"username":"$username","password":"$password"}""", null)
        call("orders/$orderId/statuses", """{"order-status":"$status"}""", login.getAsJsonObject("data").getAsJsonObject("attributes")["token"].asString)
    }

    private fun call(path: String, body: String, token: String?): JsonObject {
        val request = Request.Builder().url(System.getProperty("driver.backend.url") + path).header("Accept-Language", "en")
            .apply { token?.let { header("Authorization", "Bearer $it").header("Solo-Concept", "solo-grill") } }
            .post(body.toRequestBody("application/json".toMediaType())).build()
        return OkHttpClient().newCall(request).execute().use { JsonParser.parseString(it.body!!.string()).asJsonObject }
    }

    /** The drawable an ImageView was last given. */
    fun icon(activity: Activity, id: Int) = shadowOf(activity.findViewById<ImageView>(id).drawable).createdFromResId

    fun notifications(): List<Notification> =
        shadowOf(AppRun.app.getSystemService(NotificationManager::class.java)).allNotifications
}
