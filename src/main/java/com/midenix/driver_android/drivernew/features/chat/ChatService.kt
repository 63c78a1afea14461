/*
 * Watches the Firestore chat for the stored latest order and posts a notification for each new
 * message sent by someone other than the stored user. onCreate injects the preferences and loads
 * the user. It then stops the service if no order is stored; otherwise it listens on the channels
 * whose orderId matches. The first channel change writes this device's FCM token into that channel
 * and attaches a second listener on the channel's thread, ordered by creation time. Both listeners
 * run on one single-thread executor, so threadListener and threadLoaded are only touched from that
 * thread. Preferences carry the last notified message id and a notification id counter across
 * service instances.
 */
package com.midenix.driver_android.drivernew.features.chat

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.BitmapFactory
import android.media.AudioAttributes
import android.media.RingtoneManager
import android.os.Build
import android.os.IBinder
import androidx.core.app.NotificationCompat
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import com.google.gson.Gson
import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.domain.models.session.Session
import com.midenix.driver_android.drivernew.domain.models.user.User
import com.midenix.driver_android.drivernew.network.features.firebase.models.Message
import dagger.android.AndroidInjection
import java.util.HashMap
import java.util.concurrent.Executors
import javax.inject.Inject

class ChatService : Service() {

    /**
     * Filled from the stored session by loadUser; stays null when no session is stored.
     */
    var user: User? = null
    /**
     * Set by AndroidInjection.inject in onCreate, so nothing may read it before that call.
     */
    @Inject
    lateinit var sharedPref: SharedPreferences
    /**
     * Kept per instance and never persisted, so every newly created service skips its own first
     * thread snapshot.
     */
    var threadLoaded = false
    // The channel listener and the thread listener, removed in onDestroy so that a stopped service
    // notifies no more.
    private val listeners = mutableListOf<ListenerRegistration>()
    private var threadListener: ListenerRegistration? = null
    // Runs both listeners' callbacks; shut down in onDestroy.
    private val executor = Executors.newSingleThreadExecutor()


    override fun onCreate() {
        // Injection runs before loadUser and getLatestOrder because both read sharedPref.
        AndroidInjection.inject(this)
        super.onCreate()

        loadUser()
        // The order is read live from preferences here, again in the channel query, and again when
        // the notification intent is built.
        if (getLatestOrder().isNotEmpty()) {

            val firebaseOptions =
                FirebaseOptions.Builder()
                    .setProjectId("YOUR_PROJECT_ID")
                    .setApplicationId("YOUR_APPLICATION_ID")
                    .setApiKey("YOUR_API_KEY").build()

            var firebaseApp: FirebaseApp? = null
            // Looks up an existing app by name so that recreating the service in the same process
            // reuses it. Calling initializeApp again with a name that already exists throws.
            for (app in FirebaseApp.getApps(this)) if (app.name == "com.midenix.driver_android") {
                firebaseApp = app
                break
            }
            if (firebaseApp == null) {

                firebaseApp = FirebaseApp.initializeApp(
                    this,
                    firebaseOptions,
                    "com.midenix.driver_android"
                )
            }

            val firestore = FirebaseFirestore.getInstance(firebaseApp!!)

            // With persistence disabled, Firestore keeps no on-disk cache of the channel or thread
            // data.
            val settings = FirebaseFirestoreSettings.Builder()
                .setPersistenceEnabled(false)
                .build()
            firestore.firestoreSettings = settings

            // Kept in listeners so that onDestroy can remove it.
            listeners += firestore.collection("channels")
                .whereEqualTo("orderId", getLatestOrder())
                .addSnapshotListener(
                    executor,
                    EventListener { queryDocumentSnapshots, e ->
                        var id: String? = null
                        if (queryDocumentSnapshots != null) {
                            // The break below means only the first change of a snapshot is used,
                            // and its document id picks the channel.
                            for (change in queryDocumentSnapshots.documentChanges) {
                                val document = change.document
                                id = document.id
                                // Merge-set writes only the androidDriverFcmToken field and leaves
                                // the channel's other fields as they are. The value is null if
                                // FIREBASE_TOKEN is absent.
                                val androidDriverFcmToken: MutableMap<String?, String?> =
                                    HashMap()
                                androidDriverFcmToken["androidDriverFcmToken"] =
                                    sharedPref.getString("FIREBASE_TOKEN", null)
                                firestore.collection("channels").document(id)
                                    .set(androidDriverFcmToken, SetOptions.merge())
                                break
                            }
                        }
                        // id stays null on an error snapshot or one with no changes, so no thread
                        // listener is added. Later changes of the channel (such as the token merge
                        // above) add no second one.
                        if (id != null && threadListener == null) {
                            // Ascending order on created means the initial snapshot lists existing
                            // messages oldest first.
                            threadListener = firestore.collection("channels").document(id).collection("thread")
                                .orderBy("created", Query.Direction.ASCENDING)
                                .addSnapshotListener(
                                    executor,
                                    EventListener { value, e1 ->
                                        if (value == null) return@EventListener
                                        // The first snapshot is the existing thread; only later changes notify.
                                        if (!threadLoaded) {
                                            threadLoaded = true
                                        } else {
                                            // The break at the end of this loop looks only at the
                                            // first change in each snapshot. For example, a
                                            // snapshot that adds two messages is judged by
                                            // whichever change is listed first.
                                            for (dc in value.documentChanges) {
                                                val document = dc.document
                                                val message =
                                                    document.toObject(Message::class.java)
                                                message.id = document.id
                                                // Stops on a message that was already notified, for
                                                // example when it comes back as a modified change.
                                                if (getLatestMessage() == message.id) break
                                                // Messages sent by the stored user are neither
                                                // recorded nor notified.
                                                if (message.senderId != user!!.id) {
                                                    // Recorded before the notification is shown, so the
                                                    // id persists even if building the notification
                                                    // fails.
                                                    setLatestMessage(message.id!!)
                                                    showNotification(message)
                                                }
                                                break
                                            }
                                        }
                                    })
                        }
                    })
        } else {
            stopSelf()
        }
    }

