/*
 * Runs an open-order detail screen: it loads one order by id, derives the customer name, mobile
 * and delivery-progress flags from the order's status sequence, and reports every UI change as an
 * OpenOrderDetailsState event on one PublishSubject. A status change goes through
 * postOrderDetails, which on success re-fetches the order with fromStatusUpdate set so the
 * status-specific branch runs. When a server key is loaded and the status lies between
 * delivery-in-progress and finished, getChat attaches Firestore listeners to the order's channel
 * and thread, fills the messages set and flags unseen messages; sendMessage writes to that thread
 * and may push a notification. Chat decisions read serverKey, firebaseToken and user as they stand
 * when the order arrives, so the load methods must finish first, and passContext must precede
 * getGooglePlusCode.
 */
package com.midenix.driver_android.drivernew.features.detail.open

import android.content.Context
import android.os.Bundle
import com.android.volley.Request
import com.android.volley.RequestQueue
import com.android.volley.Response
import com.android.volley.toolbox.StringRequest
import com.android.volley.toolbox.Volley
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import com.midenix.driver_android.R
import com.midenix.driver_android.drivernew.base.BaseViewModel
import com.midenix.driver_android.drivernew.data.firebase.FirebaseRepository
import com.midenix.driver_android.drivernew.data.order.OrderRepository
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.domain.models.statuses.OrderStatusType
import com.midenix.driver_android.drivernew.domain.models.user.User
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsState.ChatUnseen
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsState.Error
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsState.GenericError
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsState.GetStatuses
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsState.GetUser
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsState.GooglePlusCodeBranch
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsState.GooglePlusCodeCustomer
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsState.HideProgressLoading
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsState.OrderFetch
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsState.OrderUpdateSuccess
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsState.SendDriverHasArrived
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsState.SendDriverOnTheWay
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsState.ShowChat
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsState.ShowProgressLoading
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsState.StartChatService
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsState.StopChatService
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource
import com.midenix.driver_android.drivernew.logs.AppLogger
import com.midenix.driver_android.drivernew.network.features.firebase.models.Channel
import com.midenix.driver_android.drivernew.network.features.firebase.models.Message
import com.midenix.driver_android.drivernew.network.features.firebase.models.Notification
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import org.json.JSONException
import org.json.JSONObject
import javax.inject.Inject

/**
 * Shared mutable fields below are written from main-thread callbacks, because every Rx chain
 * observes on the UI scheduler, and Firestore and Volley deliver their callbacks on the main
 * thread by default.
 */
