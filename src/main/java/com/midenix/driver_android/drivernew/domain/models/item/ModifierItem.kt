/*
 * Holds one modifier applied to an item, along with its group.
 */
package com.midenix.driver_android.drivernew.domain.models.item

class ModifierItem(
    val name: String? = "",
    var quantity: Int? = 0,
    val price: Float? = 0.0f,
    val modifierId: Int? = 0,
    val id: String? = "",
    val modifierGroup: ItemModGroup? = null
)
