/*
 * A concept tied to a user, given by id, label and key.
 */
package com.midenix.driver_android.drivernew.domain.models.user

data class UserConcept(
    val id:String = "",
    val label:String = "",
    val key:String = "",
)
