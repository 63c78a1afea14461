/*
 * Runs a chat between the driver and the customer for one delivery, backed by Firestore and a
 * push-notification service. isFirstTimeUiCreate reads the delivery id and customer details from
 * the bundle, and getUser loads the session and then calls getOrderDetails, which refines the
 * customer name and phone. getMessages finds the channel whose orderId matches the delivery and
 * writes the driver's FCM token into it. It then follows that channel's thread subcollection,
 * keeps the message list and marks the other party's messages as seen. sendMessage needs the
 * thread that getMessages sets, and the written token is only current if getFirebaseToken has
 * already finished. Results reach the UI as ChatState events on one subject.
 */
package com.midenix.driver_android.drivernew.features.chat

import android.os.Bundle
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.EventListener
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.QuerySnapshot
import com.google.firebase.firestore.SetOptions
import com.midenix.driver_android.drivernew.base.BaseViewModel
import com.midenix.driver_android.drivernew.data.firebase.FirebaseRepository
import com.midenix.driver_android.drivernew.data.order.OrderRepository
import com.midenix.driver_android.drivernew.domain.models.user.User
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource
import com.midenix.driver_android.drivernew.logs.AppLogger
import com.midenix.driver_android.drivernew.network.features.firebase.models.Channel
import com.midenix.driver_android.drivernew.network.features.firebase.models.Message
import com.midenix.driver_android.drivernew.network.features.firebase.models.Notification
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.util.Calendar
import java.util.HashMap
import java.util.LinkedList
import java.util.TimeZone
import javax.inject.Inject

class ChatViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val firebaseRepository: FirebaseRepository,
    private val usersLocalSource: UsersLocalSource
) : BaseViewModel() {

    /**
     * Exposed as a plain Observable, so the UI can subscribe but cannot emit; a PublishSubject
     * replays nothing, so events sent before subscription are lost.
     */
    val state: Observable<ChatState> by lazy {
        _state
    }

    private val _state: PublishSubject<ChatState> by lazy {
        PublishSubject.create<ChatState>()
    }

    /**
     * Starts empty and is merged into the channel in getMessages, so the empty string is written
     * if the token has not loaded by then.
     */
    var firebaseToken: String = ""
    var user: User? = null
    var deliveryProgressId: String = ""
    var customerName: String = ""
    var customerMobile: String = ""
    /**
     * Copied from the matched channel document; while null or empty, sendMessage stores the
     * message but sends no notification.
     */
    var iosCustomerFcmToken: String? = null
    var channels: CollectionReference? = null
    var channelsListener: ListenerRegistration? = null
    var thread: CollectionReference? = null
    /**
     * False means the next thread snapshot rebuilds the whole list; true means only its document
     * changes are applied. removeListeners sets it back to false.
     */
    var threadLoaded = false
    var threadListener: ListenerRegistration? = null
    /**
     * Keyed by Firestore document id and kept in insertion order, so an updated message replaces
     * its entry in place while a new one is appended; messages is refilled from it and is the same
     * list instance in every GetMessages event.
     */
    val messagesMap = LinkedHashMap<String, Message>()
    val messages = LinkedList<Message>()

    /**
     * The returned Disposable is not added to disposables, so the caller owns it.
     */
    fun getFirebaseToken(): Disposable {
        return usersLocalSource.getFirebaseToken()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy { firebaseToken = it }
    }

    /**
     * Order details are fetched only after the session arrives, so user is set before any later
     * seen-checks compare sender ids.
     */
    fun getUser(): Disposable {
        return usersLocalSource.getSession()
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy {
                user = it.user
                getOrderDetails()
            }
    }

    /**
     * With a null bundle the fields stay as they are; missing keys become empty strings.
     */
    override fun isFirstTimeUiCreate(bundle: Bundle?) {
        bundle?.let {
            deliveryProgressId = it.getString("deliveryProgressId", "")
            customerName = it.getString("customerName", "")
            customerMobile = it.getString("customerMobile", "")
        }
    }

    /**
     * The progress indicator is shown on subscribe and hidden on both success and error; a thrown
     * error emits GenericError, and a non-successful result emits Error with its detail.
     */
    fun getOrderDetails() {
        this.orderRepository
            .getOrderDetails(
                "location,customerAddress,items",
                this.deliveryProgressId
            )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe { _state.onNext(ChatState.ShowProgressLoading) }
            .doOnSuccess { _state.onNext(ChatState.HideProgressLoading) }
            .doOnError { _state.onNext(ChatState.HideProgressLoading) }
            .subscribeBy(
                onError = { _state.onNext(ChatState.GenericError) },
                onSuccess = { result ->

                    if (result.isSuccessful) {
                        val orderDetails = result.value()

                        val phone = orderDetails.customerAddress?.
                            attributes?.telephone ?: ""

                        // The address phone replaces the mobile from the bundle only when it is
                        // non-empty.
                        if (phone.isNotEmpty()) customerMobile = phone

                        // For example, a stored name "first last" becomes "first".
                        try {
                            // Keep only the first name; a missing name leaves the current one unchanged
                            customerName = orderDetails.order?.attributes?.
                                customerName!!.split(" ").let {
                                    if (it.isEmpty()) "" else it[0]
                                }
                        } catch (e: java.lang.Exception) {
                            e.printStackTrace()
                        }
                        // Emitted after customerName and customerMobile are updated, so observers
                        // of OrderFetch see the new values.
                        _state.onNext(ChatState.OrderFetch(result.value()))
                    } else {
                        _state.onNext(ChatState.Error(result.error().detail))
                    }
                }
            ).also {
                disposables.add(it)
            }
    }

    fun getMessages() {
        // Clearing old listeners first stops repeated calls from stacking listeners, and the reset
        // of threadLoaded makes the first thread snapshot rebuild the list.
        removeListeners()
        val firestore = FirebaseFirestore.getInstance()
        // Disables the on-device cache, so snapshots are not served from data stored on disk.
        val settings =
            FirebaseFirestoreSettings.Builder().setPersistenceEnabled(false)
                .build()
        firestore.firestoreSettings = settings

        channels = firestore.collection("channels")
        // Matches channels by the delivery id taken from the bundle.
        channelsListener = channels?.whereEqualTo("orderId", deliveryProgressId)
            ?.addSnapshotListener(EventListener { snapshots, e ->
                var threadId: String? = null
                snapshots?.let {
                    // Only the first changed channel is used
                    for (dc in it.documentChanges) {
                        threadId = dc.document.id
                        val channel =
                            dc.document.toObject(Channel::class.java)
                        iosCustomerFcmToken = channel.iosCustomerFcmToken
                        val postUpdate: MutableMap<String, Any> =
                            HashMap()
                        // The merge write adds or overwrites only androidDriverFcmToken and leaves
                        // the channel's other fields intact.
                        postUpdate["androidDriverFcmToken"] = firebaseToken
                        channels?.document(dc.document.id)
                            ?.set(postUpdate, SetOptions.merge())
                        break
                    }
                }
                if (threadId != null) {
                    // Once a channel is found, the channel listener is dropped, so later changes
                    // to channels for this order are ignored.
                    channelsListener!!.remove()
                    channelsListener = null
                    thread = channels?.document(threadId!!)
                        ?.collection("thread")
                    // Ascending order by created means the first rebuild inserts messages into the
                    // map from oldest to newest.
                    threadListener = thread?.orderBy(
                        "created",
                        Query.Direction.ASCENDING
                    )
                        ?.addSnapshotListener(EventListener<QuerySnapshot?> { snapshots, e ->
                            if (snapshots != null) {
                                if (!threadLoaded) {
                                    messagesMap.clear()
                                    messages.clear()
                                    for (snapshot in snapshots) {
                                        val message =
                                            snapshot.toObject(Message::class.java)
                                        message.id = snapshot.id
                                        // For example, a snapshot with documents a, b and c yields
                                        // map keys a, b, c in that order.
                                        messagesMap[message.id!!] = message

                                        // Mark messages from the other party as seen
                                        if ((message.seen == null) &&
                                            (message.senderId!!.toLowerCase() != user?.id)
                                        ) {
                                            // The seen write changes the document, so Firestore
                                            // sends a further snapshot in which seen is set and
                                            // the message is not written again. If user is null,
                                            // the comparison treats every sender as the other
                                            // party.
                                            val cal = Calendar.getInstance(
                                                TimeZone.getTimeZone("GMT+0")
                                            )
                                            val postUpdate: MutableMap<String, Any> =
                                                HashMap()
                                            postUpdate["seen"] = cal.time
                                            thread?.document(snapshot.id)
                                                ?.set(
                                                    postUpdate, SetOptions.merge()
                                                )
                                        }
                                    }
                                    // The flag is set before the list is filled and emitted, so
                                    // every later snapshot on this listener goes to the change
                                    // branch.
                                    threadLoaded = true
                                    messages.addAll(messagesMap.values)
                                    _state.onNext(ChatState.GetMessages(messages))
                                } else {
                                    // Every document change of a later snapshot is applied.
                                    for (dc in snapshots.documentChanges) {
                                        val message =
                                            dc.document.toObject(
                                                Message::class.java
                                            )
                                        message.id = dc.document.id
                                        // A changed document overwrites its earlier entry at the
                                        // same position, while a document not seen before goes to
                                        // the end of the map whatever its created time.
                                        messagesMap[message.id!!] = message

                                        // Mark messages from the other party as seen
                                        if ((message.seen == null) &&
                                            (message.senderId!!.toLowerCase() != user?.id)
                                        ) {
                                            val cal = Calendar.getInstance(
                                                TimeZone.getTimeZone("GMT+0")
                                            )
                                            val postUpdate: MutableMap<String, Any> =
                                                HashMap()
                                            postUpdate["seen"] = cal.time
                                            thread?.document(dc.document.id)
                                                ?.set(
                                                    postUpdate, SetOptions.merge()
                                                )
                                        }
                                        // The list is rebuilt and emitted once per change, so a
                                        // snapshot with three changes emits three GetMessages
                                        // events carrying the same list.
                                        messages.clear()
                                        messages.addAll(messagesMap.values)
                                        _state.onNext(
                                            ChatState.GetMessages(
                                                messages
                                            )
                                        )
                                    }
                                }
                            }
                        })
                }
            }
            )

    }

    fun sendMessage(
        title: String,
        body: String
    ) {
        // An empty body sends nothing; title is used only in the push notification.
        if (body.length > 0) {
            val msg = Message()
            msg.content = body
            msg.senderId = user?.id
            // thread is set only after the channel listener has found a channel. Before that, nothing
            // is sent.
            thread?.add(msg)
                ?.addOnSuccessListener { documentReference ->
                    AppLogger.error("Message sent: ${documentReference.id}")
                    // The notification is attempted only after Firestore accepts the message, and
                    // only when the iOS customer token is present and non-empty.
                    iosCustomerFcmToken?.let {
                        if (it.isNotEmpty()) {
                            val notification = Notification().apply {
                                this.title = title
                                this.body = body
                            }

                            firebaseRepository.sendNotification(
                                it,
                                notification
                            )
                                .subscribeOn(schedulers.io())
                                .observeOn(schedulers.ui())
                                .doOnSubscribe {

                                }
                                .doOnSuccess {

                                }
                                .doOnError {

                                }
                                .subscribeBy(
                                    onError = {
                                        AppLogger.error("Error sending notification: ${it.message}")
                                    },
                                    onSuccess = { result ->
                                        if (!result.isSuccessful) AppLogger.error("Error sending notification: ${result.error().detail}")
                                    }
                                ).also {
                                    // Kept in disposables with the view model's other
                                    // subscriptions.
                                    disposables.add(it)
                                }
                        }
                    }
                }
                ?.addOnFailureListener { e ->
                    e.printStackTrace()
                    // A failed Firestore write is only logged; no ChatState is emitted, so the UI
                    // is not told.
                    AppLogger.error("Error sending message: ${e.message}")
                }
        }
    }

    /**
     * Stops both Firestore listeners but leaves thread, the message map and the list as they are,
     * so sendMessage can still write to the last thread.
     */
    fun removeListeners() {
        channelsListener?.remove()
        threadListener?.remove()
        threadLoaded = false
    }

}
