package com.midenix.driver_android.drivernew.data.firebase

import com.midenix.driver_android.drivernew.domain.core.Error
import com.midenix.driver_android.drivernew.domain.core.ErrorHandler
import com.midenix.driver_android.drivernew.domain.core.Result
import com.midenix.driver_android.drivernew.ext.properLanguage
import com.midenix.driver_android.drivernew.local.users.UsersLocalSource
import com.midenix.driver_android.drivernew.network.features.firebase.models.Notification
import com.midenix.driver_android.drivernew.network.features.firebase.response.FirebaseNotificationResponse
import com.midenix.driver_android.drivernew.network.remote.firebase.FirebaseRemoteSource

import io.reactivex.Single

import javax.inject.Inject

class FirebaseRepositoryImpl @Inject constructor(
    private val firebaseRemoteSource: FirebaseRemoteSource,
    private val usersLocalSource: UsersLocalSource
) : FirebaseRepository {

    override fun sendNotification(iosCustomerFcmToken: String, notification: Notification):
            Single<Result<FirebaseNotificationResponse>> {

        // Reads the stored server key first and then the stored language on every call. The remote
        // request is made only when the key is non-empty; without one the result is an error.
        return usersLocalSource.getServerKey().flatMap { serverKey ->
            usersLocalSource.getLanguage().flatMap { language ->
                if (serverKey.isNotEmpty()) firebaseRemoteSource.sendNotification(
                    language.properLanguage(), serverKey, iosCustomerFcmToken, notification
                )
                else Single.just(Result.error(Error(ErrorHandler.tryAgainError(language.properLanguage()))))
            }
        }
    }
}
