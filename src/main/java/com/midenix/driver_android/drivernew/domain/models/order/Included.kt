/*
 * Related record keyed by type and id; attributes and relationships are required.
 */
package com.midenix.driver_android.drivernew.domain.models.order

class Included(
    val type: String? = "",
    val id: String? = "",
    val attributes: IncludedAttributes,
    val relationships: IncludeRelationships
)
