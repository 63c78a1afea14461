/*
 * Declares the contract for sending a notification with a title and body to one device FCM token
 * using a server key, returning the Firebase response wrapped in a Result as an Rx Single.
 */
package com.midenix.driver_android.drivernew.network.remote.firebase

import com.midenix.driver_android.drivernew.domain.core.Result
import com.midenix.driver_android.drivernew.network.features.firebase.models.Notification
import com.midenix.driver_android.drivernew.network.features.firebase.response.FirebaseNotificationResponse
import io.reactivex.Single

interface FirebaseRemoteSource {
    fun sendNotification(
        language:String,
        serverKey:String,
        iosCustomerFcmToken:String,
        notification: Notification
    ):Single<Result<FirebaseNotificationResponse>>
}
