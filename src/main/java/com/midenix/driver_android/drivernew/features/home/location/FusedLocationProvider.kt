package com.midenix.driver_android.drivernew.features.home.location

import android.annotation.SuppressLint
import android.content.Context
import android.location.Location
import android.location.LocationListener
import android.location.LocationManager
import android.os.Looper

/**
 * Location fixes for the home, map and address screens, taken from the platform [LocationManager]'s
 * GPS provider. Callers check ACCESS_FINE_LOCATION before connecting; a disconnected provider can
 * connect again.
 */
class FusedLocationProvider(context: Context) {

    interface LocationResultCallback {
        fun getNewFusedLocation(location: Location?)
    }

    private val locationManager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager
    private var locationResultCallback: LocationResultCallback? = null
    private val locationListener = LocationListener { locationResultCallback?.getNewFusedLocation(it) }

    fun setLocationResultCallback(callback: LocationResultCallback) {
        locationResultCallback = callback
    }

    /**
     * Asks for a fix at most every [interval] seconds; each one reaches the callback on the main
     * thread.
     */
    @SuppressLint("MissingPermission")
    fun connect(interval: Int) {
        locationManager.requestLocationUpdates(
            LocationManager.GPS_PROVIDER, interval * 1000L, 0f, locationListener, Looper.getMainLooper()
        )
    }

    fun disconnect() {
        locationManager.removeUpdates(locationListener)
    }
}
