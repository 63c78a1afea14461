/*
 * Holds one location record: a type, an id and its attribute details.
 */
package com.midenix.driver_android.drivernew.domain.models.location

class Location(
    val type: String? = "",
    val id: String? = "",
    val attributes: LocationAttributes
) {
}
