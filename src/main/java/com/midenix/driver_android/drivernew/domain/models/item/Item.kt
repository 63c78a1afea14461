/*
 * Holds one ordered line item with its price, quantity and modifier details. Its relationships
 * point back to included order data.
 */
package com.midenix.driver_android.drivernew.domain.models.item

import com.midenix.driver_android.drivernew.domain.models.order.IncludeRelationships

class Item(
    val name: String? = "",
    val quantity: Int? = 0,
    val price: Float? = 0.0f,
    val modifierId: Int? = 0,
    val modifierGroup: ItemModGroup? = null,
    var modifierList: List<ModifierItem> = emptyList(),
    val relationships: IncludeRelationships? = null
)
