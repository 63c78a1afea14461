/*
 * User type and id, with attributes that must always be supplied.
 */
package com.midenix.driver_android.drivernew.domain.models.user

class User(
    val type:String = "",
    val id:String = "",
    val attributes: UserAttributes,
)
