package com.midenix.driver_android.drivernew.features.home

import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.provider.Settings
import androidx.databinding.ViewDataBinding
import com.midenix.driver_android.drivernew.base.BaseViewModel
import com.midenix.driver_android.drivernew.base.BaseViewModelActivity

/**
 * Base of the screens that follow the driver's location (home, order map, address update). The type
 * parameters keep the order <binding, view model> that BaseViewModelActivity reads.
 */
abstract class HomeBaseActivity<B : ViewDataBinding, VM : BaseViewModel> : BaseViewModelActivity<B, VM>() {

    /**
     * Runs before the screen connects its FusedLocationProvider for fixes every [interval] seconds
     * (the provider takes the interval itself): when the GPS provider is switched off, the location
     * settings open so that fixes can arrive.
     */
    fun initializeLocation(interval: Int) {
        val locationManager = getSystemService(Context.LOCATION_SERVICE) as LocationManager
        if (!locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)) {
            startActivity(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))
        }
    }
}
