/*
 * Lets the user pick a new address by moving a map. After each camera move the map centre goes to
 * the view model, which looks up a place name. Location fixes from FusedLocationProvider recentre
 * the camera, place or move a driver marker, and are sent to the view model in the same way. The
 * view model's state stream drives the screen: loading, the address text, error dialogs, and a
 * success animation that closes the screen with RESULT_OK. States that arrive while the screen is
 * not resumed are queued and replayed in onResume.
 */
package com.midenix.driver_android.drivernew.features.address

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.location.Location
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import androidx.core.app.ActivityCompat
import androidx.lifecycle.Lifecycle
import com.airbnb.lottie.LottieAnimationView
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.BitmapDescriptorFactory
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.Marker
import com.google.android.gms.maps.model.MarkerOptions
import com.midenix.driver_android.R
import com.midenix.driver_android.databinding.UpdateAddressActivityBinding
import com.midenix.driver_android.drivernew.ext.createDrawableFromView
import com.midenix.driver_android.drivernew.ext.gone
import com.midenix.driver_android.drivernew.ext.outF
import com.midenix.driver_android.drivernew.ext.outS
import com.midenix.driver_android.drivernew.ext.safeTap
import com.midenix.driver_android.drivernew.ext.showAlertDialog
import com.midenix.driver_android.drivernew.ext.visible
import com.midenix.driver_android.drivernew.features.home.HomeBaseActivity
import com.midenix.driver_android.drivernew.features.home.location.FusedLocationProvider
import com.midenix.driver_android.drivernew.javadoc.LatLngInterpolator
import com.midenix.driver_android.drivernew.javadoc.MarkerAnimation
import com.midenix.driver_android.drivernew.logs.AppLogger
import com.midenix.driver_android.drivernew.utils.DEFAULT_INTERVAL
import com.midenix.driver_android.drivernew.utils.LOCATION_PERMISSION
import com.midenix.driver_android.drivernew.utils.MAP_ZOOM_ADDRESS
import io.reactivex.BackpressureStrategy
import io.reactivex.rxkotlin.addTo
import io.reactivex.rxkotlin.subscribeBy

/**
 * Registers itself as the provider's LocationResultCallback, so every fix comes back through
 * getNewFusedLocation.
 */
