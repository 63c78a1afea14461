/*
 * Flat attribute set for one order: identifiers, customer, location and driver fields, timing
 * strings, money amounts, payment details and flags, plus a nested current status.
 */
package com.midenix.driver_android.drivernew.domain.models.order

/**
 * Money amounts such as subtotal and total are Float, but vatAmount is a String defaulting to "0",
 * and coordinates and times are strings too. currentStatus is the only field that defaults to null
 * rather than to an empty, zero or false value, so reading the status needs a null check.
 */
class OrderAttributes(
    val createdAt: String? = "",
    val updatedAt: String? = "",
    val displayId: String? = "",
    val tracking: String? = "",
    val finishedAt: String? = "",
    val reference: String? = "",
    val code: String? = "",
    val source: String? = "",
    val type: String? = "",
    val customerId: Int?=0,
    val customerName: String? = "",
    val customerLat: String? = "",
    val customerLng: String? = "",
    val customerAddressId: Int?=0,
    val locationId: Int?=0,
    val locationName: String? = "",
    val tableLabel: String? = "",
    val driverId: Int?=0,
    val driverName: String? = "",
    val promisedTime: String? = "",
    val scheduledTime: String? = "",
    val subtotal: Float? = 0f,
    val deliveryCharge: Float? = 0f,
    val discount: Float? = 0f,
    val total: Float? = 0f,
    val vatAmount: String? = "0",
    val currencyCode: String? = "",
    val couponCode: String? = "",
    val paymentMethod: String? = "",
    val vatRate: Float? = 0f,
    val notes: String? = "",
    val mobile: String? = "",
    val itemCount: Int? =0,
    val favorite: Boolean? = false,
    val loyaltyPointsRedeemed: Float? = 0f,
    val loyaltyPointsEarned: Float? = 0f,
    val canCancel: Boolean? = false,
    val canCancelBeforeUTC: String? = "",
    val isFavouritable: Boolean? = false,
    val isReorderable: Boolean? = false,
    val currentStatus: CurrentStatus? = null,
    val vatType: String? = ""
)