class OpenOrderDetailsViewModel @Inject constructor(
    private val orderRepository: OrderRepository,
    private val firebaseRepository: FirebaseRepository,
    private val usersLocalSource: UsersLocalSource
) : BaseViewModel() {

    /**
     * Only the view model can emit; a PublishSubject replays nothing, so the view must subscribe
     * before it triggers any load or the early events are lost.
     */
    val state: Observable<OpenOrderDetailsState>
        get() = _state
    private val _state: PublishSubject<OpenOrderDetailsState> by lazy { PublishSubject.create<OpenOrderDetailsState>() }
    var orderId: String? = null
    var order: FinalOrder? = null
    var hasDeliveryProgress = false
    /**
     * Written into the chat channel document as the driver's token; empty until loadFirebaseToken
     * succeeds.
     */
    var firebaseToken = ""
    /**
     * An empty key turns chat off: no channel listeners, no chat service and ShowChat(false) in
     * the normal load path.
     */
    var serverKey = ""
    var deliveryProgressId = ""
    var user: User? = null
    var channels: CollectionReference? = null
    var channelsListener: ListenerRegistration? = null
    var refreshThreadListener: ListenerRegistration? = null
    var threadListener: ListenerRegistration? = null
    /**
     * Read from the channel document; null or empty means sendMessage stores the message but
     * pushes nothing.
     */
    var iosCustomerFcmToken: String? = null
    var thread: CollectionReference? = null
    /**
     * Content strings of the thread, used to detect an arrival notice already posted; being a set,
     * duplicate contents count once.
     */
    var messages = HashSet<String>()
    var customerName = ""
    var customerMobile = ""
    /**
     * True once the first thread snapshot has been handled; later snapshots then only scan
     * changes, and getOrderDetails stops re-attaching chat.
     */
    var threadLoaded = false
    /**
     * Only read here: while false, an empty thread on first load emits SendDriverOnTheWay.
     */
    var driverOnTheWaySent = false
    var driverHasArrivedSent = false
    /**
     * Needed by getGooglePlusCode for the Volley queue and the API key resource; set through
     * passContext.
     */
    var context: Context? = null
    var plusCodeBranch: String? = null
    var plusCodeCustomer: String? = null
    private var queue: RequestQueue? = null

    /**
     * Runs only for a non-null bundle; a missing "id" leaves orderId null, which turns
     * getOrderDetails and postOrderDetails into no-ops.
     */
    override fun isFirstTimeUiCreate(bundle: Bundle?) {
        bundle?.let {
            orderId = it.getString("id")
            hasDeliveryProgress = it.getBoolean("hasDeliveryProgress")
            deliveryProgressId = it.getString("deliveryProgressId") ?: ""
            threadLoaded = false
        }
    }

    /**
     * Emits GetStatuses with the current sequence only when an order is already loaded; otherwise
     * the fetched statuses are dropped. The returned Disposable is left for the caller to manage.
     */
    fun getStatus() = usersLocalSource.getStatuses()
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .subscribeBy(onSuccess = {
            order?.let { order ->
                _state.onNext(GetStatuses(order.order?.attributes?.currentStatus?.sequence!!, it))
            }
        })

    /**
     * Overwrites firebaseToken; the caller owns the returned Disposable.
     */
    fun loadFirebaseToken(): Disposable = usersLocalSource.getFirebaseToken()
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .subscribeBy(onSuccess = {
            firebaseToken = it
        })

    fun loadServerKey(): Disposable = usersLocalSource.getServerKey()
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .subscribeBy(onSuccess = {
            serverKey = it
        })

    /**
     * A session without a user sets nothing and emits nothing.
     */
    fun loadUser(): Disposable = usersLocalSource.getSession()
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .subscribeBy(onSuccess = {
            it.user?.let {
                user = it
                _state.onNext(GetUser(it))
            }
        })

    /**
     * Lets Java callers call it without the flag.
     */
    @JvmOverloads
    fun getOrderDetails(fromStatusUpdate: Boolean = false) {
        orderId?.let {
            val disposable = orderRepository.getOrderDetails(
                "location,customerAddress,items",
                it
            ).subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .doOnSubscribe {
                    // Progress is shown on subscribe and hidden on success or error, so each
                    // request shows and hides the loader once.
                    _state.onNext(ShowProgressLoading)
                }
                .doOnSuccess {
                    _state.onNext(HideProgressLoading)
                }
                .doOnError {
                    _state.onNext(HideProgressLoading)
                }
                .subscribeBy(
                    onError = {
                        _state.onNext(
                            GenericError
                        )
                    },
                    onSuccess = {
                        if (it.isSuccessful) {
                            // Stored before the branches below, since getGooglePlusCode and
                            // getChat read the order from this field.
                            this.order = it.value()

                            this@OpenOrderDetailsViewModel.order!!.let {
                                getGooglePlusCode(it)

                                it.order!!.let {
                                    val name = it.attributes.customerName!!.split(" ")
                                    // Kotlin split always returns at least one element, so name[0]
                                    // exists; "Sara Ali" gives "Sara" and an empty name gives "".
                                    customerName = if (name.isEmpty()) "" else name[0]
                                    customerMobile = it.attributes.mobile!!
                                    val sequence = it.attributes.currentStatus!!.sequence!!
                                    // A re-fetch after a status post reacts to the new status; a
                                    // plain load only decides whether chat is shown.
                                    if (fromStatusUpdate) {
                                        _state.onNext(OrderUpdateSuccess)
                                        // Entering delivery: record progress, save this order as
                                        // the latest one, and start the chat service and listeners
                                        // only when a server key exists.
                                        if (sequence == OrderStatusType.DELIVERY_IN_PROGRESS.value) {
                                            hasDeliveryProgress = true
                                            deliveryProgressId = it.id ?: ""
                                            _state.onNext(ShowChat(serverKey.isNotEmpty()))
                                            usersLocalSource.setLatestOrder(it.id!!)
                                            if (serverKey.isNotEmpty()) {
                                                _state.onNext(StartChatService)
                                                getChat()
                                            }
                                        } else if (sequence == OrderStatusType.ARRIVED_AT_CUSTOMER.value) {
                                            hasDeliveryProgress = true
                                            deliveryProgressId = it.id ?: ""
                                            if (serverKey.isNotEmpty()) {
                                                // Only send the arrival notice if it isn't already in the thread
                                                if (!this@OpenOrderDetailsViewModel.messages.contains(
                                                        "Hi, Your driver has arrived. Please get your order. [This is an auto-generated message]"
                                                    ) && !this@OpenOrderDetailsViewModel.messages.contains(
                                                        "مرحبا، مندوب التوصيل وصل لموقعك؛ يرجى إستلام طلبك. [رسالة تلقائية]"
                                                    )
                                                ) {
                                                    _state.onNext(SendDriverHasArrived)
                                                } else {
                                                    // The notice is already in the thread, so it is
                                                    // marked as sent instead of being posted again.
                                                    driverHasArrivedSent = true
                                                }
                                            }
                                        } else if (sequence == OrderStatusType.FINISHED.value) {
                                            hasDeliveryProgress = false
                                            deliveryProgressId = ""
                                            _state.onNext(ShowChat(false))
                                            usersLocalSource.setLatestOrder("")
                                            _state.onNext(StopChatService)
                                        }
                                    } else {
                                        // The chat range is half-open: a sequence equal to
                                        // DELIVERY_IN_PROGRESS with a key and no loaded thread
                                        // calls getChat, while a sequence equal to FINISHED falls
                                        // to the else branch and gets ShowChat(false).
                                        if (serverKey.isNotEmpty() && !threadLoaded &&
                                            sequence >= OrderStatusType.DELIVERY_IN_PROGRESS.value &&
                                            sequence < OrderStatusType.FINISHED.value
                                        ) {
                                            getChat()
                                        } else {
                                            // Here hasDeliveryProgress can only turn on, never
                                            // off, and deliveryProgressId changes only when it
                                            // does.
                                            if (!hasDeliveryProgress) {
                                                hasDeliveryProgress =
                                                    sequence >= OrderStatusType.DELIVERY_IN_PROGRESS.value
                                                            && sequence < OrderStatusType.FINISHED.value

                                                if (hasDeliveryProgress)
                                                    deliveryProgressId = it.id ?: ""
                                            }

                                            _state.onNext(ShowChat(serverKey.isNotEmpty() &&
                                                    sequence >= OrderStatusType.DELIVERY_IN_PROGRESS.value && sequence < OrderStatusType.FINISHED.value))
                                        }
                                    }
                                }

                            }
                            // Emitted after the flags and chat state above are settled, so
                            // observers see them updated.
                            _state.onNext(OrderFetch(it.value()))

                        } else {
                            // A non-successful response carries an error body whose detail is
                            // shown instead of the generic error.
                            _state.onNext(Error(it.error().detail))
                        }
                    }
                )
            disposables.add(disposable)
        }
    }

    /**
     * Posts the status code for the current order; on success the loader is hidden here and shown
     * again by the re-fetch in getOrderDetails.
     */
    fun postOrderDetails(code: String) {
        orderId?.let {
            val disposable =
                orderRepository.postUpdateStatus(it, code)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .doOnSubscribe {
                        _state.onNext(ShowProgressLoading)
                    }
                    .doOnSuccess {
                        _state.onNext(HideProgressLoading)
                    }
                    .doOnError {
                        _state.onNext(HideProgressLoading)
                    }
                    .subscribeBy(
                        onError = { _state.onNext(GenericError) },
                        onSuccess = {
                            if (it.isSuccessful) {
                                getOrderDetails(true)
                            } else {
                                _state.onNext(Error(it.error().detail))
                            }
                        }
                    )
            disposables.add(disposable)
        }
    }

    private fun getChat() {
        // Drops any earlier channel listener so only one channel lookup runs at a time.
        removeChatListener()
        val channel = order?.order?.id
        val firebase = FirebaseFirestore.getInstance()
        // Disables the local disk cache for this Firestore instance before the collection is
        // queried.
        val settings = FirebaseFirestoreSettings.Builder()
            .setPersistenceEnabled(false)
            .build()
        firebase.firestoreSettings = settings
        channels = firebase.collection("channels")
        // Finds the channel document whose orderId field matches this order.
        channelsListener = channels?.whereEqualTo("orderId", order?.order?.id)
            ?.addSnapshotListener { value, error ->
                var id: String? = null
                value?.let {
                    // Only the first changed document is used: its id names the channel, its iOS
                    // token is kept and the driver's token is merged in, leaving the channel's
                    // other fields untouched.
                    for (change in it.documentChanges) {
                        id = change.document.id
                        val channel = change.document.toObject(Channel::class.java)
                        iosCustomerFcmToken = channel.iosCustomerFcmToken
                        val map = HashMap<String, String>()
                        map["androidDriverFcmToken"] = firebaseToken
                        channels!!.document(id!!).set(map, SetOptions.merge())
                        break
                    }
                }

                // The lookup is one-shot: the listener is removed after the first snapshot. If no
                // channel matched, id stays null and no thread listener is attached.
                channelsListener!!.remove()
                id?.let {
                    thread = channels!!.document(it).collection("thread")
                    // Replaces any earlier thread listener so snapshots are not handled twice.
                    threadListener?.remove()
                    threadListener = thread!!.orderBy("created", Query.Direction.ASCENDING)
                        .addSnapshotListener { value, error ->
                            value?.let {
                                // The first snapshot rebuilds messages from the whole thread;
                                // later snapshots only look at changed documents.
                                if (!threadLoaded) {
                                    if (it.size() != 0) {
                                        messages.clear()
                                        var unseen = false
                                        for (documentSnapshot in it) {
                                            val message =
                                                documentSnapshot.toObject(Message::class.java)
                                            messages.add(message.content!!)
                                            // messages holds every content; ChatUnseen is emitted
                                            // once, on the first unseen message from someone else.
                                            // The sender id is lowercased before comparing; the
                                            // user id is compared as stored.
                                            if (!unseen && message.seen == null && message.senderId!!.toLowerCase() != user?.id) {
                                                _state.onNext(ChatUnseen)
                                                unseen = true
                                            }
                                        }
                                        // With nothing unseen the chat button is shown plainly;
                                        // otherwise ChatUnseen has already been sent.
                                        if (!unseen)
                                            _state.onNext(ShowChat(serverKey.isNotEmpty()))
                                    } else {
                                        // An empty thread means no message yet, so the view is
                                        // asked to post the on-the-way notice.
                                        if (!driverOnTheWaySent)
                                            _state.onNext(SendDriverOnTheWay)
                                    }

                                    // Set even for an empty thread, so later snapshots, including
                                    // the one with the notice just added, go through the change
                                    // scan.
                                    threadLoaded = true
                                } else {
                                    // Document changes include modifications and removals, so any
                                    // changed unseen message from someone else triggers
                                    // ChatUnseen, at most once per snapshot; messages is not
                                    // updated on this path.
                                    for (change in it.documentChanges) {
                                        val message =
                                            change.document.toObject(Message::class.java)
                                        message.id = change.document.id
                                        if (message.seen == null && message.senderId!!.toLowerCase() != user?.id) {
                                            _state.onNext(ChatUnseen)
                                            break
                                        }
                                    }
                                }
                            }
                        }
                }
            }
    }

    /**
     * A one-shot refresh of messages and the unseen flag for an already loaded chat. threadLoaded
     * becomes true only inside the thread listener, after thread is set, so thread is non-null
     * when both flags hold.
     */
    fun listenThread() {
        if (serverKey.isNotEmpty()) {
            removeChatListener()
            if (threadLoaded && hasDeliveryProgress) {
                refreshThreadListener?.remove()
                refreshThreadListener = thread!!.orderBy("created", Query.Direction.ASCENDING)
                    .addSnapshotListener { value, error ->
                        value?.let {
                            messages.clear()
                            var unseen = false
                            for (documentSnapshot in it) {
                                val message = documentSnapshot.toObject(Message::class.java)
                                messages.add(message.content!!)
                                if (!unseen && message.seen == null && message.senderId!!.toLowerCase() != user?.id) {
                                    _state.onNext(ChatUnseen)
                                    unseen = true
                                }
                            }
                            // Removed after the first snapshot, so each call reads the thread
                            // once.
                            refreshThreadListener!!.remove()
                        }
                    }
            }
        }
    }

    /**
     * An empty body is ignored; the user must be loaded, since its id becomes the sender id.
     */
    fun sendMessage(title: String, body: String) {
        if (body.isNotEmpty()) {
            val msg = Message()
            msg.content = body
            msg.senderId = user!!.id
            // The customer notification is sent only after the message is stored, and only when an
            // iOS token is known and non-empty. Its result is not acted on. Without a chat channel
            // (thread unset) nothing is sent.
            thread?.add(msg)?.addOnSuccessListener {
                // Logged at error level, even though this records a success.
                AppLogger.error("Message sent: ${it.id}")
                iosCustomerFcmToken?.let {
                    if (it.isNotEmpty()) {
                        val notification = Notification()
                        notification.title = title
                        notification.body = body
                        val disposable =
                            firebaseRepository.sendNotification(it, notification)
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

                                    },
                                    onSuccess = {

                                    }
                                )
                        // Tracked in disposables so the notification request is tied to this view
                        // model's lifetime.
                        disposables.add(disposable)
                    }
                }
            }?.addOnFailureListener {
                it.printStackTrace()
                AppLogger.error("Error sending message: ${it.message}")
            }
        }
    }

    /**
     * Requests the plus code for the pickup location and for the customer address; needs context,
     * location and customerAddress set.
     */
    fun getGooglePlusCode(order: FinalOrder) {
        // One request queue serves every call; onCleared stops it.
        val queue = this.queue ?: Volley.newRequestQueue(context).also { this.queue = it }

        // A JVM system property named driver.backend.url overrides the default base address.
        val plusCodes = System.getProperty("driver.backend.url") ?: "https://plus.codes/"
        // For a location at 24.7, 46.6 the query becomes "api?address=24.7,46.6&ekey=" followed by
        // the key string resource.
        val url =
            "${plusCodes}api?address=${order.location!!.attributes.lat},${order.location!!.attributes.lng}&ekey=${context!!.getString(
                R.string.gmaps_apikey
            )}"
        val url1 =
            "${plusCodes}api?address=${order.customerAddress!!.attributes.lat},${order.customerAddress!!.attributes.lng}&ekey=${context!!.getString(
                R.string.gmaps_apikey
            )}"

        // The pickup code is stored in plusCodeBranch and also emitted; a JSON error skips both.
        val req = StringRequest(Request.Method.GET, url,
            Response.Listener<String> { response ->
                // The response is expected to carry plus_code.global_code; a reply without it
                // leaves the code unset.
                try {
                    val jObject = JSONObject(response)
                    AppLogger.longError(response)
                    plusCodeBranch = jObject.getJSONObject("plus_code").getString("global_code")
                    _state.onNext(
                        GooglePlusCodeBranch(
                            jObject.getJSONObject("plus_code").getString("global_code")
                        )
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }, Response.ErrorListener { error ->
                // TODO: Handle error

            })

        // Same parsing as the pickup request, feeding plusCodeCustomer and GooglePlusCodeCustomer.
        val req1 = StringRequest(Request.Method.GET, url1,
            Response.Listener<String> { response ->
                try {
                    val jObject = JSONObject(response)
                    AppLogger.longError(response)
                    plusCodeCustomer = jObject.getJSONObject("plus_code").getString("global_code")
                    _state.onNext(
                        GooglePlusCodeCustomer(
                            jObject.getJSONObject("plus_code").getString("global_code")
                        )
                    )
                } catch (e: JSONException) {
                    e.printStackTrace()
                }

            }, Response.ErrorListener { error ->
                // TODO: Handle error

            })

        // Both requests run independently, so the two events can arrive in either order, or not at
        // all if a request fails.
        queue.add(req)
        queue.add(req1)
    }

    /**
     * Must be called before getGooglePlusCode, which reads the context with a non-null assertion.
     */
    fun passContext(context: Context) {
        this.context = context
    }

    /**
     * Removes the channel lookup listener only when chat is enabled; the thread listeners are not
     * touched.
     */
    fun removeChatListener() {
        if (serverKey.isNotEmpty())
            channelsListener?.remove()
    }

    override fun onCleared() {
        super.onCleared()
        // The screen is gone: its live thread listener and the plus-code request queue go too.
        threadListener?.remove()
        queue?.stop()
    }

}
