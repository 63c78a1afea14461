/*
 * Holds an item mod group parsed from the network and converts it to the domain ItemModGroup,
 * turning a null code into "sizes" and a null name into "", while id stays nullable.
 */
package com.midenix.driver_android.drivernew.network.features.order.models

import com.midenix.driver_android.drivernew.domain.models.item.ItemModGroup

class ItemModGroupDTO(
    val id: Int? = 0,
    val code: String? = "sizes",
    val name: String? = ""
) {
    companion object {
        fun toDomain(itemModGroupDTO: ItemModGroupDTO): ItemModGroup {
            return ItemModGroup(
                id = itemModGroupDTO.id,
                code = itemModGroupDTO.code ?: "sizes",
                name = itemModGroupDTO.name ?: ""
            )
        }
    }
}
