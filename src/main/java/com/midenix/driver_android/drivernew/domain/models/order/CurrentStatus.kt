/*
 * Holds one status entry with its sequence, code, type, description and change time.
 */
package com.midenix.driver_android.drivernew.domain.models.order

class CurrentStatus(
    val sequence: Int? = 0,
    val code: String? = "",
    val type: String? = "",
    val description: String? = "",
    val changedAt: String? = ""
)
