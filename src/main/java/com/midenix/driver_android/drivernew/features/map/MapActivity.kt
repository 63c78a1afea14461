/*
 * Shows an order's pickup or delivery point on a map next to the driver's live position. On create
 * it binds the page language, calls getPreUser, subscribes to view-model state on the UI scheduler
 * and loads the map asynchronously. An IntervalFetch state starts location updates, but only while
 * the screen is started or resumed, and only after a fine-location permission check. If the
 * permission is granted later, onRequestPermissionsResult starts them instead. Each fix is stored
 * in viewModel.currentLatLng, redraws the markers and is passed to postEmployeeLocation when the
 * user is active. The provider is disconnected when a new one replaces it and when the activity is
 * destroyed.
 */
package com.midenix.driver_android.drivernew.features.map

import android.Manifest
import android.annotation.SuppressLint
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.LatLngBounds
import com.google.android.gms.maps.model.Marker
import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.ActivityMapBinding
import com.midenix.driver_android.drivernew.ably.Connection
import com.midenix.driver_android.drivernew.ably.interfaces.AblyCallback
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.ext.outF
import com.midenix.driver_android.drivernew.ext.outS
import com.midenix.driver_android.drivernew.ext.safeTap
import com.midenix.driver_android.drivernew.ext.setCustomerMarker
import com.midenix.driver_android.drivernew.ext.setDriverMarker
import com.midenix.driver_android.drivernew.ext.setLocationMarker
import com.midenix.driver_android.drivernew.features.home.HomeBaseActivity
import com.midenix.driver_android.drivernew.features.home.location.FusedLocationProvider
import com.midenix.driver_android.drivernew.javadoc.LatLngInterpolator
import com.midenix.driver_android.drivernew.javadoc.MarkerAnimation
import com.midenix.driver_android.drivernew.utils.LOCATION_PERMISSION
import com.midenix.driver_android.drivernew.utils.MAP_ZOOM
import com.midenix.driver_android.drivernew.logs.AppLogger
import io.ably.lib.realtime.ChannelStateListener
import io.ably.lib.types.Message
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

