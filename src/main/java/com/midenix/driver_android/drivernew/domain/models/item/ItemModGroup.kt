package com.midenix.driver_android.drivernew.domain.models.item

/**
 * Modifier group of an order item; code "sizes" marks the size choice.
 */
class ItemModGroup(
    val id: Int? = 0,
    val code: String = "sizes",
    val name: String = ""
)
