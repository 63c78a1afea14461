package com.midenix.driver_android.drivernew.network.remote.user

import android.location.Address
import com.google.gson.JsonObject
import com.midenix.driver_android.drivernew.domain.core.Error
import com.midenix.driver_android.drivernew.domain.core.ErrorHandler
import com.midenix.driver_android.drivernew.domain.core.Result
import com.midenix.driver_android.drivernew.domain.models.user.Device
import com.midenix.driver_android.drivernew.domain.models.user.User
import com.midenix.driver_android.drivernew.network.api.ApiServices
import com.midenix.driver_android.drivernew.network.base.BaseRemoteSource
import com.midenix.driver_android.drivernew.network.features.user.models.DeviceDTO
import com.midenix.driver_android.drivernew.network.features.user.models.UserDTO
import io.reactivex.Single
import javax.inject.Inject

class AuthRemoteSourceImpl @Inject constructor(
        private val apiServices: ApiServices
) : BaseRemoteSource(), AuthRemoteSource {
    /**
     * The credentials travel in the JSON body, while language goes to the API as a separate
     * argument and also picks the language of any error message.
     */
    override fun login(username: String, password: String, language: String): Single<Result<User>> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("username", username)
        jsonObject.addProperty("password", password)
        val jsonString = jsonObject.toString()
        // Because of onErrorReturn the returned Single does not emit an error for a failed call;
        // callers must inspect the Result instead.
        return apiServices.login(language, getJsonRequestBody(jsonString)).map {
            // A reply that parses but carries no data is still treated as a failure, giving the
            // generic try-again error rather than a handled one.
            if (it.data != null)
                Result.success(UserDTO.toDomain(it.data))
            else
                Result.error(Error(ErrorHandler.tryAgainError(language)))
        }.onErrorReturn { Result.error(ErrorHandler.handleError(it, language)) }
    }

    override fun updateEmployee(token: String, concept: String, employeeId: String, status: String, language: String): Single<Result<User>> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("status", status)
        val jsonString = jsonObject.toString()
        // Here language is not passed to the API at all; it only localizes the error built on
        // failure.
        return apiServices.updateEmployee(token, concept, employeeId, getJsonRequestBody(jsonString)).map {
            if (it.data != null)
                Result.success(UserDTO.toDomain(it.data))
            else
                Result.error(Error(ErrorHandler.tryAgainError(language)))
        }.onErrorReturn { Result.error(ErrorHandler.handleError(it, language)) }
    }

    override fun postEmployeeLocation(token: String, concept: String, employeeId: String, language: String, lat: String, lng: String): Single<Result<Unit>> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("lat", lat)
        // The server key is "long", not "lng", even though the parameter is named lng.
        jsonObject.addProperty("long", lng)
        val jsonString = jsonObject.toString()
        return apiServices.postEmployeeLocation(token, concept, language, employeeId, getJsonRequestBody(jsonString)).map {
            // Success is judged only by an empty errors list; any data in the reply is ignored.
            if (it.errors.isEmpty())
                Result.success(Unit)
            else
                Result.error(Error(ErrorHandler.tryAgainError(language)))
        }.onErrorReturn { Result.error(ErrorHandler.handleError(it, language)) }
    }

    override fun patchCustomerAddress(token: String, concept: String, customerId: String, language: String, address: Address,
                                      lng: String, lat: String, telephone: String, addressId: String): Single<Result<Unit>> {
        val jsonObject = JsonObject()
        // Only non-null parts of the Android Address are sent, so an address with a single line
        // and no postal code yields line1 without line2 or postal-code.
        address.getAddressLine(0)?.let { jsonObject.addProperty("line1", it) }
        address.getAddressLine(1)?.let { jsonObject.addProperty("line2", it) }
        address.locality?.let { jsonObject.addProperty("city", it) }
        address.adminArea?.let { jsonObject.addProperty("state", it) }
        address.postalCode?.let { jsonObject.addProperty("postal-code", it) }
        address.countryName?.let { jsonObject.addProperty("country", it) }
        // The label is always "home", and telephone, lat and long are sent whatever the Address
        // holds.
        jsonObject.addProperty("label", "home")
        jsonObject.addProperty("telephone", telephone)
        jsonObject.addProperty("lat", lat)
        jsonObject.addProperty("long", lng)
        val jsonString = jsonObject.toString()
        return apiServices.patchCustomerAddress(token, concept, language, customerId, addressId, getJsonRequestBody(jsonString)).map {
            if (it.errors.isEmpty())
                Result.success(Unit)
            else
                Result.error(Error(ErrorHandler.tryAgainError(language)))
        }.onErrorReturn { Result.error(ErrorHandler.handleError(it, language)) }
    }

    override fun registerDevice(firebaseToken: String, employeeId: String, deviceId: String, concept: String, token: String,
                                language: String): Single<Result<Device>> {
        val jsonObject = JsonObject()
        jsonObject.addProperty("type", "employee")
        jsonObject.addProperty("device-id", deviceId)
        // The firebaseToken goes into the body under "token", whereas the token parameter is
        // passed to the API separately.
        jsonObject.addProperty("token", firebaseToken)
        jsonObject.addProperty("user-id", employeeId)
        // The request language is also stored on the device as its current language.
        jsonObject.addProperty("current-language", language)
        val jsonString = jsonObject.toString()
        return apiServices.registerDevice(language, token, concept, getJsonRequestBody(jsonString))
                .map {
                    if (it.data != null)
                        Result.success(DeviceDTO.toDomain(it.data))
                    else
                        Result.error(Error(ErrorHandler.tryAgainError(language)))
                }.onErrorReturn { Result.error(ErrorHandler.handleError(it, language)) }
    }

    override fun unregisterDevice(deviceId: String, concept: String, token: String, language: String): Single<Result<Unit>> {
        // Failures are ignored: unregistering is reported as successful either way
        return apiServices.deleteDevice(language, token, concept, deviceId)
                .map {
                    Result.success(it)
                }.onErrorReturn { Result.success(Unit) }
    }

    override fun patchLanguage(deviceId: String, concept: String, token: String, language: String): Single<Result<Device>> {
        val jsonObject = JsonObject()
        // The same language value both localizes the request and becomes the device's stored
        // current-language.
        jsonObject.addProperty("current-language", language)
        val jsonString = jsonObject.toString()
        return apiServices.patchLanguage(language, token, concept, deviceId, getJsonRequestBody(jsonString))
                .map {
                    if (it.data != null)
                        Result.success(DeviceDTO.toDomain(it.data))
                    else
                        Result.error(Error(ErrorHandler.tryAgainError(language)))
                }.onErrorReturn { Result.error(ErrorHandler.handleError(it, language)) }
    }
}
