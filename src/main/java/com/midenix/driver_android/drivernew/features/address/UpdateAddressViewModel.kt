/*
 * Turns a chosen map position into a reverse-geocoded address and posts it for the customer named
 * by the screen's arguments, reporting each step as an UpdateAddressState on a hot stream. The
 * expected order is isFirstTimeUiCreate for the ids, then initGeoCoder, then getCurrentLocation,
 * and only then submitNewLocation. Each step quietly does nothing while the state it needs is
 * missing. The lookup and the submit share address and addressLatLng.
 */
package com.midenix.driver_android.drivernew.features.address

import android.app.Application
import android.location.Address
import android.location.Geocoder
import android.os.Bundle

import com.google.android.gms.maps.model.LatLng
import com.midenix.driver_android.drivernew.base.BaseViewModel
import com.midenix.driver_android.drivernew.data.user.AuthRepository

import io.reactivex.Observable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject

import java.io.IOException
import java.util.Locale

import javax.inject.Inject

class UpdateAddressViewModel @Inject constructor(
  private val userRepository: AuthRepository,
  private val application: Application
) : BaseViewModel() {

  private var customerId: String? = null
  private var customerNumber: String? = null
  private var addressId: String? = null
  private var geocoder: Geocoder? = null

  private var address: Address? = null
  private var addressLatLng: LatLng? = null

  /**
   * A PublishSubject replays nothing, so states emitted before the UI subscribes are lost.
   */
  private val _state: PublishSubject<UpdateAddressState> by lazy { PublishSubject.create<UpdateAddressState>() }
  val state: Observable<UpdateAddressState> = _state

  override fun isFirstTimeUiCreate(bundle: Bundle?) {
    if(bundle != null){
      customerNumber = bundle.getString("customerNumber")
      customerId = bundle.getString("customerId")
      addressId = bundle.getString("addressId")
    }
  }

  fun initGeoCoder(language: String) {
    // Any tag other than exactly "en", such as "EN" or "fr", gets the Arabic Saudi locale.
    val locale = if(language == "en") Locale("en","us") else Locale("ar","sa")
    geocoder = Geocoder(application.baseContext, locale)
  }

  fun submitNewLocation() {
    if ((customerId == null) || (address == null) || (addressLatLng == null)) return

    // A missing customerNumber or addressId is sent as an empty string, and longitude is passed
    // before latitude in this call.
    val disposable = userRepository.postCustomerLocation(
      customerId!!,
      address!!,
      addressLatLng!!.longitude.toString(),
      addressLatLng!!.latitude.toString(),
      customerNumber ?: "",
      addressId ?: ""
    )
      .subscribeOn(schedulers.io())
      .observeOn(schedulers.ui())
      .doOnSubscribe {
        _state.onNext(UpdateAddressState.ShowProgressLoading)
      }
      .doOnSuccess {
        // Loading is hidden on both outcomes before the subscriber's handlers emit the result.
        _state.onNext(UpdateAddressState.HideProgressLoading)
      }
      .doOnError {
        _state.onNext(UpdateAddressState.HideProgressLoading)
      }
      .subscribeBy(
        onError = {
          _state.onNext(UpdateAddressState.GenericError)
        },
        onSuccess = {
          if(it.isSuccessful) _state.onNext(UpdateAddressState.CustomerAddressUpdateSuccess)
          else _state.onNext(UpdateAddressState.Error(it.error().detail))
        }
      )

    disposables.add(disposable)
  }

  fun getCurrentLocation(location: LatLng) {
    val geocoder = geocoder ?: return
    try {
      // An empty result or an IOException clears the address so submit stops.
      address = geocoder.getFromLocation(location.latitude, location.longitude, 1)?.firstOrNull()
      if (address != null){
        // The coordinates are stored only together with a resolved address, so submit sends the
        // position that address came from.
        addressLatLng = location
        _state.onNext(UpdateAddressState.DisplayLocationName(address!!.getAddressLine(0)))
      }
    } catch (e: IOException) {
      address = null
      e.printStackTrace()
    }
  }
}
