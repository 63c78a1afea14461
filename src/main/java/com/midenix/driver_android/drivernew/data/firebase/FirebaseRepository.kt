/*
 * Declares the contract for pushing a Notification to a single FCM token, with the response or an
 * error delivered as one Result.
 */
package com.midenix.driver_android.drivernew.data.firebase

import com.midenix.driver_android.drivernew.domain.core.Result
import com.midenix.driver_android.drivernew.network.features.firebase.models.Notification
import com.midenix.driver_android.drivernew.network.features.firebase.response.FirebaseNotificationResponse

import io.reactivex.Single

interface FirebaseRepository {

    fun sendNotification(iosCustomerFcmToken: String, notification: Notification):
            Single<Result<FirebaseNotificationResponse>>
}
