/*
 * Holds a customer address's fields: timestamps, postal lines, contact telephone, instructions and
 * a photo URI. Every field is a nullable string that defaults to empty.
 */
package com.midenix.driver_android.drivernew.domain.models.customeraddress

class CustomerAddressAttributes(
    val createdAt: String? = "",
    val updatedAt: String? = "",
    val label: String? = "",
    val country: String? = "",
    val name: String? = "",
    val postalCode: String? = "",
    val city: String? = "",
    val state: String? = "",
    val line1: String? = "",
    val line2: String? = "",
    val lat: String? = "",
    val lng: String? = "",
    val telephone: String? = "",
    val instructions: String? = "",
    val photoUri: String? = ""
)
