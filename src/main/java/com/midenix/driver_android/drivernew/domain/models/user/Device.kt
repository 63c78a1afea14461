/*
 * Pairs a device type with its id, both empty by default.
 */
package com.midenix.driver_android.drivernew.domain.models.user

class Device(
    val type:String = "",
    val id:String = "",
)
