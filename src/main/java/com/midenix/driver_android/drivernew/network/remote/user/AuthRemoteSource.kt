/*
 * Declares the remote calls for device registration and removal, login, employee status and
 * location updates, language changes and customer address updates. Every method returns an RxJava
 * Single wrapping a Result, so each call reports one outcome with a typed payload or Unit.
 */
package com.midenix.driver_android.drivernew.network.remote.user

import android.location.Address

import com.midenix.driver_android.drivernew.domain.core.Result
import com.midenix.driver_android.drivernew.domain.models.user.Device
import com.midenix.driver_android.drivernew.domain.models.user.User

import io.reactivex.Single

interface AuthRemoteSource {

    fun registerDevice(
        firebaseToken: String, employeeId: String, deviceId: String, concept: String,
        token: String, language: String): Single<Result<Device>>

    fun unregisterDevice(
        deviceId: String, concept: String,
        token: String, language: String): Single<Result<Unit>>

    /**
     * Login is the only call that takes no token.
     */
    fun login(
        username: String, password: String,
        language: String): Single<Result<User>>

    fun updateEmployee(token: String, concept: String, employeeId: String, status: String, language: String): Single<Result<User>>

    fun postEmployeeLocation(token: String, concept: String, employeeId: String, language: String, lat: String, lng: String): Single<Result<Unit>>

    fun patchLanguage(deviceId: String, concept: String, token: String, language: String): Single<Result<Device>>

    /**
     * The longitude comes before the latitude here, the reverse of postEmployeeLocation, and it is
     * passed both as an Address and as separate strings.
     */
    fun patchCustomerAddress(token: String, concept: String, customerId: String, language: String, address: Address, lng: String, lat: String, telephone: String, addressId: String): Single<Result<Unit>>
}
