/*
 * Drives the driver's home screen: it reads the stored session and remote config values, loads
 * today's open orders, finds the order being delivered and follows that order's chat in Firestore.
 * Every result reaches the screen as a HomeState event on one subject. The mutable fields (user,
 * serverKey, selectedOrderId, deliveryProgressId, threadLoaded and the listener handles) are
 * shared by the session, order and chat paths. Chat only starts once serverKey is set, which
 * happens through fetchUser or getServerKeysFromRemoteConfig. firebaseToken should be fetched
 * before getChat runs, because getChat writes it into the channel document.
 */
package com.midenix.driver_android.drivernew.features.home

import android.os.Bundle
import com.google.android.gms.maps.model.LatLng
import com.google.firebase.firestore.CollectionReference
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.FirebaseFirestoreSettings
import com.google.firebase.firestore.ListenerRegistration
import com.google.firebase.firestore.Query
import com.google.firebase.firestore.SetOptions
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.gson.JsonParser
import com.midenix.driver_android.BuildConfig
import com.midenix.driver_android.drivernew.base.BaseViewModel
import com.midenix.driver_android.drivernew.data.concept.ConceptRepository
import com.midenix.driver_android.drivernew.data.firebase.FirebaseRepository
import com.midenix.driver_android.drivernew.data.order.OrderRepository
import com.midenix.driver_android.drivernew.data.user.AuthRepository
import com.midenix.driver_android.drivernew.domain.models.concept.Concept
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.domain.models.statuses.OrderStatusType
import com.midenix.driver_android.drivernew.domain.models.user.Device
import com.midenix.driver_android.drivernew.domain.models.user.User
import com.midenix.driver_android.drivernew.ext.todaysMaxDate
import com.midenix.driver_android.drivernew.ext.todaysMinDate
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource
import com.midenix.driver_android.drivernew.logs.AppLogger
import com.midenix.driver_android.drivernew.network.features.firebase.models.Channel
import com.midenix.driver_android.drivernew.network.features.firebase.models.Message
import com.midenix.driver_android.drivernew.network.features.firebase.models.Notification
import com.midenix.driver_android.drivernew.utils.DEFAULT_INTERVAL
import com.midenix.driver_android.drivernew.utils.ResourceManager
import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import java.util.Locale
import javax.inject.Inject

