/*
 * Maps a device payload to the domain Device, turning a null type or id into an empty string.
 */
package com.midenix.driver_android.drivernew.network.features.user.models

import com.midenix.driver_android.drivernew.domain.models.user.Device

class DeviceDTO(
    val type:String? = "",
    val id:String? = ""
) {
    companion object {
        fun toDomain(deviceDTO: DeviceDTO): Device = Device(
            deviceDTO.type ?: "", deviceDTO.id ?: "",
        )
    }
}
