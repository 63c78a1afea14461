/*
 * Describes the driver backend's HTTP endpoints for Retrofit, each returning an RxJava Single that
 * emits one parsed response or an error. Headers are passed per call rather than fixed here: most
 * calls need Accept-Language, Authorization and Solo-Concept, but login sends only the language
 * and getConcept only the concept. Bodies are raw OkHttp RequestBody objects, so callers build and
 * encode the payload themselves. Header parameter order differs between methods, so match each
 * signature's positions when calling.
 */
package com.midenix.driver_android.drivernew.network.api

import com.midenix.driver_android.drivernew.network.base.BaseResponse
import com.midenix.driver_android.drivernew.network.features.concept.response.ConceptDataResponse
import com.midenix.driver_android.drivernew.network.features.order.response.OrderDataResponse
import com.midenix.driver_android.drivernew.network.features.order.response.OrderDetailResponse
import com.midenix.driver_android.drivernew.network.features.user.response.DeviceDataResponse
import com.midenix.driver_android.drivernew.network.features.user.response.UserDataResponse

import io.reactivex.Single

import kotlin.Unit

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.PATCH
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface ApiServices {

    /**
     * The only call without an Authorization header, so it can run before the caller has any
     * token.
     */
    @POST("login")
    fun login(
        @Header("Accept-Language") language: String,
        @Body requestBody: RequestBody
    ): Single<UserDataResponse>

    /**
     * orderId fills the path segment, and include is sent unchanged as the include query value.
     */
    @GET("orders/{orderId}")
    fun getOrderDetails(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String,
        @Header("Solo-Concept") concept: String,
        @Path("orderId") orderId: String,
        @Query("include") include: String
    ): Single<OrderDetailResponse>

    /**
     * Each filter argument becomes a bracketed filter[...] query parameter. All are non-null
     * Strings, so every filter is always sent.
     */
    @GET("orders")
    fun getOrders(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String,
        @Header("Solo-Concept") concept: String,
        @Query("filter[from]") from: String,
        @Query("filter[to]") to: String,
        @Query("filter[status]") status: String,
        @Query("include") include: String,
        @Query("sort") sort: String
    ): Single<OrderDataResponse>

    /**
     * Token comes before language here, unlike getOrders, so positional arguments must follow this
     * order.
     */
    @POST("orders/{orderId}/statuses")
    fun postUpdateStatus(
        @Header("Authorization") token: String,
        @Header("Solo-Concept") concept: String,
        @Header("Accept-Language") language: String,
        @Path("orderId") orderId: String,
        @Body requestBody: RequestBody
    ): Single<BaseResponse>

    /**
     * Sends no token or language, only the concept header beside the path id.
     */
    @GET("concepts/{conceptId}")
    fun getConcept(
        @Header("Solo-Concept") concept: String,
        @Path("conceptId") conceptId: String
    ): Single<ConceptDataResponse>

    @POST("employees/{employeeId}/bearings")
    fun postEmployeeLocation(
        @Header("Authorization") token: String,
        @Header("Solo-Concept") concept: String,
        @Header("Accept-Language") language: String,
        @Path("employeeId") employeeId: String,
        @Body requestBody: RequestBody
    ): Single<BaseResponse>

    /**
     * The DeviceDataResponse returned here is the kind of result patchLanguage also emits;
     * patchLanguage and deleteDevice both address a device by deviceId in the path.
     */
    @POST("employees/devices")
    fun registerDevice(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String,
        @Header("Solo-Concept") concept: String,
        @Body requestBody: RequestBody
    ): Single<DeviceDataResponse>

    @PATCH("employees/devices/{deviceId}")
    fun patchLanguage(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String,
        @Header("Solo-Concept") concept: String,
        @Path("deviceId") deviceId: String,
        @Body requestBody: RequestBody
    ): Single<DeviceDataResponse>

    /**
     * Sends a PATCH to the same path and with the same parameters as patchCustomerAddress.
     */
    @PATCH("customers/{customerId}/addresses/{addressId}")
    fun postCustomerLocation(
        @Header("Authorization") token: String,
        @Header("Solo-Concept") concept: String,
        @Header("Accept-Language") language: String,
        @Path("customerId") customerId: String,
        @Path("addressId") addressId: String,
        @Body requestBody: RequestBody
    ): Single<BaseResponse>

    /**
     * Emits Unit, so the caller learns only whether the delete succeeded or failed.
     */
    @DELETE("employees/devices/{deviceId}")
    fun deleteDevice(
        @Header("Accept-Language") language: String,
        @Header("Authorization") token: String,
        @Header("Solo-Concept") concept: String,
        @Path("deviceId") deviceId: String
    ): Single<Unit>

    @PATCH("customers/{customerId}/addresses/{addressId}")
    fun patchCustomerAddress(
        @Header("Authorization") token: String,
        @Header("Solo-Concept") concept: String,
        @Header("Accept-Language") language: String,
        @Path("customerId") customerId: String,
        @Path("addressId") addressId: String,
        @Body body: RequestBody
    ): Single<BaseResponse>

    /**
     * Takes no Accept-Language header, and emits the same response type as login.
     */
    @PATCH("employees/{employeeId}")
    fun updateEmployee(
        @Header("Authorization") token: String,
        @Header("Solo-Concept") concept: String,
        @Path("employeeId") employeeId: String,
        @Body body: RequestBody
    ): Single<UserDataResponse>
}