class UpdateAddressActivity : HomeBaseActivity<UpdateAddressActivityBinding, UpdateAddressViewModel>(),
    FusedLocationProvider.LocationResultCallback {

    override fun getLayoutId(): Int = R.layout.update_address_activity

    lateinit var mMap: GoogleMap
    // The first camera-idle event after the map is ready is ignored
    var mapMoved: Boolean = true
    /**
     * Set to false only during the success animation; while false, onBackPressed ignores the back
     * key.
     */
    private var allowedToBack = true

    lateinit var fuseLocationProvider: FusedLocationProvider

    // States that arrive while the activity is not resumed wait here for onResume.
    private val pendingStates = mutableListOf<UpdateAddressState>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Observers are attached before the map and buttons are set up, so no state emitted
        // afterwards is missed.
        setupVmObservers()
        setupVm()
        setupViews()
        setupButton()
    }

    override fun onResume() {
        super.onResume()
        // States held while the activity was not resumed are handled now, in their order; posted, since
        // the lifecycle reads RESUMED only once onResume has returned.
        Handler().post { pendingStates.toList().also { pendingStates.clear() }.forEach(::handleState) }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Fixes stop with the screen, so the provider no longer calls back into it.
        if (::fuseLocationProvider.isInitialized) {
            // The provider is created only after the map is ready, so it may never exist if the
            // screen closes early.
            fuseLocationProvider.disconnect()
        }
    }

    private fun setupViews() {
        (supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment)
            .getMapAsync { map ->
                mMap = map
                // The map is assigned before setupLocation starts any provider, so
                // createOrDisplayDriverMarker can use mMap without a check.
                binding.imageCustomer.visible()
                binding.card.visible()
                initializeLocation(DEFAULT_INTERVAL)
                setupLocation()

                // After a fix's camera animation settles, this listener also reports the map
                // centre, so the same spot can reach the view model twice.
                mMap.setOnCameraIdleListener {
                    if (!mapMoved) {
                        if (mMap.cameraPosition.target != null)
                            viewModel.getCurrentLocation(mMap.cameraPosition.target)
                    } else {
                        mapMoved = false
                    }
                }
            }
    }

    internal fun setupLocation() {

        // Without permission, a request is made instead, and onRequestPermissionsResult starts the
        // provider if it is granted.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.ACCESS_FINE_LOCATION
            ) == PackageManager.PERMISSION_GRANTED
        ) {
            getLocation(FusedLocationProvider(this))
        } else {

            requestPermissions(
                arrayOf(Manifest.permission.ACCESS_FINE_LOCATION),
                LOCATION_PERMISSION
            )
        }
    }

    private fun setupVm() {

        binding.language = pageLanguage
        // Names are looked up in the page language, so the address text matches the screen
        // language.
        viewModel.initGeoCoder(pageLanguage)

    }

    private fun setupButton() {

        // Each safeTap subscription goes into disposables, which the base class is expected to
        // clear.
        binding.back.safeTap {
            onBackPressed()
        }.addTo(disposables)

        binding.addressUpdate.safeTap {
            // The view model decides which location to submit; the result comes back as a state.
            viewModel.submitNewLocation()
        }.addTo(disposables)

        binding.locationTap.safeTap {

            // Before the map is ready there is no provider, so the tap does nothing; afterwards it
            // restarts the current provider through getLocation.
            if (::fuseLocationProvider.isInitialized) {
                getLocation(fuseLocationProvider)
            }
        }.addTo(disposables)

    }

    override fun onBackPressed() {

        // When back is blocked, the press is dropped with no feedback.
        if (allowedToBack) {

            super.onBackPressed()
            // The exit transition depends on pageLanguage through outF and outS.
            overridePendingTransition(outF(pageLanguage), outS(pageLanguage))

        }
    }

    private fun setupVmObservers() {

        // BUFFER keeps every state rather than dropping any under load, and observeOn moves
        // delivery to the UI thread because handleState touches views. After an error the stream
        // ends, so later states are not received.
        viewModel.state
            .toFlowable(BackpressureStrategy.BUFFER)
            .observeOn(schedulers.ui())
            .subscribeBy(
                onError = {
                    AppLogger.error(it.message)
                },
                onNext = {

                    handleState(it)

                })
            .addTo(disposables)

    }

    private fun handleState(state: UpdateAddressState) {

        // States that arrive while the screen is not resumed are deferred to onResume, so a
        // success or error delivered in the background is shown on return.
        if (lifecycle.currentState != Lifecycle.State.RESUMED) {
            // The queue is drained in onResume from a copy, because handleState can add to it
            // again while it is being replayed.
            pendingStates += state
            return
        }

        when (state) {
            UpdateAddressState.ShowProgressLoading -> {
                binding.loading.visible()
            }
            UpdateAddressState.HideProgressLoading -> {
                binding.loading.gone()
            }

            UpdateAddressState.CustomerAddressUpdateSuccess -> {
                // Back navigation is blocked while the success animation plays, and it must be
                // re-enabled (as below) before the delayed onBackPressed call, or that call would
                // do nothing.
                allowedToBack = false
                binding.updateStatusLayout.visible()

                findViewById<LottieAnimationView>(R.id.animationView).playAnimation()

                try {

                    // After 2000 ms the overlay hides, RESULT_OK is set for the caller, and the
                    // screen closes.
                    Handler().postDelayed({
                        allowedToBack = true
                        binding.updateStatusLayout.gone()
                        setResult(Activity.RESULT_OK)
                        onBackPressed()
                    }, 2000)

                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }

            UpdateAddressState.GenericError -> {
                showAlertDialog(
                    this.resources.getString(R.string.generic_error)

                )
            }
            is UpdateAddressState.DisplayLocationName -> {
                // The text comes from the view model's lookup of the last reported position, and
                // it replaces whatever the user typed.
                binding.addressName.setText(state.name)
            }
            is UpdateAddressState.Error -> {
                showAlertDialog(
                    state.message
                )
            }
            is UpdateAddressState.GetLanguage -> {}
        }
    }

    override fun getNewFusedLocation(location: Location?) {

        // Null fixes are ignored. Each real fix moves the camera, the marker and the looked-up
        // address.
        location?.let {
            animateCamera(LatLng(location.latitude, location.longitude))
            createOrDisplayDriverMarker(location)
            viewModel.getCurrentLocation(LatLng(location.latitude, location.longitude))
        }

    }

    private var driverMarker: Marker? = null
    private fun createOrDisplayDriverMarker(location: Location) {

        // The first fix creates the marker, and later fixes animate the same marker to the new
        // position.
        if (driverMarker == null) {
            val inflater =
                getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

            val markerOptions = MarkerOptions()
            markerOptions.position(LatLng(location.latitude, location.longitude))
            // The anchor places the icon's point at 10% of its width from the left and at its
            // bottom edge, exactly on the coordinate.
            markerOptions.anchor(0.1f, 1f)
            val markerView =
                inflater.inflate(R.layout.driver_icon_marker, null)
            // The inflated layout is drawn into a bitmap, because marker icons must be images
            // rather than live views.
            markerOptions.icon(BitmapDescriptorFactory.fromBitmap(createDrawableFromView(markerView)))
            driverMarker = mMap.addMarker(markerOptions)
        } else {
            val latLngInterpolator = LatLngInterpolator.Linear()
            MarkerAnimation.animateMarker(
                driverMarker,
                LatLng(location.latitude, location.longitude),
                latLngInterpolator
            )
        }
    }


    private fun animateCamera(location: LatLng) {
        if (::mMap.isInitialized) {
            // MAP_ZOOM_ADDRESS is used on every fix, so the user's own zoom is reset each time.
            val cameraUpdate = CameraUpdateFactory.newLatLngZoom(location, MAP_ZOOM_ADDRESS)
            if (::mMap.isInitialized) {
                mMap.animateCamera(cameraUpdate)
            }
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        // A cancelled request returns an empty array and is ignored, as is a denial; location then
        // stays off until the screen is opened again.
        if (grantResults.isNotEmpty()) {

            if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                // The request code matches the permission request in setupLocation, and only the
                // first result is checked because only one permission is requested.
                if (requestCode == LOCATION_PERMISSION) {

                    getLocation(FusedLocationProvider(this))
                }

            }
        }
    }

    private fun getLocation(fusedLocationProvider: FusedLocationProvider) {

        try {

            // The previous provider is disconnected first, so only one provider sends fixes. When
            // the location button passes in the same instance, this disconnects it and then
            // reconnects it.
            if (::fuseLocationProvider.isInitialized) {
                fuseLocationProvider.disconnect()
            }

            fuseLocationProvider = fusedLocationProvider
            if (::fuseLocationProvider.isInitialized) {
                fuseLocationProvider.setLocationResultCallback(this)
                // Updates use DEFAULT_INTERVAL, the same value passed to initializeLocation when
                // the map became ready.
                fuseLocationProvider.connect(DEFAULT_INTERVAL)
            }


        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

}