class MapActivity : HomeBaseActivity<ActivityMapBinding, MapViewModel>(),
    FusedLocationProvider.LocationResultCallback, AblyCallback {

    /**
     * Kept so the previous provider can be disconnected before a new one connects, and again in
     * onDestroy.
     */
    private lateinit var fuseLocationProvider: FusedLocationProvider

    /**
     * Assigned only in the getMapAsync callback, so populateMarker and animateCamera check
     * isInitialized before using it.
     */
    private lateinit var mMap: GoogleMap
    private var mConn: Connection? = null
    private var driverMarker: Marker? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setupVm()
        // Subscribed before the map is requested, so a location fix can arrive before the map;
        // populateMarker then returns without drawing.
        setupVmObservers()
        setupButton()
        setupViews()
    }

    private fun setupVm() {
        binding.language = pageLanguage
        viewModel.getPreUser()
    }

    private fun setupVmObservers() {
        // BUFFER keeps every state instead of dropping some when the UI thread lags; an error is
        // only logged and ends this subscription.
        viewModel
            .state
            .toFlowable(BackpressureStrategy.BUFFER)
            .observeOn(schedulers.ui())
            .subscribeBy(onError = { AppLogger.error(it.message) },
                        onNext = { handleState(it) }).addTo(disposables)
    }

    private fun setupViews() {
        (supportFragmentManager.findFragmentById(R.id.map) as SupportMapFragment)
            .getMapAsync { mMap = it }
        // The same isCustomer flag decides in populateMarker whether the customer address or the
        // store location is drawn.
        if (viewModel.isCustomer){
            binding.title.text = getString(R.string.customer_address)
        }else{
            binding.title.text = getString(R.string.store_address)
        }
    }

    private fun setupButton() {
        // The returned subscription goes into disposables, so it is released together with the
        // state subscription.
        binding.closeLayout.safeTap {
            onBackPressed()
        }.addTo(disposables)
    }

    private fun handleState(state: MapState) {
        // Only react to state changes while the screen is visible
        if (lifecycle.currentState != Lifecycle.State.RESUMED && lifecycle.currentState != Lifecycle.State.STARTED) return
        // Only IntervalFetch does anything here; GetUser and any other state fall into the empty
        // branch.
        when (state) {
            is MapState.IntervalFetch -> {
                // getLocation later connects with viewModel.interval, not with state.interval
                // directly.
                initializeLocation(state.interval)
                setupLocation()
            }
            else -> {
            }
        }
    }

    @SuppressLint("MissingPermission")
    private fun populateMarker(
        driverLocation: LatLng,
        order: FinalOrder
    ) {
        // Every marker is removed and re-added on each call, so repeated location updates redraw
        // rather than pile up. Skipped until getMapAsync has delivered the map.
        if (!::mMap.isInitialized) return
        mMap.clear()
        // Bounds start at the driver and get exactly one destination point from the branch below,
        // so the final frame spans those two points.
        val builder = LatLngBounds.Builder()
        builder.include(driverLocation)
        mMap.addMarker(setDriverMarker(LatLng(driverLocation.latitude, driverLocation.longitude)))
        if (viewModel.isCustomer) {
            mMap.addMarker(setCustomerMarker(order, R.layout.marker_deliver_unselected))
            builder.include(
                LatLng(
                    order.customerAddress?.attributes?.lat!!.toDouble(),
                    order.customerAddress?.attributes?.lng!!.toDouble()
                )
            )
            animateCamera(
                LatLng(
                    order.customerAddress?.attributes?.lat!!.toDouble(),
                    order.customerAddress?.attributes?.lng!!.toDouble()
                )
            )
        } else {
            mMap.addMarker(setLocationMarker(order, R.layout.marker_pickup_unselected))
            builder.include(
                LatLng(
                    order.location?.attributes?.lat!!.toDouble(),
                    order.location?.attributes?.lng!!.toDouble()
                )
            )
            animateCamera(
                LatLng(
                    order.location?.attributes?.lat!!.toDouble(),
                    order.location?.attributes?.lng!!.toDouble()
                )
            )
        }
        // Issued last, so it sets the camera the user ends up with: both points framed with 150 px
        // of padding.
        mMap.animateCamera(CameraUpdateFactory.newLatLngBounds(builder.build(), 150))
    }

    private fun setupLocation() {
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            // Each call builds a fresh provider; getLocation disconnects any earlier one first.
            getLocation(FusedLocationProvider(this))
        } else {
            // The request code must match the check in onRequestPermissionsResult.
            requestPermissions(arrayOf(Manifest.permission.ACCESS_FINE_LOCATION), LOCATION_PERMISSION)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first result is read because only one permission is requested; the request code
        // ties it to setupLocation.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && requestCode == LOCATION_PERMISSION) {
            getLocation(FusedLocationProvider(this))
        }
    }

    /**
     * Swaps in the new provider, registers this activity for its fixes and connects it at
     * viewModel.interval. If connect throws, the stack trace is printed and the new provider stays
     * assigned.
     */
    private fun getLocation(fusedLocationProvider: FusedLocationProvider) {
        try {
            if (::fuseLocationProvider.isInitialized)
                fuseLocationProvider.disconnect()
            fuseLocationProvider = fusedLocationProvider
            fuseLocationProvider.setLocationResultCallback(this)
            fuseLocationProvider.connect(viewModel.interval)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun getNewFusedLocation(location: Location?) {
        // A null location is ignored: nothing is stored, drawn or posted.
        location?.let {
            viewModel.currentLatLng = LatLng(it.latitude, it.longitude)
            // Requires viewModel.order to be set before the first fix arrives.
            populateMarker(viewModel.currentLatLng!!, viewModel.order!!)
            // Only the exact status "active" posts the location. For any other status, or a null
            // user, the fix is still drawn but not posted.
            if (viewModel.user?.attributes?.status == "active") {
                viewModel.postEmployeeLocation(LatLng(it.latitude, it.longitude))
            }
        }

    }

    private fun createOrDisplayDriverMarker(location: Location) {
        if (driverMarker == null) {
            driverMarker = mMap.addMarker(setDriverMarker(location))
        } else {
            val latLngInterpolator: LatLngInterpolator = LatLngInterpolator.Linear()
            MarkerAnimation.animateMarker(
                driverMarker,
                LatLng(location.latitude, location.longitude),
            latLngInterpolator
        )

        }
    }

    /**
     * Centres on the point at MAP_ZOOM; does nothing until the map has loaded.
     */
    private fun animateCamera(location: LatLng) {
        if (::mMap.isInitialized)
            mMap.animateCamera(CameraUpdateFactory.newLatLngZoom(location, MAP_ZOOM))
    }

    override fun onDestroy() {
        super.onDestroy()
        // Fixes stop with the screen, so the provider no longer calls back into it.
        if (::fuseLocationProvider.isInitialized)
            fuseLocationProvider.disconnect()
    }

    override fun onBackPressed() {
        finish()
        // Runs right after finish so that the exit transition uses the animations outF and outS
        // pick for pageLanguage.
        overridePendingTransition(outF(pageLanguage), outS(pageLanguage))
    }

    /**
     * The layout the base class inflates into binding.
     */
    override fun getLayoutId() = R.layout.activity_map
    override fun onAttach(channelStateChange: ChannelStateListener.ChannelStateChange?) {
    }

    override fun onError(error: Exception?) {
    }

    override fun onMessageReceived(message: Message?) {
    }

}
