/*
 * Builds a Firebase Cloud Messaging request by hand and sends it through FirebaseApiServices. The
 * headers carry a JSON content type and the server key, and the JSON body targets one device token
 * with high priority and a title/body notification. The reply is wrapped in Result.success, and
 * any error from the call becomes Result.error with text for the given language, so the Single
 * does not fail on request errors.
 */
package com.midenix.driver_android.drivernew.network.remote.firebase

import com.google.gson.JsonObject
import com.midenix.driver_android.drivernew.domain.core.ErrorHandler
import com.midenix.driver_android.drivernew.domain.core.Result
import com.midenix.driver_android.drivernew.network.api.FirebaseApiServices
import com.midenix.driver_android.drivernew.network.base.BaseRemoteSource
import com.midenix.driver_android.drivernew.network.features.firebase.models.Notification
import com.midenix.driver_android.drivernew.network.features.firebase.response.FirebaseNotificationResponse
import io.reactivex.Single
import javax.inject.Inject

class FirebaseRemoteSourceImpl @Inject constructor(private val firebaseApiServices: FirebaseApiServices) :
    BaseRemoteSource(), FirebaseRemoteSource {

    override fun sendNotification(
        language: String,
        serverKey: String,
        iosCustomerFcmToken: String,
        notification: Notification
    ): Single<Result<FirebaseNotificationResponse>> {

        val headers= hashMapOf<String,String>()
        headers["Content-Type"] = "application/json"
        // The key is sent as key=<serverKey>, so serverKey must be passed as the bare key without
        // that prefix.
        headers["Authorization"] = "key=$serverKey"


        val notificationObj = JsonObject()
        notificationObj.addProperty("title",notification.title)
        notificationObj.addProperty("body",notification.body)

        val jsonObjectBody = JsonObject().apply {
            addProperty("to", iosCustomerFcmToken)
            addProperty("priority", "high")
            addProperty("direct_book_ok",true)
            add("notification",notificationObj)
        }

        return firebaseApiServices.sendNotification(headers,getJsonRequestBody(jsonObjectBody.toString())).map {
            Result.success(it)
        }.onErrorReturn { ex ->
            Result.error(ErrorHandler.handleError(ex, language))
        }
    }
}
