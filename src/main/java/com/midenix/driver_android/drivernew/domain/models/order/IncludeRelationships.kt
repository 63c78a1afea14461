/*
 * Links an included record to its modifier references; none by default.
 */
package com.midenix.driver_android.drivernew.domain.models.order

class IncludeRelationships(
    val modifiers: Modifiers? = null
)
