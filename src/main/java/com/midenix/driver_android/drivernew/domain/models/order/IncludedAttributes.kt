/*
 * Flat attribute set for included records, mixing address, contact, price and modifier fields;
 * each defaults to empty, zero or false.
 */
package com.midenix.driver_android.drivernew.domain.models.order

import com.midenix.driver_android.drivernew.domain.models.item.ItemModGroup

/**
 * Every field is nullable, so an explicit null overrides these defaults; modifierGroup is the only
 * default that builds an object, a new ItemModGroup per instance.
 */
class IncludedAttributes(
    val createdAt: String? = "",
    val updatedAt: String? = "",
    val label: String? = "",
    val name: String? = "",
    val country: String? = "",
    val postalCode: String? = "",
    val city: String? = "",
    val state: String? = "",
    val line1: String? = "",
    val line2: String? = "",
    val lat: String? = "",
    val lng: String? = "",
    val telephone: String? = "",
    val instructions: String? = "",
    val photoUri: String? = "",
    val quantity: Int? = 0,
    val price: Float? = 0.0f,
    val modifierId: Int? = 0,
    val currentPrice: Float? = 0.0f,
    val modifierGroup: ItemModGroup? = ItemModGroup()
)
