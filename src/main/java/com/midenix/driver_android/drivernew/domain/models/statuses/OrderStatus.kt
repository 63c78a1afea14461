/*
 * Describes one order status, where Gson annotations map hyphenated JSON keys onto these fields.
 */
package com.midenix.driver_android.drivernew.domain.models.statuses

import com.google.gson.annotations.SerializedName

class OrderStatus(
    @SerializedName("status-id")
    val statusId: Int = 0,
    @SerializedName("order-status") val orderStatus: String = "",
    @SerializedName("status-description") val statusDescription: String = "",
    @SerializedName("status-description-ar") val statusDescriptionAR: String = ""
)
