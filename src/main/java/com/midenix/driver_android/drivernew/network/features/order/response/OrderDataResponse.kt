package com.midenix.driver_android.drivernew.network.features.order.response

import com.midenix.driver_android.drivernew.domain.models.order.FinalOrder
import com.midenix.driver_android.drivernew.network.base.BaseResponse
import com.midenix.driver_android.drivernew.network.features.order.models.IncludedDTO
import com.midenix.driver_android.drivernew.network.features.order.models.OrderDTO

data class OrderDataResponse(
    val data: List<OrderDTO> = listOf(),
    val included: List<IncludedDTO> = listOf(),
): BaseResponse() {
    companion object {

        /**
         * Builds one FinalOrder per entry in data, in the same order. All orders share the same
         * included list.
         */
        fun toFinalOrder(orderAttributesDTO: OrderDataResponse): List<FinalOrder> {
            val orders = mutableListOf<FinalOrder>()
            // With empty data the range is 0..-1, so nothing is produced.
            for (index in 0..orderAttributesDTO.data.size - 1){

                val order = FinalOrder()

                order.order = OrderDTO.toDomain(orderAttributesDTO.data[index])

                for(includedCount in 0..orderAttributesDTO.included.size - 1) {
                    // Ids compare as strings, so customerAddressId 42 matches included id "42". If
                    // several entries match, the last one wins. With no match, the field keeps
                    // FinalOrder's default.
                    if (orderAttributesDTO.included[includedCount].type == "customer-address"
                        && orderAttributesDTO.included[includedCount].id ==
                        orderAttributesDTO.data[index].attributes.customerAddressId.toString()) {

                        order.customerAddress = OrderDTO.toCustomerAddress(orderAttributesDTO.included[includedCount])

                    } else if(orderAttributesDTO.included[includedCount].type == "location"
                        && orderAttributesDTO.included[includedCount].id ==
                        orderAttributesDTO.data[index].attributes.locationId.toString()) {

                        order.location = OrderDTO.toLocation(orderAttributesDTO.included[includedCount])

                    }

                }
                orders+=order
            }
            return orders
        }
    }
}
