/*
 * Mutable holder for an order id plus customer and driver FCM tokens for Android and iOS, all null
 * until assigned.
 */
package com.midenix.driver_android.drivernew.network.features.firebase.models

class Channel {
    var androidCustomerFcmToken  : String? = null
    var androidDriverFcmToken    : String? = null
    var iosCustomerFcmToken      : String? = null
    var iosDriverFcmToken        : String? = null
    var orderId                  : String? = null
}