    override fun onDestroy() {
        listeners.forEach { it.remove() }
        threadListener?.remove()
        // shutdown still lets already queued callbacks run but accepts no new ones.
        executor.shutdown()
        super.onDestroy()
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    fun loadUser() {
        val userData = sharedPref.getString("SESSION_KEY", "")!!
        if (userData.isNotEmpty()) {
            val session = Gson().fromJson(userData, Session::class.java)
            user = session.user
        }
    }

    private fun getLatestOrder(): String {
        return sharedPref.getString("LATEST_ORDER", "")!!
    }


    /**
     * Stored in preferences, so the dedup check survives a service restart.
     */
    fun setLatestMessage(message: String) {
        val editor = sharedPref.edit()
        editor.putString(LATEST_MESSAGE, message)
        editor.apply()
    }

    fun getLatestMessage(): String {
        return sharedPref.getString(LATEST_MESSAGE, "")!!
    }

    private fun setNotificationId(id: Int) {
        val editor: SharedPreferences.Editor = sharedPref.edit()
        editor.putInt(NOTIFICATION_ID, id)
        editor.apply()
    }

    private fun getNotificationId(): Int {
        return sharedPref.getInt(NOTIFICATION_ID, 0)
    }

    /**
     * A stored 0, as on first use, becomes 1. The method returns the current id and stores the
     * next one: stored 0 returns 1 and stores 2, stored 5 returns 5 and stores 6. At Int.MAX_VALUE
     * − 1 it stores 0, which the next call turns back into 1.
     */
    private fun getNextNotificationId(): Int {
        var id: Int = getNotificationId()
        if (id == 0) {
            id = 1
        }
        setNotificationId((id + 1) % Int.MAX_VALUE)
        return id
    }

    fun showNotification(
        message: Message
    ) {

        val notificationSoundUrl = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // Channels exist only from Android O on, and the channel is created just once. Android
        // fixes a channel's sound, lights and vibration at creation, so later edits here do not
        // reach devices that already have the channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channelId: String = "driver_solo_channel_id"
            if (notificationManager.getNotificationChannel(channelId) == null) {
                val channelName: CharSequence = "SoloDriver"
                val importance = NotificationManager.IMPORTANCE_HIGH
                val mChannel = NotificationChannel(channelId, channelName, importance)
                mChannel.description = "SoloDriver Alert"
                mChannel.setSound(
                    notificationSoundUrl, AudioAttributes.Builder()
                        .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                        .setUsage(AudioAttributes.USAGE_NOTIFICATION_RINGTONE).build()
                )
                mChannel.enableLights(true)

                mChannel.enableVibration(true)
                mChannel.lightColor = -38144
                mChannel.setShowBadge(true)
                mChannel.lockscreenVisibility = Notification.VISIBILITY_PUBLIC
                mChannel.vibrationPattern = longArrayOf(
                    100, 200, 300, 400, 500, 400, 300, 200, 400
                )
                notificationManager.createNotificationChannel(mChannel)
            }
        }

            // This channel id must match the one created above, or on O and later the notification
            // has no channel.
            val builder = NotificationCompat.Builder(
                applicationContext, "driver_solo_channel_id"
            )
            builder.setSmallIcon(R.drawable.ic_white)
            builder.setLargeIcon(
                BitmapFactory.decodeResource(
                    resources,
                    R.drawable.ic_launcher
                )
            )
            builder.setContentTitle(resources.getString(R.string.customer_message))
            builder.setContentText(message.content)
            // Before O, these builder settings decide sound, lights, priority and vibration; from
            // O on, the channel's settings govern instead.
            builder.setSound(notificationSoundUrl)
                .setAutoCancel(true)
                .setLights(-38144, 200, 200)
                .setPriority(NotificationCompat.PRIORITY_MAX)
                .setDefaults(NotificationCompat.DEFAULT_ALL)
                .setVisibility(NotificationCompat.VISIBILITY_PUBLIC)
                .setVibrate(
                    longArrayOf(
                        100, 200, 300, 400, 500, 400, 300, 200, 400
                    )
                )

            // SINGLE_TOP reuses a ChatActivity that is already on top. The extra passes the order
            // read at the time the notification is posted.
            val intent = Intent(this, ChatActivity::class.java)
                .addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
            intent.putExtra("deliveryProgressId", getLatestOrder())
            // Request code 0 with FLAG_UPDATE_CURRENT makes every notification share one
            // PendingIntent, whose extras are overwritten by the most recent one.
            val pendingIntent =
                PendingIntent.getActivity(this, 0, intent, PendingIntent.FLAG_UPDATE_CURRENT)

            builder.setContentIntent(pendingIntent)
            val notificationId = getNextNotificationId()

            // The tag and id differ on each call, so every message posts a separate notification
            // instead of replacing the last one.
            notificationManager.notify(notificationId.toString(), notificationId, builder.build())

    }


        /**
         * Preference keys for the last notified message id and the notification id counter.
         */
        companion object {
            const val LATEST_MESSAGE = "LATEST_MESSAGE"
            const val NOTIFICATION_ID = "NOTIFICATION_ID"
        }
    }
