package com.midenix.driver_android.drivernew.network.features.user.models

import com.midenix.driver_android.drivernew.domain.models.user.User

class UserDTO(
    val type:String? = "",
    val id:String? = "",
    val attributes:UserAttributesDTO,
) {
    companion object {
        /**
         * Type and id fall back to ""; attributes are converted with no null fallback.
         */
        fun toDomain(user: UserDTO): User = User(
            user.type ?: "", user.id ?: "",
            UserAttributesDTO.toDomain( user.attributes ),
        )
    }
}
