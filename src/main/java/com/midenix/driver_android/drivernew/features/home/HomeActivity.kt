/*
 * Runs the driver's home screen: a Google map with the driver, pickup and delivery markers above a
 * sliding panel that lists orders. Setup in onCreate subscribes to the view model's HomeState
 * stream, and onResume refetches remote config, token and user, so handleState reacts to whatever
 * the view model emits. GetUser opens the realtime connection, IntervalFetch starts location
 * updates, and OrderList rebuilds the markers and the list. Marker tags of the form
 * "customer<orderId>" and "branch<locationId>" link map markers back to orders, and the shared
 * customerMarker and selection flags decide where an info-window click navigates. Each location
 * fix moves the driver marker, feeds the adapter and view model, and is posted to the server only
 * while the user's status is "active".
 */
package com.midenix.driver_android.drivernew.features.home

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.Location
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.android.gms.maps.CameraUpdate
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.iid.FirebaseInstanceId
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings
import com.google.gson.Gson
import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.HomeActivityBinding
import com.midenix.driver_android.drivernew.ably.Connection
import com.midenix.driver_android.drivernew.ably.interfaces.AblyCallback
import com.midenix.driver_android.drivernew.base.OnFinalOrderClickListener
import com.midenix.driver_android.drivernew.domain.core.AblyResult
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.ext.createDrawableFromView
import com.midenix.driver_android.drivernew.ext.getWindowHeight
import com.midenix.driver_android.drivernew.ext.gone
import com.midenix.driver_android.drivernew.ext.inF
import com.midenix.driver_android.drivernew.ext.inS
import com.midenix.driver_android.drivernew.ext.outF
import com.midenix.driver_android.drivernew.ext.outS
import com.midenix.driver_android.drivernew.ext.safeTap
import com.midenix.driver_android.drivernew.ext.setCustomerMarker
import com.midenix.driver_android.drivernew.ext.setDriverMarker
import com.midenix.driver_android.drivernew.ext.setLocationMarker
import com.midenix.driver_android.drivernew.ext.showAlertDialog
import com.midenix.driver_android.drivernew.ext.showConfirmDialog
import com.midenix.driver_android.drivernew.ext.toPx
import com.midenix.driver_android.drivernew.ext.toStatusInt
import com.midenix.driver_android.drivernew.ext.updateLanguage
import com.midenix.driver_android.drivernew.ext.visible
import com.midenix.driver_android.drivernew.features.chat.ChatActivity
import com.midenix.driver_android.drivernew.features.chat.ChatService
import com.midenix.driver_android.drivernew.features.detail.open.OpenOrderDetailsActivity
import com.midenix.driver_android.drivernew.features.home.location.FusedLocationProvider
import com.midenix.driver_android.drivernew.features.settings.SettingsActivity
import com.midenix.driver_android.drivernew.javadoc.CustomMarkerInfoWindow
import com.midenix.driver_android.drivernew.javadoc.LatLngInterpolator
import com.midenix.driver_android.drivernew.javadoc.MarkerAnimation
import com.midenix.driver_android.drivernew.logs.AppLogger
import com.midenix.driver_android.drivernew.utils.LOCATION_PERMISSION
import com.midenix.driver_android.drivernew.utils.MAP_ZOOM
import com.sothree.slidinguppanel.SlidingUpPanelLayout
import io.ably.lib.realtime.ChannelStateListener
import io.ably.lib.types.Message
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.subscribeBy
import java.util.ArrayList
import java.util.Timer
import java.util.TimerTask
import org.json.JSONObject

/**
 * The screen receives three kinds of callbacks: fused location fixes, realtime channel events and
 * taps on list rows.
 */
