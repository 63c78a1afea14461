/*
 * Models an order's current status entry as parsed from JSON and converts it to the domain
 * CurrentStatus. The changed-at key is mapped to changedAt by SerializedName.
 */
package com.midenix.driver_android.drivernew.network.features.order.models

import com.google.gson.annotations.SerializedName
import com.midenix.driver_android.drivernew.domain.models.order.CurrentStatus

class CurrentStatusDTO(
    val sequence: Int? = 0,
    val code: String? = "",
    val type: String? = "",
    val description: String? = "",
    @SerializedName("changed-at")
    val changedAt: String? = "",
){
    companion object{
        /**
         * A null code, type, description or changedAt becomes an empty string. sequence is copied
         * as it is and may stay null.
         */
        fun toDomain(currentStatusDTO: CurrentStatusDTO) : CurrentStatus {
            return CurrentStatus(
                sequence = currentStatusDTO.sequence,
                code = currentStatusDTO.code ?: "",
                type = currentStatusDTO.type ?: "",
                description = currentStatusDTO.description ?: "",
                changedAt = currentStatusDTO.changedAt ?: ""
            )
        }
    }
}
