/*
 * Declares the contract for authentication, device and location calls. Each call returns an RxJava
 * Single that wraps a Result. It covers employee login and status updates, push-token device
 * registration, device language, and posting employee or customer locations.
 */
package com.midenix.driver_android.drivernew.data.user

import android.location.Address
import com.midenix.driver_android.drivernew.domain.core.Result
import com.midenix.driver_android.drivernew.domain.models.user.Device
import com.midenix.driver_android.drivernew.domain.models.user.User
import io.reactivex.Single

interface AuthRepository {
    fun login(
            username: String,
            password: String
    ): Single<Result<User>>

    fun updateEmployee(
        concept: String,
        employeeId: String,
        status: String,
        token: String
    ): Single<Result<User>>

    fun registerDevice(firebaseToken: String, employeeId: String, deviceId: String): Single<Result<Device>>
    fun unregisterDevice(deviceId: String): Single<Result<Unit>>
    fun patchLanguage(deviceId: String, language: String): Single<Result<Device>>
    fun postEmployeeLocation(lat: String, lng: String): Single<Result<Unit>>
    /**
     * Takes longitude before latitude, the reverse of postEmployeeLocation, so callers must pass
     * them in this order.
     */
    fun postCustomerLocation(customerId: String, address: Address, lng: String, lat: String, telephone: String, addressId: String): Single<Result<Unit>>


}