class HomeActivity: HomeBaseActivity<HomeActivityBinding, HomeViewModel>(), FusedLocationProvider.LocationResultCallback,
    AblyCallback, OnFinalOrderClickListener {
    /**
     * Created on first use; setupViews attaches it to the list only after a post, so the list has
     * no adapter until then.
     */
    private val homeAdapter: HomeAdapter by lazy { HomeAdapter() }
    lateinit var mMap: GoogleMap
    private lateinit var fuseLocationProvider: FusedLocationProvider
    var driverMarker: Marker? = null
    /**
     * Stays null until populateMarkers runs for an order list, and moveToMarker and the marker
     * click listener dereference it with !!.
     */
    var markers: MutableList<Marker>? = null
    /**
     * The last list received in an OrderList state, searched when a branch marker is clicked.
     */
    private var orders: List<FinalOrder>? = null
    /**
     * The one-second refresh from updateDisplay; it is cancelled and replaced on each new list, on
     * an empty list and in onDestroy.
     */
    private var timer: Timer? = null
    /**
     * With customerMarkerSelected, tells goToGoogleMaps which position to open; moveToMarker and
     * the click listener set both together.
     */
    private var customerMarker: Marker? = null
    private var branchMarker: Marker? = null
    private var customerMarkerSelected = false
    private var branchMarkerSelected = false
    private var config: FirebaseRemoteConfig? = null
    /**
     * When true, the next location fix recentres the camera and then clears the flag.
     */
    private var firstTimeLocation: Boolean = false
    /**
     * Location ids of the current orders, rebuilt by populateMarkers.
     */
    private var branches: ArrayList<String>? = null
    // Order ids grouped by pickup branch id
    private var branchesOrderCount: MutableMap<String, MutableList<String>> = mutableMapOf()
    /**
     * The latest fix, used to recentre the map on an empty list and passed to the adapter.
     */
    private var currentLatLng: LatLng? = null
    /**
     * Created once, on the first GetUser state.
     */
    private lateinit var mConn: Connection

    override fun getLayoutId(): Int = R.layout.home_activity

    /**
     * setupActivity runs first so the companion reference exists from the start, and the state
     * observers subscribe before setupVm calls getPreUser.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupActivity()
        setupLanguage()
        setUpConfig()
        setupVmObservers()
        setupVm()
        setupButton()
        setupViews()
    }

    /**
     * The companion reference is cleared last, after the timer and subscriptions are stopped.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (timer != null) {
            timer?.cancel()
        }
        // No GetUser may have been handled, and so no connection made.
        if (::mConn.isInitialized) mConn.unSubscribe()
        // Fixes stop with the screen, so the provider no longer calls back into it.
        if (::fuseLocationProvider.isInitialized) fuseLocationProvider.disconnect()
        activity = null
    }

    /**
     * Runs on every return to the screen, so config, token, user and the refresh loop are fetched
     * again each time.
     */
    override fun onResume() {
        super.onResume()
        loadOnResume()
    }

    /**
     * Detached here and again before chat or order details open, so the chat listener only runs
     * while this screen is in front.
     */
    override fun onPause() {
        super.onPause()
        viewModel.removeChatListener()
    }

    /**
     * The transition depends on pageLanguage, so the slide direction follows the layout direction
     * of the language.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(outF(pageLanguage), outS(pageLanguage))
    }

    /**
     * Request code 101 is the one onMoreDetailsClick uses for the order details screen; only a
     * RESULT_OK return from it reloads the orders.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (resultCode == Activity.RESULT_OK && requestCode == 101) {
            viewModel.getOrders(false)
        }
    }

    private fun setupActivity() {
        activity = this
    }

    private fun setupLanguage() = updateLanguage(pageLanguage)

    /**
     * Called from onResume; config is fetched before the view-model calls in the same pass.
     */
    private fun loadOnResume() {
        remoteConfigFetch()
        viewModel.apply {
            fetchFirebaseToken()
            fetchUser()
            refreshThread()
        }
    }

    private fun setupVm() {
        binding.language = pageLanguage
        viewModel.getPreUser()
    }

    /**
     * Selects one order on the map: its customer marker and the branch markers at its pickup
     * location become visible with the selected layouts, and every other order's markers are
     * hidden. The camera then fits the visible ones. For example, an order with id "42" matches
     * the tag "customer42" after the prefix is removed. The bounds builder needs at least one
     * included point, so the order's markers must already be in markers.
     */
    fun moveToMarker(order: FinalOrder) {
        // Logs the full order as JSON at error level.
        AppLogger.error(Gson().toJson(order).toString())
        // Clears the earlier selection before the loop picks the new customer marker.
        removeMarkers()
        val build = LatLngBounds.Builder()
        var flag: View
        // Marker tags are "customer<orderId>" or "branch<locationId>"
        for (marker in markers!!) {
            // The inflater is fetched again for every marker.
            val inflater: LayoutInflater =
                this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            if (marker.tag.toString().contains("customer")) {
                if (marker.tag.toString().replace(
                        "customer",
                        ""
                    ) == order.order!!.id
                ) {
                     // The info window opens, and the marker is stored as selected so an
                     // info-window click navigates to this customer.
                     flag = inflater.inflate(R.layout.marker_deliver_selected, null)
                    marker.isVisible = true
                    marker.showInfoWindow()
                    customerMarker = marker
                    customerMarkerSelected = true
                    build.include(marker.position)
                } else {
                    flag = inflater.inflate(R.layout.marker_deliver_unselected, null)
                    marker.isVisible = false
                    marker.hideInfoWindow()
                }
                // Every customer marker gets a new icon, selected or not, so no earlier highlight
                // survives.
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(this.createDrawableFromView(flag)))
            }
            // populateMarkers adds one branch marker per order, so several markers can share a
            // tag; every one that matches is shown.
            if (marker.tag.toString().contains("branch")) {
                if (marker.tag.toString().replace("branch", "") ==
                    order.location!!.id
                ) {
                    flag = inflater.inflate(R.layout.marker_pickup_selected, null)
                    build.include(marker.position)
                    marker.isVisible = true
                } else {
                    flag = inflater.inflate(R.layout.marker_pickup_unselected, null)
                    marker.hideInfoWindow()
                    marker.isVisible = false
                }
                marker.setIcon(BitmapDescriptorFactory.fromBitmap(this.createDrawableFromView(flag)))
            }
        }

        val bounds: LatLngBounds? = build.build()
        // Padding in pixels between the fitted markers and the map edge.
        val padding = 120
        val cu: CameraUpdate? = CameraUpdateFactory.newLatLngBounds(bounds, padding)
        mMap.animateCamera(cu)
    }

    /**
     * Rebuilds all map markers from an order list. mMap.clear() removes every marker, including
     * the driver, so the driver marker is added again at its last position. For each order one
     * customer marker and one branch marker are added, and the order id goes into
     * branchesOrderCount under its location. For orders A and B at location 5 and C at location 7,
     * the map ends as {5: [A, B], 7: [C]}, with two branch markers tagged "branch5".
     */
    private fun populateMarkers(orders: List<FinalOrder>) {
        branches = arrayListOf()
        markers = arrayListOf()
        mMap.clear()
        if (driverMarker != null) {
            val latLng = driverMarker!!.position
            driverMarker = mMap.addMarker(setDriverMarker(latLng))
        }
        // The old selected markers were already removed by clear(), so this only drops the
        // references and resets the flags.
        removeMarkers()
        branchesOrderCount.clear()
        for (order in orders) {
            if (order.location!!.id != null) {
                branches!!.add(order.location!!.id!!)
            }
            // Creates the list for a location the first time it appears.
            if (!branchesOrderCount.containsKey(order.location!!.id!!)) {
                branchesOrderCount[order.location!!.id!!] = mutableListOf()
            }

            branchesOrderCount[order.location!!.id!!]!!.add(order.order!!.id!!)

            // Each customer marker starts with the unselected layout; moveToMarker changes the
            // selected order's icon afterwards.
            val customerMarker = mMap.addMarker(setCustomerMarker(order, R.layout.marker_deliver_unselected))!!
            customerMarker.tag = "customer${order.order!!.id}"
            markers!!.add(customerMarker)

            val locationMarker = mMap.addMarker(setLocationMarker(order, R.layout.marker_pickup_unselected))!!
            locationMarker.tag = "branch${order.location!!.id}"
            markers!!.add(locationMarker)
        }

    }

    /**
     * fetch(300) allows a cached result up to 300 seconds old. Values are activated only when the
     * fetch succeeds, but the view model reads the config in both cases, so a failed fetch leaves
     * it with the values that were active before.
     */
    private fun remoteConfigFetch() {
        config?.let { config ->
            config.fetch(300)
                .addOnCompleteListener {
                    if (it.isSuccessful) config.activateFetched()
                    viewModel.apply {
                        getServerKeysFromRemoteConfig(config)
                        getStatusesFromRemoteConfig(config)
                        checkForUpdate(config)
                    }
                }
        }
    }

    /**
     * Runs once in onCreate; remoteConfigFetch does nothing if it has not run, because config
     * would still be null.
     */
    private fun setUpConfig() {
        config = FirebaseRemoteConfig.getInstance()
        val configSettings = FirebaseRemoteConfigSettings.Builder()
            .setDeveloperModeEnabled(true)
            .build()
        config?.setConfigSettings(configSettings)
    }

    /**
     * Makes the map fill the window above the collapsed panel. For example, a 2000 px window and a
     * 600 px panel give a 1400 px map. It must run again whenever the panel height changes.
     */
    private fun setUpMapHeight() {
        binding.mapContainer.layoutParams.height = this.getWindowHeight() -
            binding.slidingPanel.panelHeight
        binding.mapContainer.requestLayout()
    }

    /**
     * The sliding panel gets an anchor point of 0.65 and scrolls the order list inside it.
     */
    private fun setupViews() {

        binding.slidingPanel.apply {
            this.anchorPoint = 0.65f
            this.setScrollableView(binding.homeOrdersList.list)
        }

        val orderMgr = LinearLayoutManager(this)
        with(binding.homeOrdersList.list) {
            this.layoutManager = orderMgr
            // The adapter and language are set inside a post, so they take effect after the
            // current layout pass.
            this.post {
                adapter = homeAdapter
                homeAdapter.language = pageLanguage
            }
        }
        // The map is loaded asynchronously, and mMap is only assigned in this callback. Code that
        // reaches the map earlier must check that it is initialized.
        setUpMapHeight()


        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment).getMapAsync { googleMap ->

            val markerInfo = CustomMarkerInfoWindow(this)


            mMap = googleMap
            // An info-window click opens navigation to the selected marker, if one is set.
            mMap.setOnInfoWindowClickListener {
                goToGoogleMaps()
            }
            // When an info window closes, the stored markers go back to their unselected icons and
            // the selection flags are cleared.
            mMap.setOnInfoWindowCloseListener {
                resetMarkersState()
            }
            mMap.setInfoWindowAdapter(markerInfo)
            // Clicks do nothing until the driver marker exists, and a click on the driver marker
            // itself is ignored. Otherwise the clicked marker toggles its info window and its
            // selected icon, while every other marker is reset to its unselected icon.
            mMap.setOnMarkerClickListener { clickedMarker ->
                driverMarker?.let {
                    if (it != clickedMarker) {
                        markers!!.forEach {
                            if (it == clickedMarker) {
                                // A second click on a marker whose info window is open closes the
                                // window and drops the highlight.
                                if (it.isInfoWindowShown) {
                                    it.hideInfoWindow()

                                    val inflater: LayoutInflater =
                                        this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                                    val flag = if (it.tag.toString().contains("customer")) {
                                        inflater.inflate(R.layout.marker_deliver_unselected, null)
                                    } else {
                                        inflater.inflate(R.layout.marker_pickup_unselected, null)
                                    }
                                    it.setIcon(
                                        BitmapDescriptorFactory.fromBitmap(
                                            this.createDrawableFromView(
                                                flag
                                            )
                                        )
                                    )

                                } else {
                                    it.showInfoWindow()

                                    val inflater: LayoutInflater =
                                        this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                                    val flag = if (it.tag.toString().contains("customer")) {
                                        // Selected as moveToMarker does, so its info window navigates.
                                        customerMarker = it
                                        customerMarkerSelected = true
                                        inflater.inflate(R.layout.marker_deliver_selected, null)
                                    } else {
                                        // Every order picked up at this branch is selected in the
                                        // adapter and passed to moveToMarker, so the last match
                                        // decides the final camera and customer selection. With
                                        // orders A and B at branch 5, the map ends showing B's
                                        // customer, and the info window navigates there.
                                        val tmp = inflater.inflate(R.layout.marker_pickup_selected, null)
                                        // Select the orders picked up at the clicked branch
                                        orders!!.forEach { order ->
                                            if (order.location!!.id == it.tag.toString().replace("branch", "")) {
                                                homeAdapter.apply {
                                                    this.setSelected(
                                                        getItemPosition(
                                                            order
                                                        )
                                                    )
                                                    moveToMarker(order)
                                                }
                                            }
                                        }
                                        tmp
                                    }
                                    it.setIcon(
                                        BitmapDescriptorFactory.fromBitmap(
                                            this.createDrawableFromView(
                                                flag
                                            )
                                        )
                                    )

                                }
                            } else {
                                // Markers that were not clicked, hidden ones included, are reset
                                // to the unselected layout.
                                val inflater: LayoutInflater =
                                    this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                                val flag = if (it.tag.toString().contains("customer")) {
                                    inflater.inflate(R.layout.marker_deliver_unselected, null)
                                } else {
                                    inflater.inflate(R.layout.marker_pickup_unselected, null)
                                }
                                it.setIcon(
                                    BitmapDescriptorFactory.fromBitmap(
                                        this.createDrawableFromView(
                                            flag
                                        )
                                    )
                                )
                            }
                        }
                    }
                }
                // Returning true consumes the click, so the map does not centre the camera or open
                // an info window by itself.
                true
            }
        }
    }

    /**
     * Clears both selection flags so goToGoogleMaps does nothing until a new selection, and gives
     * the stored markers their unselected icons. Any exception is only printed.
     */
    fun resetMarkersState() {
        try {
            customerMarkerSelected = false
            branchMarkerSelected = false
            val inflater: LayoutInflater =
                this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            val flag1 = inflater.inflate(R.layout.marker_pickup_unselected, null)
            val flag2 = inflater.inflate(R.layout.marker_deliver_unselected, null)
            customerMarker?.setIcon(BitmapDescriptorFactory.fromBitmap(this.createDrawableFromView(flag2)))
            branchMarker?.setIcon(BitmapDescriptorFactory.fromBitmap(this.createDrawableFromView(flag1)))

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * The customer selection comes before the branch selection. With neither flag set, no
     * navigation starts.
     */
    fun goToGoogleMaps() {
        val myLatLng =
            if (customerMarkerSelected) customerMarker?.position
            else if (branchMarkerSelected) branchMarker?.position
            else null

        if (myLatLng != null) googleMaps(myLatLng)
    }

    /**
     * Each safeTap subscription goes into disposables.
     */
    private fun setupButton() {
        binding.apply {
            disposables.add(locationTap.safeTap {
                // Passing the current provider makes getLocation disconnect and reconnect it,
                // which restarts updates. The flag makes the next fix recentre the camera. There is
                // no provider until location is allowed and the interval has arrived.
                firstTimeLocation = true
                if (::fuseLocationProvider.isInitialized) getLocation(fuseLocationProvider)
            })
            // The chat listener is removed and the icon is marked seen before the chat screen
            // opens with the delivery and customer extras.
            disposables.add(chatTap.safeTap {
                val chatIntent = Intent(this@HomeActivity, ChatActivity::class.java)
                viewModel.removeChatListener()
                chatIcon.setImageResource(R.drawable.chat_seen)
                chatIntent.putExtra("deliveryProgressId", viewModel.deliveryProgressId)
                chatIntent.putExtra("customerName", viewModel.customerName)
                chatIntent.putExtra("customerMobile", viewModel.customerMobile)
                startActivity(chatIntent)
                overridePendingTransition(inF(pageLanguage), inS(pageLanguage))
            })
            disposables.add(menu.safeTap { goToSettings() })
        }

        // The refresh button is found by id rather than through the binding, and calls getOrders
        // with no argument.
        disposables.add(findViewById<TextView>(R.id.refreshButton).safeTap {
            viewModel.getOrders()
        })
    }

    /**
     * BUFFER keeps every state emitted while the UI thread is busy, and all states are handled on
     * the UI scheduler. An error is only logged, and under Rx rules it also ends the subscription.
     */
    private fun setupVmObservers() {
        disposables.add(
            viewModel.state
                .toFlowable(BackpressureStrategy.BUFFER)
                .observeOn(schedulers.ui())
                .subscribeBy(
                    onError = {
                        AppLogger.error(it.message)
                    },
                    onNext = {
                        handleState(it)
                    }
                )
        )
    }

    /**
     * Each call creates a new provider when the permission is already granted. Otherwise it asks
     * for the permission.
     */
    private fun setupLocation() {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            )
            == PackageManager.PERMISSION_GRANTED
        ) {
            val fuseLocationProvider = FusedLocationProvider(this)
            getLocation(fuseLocationProvider)
        } else {
            // The result arrives in onRequestPermissionsResult under LOCATION_PERMISSION.
            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                LOCATION_PERMISSION
            )
        }
    }

    /**
     * Gets the instance id token and passes it to the view model. A failed task is dropped without
     * a retry.
     */
    private fun registerDevice() {
        FirebaseInstanceId.getInstance().instanceId
            .addOnCompleteListener(OnCompleteListener { task ->
                if (!task.isSuccessful) {
                    return@OnCompleteListener
                }
                val token = task.result!!.token
                viewModel.registerDevice(token)
            })
    }

    /**
     * The height is in dp and becomes pixels before it is set; the map height is then recomputed
     * from it.
     */
    private fun setPanelHeightAndMap(height: Int) {
        binding.slidingPanel.panelHeight = height.toPx(this)
        setUpMapHeight()
    }

    /**
     * States that arrive when the screen is neither started nor resumed are ignored here.
     */
    private fun handleState(state: HomeState) {
        if (this.lifecycle.currentState != Lifecycle.State.RESUMED &&
            this.lifecycle.currentState != Lifecycle.State.STARTED
        ) {
            return
        }

        when (state) {
            is HomeState.GetUser -> {
                // The connection is opened once per activity, with the id of the user's first
                // concept, so that list must not be empty.
                if (!::mConn.isInitialized) {
                    mConn = Connection.instance.apply {
                        init(this@HomeActivity, state.user.attributes.concepts[0].id)
                    }
                }
                binding.status = state.user.attributes.status.toStatusInt()
                viewModel.getConcept(pageLanguage)
                registerDevice()
            }
            HomeState.ShowProgressLoading -> {
                binding.loading.visible()
            }
            HomeState.HideProgressLoading -> {
                binding.loading.gone()
            }
            // Empty list: hides chat, clears the adapter and selection, stops the refresh timer,
            // sets a 212 dp panel and recentres on the last fix, if there is one.
            HomeState.EmptyOrders -> {
                binding.chatCard.visibility = View.GONE
                homeAdapter.apply {
                    this.setSelected(-1)
                    this.setOrders(listOf())
                }
                binding.homeOrdersList.emptyState.visible()
                removeMarkers()
                timer?.cancel()
                setPanelHeightAndMap(212)
                currentLatLng?.let { animateCamera(it) }
            }
            is HomeState.ForceUpdate -> {
                showConfirmDialog(
                    title = null, body = resources.getString(R.string.force_update_message),
                    positiveButtonText = resources.getString(R.string.yes),
                    negativeButtonText = resources.getString(R.string.no), positiveClickListener = { _, _ ->
                        val browserIntent = Intent(Intent.ACTION_VIEW).apply {
                            data = Uri.parse(state.url)
                        }
                        startActivity(browserIntent)
                        finishAffinity()
                    }, negativeClickListener = { dialog, _ ->
                        finishAffinity()
                    }
                )
            }
            HomeState.GenericError -> {
                showAlertDialog(resources.getString(R.string.generic_error))
            }
            is HomeState.OrderList -> {
                binding.homeOrdersList.emptyState.gone()
                populateMarkers(state.orders)
                homeAdapter.apply {
                    setSelected(0)
                    setOrders(state.orders)
                }
                orders = state.orders
                homeAdapter.setItemClickListener(this@HomeActivity)
                setPanelHeightAndMap(200)
                updateDisplay()
                changeAdapterLocation()
                moveToMarker(state.orders[0])
            }
            is HomeState.ShowChat -> {
                binding.apply {
                    chatIcon.setImageResource(R.drawable.chat_seen)
                    this.chatCard.visibility = if (state.show) View.VISIBLE else View.GONE
                }
            }
            is HomeState.IntervalFetch -> {
                initializeLocation(state.interval)
                setupLocation()
                viewModel.getOrders()
            }
            is HomeState.Error -> {
                showAlertDialog(state.message)
            }
            is HomeState.ErrorAndCheckEmptyDetails -> {
                if (viewModel.ordersList.isEmpty()) {
                    binding.chatCard.visibility = View.GONE
                    binding.homeOrdersList.emptyState.visible()
                } else {
                    binding.homeOrdersList.emptyState.gone()
                }
            }
            HomeState.SendDriverOnTheWay -> {
                viewModel.sendMessage(
                    getString(R.string.driver_message),
                    getString(R.string.driver_on_the_way)
                )
            }
            // The intent's action is set to the ChatService class name.
            HomeState.StartChatService -> {
                startService(Intent(this, ChatService::class.java).apply {
                    action = ChatService::class.java.name
                })
            }
            HomeState.StopChatService -> {
                stopService(Intent(this, ChatService::class.java))
            }
            HomeState.ChatUnseen -> {
                binding.chatIcon.setImageResource(R.drawable.chat_unseen)
                // The chat card is shown only while the view model reports a delivery in progress.
                binding.chatCard.visibility = if (viewModel.hasDeliveryProgress) View.VISIBLE else View.GONE
            }
            HomeState.ConceptSuccess -> {}
        }

    }

    /**
     * Only the branch marker reference is removed from the map; the customer marker stays on the
     * map and only loses its selected reference.
     */
    private fun removeMarkers() {
        customerMarkerSelected = false
        branchMarkerSelected = false
        branchMarker?.remove()
        branchMarker = null
        customerMarker = null
    }

    /**
     * Opens settings with the same out transitions used on back press.
     */
    private fun goToSettings() {
        val lang = pageLanguage
        startActivity(Intent(this, SettingsActivity::class.java))
        overridePendingTransition(outF(lang), outS(lang))
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // The request code matches setupLocation. Only the first result is checked because only one
        // permission is requested.
        if ((grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) &&
            requestCode == LOCATION_PERMISSION
        ) {
            getLocation(FusedLocationProvider(this))
        }
    }

    /**
     * Disconnects the previous provider before replacing it, so only one provider sends fixes.
     * When the same instance is passed in, it is disconnected and connected again, which restarts
     * its updates. It connects with the view model's current interval, and any exception is only
     * printed.
     */
    private fun getLocation(fusedLocationProvider: FusedLocationProvider) {
        try {
            if (::fuseLocationProvider.isInitialized) {
                fuseLocationProvider.apply {
                    disconnect()
                }
            }

            fuseLocationProvider = fusedLocationProvider
            fusedLocationProvider.apply {
                setLocationResultCallback(this@HomeActivity)
                connect(viewModel.interval)
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
        }
    }

    /**
     * Null fixes are ignored. The camera recentres on the first fix after a location tap, or on
     * any fix while there are no orders, and the adapter is then refilled from the view model's
     * formatted list. The position goes to the server only while the user's status is "active".
     */
    override fun getNewFusedLocation(location: Location?) {
        location?.let {
            viewModel.currentLatLng = LatLng(location.latitude, location.longitude)
            currentLatLng = LatLng(location.latitude, location.longitude)
            if (firstTimeLocation || viewModel.ordersList.isEmpty()) {
                firstTimeLocation = false
                animateCamera(LatLng(location.latitude, location.longitude))
                homeAdapter.apply {
                    setOrders(viewModel.formatResult(viewModel.ordersList))
                }
                homeAdapter.notifyDataSetChanged()
            }
            createOrDisplayDriverMarker(location)
            changeAdapterLocation()
            if (viewModel.user?.attributes?.status == "active")
                viewModel.postEmployeeLocation(
                    LatLng(
                        location.latitude,
                        location.longitude
                    )
                )
        }
    }

    /**
     * The adapter is redrawn even when there is no fix yet.
     */
    private fun changeAdapterLocation() {
        currentLatLng?.let {
            homeAdapter.setLatLng(it)
        }
        homeAdapter.notifyDataSetChanged()
    }


    /**
     * Before the map is ready, fixes leave no marker. The first fix after that adds a marker
     * tagged "driver", and later fixes glide it to the new position with linear interpolation.
     */
    private fun createOrDisplayDriverMarker(location: Location) {
        if (!::mMap.isInitialized) return
        if (driverMarker == null) {
            this.driverMarker = this.mMap.addMarker(setDriverMarker(location))
            driverMarker!!.tag = "driver"
        } else {
            val latlngInterpolator: LatLngInterpolator = LatLngInterpolator.Linear()
            MarkerAnimation.animateMarker(
                this.driverMarker,
                LatLng(location.latitude, location.longitude),
                latlngInterpolator
            )
        }
    }

    /**
     * Does nothing until the map is ready, then zooms to MAP_ZOOM around the point.
     */
    private fun animateCamera(latLng: LatLng) {
        if (::mMap.isInitialized) {
            this.mMap
                .animateCamera(
                    CameraUpdateFactory.newLatLngZoom(
                        latLng,
                        MAP_ZOOM
                    )
                )
        }
    }

    /**
     * Position -1 clears the selection and zooms out to show all pickup branches. Any other
     * position collapses the panel, stores the selected order id, refills the adapter, selects the
     * item's new position and focuses the map on it.
     */
    override fun onItemClick(v: View, item: FinalOrder, position: Int) {
        if (position == -1) {
            homeAdapter.setSelected(position)
            markers?.let {
                zoomOutMap(it)
            }
        } else {
            binding.slidingPanel.panelState = SlidingUpPanelLayout.PanelState.COLLAPSED
            viewModel.selectedOrderId = item.order?.id.toString()
            homeAdapter.apply {
                setOrders(viewModel.formatResult(viewModel.ordersList))
                setSelected(getItemPosition(item))
            }
            homeAdapter.notifyDataSetChanged()
            moveToMarker(item)
        }
    }

    /**
     * Opens order details with request code 101, which onActivityResult checks to reload the
     * orders.
     */
    override fun onMoreDetailsClick(v: View, item: FinalOrder, position: Int) {
        item.order?.let {
            viewModel.removeChatListener()
            startActivityForResult(
                Intent(
                    this,
                    OpenOrderDetailsActivity::class.java
                ).apply {
                    this.putExtra("id", it.id)
                    this.putExtra("hasDeliveryProgress", viewModel.hasDeliveryProgress)
                    this.putExtra("deliveryProgressId", viewModel.deliveryProgressId)
                },
                101
            )
            overridePendingTransition(inF(pageLanguage), inS(pageLanguage))
        }
    }

    /**
     * Cancels any earlier timer and redraws the list every 1000 ms, starting at once. TimerTask
     * runs on a background thread, so the redraw is posted to the UI thread, and it is skipped
     * while there are no orders.
     */
    private fun updateDisplay() {
        timer?.cancel()
        timer = Timer()
        timer!!.schedule(object : TimerTask() {
            override fun run() {
                runOnUiThread {
                    if (viewModel.ordersList.isNotEmpty()) {
                        homeAdapter.notifyDataSetChanged()
                    }
                }
            }
        }, 0, 1000L)
    }

    /**
     * Shows every branch marker with its order count and hides every customer marker, then fits
     * the camera to the branches only. For location 5 with two orders the text reads "2" and the
     * count badge is shown; with one order the text reads "1" and the badge keeps its layout
     * default. Each branch tag must be a key in branchesOrderCount, and at least one branch marker
     * is needed for the bounds.
     */
    private fun zoomOutMap(markers: List<Marker>) {
        val build = LatLngBounds.Builder()
        for (item in markers) {
            if (item.tag.toString().contains("branch")) {
                build.include(item.position)
                AppLogger.error("${item.tag}")
                val inflater: LayoutInflater =
                    this.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val markerView: View =
                    inflater.inflate(R.layout.marker_pickup_unselected, null)
                val polygonOrderCount = markerView.findViewById<RelativeLayout>(R.id.rlOrderCount)
                val textOrderCount = markerView.findViewById<TextView>(R.id.textViewOrderCount)
                textOrderCount.text = branchesOrderCount[
                            item.tag.toString().replace(
                                "branch",
                                ""
                            )
                        ]!!.size.toString()

                // The count badge is shown only when more than one order shares the branch.
                if (branchesOrderCount[item.tag.toString()
                        .replace("branch", "")]!!
                        .size > 1
                ) {
                    polygonOrderCount.visibility = View.VISIBLE
                }

                item.setIcon(
                    BitmapDescriptorFactory.fromBitmap(
                        this.createDrawableFromView(markerView)
                    )
                )
                item.isVisible = true
                AppLogger.error("markers filtered${item.tag.toString().replace("branch", "")}")
                AppLogger.error("ordercount ${branchesOrderCount[item.tag.toString().replace("branch", "")]!!.size}")
            }

            if (item.tag.toString().contains("customer")) {
                item.hideInfoWindow()
                item.isVisible = false
            }

            AppLogger.error("markers ${item.tag}")
        }

        val bounds: LatLngBounds? = build.build()
        val padding = 120
        val cu: CameraUpdate? = CameraUpdateFactory.newLatLngBounds(bounds, padding)
        mMap.animateCamera(cu)
    }

    /**
     * No action is taken when the channel state changes.
     */
    override fun onAttach(stateChange: ChannelStateListener.ChannelStateChange?) {}

    /**
     * The message data is parsed as a JSON object, so data that is not one makes JSONObject throw.
     * Only messages with a non-null order field reload the orders.
     */
    override fun onMessageReceived(message: Message?) {
        message?.let { em ->
            val obj = JSONObject(em.data.toString())
            val ablyResult = Gson().fromJson(obj.toString(), AblyResult::class.java)
            if (ablyResult.order != null)
                viewModel.getOrders(false)
        }
    }

    /**
     * Realtime errors are ignored.
     */
    override fun onError(e: Exception?) {}

    /**
     * Holds the live instance from onCreate until onDestroy clears it.
     */
    companion object {
        var activity: HomeActivity? = null
    }
}
