/*
 * Wraps a nullable list of modifier references, empty by default.
 */
package com.midenix.driver_android.drivernew.domain.models.order

class DataModifier(
    val modifiers: List<ModifierData>? = emptyList()
)
