/*
 * Profile data for a user, as a data class whose equality covers every field.
 */
package com.midenix.driver_android.drivernew.domain.models.user

data class UserAttributes(
    val createdAt:String = "",
    val updatedAt: String = "",
    val name:String = "",
    var status:String = "",
    val token:String = "",
    val username:String = "",
    val concepts:List<UserConcept> = emptyList(),
    val employeeId:String = "",
    val firstName: String? = "",
    val lastName: String? = "",
    val email: String? = "",
    val mobile: String? = "",
    val ordersCount: Int,
    val roles: List<String> = emptyList(),
    val isDriverAppActive: Boolean,
)
