/*
 * Holds user attributes read from a payload whose hyphenated keys are bound through
 * SerializedName, and converts them to a domain UserAttributes, with the concepts mapped through
 * UserConceptDTO.toList.
 */
package com.midenix.driver_android.drivernew.network.features.user.models

import com.google.gson.annotations.SerializedName
import com.midenix.driver_android.drivernew.domain.models.user.UserAttributes

/**
 * ordersCount and isDriverAppActive are non-null and have no default, so every constructor call
 * must supply them; the other fields default to empty values but their types still allow null.
 */
class UserAttributesDTO(
    @SerializedName("created-at")
    val createdAt: String? = "",
    @SerializedName("updated-at")
    val updatedAt: String? = "",
    val name: String? = "",
    val status: String? = "",
    val token: String? = "",
    val username: String? = "",
    val concepts:  List<UserConceptDTO>? = emptyList(),
    @SerializedName("employee-id")
    val employeeId: String? = "",
    @SerializedName("first-name")
    val firstName: String? = "",
    @SerializedName("last-name")
    val lastName: String? = "",
    val email: String? = "",
    val mobile: String? = "",
    @SerializedName("orders-count")
    val ordersCount: Int,
    val roles:  List<String>? = emptyList(),
    @SerializedName("is-driver-app-active")
    val isDriverAppActive: Boolean,
) {
    companion object {
        /**
         * Each nullable string falls back to an empty string and each nullable list to an empty
         * list, so the domain object receives no nulls; ordersCount and the active flag pass
         * through unchanged.
         */
        fun toDomain(userAttributesDTO: UserAttributesDTO): UserAttributes =
            UserAttributes(
                userAttributesDTO.createdAt ?: "",
                userAttributesDTO.updatedAt ?: "",
                userAttributesDTO.name ?: "",
                userAttributesDTO.status ?: "",
                userAttributesDTO.token ?: "",
                userAttributesDTO.username ?: "",
                UserConceptDTO.toList( userAttributesDTO.concepts ?: emptyList()) ,
                userAttributesDTO.employeeId ?: "",
                userAttributesDTO.firstName ?: "",
                userAttributesDTO.lastName ?: "",
                userAttributesDTO.email ?: "",
                userAttributesDTO.mobile ?: "",
                userAttributesDTO.ordersCount,
                userAttributesDTO.roles ?: emptyList(),
                userAttributesDTO.isDriverAppActive,
            )
    }
}
