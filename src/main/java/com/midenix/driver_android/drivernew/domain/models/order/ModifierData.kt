/*
 * Type and id reference; unlike the sibling models, both are non-null strings.
 */
package com.midenix.driver_android.drivernew.domain.models.order

class ModifierData(
    val type: String = "",
    val id: String = ""
)
