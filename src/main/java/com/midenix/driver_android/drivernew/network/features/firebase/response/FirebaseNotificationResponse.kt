/*
 * Response model holding a single nullable integer field, success.
 */
package com.midenix.driver_android.drivernew.network.features.firebase.response

data class FirebaseNotificationResponse (
    val success: Int?
)
