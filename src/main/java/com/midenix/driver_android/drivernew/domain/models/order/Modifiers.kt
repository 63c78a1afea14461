/*
 * Holds a nullable list of modifier references, empty when omitted.
 */
package com.midenix.driver_android.drivernew.domain.models.order

class Modifiers(
    val data: List<ModifierData>? = emptyList()
)
