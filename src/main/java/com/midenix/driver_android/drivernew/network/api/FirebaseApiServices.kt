/*
 * Posts a push-notification payload to the fcm/send path, with the caller supplying every header
 * as a map and the body as raw bytes.
 */
package com.midenix.driver_android.drivernew.network.api

import com.midenix.driver_android.drivernew.network.features.firebase.response.FirebaseNotificationResponse

import io.reactivex.Single

import java.util.HashMap

import okhttp3.RequestBody

import retrofit2.http.Body
import retrofit2.http.HeaderMap
import retrofit2.http.POST

interface FirebaseApiServices {

    @POST("fcm/send")
    fun sendNotification(
        @HeaderMap headers: HashMap<String, String>,
        @Body requestBody: RequestBody
    ): Single<FirebaseNotificationResponse>
}
