/*
 * Holds the map screen's data and publishes it as MapState values: the order and customer flag
 * from the launching bundle, the session user and the location-update interval. Each session read
 * runs on the io scheduler and delivers on the UI scheduler. getPreUser stores the user and then
 * starts getInterval, so IntervalFetch is emitted only after the user field is set. The subject
 * does not replay, so a subscriber attached after an emission never sees it.
 */
package com.midenix.driver_android.drivernew.features.map

import android.os.Bundle
import com.google.android.gms.maps.model.LatLng
import com.google.gson.Gson
import com.midenix.driver_android.drivernew.base.BaseViewModel
import com.midenix.driver_android.drivernew.data.user.AuthRepository
import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.domain.models.user.User
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource
import com.midenix.driver_android.drivernew.logs.AppLogger
import com.midenix.driver_android.drivernew.utils.DEFAULT_INTERVAL
import com.midenix.driver_android.drivernew.utils.ResourceManager
import io.reactivex.Observable
import io.reactivex.disposables.Disposable
import io.reactivex.rxkotlin.subscribeBy
import io.reactivex.subjects.PublishSubject
import javax.inject.Inject

class MapViewModel @Inject constructor(
    private val usersLocalSource: UsersLocalSource,
    private val userRepository: AuthRepository,
    private val resourceManager: ResourceManager
) : BaseViewModel() {

    var currentLatLng: LatLng? = null
    var order: FinalOrder? = null
    var user: User? = null
    /**
     * PublishSubject only pushes to subscribers present at the time of onNext; nothing is cached
     * for later ones.
     */
    private val _state by lazy { PublishSubject.create<MapState>() }

    val state: Observable<MapState> = _state
    var isCustomer = false
    var interval = DEFAULT_INTERVAL

    /**
     * The order arrives as a JSON string under "order"; if that key is absent, Gson returns null
     * for the null string and order stays null. A null bundle leaves every field at its default.
     */
    override fun isFirstTimeUiCreate(bundle: Bundle?) {
        if (bundle != null) {
            order = Gson().fromJson(bundle.getString("order"), FinalOrder::class.java)
            isCustomer = bundle.getBoolean("isCustomer", false)
        }
    }

    private fun getInterval(): Disposable {
        return usersLocalSource.getSession().subscribeOn(schedulers.io()).observeOn(schedulers.ui())
            .subscribeBy {
                // Falls back to DEFAULT_INTERVAL when the concept, its attributes or the TTL is missing.
                interval = it.concept?.attributes?.defaultDriverLocationTTL ?: DEFAULT_INTERVAL
                // The value is both kept in the field and pushed out, so later readers of interval
                // and current subscribers agree.
                _state.onNext(MapState.IntervalFetch(interval))
            }
    }

    fun getPreUser(): Disposable {
        return usersLocalSource.getSession().subscribeOn(schedulers.io()).observeOn(schedulers.ui())
            .subscribeBy {
                user = it.user
                // Called from inside the first session read, so a second read follows only once
                // the user has been stored.
                getInterval()
            }
    }

    fun postEmployeeLocation(latLng: LatLng) {
        AppLogger.longError("employee bearing called mapviewmodel")
        // Coordinates go out as Double.toString text, e.g. 41.3 becomes "41.3"; the subscription
        // is held in disposables with the view model's others.
        userRepository.postEmployeeLocation(
            latLng.latitude.toString(),
            latLng.longitude.toString()
        ).subscribeOn(schedulers.io())
            .observeOn(schedulers.ui())
            .subscribeBy(
                onSuccess = {

                },

                onError = {

                }
            ).let { disposables.add(it) }
    }

    fun getUser(): Disposable {
        return usersLocalSource.getSession().subscribeOn(schedulers.io()).observeOn(schedulers.ui())
            .subscribeBy {
                // A session without a user emits nothing and leaves the user field as it was,
                // unlike getPreUser, which copies the session's user even when it is null.
                it.user?.let {
                    user = it
                    _state.onNext(MapState.GetUser(it))
                }
            }
    }


}
