package com.midenix.driver_android.drivernew.network.features.user.models

import com.midenix.driver_android.drivernew.domain.models.user.UserConcept

class UserConceptDTO(
    val id: String? = "",
    val label: String? = "",
    val key: String? = "",
    ) {
    companion object{
        /**
         * Keeps order and size; an empty input gives an empty list.
         */
        fun toList(userConceptDTO: List<UserConceptDTO>): List<UserConcept> =
            userConceptDTO.map { toDomain(it) }

        /**
         * Null id, label or key become empty strings.
         */
        fun toDomain(userConceptDTO: UserConceptDTO): UserConcept = UserConcept(
            userConceptDTO.id ?: "", userConceptDTO.label ?: "",
            userConceptDTO.key ?: "",
        )
    }
}