class HomeViewModel @Inject constructor(
    private val usersLocalSource: UsersLocalSource,
    private val conceptRepository: ConceptRepository,
    private val orderRepository: OrderRepository,
    private val firebaseRepository: FirebaseRepository,
    private val userRepository: AuthRepository,
    private val resourceManager: ResourceManager
) : BaseViewModel() {

    /**
     * A PublishSubject keeps no history, so any event emitted before the screen subscribes is
     * lost.
     */
    private val stateSubject: PublishSubject<HomeState> by lazy { PublishSubject.create() }

    // Public events to get the updates
    val state: Observable<HomeState> = stateSubject

    /**
     * Raw JSON text from remote config, holding one entry per concept key; null when the config
     * value is empty.
     */
    var serverKeys: String? = null
    var currentLatLng: LatLng? = null
    var customerName = ""
    var customerMobile = ""
    /**
     * Starts at DEFAULT_INTERVAL and is replaced by the concept's driver location TTL once the
     * session has been read.
     */
    var interval: Int = DEFAULT_INTERVAL
    var user: User? = null
    /**
     * An empty value turns chat off; getChat, refreshThread and removeChatListener all check it
     * before touching Firestore.
     */
    var serverKey = ""
    var firebaseToken: String? = null
    /**
     * The order the driver picked. formatResult moves it to the front of the list, or clears it
     * when it is no longer among the results.
     */
    var selectedOrderId = ""
    private val orderStatuses = "order_statuses"
    var ordersList: List<FinalOrder> = listOf()
    var hasDeliveryProgress = false
    /**
     * The id of the order now in delivery, kept as its toString text. checkDeliveryInProgress
     * compares it with the next match to tell when the delivery order has changed.
     */
    var deliveryProgressId = ""
    var language = "ar"
    var channelsListener: ListenerRegistration? = null
    var channels: CollectionReference? = null
    var threadListener: ListenerRegistration? = null
    var refreshThreadListener: ListenerRegistration? = null
    /**
     * False until the thread listener has handled its first snapshot; it is reset whenever the
     * delivery order changes, so the chat is looked up again.
     */
    var threadLoaded = false
    var thread: CollectionReference? = null
    var iosCustomerFcmToken: String? = null


    /**
     * Sets user from the session, then reads the session a second time in fetchInterval to publish
     * the location interval.
     */
    fun getPreUser() = usersLocalSource.getSession().subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .subscribeBy(onSuccess = {
            user = it.user
            fetchInterval()
        })

    fun getConcept(lang: String) = usersLocalSource.getSession().subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .subscribeBy(onSuccess = { loadConcept(it.user, lang) })

    fun fetchFirebaseToken() = usersLocalSource.getFirebaseToken()
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .subscribeBy(onSuccess = {
            firebaseToken = it
        })

    /**
     * GetUser is sent only when the session holds a user; setServerKey runs first because it
     * dereferences user.
     */
    fun fetchUser() = usersLocalSource.getSession().subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .subscribeBy(onSuccess = {
            it.user?.let { u ->
                user = u
                setServerKey()
                stateSubject.onNext(HomeState.GetUser(u))
            }
        })

    /**
     * Stores the statuses text and ignores the result.
     */
    private fun setStatuses(status: String) = usersLocalSource.setStatuses(status)
        .subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .subscribeBy(onSuccess = {
        })

    fun getServerKeysFromRemoteConfig(mFirebaseRemoteConfig: FirebaseRemoteConfig?) {
        mFirebaseRemoteConfig?.let {
            // A missing value comes back as "", which is kept as no keys at all.
            serverKeys = it.getString("server_keys").ifEmpty { null }
            if (user != null) {
                setServerKey()
            }
        }
    }

    /**
     * Parses serverKeys as a JSON object, looks up the entry named after the user's first concept
     * key and takes its "server-key" field. For example, a config of {"k1":{"server-key":"abc"}}
     * with first concept key k1 gives serverKey "abc". When no entry matches, serverKey keeps its
     * previous value (first "") and that value is still stored. The caller must ensure user is
     * non-null and has at least one concept, and the JSON must be an object; otherwise this
     * throws.
     */
    private fun setServerKey() {
        serverKeys?.let { keys ->
            val obj = JsonParser.parseString(keys)
            val o = obj.asJsonObject
            if (o.has(user!!.attributes.concepts[0].key)) {
                val keyObject = o.get(user!!.attributes.concepts[0].key)
                val key = keyObject.asJsonObject
                serverKey = key.get("server-key").asString
            }
            usersLocalSource.setServerKey(serverKey)
        }
    }

    fun getStatusesFromRemoteConfig(mFirebaseRemoteConfig: FirebaseRemoteConfig?) {
        mFirebaseRemoteConfig?.let {
            // Passed on as it is, so a missing config value is stored as an empty string.
            val statuses = it.getString(orderStatuses)
            setStatuses(statuses)
        }
    }

    fun checkForUpdate(mFirebaseRemoteConfig: FirebaseRemoteConfig?) {
        mFirebaseRemoteConfig?.let {
            // toInt throws on a version text that is not a number; the catch below swallows it, so
            // no ForceUpdate event is sent.
            try {
                val updateAvailable = it.getBoolean("force_update_prod")
                val updateVersion = it.getString("force_update_version_code_prod")
                // The update is forced only when the flag is true and the remote version code is
                // above the app's own.
                if (updateAvailable && updateVersion.toInt() > BuildConfig.VERSION_CODE) {
                    val url =
                        "https://play.google.com/store/apps/details?id=com.midenix.driver_android"
                    stateSubject.onNext(HomeState.ForceUpdate(url))
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    @JvmOverloads
    fun getOrders(showLoading: Boolean = true) {
        val startDate = todaysMinDate.toString()
        val endDate = todaysMaxDate.toString()
        val orderFields = StringBuilder()
            .append("location")
            .append(",")
            .append("customerAddress")
            .toString()
        // Added to disposables so the request is cancelled together with the view model's other
        // subscriptions.
        val disposable = orderRepository.getOrders(
            orderFields,
            startDate,
            endDate,
            "open"
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .doOnSubscribe {
                if (showLoading) {
                    stateSubject.onNext(HomeState.ShowProgressLoading)
                }
            }
            .doOnSuccess {
                if (showLoading) {
                    stateSubject.onNext(HomeState.HideProgressLoading)
                }
            }
            .doOnError {
                if (showLoading) {
                    stateSubject.onNext(HomeState.HideProgressLoading)
                }
            }
            .subscribeBy(onError = {
                stateSubject.onNext(HomeState.ErrorAndCheckEmptyDetails)
                if (showLoading) {
                    stateSubject.onNext(HomeState.GenericError)
                }
            }, onSuccess = {
                if (it.isSuccessful) {
                    // With no orders, the selection and chat state are reset and the thread
                    // listener is removed. ShowChat then depends only on whether a server key
                    // exists.
                    if (it.value().isEmpty()) {
                        ordersList = listOf()
                        selectedOrderId = ""
                        threadLoaded = false
                        hasDeliveryProgress = false
                        threadListener?.remove()
                        stateSubject.onNext(HomeState.ShowChat(serverKey.isNotEmpty()))
                        stateSubject.onNext(HomeState.StopChatService)
                        stateSubject.onNext(HomeState.EmptyOrders)
                    } else {
                        // The delivery check runs before OrderList is emitted, so its chat events
                        // reach the screen ahead of the list.
                        ordersList = formatResult(it.value())
                        checkDeliveryInProgress(ordersList)
                        stateSubject.onNext(HomeState.OrderList(ordersList))
                    }
                } else {
                    stateSubject.onNext(HomeState.ErrorAndCheckEmptyDetails)
                    if (showLoading) {
                        stateSubject.onNext(HomeState.GenericError)
                    }
                }
            })
        disposables.add(disposable)
    }

    /**
     * Returns the orders with the selected one moved to the front. For example, data [A, B, C]
     * with selectedOrderId equal to B's id gives [B, A, C]. If the id is not found,
     * selectedOrderId is cleared and the order of the list is kept. If several orders share the
     * selected id, all of them are dropped by the filter and only the first is put back.
     */
    fun formatResult(data: List<FinalOrder>): List<FinalOrder> {
        var selectedOrder: FinalOrder? = null
        val filteredList: ArrayList<FinalOrder> = arrayListOf()
        val mList: ArrayList<FinalOrder> = arrayListOf()
        mList.addAll(data)

        var selectedId = ""
        // The break keeps the first matching order. The loop does nothing when no order is
        // selected.
        for (k in mList.indices) {
            if (selectedOrderId.isNotEmpty()) {
                if (mList[k].order?.id == selectedOrderId) {
                    selectedId = selectedOrderId
                    selectedOrder = mList[k]
                    break
                }
            }
        }
        if (selectedId.isEmpty()) {
            selectedOrderId = ""
        }
        for (i in mList.indices) {
            // With no match, selectedId is "", so every order whose id string is not empty is
            // kept. A null id compares as the text "null".
            if (selectedId != mList[i].order?.id.toString()) {
                filteredList.add(mList[i])
            }
        }
        selectedOrder?.let {
            filteredList.add(0, it)
        }
        return filteredList
    }

    /**
     * Picks the first order whose status sequence is at least DELIVERY_IN_PROGRESS and below
     * FINISHED, records its customer and starts its chat, then returns early. When no order
     * matches, the code after the loop clears all delivery and chat state. A null order, sequence,
     * name or mobile ends up in the catch, so the reset at the end does not run.
     */
    private fun checkDeliveryInProgress(data: List<FinalOrder>) {
        try {
            data.forEach { order->
                order.order!!.let {
                    if ((it.attributes?.currentStatus?.sequence!! >=
                            OrderStatusType.DELIVERY_IN_PROGRESS.value) &&
                        (it.attributes!!.currentStatus!!.sequence!! < OrderStatusType.FINISHED.value)) {

                        hasDeliveryProgress = true
                        // Another order in delivery gets its own thread, and the previous one is
                        // no longer followed.
                        if (deliveryProgressId != it.id.toString()) {
                            threadLoaded = false
                            threadListener?.remove()
                        }
                        deliveryProgressId = it.id.toString()
                        // Keeps the first word of the name: "Sara Ali" gives "Sara". split always
                        // returns at least one element, so the empty-string branch is never taken.
                        customerName = it.attributes!!.customerName!!.split(" ").let {parts ->
                            if (parts.isNotEmpty()) parts[0] else ""
                        }
                        customerMobile = it.attributes!!.mobile!!
                        // Chat is set up only once per delivery order, because threadLoaded
                        // becomes true after the first thread snapshot, so repeated getOrders
                        // calls don't re-run getChat.
                        if (serverKey.isNotEmpty() && !threadLoaded) {
                            usersLocalSource.setLatestOrder(deliveryProgressId)
                            stateSubject.onNext(HomeState.StartChatService)
                            getChat()
                        }
                        return // Exit once a matching order is found
                    }
                }
            }

            // Reached only when no order is in delivery.
            hasDeliveryProgress = false
            deliveryProgressId = ""
            customerName = ""
            customerMobile = ""
            threadLoaded = false
            stateSubject.onNext(HomeState.ShowChat(false))
            usersLocalSource.setLatestOrder("")
            stateSubject.onNext(HomeState.StopChatService)
            threadListener?.remove()
        }
        catch (e:Exception){
            e.printStackTrace()
        }
    }

    /**
     * Sends the coordinates as strings; success and failure are both ignored.
     */
    fun postEmployeeLocation(latLng: LatLng) {
        AppLogger.longError("employee bearing called homeviewmodel")
        val disposable = userRepository.postEmployeeLocation(
            latLng.latitude.toString(),
            latLng.longitude.toString()
        )
            .subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(onError = {
            }, onSuccess = {
            })
        disposables.add(disposable)
    }

    /**
     * Does nothing until user is set. On a successful response the returned device id is written
     * into the stored session.
     */
    fun registerDevice(token: String) {
        user?.let {
            val disposable = userRepository.registerDevice(
                token,
                it.id,
                resourceManager.getDeviceId()
            )
                .subscribeOn(schedulers.io())
                .observeOn(schedulers.ui())
                .subscribeBy(onError = {
                }, onSuccess = {
                    if (it.isSuccessful) {
                        saveDeviceId(it.value())
                    }
                })
            disposables.add(disposable)
        }
    }

    /**
     * Requests the concept for the user's first concept key in the given language. Users with no
     * concepts are skipped. A successful response is saved into the session.
     */
    private fun loadConcept(user: User?, code: String) {
        user?.let {
            if (it.attributes.concepts.isNotEmpty()) {
                val key = it.attributes.concepts[0].key
                val disposable = conceptRepository.concept(key, code)
                    .subscribeOn(schedulers.io())
                    .observeOn(schedulers.ui())
                    .subscribeBy(onError = {

                    }, onSuccess = {
                        if (it.isSuccessful) {
                            saveSession(it.value())
                        }
                    })
                disposables.add(disposable)
            }
        }
    }

    /**
     * Falls back to DEFAULT_INTERVAL when the session has no concept or the concept has no TTL.
     * IntervalFetch is sent in both cases.
     */
    private fun fetchInterval() = usersLocalSource.getSession().subscribeOn(schedulers.io())
        .observeOn(schedulers.ui())
        .subscribeBy(onSuccess = {
            AppLogger.longError("it.concept?.attributes?.defaultDriverLocationTTL ${it.concept?.attributes?.defaultDriverLocationTTL}")
            interval = it.concept?.attributes?.defaultDriverLocationTTL ?: DEFAULT_INTERVAL
            stateSubject.onNext(HomeState.IntervalFetch(interval))
        })

    /**
     * Reads the session, sets the device id on it and writes it back inside flatMap, so the write
     * happens only after the read succeeds. user and interval are refreshed from the same session
     * along the way.
     */
    private fun saveDeviceId(device: Device) =
        usersLocalSource.getSession().flatMap {
            it.registerDeviceId = device.id
            user = it.user
            interval = it.concept?.attributes?.defaultDriverLocationTTL ?: DEFAULT_INTERVAL
            usersLocalSource.setSession(it)
        }
            .observeOn(schedulers.ui())
            .subscribeBy(onSuccess = {
            })

    /**
     * Same read-modify-write as saveDeviceId, but for the concept. ConceptSuccess is sent only
     * after the write finishes.
     */
    private fun saveSession(data: Concept?) =
        usersLocalSource.getSession().flatMap {
            it.concept = data
            user = it.user
            usersLocalSource.setSession(it)
        }
            .observeOn(schedulers.ui())
            .subscribeBy(onSuccess = {
                stateSubject.onNext(HomeState.ConceptSuccess)
            })

    override fun isFirstTimeUiCreate(bundle: Bundle?) {
    }

    /**
     * Finds the channel whose orderId equals deliveryProgressId, writes this driver's FCM token
     * into it with a merge and keeps the iOS customer token. It then listens to that channel's
     * thread ordered by created time and turns each snapshot into chat badge events.
     */
    private fun getChat() {
        if (serverKey.isNotEmpty()) {
            removeChatListener()
            val firebaseFirestore = FirebaseFirestore.getInstance()
            // Local persistence is turned off on the shared Firestore instance, which affects
            // every other user of that instance.
            val settings = FirebaseFirestoreSettings.Builder()
                .setPersistenceEnabled(false)
                .build()
            firebaseFirestore.firestoreSettings = settings
            channels = firebaseFirestore.collection("channels")
            channelsListener = channels!!.whereEqualTo(
                "orderId",
                deliveryProgressId
            )
                .addSnapshotListener { querySnapshot, _ ->
                    var docId: String? = null
                    querySnapshot?.let {
                        // Only the first matching channel is used
                        it.documentChanges.firstOrNull()?.let {
                            val document = it.document
                            docId = document.id
                            val model = document.toObject(Channel::class.java)
                            iosCustomerFcmToken = model.iosCustomerFcmToken
                            val newData = HashMap<String, String?>()
                            newData["androidDriverFcmToken"] = firebaseToken
                            // SetOptions.merge adds or replaces only androidDriverFcmToken and
                            // leaves the channel's other fields as they are.
                            channels!!.document(document.id)
                                .set(newData, SetOptions.merge())
                        }
                    }
                    // The channel query is one-shot: the listener removes itself after the first
                    // callback. If that callback found no document, no thread listener is
                    // attached.
                    channelsListener!!.remove()
                    docId?.let {
                        thread = channels!!.document(it).collection("thread")
                        threadListener?.remove()

                        // The first snapshot (threadLoaded false) scans the whole thread, and an
                        // empty thread sends SendDriverOnTheWay. Later snapshots scan the whole
                        // thread too, so an earlier unseen message keeps the badge.
                        threadListener = thread!!.orderBy(
                            "created",
                            Query.Direction.ASCENDING
                        ).addSnapshotListener { snapshots, _ ->
                            snapshots?.let {
                                // The later-snapshot branch repeats the unseen scan that the
                                // first-snapshot branch runs. The only difference is that an empty
                                // thread sends nothing here.
                                if (threadLoaded) {
                                    var hasUnseen = false
                                    for (document in snapshots) {
                                        val model = document.toObject(Message::class.java)
                                        model.id = document.id
                                        // A message counts as unseen when seen is null and its
                                        // sender is not the current user. The sender id is
                                        // lowercased but user.id is not, so the match works only
                                        // if stored user ids are lowercase.
                                        if (model.seen == null && model.senderId!!.lowercase(Locale.getDefault()) != user?.id) {
                                            hasUnseen = true
                                            stateSubject.onNext(HomeState.ChatUnseen)
                                            break
                                        }
                                    }
                                    if (!hasUnseen) {
                                        stateSubject.onNext(HomeState.ShowChat(hasDeliveryProgress))
                                    }
                                } else {
                                    if (snapshots.size() != 0) {
                                        var hasUnseen = false
                                        for (snapshot in snapshots) {
                                            val model = snapshot.toObject(Message::class.java)
                                            if (model.seen == null && model.senderId!!.lowercase(Locale.getDefault()) != user?.id) {
                                                hasUnseen = true
                                                stateSubject.onNext(HomeState.ChatUnseen)
                                                break
                                            }
                                        }
                                        if (!hasUnseen) {
                                            stateSubject.onNext(HomeState.ShowChat(hasDeliveryProgress))
                                        }
                                    } else {
                                        // The first load of an empty thread means the driver has
                                        // not written yet, so SendDriverOnTheWay is sent before
                                        // the chat is shown.
                                        stateSubject.onNext(HomeState.SendDriverOnTheWay)
                                        stateSubject.onNext(HomeState.ShowChat(serverKey.isNotEmpty()))
                                    }
                                }
                                // Set after the first snapshot is handled, so later snapshots take
                                // the first branch.
                                threadLoaded = true
                            }
                        }
                    }
                }
        }
    }

    /**
     * A one-shot re-check of the thread that is already known, for example when the screen comes
     * back. It runs only after getChat has loaded a thread and while a delivery is in progress,
     * and the listener removes itself after its first snapshot.
     */
    fun refreshThread() {
        if (serverKey.isNotEmpty()) {
            removeChatListener()
            if (threadLoaded && hasDeliveryProgress) {
                refreshThreadListener?.remove()
                refreshThreadListener =
                    thread!!.orderBy(
                        "created",
                        Query.Direction.ASCENDING
                    ).addSnapshotListener { snapshots, _ ->
                        snapshots?.let {
                            var hasUnseen = false
                            for (snapshot in snapshots) {
                                val model = snapshot.toObject(Message::class.java)
                                if (model.seen == null && model.senderId!!.lowercase(Locale.getDefault()) != user?.id) {
                                    hasUnseen = true
                                    stateSubject.onNext(HomeState.ChatUnseen)
                                    break
                                }
                            }
                            if (!hasUnseen) {
                                stateSubject.onNext(HomeState.ShowChat(hasDeliveryProgress))
                            }
                            refreshThreadListener!!.remove()
                        }
                    }
            }
        }
    }

    /**
     * Writes the message to the thread set by getChat, so user and thread must both be non-null
     * here. A push notification to the iOS customer follows only after the write succeeds and only
     * when that token is non-empty. title is used only in the notification.
     */
    fun sendMessage(title: String, body: String) {
        if (body.isNotEmpty()) {
            val newMessage = Message()
            newMessage.content = body
            newMessage.senderId = user!!.id
            thread!!.add(newMessage).addOnSuccessListener {
                AppLogger.error("Message sent: ${it.id}")
                if (iosCustomerFcmToken != null && iosCustomerFcmToken!!.isNotEmpty()) {
                    val noti = Notification()
                    noti.title = title
                    noti.body = body
                    val disposable = firebaseRepository.sendNotification(iosCustomerFcmToken!!,noti)
                        .subscribeOn(schedulers.io())
                        .observeOn(schedulers.ui())
                        .doOnSubscribe { }
                        .doOnSuccess { }
                        .doOnError { }
                        .subscribeBy(onError = {

                        }, onSuccess = {

                        })
                    disposables.add(disposable)
                }
            }.addOnFailureListener {
                it.printStackTrace()
                AppLogger.error("Error sending message: ${it.message}")
            }
        }
    }

    /**
     * Removes only the channel lookup listener; the thread listeners stay attached.
     */
    fun removeChatListener() {
        if (serverKey.isNotEmpty()) {
            channelsListener?.remove()
        }
    }
}
