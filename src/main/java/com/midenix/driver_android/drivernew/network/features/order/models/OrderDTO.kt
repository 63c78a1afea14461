package com.midenix.driver_android.drivernew.network.features.order.models

import com.midenix.driver_android.drivernew.domain.models.customeraddress.CustomerAddress
import com.midenix.driver_android.drivernew.domain.models.item.Item
import com.midenix.driver_android.drivernew.domain.models.item.ModifierItem
import com.midenix.driver_android.drivernew.domain.models.location.Location
import com.midenix.driver_android.drivernew.domain.models.order.Order

class OrderDTO(
    val type: String? = "",
    val id: String? = "",
    val attributes: OrderAttributesDTO
){
    companion object {

        /**
         * A null type or id becomes an empty string, so the domain Order never holds null
         * identifiers, while the non-null attributes are mapped as they are.
         */
        fun toDomain(orderDTO: OrderDTO): Order {
            return Order(
                type = orderDTO.type ?: "",
                id = orderDTO.id ?: "",
                attributes = OrderAttributesDTO.toDomain(orderDTO.attributes),
            )
        }

        fun toCustomerAddress(includedDTO: IncludedDTO): CustomerAddress{
            return CustomerAddress(
                type = includedDTO.type ?: "",
                id = includedDTO.id ?: "",
                attributes = OrderAttributesDTO.toCustomerAddressAttributes(includedDTO.attributes)
            )
        }
        fun toLocation(includedDTO: IncludedDTO): Location{
            return Location(
                type = includedDTO.type ?: "",
                id = includedDTO.id ?: "",
                attributes = OrderAttributesDTO.toLocationAttributes(includedDTO.attributes)
            )
        }

        /**
         * Order items take their price from currentPrice, whereas toModItem reads price. A missing
         * modifierGroup is replaced by a default ItemModGroupDTO before mapping, and relationships
         * are kept so modifiers can later be linked to the item by id.
         */
        fun toItemOrder(includedDTO: IncludedDTO) : Item{
            return Item(
                includedDTO.attributes.name,
                includedDTO.attributes.quantity,
                includedDTO.attributes.currentPrice,
                includedDTO.attributes.modifierId,
                ItemModGroupDTO.toDomain(
                    includedDTO.attributes.modifierGroup ?: ItemModGroupDTO()
                ),
                relationships = includedDTO.relationships
            )
        }
        /**
         * Unlike items, modifiers keep the included record's id, or an empty string if it is null,
         * because OrderDetailResponse matches them against the ids in item relationships.
         */
        fun toModItem(includedDTO: IncludedDTO) : ModifierItem{
            return ModifierItem(
                includedDTO.attributes.name,
                includedDTO.attributes.quantity,
                includedDTO.attributes.price,
                includedDTO.attributes.modifierId,
                includedDTO.id ?: "",
                ItemModGroupDTO.toDomain(
                    includedDTO.attributes.modifierGroup ?: ItemModGroupDTO()
                )
            )
        }
    }
}
